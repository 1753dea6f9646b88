/*
 * Result model for approval counts: it adds one DataBean payload to BaseResultModel, and that
 * payload holds two integer counters. Callers read getData() and then the counters; data stays
 * null until setData is called.
 */
package com.valsario.jianyitong.model.guarantee;

import com.valsario.jianyitong.model.BaseResultModel;

public class GmApproveCount extends BaseResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both counters are primitive ints, so a count that was never set reads as 0, and a 0
         * cannot be told apart from a missing value.
         */
        private int approveByApproveUserIdCount;
        private int approveByOrganizeUserIdCount;

        public int getApproveByApproveUserIdCount() {
            return approveByApproveUserIdCount;
        }

        public void setApproveByApproveUserIdCount(int approveByApproveUserIdCount) {
            this.approveByApproveUserIdCount = approveByApproveUserIdCount;
        }

        public int getApproveByOrganizeUserIdCount() {
            return approveByOrganizeUserIdCount;
        }

        public void setApproveByOrganizeUserIdCount(int approveByOrganizeUserIdCount) {
            this.approveByOrganizeUserIdCount = approveByOrganizeUserIdCount;
        }
    }
}
