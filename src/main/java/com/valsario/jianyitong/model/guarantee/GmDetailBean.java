/*
 * Models a guarantee detail: one DataBean holding the deposit, the pay and repay approval records,
 * an inventory list and several lists of attachments and receipts. Nearly every field is read-only
 * through a getter; the setters are on DepositBean (deposit status), RepayRecordBean (status text)
 * and PayRecordBean (every approval field plus display flags). PayRecordBean also implements
 * MultiItemEntity so a multi-type adapter from BaseRecyclerViewAdapterHelper can lay out pay
 * records by item type. The attachment types share a name, URL, display URL and size-flag shape
 * but are separate classes.
 */
package com.valsario.jianyitong.model.guarantee;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valsario.jianyitong.model.BaseResultModel;

public class GmDetailBean extends BaseResultModel {

    /**
     * Null when no detail was set, so callers check it before reading any nested list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each list getter returns the stored list itself, so an absent list comes back null rather
     * than empty, and changes made through the returned list change this bean.
     */
    public static class DataBean {

        /**
         * repayApproveId and payApproveId are independent ints; nothing here links either to its
         * record list, and each reads 0 when unset.
         */
        private int repayApproveId;
        private List<RepayRecordBean> repayRecord;
        /**
         * readOnly is an int, not a boolean, and the class gives its values no meaning, so callers
         * compare it against numbers themselves.
         */
        private int readOnly;
        private List<RepayAttachmentBean> repayAttachment;
        private List<DepositInventoryList> depositInventoryList;
        private List<PayRecordBean> payRecord;
        private List<RepayReceiptAttachment> repayReceiptAttachment;
        private int payApproveId;

        public int getRepayApproveId() {
            return repayApproveId;
        }

        public List<RepayRecordBean> getRepayRecord() {
            return repayRecord;
        }

        public int getReadOnly() {
            return readOnly;
        }

        public List<RepayAttachmentBean> getRepayAttachment() {
            return repayAttachment;
        }

        public List<DepositInventoryList> getDepositInventoryList() {
            return depositInventoryList;
        }

        public List<PayRecordBean> getPayRecord() {
            return payRecord;
        }

        public List<RepayReceiptAttachment> getRepayReceiptAttachment() {
            return repayReceiptAttachment;
        }

        public int getPayApproveId() {
            return payApproveId;
        }

        /**
         * applyRepayDespoitAtt reuses the PayReceiptAttachment type, so its items have the same
         * four fields as payReceiptAttachment and no attachment id.
         */
        private List<PayReceiptAttachment> applyRepayDespoitAtt;
        private String code;
        /**
         * This data is a String and is unrelated to the outer data field of type DataBean; getData
         * on the two objects returns different types.
         */
        private String data;
        private DepositBean deposit;
        /**
         * intExtra is a String, so any numeric use needs parsing by the caller, which throws
         * NumberFormatException on non-numeric text.
         */
        private String intExtra;
        private List<MethodAttachmentBean> methodAttachment;
        private List<PayAttachmentBean> payAttachment;
        private List<PayReceiptAttachment> payReceiptAttachment;

        public List<PayReceiptAttachment> getApplyRepayDespoitAtt() {
            return applyRepayDespoitAtt;
        }

        public String getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public DepositBean getDeposit() {
            return deposit;
        }

        public String getIntExtra() {
            return intExtra;
        }

        public List<MethodAttachmentBean> getMethodAttachment() {
            return methodAttachment;
        }

        public List<PayAttachmentBean> getPayAttachment() {
            return payAttachment;
        }

        public List<PayReceiptAttachment> getPayReceiptAttachment() {
            return payReceiptAttachment;
        }

        /**
         * Mixes value types: amounts are double except payFund, a boxed Double; transferDate,
         * repayDate and closingTime are long while payDate is a String, so the two kinds of date
         * need different handling.
         */
        public static class DepositBean {

            /**
             * depositStatus is the only field here with a setter, so a caller can overwrite the
             * status in memory while every other deposit field stays as loaded.
             */
            private int depositStatus;
            private String depositName;
            /**
             * payFund can be null, and unboxing it into a double then throws NullPointerException,
             * whereas receiveFund and deductFund read 0.0 when unset.
             */
            private Double payFund;
            private String repayAccount;
            private String repayAccountNum;
            private String repayBank;
            /**
             * transferDate and repayDate read 0 when unset, which callers cannot tell apart from a
             * real value of 0.
             */
            private long transferDate;
            private long repayDate;
            private double receiveFund;
            private String projectLeaderName;
            private String repayRemark;
            private String payDate;
            private String depositTypeName;
            private String payAccount;
            private String payAccountNum;
            private String payBank;
            private String payRemark;
            private String payMethod;

