/*
 * Holds a parsed project's base information. ProjectBaseInfo extends BaseResultModel and wraps one
 * DataBean. The DataBean carries the project's InformationBean, the company name, a list of
 * Pictures and a list of key/value ProjectCustom rows. Most members are plain stored values. Three
 * InformationBean methods derive display labels instead: they map the projectLevel,
 * projectProperty and projectType codes to text through InfoDictionaries.lookupLabel. Each of
 * those three methods first asks Robust's PatchProxy whether a hot patch replaces it, and runs the
 * local lookup only when no patch applies.
 */
package com.valsario.jianyitong.model.info;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.ui.index.create.info.InfoDictionaries;

import java.util.List;

/**
 * Unlike OtherInfo, this model extends BaseResultModel, so whatever result-level members that base
 * defines sit alongside data on the same object.
 */
public class ProjectBaseInfo extends BaseResultModel {
    /**
     * Robust hot-patch hook for the outer class. It is null by default, so PatchProxy finds no
     * patch for members of ProjectBaseInfo itself until Robust assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData runs. getData() and the nested getters must each be null-checked before
     * chaining.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the project record with its display extras. The information, companyName and both
     * lists may each be null independently of one another.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private InformationBean information;
        private String companyName;
        /**
         * Pictures entries in whatever order the setter received them. The list reference is
         * stored and returned without copying or sorting.
         */
        private List<Pictures> projectPictures;
        /**
         * This is ProjectBaseInfo.DataBean.ProjectCustom, a different type from
         * OtherInfo.ProjectCustom despite the identical field set.
         */
        private List<ProjectCustom> projectCustom;

        public InformationBean getInformation() {
            return information;
        }

