/*
 * A file described by an id, a name and a path. It can be built empty, or from a name and path
 * with or without an id, and stays editable through its setters.
 */
package com.valsario.jianyitong.model.general;

public class FileBean {

    private int id;

    public void setId(int id) {
        this.id = id;
    }

    private String fileName;
    private String filePath;
    public FileBean() {
    }

    public FileBean(int id, String fileName, String filePath) {
        this.id = id;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    /**
     * Leaves id at 0, so a bean built here cannot be told apart by id from one whose id really is
     * 0.
     */
    public FileBean(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
