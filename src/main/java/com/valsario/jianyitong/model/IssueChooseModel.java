/*
 * Holds one chosen material line for an outbound issue: supplier, unit price, site, warehouse and
 * material ids, and quantity. Every field is a String, so prices and counts stay as text. Callers
 * must parse them before any arithmetic and handle null or non-numeric values themselves.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Unlike the other models here it is not Serializable, so it cannot be placed in an Intent extra
 * as a Serializable.
 */
public class IssueChooseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String supplierName;

    private String unitPrice;

    private String constructionSite;

    private String warehouseId;

    private String materialDetailId;

    private String exitEntryNumber;//出库数量

    public String getConstructionSite() {
        return constructionSite;
    }

    public String getExitEntryNumber() {
        return exitEntryNumber;
    }

    public String getMaterialDetailId() {
        return materialDetailId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setConstructionSite(String constructionSite) {
        this.constructionSite = constructionSite;
    }

    public void setExitEntryNumber(String exitEntryNumber) {
        this.exitEntryNumber = exitEntryNumber;
    }

    public void setMaterialDetailId(String materialDetailId) {
        this.materialDetailId = materialDetailId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }
}
