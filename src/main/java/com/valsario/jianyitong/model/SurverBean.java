/*
 * Carries a paged list of project records: page holds the paging details and data holds the
 * records, each a SurverRootBean. Both fields are public and also reachable through accessors, and
 * either path reads and writes the same value. The page accessors are named getPageBean and
 * setPageBean, not after the field. SurverRootBean is a plain holder of project attributes with no
 * logic. Many of its fields are typed Object, so their contents are stored as given and their type
 * is known only at run time.
 */
package com.valsario.jianyitong.model;

import java.util.ArrayList;

public class SurverBean extends BaseResultModel {

    /**
     * Public and unguarded; stays null until it is assigned directly or through setPageBean.
     */
    public BasePageBean page;

    /**
     * Declared as ArrayList, so setData accepts only an ArrayList, not any List. It is null until
     * set, so iterate only after a null check.
     */
    public ArrayList<SurverRootBean> data;

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean's data.
     */
    public ArrayList<SurverRootBean> getData() {
        return data;
    }

    /**
     * Named after the type rather than the field; it reads the same page field that direct access
     * reads.
     */
    public BasePageBean getPageBean() {
        return page;
    }

    public void setPageBean(BasePageBean page) {
        this.page = page;
    }

    public void setData(ArrayList<SurverRootBean> data) {
        this.data = data;
    }

    /**
     * An inner class, not static, so each instance is tied to an enclosing SurverBean and needs
     * one to be created, as in outer.new SurverRootBean(). Code that builds records on its own
     * must supply that outer instance.
     */
    public class SurverRootBean {

        /**
         * Typed Object, so callers must check its runtime type before treating it as a number or a
         * date.
         */
        private Object createTime;
        /**
         * A primitive int, so a missing value reads as 0 rather than null, and 0 cannot be told
         * apart from a real zero id.
         */
        private int projectId;
        private int companyId;
        private String companyName;
        private Object projectCode;
        private String projectName;
        private Object buildMode;
        private Object buildScale;
        /**
         * projectType and projectStatus are plain ints with no range check; any value passed to
         * their setters is kept unchanged.
         */
        private int projectType;
        /**
         * latitude and longitude are doubles that default to 0.0, so a record with neither set
         * reports the point 0.0, 0.0 rather than an absent location.
         */
        private double latitude;
        private double longitude;
        private Object totalFund;
        private Object realBuildFund;
        private Object fundSource;
        private Object realBeginDate;
        private Object realEndDate;
        private Object buildArea;
        private Object projectDescription;
        /**
         * regionId is stored next to the String regionName and regionFullName. The three are set
         * independently, and nothing here keeps them consistent with one another.
         */
        private int regionId;
        private String address;
        private Object constructionLegalRepresentative;
        private Object constructionOfficial;
        private Object estimateBeginDate;
        private Object estimateEndDate;
        private int projectStatus;
        private Object structureSystem;
        private Object projectProcess;
        private Object estimateDuration;
        private String regionName;
        private String regionFullName;
        private Object createCompanyId;
        /**
         * Among the creator fields only createCompanyRoleType is an int. createCompanyId and
         * createUserId are Object and may stay null.
         */
        private int createCompanyRoleType;
        private Object createUserId;
        private Object acceptanceDate;
        private Object addressDetail;
        private Object projectProperty;
        private Object approvalCode;
        private Object projectLevel;
        private Object projectPurpose;

