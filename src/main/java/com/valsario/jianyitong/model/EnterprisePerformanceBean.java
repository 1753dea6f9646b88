/*
 * Represents a paged project listing. It holds a result code and error message, a PageBean with
 * the page position and totals, and a list of ProjectListBean records. Unlike the other models
 * here, it does not extend BaseResultModel and declares code and errorMessage itself. Every type
 * is a plain holder whose setters store and getters return values as given. Any consistency
 * between the page counters and the list size therefore depends on whoever fills them.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class EnterprisePerformanceBean implements Serializable{
    /**
     * Static and never assigned in this class, so it stays null and is shared by all instances
     * unless other code sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primitive int, so a response that omits it reads as 0. Nothing here interprets the value.
     */
    private int code;
    private String errorMessage;
    /**
     * Null until setPage runs. No check ties its totals to the size of projectList.
     */
    private PageBean page;
    /**
     * getProjectList returns the same reference that setProjectList stored, so edits made through
     * either holder are visible to the other.
     */
    private List<ProjectListBean> projectList;

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PageBean getPage() {
        return page;
    }

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setProjectList(List<ProjectListBean> projectList) {
        this.projectList = projectList;
    }
    /**
     * Page position and totals are separate fields, and none is derived from another here. For
     * example, with recordTotal 45 and pageSize 20, a consistent source would give pageTotal 3
     * (45/20 rounded up), but this class stores whatever pageTotal it is handed.
     */
    public static class PageBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * ifFirstPage and ifLastPage are stored flags, not computed from pageIndex and pageTotal,
         * so they can disagree with those counters. Both default to false.
         */
        private boolean ifFirstPage;
        private boolean ifLastPage;
        /**
         * This class does not fix whether pageIndex counts from 0 or 1. All four counters default
         * to 0 when never set.
         */
        private int pageIndex;
        private int pageSize;
        private int pageTotal;
        private int recordTotal;

        public boolean isIfFirstPage() {
            return ifFirstPage;
        }

        public boolean isIfLastPage() {
            return ifLastPage;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }
    }
    /**
     * One project record as flat fields with matching accessors. No field is required, and every
     * String field reads null when unset.
     */
    public static class ProjectListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String addressDetail;
        private String avatarUrl;
        /**
         * beginDate, endDate and createTime are kept as strings exactly as received, unlike the
         * long bidDate. No date parsing or comparison happens in this class.
         */
        private String beginDate;
        /**
         * bidDate is a long and bidFund a double, so both read 0 when absent. The related
         * buildFund and projectFund are Strings and read null instead.
         */
        private long bidDate;
        private double bidFund;
        /**
         * Each party (build, construct, design, supervision) has an Id and a Name stored as two
         * independent strings. Setting one neither changes nor checks the other.
         */
        private String buildCompanyId;
        private String buildCompanyName;
        private String buildFund;
        private String buildMode;
        private String buildScale;
        private String constructCompanyId;
        private String constructCompanyName;
        private String createTime;
        private String designCompanyId;
        private String designCompanyName;
        private String endDate;
        private String projectCode;
        private String projectDescription;
        private String projectFund;
        /**
         * projectId and projectType are primitive ints, so 0 comes back both for a real 0 and for
         * a value that was never set.
         */
        private int projectId;
        private String projectName;
        private String projectProcess;
        private String projectPurpose;
        private String projectStatus;
        private int projectType;
        /**
         * regionFullName, regionId and regionName are independent strings, and nothing links one
         * to another.
         */
        private String regionFullName;
        private String regionId;
        private String regionName;
        private String supervisionCompanyId;
        private String supervisionCompanyName;

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBeginDate() {
            return beginDate;
        }

        /**
         * Returns the raw long as stored. Its unit and time zone come only from whatever set the
         * value.
         */
        public long getBidDate() {
            return bidDate;
        }

        public double getBidFund() {
            return bidFund;
        }

        public String getBuildCompanyId() {
            return buildCompanyId;
        }

        public String getBuildCompanyName() {
            return buildCompanyName;
        }

        public String getBuildFund() {
            return buildFund;
        }

        public String getBuildMode() {
            return buildMode;
        }

        public String getBuildScale() {
            return buildScale;
        }

        public String getConstructCompanyId() {
            return constructCompanyId;
        }

        public String getConstructCompanyName() {
            return constructCompanyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDesignCompanyId() {
            return designCompanyId;
        }

        public String getDesignCompanyName() {
            return designCompanyName;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectDescription() {
            return projectDescription;
        }

        public String getProjectFund() {
            return projectFund;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectProcess() {
            return projectProcess;
        }

        public String getProjectPurpose() {
            return projectPurpose;
        }

        public String getProjectStatus() {
            return projectStatus;
        }

        public int getProjectType() {
            return projectType;
        }

        public String getRegionFullName() {
            return regionFullName;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getSupervisionCompanyId() {
            return supervisionCompanyId;
        }

        public String getSupervisionCompanyName() {
            return supervisionCompanyName;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setBidDate(long bidDate) {
            this.bidDate = bidDate;
        }

        /**
         * Stores the double as given, with no rounding or range check, so negative or NaN values
         * pass straight through.
         */
        public void setBidFund(double bidFund) {
            this.bidFund = bidFund;
        }

        public void setBuildCompanyId(String buildCompanyId) {
            this.buildCompanyId = buildCompanyId;
        }

        public void setBuildCompanyName(String buildCompanyName) {
            this.buildCompanyName = buildCompanyName;
        }

        public void setBuildFund(String buildFund) {
            this.buildFund = buildFund;
        }

        public void setBuildMode(String buildMode) {
            this.buildMode = buildMode;
        }

        public void setBuildScale(String buildScale) {
            this.buildScale = buildScale;
        }

        public void setConstructCompanyId(String constructCompanyId) {
            this.constructCompanyId = constructCompanyId;
        }

        public void setConstructCompanyName(String constructCompanyName) {
            this.constructCompanyName = constructCompanyName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDesignCompanyId(String designCompanyId) {
            this.designCompanyId = designCompanyId;
        }

        public void setDesignCompanyName(String designCompanyName) {
            this.designCompanyName = designCompanyName;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public void setProjectDescription(String projectDescription) {
            this.projectDescription = projectDescription;
        }

        public void setProjectFund(String projectFund) {
            this.projectFund = projectFund;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectProcess(String projectProcess) {
            this.projectProcess = projectProcess;
        }

        public void setProjectPurpose(String projectPurpose) {
            this.projectPurpose = projectPurpose;
        }

        public void setProjectStatus(String projectStatus) {
            this.projectStatus = projectStatus;
        }

        /**
         * Accepts any int. No check limits projectType to a known set of values.
         */
        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setRegionFullName(String regionFullName) {
            this.regionFullName = regionFullName;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setSupervisionCompanyId(String supervisionCompanyId) {
            this.supervisionCompanyId = supervisionCompanyId;
        }

        public void setSupervisionCompanyName(String supervisionCompanyName) {
            this.supervisionCompanyName = supervisionCompanyName;
        }
    }
}
