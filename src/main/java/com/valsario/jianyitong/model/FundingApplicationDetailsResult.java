/*
 * Represents a response about funding applications: a DataBean holding a list of payment entries,
 * plus paging data in a BasePageBean. Each ProjectPaymentListBean combines an application side
 * (requested total and its people, material, machine and other parts), an approval side (approver,
 * date and status) and a payment side (paid amounts, time, payer and comment). Every class here
 * only stores values; no field is derived from another. The nested classes are Serializable, so a
 * result can be passed between screens as one object.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class FundingApplicationDetailsResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set. Callers reach the list through getData().getProjectPaymentList(), so both
     * links need a null check.
     */
    private DataBean data;
    private BasePageBean page;

    public DataBean getData() {
        return data;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stored by reference; the setter does not copy, so later changes to the caller's list
         * show up here.
         */
        private List<ProjectPaymentListBean> projectPaymentList;

        public List<ProjectPaymentListBean> getProjectPaymentList() {
            return projectPaymentList;
        }

        public void setProjectPaymentList(List<ProjectPaymentListBean> projectPaymentList) {
            this.projectPaymentList = projectPaymentList;
        }

        public static class ProjectPaymentListBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * The requested total is a double, while the four requested parts below are Strings.
             * Adding them up needs parsing first, and the total is never computed from them here.
             */
            private double applyFundAmount;
            private String applyFundMachine;
            private String applyFundMaterial;
            private String applyFundOther;
            private String applyFundPeople;
            /**
             * approveDate is a long, while payTime further down is a String, so the two dates need
             * different handling when displayed or compared.
             */
            private long approveDate;
            /**
             * approveId, approveStatus and approveUserId are plain ints, so a missing value reads
             * as 0 rather than null.
             */
            private int approveId;
            private int approveStatus;
            private int approveUserId;
            private String approveUserImgUrl;
            private String approveUserName;
            private String approveUserJobName;
            /**
             * batch is an int, so an entry with no batch reports 0.
             */
            private int batch;
            private long createTime;
            private String createUserName;
            private String payComment;
            /**
             * Every paid figure, including the total, is a String, unlike applyFundAmount.
             */
            private String payFundAmount;
            private String payFundMachine;
            private String payFundMaterial;
            private String payFundOther;
            private String payFundPeople;
            private String payTime;
            /**
             * payUserId is a String while approveUserId is an int, so the user ids of the two
             * sides are not the same type.
             */
            private String payUserId;
            private int paymentId;
            private int paymentStatus;
            /**
             * projectId is a String here, while FundingPersonDetailsBean keeps its projectId as a
             * long.
             */
            private String projectId;

            /**
             * Returns the raw double with no rounding.
             */
            public double getApplyFundAmount() {
                return applyFundAmount;
            }

            public String getApplyFundMachine() {
                return applyFundMachine;
            }

            public String getApplyFundMaterial() {
                return applyFundMaterial;
            }

            public String getApplyFundOther() {
                return applyFundOther;
            }

            public String getApplyFundPeople() {
                return applyFundPeople;
            }

            public long getApproveDate() {
                return approveDate;
            }

            public int getApproveId() {
                return approveId;
            }

            public int getApproveStatus() {
                return approveStatus;
            }

            public int getApproveUserId() {
                return approveUserId;
            }

            public String getApproveUserImgUrl() {
                return approveUserImgUrl;
            }

            public String getApproveUserName() {
                return approveUserName;
            }

            public int getBatch() {
                return batch;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public String getPayComment() {
                return payComment;
            }

            /**
             * Returns the stored String as is, possibly null, with no numeric check.
             */
            public String getPayFundAmount() {
                return payFundAmount;
            }

            public String getPayFundMachine() {
                return payFundMachine;
            }

            public String getPayFundMaterial() {
                return payFundMaterial;
            }

            public String getPayFundOther() {
                return payFundOther;
            }

            public String getPayFundPeople() {
                return payFundPeople;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getPayUserId() {
                return payUserId;
            }

            public int getPaymentId() {
                return paymentId;
            }

            public int getPaymentStatus() {
                return paymentStatus;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setApplyFundAmount(double applyFundAmount) {
                this.applyFundAmount = applyFundAmount;
            }

            public void setApplyFundMachine(String applyFundMachine) {
                this.applyFundMachine = applyFundMachine;
            }

            public void setApplyFundMaterial(String applyFundMaterial) {
                this.applyFundMaterial = applyFundMaterial;
            }

            public void setApplyFundOther(String applyFundOther) {
                this.applyFundOther = applyFundOther;
            }

            public void setApplyFundPeople(String applyFundPeople) {
                this.applyFundPeople = applyFundPeople;
            }

            public void setApproveDate(long approveDate) {
                this.approveDate = approveDate;
            }

            public void setApproveId(int approveId) {
                this.approveId = approveId;
            }

            public void setApproveStatus(int approveStatus) {
                this.approveStatus = approveStatus;
            }

            public void setApproveUserId(int approveUserId) {
                this.approveUserId = approveUserId;
            }

            public void setApproveUserImgUrl(String approveUserImgUrl) {
                this.approveUserImgUrl = approveUserImgUrl;
            }

            public void setApproveUserName(String approveUserName) {
                this.approveUserName = approveUserName;
            }

            public String getApproveUserJobName() {
                return approveUserJobName;
            }

            public void setApproveUserJobName(String approveUserJobName) {
                this.approveUserJobName = approveUserJobName;
            }

            public void setBatch(int batch) {
                this.batch = batch;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public void setPayComment(String payComment) {
                this.payComment = payComment;
            }

            /**
             * Accepts any String; nothing checks that it is a number or relates it to
             * applyFundAmount.
             */
            public void setPayFundAmount(String payFundAmount) {
                this.payFundAmount = payFundAmount;
            }

            public void setPayFundMachine(String payFundMachine) {
                this.payFundMachine = payFundMachine;
            }

            public void setPayFundMaterial(String payFundMaterial) {
                this.payFundMaterial = payFundMaterial;
            }

            public void setPayFundOther(String payFundOther) {
                this.payFundOther = payFundOther;
            }

            public void setPayFundPeople(String payFundPeople) {
                this.payFundPeople = payFundPeople;
            }

            /**
             * Stores the text as given; it is never parsed into a timestamp like approveDate.
             */
            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setPayUserId(String payUserId) {
                this.payUserId = payUserId;
            }

            public void setPaymentId(int paymentId) {
                this.paymentId = paymentId;
            }

            public void setPaymentStatus(int paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            /**
             * Like every setter here, this stores the value without validation.
             */
            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }
        }
    }
}
