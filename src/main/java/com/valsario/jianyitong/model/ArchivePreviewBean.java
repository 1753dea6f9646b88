/*
 * Wraps one archive record in a result object: the outer class holds a single DataBean, which
 * carries the archive's ids, name, URL, type, creator, creation time and status. Both levels
 * implement Serializable, and every DataBean field is a primitive or a String, so default Java
 * serialization handles the record. Accessors store and return values as given, with no checks.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ArchivePreviewBean extends BaseResultModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData runs, so check getData() for null before reading any archive field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * All ids here are ints, including createCompanyId and createUserId, which
         * ArchiveListBean.ProjectsBean holds as a String and a long respectively.
         */
        private int archiveId;
        private int projectId;
        private String archiveName;
        /**
         * archiveUrl is kept as a plain String and is never parsed or checked here, so any value,
         * null included, passes through unchanged.
         */
        private String archiveUrl;
        /**
         * archiveType and archiveStatus are bare ints with no constants defined here, so any value
         * is stored unchanged and reads as 0 if never set.
         */
        private int archiveType;
        private int createCompanyId;
        private int createUserId;
        private long createTime;
        private int archiveStatus;

        public int getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(int archiveId) {
            this.archiveId = archiveId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getArchiveName() {
            return archiveName;
        }

        public void setArchiveName(String archiveName) {
            this.archiveName = archiveName;
        }

        public String getArchiveUrl() {
            return archiveUrl;
        }

        public void setArchiveUrl(String archiveUrl) {
            this.archiveUrl = archiveUrl;
        }

        public int getArchiveType() {
            return archiveType;
        }

        public void setArchiveType(int archiveType) {
            this.archiveType = archiveType;
        }

        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getArchiveStatus() {
            return archiveStatus;
        }

        public void setArchiveStatus(int archiveStatus) {
            this.archiveStatus = archiveStatus;
        }
    }
}
