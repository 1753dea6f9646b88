/*
 * List reply for commercial offers. Besides the inherited code and error message, it carries a
 * page object and a list of DataBean rows, one per offer. Values have getters only, and a list
 * that is never set stays null, not empty.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class CommercialOfferListModel extends BaseResultModel {

    private BasePageBean page;
    private List<DataBean> data;

    public BasePageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One offer of the list as the list reply gives it: status and creator as numbers, the
     * creation time in milliseconds, and the name of the user who made it.
     */
    public static class DataBean {
        private int businessOfferId;
        private String businessOfferNumber;
        private String projectName;
        private String customerName;
        private String customerAddress;
        private String contactName;
        private String contactMobile;
        /**
         * The tax-inclusive price comes as a String, so it is shown as given and has to be parsed
         * before any sum.
         */
        private String includingTaxPrice;
        private long createTime;
        /**
         * createUserId and createUserName arrive side by side, so the creator's name can be shown
         * without a separate user lookup.
         */
        private int createUserId;
        private String createUserName;
        /**
         * Status is an int and reads 0 when never set; no code here turns it into text.
         */
        private int businessOfferStatus;

        public int getBusinessOfferId() {
            return businessOfferId;
        }

        public String getBusinessOfferNumber() {
            return businessOfferNumber;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getIncludingTaxPrice() {
            return includingTaxPrice;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public int getBusinessOfferStatus() {
            return businessOfferStatus;
        }
    }
}
