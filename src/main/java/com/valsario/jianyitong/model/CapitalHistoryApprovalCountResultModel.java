/*
 * Reply carrying two int counts in data, read through two getters; a count that is never set reads
 * 0, and data itself may be null.
 */
package com.valsario.jianyitong.model;

public class CapitalHistoryApprovalCountResultModel extends BaseResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int approveByApproveUserIdCount;
        private int approveByOrganizeUserIdCount;

        public int getApproveByOrganizeUserIdCount() {
            return approveByOrganizeUserIdCount;
        }

        public int getApproveByApproveUserIdCount() {
            return approveByApproveUserIdCount;
        }
    }
}
