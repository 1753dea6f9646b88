/*
 * Holds one page of warehouse material rows: page gives the paging info and materialDetailVOList
 * the rows. Each row names a material, its unit, warehouse and supplier, and gives stock figures.
 * Stock and price values are kept as Strings exactly as received, so callers must parse them
 * before any arithmetic and be ready for decimal text or null. The row type is a non-static inner
 * class, so every row is bound to an enclosing MaterialDetailModel.
 */
package com.valsario.jianyitong.model.materials;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * 仓库材料入库
 */
public class MaterialDetailModel extends BaseResultModel {
    /**
     * Static hook slot; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BasePageBean page;
    /**
     * Rows of the current page in the order received; null until set.
     */
    private List<MaterialDetailVOListBean> materialDetailVOList;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<MaterialDetailVOListBean> getMaterialDetailVOList() {
        return materialDetailVOList;
    }

    public void setMaterialDetailVOList(List<MaterialDetailVOListBean> materialDetailVOList) {
        this.materialDetailVOList = materialDetailVOList;
    }

    /**
     * Not static. Creating a row needs an existing MaterialDetailModel (outer.new
     * MaterialDetailVOListBean()), and each row keeps a hidden reference to that outer object.
     */
    public class MaterialDetailVOListBean {

        /**
         * createTime : 2019-04-30
         * inventory : 0
         * materialId : 1
         * materialModel : 200*200
         * materialName : 顶板
         * materialSpecification : 1
         * materialUnitPrice : 1千克
         * totalInventory : 0
         * unitId : 1
         * unitName : 根
         * warehouseId : 1
         * warehouseName : ALL
         */

        private String createTime;
        /**
         * Text, not a number; parse it before comparing it with totalInventory, which is also
         * text.
         */
        private String inventory;
        private int materialId;
        private String materialModel;
        private String materialName;
        private String materialSpecification;
        /**
         * Held as a String, so no rounding or unit conversion happens here and the value passes
         * through unchanged.
         */
        private String materialUnitPrice;
        private String supplierName;
        private String totalInventory;
        /**
         * The id and unitName are set separately, and nothing here keeps the two consistent. The
         * same holds for warehouseId and warehouseName.
         */
        private int unitId;
        private String unitName;
        private int warehouseId;
        private String warehouseName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public int getMaterialId() {
            return materialId;
        }

        public void setMaterialId(int materialId) {
            this.materialId = materialId;
        }

        public String getMaterialModel() {
            return materialModel;
        }

        public void setMaterialModel(String materialModel) {
            this.materialModel = materialModel;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMaterialSpecification() {
            return materialSpecification;
        }

        public void setMaterialSpecification(String materialSpecification) {
            this.materialSpecification = materialSpecification;
        }

        public String getMaterialUnitPrice() {
            return materialUnitPrice;
        }

        public void setMaterialUnitPrice(String materialUnitPrice) {
            this.materialUnitPrice = materialUnitPrice;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getTotalInventory() {
            return totalInventory;
        }

        public void setTotalInventory(String totalInventory) {
            this.totalInventory = totalInventory;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public int getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(int warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }
}
