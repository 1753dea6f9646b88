/*
 * Holds the details of one contract claim in three parts: a change record in
 * ContractChangeCustomModel, the claim itself in ContractClaimCustomBean, and a list of
 * FileListBean attachments. The outer class only stores and returns these parts through matching
 * getters and setters. No method reads, checks or derives anything, so each part stays exactly as
 * the caller set it and is null until then. The three nested types are independent holders too,
 * and their fields are linked only by what a caller puts in them. ContractChangeCustomModel is an
 * inner class, so building one needs an existing QueryContractClaimDetailsModel instance, while
 * the other two nested types can be created on their own.
 */
package com.valsario.jianyitong.model.contract;

import java.util.List;

/**
 * 获取合同索赔详情
 */

public class QueryContractClaimDetailsModel {
    /**
     * Null until setContractChangeCustom is called. Because the type is an inner class, any value
     * stored here was created through some QueryContractClaimDetailsModel instance, though not
     * necessarily this one.
     */
    private ContractChangeCustomModel contractChangeCustom;

    /**
     * Claim part of the details; null until set. Nothing here checks that its contractId matches
     * the contractId of the change record.
     */
    private ContractClaimCustomBean contractClaimCustom;
    /**
     * Attachment list as the caller supplied it; it may be null or empty, and no order or
     * uniqueness of entries is enforced.
     */
    private List<FileListBean> fileList;

    public ContractChangeCustomModel getContractChangeCustom() {
        return contractChangeCustom;
    }

    public void setContractChangeCustom(ContractChangeCustomModel contractChangeCustom) {
        this.contractChangeCustom = contractChangeCustom;
    }

    public ContractClaimCustomBean getContractClaimCustom() {
        return contractClaimCustom;
    }

    public void setContractClaimCustom(ContractClaimCustomBean contractClaimCustom) {
        this.contractClaimCustom = contractClaimCustom;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the returned reference
     * changes what later calls to this getter return.
     */
    public List<FileListBean> getFileList() {
        return fileList;
    }

    /**
     * Keeps the given reference rather than a copy, so later changes the caller makes to that list
     * show through getFileList.
     */
    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }



    /**
     * Declared without static, so each instance keeps a hidden reference to an enclosing
     * QueryContractClaimDetailsModel and must be created as outer.new ContractChangeCustomModel().
     * Most fields are typed Object, so they accept any value, and a cast without an instanceof
     * check throws ClassCastException if a different type was stored.
     */
    public class ContractChangeCustomModel {
        /**
         * Date held as text, separate from changeTime; no code converts one to the other, so the
         * two can disagree.
         */
        private String changeDateStr;
        /**
         * Int fields default to 0 when never set, so a changeId of 0 cannot be told apart from an
         * unset one.
         */
        private int changeId;
        private String changeReason;
        private Object changeTime;
        /**
         * Plain int with no range check; any value, including negatives, is stored as given.
         */
        private int changeType;
        private Object companyId;
        private Object contractClassify;
        private Object contractClassifyId;
        private Object contractClassifyName;
        private Object contractCode;
        private int contractId;
        private Object contractName;
        /**
         * endDate and startDate are both Object and nothing checks their order, so an end before
         * the start is kept as is.
         */
        private Object endDate;
        private Object startDate;

        public String getChangeDateStr() {
            return changeDateStr;
        }

        public void setChangeDateStr(String changeDateStr) {
            this.changeDateStr = changeDateStr;
        }

        public int getChangeId() {
            return changeId;
        }

        public void setChangeId(int changeId) {
            this.changeId = changeId;
        }

        public String getChangeReason() {
            return changeReason;
        }

        public void setChangeReason(String changeReason) {
            this.changeReason = changeReason;
        }

        public Object getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(Object changeTime) {
            this.changeTime = changeTime;
        }

