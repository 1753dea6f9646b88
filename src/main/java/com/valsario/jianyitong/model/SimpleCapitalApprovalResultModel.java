package com.valsario.jianyitong.model;

import java.util.List;

public class SimpleCapitalApprovalResultModel extends BaseResultModel {

    private SimpleFileApprovalResultModel.PageBean page;
    private List<SimpleCapitalApproval> data;

    public SimpleFileApprovalResultModel.PageBean getPage() {
        return page;
    }

    public List<SimpleCapitalApproval> getData() {
        return data;
    }

    public static class SimpleCapitalApproval {

        private double applyFundAmount;
        private long approveCreateTime;
        private int approveId;
        private long approveResultTime;

        public double getApplyFundAmount() {
            return applyFundAmount;
        }

        public long getApproveCreateTime() {
            return approveCreateTime;
        }

        public int getApproveId() {
            return approveId;
        }

        public long getApproveResultTime() {
            return approveResultTime;
        }
    }
}
