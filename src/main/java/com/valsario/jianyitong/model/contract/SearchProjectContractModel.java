/*
 * Holds one page of a project contract list query: a BasePageBean with the paging data and a list
 * of ContractListBean rows. Like the company list model, it only stores and returns values, but
 * the rows sit under contractList instead of data. ContractListBean has the same fields as the
 * company DataBean, except that the classification name is spelled contractClassifyName and typed
 * Object instead of String. The two row types are therefore not interchangeable, and code that
 * reads both must handle each one separately.
 */
package com.valsario.jianyitong.model.contract;

import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

/**
 * @Description:项目合同列表查询实体类
 */

public class SearchProjectContractModel {
    /**
     * Paging data stored as given. No method here reads or updates it, so it matches contractList
     * only if the caller keeps it so.
     */
    private BasePageBean page;
    /**
     * Null until setContractList is called. The getter hands back this same list, so edits through
     * it change this model.
     */
    private List<ContractListBean> contractList;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<ContractListBean> getContractList() {
        return contractList;
    }

    public void setContractList(List<ContractListBean> contractList) {
        this.contractList = contractList;
    }

    /**
     * Static nested, so rows are created without an outer instance. It shares no supertype with
     * SearchCompanyContractModel.DataBean, so a method written for one row type cannot accept the
     * other even though their fields nearly match.
     */
    public static class ContractListBean {
        private Object beginDate;
        private Object beginDateStr;
        private int companyId;
        /**
         * Double amount that is 0.0 when unset; adding up many rows carries binary rounding, for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double contractAmount;
        private Object contractChangeList;
        private Object contractClaimList;
        private int contractClassifyId;
        /**
         * Typed Object here, unlike the String field of the company row, so reading it as text
         * needs a null check and a type check first.
         */
        private Object contractClassifyName;
        private String contractCode;
        private Object contractContext;
        private Object contractFileList;
        private int contractId;
        private String contractName;
        private Object contractPresentationList;
        private Object contractRefFileList;
        private Object contractSettlementList;
        /**
         * Defaults to 0 and has no range check, so a row that was never filled reads as status 0.
         */
        private int contractStatus;
        private int contractType;
        private Object contractWarningTypeIds;
        private String contractWarningTypeName;
        private Object createTime;
        /**
         * Object here, whereas the claim and file beans type createUserId as int, so a value read
         * here cannot be assigned to those fields without a check and a conversion.
         */
        private Object createUserId;
        private Object endDate;
        private Object endDateStr;
        private String firstParty;
        private Object paymentMethod;
        /**
         * projectId and projectIds are stored separately and never synchronized by this class.
         */
        private int projectId;
        private Object projectIds;
        private Object projectName;
        private String retSignDate;
        private String secondParty;
        /**
         * Long value independent of the text in retSignDate; each setter touches only its own
         * field.
         */
        private long signDate;
        /**
         * Object that is null until set. The String contractWarningTypeName is separate, and no
         * code ties this status to that name.
         */
        private Object warningStatus;

        public Object getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(Object beginDate) {
            this.beginDate = beginDate;
        }

        public Object getBeginDateStr() {
            return beginDateStr;
        }

        public void setBeginDateStr(Object beginDateStr) {
            this.beginDateStr = beginDateStr;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public double getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(double contractAmount) {
            this.contractAmount = contractAmount;
        }

        public Object getContractChangeList() {
            return contractChangeList;
        }

        public void setContractChangeList(Object contractChangeList) {
            this.contractChangeList = contractChangeList;
        }

        public Object getContractClaimList() {
            return contractClaimList;
        }

        public void setContractClaimList(Object contractClaimList) {
            this.contractClaimList = contractClaimList;
        }

        public int getContractClassifyId() {
            return contractClassifyId;
        }

        public void setContractClassifyId(int contractClassifyId) {
            this.contractClassifyId = contractClassifyId;
        }

        public Object getContractClassifyName() {
            return contractClassifyName;
        }

        public void setContractClassifyName(Object contractClassifyName) {
            this.contractClassifyName = contractClassifyName;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public Object getContractContext() {
            return contractContext;
        }

        public void setContractContext(Object contractContext) {
            this.contractContext = contractContext;
        }

        public Object getContractFileList() {
            return contractFileList;
        }

        public void setContractFileList(Object contractFileList) {
            this.contractFileList = contractFileList;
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

        public Object getContractPresentationList() {
            return contractPresentationList;
        }

        public void setContractPresentationList(Object contractPresentationList) {
            this.contractPresentationList = contractPresentationList;
        }

        public Object getContractRefFileList() {
            return contractRefFileList;
        }

        public void setContractRefFileList(Object contractRefFileList) {
            this.contractRefFileList = contractRefFileList;
        }

        public Object getContractSettlementList() {
            return contractSettlementList;
        }

        public void setContractSettlementList(Object contractSettlementList) {
            this.contractSettlementList = contractSettlementList;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public int getContractType() {
            return contractType;
        }

        public void setContractType(int contractType) {
            this.contractType = contractType;
        }

        public Object getContractWarningTypeIds() {
            return contractWarningTypeIds;
        }

        public void setContractWarningTypeIds(Object contractWarningTypeIds) {
            this.contractWarningTypeIds = contractWarningTypeIds;
        }

        public String getContractWarningTypeName() {
            return contractWarningTypeName;
        }

        public void setContractWarningTypeName(String contractWarningTypeName) {
            this.contractWarningTypeName = contractWarningTypeName;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(Object createUserId) {
            this.createUserId = createUserId;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getEndDateStr() {
            return endDateStr;
        }

        public void setEndDateStr(Object endDateStr) {
            this.endDateStr = endDateStr;
        }

        public String getFirstParty() {
            return firstParty;
        }

        public void setFirstParty(String firstParty) {
            this.firstParty = firstParty;
        }

        public Object getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(Object paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public Object getProjectIds() {
            return projectIds;
        }

        public void setProjectIds(Object projectIds) {
            this.projectIds = projectIds;
        }

        public Object getProjectName() {
            return projectName;
        }

        public void setProjectName(Object projectName) {
            this.projectName = projectName;
        }

        public String getRetSignDate() {
            return retSignDate;
        }

        public void setRetSignDate(String retSignDate) {
            this.retSignDate = retSignDate;
        }

        public String getSecondParty() {
            return secondParty;
        }

        public void setSecondParty(String secondParty) {
            this.secondParty = secondParty;
        }

        /**
         * Returns 0 for an unset date, since long fields default to 0, so 0 cannot be told apart
         * from a missing value.
         */
        public long getSignDate() {
            return signDate;
        }

        public void setSignDate(long signDate) {
            this.signDate = signDate;
        }

        public Object getWarningStatus() {
            return warningStatus;
        }

        public void setWarningStatus(Object warningStatus) {
            this.warningStatus = warningStatus;
        }
    }
}
