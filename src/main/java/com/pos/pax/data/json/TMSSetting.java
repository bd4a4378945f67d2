/*
 * Groups one application descriptor with an array of data-file entries; getData hands back the
 * stored array itself, so callers share it.
 */
package com.pos.pax.data.json;

public class TMSSetting {
     public TMSApplication Application;
     public TMSDataFile[] Data;

    public TMSApplication getApp() {
        return Application;
    }

    public TMSDataFile[] getData() {
        return Data;
    }

    public void setApp(TMSApplication app) {
        Application = app;
    }

    public void setData(TMSDataFile[] data) {
        Data = data;
    }

}
