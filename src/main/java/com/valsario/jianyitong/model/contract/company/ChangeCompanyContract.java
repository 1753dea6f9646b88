/*
 * Holds one page of contract-change records together with the paging data for that page, on top of
 * whatever result fields BaseResultModel supplies. The outer class carries the page and the list,
 * and each list element is a ContractChangeListBean with ids, change details, contract identity
 * and classification. No method computes anything. Getters and setters only read and write fields,
 * so a value is whatever was last stored, or the Java default when nothing was.
 */
package com.valsario.jianyitong.model.contract.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class ChangeCompanyContract extends BaseResultModel {

    /**
     * Static field of the Robust library's ChangeQuickRedirect type, shared by every instance; no
     * method in this class reads or writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Paging data for the list held in data; the class never checks that the two agree, for
     * example that the list size fits the page.
     */
    private BasePageBean page;
    /**
     * Null until set. getData hands back this same list reference, so a change made through it
     * alters this object's contents.
     */
    private List<ContractChangeListBean> data;

    public List<ContractChangeListBean> getData() {
        return data;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setData(List<ContractChangeListBean> data) {
        this.data = data;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * One change record. Int ids default to 0 when never set, and a caller cannot tell that apart
     * from a real 0; String fields default to null.
     */
    public static class ContractChangeListBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private int changeId;
        private int companyId;
        private int projectId;
        private int contractId;
        private String changeType;
        private String changeReason;
        private String changeTime;
        /**
         * startDate, endDate and changeDateStr are typed Object, so any value can be stored and a
         * caller must check the runtime type before casting; no method here converts them.
         */
        private Object startDate;
        private Object endDate;
        private Object changeDateStr;
        private String contractCode;
        private String contractName;
        private int contractClassifyId;
        private String contractClassifyName;
        /**
         * Untyped, unlike contractClassifyId and contractClassifyName; no method keeps these three
         * classification fields consistent with each other.
         */
        private Object contractClassify;

        public int getChangeId() {
            return changeId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getContractId() {
            return contractId;
        }

        public String getChangeType() {
            return changeType;
        }

        public String getChangeReason() {
            return changeReason;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public Object getStartDate() {
            return startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public Object getChangeDateStr() {
            return changeDateStr;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public int getContractClassifyId() {
            return contractClassifyId;
        }

        public String getContractClassifyName() {
            return contractClassifyName;
        }

        public void setChangeId(int changeId) {
            this.changeId = changeId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public void setChangeReason(String changeReason) {
            this.changeReason = changeReason;
        }

        public void setChangeTime(String changeTime) {
            this.changeTime = changeTime;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public void setChangeDateStr(Object changeDateStr) {
            this.changeDateStr = changeDateStr;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setContractClassifyId(int contractClassifyId) {
            this.contractClassifyId = contractClassifyId;
        }

        public void setContractClassifyName(String contractClassifyName) {
            this.contractClassifyName = contractClassifyName;
        }

        public Object getContractClassify() {
            return contractClassify;
        }

        public void setContractClassify(Object contractClassify) {
            this.contractClassify = contractClassify;
        }
    }
}
