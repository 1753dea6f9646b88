/*
 * Holds one warehouse exit/entry record as plain String fields, with getters and setters only.
 * Ids, times, status and direction are all kept as text, with no parsing, validation or defaults,
 * so each field stays null until set. Unlike the result models nearby, it does not extend
 * BaseResultModel.
 */
package com.valsario.jianyitong.model;

public class WaitWarehouseModel {
    /**
     * Kept as text; no date parsing or format check is done here.
     */
    private String createTime;


    private String createUserId;

    private String exitConstructionSite;

    private String exitEntryComment;

    /**
     * Direction of movement stored as raw text; no allowed values are enforced.
     */
    private String exitEntryDirection;

    private String exitEntryId;

    private String exitEntryNumber;

    /**
     * Status kept as a String, so any comparison a caller makes is on text, not on numbers.
     */
    private String exitEntryStatus;

    /**
     * Batch and detail ids are stored as text, like every other id in this class.
     */
    private String materialBatchId;

    private String materialDetailId;

    private String warehouseId;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getExitConstructionSite() {
        return exitConstructionSite;
    }

    public String getExitEntryComment() {
        return exitEntryComment;
    }

    public String getExitEntryDirection() {
        return exitEntryDirection;
    }

    public String getExitEntryId() {
        return exitEntryId;
    }

    public String getExitEntryNumber() {
        return exitEntryNumber;
    }

    public String getExitEntryStatus() {
        return exitEntryStatus;
    }

    public String getMaterialBatchId() {
        return materialBatchId;
    }

    public String getMaterialDetailId() {
        return materialDetailId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setExitConstructionSite(String exitConstructionSite) {
        this.exitConstructionSite = exitConstructionSite;
    }

    public void setExitEntryComment(String exitEntryComment) {
        this.exitEntryComment = exitEntryComment;
    }

    public void setExitEntryDirection(String exitEntryDirection) {
        this.exitEntryDirection = exitEntryDirection;
    }

    public void setExitEntryId(String exitEntryId) {
        this.exitEntryId = exitEntryId;
    }

    public void setExitEntryNumber(String exitEntryNumber) {
        this.exitEntryNumber = exitEntryNumber;
    }

    public void setExitEntryStatus(String exitEntryStatus) {
        this.exitEntryStatus = exitEntryStatus;
    }

    public void setMaterialBatchId(String materialBatchId) {
        this.materialBatchId = materialBatchId;
    }

    public void setMaterialDetailId(String materialDetailId) {
        this.materialDetailId = materialDetailId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }


}
