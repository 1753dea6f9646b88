/*
 * Response model for a page of projects that have files to sign. PageInfoBean gives the paging
 * position and totals, and each ProjectSignFiles row summarises one project with its file count
 * and latest update time. Both nested types are static, so they can be created on their own
 * without a WaiteSignProject instance. The list and the page object stay null until they are set.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class WaiteSignProject extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PageInfoBean pageInfo;
    private List<ProjectSignFiles> projectSignFiles;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<ProjectSignFiles> getProjectSignFiles() {
        return projectSignFiles;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setProjectSignFiles(List<ProjectSignFiles> projectSignFiles) {
        this.projectSignFiles = projectSignFiles;
    }

    /**
     * Paging state for the list. pageIndex and pageTotal locate the current page, and recordTotal
     * counts all rows. ifFirstPage and ifLastPage are stored flags rather than values computed
     * from the counts, so they must be set in line with pageIndex and pageTotal.
     */
    public static class PageInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean ifFirstPage;
        private boolean ifLastPage;
        private int pageIndex;
        private int pageSize;
        private int pageTotal;
        private int recordTotal;

        public boolean isIfFirstPage() {
            return ifFirstPage;
        }

        public boolean isIfLastPage() {
            return ifLastPage;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }
    }

    /**
     * Summary row for one project. projectId is an int here, while WaiteCommiteFile keeps
     * projectId as a long, so ids above 2147483647 do not fit this field.
     */
    public static class ProjectSignFiles {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int fileCounts;
        /**
         * A long, matching the type of lastUpdateTime in WaiteSignFile.
         */
        private long lastUpdateTime;
        private int projectId;
        private String projectName;
        private int projectType;

        public int getFileCounts() {
            return fileCounts;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getProjectType() {
            return projectType;
        }

        public void setFileCounts(int fileCounts) {
            this.fileCounts = fileCounts;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }
    }
}
