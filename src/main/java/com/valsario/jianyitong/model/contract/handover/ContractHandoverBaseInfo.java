/*
 * Holds one contract record together with its warning entries and attached files, as a plain data
 * tree with no logic of its own. The top-level object carries a single ContractInfoBean. That bean
 * holds one ContractBean, a list of ContractWarningDataListBean and a list of FileListBean, so
 * callers reach any value by walking getContractInfo() and then the nested getters. Every member
 * is a bare getter or setter that stores or returns the reference as given, so nothing is
 * validated, copied or defaulted beyond Java's own zero, false and null defaults. Fields typed as
 * Object have no declared shape and must be type-checked before any cast.
 */
package com.valsario.jianyitong.model.contract.handover;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * 合同档案基础信息
 */
public class ContractHandoverBaseInfo extends BaseResultModel{
    /**
     * Static hook of the Robust hot-fix library imported above. This class never assigns it, so it
     * stays null unless set from outside. Each nested class declares its own copy, and these are
     * separate fields.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setContractInfo is called. Every walk into the nested beans must check it first,
     * since none of the getters guard against null.
     */
    private ContractInfoBean contractInfo;

    /**
     * Returns the stored reference itself, so edits made to the returned bean are seen through
     * this object too.
     */
    public ContractInfoBean getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(ContractInfoBean contractInfo) {
        this.contractInfo = contractInfo;
    }

    /**
     * Groups the three parts of one contract view. The two lists are independent of the contract:
     * nothing here checks that a warning's contractId matches contract.getContractId().
     */
    public static class ContractInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Single contract header; reads null if never set.
         */
        private ContractBean contract;
        /**
         * Reads null when never set, which differs from an empty list, so a loop over
         * getContractWarningDataList() needs a null check.
         */
        private List<ContractWarningDataListBean> contractWarningDataList;
        /**
         * This FileListBean is this class's own nested type, not the same-named one in
         * ContractHandoverDetail, so instances of one cannot be passed as the other without
         * copying field by field.
         */
        private List<FileListBean> fileList;

        public ContractBean getContract() {
            return contract;
        }

        /**
         * Hands back the live list, not a copy, so adding or removing items through it changes
         * this bean.
         */
        public List<ContractWarningDataListBean> getContractWarningDataList() {
            return contractWarningDataList;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        /**
         * Stores the list reference as given, so later changes the caller makes to that list show
         * through the getter.
         */
        public void setContractWarningDataList(List<ContractWarningDataListBean> contractWarningDataList) {
            this.contractWarningDataList = contractWarningDataList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        /**
         * Flat header of one contract. Primitive fields read 0 when absent, so a contractId or
         * projectId of 0 cannot be told apart from a missing value; String and Object fields read
         * null instead.
         */
        public static class ContractBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Kept separately from beginDateStr, and setting one never updates the other. A screen
             * showing the string can therefore disagree with the number if only one was filled;
             * the same holds for endDate and endDateStr.
             */
            private long beginDate;
            private String beginDateStr;
            private int companyId;
            /**
             * The amount is text, not a number, so any arithmetic on it must parse it first and
             * handle null or non-numeric content.
             */
            private String contractAmount;
            /**
             * The list-like fields from here on are typed Object, so they carry no declared
             * element type; code that needs their items must test the runtime type before casting.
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
             * Status and type are bare ints, and no constants or mapping for their values are
             * defined here.
             */
            private int contractStatus;
            private int contractType;
            /**
             * These two are Object here, while ContractWarningDataListBean carries similarly named
             * fields typed as int and String; values cannot move between them without a type
             * check.
             */
            private Object contractWarningTypeIds;
            private Object contractWarningTypeName;
            /**
             * createTime, endDate and signDate are longs that read 0 when unset, as beginDate
             * does.
             */
            private long createTime;
            private int createUserId;
            private long endDate;
            private String endDateStr;
            private String firstParty;
            private int paymentMethod;
            private int projectId;
            /**
             * Typed Object and kept beside the single int projectId; nothing here keeps the two
             * consistent.
             */
            private Object projectIds;
            private String projectName;
            /**
             * A String, while signDate is a long; like the begin and end pairs, the two are stored
             * independently.
             */
            private String retSignDate;
            private String secondParty;
            private long signDate;
            /**
             * Typed Object, unlike the primitive boolean ifWarning on each warning entry; no code
             * here derives one from the other.
             */
            private Object warningStatus;

            /**
             * The getters that follow are plain field reads with no checks; primitive ones return
             * 0 for fields never set.
             */
            public long getBeginDate() {
                return beginDate;
            }

            public String getBeginDateStr() {
                return beginDateStr;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getContractAmount() {
                return contractAmount;
            }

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

            public long getSignDate() {
                return signDate;
            }

            public Object getWarningStatus() {
                return warningStatus;
            }

            /**
             * Setters store values unchanged, so setBeginDate(0) leaves the same state as never
             * calling it.
             */
            public void setBeginDate(long beginDate) {
                this.beginDate = beginDate;
            }

            public void setBeginDateStr(String beginDateStr) {
                this.beginDateStr = beginDateStr;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setContractAmount(String contractAmount) {
                this.contractAmount = contractAmount;
            }

            /**
             * Object setters accept null or a value of any type; nothing restricts what is stored.
             */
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
         * One warning record, linked to a contract only by the contractId value it holds.
         */
        public static class ContractWarningDataListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int contractId;
            private int contractWarningDataId;
            private int contractWarningTypeId;
            private String contractWarningTypeName;
            /**
             * The warning value is text, so any numeric comparison on it needs parsing by the
             * caller, with null handled.
             */
            private String contractWarningValue;
            private long createTime;
            /**
             * A primitive boolean, so an absent value reads false and cannot be told apart from an
             * explicit false.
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
             * The accessor pair isIfWarning and setIfWarning maps, under JavaBeans naming, to a
             * property called ifWarning, which matches the field name.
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
         * One attached file. The ints fileId, parentFileId and projectId read 0 when unset, so a
         * parentFileId of 0 looks the same as none. createTime here is Object, unlike the long
         * createTime of ContractBean.
         */
        public static class FileListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int createCompanyId;
            private Object createTime;
            private int createUserId;
            /**
             * displayUrl, filePath and fileUrl are three separate strings. Nothing here derives
             * one from another, so callers pick the one they need and must handle null.
             */
            private String displayUrl;
            private int fileId;
            private String fileName;
            private String filePath;
            /**
             * fileSize, fileSuffix and fileType are Object, so size arithmetic or suffix checks
             * need a runtime type test first.
             */
            private Object fileSize;
            private Object fileSuffix;
            private Object fileType;
            private String fileUrl;
            /**
             * Reads false when unset and follows the same is-prefix accessor pattern as ifWarning.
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
             * The getter uses the is prefix, so bean-style property lookup sees it as ifDefault.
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

            /**
             * Accepts any object or null, with no conversion.
             */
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
             * Like every setter here, this one overwrites the previous value without any check.
             */
            public void setTableId(Object tableId) {
                this.tableId = tableId;
            }
        }
    }
}
