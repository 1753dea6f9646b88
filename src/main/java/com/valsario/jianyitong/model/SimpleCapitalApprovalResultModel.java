/*
 * A page of capital approvals: paging through SimpleFileApprovalResultModel.PageBean plus a list
 * of entries. Each entry gives the project, company, organizer and approver, batch, status and
 * project-type codes, the amount applied for, a creation time and a result time.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class SimpleCapitalApprovalResultModel extends BaseResultModel {

    /**
     * Borrows the PageBean of SimpleFileApprovalResultModel, so both approval lists share one
     * paging type.
     */
    private SimpleFileApprovalResultModel.PageBean page;
    private List<SimpleCapitalApproval> data;

    public SimpleFileApprovalResultModel.PageBean getPage() {
        return page;
    }

    public List<SimpleCapitalApproval> getData() {
        return data;
    }

    public static class SimpleCapitalApproval {

        private String projectName;
        private String organizeUserName;
        /**
         * batch is a String here but an int in SimpleFileApproval, so code handling both lists
         * cannot read batch the same way.
         */
        private String batch;
        private String approveUserName;
        private int approveStatus;
        private int projectType;
        private String companyName;
        private String userAvatarImgUrl;

        public String getProjectName() {
            return projectName;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public String getBatch() {
            return batch;
        }

        public String getApproveUserName() {
            return approveUserName;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public int getProjectType() {
            return projectType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getUserAvatarImgUrl() {
            return userAvatarImgUrl;
        }

        private double applyFundAmount;
        /**
         * approveCreateTime is a long while approveResultTime is a String, so the two times need
         * different handling before they can be shown.
         */
        private long approveCreateTime;
        private int approveId;
        private String approveResultTime;

        public double getApplyFundAmount() {
            return applyFundAmount;
        }

        public long getApproveCreateTime() {
            return approveCreateTime;
        }

        public int getApproveId() {
            return approveId;
        }

        public String getApproveResultTime() {
            return approveResultTime;
        }
    }
}
