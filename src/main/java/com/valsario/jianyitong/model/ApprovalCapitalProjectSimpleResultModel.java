/*
 * Carries a list of brief capital-approval entries inside a BaseResultModel response. The outer
 * class only stores and returns that list. Each CapitalApprovalSimple is a static nested bean
 * whose fields are set and read through plain accessors with no checks or conversions, so ids,
 * times and amounts come out exactly as they were put in.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ApprovalCapitalProjectSimpleResultModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData runs. getData returns this same list object rather than a copy, so a
     * caller that sorts or filters it changes what this model holds.
     */
    private List<CapitalApprovalSimple> data;

    public List<CapitalApprovalSimple> getData() {
        return data;
    }

    public void setData(List<CapitalApprovalSimple> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances are made without an outer model object. It does not implement
     * Serializable.
     */
    public static class CapitalApprovalSimple {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Ids here are longs, so values beyond the int range are kept intact, unlike the int-typed
         * ids in AlreadApprovalListDatas.
         */
        private long approveId;
        private String companyName;
        private String projectName;
        private String userAvatarImgUrl;
        private long projectId;
        private long organizeUserId;
        private String organizeUserName;
        private String organizeUserMobile;
        /**
         * The amount is held as a double, so binary rounding applies: adding 0.1 and 0.2 through
         * this type gives 0.30000000000000004. This matters if the field is summed or compared for
         * equality.
         */
        private double applyFundAmount;
        /**
         * Two separate long times are kept, one for when the approval was created and one for the
         * last update. Neither is converted, ordered or compared here.
         */
        private long approveCreateTime;
        /**
         * Status, type and batch are raw ints passed straight through. This class gives them no
         * meaning and no range check, so any int is accepted.
         */
        private int approveStatus;
        private String approveComment;
        private long lastUpdateTime;
        private int approveType;
        private int batch;

        public double getApplyFundAmount() {
            return applyFundAmount;
        }

        public String getApproveComment() {
            return approveComment;
        }

        public long getApproveCreateTime() {
            return approveCreateTime;
        }

        public long getApproveId() {
            return approveId;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public int getApproveType() {
            return approveType;
        }

        public int getBatch() {
            return batch;
        }

        public String getCompanyName() {
            return companyName;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public long getOrganizeUserId() {
            return organizeUserId;
        }

        public String getOrganizeUserMobile() {
            return organizeUserMobile;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public long getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getUserAvatarImgUrl() {
            return userAvatarImgUrl;
        }

        public void setApplyFundAmount(double applyFundAmount) {
            this.applyFundAmount = applyFundAmount;
        }

        public void setApproveComment(String approveComment) {
            this.approveComment = approveComment;
        }

        public void setApproveCreateTime(long approveCreateTime) {
            this.approveCreateTime = approveCreateTime;
        }

        public void setApproveId(long approveId) {
            this.approveId = approveId;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setApproveType(int approveType) {
            this.approveType = approveType;
        }

        public void setBatch(int batch) {
            this.batch = batch;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setOrganizeUserId(long organizeUserId) {
            this.organizeUserId = organizeUserId;
        }

        public void setOrganizeUserMobile(String organizeUserMobile) {
            this.organizeUserMobile = organizeUserMobile;
        }

        public void setOrganizeUserName(String organizeUserName) {
            this.organizeUserName = organizeUserName;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setUserAvatarImgUrl(String userAvatarImgUrl) {
            this.userAvatarImgUrl = userAvatarImgUrl;
        }
    }
}
