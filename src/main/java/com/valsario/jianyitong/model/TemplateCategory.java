/*
 * Holds a template listing response: a result code, an error code and message, and a list of
 * TableListBean entries. Each entry describes one table or folder by id, parent id, name, path and
 * several URL fields. Every field is filled and read through plain getters and setters with no
 * checks, so nulls and zero defaults pass straight through. Unlike the other models here, it
 * declares its own code and error fields instead of extending BaseResultModel.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TemplateCategory {


    /**
     * Static hook for the Robust hot-patch library; no method in this class consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int code;
    private int errorCode;
    private String errorMessage;
    /**
     * Null until setTableList is called or a parser fills it, so callers must check it before
     * iterating.
     */
    private List<TableListBean> tableList;

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<TableListBean> getTableList() {
        return tableList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setTableList(List<TableListBean> tableList) {
        this.tableList = tableList;
    }

    public static class TableListBean {


        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * parentTableId and tableId are plain ints that default to 0. Nothing in this class links
         * an entry to its parent, so any tree has to be built by the caller.
         */
        private int parentTableId;
        private int tableId;
        private String tableName;
        private String tablePath;
        /**
         * Typed Object rather than String, so it holds whatever value was stored. A caller must
         * check its runtime type before casting, unlike codeDocxUrl, which is always a String.
         */
        private Object docxUrl;
        private boolean ifFolder;
        private int companyIdLimit;
        private int projectType;

        public Object getXmlUrl() {
            return xmlUrl;
        }

        public void setXmlUrl(Object xmlUrl) {
            this.xmlUrl = xmlUrl;
        }

        /**
         * Like docxUrl, this is an untyped Object, so it needs a type check before use.
         */
        private Object xmlUrl;

        public Object getDisplayUrl() {
            return displayUrl;
        }

        public void setDisplayUrl(Object displayUrl) {
            this.displayUrl = displayUrl;
        }

        private Object displayUrl;

        public String getCodeDocxUrl() {
            return codeDocxUrl;
        }

        public void setCodeDocxUrl(String codeDocxUrl) {
            this.codeDocxUrl = codeDocxUrl;
        }

        private String codeDocxUrl;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * A mutable selection flag that is false by default and is tied to no id, so toggling it
         * on one entry never changes another.
         */
        private boolean select;

        public int getParentTableId() {
            return parentTableId;
        }

        public int getTableId() {
            return tableId;
        }

        public String getTableName() {
            return tableName;
        }

        public String getTablePath() {
            return tablePath;
        }

        public Object getDocxUrl() {
            return docxUrl;
        }

        public boolean isIfFolder() {
            return ifFolder;
        }

        public int getCompanyIdLimit() {
            return companyIdLimit;
        }

        public int getProjectType() {
            return projectType;
        }

        public void setParentTableId(int parentTableId) {
            this.parentTableId = parentTableId;
        }

        public void setTableId(int tableId) {
            this.tableId = tableId;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public void setTablePath(String tablePath) {
            this.tablePath = tablePath;
        }

        public void setDocxUrl(Object docxUrl) {
            this.docxUrl = docxUrl;
        }

        public void setIfFolder(boolean ifFolder) {
            this.ifFolder = ifFolder;
        }

        public void setCompanyIdLimit(int companyIdLimit) {
            this.companyIdLimit = companyIdLimit;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }
    }
}
