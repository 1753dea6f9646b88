/*
 * Response model wrapping one AmountBean of file counts: approved, not approved and total, plus a
 * last update time. The three counts are stored independently; nothing here checks that approved
 * plus not approved equals the total.
 */
package com.valsario.jianyitong.model;

public class ProjectFileAmount extends BaseResultModel {

    /**
     * Null until set, so a caller must check it before reading the counts.
     */
    private AmountBean data;

    public AmountBean getData() {
        return data;
    }

    public void setData(AmountBean data) {
        this.data = data;
    }

    public static class AmountBean {
        /**
         * These fields are package-private, not private, so classes in this package can read and
         * write them without the accessors.
         */
        int approveAmount;
        long lastUpdateTime;
        int notApproveAmount;
        int totalAmount;

        public int getApproveAmount() {
            return approveAmount;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getNotApproveAmount() {
            return notApproveAmount;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setApproveAmount(int approveAmount) {
            this.approveAmount = approveAmount;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setNotApproveAmount(int notApproveAmount) {
            this.notApproveAmount = notApproveAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

}
