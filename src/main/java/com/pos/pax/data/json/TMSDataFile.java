/*
 * Pairs a file path with its hash and prints both on separate lines.
 */
package com.pos.pax.data.json;

public class TMSDataFile {

     /**
      * The accessors call this field the path and the other the hash; both stay null until set.
      */
     public String file;
    public String hash;

    public String getFileHash() {
        return hash;
    }

    public String getFilePath() {
        return file;
    }

    public void setFileHash(String hash) {
        this.hash = hash;
    }

    public void setFilePath(String file) {
        this.file = file;
    }

    @Override
    public String toString() {
        StringBuffer buffer=new StringBuffer("");
        buffer.append("file path: "+this.getFilePath()+"\n");
        buffer.append("file hash: "+this.getFileHash()+"\n");
        return buffer.toString();
    }
}
