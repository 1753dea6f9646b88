/*
 * Holds the result of a warehouse inventory detail query as plain mutable fields: one
 * WarehouseInventoryBean header plus lists of AttachmentsBean and SignBean entries. Nothing here
 * computes or checks values. Each getter returns the stored reference and each setter replaces it,
 * so the code that fills the object decides what is present. Fields that are never set keep Java
 * defaults: null for lists, objects and Strings, 0 for ints.
 */
package com.valsario.jianyitong.model.index;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class QueryWarehouseInventoryDetail {
    /**
     * Static hook that the Robust patch library can fill; no method of this class reads it, and
     * each nested class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setAttachments is called; getAttachments returns this same list, so adding to or
     * clearing the returned list changes this object.
     */
    private List<AttachmentsBean> attachments;
    /**
     * Follows the same sharing rule as attachments: the list is stored and returned as given, in
     * whatever order the caller supplied.
     */
    private List<SignBean> sign;
    /**
     * A single header object rather than a list; it stays null until setWarehouseInventory is
     * called.
     */
    private WarehouseInventoryBean warehouseInventory;

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public List<SignBean> getSign() {
        return sign;
    }

    public WarehouseInventoryBean getWarehouseInventory() {
        return warehouseInventory;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    public void setSign(List<SignBean> sign) {
        this.sign = sign;
    }

    public void setWarehouseInventory(WarehouseInventoryBean warehouseInventory) {
        this.warehouseInventory = warehouseInventory;
    }
    /**
     * One attached file. refId and refType are plain ints stored as given, with no check that they
     * match any other record.
     */
    public static class AttachmentsBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int attachmentId;
        private String attachmentName;
        private String attachmentUrl;
        private String createTime;
        private String displayUrl;
        /**
         * Held as an int, so the largest size it can store is 2147483647; the class does no unit
         * conversion or range check.
         */
        private int fileSize;
        /**
         * Typed as Object, so any value the filler supplies is kept unchanged, whether a Boolean,
         * a String or null; readers must test its runtime type before casting.
         */
        private Object ifGreaterThan30MB;
        private int refId;
        private int refType;

        public int getAttachmentId() {
            return attachmentId;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public int getFileSize() {
            return fileSize;
        }

        public Object getIfGreaterThan30MB() {
            return ifGreaterThan30MB;
        }

        public int getRefId() {
            return refId;
        }

        public int getRefType() {
            return refType;
        }

        public void setAttachmentId(int attachmentId) {
            this.attachmentId = attachmentId;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setIfGreaterThan30MB(Object ifGreaterThan30MB) {
            this.ifGreaterThan30MB = ifGreaterThan30MB;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }
    }

    /**
     * One entry of the sign list. approveStatus and positionType are raw ints with no range check,
     * and approveResultTime is kept as text with no date parsing.
     */
    public static class SignBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int approvePositionId;
        private String approveResultTime;
        private int approveStatus;
        private int approveUserId;
        private int positionType;
        private int resultId;
        private String userName;

        public int getApprovePositionId() {
            return approvePositionId;
        }

        public String getApproveResultTime() {
            return approveResultTime;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public int getApproveUserId() {
            return approveUserId;
        }

        public int getPositionType() {
            return positionType;
        }

        public int getResultId() {
            return resultId;
        }

        public String getUserName() {
            return userName;
        }

        public void setApprovePositionId(int approvePositionId) {
            this.approvePositionId = approvePositionId;
        }

        public void setApproveResultTime(String approveResultTime) {
            this.approveResultTime = approveResultTime;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setApproveUserId(int approveUserId) {
            this.approveUserId = approveUserId;
        }

        public void setPositionType(int positionType) {
            this.positionType = positionType;
        }

        public void setResultId(int resultId) {
            this.resultId = resultId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Header of the inventory record. Times and inventoryFundAmount are Strings, so they are
     * stored exactly as received with no parsing or rounding; for example, an amount of "12.50"
     * keeps its trailing zero, and a missing value stays null.
     */
    public static class WarehouseInventoryBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String createTime;
        private int createUserId;
        private String createUserName;
        private String inventoryFundAmount;
        /**
         * Raw int status with no range check; an unset value reads as 0, which cannot be told
         * apart from a status sent as 0.
         */
        private int inventoryStatus;
        private String inventoryTime;
        private int warehouseId;
        private int warehouseInventoryId;
        private String warehouseName;

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getInventoryFundAmount() {
            return inventoryFundAmount;
        }

        public int getInventoryStatus() {
            return inventoryStatus;
        }

        public String getInventoryTime() {
            return inventoryTime;
        }

        public int getWarehouseId() {
            return warehouseId;
        }

        public int getWarehouseInventoryId() {
            return warehouseInventoryId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setInventoryFundAmount(String inventoryFundAmount) {
            this.inventoryFundAmount = inventoryFundAmount;
        }

        public void setInventoryStatus(int inventoryStatus) {
            this.inventoryStatus = inventoryStatus;
        }

        public void setInventoryTime(String inventoryTime) {
            this.inventoryTime = inventoryTime;
        }

        public void setWarehouseId(int warehouseId) {
            this.warehouseId = warehouseId;
        }

        public void setWarehouseInventoryId(int warehouseInventoryId) {
            this.warehouseInventoryId = warehouseInventoryId;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }
}
