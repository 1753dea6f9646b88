/*
 * Reply to a project file download request: the address the file is fetched from.
 */
package com.valsario.jianyitong.model;

public class ProjectFileDownloadBean extends BaseResultModel {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
