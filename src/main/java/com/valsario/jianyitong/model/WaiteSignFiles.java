/*
 * One page of files waiting to be signed. pageInfo carries the paging data, projectSignFiles holds
 * the rows for this page, and waitCommitFileCount is a separate count stored alongside them. The
 * class implements Serializable. Its setters store the caller's references without copying, so
 * later changes to a passed list show through getProjectSignFiles.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class WaiteSignFiles implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int waitCommitFileCount;
    private PageInfo pageInfo;
    private List<WaiteSignFile> projectSignFiles;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<WaiteSignFile> getProjectSignFiles() {
        return projectSignFiles;
    }

    public int getWaitCommitFileCount() {
        return waitCommitFileCount;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setProjectSignFiles(List<WaiteSignFile> projectSignFiles) {
        this.projectSignFiles = projectSignFiles;
    }

    public void setWaitCommitFileCount(int waitCommitFileCount) {
        this.waitCommitFileCount = waitCommitFileCount;
    }
}
