/*
 * Carries one page of contract-claim records with their paging data, extending BaseResultModel.
 * Each ContractClaimCustomListBean element stores claim ids, status, dates, reason and result,
 * plus contract and project names. Apart from getClaimStatusStr, which maps the numeric status to
 * a fixed label, every member is a plain field accessor.
 */
package com.valsario.jianyitong.model.contract.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class ClaimantListCompany extends BaseResultModel {

    /**
     * Static field of the Robust library's ChangeQuickRedirect type; no method in this class uses
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Paging data for data; nothing checks that the list and the page agree.
     */
    private BasePageBean page;
    private List<ContractClaimCustomListBean> data;

    public List<ContractClaimCustomListBean> getData() {
        return data;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setData(List<ContractClaimCustomListBean> data) {
        this.data = data;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * One claim. Status is held twice: claimStatus as a number and claimStatusName as stored text.
     * getClaimStatusStr derives its label from the number alone and ignores claimStatusName, so
     * the two can disagree.
     */
    public static class ContractClaimCustomListBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private int claimId;
        private int contractId;
        private int projectId;
        private int claimStatus;
        /**
         * A long number, while claimDateStr holds a separately stored text form; neither is
         * derived from the other, so setting one leaves the other unchanged.
         */
        private long claimDate;
        private String claimReason;
        private String claimResult;
        private int createUserId;
        /**
         * Typed Object, so a caller must check its runtime type before casting.
         */
        private Object createTime;
        private String claimStatusName;
        private String contractCode;
        private String contractName;
        private String claimDateStr;
        private String projectName;
        private String contractClassifyName;

        public int getClaimId() {
            return claimId;
        }

        public int getContractId() {
            return contractId;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getClaimStatus() {
            return claimStatus;
        }

        public long getClaimDate() {
            return claimDate;
        }

        public String getClaimReason() {
            return claimReason;
        }

        public String getClaimResult() {
            return claimResult;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getClaimStatusName() {
            return claimStatusName;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public String getClaimDateStr() {
            return claimDateStr;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getContractClassifyName() {
            return contractClassifyName;
        }

        public void setClaimId(int claimId) {
            this.claimId = claimId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setClaimStatus(int claimStatus) {
            this.claimStatus = claimStatus;
        }

        public void setClaimDate(long claimDate) {
            this.claimDate = claimDate;
        }

        public void setClaimReason(String claimReason) {
            this.claimReason = claimReason;
        }

        public void setClaimResult(String claimResult) {
            this.claimResult = claimResult;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setClaimStatusName(String claimStatusName) {
            this.claimStatusName = claimStatusName;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setClaimDateStr(String claimDateStr) {
            this.claimDateStr = claimDateStr;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setContractClassifyName(String contractClassifyName) {
            this.contractClassifyName = contractClassifyName;
        }

        /**
         * Chooses a fixed label by the value of claimStatus: 1, 2 and 3 each give their own label.
         * Any other value, including the default 0 of a status that was never set, gives an empty
         * string rather than null, so the result can be shown without a null check.
         */
        public String getClaimStatusStr() {
            switch (claimStatus) {
                case 1:
                    return "待处理";
                case 2:
                    return "处理中";
                case 3:
                    return "已完成";
                default:
                    return "";
            }
        }
    }


}
