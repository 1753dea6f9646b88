/*
 * Holds the result of a supervision save: the inherited status code, two identifiers, and a nested
 * record describing one stored file. Instances are filled through setters and read through
 * getters. Nothing here computes or checks a value, so every field keeps Java's default (0, null
 * or false) until its setter runs. The code accessors override the base type's ones and work on
 * the code field that BaseResultModel exposes, so the status lives in one place.
 */
package com.valsario.jianyitong.model;

public class SupervisionSaveBean extends BaseResultModel {

    /**
     * Null until setData is called, so callers reading file details must check it before use.
     */
    private SaveDataBean data;
    /**
     * An int, while supervisionLogId is a String, so the two identifiers cannot be compared or
     * swapped without a conversion.
     */
    private int supervisionId;
    private String supervisionLogId;

    /**
     * Reads the inherited field directly, so a value written through this class or through the
     * base type is seen by both.
     */
    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    public SaveDataBean getData() {
        return data;
    }

    public void setData(SaveDataBean data) {
        this.data = data;
    }

    public int getSupervisionId() {
        return supervisionId;
    }

    public void setSupervisionId(int supervisionId) {
        this.supervisionId = supervisionId;
    }

    public String getSupervisionLogId() {
        return supervisionLogId;
    }

    public void setSupervisionLogId(String supervisionLogId) {
        this.supervisionLogId = supervisionLogId;
    }

    /**
     * Static nested, so it can be created without a SupervisionSaveBean instance. Fields typed
     * Object hold whatever value was stored and need a runtime type check before use; the
     * primitive ones read as zero or false when never set, which cannot be told apart from a real
     * zero.
     */
    public static class SaveDataBean {
        private int fileId;
        private String fileName;
        private int fileType;
        private Object fileUrl;
        private String displayUrl;
        private int projectId;
        private Object createCompanyId;
        private int createUserId;
        private String filePath;
        private Object fileSuffix;
        private Object fileSize;
        private Object parentFileId;
        /**
         * Defaults to false; the getter uses the is-prefix form, giving isIfDefault.
         */
        private boolean ifDefault;
        /**
         * A long rather than an int, so a value such as 1,700,000,000,000 fits; an int tops out
         * near 2,147,483,647.
         */
        private long createTime;
        private int tableId;
        private Object introduction;

        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public Object getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(Object fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public Object getCreateCompanyId() {
            return createCompanyId;
        }

        public void setCreateCompanyId(Object createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public Object getFileSuffix() {
            return fileSuffix;
        }

        public void setFileSuffix(Object fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public Object getFileSize() {
            return fileSize;
        }

        public void setFileSize(Object fileSize) {
            this.fileSize = fileSize;
        }

        public Object getParentFileId() {
            return parentFileId;
        }

        public void setParentFileId(Object parentFileId) {
            this.parentFileId = parentFileId;
        }

        public boolean isIfDefault() {
            return ifDefault;
        }

        public void setIfDefault(boolean ifDefault) {
            this.ifDefault = ifDefault;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getTableId() {
            return tableId;
        }

        public void setTableId(int tableId) {
            this.tableId = tableId;
        }

        public Object getIntroduction() {
            return introduction;
        }

        /**
         * Like every setter here, it stores the reference as given, with no copy and no
         * validation.
         */
        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }
    }
}
