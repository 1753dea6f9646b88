/*
 * A page of file approvals: a paging block plus a list of entries. Each entry holds a file name,
 * project, company, organizer and avatar URL, creation and last-update times, and the approval's
 * id, status, batch, amount and creation time.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class SimpleFileApprovalResultModel extends BaseResultModel {

    private SimpleFileApprovalResultModel.PageBean page;
    private List<SimpleFileApproval> data;

    public SimpleFileApprovalResultModel.PageBean getPage() {
        return page;
    }

    public List<SimpleFileApproval> getData() {
        return data;
    }

    /**
     * Adds nothing to BasePageBean and is also the page type of SimpleCapitalApprovalResultModel.
     */
    public static class PageBean extends BasePageBean {
    }

    public static class SimpleFileApproval {

        private int approveId;
        private String fileName;
        private String projectName;
        private String companyName;
        /**
         * This entry has three separate long times: createTime, lastUpdateTime and
         * approveCreateTime. They are distinct fields, so reading one never falls back to another.
         */
        private long createTime;
        private String userAvatarImgUrl;
        private String organizeUserName;
        private long lastUpdateTime;

        public int getApproveId() {
            return approveId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getUserAvatarImgUrl() {
            return userAvatarImgUrl;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        private double applyFundAmount;
        private long approveCreateTime;
        private int approveStatus;
        /**
         * batch is an int here, unlike the String batch of SimpleCapitalApproval.
         */
        private int batch;

        public double getApplyFundAmount() {
            return applyFundAmount;
        }

        public long getApproveCreateTime() {
            return approveCreateTime;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public int getBatch() {
            return batch;
        }
    }
}
