/*
 * Models settlement details for a project contract as three nested levels of plain data holders.
 * The outer class holds fileList, a list of FileListBean records. Each record combines contract
 * identity, the settlement's amounts, dates and totals, and its own list of ProjectFileListBean
 * attachment entries. Data flows only through setters and back out through getters, with no
 * computation, validation or required call order. All fields start at Java defaults, so lists are
 * null and ids are 0 until set.
 */
package com.valsario.jianyitong.model.contract;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

//项目合同结算详情
public class ProjectContractSettlementDetailsModel {
    /**
     * Robust library hook field, assigned externally if at all; nothing in this class uses it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set; iterating it without a null check fails on an instance whose setter was
     * never called.
     */
    private List<FileListBean> fileList;

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    /**
     * One settlement entry that also repeats contract-level data such as code, name, amount,
     * classification and type. Because values are copied in through setters rather than taken from
     * a ContractBean, nothing keeps them consistent with any separate contract record.
     */
    public static class FileListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Two separate text amounts; this class never relates applyAmount to applyMoney, and
         * neither is parsed or checked.
         */
        private String applyAmount;
        private String applyMoney;
        private int companyId;
        /**
         * Money values here and in the other amount fields are kept as String, so any summing or
         * comparing needs parsing and a decision on how to handle blank or malformed text.
         */
        private String contractAmount;
        private int contractClassifyId;
        private String contractClassifyName;
        private String contractCode;
        private int contractId;
        private String contractName;
        /**
         * An int progress value, while totalContractSchedule below is text; the two are
         * independent and no total is derived from individual schedules here.
         */
        private int contractSchedule;
        private int contractType;
        /**
         * Creation time is a long, but signDate and settlementDate are strings, so dates on this
         * record come in mixed forms that callers must handle separately.
         */
        private long createTime;
        private int createUserId;
        /**
         * An int flag with no range check; 0 is both the unset default and whatever 0 means to
         * callers.
         */
        private int ifInvoice;
        private String invoiceAmount;
        private String paymentAmount;
        /**
         * Typed list of attachment entries, unlike settlementFileList, which is untyped Object and
         * must be cast before use.
         */
        private List<ProjectFileListBean> projectFileList;
        private int projectId;
        private String settlementContent;
        private String settlementDate;
        private Object settlementFileList;
        private int settlementId;
        private String signDate;
        /**
         * The totals are stored exactly as given; none is computed from contractAmount,
         * paymentAmount or invoiceAmount in this class.
         */
        private String totalContractSchedule;
        private String totalOutstandingAmount;
        private String totalSettleAmount;

        public String getApplyAmount() {
            return applyAmount;
        }

        public String getApplyMoney() {
            return applyMoney;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public int getContractClassifyId() {
            return contractClassifyId;
        }

        public String getContractClassifyName() {
            return contractClassifyName;
        }

        public String getContractCode() {
            return contractCode;
        }

        public int getContractId() {
            return contractId;
        }

        public String getContractName() {
            return contractName;
        }

        public int getContractSchedule() {
            return contractSchedule;
        }

        public int getContractType() {
            return contractType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getIfInvoice() {
            return ifInvoice;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public List<ProjectFileListBean> getProjectFileList() {
            return projectFileList;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getSettlementContent() {
            return settlementContent;
        }

        public String getSettlementDate() {
            return settlementDate;
        }

        public Object getSettlementFileList() {
            return settlementFileList;
        }

        public int getSettlementId() {
            return settlementId;
        }

        public String getSignDate() {
            return signDate;
        }

        public String getTotalContractSchedule() {
            return totalContractSchedule;
        }

        public String getTotalOutstandingAmount() {
            return totalOutstandingAmount;
        }

        public String getTotalSettleAmount() {
            return totalSettleAmount;
        }

        public void setApplyAmount(String applyAmount) {
            this.applyAmount = applyAmount;
        }

        public void setApplyMoney(String applyMoney) {
            this.applyMoney = applyMoney;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public void setContractClassifyId(int contractClassifyId) {
            this.contractClassifyId = contractClassifyId;
        }

        public void setContractClassifyName(String contractClassifyName) {
            this.contractClassifyName = contractClassifyName;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setContractSchedule(int contractSchedule) {
            this.contractSchedule = contractSchedule;
        }

        public void setContractType(int contractType) {
            this.contractType = contractType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setIfInvoice(int ifInvoice) {
            this.ifInvoice = ifInvoice;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are seen through
         * getProjectFileList.
         */
        public void setProjectFileList(List<ProjectFileListBean> projectFileList) {
            this.projectFileList = projectFileList;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setSettlementContent(String settlementContent) {
            this.settlementContent = settlementContent;
        }

        public void setSettlementDate(String settlementDate) {
            this.settlementDate = settlementDate;
        }

        public void setSettlementFileList(Object settlementFileList) {
            this.settlementFileList = settlementFileList;
        }

        public void setSettlementId(int settlementId) {
            this.settlementId = settlementId;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public void setTotalContractSchedule(String totalContractSchedule) {
            this.totalContractSchedule = totalContractSchedule;
        }

        public void setTotalOutstandingAmount(String totalOutstandingAmount) {
            this.totalOutstandingAmount = totalOutstandingAmount;
        }

        public void setTotalSettleAmount(String totalSettleAmount) {
            this.totalSettleAmount = totalSettleAmount;
        }

        /**
         * One file entry attached to a settlement record, with identifiers, naming, several
         * location strings and descriptive fields. It has no behaviour beyond field access.
         */
        public static class ProjectFileListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int createCompanyId;
            private Object createTime;
            private int createUserId;
            /**
             * Three separate location strings (displayUrl, filePath, fileUrl) are held
             * independently; nothing here builds one from another or checks them.
             */
            private String displayUrl;
            private int fileId;
            private String fileName;
            private String filePath;
            /**
             * Size, suffix, type, introduction, createTime and tableId are untyped, so callers
             * must test the runtime type before use.
             */
            private Object fileSize;
            private Object fileSuffix;
            private Object fileType;
            private String fileUrl;
            /**
             * Defaults to false when never set; read through isIfDefault rather than a
             * get-prefixed getter.
             */
            private boolean ifDefault;
            private Object introduction;
            /**
             * Zero when unset, so 0 cannot be told apart from a missing parent id using this field
             * alone.
             */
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

            public boolean isIfDefault() {
                return ifDefault;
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

            public void setTableId(Object tableId) {
                this.tableId = tableId;
            }
        }
    }
}
