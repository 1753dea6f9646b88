/*
 * Models a page of personnel payment records. The outer object holds a BasePageBean of paging data
 * and a list of DataBean rows directly, and each row is a plain holder that is set and read
 * through accessors. Amounts and dates arrive as text and stay that way, so any formatting or
 * parsing is left to the code that shows or compares them.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 *  人员打款
 */
public class PersonnelPaymentRecodes extends BaseResultModel {
    /**
     * Static class hook, shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private BasePageBean page;
    /**
     * Unlike the other list models, the rows sit directly in this list rather than inside a
     * wrapper object; the list is returned by reference and is null until set.
     */
    private List<DataBean> data;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * applicationAmount is a String, so a value such as "100.50" stays exactly as received,
         * and any arithmetic needs an explicit parse by the caller.
         */
        private String applicationAmount;
        private int batch;
        /**
         * Kept as text, with no parsing or format check in this class.
         */
        private String dateOfApplication;
        private int paymentId;
        private String picUrl;
        /**
         * A plain int code that defaults to 0; this class attaches no meaning to its values.
         */
        private int processingStatus;
        private String projectName;
        private String userName;

        public String getApplicationAmount() {
            return applicationAmount;
        }

        public void setApplicationAmount(String applicationAmount) {
            this.applicationAmount = applicationAmount;
        }

        public int getBatch() {
            return batch;
        }

        public void setBatch(int batch) {
            this.batch = batch;
        }

        public String getDateOfApplication() {
            return dateOfApplication;
        }

        public void setDateOfApplication(String dateOfApplication) {
            this.dateOfApplication = dateOfApplication;
        }

        public int getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(int paymentId) {
            this.paymentId = paymentId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getProcessingStatus() {
            return processingStatus;
        }

        public void setProcessingStatus(int processingStatus) {
            this.processingStatus = processingStatus;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
