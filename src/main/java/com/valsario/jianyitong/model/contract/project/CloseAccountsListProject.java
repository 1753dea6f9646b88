/*
 * Holds one page of contract settlement records with BasePageBean paging data, extending
 * BaseResultModel. Each ContractSettlementListBean carries a contract's identity, its project, its
 * sign date and its money and progress figures. Those figures are kept as String or Object rather
 * than numbers, and nothing here parses or checks them, so any arithmetic or formatting falls to
 * the caller.
 */
package com.valsario.jianyitong.model.contract.project;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class CloseAccountsListProject extends BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set, and returned as the same reference.
     */
    private BasePageBean page;
    /**
     * Stored and returned by reference without copying.
     */
    private List<ContractSettlementListBean> contractSettlementList;

    public List<ContractSettlementListBean> getContractSettlementList() {
        return contractSettlementList;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setContractSettlementList(List<ContractSettlementListBean> contractSettlementList) {
        this.contractSettlementList = contractSettlementList;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public static class ContractSettlementListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Declared as Object while the other money fields are String, so its runtime type depends
         * on what was stored and must be checked before use.
         */
        private Object applyMoney;
        /**
         * Amounts are text, so summing or comparing them needs parsing first. A null or
         * non-numeric string is passed through unchanged.
         */
        private String contractAmount;
        private String contractClassifyName;
        private String contractCode;
        /**
         * Ints default to 0 when never set.
         */
        private int contractId;
        private String contractName;
        private int projectId;
        private String projectName;
        /**
         * The raw date is a String here and signDateStr is an Object, and neither is derived from
         * the other, so callers must check which one holds a usable value.
         */
        private String signDate;
        private Object signDateStr;
        /**
         * Held as text with no range check, so any value, empty or not, is returned exactly as
         * stored.
         */
        private String totalContractSchedule;
        private String totalSettleAmount;

        public Object getApplyMoney() {
            return applyMoney;
        }

        public String getContractAmount() {
            return contractAmount;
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

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSignDate() {
            return signDate;
        }

        public Object getSignDateStr() {
            return signDateStr;
        }

        public String getTotalContractSchedule() {
            return totalContractSchedule;
        }

        public String getTotalSettleAmount() {
            return totalSettleAmount;
        }

        public void setApplyMoney(Object applyMoney) {
            this.applyMoney = applyMoney;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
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

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public void setSignDateStr(Object signDateStr) {
            this.signDateStr = signDateStr;
        }

        public void setTotalContractSchedule(String totalContractSchedule) {
            this.totalContractSchedule = totalContractSchedule;
        }

        public void setTotalSettleAmount(String totalSettleAmount) {
            this.totalSettleAmount = totalSettleAmount;
        }
    }
}