            public void setDepositStatus(int depositStatus) {
                this.depositStatus = depositStatus;
            }

            public String getDepositName() {
                return depositName;
            }

            public Double getPayFund() {
                return payFund;
            }

            public String getRepayAccount() {
                return repayAccount;
            }

            public String getRepayAccountNum() {
                return repayAccountNum;
            }

            public String getRepayBank() {
                return repayBank;
            }

            public long getTransferDate() {
                return transferDate;
            }

            public long getRepayDate() {
                return repayDate;
            }

            public double getReceiveFund() {
                return receiveFund;
            }

            public String getProjectLeaderName() {
                return projectLeaderName;
            }

            public String getRepayRemark() {
                return repayRemark;
            }

            public String getPayDate() {
                return payDate;
            }

            public int getDepositStatus() {
                return depositStatus;
            }

            public String getDepositTypeName() {
                return depositTypeName;
            }

            public String getPayAccount() {
                return payAccount;
            }

            public String getPayAccountNum() {
                return payAccountNum;
            }

            public String getPayBank() {
                return payBank;
            }

            public String getPayRemark() {
                return payRemark;
            }

            public String getPayMethod() {
                return payMethod;
            }

            /**
             * These bank fields are held apart from the repay and pay account fields above;
             * nothing here keeps the sets consistent with each other.
             */
            private String bankAccountName;
            private String bankAddress;
            private String bankCardNumber;
            /**
             * bankId is a String, unlike the int ids elsewhere in this file.
             */
            private String bankId;
            private String bankName;
            private long closingTime;
            private double deductFund;
            private String deductRemark;

            public String getBankAccountName() {
                return bankAccountName;
            }

            public String getBankAddress() {
                return bankAddress;
            }

            public String getBankCardNumber() {
                return bankCardNumber;
            }

            public String getBankId() {
                return bankId;
            }

            public String getBankName() {
                return bankName;
            }

            public long getClosingTime() {
                return closingTime;
            }

            public double getDeductFund() {
                return deductFund;
            }

            public String getDeductRemark() {
                return deductRemark;
            }
        }

        /**
         * One inventory line with an int id, a name and a double fundAmount; summing amounts in
         * double can leave rounding residue, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        public static class DepositInventoryList {

            private double fundAmount;
            private int inventoryId;
            private String inventoryName;

            public double getFundAmount() {
                return fundAmount;
            }

            public int getInventoryId() {
                return inventoryId;
            }

            public String getInventoryName() {
                return inventoryName;
            }
        }

        /**
         * MethodAttachmentBean and PayAttachmentBean have identical fields and getters but are
         * distinct types, so a list of one cannot be passed where the other is expected without
         * converting each item.
         */
        public static class MethodAttachmentBean {

            private int attachmentId;

            public int getAttachmentId() {
                return attachmentId;
            }

            private String attachmentName;
            private String attachmentUrl;
            private String displayUrl;
            /**
             * ifGreaterThan30MB defaults to false, so an attachment whose flag was never set is
             * treated like one under the limit by any caller that branches on it.
             */
            private boolean ifGreaterThan30MB;

            public String getAttachmentName() {
                return attachmentName;
            }

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public String getDisplayUrl() {
                return displayUrl;
            }

            public boolean isIfGreaterThan30MB() {
                return ifGreaterThan30MB;
            }
        }

        public static class PayAttachmentBean {

            private int attachmentId;

            public int getAttachmentId() {
                return attachmentId;
            }

            private String attachmentName;
            private String attachmentUrl;
            private String displayUrl;
            private boolean ifGreaterThan30MB;

            public String getAttachmentName() {
                return attachmentName;
            }

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public String getDisplayUrl() {
                return displayUrl;
            }

            public boolean isIfGreaterThan30MB() {
                return ifGreaterThan30MB;
            }
        }

        /**
         * Has no attachmentId, so these receipts cannot be matched by id the way the other
         * attachment types can; payReceiptAttachment and applyRepayDespoitAtt both use it.
         */
        public static class PayReceiptAttachment {

            private String attachmentName;
            private String attachmentUrl;
            private String displayUrl;
            private boolean ifGreaterThan30MB;

            public String getAttachmentName() {
                return attachmentName;
            }

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public String getDisplayUrl() {
                return displayUrl;
            }

            public boolean isIfGreaterThan30MB() {
                return ifGreaterThan30MB;
            }
        }

