/*
 * Holds one page of materials in warehouse stock: page gives the paging info and materialVOList
 * the rows. Each row describes a material, its category, unit and stock text, plus a selection
 * flag and an optional AddExamineInfo. Rows are Serializable, so a row can be written whole
 * through Java serialization along with its selection and attached info, but the outer result
 * cannot. Stock quantities and warning levels stay as Strings as received and must be parsed
 * before comparing.
 */
package com.valsario.jianyitong.model.materials;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 领用申报：仓库库存
 */
public class MaterialWarehouseInventory extends BaseResultModel {
    /**
     * Static hook slot; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BasePageBean page;
    /**
     * Rows of the current page; null until set.
     */
    private List<MaterialVOList> materialVOList;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<MaterialVOList> getMaterialVOList() {
        return materialVOList;
    }

    public void setMaterialVOList(List<MaterialVOList> materialVOList) {
        this.materialVOList = materialVOList;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
     * changing fields makes rows serialized earlier unreadable. The static changeQuickRedirect is
     * not part of the serialized state.
     */
    public static class MaterialVOList implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;


        /**
         * createTime : 2019-07-09 05:49:00
         * inventory : 12.00
         * materialId : 10
         * materialModel : 1.2
         * materialName : 振动夯
         * materialSpecification : 1.0KW
         * materialTypeId : 64
         * materialTypeName : 机电设备
         * materialWarning : 0.00
         * unitId : 22
         * unitName : 套
         * isSelect : true
         */

        private String createTime;
        /**
         * Decimal text; parse it before comparing it with materialWarning, which is also text.
         */
        private String inventory;
        private int materialId;
        private String materialModel;
        private String materialName;
        private String materialSpecification;
        private int materialTypeId;
        private String materialTypeName;
        private String materialWarning;
        private int unitId;
        private String unitName;
        /**
         * The selection flag lives on the row itself, so it is serialized with the data and
         * survives passing the row whole.
         */
        private boolean isSelect;


        /**
         * Serializing a row requires this field to be null or a Serializable object; otherwise
         * writeObject throws NotSerializableException.
         */
        private AddExamineInfo addExamineInfo;

        public AddExamineInfo getAddExamineInfo() {
            return addExamineInfo;
        }

        public void setAddExamineInfo(AddExamineInfo addExamineInfo) {
            this.addExamineInfo = addExamineInfo;
        }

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

        public int getMaterialTypeId() {
            return materialTypeId;
        }

        public void setMaterialTypeId(int materialTypeId) {
            this.materialTypeId = materialTypeId;
        }

        public String getMaterialTypeName() {
            return materialTypeName;
        }

        public void setMaterialTypeName(String materialTypeName) {
            this.materialTypeName = materialTypeName;
        }

        public String getMaterialWarning() {
            return materialWarning;
        }

        public void setMaterialWarning(String materialWarning) {
            this.materialWarning = materialWarning;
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

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
