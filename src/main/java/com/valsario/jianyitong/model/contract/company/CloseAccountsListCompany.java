/*
 * Carries one page of contract-settlement records plus paging data, extending BaseResultModel.
 * Each ContractSettlementListBean element combines settlement fields with contract fields. The
 * settlement side has the date, applied money and amounts, invoice and payment figures, and
 * attached files. The contract side has the amount, schedule, totals, classification, type, code,
 * name and sign date. All members are plain accessors with no derivation, so related values such
 * as totals and per-settlement amounts are only as consistent as whatever stored them.
 */
package com.valsario.jianyitong.model.contract.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class CloseAccountsListCompany extends BaseResultModel {

    /**
     * Static field of the Robust library's ChangeQuickRedirect type; no method in this class uses
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Paging data for data; nothing checks that the list and the page agree.
     */
    private BasePageBean page;
    /**
     * Null until set. getData returns this same reference, so edits through it change this object.
     */
    private List<ContractSettlementListBean> data;

    public List<ContractSettlementListBean> getData() {
        return data;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setData(List<ContractSettlementListBean> data) {
        this.data = data;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * One settlement row. Int fields default to 0 when unset and cannot be told apart from a real
     * 0; String and Object fields default to null.
     */
    public static class ContractSettlementListBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private int settlementId;
        private int contractId;
        private int projectId;
        private int companyId;
        /**
         * settlementDate is an Object while signDate is a String; no method converts either one,
         * so parsing and formatting dates is left to the caller.
         */
        private Object settlementDate;
        /**
         * Money values use mixed types: applyMoney, contractAmount and totalSettleAmount are
         * Strings, while applyAmount, invoiceAmount, paymentAmount and totalOutstandingAmount are
         * Object. Any arithmetic needs parsing or a runtime type check first, and null must be
         * handled for every one of them.
         */
        private String applyMoney;
        private Object settlementContent;
        private Object applyAmount;
        /**
         * Untyped, so it can hold any value; no method interprets it, and a caller must check the
         * runtime type before treating it as a yes/no flag.
         */
        private Object ifInvoice;
        private Object invoiceAmount;
        private Object paymentAmount;
        /**
         * projectFileList and settlementFileList are Object rather than a typed list, so casting
         * either to a collection without an instanceof check can throw ClassCastException.
         */
        private Object projectFileList;
        private Object totalOutstandingAmount;
        private String contractAmount;
        /**
         * totalContractSchedule and contractSchedule are separate Strings with no link between
         * them; setting one never updates the other.
         */
        private String totalContractSchedule;
        private String totalSettleAmount;
        private int contractClassifyId;
        private String contractClassifyName;
        /**
         * A plain int with no mapping to a label here, unlike the status mapping in
         * ClaimantListCompany, and it defaults to 0 when unset.
         */
        private int contractType;
        private int createUserId;
        private Object createTime;
        private String contractCode;
        private String contractName;
        private String contractSchedule;
        private Object settlementFileList;
        private String signDate;

        public int getSettlementId() {
            return settlementId;
        }

        public int getContractId() {
            return contractId;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public Object getSettlementDate() {
            return settlementDate;
        }

        public String getApplyMoney() {
            return applyMoney;
        }

        public Object getSettlementContent() {
            return settlementContent;
        }

        public Object getApplyAmount() {
            return applyAmount;
        }

        public Object getIfInvoice() {
            return ifInvoice;
        }

        public Object getInvoiceAmount() {
            return invoiceAmount;
        }

        public Object getPaymentAmount() {
            return paymentAmount;
        }

        public Object getProjectFileList() {
            return projectFileList;
        }

        public Object getTotalOutstandingAmount() {
            return totalOutstandingAmount;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public String getTotalContractSchedule() {
            return totalContractSchedule;
        }

        public String getTotalSettleAmount() {
            return totalSettleAmount;
        }

        public int getContractClassifyId() {
            return contractClassifyId;
        }

        public String getContractClassifyName() {
            return contractClassifyName;
        }

        public int getContractType() {
            return contractType;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public String getContractSchedule() {
            return contractSchedule;
        }

        public void setSettlementId(int settlementId) {
            this.settlementId = settlementId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setSettlementDate(Object settlementDate) {
            this.settlementDate = settlementDate;
        }

        public void setApplyMoney(String applyMoney) {
            this.applyMoney = applyMoney;
        }

        public void setSettlementContent(Object settlementContent) {
            this.settlementContent = settlementContent;
        }

        public void setApplyAmount(Object applyAmount) {
            this.applyAmount = applyAmount;
        }

        public void setIfInvoice(Object ifInvoice) {
            this.ifInvoice = ifInvoice;
        }

        public void setInvoiceAmount(Object invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public void setPaymentAmount(Object paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setProjectFileList(Object projectFileList) {
            this.projectFileList = projectFileList;
        }

        public void setTotalOutstandingAmount(Object totalOutstandingAmount) {
            this.totalOutstandingAmount = totalOutstandingAmount;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public void setTotalContractSchedule(String totalContractSchedule) {
            this.totalContractSchedule = totalContractSchedule;
        }

        public void setTotalSettleAmount(String totalSettleAmount) {
            this.totalSettleAmount = totalSettleAmount;
        }

        public void setContractClassifyId(int contractClassifyId) {
            this.contractClassifyId = contractClassifyId;
        }

        public void setContractClassifyName(String contractClassifyName) {
            this.contractClassifyName = contractClassifyName;
        }

        public void setContractType(int contractType) {
            this.contractType = contractType;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setContractSchedule(String contractSchedule) {
            this.contractSchedule = contractSchedule;
        }

        public Object getSettlementFileList() {
            return settlementFileList;
        }

        public void setSettlementFileList(Object settlementFileList) {
            this.settlementFileList = settlementFileList;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }
    }


}