        public int getChangeType() {
            return changeType;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public Object getContractClassify() {
            return contractClassify;
        }

        public void setContractClassify(Object contractClassify) {
            this.contractClassify = contractClassify;
        }

        public Object getContractClassifyId() {
            return contractClassifyId;
        }

        public void setContractClassifyId(Object contractClassifyId) {
            this.contractClassifyId = contractClassifyId;
        }

        public Object getContractClassifyName() {
            return contractClassifyName;
        }

        public void setContractClassifyName(Object contractClassifyName) {
            this.contractClassifyName = contractClassifyName;
        }

        public Object getContractCode() {
            return contractCode;
        }

        public void setContractCode(Object contractCode) {
            this.contractCode = contractCode;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public Object getContractName() {
            return contractName;
        }

        public void setContractName(Object contractName) {
            this.contractName = contractName;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * Static nested class, so it can be created with new
     * QueryContractClaimDetailsModel.ContractClaimCustomBean() without an outer instance.
     */
    public static class ContractClaimCustomBean {
        /**
         * Long-typed claim date, with claimDateStr as a separate text form. Setting one never
         * updates the other, so a caller that changes the date must set both to keep them in step.
         */
        private long claimDate;
        private String claimDateStr;
        private int claimId;
        private String claimReason;
        private String claimResult;
        /**
         * claimStatus and claimStatusName are separate fields and the class never maps the number
         * to the name, so both must be set together.
         */
        private int claimStatus;
        private String claimStatusName;
        private String contractClassifyName;
        /**
         * contractClassifyName, contractCode and contractName repeat contract data that
         * ContractChangeCustomModel holds as Object; here they are String, so values of any other
         * type cannot be stored.
         */
        private String contractCode;
        private int contractId;
        private String contractName;
        /**
         * Long field, so it defaults to 0 when unset, unlike the Object createTime of
         * FileListBean, which defaults to null.
         */
        private long createTime;
        private int createUserId;
        private int projectId;

        public long getClaimDate() {
            return claimDate;
        }

        public void setClaimDate(long claimDate) {
            this.claimDate = claimDate;
        }

        public String getClaimDateStr() {
            return claimDateStr;
        }

        public void setClaimDateStr(String claimDateStr) {
            this.claimDateStr = claimDateStr;
        }

        public int getClaimId() {
            return claimId;
        }

        public void setClaimId(int claimId) {
            this.claimId = claimId;
        }

        public String getClaimReason() {
            return claimReason;
        }

        public void setClaimReason(String claimReason) {
            this.claimReason = claimReason;
        }

        public String getClaimResult() {
            return claimResult;
        }

        public void setClaimResult(String claimResult) {
            this.claimResult = claimResult;
        }

        public int getClaimStatus() {
            return claimStatus;
        }

        public void setClaimStatus(int claimStatus) {
            this.claimStatus = claimStatus;
        }

        public String getClaimStatusName() {
            return claimStatusName;
        }

        public void setClaimStatusName(String claimStatusName) {
            this.claimStatusName = claimStatusName;
        }

        public String getContractClassifyName() {
            return contractClassifyName;
        }

        public void setContractClassifyName(String contractClassifyName) {
            this.contractClassifyName = contractClassifyName;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }
    }

    /**
     * One attached file. Static nested, so it can be built without an outer instance and placed in
     * the fileList of any claim details object.
     */
    public static class FileListBean {
        private int createCompanyId;
        private Object createTime;
        private int createUserId;
        /**
         * displayUrl, filePath and fileUrl are three independent strings; none is built from the
         * others, so each must be set on its own.
         */
        private String displayUrl;
        private int fileId;
        private String fileName;
        private String filePath;
        /**
         * fileSize, fileSuffix and fileType are Object, so a size could hold an Integer, a Long or
         * a String; casting without an instanceof check throws ClassCastException on a mismatch.
         */
        private Object fileSize;
        private Object fileSuffix;
        private Object fileType;
        private String fileUrl;
        private boolean ifDefault;
        private Object introduction;
        /**
         * Int that defaults to 0. Nothing checks it against fileId, so a file can name itself as
         * its own parent.
         */
        private int parentFileId;
        private int projectId;
        private Object tableId;

        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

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

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public Object getFileSize() {
            return fileSize;
        }

        public void setFileSize(Object fileSize) {
            this.fileSize = fileSize;
        }

        public Object getFileSuffix() {
            return fileSuffix;
        }

        public void setFileSuffix(Object fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public Object getFileType() {
            return fileType;
        }

        public void setFileType(Object fileType) {
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        /**
         * Boolean accessor uses the is prefix, so the getter for ifDefault is isIfDefault; it
         * returns false when the field was never set.
         */
        public boolean isIfDefault() {
            return ifDefault;
        }

        public void setIfDefault(boolean ifDefault) {
            this.ifDefault = ifDefault;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public int getParentFileId() {
            return parentFileId;
        }

        public void setParentFileId(int parentFileId) {
            this.parentFileId = parentFileId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public Object getTableId() {
            return tableId;
        }

        public void setTableId(Object tableId) {
            this.tableId = tableId;
        }
    }
}
