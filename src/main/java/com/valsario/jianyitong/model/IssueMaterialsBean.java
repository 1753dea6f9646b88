/*
 * Models a paged list of batches waiting to leave the warehouse. It extends BaseResultModel with a
 * BasePageBean and the waitingExitWarehouseVOList entries. Each entry gives the applicant, two
 * status values, a creation time and a batch id, and carries a list of SignatotyModel signatories
 * with their position type and approval status. Both nested classes are non-static inner classes,
 * so each instance is tied to an enclosing IssueMaterialsBean.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class IssueMaterialsBean extends BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    private BasePageBean page;
    /**
     * Bound from the JSON key waitingExitWarehouseVOList by field name. It is null when the key is
     * missing and empty when the array is empty.
     */
    private List<IssueMaterialsVOListData> waitingExitWarehouseVOList;

    public BasePageBean getPage() {
        return page;
    }

    public List<IssueMaterialsVOListData> getWaitingExitWarehouseVOList() {
        return waitingExitWarehouseVOList;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public void setWaitingExitWarehouseVOList(List<IssueMaterialsVOListData> waitingExitWarehouseVOList) {
        this.waitingExitWarehouseVOList = waitingExitWarehouseVOList;
    }

    public class IssueMaterialsVOListData{

        /**
         * These int fields take JSON numbers. A JSON null leaves them at 0, so 0 cannot be told
         * apart from a missing value.
         */
        private int applicantId;
        private String applicantUserName;
        private int approverStatus;
        private int status;
        private String createTime;
        private int materialBatchId;//批次id
        /**
         * Signatories for this batch, kept in the order of the JSON array.
         */
        private List<SignatotyModel> signatoryVOList;

        public int getApplicantId() {
            return applicantId;
        }

        public String getApplicantUserName() {
            return applicantUserName;
        }

        public int getApproverStatus() {
            return approverStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getMaterialBatchId() {
            return materialBatchId;
        }

        public List<SignatotyModel> getSignatoryVOList() {
            return signatoryVOList;
        }

        public int getStatus() {
            return status;
        }

        public void setApplicantId(int applicantId) {
            this.applicantId = applicantId;
        }

        public void setApplicantUserName(String applicantUserName) {
            this.applicantUserName = applicantUserName;
        }

        public void setApproverStatus(int approverStatus) {
            this.approverStatus = approverStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMaterialBatchId(int materialBatchId) {
            this.materialBatchId = materialBatchId;
        }

        public void setSignatoryVOList(List<SignatotyModel> signatoryVOList) {
            this.signatoryVOList = signatoryVOList;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public class SignatotyModel{

        /**
         * Declared Object, so the JSON decides the runtime type: a number such as 7 arrives as
         * Double 7.0, a string as String, and null stays null.
         */
        private Object approverId;
        private String userName;
        private int positionType;
        /**
         * This is each signatory's own approval status, separate from the batch-level
         * approverStatus in IssueMaterialsVOListData.
         */
        private int approverStatus;

        public Object getApproverId() {
            return approverId;
        }

        public int getApproverStatus() {
            return approverStatus;
        }

        public int getPositionType() {
            return positionType;
        }

        public String getUserName() {
            return userName;
        }

        public void setApproverId(Object approverId) {
            this.approverId = approverId;
        }

        public void setApproverStatus(int approverStatus) {
            this.approverStatus = approverStatus;
        }

        public void setPositionType(int positionType) {
            this.positionType = positionType;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

}
