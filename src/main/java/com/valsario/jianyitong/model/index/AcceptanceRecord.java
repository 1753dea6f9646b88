/*
 * Carries one page of material acceptance rows: the PageBean for the page and a list of
 * BatchRecordListBean, one per material. Both fields start as null and are only set by their
 * setters, so a freshly built object has no page and no list. Each row keeps identifiers and
 * status as ints and every other value as text, including quantity-like and price-like fields. No
 * parsing, rounding or range check happens in this type.
 */
package com.valsario.jianyitong.model.index;

import com.valsario.jianyitong.model.wisdomsite.PageBean;

import java.util.List;

public class AcceptanceRecord {
    private PageBean page;
    private List<BatchRecordListBean> batchRecordList;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is seen by
     * every later caller. It is null if never set.
     */
    public List<BatchRecordListBean> getBatchRecordList() {
        return batchRecordList;
    }

    public void setBatchRecordList(List<BatchRecordListBean> batchRecordList) {
        this.batchRecordList = batchRecordList;
    }

    /**
     * Static nested, so rows can be created without an enclosing AcceptanceRecord and moved
     * between lists freely.
     */
    public static class BatchRecordListBean {
        private int materialId;
        /**
         * A plain int with no allowed range enforced here; a row built without calling the setter
         * reads 0.
         */
        private int acceptanceStatus;
        private String materialUser;
        private String materialDate;
        private String materialComment;
        private String materialName;
        private String supplierName;
        private String materialModel;
        /**
         * Held as a String, so "12" and "12.0" stay distinct, and any arithmetic needs the caller
         * to parse it first.
         */
        private String materialNumber;
        private String materialSpecification;
        private String unitName;
        /**
         * Also kept as text, with no currency, scale or format applied.
         */
        private String materialUnitPrice;

        public int getMaterialId() {
            return materialId;
        }

        public void setMaterialId(int materialId) {
            this.materialId = materialId;
        }

        public int getAcceptanceStatus() {
            return acceptanceStatus;
        }

        public void setAcceptanceStatus(int acceptanceStatus) {
            this.acceptanceStatus = acceptanceStatus;
        }

        public String getMaterialUser() {
            return materialUser;
        }

        public void setMaterialUser(String materialUser) {
            this.materialUser = materialUser;
        }

        public String getMaterialDate() {
            return materialDate;
        }

        public void setMaterialDate(String materialDate) {
            this.materialDate = materialDate;
        }

        public String getMaterialComment() {
            return materialComment;
        }

        public void setMaterialComment(String materialComment) {
            this.materialComment = materialComment;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getMaterialModel() {
            return materialModel;
        }

        public void setMaterialModel(String materialModel) {
            this.materialModel = materialModel;
        }

        public String getMaterialNumber() {
            return materialNumber;
        }

        public void setMaterialNumber(String materialNumber) {
            this.materialNumber = materialNumber;
        }

        public String getMaterialSpecification() {
            return materialSpecification;
        }

        public void setMaterialSpecification(String materialSpecification) {
            this.materialSpecification = materialSpecification;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getMaterialUnitPrice() {
            return materialUnitPrice;
        }

        public void setMaterialUnitPrice(String materialUnitPrice) {
            this.materialUnitPrice = materialUnitPrice;
        }
    }
}
