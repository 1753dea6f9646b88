/*
 * Models the project funds list response: ParameterBean adds a data object to BaseResultModel, and
 * data's projectFunds list holds one ProjectFundsBean per fund record. Each record ties a fund id
 * and amount to a project and to a user's name, job name and avatar URL. Unlike
 * ParameterStatisticalBean, none of these types implements Serializable.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * <p>说明：用来展示项目资金列表页所需的bean</p>
 */
public class ParameterBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set, and the projectFunds list inside it can also be null, so
     * getData().getProjectFunds() can fail at either step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<ProjectFundsBean> projectFunds;

        public List<ProjectFundsBean> getProjectFunds() {
            return projectFunds;
        }

        public void setProjectFunds(List<ProjectFundsBean> projectFunds) {
            this.projectFunds = projectFunds;
        }

        public static class ProjectFundsBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int projectId;
            private String userJobName;
            /**
             * A long, unlike the text createTime in News.NewsBean; nothing here fixes its unit or
             * converts it.
             */
            private long createTime;
            private String remark;
            private String userName;
            private String userAvatarImgUrl;
            private int fundId;
            /**
             * Held as a double, so adding amounts can show binary rounding; for example, 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double fundAmount;

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public String getUserJobName() {
                return userJobName;
            }

            public void setUserJobName(String userJobName) {
                this.userJobName = userJobName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserAvatarImgUrl() {
                return userAvatarImgUrl;
            }

            public void setUserAvatarImgUrl(String userAvatarImgUrl) {
                this.userAvatarImgUrl = userAvatarImgUrl;
            }

            public int getFundId() {
                return fundId;
            }

            public void setFundId(int fundId) {
                this.fundId = fundId;
            }

            public double getFundAmount() {
                return fundAmount;
            }

            public void setFundAmount(double fundAmount) {
                this.fundAmount = fundAmount;
            }
        }
    }
}
