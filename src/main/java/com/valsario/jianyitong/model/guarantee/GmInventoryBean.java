/*
 * Wraps a list of inventory records under the key data, on top of the fields inherited from
 * BaseResultModel. Each DataBean is a plain record mirroring the sample keys above, with getters
 * and setters and no logic.
 */
package com.valsario.jianyitong.model.guarantee;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class GmInventoryBean extends BaseResultModel{

    /**
     * companyId : 0
     * inventoryId : 0
     * fundAmount : 0
     * inventoryName : string
     * inventoryStatus : 0
     * sortIndex : {}
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself, so it is null when no data was set, and any change made
     * through it changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int companyId;
        private int inventoryId;
        /**
         * A double, so fractional amounts keep their decimals, subject to binary rounding, unlike
         * the int ids beside it.
         */
        private double fundAmount;
        private String inventoryName;
        private int inventoryStatus;
        /**
         * Typed Object because the sample shows an empty object, so callers must check its runtime
         * type before casting it.
         */
        private Object sortIndex;

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getInventoryId() {
            return inventoryId;
        }

        public void setInventoryId(int inventoryId) {
            this.inventoryId = inventoryId;
        }

        public double getFundAmount() {
            return fundAmount;
        }

        public void setFundAmount(double fundAmount) {
            this.fundAmount = fundAmount;
        }

        public String getInventoryName() {
            return inventoryName;
        }

        public void setInventoryName(String inventoryName) {
            this.inventoryName = inventoryName;
        }

        public int getInventoryStatus() {
            return inventoryStatus;
        }

        public void setInventoryStatus(int inventoryStatus) {
            this.inventoryStatus = inventoryStatus;
        }

        public Object getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(Object sortIndex) {
            this.sortIndex = sortIndex;
        }
    }
}
