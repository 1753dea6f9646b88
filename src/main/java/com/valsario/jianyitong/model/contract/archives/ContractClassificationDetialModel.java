/*
 * Holds one contract detail result as a tree of plain beans with no logic of its own: the top
 * level carries a wrapped contract record plus lists of change, claim, presentation and settlement
 * entries, and extends BaseResultModel. Values go in through setters and come out through getters
 * that hand back the stored references unchanged, so lists are shared rather than copied, and any
 * field never set reads as null, 0, 0.0 or false. Every nested type is a non-static inner class,
 * so creating one by hand needs an enclosing instance. No method calls another, so calls may come
 * in any order.
 */
package com.valsario.jianyitong.model.contract.archives;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * 合同详情
 */
public class ContractClassificationDetialModel extends BaseResultModel{
    /**
     * Public static field that no code in this class reads or assigns; it holds null unless
     * something outside sets it, and being static it is shared by all instances rather than
     * carried per result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Wrapper for the contract record; the record itself sits one level down, so callers reach
     * contract fields through getContract().getContract().
     */
    private ContractBeanX contract;
    // change, claim and presentation entries share one bean type
    private List<ContractClaimListBean> contractChangeList;
    /**
     * Same element type as the change list, so nothing in the type stops an entry from carrying
     * change or presentation fields; readers pick which fields to use by the list the entry came
     * from.
     */
    private List<ContractClaimListBean> contractClaimList;
    /**
     * Typed with ContractClaimListBean, not ContractPresentationListBean, so presentation entries
     * here also expose presentationUserName, which ContractPresentationListBean does not have.
     */
    private List<ContractClaimListBean> contractPresentationList;
    /**
     * Settlement entries use their own type, which repeats several contract-level fields beside
     * the settlement data.
     */
    private List<ContractSettlementList> contractSettlementList;


    /**
     * Returns the stored wrapper, or null if never set; a chained call such as
     * getContract().getContract().getContractName() throws NullPointerException if either level is
     * null.
     */
    public ContractBeanX getContract() {
        return contract;
    }

    /**
     * Returns the live list reference, so adding or removing items through it changes this model;
     * null and an empty list are different results, and callers must handle both.
     */
    public List<ContractClaimListBean> getContractChangeList() {
        return contractChangeList;
    }

    public List<ContractClaimListBean> getContractClaimList() {
        return contractClaimList;
    }

    public List<ContractClaimListBean> getContractPresentationList() {
        return contractPresentationList;
    }

    public List<ContractSettlementList> getContractSettlementList() {
        return contractSettlementList;
    }

