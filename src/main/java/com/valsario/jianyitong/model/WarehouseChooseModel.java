/*
 * Holds the choices for one material entry in a warehouse move: batch comment, quantity, material
 * id and number, supplier, unit price and warehouse id, all kept as Strings. A static nested
 * class, WarehouseChooserootModel, pairs an approver id with a position type. Unlike the other
 * warehouse beans, the outer class does not implement Serializable.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class WarehouseChooseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String exitEntryComment;   //出入场批次
    /**
     * The field name is capitalised while its accessors are getExitEntryNumber and
     * setExitEntryNumber, so anything that maps by field name sees ExitEntryNumber rather than
     * exitEntryNumber.
     */
    private String ExitEntryNumber; //进退场数量
    private String materialId;  //材料id
    private String materialNumber;
    private String supplierName;
    private String materialUnitPrice; //  材料单价
    private String warehouseId;  //仓库ID

    public String getExitEntryComment() {
        return exitEntryComment;
    }

    public String getExitEntryNumber() {
        return ExitEntryNumber;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getMaterialUnitPrice() {
        return materialUnitPrice;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setExitEntryComment(String exitEntryComment) {
        this.exitEntryComment = exitEntryComment;
    }

    public void setExitEntryNumber(String exitEntryNumber) {
        ExitEntryNumber = exitEntryNumber;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public void setMaterialUnitPrice(String materialUnitPrice) {
        this.materialUnitPrice = materialUnitPrice;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * A static nested class, so it needs no WarehouseChooseModel instance. It shares no fields
     * with the outer class, and both of its values are Strings even though they hold an id and a
     * position type.
     */
    public static class WarehouseChooserootModel {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String positionType;   //职务
        private String approverId;   //用户ID

        public String getApproverId() {
            return approverId;
        }

        public String getPositionType() {
            return positionType;
        }

        public void setApproverId(String approverId) {
            this.approverId = approverId;
        }

        public void setPositionType(String positionType) {
            this.positionType = positionType;
        }
    }
}
