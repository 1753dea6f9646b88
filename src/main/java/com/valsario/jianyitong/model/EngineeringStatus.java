/*
 * Models one page of application records. data is the list of DataBean rows, and page carries the
 * paging details as a BasePageBean. Each row identifies its project and payment by int ids. Its
 * dates, names, batch and amount stay as the strings supplied, with no parsing or validation.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class EngineeringStatus extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set; iterate only after a null check.
     */
    private List<DataBean> data;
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
     * One row of the list. Its int fields (projectId, processingStatus, projectType, paymentId)
     * read 0 when not supplied, so 0 cannot be told apart from a missing value.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Whatever text is supplied is kept as is, with no numeric conversion.
         */
        private String requestBatch;
        private int projectId;
        private int processingStatus;
        private int projectType;
        private int paymentId;
        /**
         * Kept as text, so sorting or comparing rows by date needs parsing it first.
         */
        private String dateOfApplicationTime;
        private String applicationProjectName;
        private String userName;
        /**
         * The amount is a String, so arithmetic requires converting it, and a non-numeric value
         * only fails at that point.
         */
        private String applicationAmount;

        public String getRequestBatch() {
            return requestBatch;
        }

        public void setRequestBatch(String requestBatch) {
            this.requestBatch = requestBatch;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getProcessingStatus() {
            return processingStatus;
        }

        public void setProcessingStatus(int processingStatus) {
            this.processingStatus = processingStatus;
        }

        public int getProjectType() {
            return projectType;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public int getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(int paymentId) {
            this.paymentId = paymentId;
        }

        public String getDateOfApplicationTime() {
            return dateOfApplicationTime;
        }

        public void setDateOfApplicationTime(String dateOfApplicationTime) {
            this.dateOfApplicationTime = dateOfApplicationTime;
        }

        public String getApplicationProjectName() {
            return applicationProjectName;
        }

        public void setApplicationProjectName(String applicationProjectName) {
            this.applicationProjectName = applicationProjectName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getApplicationAmount() {
            return applicationAmount;
        }

        public void setApplicationAmount(String applicationAmount) {
            this.applicationAmount = applicationAmount;
        }
    }
}
