/*
 * Carries the result of a project stage detail query. Next to what BaseResultModel holds, it has
 * one DataBean with the stage record and a separate list of AnnexBean file entries. The file list
 * sits beside data rather than inside it, so the two are filled and read independently, and
 * nothing checks that their projectId values match. Both nested classes are plain holders whose
 * accessors store and return values without checks.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class QueryProjectStageDetail extends BaseResultModel{

    private DataBean data;
    /**
     * Null until setFile runs, not an empty list. The getter returns the stored list itself, so
     * changes made through it show up in this object.
     */
    private List<AnnexBean> file;

    public DataBean getData() {
        return data;
    }

    public List<AnnexBean> getFile() {
        return file;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setFile(List<AnnexBean> file) {
        this.file = file;
    }

    /**
     * One attached file: its identity, owner, location strings and metadata. parentFileId refers
     * to another fileId only by number; the class holds no reference to a parent object.
     */
    public static class AnnexBean {

        /**
         * Typed Object, so it holds whatever value was assigned. Readers must check its runtime
         * type before casting or they get a ClassCastException. tableId works the same way.
         */
        private Object introduction;
        private int projectId;
        private int fileType;
        private int createUserId;
        private String filePath;
        /**
         * An int, so it holds values only up to Integer.MAX_VALUE (2147483647), and no unit is
         * applied here.
         */
        private int fileSize;
        private int fileId;
        private int parentFileId;
        private Object tableId;
        /**
         * Defaults to false when never set, the same as an explicit false.
         */
        private boolean ifDefault;
        /**
         * The three location strings, filePath, fileUrl and displayUrl, are kept side by side.
         * None is built from another, so changing one leaves the others as they were.
         */
        private String fileUrl;
        private String fileSuffix;
        private int createCompanyId;
        private String fileName;
        private String displayUrl;
        private long createTime;

        public Object getIntroduction() {
            return introduction;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getFileType() {
            return fileType;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getFileSize() {
            return fileSize;
        }

        public int getFileId() {
            return fileId;
        }

        public int getParentFileId() {
            return parentFileId;
        }

        public Object getTableId() {
            return tableId;
        }

        public boolean isIfDefault() {
            return ifDefault;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public void setParentFileId(int parentFileId) {
            this.parentFileId = parentFileId;
        }

        public void setTableId(Object tableId) {
            this.tableId = tableId;
        }

        public void setIfDefault(boolean ifDefault) {
            this.ifDefault = ifDefault;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * The stage record itself. Its begin and end dates are Strings while createTime is a long, so
     * the two kinds of time can't be compared without parsing the Strings first, and this class
     * does no parsing.
     */
    public static class DataBean {

        private int projectStageId;
        /**
         * Held as a String, so any numeric use means parsing it in the caller, which must handle
         * null or non-numeric text.
         */
        private String projectStageDataSchedule;
        private int projectStageDataId;
        private int createUserId;
        /**
         * An int status with no named values here; it reads 0 when unset.
         */
        private int projectStageDataStatus;
        private String projectStageDataEndDate;
        /**
         * createUserId and updateUserId are separate fields and neither is set from the other, so
         * setting the updater leaves the creator unchanged.
         */
        private int updateUserId;
        private int projectId;
        private long createTime;
        private String projectStageDataInformation;
        private String projectStageDataBeginDate;

        public int getProjectStageId() {
            return projectStageId;
        }

        public String getProjectStageDataSchedule() {
            return projectStageDataSchedule;
        }

        public int getProjectStageDataId() {
            return projectStageDataId;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getProjectStageDataStatus() {
            return projectStageDataStatus;
        }

        public String getProjectStageDataEndDate() {
            return projectStageDataEndDate;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public int getProjectId() {
            return projectId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getProjectStageDataInformation() {
            return projectStageDataInformation;
        }

        public String getProjectStageDataBeginDate() {
            return projectStageDataBeginDate;
        }

        public void setProjectStageId(int projectStageId) {
            this.projectStageId = projectStageId;
        }

        public void setProjectStageDataSchedule(String projectStageDataSchedule) {
            this.projectStageDataSchedule = projectStageDataSchedule;
        }

        public void setProjectStageDataId(int projectStageDataId) {
            this.projectStageDataId = projectStageDataId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setProjectStageDataStatus(int projectStageDataStatus) {
            this.projectStageDataStatus = projectStageDataStatus;
        }

        public void setProjectStageDataEndDate(String projectStageDataEndDate) {
            this.projectStageDataEndDate = projectStageDataEndDate;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setProjectStageDataInformation(String projectStageDataInformation) {
            this.projectStageDataInformation = projectStageDataInformation;
        }

        public void setProjectStageDataBeginDate(String projectStageDataBeginDate) {
            this.projectStageDataBeginDate = projectStageDataBeginDate;
        }
    }
}
