/*
 * Reply to the file-type check: the id and the type of the file's attachment (an empty type when
 * it has none).
 */
package com.valsario.jianyitong.model;

public class CheckFileTypeBean extends BaseResultModel {

    private String id;
    private String fileType;

    public String getId() {
        return id;
    }

    public String getFileType() {
        return fileType;
    }
}
