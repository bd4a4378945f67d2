/*
 * Holds one application entry's version, name, build date, address, hash and integer force-update
 * value, readable through the public fields or through accessors whose names differ from those
 * fields.
 */
package com.pos.pax.data.json;

public class TMSApplication {

     public String version;
    /**
     * A plain int that defaults to 0; this class only stores and prints it.
     */
    public int forceupdate;
    public String name;
    public String hash;
     public String address;
    public String buildDate;
    public TMSApplication()
    {
        super();
    }


    /**
     * Accessor names such as getAppAdress and setForceUpdate do not match the field names, so
     * search by field when renaming.
     */
    public String getAppAdress() {
        return address;
    }

    public String getAppBuildDate() {
        return buildDate;
    }

    public String getAppName() {
        return name;
    }

    public String getAppVersion() {
        return version;
    }

    public int getForceUpdate() {
        return forceupdate;
    }

    public String getHash() {
        return hash;
    }

    public void setAppAdress(String address) {
        this.address = address;
    }

    public void setAppBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public void setAppName(String name) {
        this.name = name;
    }

    public void setAppVersion(String version) {
        this.version = version;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceupdate = forceUpdate;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @Override
    public String toString() {
        // Leaves out the hash, and any null field prints as the text null.
        StringBuffer stringBuffer=new StringBuffer("");
        stringBuffer.append("app Version: "+this.getAppVersion()+"\n");
        stringBuffer.append("app Name: "+this.getAppName()+"\n");
        stringBuffer.append("app Build Date "+this.getAppBuildDate()+"\n");
        stringBuffer.append("force Update: "+this.getForceUpdate()+"\n");
        stringBuffer.append("appAdress: "+this.getAppAdress()+"\n");
        return stringBuffer.toString();
    }
}
