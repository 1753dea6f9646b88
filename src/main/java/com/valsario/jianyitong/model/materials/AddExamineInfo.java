/*
 * Collects the inputs of one material acceptance entry as strings, plus a public confirmation
 * flag, and reports through isComplete whether every input has been filled in. Because the class
 * is Serializable, an instance can be stored or passed whole, isConfirm included.
 */
package com.valsario.jianyitong.model.materials;

import com.valsario.jianyitong.util.CommonUtils;

import java.io.Serializable;

public class AddExamineInfo implements Serializable {
    private String materialId;//物料id
    private String supplierName;//供应商名称
    private String materialUnitPrice;//金额
    private String materialNumber;//数量
    private String acceptanceStatus;//验收状态
    private String materialComment;//备注

    /**
     * This flag is public and is not checked by isComplete, so an entry can be confirmed while
     * incomplete, or complete while unconfirmed.
     */
    public boolean isConfirm;//是否确认


    /**
     * 是否填写完整
     */
    public boolean isComplete(){
        // All six string fields must pass CommonUtils.isEmptyString as not empty; if only
        // materialComment is missing, the result is false. Price and quantity are checked only for
        // presence and are not parsed as numbers.
        return !CommonUtils.isEmptyString(materialId) && !CommonUtils.isEmptyString(supplierName)&& !CommonUtils.isEmptyString(materialUnitPrice)
                && !CommonUtils.isEmptyString(materialNumber) && !CommonUtils.isEmptyString(acceptanceStatus) && !CommonUtils.isEmptyString(materialComment);
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getMaterialUnitPrice() {
        return materialUnitPrice;
    }

    public void setMaterialUnitPrice(String materialUnitPrice) {
        this.materialUnitPrice = materialUnitPrice;
    }

    public String getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public String getAcceptanceStatus() {
        return acceptanceStatus;
    }

    public void setAcceptanceStatus(String acceptanceStatus) {
        this.acceptanceStatus = acceptanceStatus;
    }

    public String getMaterialComment() {
        return materialComment;
    }

    public void setMaterialComment(String materialComment) {
        this.materialComment = materialComment;
    }
}