        public void setInformation(InformationBean information) {
            this.information = information;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public List<Pictures> getProjectPictures() {
            return projectPictures;
        }

        public void setProjectPictures(List<Pictures> projectPictures) {
            this.projectPictures = projectPictures;
        }

        public List<ProjectCustom> getProjectCustom() {
            return projectCustom;
        }

        public void setProjectCustom(List<ProjectCustom> projectCustom) {
            this.projectCustom = projectCustom;
        }

        /**
         * Core project attributes. Calendar dates such as estimateBeginDate, realEndDate and
         * acceptanceDate are Strings, while createTime and estimateDuration are longs. Code that
         * compares or formats them must handle both representations. Numeric fields read 0 and
         * Strings read null when unset.
         */
        public static class InformationBean {
            /**
             * Hook that PatchProxy checks in the three label methods of this class. Each method
             * passes this static field together with its own method number.
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            private String estimateEndDate;
            private String regionName;
            private String fundSource;
            private String approvalCode;
            /**
             * Stored as a long with no unit enforced here. An unset duration reads 0.
             */
            private long estimateDuration;
            private String realEndDate;
            private long createTime;
            /**
             * Funding amounts (realBuildFund here, totalFund below) and buildArea are doubles, so
             * they carry binary floating-point rounding. Summing or displaying them may need
             * explicit rounding.
             */
            private double realBuildFund;
            private String projectPurpose;
            private String structureSystem;
            private String regionFullName;
            /**
             * Raw status code. No label method exists for it, so callers must interpret the int
             * themselves.
             */
            private int projectStatus;
            /**
             * Raw grade code. getProjectLevelValue is the method that turns it into text.
             */
            private int projectLevel;
            private int regionId;
            private String estimateBeginDate;
            private String addressDetail;
            private String constructionLegalRepresentative;
            private String projectDescription;
            private double buildArea;
            private String projectProcess;
            private String constructionOfficial;
            private double totalFund;
            private String acceptanceDate;
            private String realBeginDate;
            private int createUserId;
            private int projectId;
            /**
             * Raw code that getProjectPropertyValue looks up in InfoDictionaries.BUILD_ACTIONS.
             */
            private int projectProperty;
            private String projectName;
            private String buildMode;
            private int createCompanyId;
            private String projectCode;
            /**
             * Raw code that getProjectTypeValue looks up in InfoDictionaries.PROJECT_CATEGORIES.
             */
            private int projectType;
            private String buildScale;
            /**
             * Stored role code of the creating company. Nothing here checks it against
             * createCompanyId.
             */
            private int createCompanyRoleType;

            public String getEstimateEndDate() {
                return estimateEndDate;
            }

            public void setEstimateEndDate(String estimateEndDate) {
                this.estimateEndDate = estimateEndDate;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public String getFundSource() {
                return fundSource;
            }

            public void setFundSource(String fundSource) {
                this.fundSource = fundSource;
            }

            public String getApprovalCode() {
                return approvalCode;
            }

            public void setApprovalCode(String approvalCode) {
                this.approvalCode = approvalCode;
            }

            public long getEstimateDuration() {
                return estimateDuration;
            }

            public void setEstimateDuration(long estimateDuration) {
                this.estimateDuration = estimateDuration;
            }

            public String getRealEndDate() {
                return realEndDate;
            }

            public void setRealEndDate(String realEndDate) {
                this.realEndDate = realEndDate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public double getRealBuildFund() {
                return realBuildFund;
            }

            public void setRealBuildFund(double realBuildFund) {
                this.realBuildFund = realBuildFund;
            }

            public String getProjectPurpose() {
                return projectPurpose;
            }

            public void setProjectPurpose(String projectPurpose) {
                this.projectPurpose = projectPurpose;
            }

            public String getStructureSystem() {
                return structureSystem;
            }

            public void setStructureSystem(String structureSystem) {
                this.structureSystem = structureSystem;
            }

            public String getRegionFullName() {
                return regionFullName;
            }

            public void setRegionFullName(String regionFullName) {
                this.regionFullName = regionFullName;
            }

            public int getProjectStatus() {
                return projectStatus;
            }

            public void setProjectStatus(int projectStatus) {
                this.projectStatus = projectStatus;
            }

            public int getProjectLevel() {
                return projectLevel;
            }

            /**
             * 项目等级
             */
            public String getProjectLevelValue() {
                // PatchProxy.isSupport returns false while changeQuickRedirect is null, so with no
                // patch loaded this branch is skipped. When it is true, accessDispatch runs the
                // patched body. Both calls must keep the same argument array, flags, method number
                // and return type, or the dispatch no longer matches.
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2215, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2215, null, String.class);
                }
                // Falls through to the local mapping. For example, with projectLevel 2 and no
                // patch, the call becomes lookupLabel(GRADES, 2), and its result is returned
                // unchanged. Behaviour for codes missing from GRADES, including the default 0, is
                // decided by lookupLabel.
                return InfoDictionaries.lookupLabel(InfoDictionaries.GRADES, projectLevel);
            }

            public void setProjectLevel(int projectLevel) {
                this.projectLevel = projectLevel;
            }

            public int getRegionId() {
                return regionId;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public String getEstimateBeginDate() {
                return estimateBeginDate;
            }

            public void setEstimateBeginDate(String estimateBeginDate) {
                this.estimateBeginDate = estimateBeginDate;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }

            public String getConstructionLegalRepresentative() {
                return constructionLegalRepresentative;
            }

            public void setConstructionLegalRepresentative(String constructionLegalRepresentative) {
                this.constructionLegalRepresentative = constructionLegalRepresentative;
            }

            public String getProjectDescription() {
                return projectDescription;
            }

            public void setProjectDescription(String projectDescription) {
                this.projectDescription = projectDescription;
            }

            public double getBuildArea() {
                return buildArea;
            }

            public void setBuildArea(double buildArea) {
                this.buildArea = buildArea;
            }

            public String getProjectProcess() {
                return projectProcess;
            }

            public void setProjectProcess(String projectProcess) {
                this.projectProcess = projectProcess;
            }

            public String getConstructionOfficial() {
                return constructionOfficial;
            }

            public void setConstructionOfficial(String constructionOfficial) {
                this.constructionOfficial = constructionOfficial;
            }

            public double getTotalFund() {
                return totalFund;
            }

            public void setTotalFund(double totalFund) {
                this.totalFund = totalFund;
            }

            public String getAcceptanceDate() {
                return acceptanceDate;
            }

            public void setAcceptanceDate(String acceptanceDate) {
                this.acceptanceDate = acceptanceDate;
            }

            public String getRealBeginDate() {
                return realBeginDate;
            }

            public void setRealBeginDate(String realBeginDate) {
                this.realBeginDate = realBeginDate;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public int getProjectProperty() {
                return projectProperty;
            }

            /**
             * 项目类型
             */
            public String getProjectPropertyValue() {
                // Same patch guard as the level label, keyed by this method's own number. The
                // number and arguments passed to isSupport and accessDispatch must stay identical.
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2214, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2214, null, String.class);
                }
                // Maps projectProperty through BUILD_ACTIONS. For example, projectProperty 3
                // yields whatever lookupLabel(BUILD_ACTIONS, 3) returns.
                return InfoDictionaries.lookupLabel(InfoDictionaries.BUILD_ACTIONS, projectProperty);
            }

            public void setProjectProperty(int projectProperty) {
                this.projectProperty = projectProperty;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getBuildMode() {
                return buildMode;
            }

            public void setBuildMode(String buildMode) {
                this.buildMode = buildMode;
            }

            public int getCreateCompanyId() {
                return createCompanyId;
            }

            public void setCreateCompanyId(int createCompanyId) {
                this.createCompanyId = createCompanyId;
            }

            public String getProjectCode() {
                return projectCode;
            }

            public void setProjectCode(String projectCode) {
                this.projectCode = projectCode;
            }

            public int getProjectType() {
                return projectType;
            }

            /**
             * 项目类别
             */
            public String getProjectTypeValue() {
                // Patch guard for the type label, using its own method number. Both PatchProxy
                // calls must pass matching values.
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2213, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2213, null, String.class);
                }
                // Maps projectType through PROJECT_CATEGORIES. An unset projectType is passed as
                // 0.
                return InfoDictionaries.lookupLabel(InfoDictionaries.PROJECT_CATEGORIES, projectType);
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }

            public String getBuildScale() {
                return buildScale;
            }

            public void setBuildScale(String buildScale) {
                this.buildScale = buildScale;
            }

            public int getCreateCompanyRoleType() {
                return createCompanyRoleType;
            }

            public void setCreateCompanyRoleType(int createCompanyRoleType) {
                this.createCompanyRoleType = createCompanyRoleType;
            }
        }

