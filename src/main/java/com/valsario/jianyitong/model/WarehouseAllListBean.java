/*
 * Result of an inventory query: one page descriptor plus two lists, materialDetailVOList and
 * materialVOList, that share the same row type, Warehousinglist. Because one row type serves both
 * lists, a row carries material-level fields (name, number, type, total inventory) and batch-level
 * fields (entry or exit batch, quantity, batch inventory), and any list may leave some of them
 * null. Every value except the checkbox flag is a String, so prices and stock must be parsed by
 * the caller before any arithmetic. Both the outer class and the row class implement Serializable.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 库存查询实体类
 */
public class WarehouseAllListBean extends BaseResultModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A single page object describes paging for both lists; the lists have no page data of their
     * own.
     */
    private BasePageBean page;
    /**
     * Both lists start null and are stored by reference through their setters, so callers must
     * check for null before iterating.
     */
    private ArrayList<Warehousinglist> materialDetailVOList;
    private ArrayList<Warehousinglist> materialVOList;

    public ArrayList<Warehousinglist> getMaterialDetailVOList() {
        return materialDetailVOList;
    }

    public ArrayList<Warehousinglist> getMaterialVOList() {
        return materialVOList;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setMaterialDetailVOList(ArrayList<Warehousinglist> materialDetailVOList) {
        this.materialDetailVOList = materialDetailVOList;
    }

    public void setMaterialVOList(ArrayList<Warehousinglist> materialVOList) {
        this.materialVOList = materialVOList;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * An inner (non-static) class. Each row keeps a reference to its enclosing
     * WarehouseAllListBean, can only be created through an outer instance, and when serialized
     * also serializes that outer object with both of its lists.
     */
    public class Warehousinglist implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A package-private selection flag for list display; it defaults to false and is the only
         * field that is not a String. It is read and written through isIscheckBox and
         * setIscheckBox.
         */
        boolean isIscheckBox;

        /**
         * Ids are held as Strings, so rows must be compared with equals rather than ==.
         */
        private String materialDetailId;
        private String materialId;
        private String warehouseId;
        private String createTime;
        private String exitConstructionSite;//	进退场工地
        private String exitEntryComment; //进退场批次
        /**
         * Quantities are text, so a value such as "12.5" needs Double.parseDouble before use, and
         * empty or non-numeric text throws NumberFormatException there.
         */
        private String exitEntryNumber; //	出入场数量
        private String supplierName;//	供应商
        private String materialNumber;//	材料编码
        private String materialName;//	材料名称
        private String materialWarning; //	材料预警
        /**
         * totalInventory and inventory are separate fields set on their own; this class never
         * derives one from the other.
         */
        private String totalInventory; //当前库存
        private String materialSpecification; //材料规格
        /**
         * The unit price is also text and must be converted before it is multiplied by a quantity.
         */
        private String materialUnitPrice; //材料单价
        private String materialTypeId; //	材料类型
        private String materialTypeName; //材料类型名称
        private String materialModel; //	材料型号
        private String unitName; //	单位名称
        private String unitId; //	单位ID
        private String warehouseName; //	仓库名称
        private String inventory; //当前批次的库存

        public String getCreateTime() {
            return createTime;
        }

        public String getExitConstructionSite() {
            return exitConstructionSite;
        }

        public String getExitEntryComment() {
            return exitEntryComment;
        }

        public String getExitEntryNumber() {
            return exitEntryNumber;
        }

        public String getInventory() {
            return inventory;
        }

        public String getMaterialDetailId() {
            return materialDetailId;
        }

        public String getMaterialId() {
            return materialId;
        }

        public String getMaterialModel() {
            return materialModel;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getMaterialNumber() {
            return materialNumber;
        }

        public String getMaterialSpecification() {
            return materialSpecification;
        }

        public String getMaterialTypeId() {
            return materialTypeId;
        }

        public String getMaterialTypeName() {
            return materialTypeName;
        }

        public String getMaterialUnitPrice() {
            return materialUnitPrice;
        }

        /**
         * Declared to return Object although the field and the setter use String, so a caller must
         * cast to String to use string methods on the result.
         */
        public Object getMaterialWarning() {
            return materialWarning;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getTotalInventory() {
            return totalInventory;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getWarehouseId() {
            return warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public boolean isIscheckBox() {
            return isIscheckBox;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExitConstructionSite(String exitConstructionSite) {
            this.exitConstructionSite = exitConstructionSite;
        }

        public void setExitEntryComment(String exitEntryComment) {
            this.exitEntryComment = exitEntryComment;
        }

        public void setExitEntryNumber(String exitEntryNumber) {
            this.exitEntryNumber = exitEntryNumber;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public void setIscheckBox(boolean ischeckBox) {
            isIscheckBox = ischeckBox;
        }

        public void setMaterialDetailId(String materialDetailId) {
            this.materialDetailId = materialDetailId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public void setMaterialModel(String materialModel) {
            this.materialModel = materialModel;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public void setMaterialNumber(String materialNumber) {
            this.materialNumber = materialNumber;
        }

        public void setMaterialSpecification(String materialSpecification) {
            this.materialSpecification = materialSpecification;
        }

        public void setMaterialTypeId(String materialTypeId) {
            this.materialTypeId = materialTypeId;
        }

        public void setMaterialTypeName(String materialTypeName) {
            this.materialTypeName = materialTypeName;
        }

        public void setMaterialUnitPrice(String materialUnitPrice) {
            this.materialUnitPrice = materialUnitPrice;
        }

        public void setMaterialWarning(String materialWarning) {
            this.materialWarning = materialWarning;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setTotalInventory(String totalInventory) {
            this.totalInventory = totalInventory;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setWarehouseId(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }
}
