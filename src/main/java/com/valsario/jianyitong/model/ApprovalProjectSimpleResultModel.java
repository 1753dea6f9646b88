/*
 * Carries a result whose data splits approval file records into two groups, each with its own
 * count and its own list of ApprovalFileInfo entries. The outer class only wraps one DataBean
 * behind plain accessors. DataBean keeps its counts and lists as independent fields, so nothing
 * here keeps a count equal to the size of its list. Every accessor returns or stores the reference
 * it is given, with no copying, null check or validation.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ApprovalProjectSimpleResultModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData is called, so a chain such as getData().getInitiateCounts() must handle
     * the null case first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean needs no enclosing result instance and can be created and
     * filled on its own.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Counts are plain ints defaulting to 0 and are never derived from the lists. For example,
         * an initiateInfoList of 3 items with initiateCounts never set still reports 0.
         */
        private int initiateCounts;
        private int approveCounts;
        /**
         * Both lists default to null, not to an empty list, so iterate them only after a null
         * check.
         */
        private List<ApprovalFileInfo> initiateInfoList;
        private List<ApprovalFileInfo> approveInfoList;

        public int getInitiateCounts() {
            return initiateCounts;
        }

        public void setInitiateCounts(int initiateCounts) {
            this.initiateCounts = initiateCounts;
        }

        public int getApproveCounts() {
            return approveCounts;
        }

        public void setApproveCounts(int approveCounts) {
            this.approveCounts = approveCounts;
        }

        /**
         * Hands back the stored list itself, so adding to or removing from it changes this
         * DataBean's contents directly.
         */
        public List<ApprovalFileInfo> getInitiateInfoList() {
            return initiateInfoList;
        }

        public void setInitiateInfoList(List<ApprovalFileInfo> initiateInfoList) {
            this.initiateInfoList = initiateInfoList;
        }

        public List<ApprovalFileInfo> getApproveInfoList() {
            return approveInfoList;
        }

        public void setApproveInfoList(List<ApprovalFileInfo> approveInfoList) {
            this.approveInfoList = approveInfoList;
        }

        /**
         * One approval record. Each field is an independent value with a matching getter and
         * setter, and no accessor computes one field from another.
         */
        public static class ApprovalFileInfo {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String approveContent;
            private int approveId;
            private String companyName;
            /**
             * Times are held as longs that this class never converts or compares, so it fixes no
             * unit or epoch for them.
             */
            private long createTime;
            private String approveComment;
            private String organizeUserName;
            private long lastUpdateTime;
            private String projectName;
            private int fileId;
            private String mobile;
            /**
             * approveStatus is a bare int with no constants defined here, so any int value is
             * accepted and stored as given.
             */
            private int approveStatus;
            private int projectId;

            public String getApproveContent() {
                return approveContent;
            }

            public void setApproveContent(String approveContent) {
                this.approveContent = approveContent;
            }

            public int getApproveId() {
                return approveId;
            }

            public void setApproveId(int approveId) {
                this.approveId = approveId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getUserAvatarImgUrl() {
                return userAvatarImgUrl;
            }

            public void setUserAvatarImgUrl(String userAvatarImgUrl) {
                this.userAvatarImgUrl = userAvatarImgUrl;
            }

            public String getApproveComment() {
                return approveComment;
            }

            public void setApproveComment(String approveComment) {
                this.approveComment = approveComment;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getOrganizeUserName() {
                return organizeUserName;
            }

            public void setOrganizeUserName(String organizeUserName) {
                this.organizeUserName = organizeUserName;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public long getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(long lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public int getFileId() {
                return fileId;
            }

            public void setFileId(int fileId) {
                this.fileId = fileId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getApproveStatus() {
                return approveStatus;
            }

            public void setApproveStatus(int approveStatus) {
                this.approveStatus = approveStatus;
            }

            /**
             * Typed as Object, so callers must test the runtime type before casting. The getter
             * returns null when the field was never set.
             */
            public Object getUserApproveStatus() {
                return userApproveStatus;
            }

            public void setUserApproveStatus(Object userApproveStatus) {
                this.userApproveStatus = userApproveStatus;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            /**
             * These four fields sit after the accessors that use them. Java resolves fields
             * regardless of their position in the class, so they behave exactly like the fields
             * declared above.
             */
            private String userAvatarImgUrl;
            private String filePath;
            private String fileName;
            private Object userApproveStatus;
        }
    }
}
