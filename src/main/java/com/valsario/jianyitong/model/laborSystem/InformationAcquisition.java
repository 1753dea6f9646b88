/*
 * Groups a worker's bank and emergency-contact details with two picture attachment records. Unlike
 * the other models it does not extend BaseResultModel and only implements Serializable. All three
 * nested types are static and Serializable too, so the whole object graph can be written with Java
 * serialization. InformationAcquisitionBean refers to the pictures through String fields and
 * carries two deletion-id Strings, while the two picture beans hold the full attachment data.
 * Nothing here keeps those String references consistent with the picture beans.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Changing any
 * field changes it, and older serialized copies then fail to read back.
 */
public class InformationAcquisition implements Serializable {
    /**
     * Static, so it is shared by all instances and not written by Java serialization.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each of the three parts starts as null and is set independently, so any combination of
     * present and absent parts is possible.
     */
    private BankCardNumberPictureBean bankCardNumberPicture;
    private InformationAcquisitionBean informationAcquisition;
    private PortraitPictureBean portraitPicture;

    public BankCardNumberPictureBean getBankCardNumberPicture() {
        return bankCardNumberPicture;
    }

    public InformationAcquisitionBean getInformationAcquisition() {
        return informationAcquisition;
    }

    public PortraitPictureBean getPortraitPicture() {
        return portraitPicture;
    }

    public void setBankCardNumberPicture(BankCardNumberPictureBean bankCardNumberPicture) {
        this.bankCardNumberPicture = bankCardNumberPicture;
    }

    public void setInformationAcquisition(InformationAcquisitionBean informationAcquisition) {
        this.informationAcquisition = informationAcquisition;
    }

    public void setPortraitPicture(PortraitPictureBean portraitPicture) {
        this.portraitPicture = portraitPicture;
    }

    /**
     * Attachment record for the bank card picture. Here fileSize and ifGreaterThan30MB are
     * Strings, not Object as in the attachment beans of AbilityToworkDetialsModel, so values
     * cannot pass between those types without conversion.
     */
    public static class BankCardNumberPictureBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private int attachmentId;
        private String attachmentName;
        private String attachmentUrl;
        private String createTime;
        private String displayUrl;
        private String fileSize;
        private String ifGreaterThan30MB;
        private int refId;
        /**
         * refId and refType are ints that read as 0 when unset.
         */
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

        public String getFileSize() {
            return fileSize;
        }

        public String getIfGreaterThan30MB() {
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

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setIfGreaterThan30MB(String ifGreaterThan30MB) {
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
     * Holds the text and ids for the worker: bank account data, emergency contact details and the
     * picture references, each stored as set with no validation.
     */
    public static class InformationAcquisitionBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private String bankAccountName;
        private String bankAddress;
        /**
         * Kept as a String, so leading zeros and long digit runs stay exactly as given; no format
         * or length check is made.
         */
        private String bankCardNumber;
        /**
         * A String reference, whereas the outer object holds a full BankCardNumberPictureBean
         * under the same name. The two are set separately, so updating one leaves the other
         * unchanged.
         */
        private String bankCardNumberPicture;
        private String bankName;
        /**
         * delBankCardNumberPictureId and delPortraitPictureId are plain Strings kept beside the
         * picture references. Nothing here clears them or compares them with the current
         * attachment ids.
         */
        private String delBankCardNumberPictureId;
        private String delPortraitPictureId;
        private String emergencyName;
        private String emergencyPhone;
        /**
         * An int code with no constants defined here; an unset value reads as 0.
         */
        private int emergencyRelationship;
        /**
         * Like bankCardNumberPicture, this is a String and is independent of the outer
         * PortraitPictureBean.
         */
        private String portraitPicture;
        /**
         * An int id, defaulting to 0 when unset; it is not checked against any other field.
         */
        private int userId;

        public String getBankAccountName() {
            return bankAccountName;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public String getBankCardNumberPicture() {
            return bankCardNumberPicture;
        }

        public String getBankName() {
            return bankName;
        }

        public String getDelBankCardNumberPictureId() {
            return delBankCardNumberPictureId;
        }

        public String getDelPortraitPictureId() {
            return delPortraitPictureId;
        }

        public String getEmergencyName() {
            return emergencyName;
        }

        public String getEmergencyPhone() {
            return emergencyPhone;
        }

        public int getEmergencyRelationship() {
            return emergencyRelationship;
        }

        public String getPortraitPicture() {
            return portraitPicture;
        }

        public int getUserId() {
            return userId;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public void setBankCardNumberPicture(String bankCardNumberPicture) {
            this.bankCardNumberPicture = bankCardNumberPicture;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setDelBankCardNumberPictureId(String delBankCardNumberPictureId) {
            this.delBankCardNumberPictureId = delBankCardNumberPictureId;
        }

        public void setDelPortraitPictureId(String delPortraitPictureId) {
            this.delPortraitPictureId = delPortraitPictureId;
        }

        public void setEmergencyName(String emergencyName) {
            this.emergencyName = emergencyName;
        }

        public void setEmergencyPhone(String emergencyPhone) {
            this.emergencyPhone = emergencyPhone;
        }

        public void setEmergencyRelationship(int emergencyRelationship) {
            this.emergencyRelationship = emergencyRelationship;
        }

        public void setPortraitPicture(String portraitPicture) {
            this.portraitPicture = portraitPicture;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Same fields and types as BankCardNumberPictureBean but a distinct type, held in the outer
     * portraitPicture field; code that handles one picture type does not accept the other without
     * copying.
     */
    public static class PortraitPictureBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private int attachmentId;
        private String attachmentName;
        private String attachmentUrl;
        private String createTime;
        private String displayUrl;
        private String fileSize;
        private String ifGreaterThan30MB;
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

        public String getFileSize() {
            return fileSize;
        }

        public String getIfGreaterThan30MB() {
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

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setIfGreaterThan30MB(String ifGreaterThan30MB) {
            this.ifGreaterThan30MB = ifGreaterThan30MB;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }
    }
}
