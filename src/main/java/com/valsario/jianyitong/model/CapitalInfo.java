/*
 * Funds reply for a project: a date as a long and a list of fund rows. Each row has an amount as a
 * double, an id, a remark and two picture lists: plain address strings in pics, and id-and-address
 * pairs in relativePics. Nothing here keeps the two lists in step.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class CapitalInfo extends BaseResultModel {

    private List<ProjectFundsBean> projectFunds;
    private long date;

    public List<ProjectFundsBean> getProjectFunds() {
        return projectFunds;
    }

    public long getDate() {
        return date;
    }

    public static class FundPic {

        private int picId;
        private String picUrl;

        public int getPicId() {
            return picId;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    public static class ProjectFundsBean {

        /**
         * Being a double, the amount can carry binary rounding; for example 0.1 plus 0.2 sums to
         * 0.30000000000000004.
         */
        private double fundAmount;
        private int fundId;
        private List<String> pics;
        private List<FundPic> relativePics;
        private String remark;

        public double getFundAmount() {
            return fundAmount;
        }

        public int getFundId() {
            return fundId;
        }

        public List<String> getPics() {
            return pics;
        }

        public List<FundPic> getRelativePics() {
            return relativePics;
        }

        public String getRemark() {
            return remark;
        }
    }
}