    /**
     * Stores the argument as given, with no null check and no copy.
     */
    public void setContract(ContractBeanX contract) {
        this.contract = contract;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show through
     * getContractChangeList().
     */
    public void setContractChangeList(List<ContractClaimListBean> contractChangeList) {
        this.contractChangeList = contractChangeList;
    }

    public void setContractClaimList(List<ContractClaimListBean> contractClaimList) {
        this.contractClaimList = contractClaimList;
    }

    public void setContractPresentationList(List<ContractClaimListBean> contractPresentationList) {
        this.contractPresentationList = contractPresentationList;
    }

    public void setContractSettlementList(List<ContractSettlementList> contractSettlementList) {
        this.contractSettlementList = contractSettlementList;
    }

    /**
     * Inner class, so it can only be created with an enclosing model, for example model.new
     * ContractSettlementList(). It mixes settlement data with copies of contract-level fields,
     * some typed loosely as Object.
     */
    public class ContractSettlementList {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Primitive double: an entry whose amount was never set reads as 0.0, which cannot be told
         * apart from a real zero.
         */
        private double applyAmount;
        /**
         * Typed as Object beside the double applyAmount, so the two fields can hold different
         * values and are never kept in step by this class.
         */
        private Object  applyMoney;
        private Object  companyId;
        /**
         * Object here, while ContractBean declares contractAmount as Double, so the same figure
         * needs a type check or cast when read from a settlement.
         */
        private Object contractAmount;
        private Object contractClassifyId;
        private Object contractClassifyName;
        private Object contractCode;
        /**
         * Same name as contractId on the other beans; nothing here checks that the values agree.
         */
        private int contractId;
        private Object contractName;

        /**
         * Plain int, while totalContractSchedule is Object, so the two need different handling
         * when compared.
         */
        private int contractSchedule;
        private Object contractType;

        /**
         * A long here, but an Object on both file bean types, so code that reads createTime from
         * either kind cannot share one numeric path.
         */
        private long createTime;
        private int createUserId;
        /**
         * Stored as an int rather than a boolean; this class puts no limit on its values and gives
         * them no meaning.
         */
        private int ifInvoice;
        private double invoiceAmount;
        private double paymentAmount;
        /**
         * Both file lists use ProjectFileListBean, so only the field they are read from tells
         * project files and settlement files apart.
         */
        private List<ProjectFileListBean> projectFileList;
        private Object projectId;
        private String settlementContent;
        /**
         * Kept as text; no parsing or format check happens here, so any string, including an empty
         * one, is accepted.
         */
        private String settlementDate;
        private List<ProjectFileListBean> settlementFileList;
        private int settlementId;
        private Object signDate;
        private Object totalContractSchedule;
        private double totalOutstandingAmount;
        /**
         * Held as an int while the other amounts are double, so the setter only takes whole
         * numbers and callers must convert fractional values first.
         */
        private int totalSettleAmount;

        /**
         * Primitive getters in this class return 0 or 0.0 when the field was never set, never
         * null.
         */
        public double getApplyAmount() {
            return applyAmount;
        }

        /**
         * Returns the raw Object; a caller holding, say, a Double 12.5 here must check with
         * instanceof or cast with (Double), and a cast to the wrong type throws
         * ClassCastException.
         */
        public Object getApplyMoney() {
            return applyMoney;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public Object getContractAmount() {
            return contractAmount;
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

        public int getContractSchedule() {
            return contractSchedule;
        }

        public Object getContractType() {
            return contractType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        /**
         * Returns the raw int code as stored; any mapping to a label lives outside this class.
         */
        public int getIfInvoice() {
            return ifInvoice;
        }

        public double getInvoiceAmount() {
            return invoiceAmount;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        /**
         * Returns the live list reference, or null when none was set.
         */
        public List<ProjectFileListBean> getProjectFileList() {
            return projectFileList;
        }

        public Object getProjectId() {
            return projectId;
        }

        public String getSettlementContent() {
            return settlementContent;
        }

        public String getSettlementDate() {
            return settlementDate;
        }

        /**
         * Same live-reference rule as getProjectFileList: changes through the returned list affect
         * this entry.
         */
        public List<ProjectFileListBean> getSettlementFileList() {
            return settlementFileList;
        }

        public int getSettlementId() {
            return settlementId;
        }

        public Object getSignDate() {
            return signDate;
        }

        public Object getTotalContractSchedule() {
            return totalContractSchedule;
        }

        public double getTotalOutstandingAmount() {
            return totalOutstandingAmount;
        }

        public int getTotalSettleAmount() {
            return totalSettleAmount;
        }

        public void setApplyAmount(double applyAmount) {
            this.applyAmount = applyAmount;
        }

        public void setApplyMoney(Object applyMoney) {
            this.applyMoney = applyMoney;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public void setContractAmount(Object contractAmount) {
            this.contractAmount = contractAmount;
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

        public void setContractSchedule(int contractSchedule) {
            this.contractSchedule = contractSchedule;
        }

        public void setContractType(Object contractType) {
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

        public void setInvoiceAmount(double invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        /**
         * Stores the caller's list without copying it.
         */
        public void setProjectFileList(List<ProjectFileListBean> projectFileList) {
            this.projectFileList = projectFileList;
        }

        public void setProjectId(Object projectId) {
            this.projectId = projectId;
        }

        public void setSettlementContent(String settlementContent) {
            this.settlementContent = settlementContent;
        }

        public void setSettlementDate(String settlementDate) {
            this.settlementDate = settlementDate;
        }

        /**
         * Stores the list reference as passed, so the caller and this entry share it.
         */
        public void setSettlementFileList(List<ProjectFileListBean> settlementFileList) {
            this.settlementFileList = settlementFileList;
        }

        public void setSettlementId(int settlementId) {
            this.settlementId = settlementId;
        }

        public void setSignDate(Object signDate) {
            this.signDate = signDate;
        }

        public void setTotalContractSchedule(Object totalContractSchedule) {
            this.totalContractSchedule = totalContractSchedule;
        }

        public void setTotalOutstandingAmount(double totalOutstandingAmount) {
            this.totalOutstandingAmount = totalOutstandingAmount;
        }

        public void setTotalSettleAmount(int totalSettleAmount) {
            this.totalSettleAmount = totalSettleAmount;
        }

        /**
         * Inner class of an inner class: building one needs a ContractSettlementList instance,
         * which in turn needs an enclosing model, as in settlement.new ProjectFileListBean(). Its
         * fields match FileListBean one for one, but the two types are unrelated, so values move
         * between them only field by field.
         */
        public class ProjectFileListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int createCompanyId;
            /**
             * Typed as Object, unlike the long createTime of the settlement that holds this file.
             */
            private Object createTime;
            private int createUserId;
            /**
             * displayUrl, filePath and fileUrl are three independent strings; none is derived from
             * another here, so changing one leaves the others as they were.
             */
            private String displayUrl;
            private int fileId;
            private String fileName;
            private String filePath;
            /**
             * Object, so size arithmetic needs a type check and cast first.
             */
            private Object fileSize;
            private Object fileSuffix;
            private Object fileType;
            private String fileUrl;
            /**
             * Primitive boolean, so a file that never had this set reads as false.
             */
            private boolean ifDefault;
            private Object introduction;
            /**
             * An int with no link kept here to any other file; 0 is also the value when it was
             * never set.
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

            /**
             * Boolean getter uses the is prefix on the field name, giving isIfDefault rather than
             * getIfDefault.
             */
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

            /**
             * Accepts any Object, including null, with no type check.
             */
            public void setTableId(Object tableId) {
                this.tableId = tableId;
            }
        }

    }

    /**
     * Inner class that carries the union of change, claim and presentation fields plus the shared
     * contractId, createTime and createUserId. Whatever an entry leaves unset keeps its default,
     * so a changeId or claimId of 0 can simply mean "not set".
     */
    public class ContractClaimListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Dates are stored as long values; this class neither fixes nor converts their unit.
         */
        private long changeDate;
        private int changeId;
        private String changeReason;
        /**
         * Integer code with no meaning attached in this class.
         */
        private int changeType;
        private long claimDate;
        private int claimId;
        private String claimReason;
        private String claimResult;
        /**
         * Claim status is a raw int, like changeType, with no range enforced.
         */
        private int claimStatus;
        private int contractId;
        private long createTime;
        private int createUserId;
        private String presentationContent;
        private long presentationDate;
        private int presentationId;
        private int presentationUserId;
        /**
         * Display name kept beside presentationUserId; this class never checks that they refer to
         * the same user.
         */
        private String presentationUserName;
        private String receiveUserName;

        public long getChangeDate() {
            return changeDate;
        }

        public int getChangeId() {
            return changeId;
        }

        public String getChangeReason() {
            return changeReason;
        }

        /**
         * Returns the raw code; turning it into text is left to the caller.
         */
        public int getChangeType() {
            return changeType;
        }

        public long getClaimDate() {
            return claimDate;
        }

        public int getClaimId() {
            return claimId;
        }

        public String getClaimReason() {
            return claimReason;
        }

        public String getClaimResult() {
            return claimResult;
        }

        /**
         * Returns 0 when no status was set, the same as an explicit 0.
         */
        public int getClaimStatus() {
            return claimStatus;
        }

        public int getContractId() {
            return contractId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getPresentationContent() {
            return presentationContent;
        }

        public long getPresentationDate() {
            return presentationDate;
        }

        public int getPresentationId() {
            return presentationId;
        }

        public int getPresentationUserId() {
            return presentationUserId;
        }

        public String getPresentationUserName() {
            return presentationUserName;
        }

        public String getReceiveUserName() {
            return receiveUserName;
        }

        /**
         * Setters here write one field each and never touch the fields of the other entry kinds.
         */
        public void setChangeDate(long changeDate) {
            this.changeDate = changeDate;
        }

        public void setChangeId(int changeId) {
            this.changeId = changeId;
        }

        public void setChangeReason(String changeReason) {
            this.changeReason = changeReason;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public void setClaimDate(long claimDate) {
            this.claimDate = claimDate;
        }

        public void setClaimId(int claimId) {
            this.claimId = claimId;
        }

        public void setClaimReason(String claimReason) {
            this.claimReason = claimReason;
        }

        public void setClaimResult(String claimResult) {
            this.claimResult = claimResult;
        }

        public void setClaimStatus(int claimStatus) {
            this.claimStatus = claimStatus;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setPresentationContent(String presentationContent) {
            this.presentationContent = presentationContent;
        }

        public void setPresentationDate(long presentationDate) {
            this.presentationDate = presentationDate;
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

        public void setReceiveUserName(String receiveUserName) {
            this.receiveUserName = receiveUserName;
        }
    }

    /**
     * Holds only presentation fields plus contractId, createTime and createUserId, a subset of
     * ContractClaimListBean's fields; the types are unrelated, so converting between them means
     * copying each field.
     */
    public class ContractPresentationListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int contractId;
        private long createTime;
        private int createUserId;
        private String presentationContent;
        private long presentationDate;
        private int presentationId;
        private int presentationUserId;
        /**
         * Text name with no matching id field in this type.
         */
        private String receiveUserName;

        public int getContractId() {
            return contractId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getPresentationContent() {
            return presentationContent;
        }

        /**
         * Returns the stored long; it is 0 when the date was never set.
         */
        public long getPresentationDate() {
            return presentationDate;
        }

        public int getPresentationId() {
            return presentationId;
        }

        public int getPresentationUserId() {
            return presentationUserId;
        }

        public String getReceiveUserName() {
            return receiveUserName;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setPresentationContent(String presentationContent) {
            this.presentationContent = presentationContent;
        }

        public void setPresentationDate(long presentationDate) {
            this.presentationDate = presentationDate;
        }

        public void setPresentationId(int presentationId) {
            this.presentationId = presentationId;
        }

        public void setPresentationUserId(int presentationUserId) {
            this.presentationUserId = presentationUserId;
        }

        public void setReceiveUserName(String receiveUserName) {
            this.receiveUserName = receiveUserName;
        }
    }

    /**
     * Inner class grouping the contract record with its warning data and attached files, so one
     * getContract() on the model brings all three together.
     */
    public class ContractBeanX {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ContractBean contract;
        /**
         * Warning items for this contract; the list may be null, empty, or hold several items for
         * different warning types.
         */
        private List<ContractWarningDataListBean> contractWarningDataList;
        /**
         * Files attached to the contract, held as FileListBean rather than ProjectFileListBean
         * even though both have the same fields.
         */
        private List<FileListBean> fileList;

        /**
         * Returns the inner ContractBean, which holds the actual contract fields; null if never
         * set.
         */
        public ContractBean getContract() {
            return contract;
        }

        public List<ContractWarningDataListBean> getContractWarningDataList() {
            return contractWarningDataList;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        public void setContractWarningDataList(List<ContractWarningDataListBean> contractWarningDataList) {
            this.contractWarningDataList = contractWarningDataList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        /**
         * Core contract record. Several fields named after lists are typed as Object here; the
         * typed lists callers iterate over live on the top-level model instead.
         */
        public class ContractBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * A long date stored beside beginDateStr; the two are set on their own and never
             * synced, and endDate with endDateStr follow the same rule.
             */
            private long beginDate;
            private String beginDateStr;
            private int companyId;
            /**
             * Boxed Double, so it can be null; assigning getContractAmount() to a double unboxes
             * it and throws NullPointerException when no amount was set.
             */
            private Double contractAmount;
            /**
             * Object-typed and unrelated to the typed getContractChangeList() on the top-level
             * model; a cast to List here is unchecked.
             */
            private Object contractChangeList;
            private Object contractClaimList;
            private int contractClassifyId;
            private String contractClassifyName;
            private String contractCode;
            private Object contractContext;
            private Object contractFileList;
            private int contractId;
            private String contractName;
            private Object contractPresentationList;
            private Object contractRefFileList;
            private Object contractSettlementList;
            /**
             * contractStatus, contractType and paymentMethod are raw int codes with no range or
             * meaning enforced by this class.
             */
            private int contractStatus;
            private int contractType;
            private Object contractWarningTypeIds;
            private Object contractWarningTypeName;
            private long createTime;
            private int createUserId;
            private long endDate;
            private String endDateStr;
            private String firstParty;
            private int paymentMethod;
            /**
             * Single int project id beside an Object projectIds; the two are never reconciled
             * here.
             */
            private int projectId;
            private Object projectIds;
            private String projectName;
            /**
             * Sign date as text, kept apart from the long signDate; updating one does not update
             * the other.
             */
            private String retSignDate;
            private String secondParty;
            private long signDate;
            /**
             * Object-typed status; read it only after a type check.
             */
            private Object warningStatus;

            public long getBeginDate() {
                return beginDate;
            }

            public String getBeginDateStr() {
                return beginDateStr;
            }

            public int getCompanyId() {
                return companyId;
            }

            /**
             * Example: a record set with setContractAmount(null) returns null here, and double d =
             * getContractAmount() then fails, while Double d = getContractAmount() does not.
             */
            public Double getContractAmount() {
                return contractAmount;
            }

            /**
             * Returns whatever Object was stored, not the typed change list kept on the top-level
             * model.
             */
            public Object getContractChangeList() {
                return contractChangeList;
            }

            public Object getContractClaimList() {
                return contractClaimList;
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

            public Object getContractContext() {
                return contractContext;
            }

            public Object getContractFileList() {
                return contractFileList;
            }

            public int getContractId() {
                return contractId;
            }

            public String getContractName() {
                return contractName;
            }

            public Object getContractPresentationList() {
                return contractPresentationList;
            }

            public Object getContractRefFileList() {
                return contractRefFileList;
            }

            public Object getContractSettlementList() {
                return contractSettlementList;
            }

            /**
             * Raw status code; 0 is also what a record that never had this set returns.
             */
            public int getContractStatus() {
                return contractStatus;
            }

            public int getContractType() {
                return contractType;
            }

            public Object getContractWarningTypeIds() {
                return contractWarningTypeIds;
            }

            public Object getContractWarningTypeName() {
                return contractWarningTypeName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public long getEndDate() {
                return endDate;
            }

            public String getEndDateStr() {
                return endDateStr;
            }

            public String getFirstParty() {
                return firstParty;
            }

            public int getPaymentMethod() {
                return paymentMethod;
            }

            public int getProjectId() {
                return projectId;
            }

            public Object getProjectIds() {
                return projectIds;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getRetSignDate() {
                return retSignDate;
            }

            public String getSecondParty() {
                return secondParty;
            }

            /**
             * Returns the long sign date; the text form comes from getRetSignDate and may differ.
             */
            public long getSignDate() {
                return signDate;
            }

            public Object getWarningStatus() {
                return warningStatus;
            }

            public void setBeginDate(long beginDate) {
                this.beginDate = beginDate;
            }

            public void setBeginDateStr(String beginDateStr) {
                this.beginDateStr = beginDateStr;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            /**
             * Accepts null, unlike the primitive setters nearby, which always store a concrete
             * number.
             */
            public void setContractAmount(Double contractAmount) {
                this.contractAmount = contractAmount;
            }

            public void setContractChangeList(Object contractChangeList) {
                this.contractChangeList = contractChangeList;
            }

            public void setContractClaimList(Object contractClaimList) {
                this.contractClaimList = contractClaimList;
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

            public void setContractContext(Object contractContext) {
                this.contractContext = contractContext;
            }

            public void setContractFileList(Object contractFileList) {
                this.contractFileList = contractFileList;
            }

            public void setContractId(int contractId) {
                this.contractId = contractId;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public void setContractPresentationList(Object contractPresentationList) {
                this.contractPresentationList = contractPresentationList;
            }

            public void setContractRefFileList(Object contractRefFileList) {
                this.contractRefFileList = contractRefFileList;
            }

            public void setContractSettlementList(Object contractSettlementList) {
                this.contractSettlementList = contractSettlementList;
            }

            public void setContractStatus(int contractStatus) {
                this.contractStatus = contractStatus;
            }

            public void setContractType(int contractType) {
                this.contractType = contractType;
            }

            public void setContractWarningTypeIds(Object contractWarningTypeIds) {
                this.contractWarningTypeIds = contractWarningTypeIds;
            }

            public void setContractWarningTypeName(Object contractWarningTypeName) {
                this.contractWarningTypeName = contractWarningTypeName;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public void setEndDateStr(String endDateStr) {
                this.endDateStr = endDateStr;
            }

            public void setFirstParty(String firstParty) {
                this.firstParty = firstParty;
            }

            public void setPaymentMethod(int paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setProjectIds(Object projectIds) {
                this.projectIds = projectIds;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setRetSignDate(String retSignDate) {
                this.retSignDate = retSignDate;
            }

            public void setSecondParty(String secondParty) {
                this.secondParty = secondParty;
            }

            public void setSignDate(long signDate) {
                this.signDate = signDate;
            }

            public void setWarningStatus(Object warningStatus) {
                this.warningStatus = warningStatus;
            }
        }

        /**
         * Inner class holding one warning item: a type id and name, a text value, and a flag
         * showing whether the warning is raised.
         */
        public class ContractWarningDataListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int contractId;
            private int contractWarningDataId;
            private int contractWarningTypeId;
            private String contractWarningTypeName;
            /**
             * The warning value is text; any numeric reading is up to the caller.
             */
            private String contractWarningValue;
            private long createTime;
            /**
             * Defaults to false, so an item whose flag was never set looks like "not warning".
             */
            private boolean ifWarning;

            public int getContractId() {
                return contractId;
            }

            public int getContractWarningDataId() {
                return contractWarningDataId;
            }

            public int getContractWarningTypeId() {
                return contractWarningTypeId;
            }

            public String getContractWarningTypeName() {
                return contractWarningTypeName;
            }

            public String getContractWarningValue() {
                return contractWarningValue;
            }

            public long getCreateTime() {
                return createTime;
            }

            /**
             * is-prefixed boolean getter, matching isIfDefault on the file beans.
             */
            public boolean isIfWarning() {
                return ifWarning;
            }

            public void setContractId(int contractId) {
                this.contractId = contractId;
            }

            public void setContractWarningDataId(int contractWarningDataId) {
                this.contractWarningDataId = contractWarningDataId;
            }

            public void setContractWarningTypeId(int contractWarningTypeId) {
                this.contractWarningTypeId = contractWarningTypeId;
            }

            public void setContractWarningTypeName(String contractWarningTypeName) {
                this.contractWarningTypeName = contractWarningTypeName;
            }

            public void setContractWarningValue(String contractWarningValue) {
                this.contractWarningValue = contractWarningValue;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setIfWarning(boolean ifWarning) {
                this.ifWarning = ifWarning;
            }
        }

        /**
         * Same fields and accessors as ProjectFileListBean but a separate type, so a method
         * written for one cannot take the other without copying.
         */
        public class FileListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int createCompanyId;
            private Object createTime;
            private int createUserId;
            private String displayUrl;
            private int fileId;
            private String fileName;
            private String filePath;
            private Object fileSize;
            private Object fileSuffix;
            private Object fileType;
            private String fileUrl;
            private boolean ifDefault;
            private Object introduction;
            private int parentFileId;
            private int projectId;
            /**
             * Object-typed, like fileSize, fileSuffix and fileType, so readers must check its type
             * before use.
             */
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

            /**
             * Returns false when ifDefault was never set.
             */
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

            /**
             * Stores the flag as given; nothing here keeps the flag on only one file in the list.
             */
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
             * Stores any Object, including null, as passed.
             */
            public void setTableId(Object tableId) {
                this.tableId = tableId;
            }
        }
    }
}
