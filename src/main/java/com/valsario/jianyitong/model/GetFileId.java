/*
 * Wraps a single project-file record in a result object that extends BaseResultModel; the record
 * itself is the ProjectFileModel inner class. Every field uses a reference type, so a value that
 * was never set stays null rather than reading as 0 or false. Several fields are typed Object, so
 * their getters return whatever was stored, and the caller must check the type before casting.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class GetFileId extends BaseResultModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setProjectFile runs; getProjectFile returns exactly the object that was set, with
     * no copy.
     */
    private ProjectFileModel projectFile;

    public ProjectFileModel getProjectFile() {
        return projectFile;
    }

    public void setProjectFile(ProjectFileModel projectFile) {
        this.projectFile = projectFile;
    }

    public class ProjectFileModel implements Serializable {

        /**
         * Static, so it is never part of a serialized ProjectFileModel. The enclosing class is
         * non-static: building one needs a GetFileId instance, and serializing it also writes that
         * outer object.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A boxed Long, so it reads null when unset, and assigning getCreateTime() to a primitive
         * long then throws NullPointerException.
         */
        private Long createTime;
        /**
         * Typed Object, so it can hold a number, a string or null; test it with instanceof before
         * casting. introduction and createCompanyId follow the same rule.
         */
        private Object fileSize;
        private Object introduction;
        /**
         * Integer ids unbox to int only when non-null. Compare two of them with equals, not ==,
         * because == compares references and is reliable only inside the small cached range of
         * -128 to 127.
         */
        private Integer tableId;
        private Integer fileId;
        /**
         * Typed Object while fileId is Integer, so matching a parent link against a fileId needs a
         * type check first. For example, Integer 7 and Long 7 are not equal under equals.
         */
        private Object parentFileId;
        private String filePath;
        private Object createCompanyId;
        private Integer createUserId;
        private Integer fileType;
        /**
         * A Boolean rather than a boolean, so it has three states; a test like if (getIfDefault())
         * throws NullPointerException while it is unset.
         */
        private Boolean ifDefault;
        private String fileSuffix;
        /**
         * Same boxing rule as the other Integer fields: null when absent, and an exception if
         * unboxed in that state.
         */
        private Integer projectId;
        private String fileName;
        private String fileUrl;
        private String displayUrl;

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public Object getFileSize() {
            return fileSize;
        }

        public void setFileSize(Object fileSize) {
            this.fileSize = fileSize;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public Integer getTableId() {
            return tableId;
        }

        public void setTableId(Integer tableId) {
            this.tableId = tableId;
        }

        public Integer getFileId() {
            return fileId;
        }

        public void setFileId(Integer fileId) {
            this.fileId = fileId;
        }

        public Object getParentFileId() {
            return parentFileId;
        }

        public void setParentFileId(Object parentFileId) {
            this.parentFileId = parentFileId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public Object getCreateCompanyId() {
            return createCompanyId;
        }

        public void setCreateCompanyId(Object createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public Integer getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(Integer createUserId) {
            this.createUserId = createUserId;
        }

        public Integer getFileType() {
            return fileType;
        }

        public void setFileType(Integer fileType) {
            this.fileType = fileType;
        }

        public Boolean getIfDefault() {
            return ifDefault;
        }

        public void setIfDefault(Boolean ifDefault) {
            this.ifDefault = ifDefault;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public Integer getProjectId() {
            return projectId;
        }

        public void setProjectId(Integer projectId) {
            this.projectId = projectId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }
    }
}
