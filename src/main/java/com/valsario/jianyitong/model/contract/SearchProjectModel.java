/*
 * Holds one page of project search results: a paging object paired with a list of ProjectListBean
 * records, each a flat set of project attributes. Data moves only through plain getters and
 * setters, and nothing is computed, checked or copied. A caller can fill the fields in any order
 * and reads back exactly the references it stored. Apart from the int project id and the String
 * project name, every attribute is typed Object, so readers must test the runtime type before use.
 * No method depends on another, and the only shared state is the static Robust fields, which no
 * method here reads.
 */
package com.valsario.jianyitong.model.contract;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

public class SearchProjectModel {
    /**
     * Static field of the Robust library; being static it belongs to the class rather than to any
     * result instance, and no method in this file reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Paging data returned beside the list; it stays null until setPage is called, and nothing
     * here keeps it consistent with the size of projectList.
     */
    private BasePageBean page;
    /**
     * Search hits in the order they were stored; null until set, which a caller must tell apart
     * from an empty list.
     */
    private List<ProjectListBean> projectList;

    /**
     * Static nested class, so rows can be built without an enclosing SearchProjectModel. Each
     * instance is one project row whose fields start at Java defaults (0 for projectId, null for
     * the rest) and change only through the setters below.
     */
    public static class ProjectListBean {
        /**
         * Same static Robust field as the outer class; it is shared by all rows and is not row
         * data.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Primitive int, so a row whose id was never set reads back as 0, the same as an explicit
         * id of 0.
         */
        private int projectId;
        /**
         * Typed Object, like every attribute below except projectName: any value type can be
         * stored, and null means never set.
         */
        private Object projectCode;
        /**
         * The only String attribute, so callers can read it without a cast; it may still be null.
         */
        private String projectName;
        private Object ifWisdom;
        private Object createUserId;
        private Object createTime;
        private Object regionId;
        private Object regionName;
        private Object regionFullName;
        private Object addressDetail;
        /**
         * Coordinates are kept as Object, so a number or a text value passes through unchanged; a
         * reader wanting a double must check the type first.
         */
        private Object latitude;
        private Object longitude;
        private Object projectType;
        private Object projectStatus;
        /**
         * The estimated and real date fields are Object too, so no date format and no ordering of
         * begin before end is enforced here.
         */
        private Object estimateBeginDate;
        private Object estimateEndDate;
        private Object estimateDuration;
        private Object projectPurpose;
        private Object projectProperty;
        private Object fundSource;
        /**
         * Money figures are held as Object with no arithmetic, rounding or unit handling in this
         * class.
         */
        private Object totalFund;
        private Object realBuildFund;
        private Object buildMode;
        private Object projectDescription;
        private Object buildArea;
        private Object buildScale;
        private Object structureSystem;
        private Object projectProcess;
        private Object projectLevel;
        private Object approvalCode;
        private Object constructionOfficial;
        private Object constructionLegalRepresentative;
        private Object createCompanyId;
        private Object createCompanyRoleType;
        private Object realBeginDate;
        private Object realEndDate;
        private Object acceptanceDate;

        /**
         * Returns 0 for a row built without an id; see projectId.
         */
        public int getProjectId() {
            return projectId;
        }