        /**
         * One picture attached to the project. picUrl and picName identify the image, while refId
         * and refType are stored as given without any check here.
         */
        public static class Pictures {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * fileSize, width and height are typed Object, so they hold whatever value was
             * assigned, possibly null or a boxed number. Readers must test the runtime type before
             * doing arithmetic on them.
             */
            private Object fileSize;
            /**
             * Creation time as a long, reading 0 when unset.
             */
            private long createTime;
            private String picName;
            private int picId;
            private Object width;
            private int refId;
            private String picUrl;
            private Object height;
            private int refType;
            /**
             * Plain stored flag. Nothing in this class computes it from fileSize, so the two can
             * disagree. Its getter uses the is prefix: isIfGreaterThan30MB.
             */
            private boolean ifGreaterThan30MB;

            public Object getFileSize() {
                return fileSize;
            }

            public void setFileSize(Object fileSize) {
                this.fileSize = fileSize;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getPicName() {
                return picName;
            }

            public void setPicName(String picName) {
                this.picName = picName;
            }

            public int getPicId() {
                return picId;
            }

            public void setPicId(int picId) {
                this.picId = picId;
            }

            public Object getWidth() {
                return width;
            }

            public void setWidth(Object width) {
                this.width = width;
            }

            public int getRefId() {
                return refId;
            }

            public void setRefId(int refId) {
                this.refId = refId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public Object getHeight() {
                return height;
            }

            public void setHeight(Object height) {
                this.height = height;
            }

            public int getRefType() {
                return refType;
            }

            public void setRefType(int refType) {
                this.refType = refType;
            }

            public boolean isIfGreaterThan30MB() {
                return ifGreaterThan30MB;
            }

            public void setIfGreaterThan30MB(boolean ifGreaterThan30MB) {
                this.ifGreaterThan30MB = ifGreaterThan30MB;
            }
        }

        /**
         * Custom key/value row for this model. It has the same fields as OtherInfo.ProjectCustom
         * in a different order, but it is a separate class, so converting between the two needs an
         * explicit field-by-field copy.
         */
        public static class ProjectCustom {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String projectCustomKey;
            private String projectCustomValue;
            private int projectId;
            private int projectCompanyRoleType;
            /**
             * Primitive id reading 0 when unset, so a row not yet assigned an id cannot be told
             * apart from one stored with id 0.
             */
            private int projectCustomId;

            public String getProjectCustomKey() {
                return projectCustomKey;
            }

            public void setProjectCustomKey(String projectCustomKey) {
                this.projectCustomKey = projectCustomKey;
            }

            public String getProjectCustomValue() {
                return projectCustomValue;
            }

            public void setProjectCustomValue(String projectCustomValue) {
                this.projectCustomValue = projectCustomValue;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public int getProjectCompanyRoleType() {
                return projectCompanyRoleType;
            }

            public void setProjectCompanyRoleType(int projectCompanyRoleType) {
                this.projectCompanyRoleType = projectCompanyRoleType;
            }

            public int getProjectCustomId() {
                return projectCustomId;
            }

            public void setProjectCustomId(int projectCustomId) {
                this.projectCustomId = projectCustomId;
            }
        }
    }
}
