/*
 * Models a paged list of projects: a PageBean holding paging figures, and a list of ProjectsBean
 * entries, each a flat record of one project's identity, location, funding, dates, permit codes
 * and creator. All fields are set and read through plain accessors that store and return
 * references as given. The outer class and ProjectsBean implement Serializable and override
 * toString, and both toString methods first ask Robust's PatchProxy whether a patch replaces them.
 * ArchiveListBean.toString prints projects through List's toString, which calls
 * ProjectsBean.toString on each element, so the two string formats nest.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class ArchiveListBean extends BaseResultModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields default to null, and nothing here builds an empty list or a default page.
     */
    private PageBean page;
    private List<ProjectsBean> projects;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectsBean> projects) {
        this.projects = projects;
    }

    @Override
    public String toString() {
        // When a Robust patch is registered for this toString, its result is returned and the
        // concatenation below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1928, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1928, null, String.class);
        } else {
            // String concatenation turns null into the text null, so an unset bean prints as
            // ArchiveListBean{page=null, projects=null}. A set page prints in Object's default
            // class-and-hash form, because PageBean does not override toString.
            return "ArchiveListBean{page=" + this.page + ", projects=" + this.projects + '}';
        }

    }

    /**
     * Paging figures are stored exactly as given, and none is derived from another.
     */
    public static class PageBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * pageIndex and pageSize default to 0 and are not range-checked, so any int, including a
         * negative one, is kept.
         */
        private int pageIndex;
        /**
         * The first-page and last-page flags are separate booleans. isIfFirstPage() is not
         * computed from pageIndex and can disagree with it if only one of them is updated.
         */
        private boolean ifFirstPage;
        private int pageSize;
        private boolean ifLastPage;
        /**
         * recordTotal and pageTotal are set independently. For example, recordTotal 45 with
         * pageSize 20 leaves pageTotal at whatever was set, 0 by default, because nothing here
         * computes it.
         */
        private int recordTotal;
        private int pageTotal;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public boolean isIfFirstPage() {
            return ifFirstPage;
        }

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public boolean isIfLastPage() {
            return ifLastPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }
    }

    /**
     * A single project record. Every field is a primitive or a String, so default Java
     * serialization covers all of them and a ProjectsBean can be serialized on its own.
     */
    public static class ProjectsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * projectId is an int, while the project and approval code fields are Strings kept exactly
         * as set, with no format check.
         */
        private int projectId;
        private String projectName;
        private String projectCode;
        private String approvalCode;
        private int projectType;
        private String projectPurpose;
        /**
         * regionId, regionName and regionFullName are stored separately. No accessor builds one
         * from the others, so updating one leaves the rest unchanged.
         */
        private int regionId;
        private String regionName;
        private String regionFullName;
        private String addressDetail;
        private String buildMode;
        private int structureType;
        /**
         * Money and area amounts are doubles and carry binary floating-point rounding. buildScale,
         * by contrast, is a String and is never parsed.
         */
        private double buildFund;
        private String buildScale;
        private double buildArea;
        /**
         * Dates are longs that this class never converts or compares, so it fixes no unit for
         * them. A value that was never set reads as 0.
         */
        private long beginDate;
        private long endDate;
        private double projectFund;
        private int projectProcess;
        private String projectDescription;
        /**
         * createCompanyId is a String here, unlike the int createCompanyId in
         * ArchivePreviewBean.DataBean, so the two need a conversion before they can be compared.
         */
        private String createCompanyId;
        private String companyName;
        private int createCompanyRoleType;
        /**
         * createUserId is a long, wider than the int projectId, so it can hold values beyond the
         * int range.
         */
        private long createUserId;
        private int projectStatus;
        private long createTime;
        /**
         * The permit and memorandum codes are free Strings. Null is allowed and shows as 'null' in
         * toString.
         */
        private String siteDesignationMemorandumCode;
        private String planningPermitCode;
        private String buildingPermitCode;
        private long bidDate;
        private double bidFund;
        /**
         * bidFund and realFund are separate doubles, and neither is computed from projectFund or
         * buildFund.
         */
        private double realFund;
        private String fundAument;
        /**
         * createCompanyName is distinct from companyName. Both are stored and printed
         * independently.
         */
        private String createCompanyName;

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getApprovalCode() {
            return approvalCode;
        }

        public void setApprovalCode(String approvalCode) {
            this.approvalCode = approvalCode;
        }

        public int getProjectType() {
            return projectType;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public String getProjectPurpose() {
            return projectPurpose;
        }

        public void setProjectPurpose(String projectPurpose) {
            this.projectPurpose = projectPurpose;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getRegionFullName() {
            return regionFullName;
        }

        public void setRegionFullName(String regionFullName) {
            this.regionFullName = regionFullName;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getBuildMode() {
            return buildMode;
        }

        public void setBuildMode(String buildMode) {
            this.buildMode = buildMode;
        }

        public int getStructureType() {
            return structureType;
        }

        public void setStructureType(int structureType) {
            this.structureType = structureType;
        }

        public double getBuildFund() {
            return buildFund;
        }

        public void setBuildFund(double buildFund) {
            this.buildFund = buildFund;
        }

        public String getBuildScale() {
            return buildScale;
        }

        public void setBuildScale(String buildScale) {
            this.buildScale = buildScale;
        }

        public double getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(double buildArea) {
            this.buildArea = buildArea;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public double getProjectFund() {
            return projectFund;
        }

        public void setProjectFund(double projectFund) {
            this.projectFund = projectFund;
        }

        public int getProjectProcess() {
            return projectProcess;
        }

        public void setProjectProcess(int projectProcess) {
            this.projectProcess = projectProcess;
        }

        public String getProjectDescription() {
            return projectDescription;
        }

        public void setProjectDescription(String projectDescription) {
            this.projectDescription = projectDescription;
        }

        public String getCreateCompanyId() {
            return createCompanyId;
        }

        public void setCreateCompanyId(String createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getCreateCompanyRoleType() {
            return createCompanyRoleType;
        }

        public void setCreateCompanyRoleType(int createCompanyRoleType) {
            this.createCompanyRoleType = createCompanyRoleType;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public int getProjectStatus() {
            return projectStatus;
        }

        public void setProjectStatus(int projectStatus) {
            this.projectStatus = projectStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getSiteDesignationMemorandumCode() {
            return siteDesignationMemorandumCode;
        }

        public void setSiteDesignationMemorandumCode(String siteDesignationMemorandumCode) {
            this.siteDesignationMemorandumCode = siteDesignationMemorandumCode;
        }

        public String getPlanningPermitCode() {
            return planningPermitCode;
        }

        public void setPlanningPermitCode(String planningPermitCode) {
            this.planningPermitCode = planningPermitCode;
        }

        public String getBuildingPermitCode() {
            return buildingPermitCode;
        }

        public void setBuildingPermitCode(String buildingPermitCode) {
            this.buildingPermitCode = buildingPermitCode;
        }

        public long getBidDate() {
            return bidDate;
        }

        public void setBidDate(long bidDate) {
            this.bidDate = bidDate;
        }

        public double getBidFund() {
            return bidFund;
        }

        public void setBidFund(double bidFund) {
            this.bidFund = bidFund;
        }

        public double getRealFund() {
            return realFund;
        }

        public void setRealFund(double realFund) {
            this.realFund = realFund;
        }

        public String getFundAument() {
            return fundAument;
        }

        public void setFundAument(String fundAument) {
            this.fundAument = fundAument;
        }

        public String getCreateCompanyName() {
            return createCompanyName;
        }

        public void setCreateCompanyName(String createCompanyName) {
            this.createCompanyName = createCompanyName;
        }

        @Override
        public String toString() {
            // If a Robust patch is registered for this toString, its string is returned instead of
            // the concatenation below.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1929, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1929, null, String.class);
            } else {
                // Most String fields are wrapped in single quotes and numbers are printed bare, so
                // a null String shows as 'null'. For projectId 7 and projectName Tower, the output
                // begins ProjectsBean{projectId=7, projectName='Tower', and closes with a brace
                // after createCompanyName. A newly added field appears here only if it is also
                // added to this expression.
                return "ProjectsBean{projectId=" + this.projectId + ", projectName='" + this.projectName + '\'' + ", projectCode='" + this.projectCode + '\'' + ", approvalCode='" + this.approvalCode + '\'' + ", projectType=" + this.projectType + ", projectPurpose='" + this.projectPurpose + '\'' + ", regionId=" + this.regionId + ", regionName='" + this.regionName + '\'' + ", regionFullName='" + this.regionFullName + '\'' + ", addressDetail='" + this.addressDetail + '\'' + ", buildMode=" + this.buildMode + ", structureType=" + this.structureType + ", buildFund=" + this.buildFund + ", buildScale='" + this.buildScale + '\'' + ", buildArea=" + this.buildArea + ", beginDate=" + this.beginDate + ", endDate=" + this.endDate + ", projectFund=" + this.projectFund + ", projectProcess=" + this.projectProcess + ", projectDescription='" + this.projectDescription + '\'' + ", createCompanyId='" + this.createCompanyId + '\'' + ", companyName='" + this.companyName + '\'' + ", createCompanyRoleType=" + this.createCompanyRoleType + ", createUserId=" + this.createUserId + ", projectStatus=" + this.projectStatus + ", createTime=" + this.createTime + ", siteDesignationMemorandumCode='" + this.siteDesignationMemorandumCode + '\'' + ", planningPermitCode='" + this.planningPermitCode + '\'' + ", buildingPermitCode='" + this.buildingPermitCode + '\'' + ", bidDate=" + this.bidDate + ", bidFund=" + this.bidFund + ", realFund=" + this.realFund + ", fundAument='" + this.fundAument + '\'' + ", createCompanyName='" + this.createCompanyName + '\'' + '}';
            }

        }
    }
}
