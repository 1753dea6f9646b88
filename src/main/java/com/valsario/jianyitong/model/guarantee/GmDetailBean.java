package com.valsario.jianyitong.model.guarantee;

import com.valsario.jianyitong.model.BaseResultModel;

public class GmDetailBean extends BaseResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String applyRepayDespoitAtt;
        private String code;
        private String data;
        private String deposit;
        private String intExtra;
        private String methodAttachment;
        private String payAttachment;
        private String payReceiptAttachment;

        public String getApplyRepayDespoitAtt() {
            return applyRepayDespoitAtt;
        }

        public String getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getIntExtra() {
            return intExtra;
        }

        public String getMethodAttachment() {
            return methodAttachment;
        }

        public String getPayAttachment() {
            return payAttachment;
        }

        public String getPayReceiptAttachment() {
            return payReceiptAttachment;
        }

        public static class DepositBean {

            private String bankAccountName;
            private String bankAddress;
            private String bankCardNumber;
            private int bankId;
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

            public int getBankId() {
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

        public static class MethodAttachmentBean {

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

        public static class PayAttachmentBean {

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

        public static class PayRecordBean {

            private String approveReason;
            private int approveStatus;
            private long approveTime;
            private int approveUserId;
            private String approveUserName;
            private String changeApproveCode;
            private String companyDepartmentName;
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

            public String getChangeApproveCode() {
                return changeApproveCode;
            }

            public String getCompanyDepartmentName() {
                return companyDepartmentName;
            }

            public String getStatusText() {
                return statusText;
            }
        }

        public static class RepayAttachmentBean {
        }

        public static class RepayReceiptAttachment {
        }

        public static class RepayRecordBean {
        }
    }
}