        /**
         * Returns the stored value as is; a caller needing a String must check instanceof String
         * before casting, or the cast throws ClassCastException.
         */
        public Object getProjectCode() {
            return projectCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public Object getIfWisdom() {
            return ifWisdom;
        }

        public Object getCreateUserId() {
            return createUserId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getRegionId() {
            return regionId;
        }

        public Object getRegionName() {
            return regionName;
        }

        public Object getRegionFullName() {
            return regionFullName;
        }

        public Object getAddressDetail() {
            return addressDetail;
        }

        public Object getLatitude() {
            return latitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public Object getProjectType() {
            return projectType;
        }

        public Object getProjectStatus() {
            return projectStatus;
        }

        public Object getEstimateBeginDate() {
            return estimateBeginDate;
        }

        public Object getEstimateEndDate() {
            return estimateEndDate;
        }

        public Object getEstimateDuration() {
            return estimateDuration;
        }

        public Object getProjectPurpose() {
            return projectPurpose;
        }

        public Object getProjectProperty() {
            return projectProperty;
        }

        public Object getFundSource() {
            return fundSource;
        }

        public Object getTotalFund() {
            return totalFund;
        }

        public Object getRealBuildFund() {
            return realBuildFund;
        }

        public Object getBuildMode() {
            return buildMode;
        }

        public Object getProjectDescription() {
            return projectDescription;
        }

        public Object getBuildArea() {
            return buildArea;
        }

        public Object getBuildScale() {
            return buildScale;
        }

        public Object getStructureSystem() {
            return structureSystem;
        }

        public Object getProjectProcess() {
            return projectProcess;
        }

        public Object getProjectLevel() {
            return projectLevel;
        }

        public Object getApprovalCode() {
            return approvalCode;
        }

        public Object getConstructionOfficial() {
            return constructionOfficial;
        }

        public Object getConstructionLegalRepresentative() {
            return constructionLegalRepresentative;
        }

        public Object getCreateCompanyId() {
            return createCompanyId;
        }

        public Object getCreateCompanyRoleType() {
            return createCompanyRoleType;
        }

        public Object getRealBeginDate() {
            return realBeginDate;
        }

        public Object getRealEndDate() {
            return realEndDate;
        }

        public Object getAcceptanceDate() {
            return acceptanceDate;
        }

        /**
         * Stores the id with no range check; zero or negative ids are kept as given.
         */
        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        /**
         * Like every Object setter here, accepts any value including null and stores the reference
         * itself.
         */
        public void setProjectCode(Object projectCode) {
            this.projectCode = projectCode;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setIfWisdom(Object ifWisdom) {
            this.ifWisdom = ifWisdom;
        }

        public void setCreateUserId(Object createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setRegionId(Object regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(Object regionName) {
            this.regionName = regionName;
        }

        public void setRegionFullName(Object regionFullName) {
            this.regionFullName = regionFullName;
        }

        public void setAddressDetail(Object addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public void setProjectType(Object projectType) {
            this.projectType = projectType;
        }

        public void setProjectStatus(Object projectStatus) {
            this.projectStatus = projectStatus;
        }

        public void setEstimateBeginDate(Object estimateBeginDate) {
            this.estimateBeginDate = estimateBeginDate;
        }

        public void setEstimateEndDate(Object estimateEndDate) {
            this.estimateEndDate = estimateEndDate;
        }

        public void setEstimateDuration(Object estimateDuration) {
            this.estimateDuration = estimateDuration;
        }

        public void setProjectPurpose(Object projectPurpose) {
            this.projectPurpose = projectPurpose;
        }

        public void setProjectProperty(Object projectProperty) {
            this.projectProperty = projectProperty;
        }

        public void setFundSource(Object fundSource) {
            this.fundSource = fundSource;
        }

        public void setTotalFund(Object totalFund) {
            this.totalFund = totalFund;
        }

        public void setRealBuildFund(Object realBuildFund) {
            this.realBuildFund = realBuildFund;
        }

        public void setBuildMode(Object buildMode) {
            this.buildMode = buildMode;
        }

        public void setProjectDescription(Object projectDescription) {
            this.projectDescription = projectDescription;
        }

        public void setBuildArea(Object buildArea) {
            this.buildArea = buildArea;
        }

        public void setBuildScale(Object buildScale) {
            this.buildScale = buildScale;
        }

        public void setStructureSystem(Object structureSystem) {
            this.structureSystem = structureSystem;
        }

        public void setProjectProcess(Object projectProcess) {
            this.projectProcess = projectProcess;
        }

        public void setProjectLevel(Object projectLevel) {
            this.projectLevel = projectLevel;
        }

        public void setApprovalCode(Object approvalCode) {
            this.approvalCode = approvalCode;
        }

        public void setConstructionOfficial(Object constructionOfficial) {
            this.constructionOfficial = constructionOfficial;
        }

        public void setConstructionLegalRepresentative(Object constructionLegalRepresentative) {
            this.constructionLegalRepresentative = constructionLegalRepresentative;
        }

        public void setCreateCompanyId(Object createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public void setCreateCompanyRoleType(Object createCompanyRoleType) {
            this.createCompanyRoleType = createCompanyRoleType;
        }

        public void setRealBeginDate(Object realBeginDate) {
            this.realBeginDate = realBeginDate;
        }

        public void setRealEndDate(Object realEndDate) {
            this.realEndDate = realEndDate;
        }

        public void setAcceptanceDate(Object acceptanceDate) {
            this.acceptanceDate = acceptanceDate;
        }
    }

    /**
     * Returns the same BasePageBean reference that setPage stored, or null.
     */
    public BasePageBean getPage() {
        return page;
    }

    /**
     * Replaces only the paging data; projectList is left untouched.
     */
    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through it changes this model.
     */
    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show here
     * too.
     */
    public void setProjectList(List<ProjectListBean> projectList) {
        this.projectList = projectList;
    }
}
