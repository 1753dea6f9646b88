/*
 * Holds one page of project records: a list of DataBean items plus page metadata, added on top of
 * BaseResultModel. Every member is a plain field with a getter and setter that store and return
 * the exact value or reference given, with no copying, validation or conversion. Many DataBean
 * fields are typed Object, so whatever was assigned comes back untyped, and a caller must check
 * its runtime type before using it. The static changeQuickRedirect fields are hooks used by
 * PatchProxy elsewhere in these models; nothing in this file reads them.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Adds paging (page) and the record list (data) to BaseResultModel. Both start null until set, so
 * readers must handle a result that has neither.
 */
public class BargainProjectListBean extends BaseResultModel {
    /**
     * Stays null unless something assigns it; no method in this class consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Typed as BasePageBean, which is a different type from the PageBean nested in BorrowListBean
     * and from the wisdomsite PageBean.
     */
    private BasePageBean page;
    /**
     * The list reference is shared, not copied, so adding to or removing from the list returned by
     * getData changes this bean's contents.
     */
    private List<DataBean> data;

    /**
     * Returns null, not an empty list, when setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Static nested class, so items can be created without an enclosing BargainProjectListBean
     * instance.
     */
    public static class DataBean {
        /**
         * Each nested class keeps its own static redirect field, separate from the outer class's
         * field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Object-typed fields keep whatever was assigned, including null. Their getters hand the
         * value back untyped, so cast only after an instanceof check, or a ClassCastException
         * follows.
         */
        private Object acceptanceDate;
        private String addressDetail;
        private Object approvalCode;
        private Object buildArea;
        private Object buildMode;
        private Object buildScale;
        private Object constructionLegalRepresentative;
        private Object constructionOfficial;
        /**
         * Primitive int, long, double and boolean fields default to 0, 0L, 0.0 and false when
         * never set, so a zero or false here cannot be told apart from a missing value.
         */
        private int createCompanyId;
        private int createCompanyRoleType;
        /**
         * Held as a raw long, unlike the Object-typed date fields beside it; no date conversion
         * happens in this class.
         */
        private long createTime;
        private int createUserId;
        private Object estimateBeginDate;
        private Object estimateDuration;
        private Object estimateEndDate;
        private Object fundSource;
        private boolean ifContract;
        /**
         * Latitude and longitude are stored unchecked, with no range limit such as -90 to 90, and
         * both default to 0.0 when never set.
         */
        private double latitude;
        private double longitude;
        private String projectCode;
        private Object projectDescription;
        /**
         * The id is a primitive int, so an unset bean reports projectId 0 rather than null.
         */
        private int projectId;
        private Object projectLevel;
        private String projectName;
        /**
         * projectProcess, projectStatus and projectType are bare ints, and this class defines no
         * meaning or allowed set for their values.
         */
        private int projectProcess;
        private Object projectProperty;
        private Object projectPurpose;
        private int projectStatus;
        private int projectType;
        private Object realBeginDate;
        /**
         * realBuildFund is an int, while totalFund is an Object, so a fractional amount cannot be
         * stored in realBuildFund.
         */
        private int realBuildFund;
        private Object realEndDate;
        /**
         * regionFullName and regionName are kept side by side; neither is derived from the other
         * or from regionId.
         */
        private String regionFullName;
        private int regionId;
        private String regionName;
        private Object structureSystem;
        private Object totalFund;