        /**
         * getItemType is what a BaseRecyclerViewAdapterHelper multi-type adapter calls to pick
         * each record's layout. Unlike RepayRecordBean, every approval field here has a setter, so
         * records can also be built or edited in code.
         */
        public static class PayRecordBean implements MultiItemEntity {

            private int approveStatus;
            private String approveUserName;
            private int approveUserId;
            private String companyDepartmentName;
            /**
             * approveTime is a long here and in RepayRecordBean but a String in
             * LaborApproveDetail's approval rows, so the two kinds of row cannot share time
             * formatting unchanged.
             */
            private long approveTime;
            private String approveReason;

            public void setApproveStatus(int approveStatus) {
                this.approveStatus = approveStatus;
            }

            public void setApproveUserName(String approveUserName) {
                this.approveUserName = approveUserName;
            }

            public void setApproveUserId(int approveUserId) {
                this.approveUserId = approveUserId;
            }

            public void setCompanyDepartmentName(String companyDepartmentName) {
                this.companyDepartmentName = companyDepartmentName;
            }

            public void setApproveTime(long approveTime) {
                this.approveTime = approveTime;
            }

            public void setApproveReason(String approveReason) {
                this.approveReason = approveReason;
            }

            private int changeApproveCode;
            /**
             * Starts at 34, so a record that never calls setItemType still reports that type; the
             * adapter needs a layout registered for whatever value is returned.
             */
            private int itemType = 34;
            /**
             * False until setShowLookAllText is called.
             */
            private boolean showLookAllText;
            

            public void setChangeApproveCode(int changeApproveCode) {
                this.changeApproveCode = changeApproveCode;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setShowLookAllText(boolean showLookAllText) {
                this.showLookAllText = showLookAllText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public boolean isShowLookAllText() {
                return showLookAllText;
            }

            
            /**
             * Declared after the methods that use it; field order does not matter in Java, so
             * setStatusText above writes this field.
             */
            private String statusText;

            public String getApproveReason() {
                return approveReason;
            }

            public int getApproveStatus() {
                return approveStatus;
            }

            public long getApproveTime() {
                return approveTime;
            }

            public int getApproveUserId() {
                return approveUserId;
            }

            public String getApproveUserName() {
                return approveUserName;
            }

            public int getChangeApproveCode() {
                return changeApproveCode;
            }

            public String getCompanyDepartmentName() {
                return companyDepartmentName;
            }

            public String getStatusText() {
                return statusText;
            }
        }

        /**
         * Unlike RepayReceiptAttachment this type carries an attachmentId, which reads 0 when
         * unset while the other fields read null or false.
         */
        public static class RepayAttachmentBean {

            private String displayUrl;
            private String attachmentUrl;
            private String attachmentName;
            private boolean ifGreaterThan30MB;
            private int attachmentId;

            public String getDisplayUrl() {
                return displayUrl;
            }

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public String getAttachmentName() {
                return attachmentName;
            }

            public boolean isIfGreaterThan30MB() {
                return ifGreaterThan30MB;
            }

            public int getAttachmentId() {
                return attachmentId;
            }
        }

        public static class RepayReceiptAttachment {

            private String displayUrl;
            private String attachmentUrl;
            private String attachmentName;
            private boolean ifGreaterThan30MB;

            public String getDisplayUrl() {
                return displayUrl;
            }

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public String getAttachmentName() {
                return attachmentName;
            }

            public boolean isIfGreaterThan30MB() {
                return ifGreaterThan30MB;
            }
        }

        /**
         * Holds the same approval fields as PayRecordBean, but only statusText can be set, and it
         * does not implement MultiItemEntity, so it cannot serve as an item of that multi-type
         * adapter.
         */
        public static class RepayRecordBean {

            /**
             * statusText is filled only by setStatusText; it is separate from the int
             * approveStatus, and nothing here derives one from the other.
             */
            private String statusText;
            private int approveStatus;
            private int approveUserId;
            private String approveUserName;
            private String companyDepartmentName;
            private long approveTime;
            private String approveReason;

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public int getApproveStatus() {
                return approveStatus;
            }

            public int getApproveUserId() {
                return approveUserId;
            }

            public String getApproveUserName() {
                return approveUserName;
            }

            public String getCompanyDepartmentName() {
                return companyDepartmentName;
            }

            public long getApproveTime() {
                return approveTime;
            }

            public String getApproveReason() {
                return approveReason;
            }

            public String getStatusText() {
                return statusText;
            }
        }
    }
}
