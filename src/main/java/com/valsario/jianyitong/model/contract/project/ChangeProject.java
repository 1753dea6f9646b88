/*
 * Holds one page of contract change records with BasePageBean paging data, extending
 * BaseResultModel. The nested ContractChangeListBean describes a single change and ties a change
 * id, type, reason and time to its contract and project by id, code and name. Both levels are
 * plain holders: every getter returns the stored value as is and every setter overwrites it. No
 * method checks or converts anything, so fields read null or 0 until they are set.
 */
package com.valsario.jianyitong.model.contract.project;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class ChangeProject extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts null and nothing here creates it, so callers must null-check it before reading paging
     * data.
     */
    private BasePageBean page;
    /**
     * Stored and returned by reference, not copied. A caller that edits the list returned by
     * getContractChangeList edits this object's list too, and a null list stays null.
     */
    private List<ContractChangeListBean> contractChangeList;

    public List<ContractChangeListBean> getContractChangeList() {
        return contractChangeList;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setContractChangeList(List<ContractChangeListBean> contractChangeList) {
        this.contractChangeList = contractChangeList;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * One change record. Each field maps one-to-one onto a getter and setter, and no value is
     * derived from another.
     */
    public static class ContractChangeListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Declared as Object, unlike the String changeDateStr beside it, so any value type may be
         * stored and a caller must test the runtime type before casting.
         */
        private Object changeDate;
        private String changeDateStr;
        /**
         * Primitive ints default to 0, so a change id, contract id or project id that was never
         * set reads as 0 and cannot be told apart from a real 0.
         */
        private int changeId;
        private String changeReason;
        private String changeTime;
        /**
         * Held as a raw int; nothing in this class maps the number to a meaning.
         */
        private int changeType;
        private String contractClassifyName;
        private String contractCode;
        private int contractId;
        private String contractName;
        /**
         * Object-typed like changeDate, so its runtime type is whatever was stored.
         */
        private Object createTime;
        private int createUserId;
        private int projectId;
        private String projectName;

        public Object getChangeDate() {
            return changeDate;
        }

        public String getChangeDateStr() {
            return changeDateStr;
        }

        public int getChangeId() {
            return changeId;
        }

        public String getChangeReason() {
            return changeReason;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public int getChangeType() {
            return changeType;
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

        public void setChangeDate(Object changeDate) {
            this.changeDate = changeDate;
        }

        public void setChangeDateStr(String changeDateStr) {
            this.changeDateStr = changeDateStr;
        }

        public void setChangeId(int changeId) {
            this.changeId = changeId;
        }

        public void setChangeReason(String changeReason) {
            this.changeReason = changeReason;
        }

        public void setChangeTime(String changeTime) {
            this.changeTime = changeTime;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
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
