/*
 * Holds one handover record for a contract and the files attached to it, as a plain object with
 * getters and setters only. The top-level object pairs a single ContractPresentationCustomBean
 * with a list of FileListBean. Neither refers to the other, so relating files to the record is
 * left to the caller. The record's presentation fields share names with UpdateContractHanoverBean,
 * so a loaded record can be copied into it field by field, except that presentationId is an int
 * here and an Integer there.
 */
package com.valsario.jianyitong.model.contract.handover;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * 合同档案移交详情
 */
public class ContractHandoverDetail extends BaseResultModel{
    /**
     * Robust hot-fix hook, separate from the one in ContractHandoverBaseInfo; never assigned in
     * this class, so it stays null unless set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set, and the nested getters offer no null guard, so check it before reading any
     * handover field.
     */
    private ContractPresentationCustomBean contractPresentationCustom;
    private List<FileListBean> fileList;

    public ContractPresentationCustomBean getContractPresentationCustom() {
        return contractPresentationCustom;
    }

    /**
     * Returns the live list reference, not a copy, or null if it was never set.
     */
    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setContractPresentationCustom(ContractPresentationCustomBean contractPresentationCustom) {
        this.contractPresentationCustom = contractPresentationCustom;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    /**
     * Handover record. Several contract fields here, such as contractCode, contractName,
     * contractClassifyId, beginDate and endDate, are Object, unlike the typed ones in
     * ContractHandoverBaseInfo's ContractBean. Values cannot be moved between the two without a
     * type check and cast.
     */
    public static class ContractPresentationCustomBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Object beginDate;
        /**
         * Typed Object rather than a contract bean, so it has no declared structure here.
         */
        private Object contract;
        private Object contractClassifyId;
        private Object contractClassifyName;
        private Object contractCode;
        private int contractId;
        private Object contractName;
        /**
         * Typed Object, while presentationDate below is a long that reads 0 when unset.
         */
        private Object createTime;
        private int createUserId;
        private Object endDate;
        private String presentationContent;
        /**
         * presentationDate and presentationDateStr are stored independently; updating one leaves
         * the other unchanged.
         */
        private long presentationDate;
        private String presentationDateStr;
        private int presentationId;
        /**
         * The sender is held as both an int id and a name, but the receiver only as
         * receiveUserName. Nothing here checks the sender's id against the name.
         */
        private int presentationUserId;
        private String presentationUserName;
        private int projectId;
        private Object projectName;
        private String receiveUserName;

        public Object getBeginDate() {
            return beginDate;
        }

        public Object getContract() {
            return contract;
        }

        public Object getContractClassifyId() {
            return contractClassifyId;
        }

        public Object getContractClassifyName() {
            return contractClassifyName;
        }

        public Object getContractCode() {
            return contractCode;
        }

        public int getContractId() {
            return contractId;
        }

        public Object getContractName() {
            return contractName;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public Object getEndDate() {
            return endDate;
        }

        public String getPresentationContent() {
            return presentationContent;
        }

        public long getPresentationDate() {
            return presentationDate;
        }

        public String getPresentationDateStr() {
            return presentationDateStr;
        }

        /**
         * Returns a primitive int, 0 when unset. Passing it to
         * UpdateContractHanoverBean.setPresentationId autoboxes it, so a missing id becomes
         * Integer 0 there rather than null.
         */
        public int getPresentationId() {
            return presentationId;
        }

        public int getPresentationUserId() {
            return presentationUserId;
        }

        public String getPresentationUserName() {
            return presentationUserName;
        }

        public int getProjectId() {
            return projectId;
        }

        public Object getProjectName() {
            return projectName;
        }

        public String getReceiveUserName() {
            return receiveUserName;
        }

        /**
         * Object setters accept any value or null, with no conversion.
         */
        public void setBeginDate(Object beginDate) {
            this.beginDate = beginDate;
        }

        public void setContract(Object contract) {
            this.contract = contract;
        }

        public void setContractClassifyId(Object contractClassifyId) {
            this.contractClassifyId = contractClassifyId;
        }

        public void setContractClassifyName(Object contractClassifyName) {
            this.contractClassifyName = contractClassifyName;
        }

        public void setContractCode(Object contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setContractName(Object contractName) {
            this.contractName = contractName;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public void setPresentationContent(String presentationContent) {
            this.presentationContent = presentationContent;
        }

        public void setPresentationDate(long presentationDate) {
            this.presentationDate = presentationDate;
        }

        public void setPresentationDateStr(String presentationDateStr) {
            this.presentationDateStr = presentationDateStr;
        }

        public void setPresentationId(int presentationId) {
            this.presentationId = presentationId;
        }

        public void setPresentationUserId(int presentationUserId) {
            this.presentationUserId = presentationUserId;
        }

        public void setPresentationUserName(String presentationUserName) {
            this.presentationUserName = presentationUserName;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(Object projectName) {
            this.projectName = projectName;
        }

        public void setReceiveUserName(String receiveUserName) {
            this.receiveUserName = receiveUserName;
        }
    }

    /**
     * Has the same fields as the FileListBean nested in ContractHandoverBaseInfo but is a distinct
     * type, so a list of one cannot be passed to a setter expecting the other.
     */
    public static class FileListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int createCompanyId;
        private Object createTime;
        private int createUserId;
        /**
         * displayUrl, filePath and fileUrl are independent strings, each possibly null.
         */
        private String displayUrl;
        private int fileId;
        private String fileName;
        private String filePath;
        private Object fileSize;
        private Object fileSuffix;
        private Object fileType;
        private String fileUrl;
        /**
         * A primitive boolean that reads false when unset, so a missing flag cannot be told apart
         * from false.
         */
        private boolean ifDefault;
        private Object introduction;
        private int parentFileId;
        private int projectId;
        private Object tableId;

        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public int getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public Object getFileSize() {
            return fileSize;
        }

        public Object getFileSuffix() {
            return fileSuffix;
        }

        public Object getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        /**
         * The is-prefixed getter makes bean-style lookup see this property as ifDefault.
         */
        public boolean isIfDefault() {
            return ifDefault;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public int getParentFileId() {
            return parentFileId;
        }

        public int getProjectId() {
            return projectId;
        }

        public Object getTableId() {
            return tableId;
        }

        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(Object fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileSuffix(Object fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public void setFileType(Object fileType) {
            this.fileType = fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setIfDefault(boolean ifDefault) {
            this.ifDefault = ifDefault;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public void setParentFileId(int parentFileId) {
            this.parentFileId = parentFileId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        /**
         * Overwrites tableId with whatever object is given, including null.
         */
        public void setTableId(Object tableId) {
            this.tableId = tableId;
        }
    }
}
