/*
 * Carries a single bid record as the data of a BaseResultModel result, with getters and setters
 * that store and return values unchanged. Unlike the list models beside it, data here is one
 * object rather than a list, and it is null until set.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class BidInfoResult extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BidInfo data;

    public BidInfo getData() {
        return data;
    }

    public void setData(BidInfo data) {
        this.data = data;
    }

    /**
     * BidInfo is declared Serializable, unlike the outer class in this file.
     */
    public static class BidInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String bidCode;
        /**
         * bidCompanyId is a long, while bidId and projectId are ints, so copying the company id
         * into an int field needs a range check.
         */
        private long bidCompanyId;
        private String bidCompanyName;
        /**
         * bidDate is stored as a raw long, with no conversion in this class.
         */
        private long bidDate;
        /**
         * bidFund is a double, so amounts carry binary floating-point rounding; for example, 0.1 +
         * 0.2 is not == 0.3, so compare with a tolerance.
         */
        private double bidFund;
        private int bidId;
        private int bidType;
        private int projectId;

        public String getBidCode() {
            return bidCode;
        }

        public long getBidCompanyId() {
            return bidCompanyId;
        }

        public String getBidCompanyName() {
            return bidCompanyName;
        }

        public long getBidDate() {
            return bidDate;
        }

        public double getBidFund() {
            return bidFund;
        }

        public int getBidId() {
            return bidId;
        }

        public int getBidType() {
            return bidType;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setBidCode(String bidCode) {
            this.bidCode = bidCode;
        }

        public void setBidCompanyId(long bidCompanyId) {
            this.bidCompanyId = bidCompanyId;
        }

        public void setBidCompanyName(String bidCompanyName) {
            this.bidCompanyName = bidCompanyName;
        }

        public void setBidDate(long bidDate) {
            this.bidDate = bidDate;
        }

        public void setBidFund(double bidFund) {
            this.bidFund = bidFund;
        }

        public void setBidId(int bidId) {
            this.bidId = bidId;
        }

        public void setBidType(int bidType) {
            this.bidType = bidType;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }
    }
}
