/*
 * Holds one page of contract claim records with BasePageBean paging data, extending
 * BaseResultModel. Each ContractClaimCustomListBean ties a claim's id, date, reason, result and
 * status to a contract and project. All members are plain accessors except getClaimStatusStr. That
 * method derives a display label from the numeric claimStatus rather than from the stored
 * claimStatusName, so the two can disagree if they are set inconsistently.
 */
package com.valsario.jianyitong.model.contract.project;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class ClaimantListProject extends BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setPage is called, and stored and returned by reference.
     */
    private BasePageBean page;
    /**
     * The list is kept by reference, so later changes made through the returned list are visible
     * here.
     */
    private List<ContractClaimCustomListBean> contractClaimCustomList;

    public List<ContractClaimCustomListBean> getContractClaimCustomList() {
        return contractClaimCustomList;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setContractClaimCustomList(List<ContractClaimCustomListBean> contractClaimCustomList) {
        this.contractClaimCustomList = contractClaimCustomList;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public static class ContractClaimCustomListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A primitive long that defaults to 0 when unset. claimDateStr is stored separately and
         * never computed from it, so the two match only if whoever sets them keeps them in step.
         */
        private long claimDate;
        private String claimDateStr;
        /**
         * Defaults to 0 when unset, like the other int ids here.
         */
        private int claimId;
        private String claimReason;
        private String claimResult;
        /**
         * Drives getClaimStatusStr. It defaults to 0, which falls outside the handled cases.
         */
        private int claimStatus;
        private String claimStatusName;
        private String contractClassifyName;
        private String contractCode;
        private int contractId;
        private String contractName;
        /**
         * Object-typed, so callers must check the runtime type before casting.
         */
        private Object createTime;
        private int createUserId;
        private int projectId;
        private String projectName;

        public long getClaimDate() {
            return claimDate;
        }

        public String getClaimDateStr() {
            return claimDateStr;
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

        public int getClaimStatus() {
            return claimStatus;
        }

        public String getClaimStatusName() {
            return claimStatusName;
        }

        /**
         * Maps claimStatus to a fixed Chinese label: 1 gives 待处理 (pending), 2 gives 处理中 (in
         * progress) and 3 gives 已完成 (completed). Any other value, including the default 0, skips
         * every case and returns the empty string, never null. For example, claimStatus 2 returns
         * 处理中 whatever claimStatusName holds, because that field is not consulted.
         */
        public String getClaimStatusStr() {
            switch (claimStatus){
                case 1:
                    return "待处理";
                case 2:
                    return "处理中";
                case 3:
                    return "已完成";
            }
            return "";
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

        public Object getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setClaimDate(long claimDate) {
            this.claimDate = claimDate;
        }

        public void setClaimDateStr(String claimDateStr) {
            this.claimDateStr = claimDateStr;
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

        public void setClaimStatusName(String claimStatusName) {
            this.claimStatusName = claimStatusName;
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

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
