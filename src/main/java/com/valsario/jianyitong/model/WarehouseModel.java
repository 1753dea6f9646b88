/*
 * Models one signing batch: a page descriptor plus a single BatchDetailsToBeSignedVOBean that
 * bundles the signing process, the attachments and the material rows. The signing process holds an
 * approval status, submitter details and one SigningPersonVOListBean per signer, each with its own
 * result status, user id, time and position type. All nested types are non-static inner classes,
 * so every nested object needs an enclosing instance to be created. No method computes anything,
 * and accessors store and return references directly, so lists handed out are the live lists.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * WarehouseModel
 * <p>
 * 出入库详情
 */
public class WarehouseModel extends BaseResultModel implements Serializable {

    /**
     * batchDetailsToBeSignedVO is a single object, not a list, so one WarehouseModel carries
     * exactly one batch. It is null until set.
     */
    private BatchDetailsToBeSignedVOBean batchDetailsToBeSignedVO;
    private BasePageBean page;

    public BatchDetailsToBeSignedVOBean getBatchDetailsToBeSignedVO() {
        return batchDetailsToBeSignedVO;
    }

    public void setBatchDetailsToBeSignedVO(BatchDetailsToBeSignedVOBean batchDetailsToBeSignedVO) {
        this.batchDetailsToBeSignedVO = batchDetailsToBeSignedVO;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * The three parts grouped here are never cross-checked against each other. A signing process
     * may report a status while the material list is empty or null.
     */
    public class BatchDetailsToBeSignedVOBean implements Serializable {

        private SigningProcessVOBean signingProcessVO;
        /**
         * attachmentList is declared as an ArrayList while detailsMaterialsEnterVOList is a List.
         * The attachment setter therefore accepts only ArrayList instances, whereas any List
         * implementation fits the material rows.
         */
        private ArrayList<AttachmentListModel> attachmentList;
        private List<DetailsMaterialsEnterVOListBean> detailsMaterialsEnterVOList;

        public SigningProcessVOBean getSigningProcessVO() {
            return signingProcessVO;
        }

        public void setSigningProcessVO(SigningProcessVOBean signingProcessVO) {
            this.signingProcessVO = signingProcessVO;
        }

        public ArrayList<AttachmentListModel> getAttachmentList() {
            return attachmentList;
        }

        public void setAttachmentList(ArrayList<AttachmentListModel> attachmentList) {
            this.attachmentList = attachmentList;
        }

        public List<DetailsMaterialsEnterVOListBean> getDetailsMaterialsEnterVOList() {
            return detailsMaterialsEnterVOList;
        }

        public void setDetailsMaterialsEnterVOList(List<DetailsMaterialsEnterVOListBean> detailsMaterialsEnterVOList) {
            this.detailsMaterialsEnterVOList = detailsMaterialsEnterVOList;
        }

    }

    /**
     * SigningProcessVOBean is an inner class of WarehouseModel, not of the batch bean. Its
     * enclosing instance is therefore the model, and it is created as model.new
     * SigningProcessVOBean().
     */
    public class SigningProcessVOBean implements Serializable {

        /**
         * approveStatus is an int that defaults to 0. It is stored apart from each signer's
         * resultStatus, and nothing here derives one from the other.
         */
        private int approveStatus;
        /**
         * submissionTime is kept as an unparsed String.
         */
        private String submissionTime;
        private String submitUserName;
        /**
         * The getter returns this same list. Each element is an inner SigningPersonVOListBean
         * whose enclosing instance is a SigningProcessVOBean, so creating one takes process.new
         * SigningPersonVOListBean().
         */
        private List<SigningPersonVOListBean> signingPersonVOList;

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getSubmissionTime() {
            return submissionTime;
        }

        public void setSubmissionTime(String submissionTime) {
            this.submissionTime = submissionTime;
        }

        public String getSubmitUserName() {
            return submitUserName;
        }

        public void setSubmitUserName(String submitUserName) {
            this.submitUserName = submitUserName;
        }

        public List<SigningPersonVOListBean> getSigningPersonVOList() {
            return signingPersonVOList;
        }

        public void setSigningPersonVOList(List<SigningPersonVOListBean> signingPersonVOList) {
            this.signingPersonVOList = signingPersonVOList;
        }

        public class SigningPersonVOListBean implements Serializable {

            private int resultStatus; //审核状态
            /**
             * signatoryUserId is an int, so a missing id reads as 0. Ids above Integer.MAX_VALUE
             * (2147483647) cannot be held.
             */
            private int signatoryUserId;
            private String signingTime;
            private String signatoryUserName;
            /**
             * positionType is a raw int with no mapping in this class. Its meaning is fixed
             * wherever it is read.
             */
            private int positionType;

            public int getResultStatus() {
                return resultStatus;
            }

            public void setResultStatus(int resultStatus) {
                this.resultStatus = resultStatus;
            }

            public int getSignatoryUserId() {
                return signatoryUserId;
            }

            public void setSignatoryUserId(int signatoryUserId) {
                this.signatoryUserId = signatoryUserId;
            }

            public String getSigningTime() {
                return signingTime;
            }

            public void setSigningTime(String signingTime) {
                this.signingTime = signingTime;
            }

            public String getSignatoryUserName() {
                return signatoryUserName;
            }

            public void setSignatoryUserName(String signatoryUserName) {
                this.signatoryUserName = signatoryUserName;
            }

            public int getPositionType() {
                return positionType;
            }

            public void setPositionType(int positionType) {
                this.positionType = positionType;
            }
        }
    }

    /**
     * DetailsMaterialsEnterVOListBean parallels WarehouseDetial.MaterialListBean, but it types
     * several fields as Object and exitEntryNumber as a double. Copying between the two needs
     * conversion, for example the String "4" there becomes 4.0 here.
     */
    public class DetailsMaterialsEnterVOListBean implements Serializable {

        private Object signatoryVOList; //出入库的签字图片 附件
        private Object materialDetailId;
        private String supplierName; //供应商名字
        /**
         * As a primitive double, exitEntryNumber reads as 0.0 when never set, and fractional
         * amounts such as 1.5 are kept exactly as given.
         */
        private double exitEntryNumber; //数量
        /**
         * Fields typed Object accept any value. Callers have to test with instanceof before
         * casting, or a mismatched cast throws ClassCastException.
         */
        private Object materialManager;
        private String createTime; //录入时间
        private Object materialComment; //出入库备注
        private Object headImg;
        private Object materialNumber;
        /**
         * acceptanceStatus is an Object here but an int in MaterialListBean. Passing an int to
         * this setter autoboxes it to an Integer, so comparisons should use equals rather than ==.
         */
        private Object acceptanceStatus;
        /**
         * materialModel : 材料型号
         * materialSpecification : 材料规格
         * unitName : 材料的单位
         * materialUnitPrice : 材料的价格
         */

        private String materialName;
        /**
         * The material description fields and the unit price are Strings with no format check. A
         * price such as "12.50" must be parsed before any arithmetic.
         */
        private String materialModel;
        private String materialSpecification;
        private String unitName;
        private String materialUnitPrice;
        /**
         * warehouseName is the only warehouse field in this row type. There is no warehouse id,
         * unlike MaterialListBean.
         */
        private String warehouseName;

        public Object getSignatoryVOList() {
            return signatoryVOList;
        }

        public void setSignatoryVOList(Object signatoryVOList) {
            this.signatoryVOList = signatoryVOList;
        }

        public Object getMaterialDetailId() {
            return materialDetailId;
        }

        public void setMaterialDetailId(Object materialDetailId) {
            this.materialDetailId = materialDetailId;
        }

        public Object getAcceptanceStatus() {
            return acceptanceStatus;
        }

        public void setAcceptanceStatus(Object acceptanceStatus) {
            this.acceptanceStatus = acceptanceStatus;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public double getExitEntryNumber() {
            return exitEntryNumber;
        }

        public void setExitEntryNumber(double exitEntryNumber) {
            this.exitEntryNumber = exitEntryNumber;
        }

        public Object getMaterialManager() {
            return materialManager;
        }

        public void setMaterialManager(Object materialManager) {
            this.materialManager = materialManager;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMaterialModel() {
            return materialModel;
        }

        public void setMaterialModel(String materialModel) {
            this.materialModel = materialModel;
        }

        public String getMaterialSpecification() {
            return materialSpecification;
        }

        public void setMaterialSpecification(String materialSpecification) {
            this.materialSpecification = materialSpecification;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getMaterialUnitPrice() {
            return materialUnitPrice;
        }

        public void setMaterialUnitPrice(String materialUnitPrice) {
            this.materialUnitPrice = materialUnitPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getMaterialComment() {
            return materialComment;
        }

        public void setMaterialComment(Object materialComment) {
            this.materialComment = materialComment;
        }

        public Object getHeadImg() {
            return headImg;
        }

        public void setHeadImg(Object headImg) {
            this.headImg = headImg;
        }

        public Object getMaterialNumber() {
            return materialNumber;
        }

        public void setMaterialNumber(Object materialNumber) {
            this.materialNumber = materialNumber;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

    }

    //    附件
    public class AttachmentListModel implements Serializable {

        /**
         * AttachmentListModel's fields are public as well as having accessors. Code may read or
         * write them directly, and both routes reach the same state.
         */
        public String attachmentId;
        public String attachmentName;
        public String refType;
        public String attachmentUrl;
        /**
         * refType and refId are opaque Strings here. No method links an attachment to any other
         * object in this model.
         */
        public String refId;
        /**
         * fileSize is text. Any size comparison or sum must parse it first, and Long.parseLong on
         * a null value throws NumberFormatException.
         */
        public String fileSize;
        public String displayUrl;
        public String createTime;

        public String getAttachmentId() {
            return attachmentId;
        }

        public void setAttachmentId(String attachmentId) {
            this.attachmentId = attachmentId;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public String getRefType() {
            return refType;
        }

        public void setRefType(String refType) {
            this.refType = refType;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public String getRefId() {
            return refId;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        /**
         * getDisp1ayUrl and setDisp1ayUrl are the accessor pair that reads and writes displayUrl.
         * No method named getDisplayUrl exists in this class.
         */
        public String getDisp1ayUrl() {
            return displayUrl;
        }

        public void setDisp1ayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * The setter overwrites createTime as given, with no parsing.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
