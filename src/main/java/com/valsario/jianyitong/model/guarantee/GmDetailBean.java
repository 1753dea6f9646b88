package com.valsario.jianyitong.model.guarantee;

import com.valsario.jianyitong.model.BaseResultModel;

public class GmDetailBean extends BaseResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class DepositBean {
        }

        public static class DepositInventoryList {
        }

        public static class MethodAttachmentBean {
        }

        public static class PayAttachmentBean {
        }

        public static class PayReceiptAttachment {
        }

        public static class PayRecordBean {
        }

        public static class RepayAttachmentBean {
        }

        public static class RepayReceiptAttachment {
        }

        public static class RepayRecordBean {
        }
    }
}
