/*
 * Holds one page of contract handover records with BasePageBean paging data. Unlike the sibling
 * holders it extends no base class, so it carries none of BaseResultModel's members and cannot be
 * passed where a BaseResultModel is expected. Each ContractPresentationListBean links a handover
 * id, date and content, the handing-over user and the receiving user's name to a contract and
 * project. All members are plain accessors that store and return values unchanged, with no
 * validation or derived values.
 */
package com.valsario.jianyitong.model.contract.project;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

public class HandoverProject {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setPage is called, and returned as the same reference.
     */
    private BasePageBean page;
    /**
     * Kept by reference, so edits made through the returned list show up here, and a null list
     * stays null.
     */
    private List<ContractPresentationListBean> contractPresentationList;

    public List<ContractPresentationListBean> getContractPresentationList() {
        return contractPresentationList;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setContractPresentationList(List<ContractPresentationListBean> contractPresentationList) {
        this.contractPresentationList = contractPresentationList;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * One handover record. Every field has a matching getter and setter with no logic between
     * them.
     */
    public static class ContractPresentationListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * beginDate, contract, contractClassifyId, createTime and endDate are all declared as
         * Object, so any value can be stored and callers must check runtime types before casting.
         */
        private Object beginDate;
        private Object contract;
        /**
         * Object-typed, unlike the int contractId next to it, so reading it as a number needs a
         * type check and a cast, and it may be null.
         */
        private Object contractClassifyId;
        private String contractClassifyName;
        private String contractCode;
        /**
         * Int ids default to 0 when unset, so 0 reads the same as a missing value.
         */
        private int contractId;
        private String contractName;
        private Object createTime;
        private int createUserId;
        private Object endDate;
        private String presentationContent;
        /**
         * A primitive long that defaults to 0. presentationDateStr is stored separately and never
         * computed from it.
         */
        private long presentationDate;
        private String presentationDateStr;
        private int presentationId;
        /**
         * The handing-over user is kept as an id next to presentationUserName, while the receiving
         * side has only receiveUserName and no id field.
         */
        private int presentationUserId;
        private String presentationUserName;
        private int projectId;
        private String projectName;
        /**
         * Null until set; nothing here fills it from an id.
         */
        private String receiveUserName;

        public Object getBeginDate() {
            return beginDate;
        }

        public Object getContract() {
            return contract;
        }

        public Object getContractClassifyId() {
            return contractClassifyId;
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

        public Object getEndDate() {
            return endDate;
        }

        public String getPresentationContent() {
            return presentationContent;
        }

        public long getPresentationDate() {
            return presentationDate;
        }

        public String getPresentationDateStr() {
            return presentationDateStr;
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

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getReceiveUserName() {
            return receiveUserName;
        }

        public void setBeginDate(Object beginDate) {
            this.beginDate = beginDate;
        }

        public void setContract(Object contract) {
            this.contract = contract;
        }

        public void setContractClassifyId(Object contractClassifyId) {
            this.contractClassifyId = contractClassifyId;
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

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public void setPresentationContent(String presentationContent) {
            this.presentationContent = presentationContent;
        }

        public void setPresentationDate(long presentationDate) {
            this.presentationDate = presentationDate;
        }

        public void setPresentationDateStr(String presentationDateStr) {
            this.presentationDateStr = presentationDateStr;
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

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setReceiveUserName(String receiveUserName) {
            this.receiveUserName = receiveUserName;
        }
    }
}
