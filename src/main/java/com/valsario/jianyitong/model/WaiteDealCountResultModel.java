/*
 * Adds a data object holding two integer counts to the fields of BaseResultModel. getData()
 * returns null until setData is called or the response fills it, so callers must check it before
 * reading the counts.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class WaiteDealCountResultModel extends BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built without an outer instance; each count defaults to
     * 0 when it is not set.
     */
    public static class DataBean{
        public static ChangeQuickRedirect changeQuickRedirect;
        private int approveProgressByApproveUserId;
        private int approveByOrganizeUserIdCount;

        public int getApproveByOrganizeUserIdCount() {
            return approveByOrganizeUserIdCount;
        }

        public int getApproveProgressByApproveUserId() {
            return approveProgressByApproveUserId;
        }

        public void setApproveByOrganizeUserIdCount(int approveByOrganizeUserIdCount) {
            this.approveByOrganizeUserIdCount = approveByOrganizeUserIdCount;
        }

        public void setApproveProgressByApproveUserId(int approveProgressByApproveUserId) {
            this.approveProgressByApproveUserId = approveProgressByApproveUserId;
        }
    }
}