        /**
         * Returns the stored Object as is. A caller comparing dates must first find out what type
         * was assigned.
         */
        public Object getAcceptanceDate() {
            return acceptanceDate;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public Object getApprovalCode() {
            return approvalCode;
        }

        public Object getBuildArea() {
            return buildArea;
        }

        public Object getBuildMode() {
            return buildMode;
        }

        public Object getBuildScale() {
            return buildScale;
        }

        public Object getConstructionLegalRepresentative() {
            return constructionLegalRepresentative;
        }

        public Object getConstructionOfficial() {
            return constructionOfficial;
        }

        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public int getCreateCompanyRoleType() {
            return createCompanyRoleType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public Object getEstimateBeginDate() {
            return estimateBeginDate;
        }

        public Object getEstimateDuration() {
            return estimateDuration;
        }

        public Object getEstimateEndDate() {
            return estimateEndDate;
        }

        public Object getFundSource() {
            return fundSource;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public Object getProjectDescription() {
            return projectDescription;
        }

        public int getProjectId() {
            return projectId;
        }

        public Object getProjectLevel() {
            return projectLevel;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getProjectProcess() {
            return projectProcess;
        }

        public Object getProjectProperty() {
            return projectProperty;
        }

        public Object getProjectPurpose() {
            return projectPurpose;
        }

        public int getProjectStatus() {
            return projectStatus;
        }

        public int getProjectType() {
            return projectType;
        }

        public Object getRealBeginDate() {
            return realBeginDate;
        }

        public int getRealBuildFund() {
            return realBuildFund;
        }

        public Object getRealEndDate() {
            return realEndDate;
        }

        public String getRegionFullName() {
            return regionFullName;
        }

        public int getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public Object getStructureSystem() {
            return structureSystem;
        }

        public Object getTotalFund() {
            return totalFund;
        }

        /**
         * Boolean getter that uses the is prefix over the ifContract field; it returns false if
         * the field was never set.
         */
        public boolean isIfContract() {
            return ifContract;
        }

        /**
         * Setters overwrite without checks, and passing null clears an Object or String field.
         */
        public void setAcceptanceDate(Object acceptanceDate) {
            this.acceptanceDate = acceptanceDate;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setApprovalCode(Object approvalCode) {
            this.approvalCode = approvalCode;
        }

        public void setBuildArea(Object buildArea) {
            this.buildArea = buildArea;
        }

        public void setBuildMode(Object buildMode) {
            this.buildMode = buildMode;
        }

        public void setBuildScale(Object buildScale) {
            this.buildScale = buildScale;
        }

        public void setConstructionLegalRepresentative(Object constructionLegalRepresentative) {
            this.constructionLegalRepresentative = constructionLegalRepresentative;
        }

        public void setConstructionOfficial(Object constructionOfficial) {
            this.constructionOfficial = constructionOfficial;
        }

        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public void setCreateCompanyRoleType(int createCompanyRoleType) {
            this.createCompanyRoleType = createCompanyRoleType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setEstimateBeginDate(Object estimateBeginDate) {
            this.estimateBeginDate = estimateBeginDate;
        }

        public void setEstimateDuration(Object estimateDuration) {
            this.estimateDuration = estimateDuration;
        }

        public void setEstimateEndDate(Object estimateEndDate) {
            this.estimateEndDate = estimateEndDate;
        }

        public void setFundSource(Object fundSource) {
            this.fundSource = fundSource;
        }

        public void setIfContract(boolean ifContract) {
            this.ifContract = ifContract;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public void setProjectDescription(Object projectDescription) {
            this.projectDescription = projectDescription;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectLevel(Object projectLevel) {
            this.projectLevel = projectLevel;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectProcess(int projectProcess) {
            this.projectProcess = projectProcess;
        }

        public void setProjectProperty(Object projectProperty) {
            this.projectProperty = projectProperty;
        }

        public void setProjectPurpose(Object projectPurpose) {
            this.projectPurpose = projectPurpose;
        }

        public void setProjectStatus(int projectStatus) {
            this.projectStatus = projectStatus;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setRealBeginDate(Object realBeginDate) {
            this.realBeginDate = realBeginDate;
        }

        public void setRealBuildFund(int realBuildFund) {
            this.realBuildFund = realBuildFund;
        }

        public void setRealEndDate(Object realEndDate) {
            this.realEndDate = realEndDate;
        }

        public void setRegionFullName(String regionFullName) {
            this.regionFullName = regionFullName;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setStructureSystem(Object structureSystem) {
            this.structureSystem = structureSystem;
        }

        public void setTotalFund(Object totalFund) {
            this.totalFund = totalFund;
        }
    }
}
