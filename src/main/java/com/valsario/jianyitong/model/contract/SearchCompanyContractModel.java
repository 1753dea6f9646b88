/*
 * Holds one page of a company contract list query: a list of DataBean rows plus a BasePageBean
 * with the paging data. Both parts are only stored and returned through getters and setters, so
 * nothing here filters, sorts or counts rows, and the list size is never checked against anything
 * in page. Each DataBean is a flat record of one contract whose fields are independent, and
 * related pairs such as signDate and retSignDate are never computed from one another.
 */
package com.valsario.jianyitong.model.contract;

import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

/**
 * @Description:公司合同列表查询实体类
 */

public class SearchCompanyContractModel {
    /**
     * Row list as supplied; null until setData is called. The getter returns this same reference,
     * so changes made through it are visible here.
     */
    private List<DataBean> data;
    /**
     * Paging data stored as given and never read by this class.
     */
    private BasePageBean page;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Static nested, so a row can be created with new SearchCompanyContractModel.DataBean() alone.
     * Many fields, including the list-named ones, are declared Object, so no element type is known
     * here and any value fits; a direct cast to List throws ClassCastException if another type was
     * stored.
     */
    public static class DataBean {
        private Object beginDate;
        private Object beginDateStr;
        private int companyId;
        /**
         * Amount is a double, so a decimal sum such as 0.1 + 0.2 gives 0.30000000000000004 rather
         * than exactly 0.3; it is 0.0 when unset.
         */
        private double contractAmount;
        private Object contractChangeList;
        private Object contractClaimList;
        /**
         * The field and its accessors use the spelling contractClassIfyName with a capital I. Any
         * code that matches these names as text must use exactly this spelling, which differs from
         * contractClassifyName in the project list row.
         */
        private String contractClassIfyName;
        /**
         * Int id beside a String name; the class does not check that the two describe the same
         * classification.
         */
        private int contractClassifyId;
        private String contractCode;
        private Object contractContext;
        private Object contractFileList;
        private int contractId;
        private String contractName;
        private Object contractPresentationList;
        private Object contractRefFileList;
        private Object contractSettlementList;
        /**
         * contractStatus and contractType are ints with no range check that default to 0, so an
         * unset row reads as status 0 and type 0.
         */
        private int contractStatus;
        private int contractType;
        /**
         * Object ids beside the String contractWarningTypeName; the name is never derived from the
         * ids.
         */
        private Object contractWarningTypeIds;
        private String contractWarningTypeName;
        private Object createTime;
        private Object createUserId;
        private Object endDate;
        private Object endDateStr;
        private String firstParty;
        private Object paymentMethod;
        /**
         * A single int projectId and a separate Object projectIds; neither is kept consistent with
         * the other.
         */
        private int projectId;
        private Object projectIds;
        private Object projectName;
        /**
         * Signing date as text, while signDate holds it as a long; updating one leaves the other
         * unchanged.
         */
        private String retSignDate;
        private String secondParty;
        private long signDate;
        /**
         * Object, so it is null until set, and callers must not assume any particular runtime
         * type.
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

        public String getContractClassIfyName() {
            return contractClassIfyName;
        }

        public void setContractClassIfyName(String contractClassIfyName) {
            this.contractClassIfyName = contractClassIfyName;
        }

        public int getContractClassifyId() {
            return contractClassifyId;
        }

        public void setContractClassifyId(int contractClassifyId) {
            this.contractClassifyId = contractClassifyId;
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
         * Returns 0 when the date was never set, since long fields default to 0.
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
