/*
 * Model for a warehouse check list: a page descriptor plus a list of Warehousinglist rows. Each
 * row describes a material with its specification, maker, unit price, model, stored quantity, unit
 * and warehouse, plus a checkbox flag. Every value except the flag is a String. This row type is a
 * different class from WarehouseAllListBean.Warehousinglist despite the same simple name, so rows
 * of the two cannot be mixed in one list.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

public class WarehouseCheckBean extends BaseResultModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The field has the same name as the nested class. Inside this class a bare Warehousinglist in
     * a type position means the class, and in an expression it means this field.
     */
    private ArrayList<Warehousinglist> Warehousinglist;

    private BasePageBean page;

    public BasePageBean getPage() {
        return page;
    }

    public ArrayList<Warehousinglist> getWarehousinglist() {
        return Warehousinglist;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public void setWarehousinglist(ArrayList<Warehousinglist> warehousinglist) {
        Warehousinglist = warehousinglist;
    }
    /**
     * An inner (non-static) class, so each row holds a reference to its enclosing
     * WarehouseCheckBean and needs one to be created. Serializing a row also serializes that outer
     * object.
     */
    public class Warehousinglist implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String MaterialName;
        private String Specifications;  //规格
        private String Manufacturer;  //厂商
        private String UnitPrice;   //单价
        private String model;  //型号
        private String StorageQuantity; //入库数量
        private String unit;  //单位
        private String WarehouseIn;  //仓库
        /**
         * The only field that is not a String; it defaults to false and holds display selection
         * state.
         */
        private boolean ischeckBox;

        public String getMaterialName() {
            return MaterialName;
        }

        public String getSpecifications() {
            return Specifications;
        }

        public String getManufacturer() {
            return Manufacturer;
        }

        public String getUnitPrice() {
            return UnitPrice;
        }

        public String getModel() {
            return model;
        }

        public String getStorageQuantity() {
            return StorageQuantity;
        }

        public String getUnit() {
            return unit;
        }

        public String getWarehouseIn() {
            return WarehouseIn;
        }

        public boolean isIscheckBox() {
            return ischeckBox;
        }

        public void setMaterialName(String materialName) {
            MaterialName = materialName;
        }

        public void setSpecifications(String specifications) {
            Specifications = specifications;
        }

        public void setManufacturer(String manufacturer) {
            Manufacturer = manufacturer;
        }

        public void setUnitPrice(String unitPrice) {
            UnitPrice = unitPrice;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setStorageQuantity(String storageQuantity) {
            StorageQuantity = storageQuantity;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setWarehouseIn(String warehouseIn) {
            WarehouseIn = warehouseIn;
        }

        public void setIscheckBox(boolean ischeckBox) {
            this.ischeckBox = ischeckBox;
        }

    }
}