        /**
         * Returns the value exactly as stored, with no conversion from its runtime type.
         */
        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public Object getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(Object projectCode) {
            this.projectCode = projectCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public Object getBuildMode() {
            return buildMode;
        }

        public void setBuildMode(Object buildMode) {
            this.buildMode = buildMode;
        }

        public Object getBuildScale() {
            return buildScale;
        }

        public void setBuildScale(Object buildScale) {
            this.buildScale = buildScale;
        }

        public int getProjectType() {
            return projectType;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        /**
         * Returns 0.0 when never set, the same as a real zero coordinate.
         */
        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public Object getTotalFund() {
            return totalFund;
        }

        public void setTotalFund(Object totalFund) {
            this.totalFund = totalFund;
        }

        public Object getRealBuildFund() {
            return realBuildFund;
        }

        public void setRealBuildFund(Object realBuildFund) {
            this.realBuildFund = realBuildFund;
        }

        public Object getFundSource() {
            return fundSource;
        }

        public void setFundSource(Object fundSource) {
            this.fundSource = fundSource;
        }

        public Object getRealBeginDate() {
            return realBeginDate;
        }

        public void setRealBeginDate(Object realBeginDate) {
            this.realBeginDate = realBeginDate;
        }

        public Object getRealEndDate() {
            return realEndDate;
        }

        public void setRealEndDate(Object realEndDate) {
            this.realEndDate = realEndDate;
        }

        public Object getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(Object buildArea) {
            this.buildArea = buildArea;
        }

        public Object getProjectDescription() {
            return projectDescription;
        }

        public void setProjectDescription(Object projectDescription) {
            this.projectDescription = projectDescription;
        }

        /**
         * Returns 0 when never set, so a zero here may mean the region was not filled in.
         */
        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Object-typed like most descriptive fields; the getter hands back whatever was stored,
         * possibly null.
         */
        public Object getConstructionLegalRepresentative() {
            return constructionLegalRepresentative;
        }

        public void setConstructionLegalRepresentative(Object constructionLegalRepresentative) {
            this.constructionLegalRepresentative = constructionLegalRepresentative;
        }

        public Object getConstructionOfficial() {
            return constructionOfficial;
        }

        public void setConstructionOfficial(Object constructionOfficial) {
            this.constructionOfficial = constructionOfficial;
        }

        public Object getEstimateBeginDate() {
            return estimateBeginDate;
        }

        public void setEstimateBeginDate(Object estimateBeginDate) {
            this.estimateBeginDate = estimateBeginDate;
        }

        public Object getEstimateEndDate() {
            return estimateEndDate;
        }

        public void setEstimateEndDate(Object estimateEndDate) {
            this.estimateEndDate = estimateEndDate;
        }

        /**
         * Returns the raw int as set; any meaning of particular values is left to callers.
         */
        public int getProjectStatus() {
            return projectStatus;
        }

        public void setProjectStatus(int projectStatus) {
            this.projectStatus = projectStatus;
        }

        public Object getStructureSystem() {
            return structureSystem;
        }

        public void setStructureSystem(Object structureSystem) {
            this.structureSystem = structureSystem;
        }

        public Object getProjectProcess() {
            return projectProcess;
        }

        public void setProjectProcess(Object projectProcess) {
            this.projectProcess = projectProcess;
        }

        public Object getEstimateDuration() {
            return estimateDuration;
        }

        public void setEstimateDuration(Object estimateDuration) {
            this.estimateDuration = estimateDuration;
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

        public Object getCreateCompanyId() {
            return createCompanyId;
        }

        public void setCreateCompanyId(Object createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        /**
         * Returns 0 when never set, the same as a stored zero.
         */
        public int getCreateCompanyRoleType() {
            return createCompanyRoleType;
        }

        public void setCreateCompanyRoleType(int createCompanyRoleType) {
            this.createCompanyRoleType = createCompanyRoleType;
        }

        public Object getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(Object createUserId) {
            this.createUserId = createUserId;
        }

        public Object getAcceptanceDate() {
            return acceptanceDate;
        }

        public void setAcceptanceDate(Object acceptanceDate) {
            this.acceptanceDate = acceptanceDate;
        }

        public Object getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(Object addressDetail) {
            this.addressDetail = addressDetail;
        }

        public Object getProjectProperty() {
            return projectProperty;
        }

        public void setProjectProperty(Object projectProperty) {
            this.projectProperty = projectProperty;
        }

        public Object getApprovalCode() {
            return approvalCode;
        }

        public void setApprovalCode(Object approvalCode) {
            this.approvalCode = approvalCode;
        }

        public Object getProjectLevel() {
            return projectLevel;
        }

        public void setProjectLevel(Object projectLevel) {
            this.projectLevel = projectLevel;
        }

        /**
         * Last of the accessors; like the others it returns the stored reference, with no copy and
         * no check.
         */
        public Object getProjectPurpose() {
            return projectPurpose;
        }

        /**
         * Stores the reference as given; a later change to the passed object is seen through this
         * bean.
         */
        public void setProjectPurpose(Object projectPurpose) {
            this.projectPurpose = projectPurpose;
        }
    }
}
