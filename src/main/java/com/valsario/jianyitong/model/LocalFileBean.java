/*
 * A file the user picked from the device: its local path, its name and its size in bytes.
 */
package com.valsario.jianyitong.model;

public class LocalFileBean {

    private String path;
    private String fileName;
    private long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * True when the file is larger than 100 MB.
     */
    public boolean more100M() {
        return size > 100L * 1024 * 1024;
    }
}
