package com.valsario.jianyitong.model;

public class CapitalHistoryApprovalCountResultModel extends BaseResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int approveByApproveUserIdCount;

        public int getApproveByApproveUserIdCount() {
            return approveByApproveUserIdCount;
        }
    }
}
