/*
 * Holds one detail record as plain state: a creation time string, four named roles each paired
 * with an int status, an overall SignatureStatus, a page descriptor, and a list of material rows.
 * Nothing is computed here. Every getter returns the stored value or reference, and every setter
 * overwrites it, so any validation belongs to the callers. The material rows are inner
 * MaterialListBean objects, each bound to an enclosing WarehouseDetial. The row list can be
 * reached under two property names that share a single field.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ClassName WarehouseDetial
 */
public class WarehouseDetial extends BaseResultModel implements Serializable {

    /**
     * crateTiem is kept as a String with no parsing or format check, and it stays null until set.
     */
    private String crateTiem;
    private String Storekeeper;
    /**
     * The int status fields default to 0 when never set. A record that was never given a status
     * therefore reports 0, the same as one explicitly set to 0.
     */
    private int StorekeeperStatus;
    private String Qualityinspector;
    private int QualityinspectorStatus;
    private String Materialman;
    private int MaterialmanStatus;
    private String personInCharge;
    private int personInChargeStatus;
    /**
     * SignatureStatus is stored on its own. Nothing here derives it from the four role statuses
     * above, so keeping them consistent is up to whoever sets them.
     */
    private int SignatureStatus;
    /**
     * The getters hand back this same ArrayList, not a copy, so adding or removing rows through a
     * returned list changes this record. The field is null until one of its two setters runs.
     */
    private ArrayList<MaterialListBean> detailsMaterialsEnterVOList;
    private BasePageBean page;

    public String getCrateTiem() {
        return crateTiem;
    }

    public void setCrateTiem(String crateTiem) {
        this.crateTiem = crateTiem;
    }

    public String getStorekeeper() {
        return Storekeeper;
    }

    public void setStorekeeper(String storekeeper) {
        Storekeeper = storekeeper;
    }

    public int getStorekeeperStatus() {
        return StorekeeperStatus;
    }

    public void setStorekeeperStatus(int storekeeperStatus) {
        StorekeeperStatus = storekeeperStatus;
    }

    public String getQualityinspector() {
        return Qualityinspector;
    }

    public void setQualityinspector(String qualityinspector) {
        Qualityinspector = qualityinspector;
    }

    public int getQualityinspectorStatus() {
        return QualityinspectorStatus;
    }

    public void setQualityinspectorStatus(int qualityinspectorStatus) {
        QualityinspectorStatus = qualityinspectorStatus;
    }

    public String getMaterialman() {
        return Materialman;
    }

    public void setMaterialman(String materialman) {
        Materialman = materialman;
    }

    public int getMaterialmanStatus() {
        return MaterialmanStatus;
    }

    public void setMaterialmanStatus(int materialmanStatus) {
        MaterialmanStatus = materialmanStatus;
    }

    public String getPersonInCharge() {
        return personInCharge;
    }

    public void setPersonInCharge(String personInCharge) {
        this.personInCharge = personInCharge;
    }

    public int getPersonInChargeStatus() {
        return personInChargeStatus;
    }

    public void setPersonInChargeStatus(int personInChargeStatus) {
        this.personInChargeStatus = personInChargeStatus;
    }

    public int getSignatureStatus() {
        return SignatureStatus;
    }

    public void setSignatureStatus(int signatureStatus) {
        SignatureStatus = signatureStatus;
    }


    public ArrayList<WarehouseDetial.MaterialListBean> getDetailsMaterialsEnterVOList() {
        return detailsMaterialsEnterVOList;
    }

    public void setDetailsMaterialsEnterVOList(ArrayList<WarehouseDetial.MaterialListBean> detailsMaterialsEnterVOList) {
        this.detailsMaterialsEnterVOList = detailsMaterialsEnterVOList;
    }


    /**
     * getMaterialList and setMaterialList read and write detailsMaterialsEnterVOList, the same
     * field as the accessor pair above. Setting through either one replaces what both return. For
     * example, setDetailsMaterialsEnterVOList(a) followed by setMaterialList(b) makes both getters
     * return b.
     */
    public ArrayList<WarehouseDetial.MaterialListBean> getMaterialList() {
        return detailsMaterialsEnterVOList;
    }

    public void setMaterialList(ArrayList<WarehouseDetial.MaterialListBean> detailsMaterialsEnterVOList) {
        this.detailsMaterialsEnterVOList = detailsMaterialsEnterVOList;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }





    /**
     * MaterialListBean is a non-static inner class, so each instance holds a reference to an
     * enclosing WarehouseDetial and must be created as outer.new MaterialListBean(). Because both
     * classes are Serializable, serializing a row also writes that enclosing record.
     */
    public class MaterialListBean implements Serializable {

        private String materialDetailId;
        /**
         * exitEntryNumber and materialUnitPrice are Strings here, while WarehouseModel's row type
         * keeps exitEntryNumber as a double. Code moving values between the two must convert, for
         * example parsing "2.5" into 2.5.
         */
        private String exitEntryNumber;
        /**
         * acceptanceStatus is a primitive int, so a row with no value set reads as 0.
         */
        private int acceptanceStatus;
        private String materialName;
        private String materialModel;
        private String materialSpecification;
        private String unitName;
        private String materialUnitPrice;
        private String exitEntryComment;
        private String supplierName;
        private String materialManager;
        /**
         * createTime is plain text like crateTiem on the outer record. Ordering rows by it
         * compares strings, not times, unless the caller parses them.
         */
        private String createTime;
        private String headImg;
        private String materialComment;
        private String materialManagerId;
        private String materialNumber;
        /**
         * The setter assigns WarehouseId without this because the parameter name differs in the
         * case of its first letter.
         */
        private String WarehouseId;
        private String warehouseName;
        /**
         * signatoryVOList is typed Object and can hold anything. Callers must check its runtime
         * type before casting, or a mismatched cast throws ClassCastException.
         */
        private Object signatoryVOList;

        public int getAcceptanceStatus() {
            return acceptanceStatus;
        }

        public void setAcceptanceStatus(int acceptanceStatus) {
            this.acceptanceStatus = acceptanceStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExitEntryComment() {
            return exitEntryComment;
        }

        public void setExitEntryComment(String exitEntryComment) {
            this.exitEntryComment = exitEntryComment;
        }

        public String getExitEntryNumber() {
            return exitEntryNumber;
        }

        public void setExitEntryNumber(String exitEntryNumber) {
            this.exitEntryNumber = exitEntryNumber;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getMaterialComment() {
            return materialComment;
        }

        public void setMaterialComment(String materialComment) {
            this.materialComment = materialComment;
        }

        public String getMaterialDetailId() {
            return materialDetailId;
        }

        public void setMaterialDetailId(String materialDetailId) {
            this.materialDetailId = materialDetailId;
        }

        public String getMaterialManager() {
            return materialManager;
        }

        public void setMaterialManager(String materialManager) {
            this.materialManager = materialManager;
        }

        public String getMaterialManagerId() {
            return materialManagerId;
        }

        public void setMaterialManagerId(String materialManagerId) {
            this.materialManagerId = materialManagerId;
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

        public String getMaterialUnitPrice() {
            return materialUnitPrice;
        }

        public void setMaterialUnitPrice(String materialUnitPrice) {
            this.materialUnitPrice = materialUnitPrice;
        }

        public Object getSignatoryVOList() {
            return signatoryVOList;
        }

        public void setSignatoryVOList(Object signatoryVOList) {
            this.signatoryVOList = signatoryVOList;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getWarehouseId() {
            return WarehouseId;
        }

        public void setWarehouseId(String warehouseId) {
            WarehouseId = warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }
}
