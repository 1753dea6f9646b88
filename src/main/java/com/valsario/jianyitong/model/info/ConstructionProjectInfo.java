/*
 * Holds the result of a construction-project lookup as a tree of plain beans. The outer class
 * carries one DataBean, and DataBean groups a basic-information bean, a bid and contract bean, a
 * permits and filings bean, the company name, a list of custom key/value entries and a list of
 * pictures. Every member is a field with a getter and setter that stores or returns the value as
 * is, with no checks or copies, so unset objects stay null and unset numbers stay zero. The only
 * derived values are three label getters on InformationBean, which turn stored int codes into text
 * through InfoDictionaries tables after first offering the call to a Robust patch through
 * PatchProxy. No call order is needed beyond setting a field before reading it.
 */
package com.valsario.jianyitong.model.info;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.ui.index.create.info.InfoDictionaries;

import java.util.List;

/**
 * Extends BaseResultModel and adds only the data payload; anything else a result carries comes
 * from the parent class.
 */
public class ConstructionProjectInfo extends BaseResultModel {

    /**
     * Public and static so the Robust library can install a patch for this class at run time;
     * while it is null, PatchProxy finds no patch and the plain code runs. Each nested class has
     * its own such field, so a patch for one class does not reach the others.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData runs, so callers of getData must handle null when no payload was set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the parts of one project result. Each part is held by reference, so a bean taken from
     * a getter and then changed is changed inside this DataBean too.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The numbered names do not say what each part holds; the types do: information1 is the
         * basic InformationBean, information2 the ProjectBid and information3 the ProjectDetail.
         * The getters and setters follow these names, so renaming a field means renaming its
         * accessors as well.
         */
        private InformationBean information1;
        private ProjectBid information2;
        private ProjectDetail information3;
        /**
         * Kept beside the three beans rather than inside any of them, so it is not tied to
         * bidCompanyName in ProjectBid or to the creating company id in InformationBean.
         */
        private String companyName;
        /**
         * Both lists are stored and returned by reference, not copied: a caller that adds to or
         * clears the list from a getter changes this bean. Either may be null when never set,
         * which is not the same as an empty list.
         */
        private List<ProjectCustom> projectCustom;
        private List<Pictures> projectPictures;

        public InformationBean getInformation1() {
            return information1;
        }

        public ProjectBid getInformation2() {
            return information2;
        }

        public ProjectDetail getInformation3() {
            return information3;
        }

        public String getCompanyName() {
            return companyName;
        }

        public List<ProjectCustom> getProjectCustom() {
            return projectCustom;
        }

        public List<Pictures> getProjectPictures() {
            return projectPictures;
        }

        /**
         * Each of these setters replaces the whole reference; passing null puts that part back
         * into the unset state.
         */
        public void setInformation1(InformationBean information1) {
            this.information1 = information1;
        }

        public void setInformation2(ProjectBid information2) {
            this.information2 = information2;
        }

        public void setInformation3(ProjectDetail information3) {
            this.information3 = information3;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Replaces the list reference itself, so a list passed in and later changed by the caller
         * stays shared with this bean.
         */
        public void setProjectCustom(List<ProjectCustom> projectCustom) {
            this.projectCustom = projectCustom;
        }

        public void setProjectPictures(List<Pictures> projectPictures) {
            this.projectPictures = projectPictures;
        }

        /**
         * Basic project record: identity, location, scale, funding, schedule and responsible
         * people. Dates are strings kept as received, and three int codes (projectLevel,
         * projectProperty, projectType) have label getters that map them to text through
         * InfoDictionaries.
         */
        public static class InformationBean {

            public static ChangeQuickRedirect changeQuickRedirect;
            private String acceptanceDate;
            private String addressDetail;
            private String approvalCode;
            /**
             * This area and the fund fields realBuildFund and totalFund are doubles, so they
             * default to 0.0 and an absent value cannot be told apart from a real zero.
             */
            private double buildArea;
            private String buildMode;
            private String buildScale;
            private String constructionLegalRepresentative;
            private String constructionOfficial;
            /**
             * Ids and type codes here are plain ints with no range check; an unset one reads as 0.
             */
            private int createCompanyId;
            private int createCompanyRoleType;
            /**
             * Held as a long, unlike the string date fields below, so no parsing or formatting of
             * it happens in this class.
             */
            private long createTime;
            private int createUserId;
            /**
             * Planned and actual dates are plain strings; nothing here checks their format, that
             * estimateEndDate follows estimateBeginDate, or that estimateDuration matches the span
             * between them.
             */
            private String estimateBeginDate;
            private int estimateDuration;
            private String estimateEndDate;
            private String fundSource;
            private String projectCode;
            private String projectDescription;
            private int projectId;
            /**
             * Raw code read by getProjectLevelValue through the GRADES table. Being an int, an
             * unset level is 0 and is looked up as code 0.
             */
            private int projectLevel;
            private String projectName;
            private String projectProcess;
            /**
             * Raw code read by getProjectPropertyValue through the BUILD_ACTIONS table; an unset
             * value is looked up as 0.
             */
            private int projectProperty;
            private String projectPurpose;
            private int projectStatus;
            /**
             * Raw code read by getProjectTypeValue through the PROJECT_CATEGORIES table; an unset
             * value is looked up as 0.
             */
            private int projectType;
            private String realBeginDate;
            private double realBuildFund;
            private String realEndDate;
            /**
             * The full name and the short regionName are separate strings and are not kept in step
             * with each other or with regionId.
             */
            private String regionFullName;
            private int regionId;
            private String regionName;
            private String structureSystem;
            private double totalFund;

            public String getAcceptanceDate() {
                return acceptanceDate;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public String getApprovalCode() {
                return approvalCode;
            }

            public double getBuildArea() {
                return buildArea;
            }

            public String getBuildMode() {
                return buildMode;
            }

            public String getBuildScale() {
                return buildScale;
            }

            public String getConstructionLegalRepresentative() {
                return constructionLegalRepresentative;
            }

            public String getConstructionOfficial() {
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

            public String getEstimateBeginDate() {
                return estimateBeginDate;
            }

            public int getEstimateDuration() {
                return estimateDuration;
            }

            public String getEstimateEndDate() {
                return estimateEndDate;
            }

            public String getFundSource() {
                return fundSource;
            }

            public String getProjectCode() {
                return projectCode;
            }

            public String getProjectDescription() {
                return projectDescription;
            }

            public int getProjectId() {
                return projectId;
            }

            public int getProjectLevel() {
                return projectLevel;
            }

            /**
             * Returns the text for projectLevel. If a Robust patch is installed for this method,
             * the patched result is returned and the table lookup never runs; otherwise the label
             * comes from InfoDictionaries.lookupLabel with the GRADES table, and what comes back
             * for a code missing from the table is decided by that method.
             */
            public String getProjectLevelValue() {
                // Robust hot-patch dispatch
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2212, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2212,
                            null, String.class);
                }
                // Reads the field at call time, so a later setProjectLevel changes the next
                // result; nothing is cached.
                return InfoDictionaries.lookupLabel(InfoDictionaries.GRADES, this.projectLevel);
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectProcess() {
                return projectProcess;
            }

            public int getProjectProperty() {
                return projectProperty;
            }

            /**
             * Same pattern as getProjectLevelValue, with its own patch id, mapping projectProperty
             * through the BUILD_ACTIONS table.
             */
            public String getProjectPropertyValue() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2211, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2211,
                            null, String.class);
                }
                // No caching here either: the label always follows the current projectProperty.
                return InfoDictionaries.lookupLabel(InfoDictionaries.BUILD_ACTIONS, this.projectProperty);
            }

            public String getProjectPurpose() {
                return projectPurpose;
            }

            public int getProjectStatus() {
                return projectStatus;
            }

            public int getProjectType() {
                return projectType;
            }

            /**
             * Same pattern again, with a third patch id, mapping projectType through the
             * PROJECT_CATEGORIES table.
             */
            public String getProjectTypeValue() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2210, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2210,
                            null, String.class);
                }
                // Uses the current projectType each time, so the label changes as soon as
                // setProjectType stores a new code.
                return InfoDictionaries.lookupLabel(InfoDictionaries.PROJECT_CATEGORIES, this.projectType);
            }

            public String getRealBeginDate() {
                return realBeginDate;
            }

            public double getRealBuildFund() {
                return realBuildFund;
            }

            public String getRealEndDate() {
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

            public String getStructureSystem() {
                return structureSystem;
            }

            public double getTotalFund() {
                return totalFund;
            }

            public void setAcceptanceDate(String acceptanceDate) {
                this.acceptanceDate = acceptanceDate;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }

            public void setApprovalCode(String approvalCode) {
                this.approvalCode = approvalCode;
            }

            /**
             * Stores any double, including negative values or NaN; nothing here validates it.
             */
            public void setBuildArea(double buildArea) {
                this.buildArea = buildArea;
            }

            public void setBuildMode(String buildMode) {
                this.buildMode = buildMode;
            }

            public void setBuildScale(String buildScale) {
                this.buildScale = buildScale;
            }

            public void setConstructionLegalRepresentative(String constructionLegalRepresentative) {
                this.constructionLegalRepresentative = constructionLegalRepresentative;
            }

            public void setConstructionOfficial(String constructionOfficial) {
                this.constructionOfficial = constructionOfficial;
            }

            public void setCreateCompanyId(int createCompanyId) {
                this.createCompanyId = createCompanyId;
            }

            public void setCreateCompanyRoleType(int createCompanyRoleType) {
                this.createCompanyRoleType = createCompanyRoleType;
            }

            /**
             * Takes the value as a long with no unit conversion; it is returned by getCreateTime
             * exactly as set.
             */
            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public void setEstimateBeginDate(String estimateBeginDate) {
                this.estimateBeginDate = estimateBeginDate;
            }

            public void setEstimateDuration(int estimateDuration) {
                this.estimateDuration = estimateDuration;
            }

            public void setEstimateEndDate(String estimateEndDate) {
                this.estimateEndDate = estimateEndDate;
            }

            public void setFundSource(String fundSource) {
                this.fundSource = fundSource;
            }

            public void setProjectCode(String projectCode) {
                this.projectCode = projectCode;
            }

            public void setProjectDescription(String projectDescription) {
                this.projectDescription = projectDescription;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            /**
             * Stores the code without checking it; a value outside the GRADES table only shows up
             * when getProjectLevelValue looks it up.
             */
            public void setProjectLevel(int projectLevel) {
                this.projectLevel = projectLevel;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectProcess(String projectProcess) {
                this.projectProcess = projectProcess;
            }

            /**
             * Unchecked like setProjectLevel; the BUILD_ACTIONS lookup happens later, in
             * getProjectPropertyValue.
             */
            public void setProjectProperty(int projectProperty) {
                this.projectProperty = projectProperty;
            }

            public void setProjectPurpose(String projectPurpose) {
                this.projectPurpose = projectPurpose;
            }

            public void setProjectStatus(int projectStatus) {
                this.projectStatus = projectStatus;
            }

            /**
             * Unchecked; getProjectTypeValue does the PROJECT_CATEGORIES lookup when it is called.
             */
            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }

            public void setRealBeginDate(String realBeginDate) {
                this.realBeginDate = realBeginDate;
            }

            public void setRealBuildFund(double realBuildFund) {
                this.realBuildFund = realBuildFund;
            }

            public void setRealEndDate(String realEndDate) {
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

            public void setStructureSystem(String structureSystem) {
                this.structureSystem = structureSystem;
            }

            public void setTotalFund(double totalFund) {
                this.totalFund = totalFund;
            }
        }

        /**
         * Bid and contract record for the project: bid code and date, bidding company, amounts and
         * the contract that follows. bidForm and bidMode are int codes like those in
         * InformationBean, but this class has no label getters for them, so it gives no text for
         * them.
         */
        public static class ProjectBid {

            public static ChangeQuickRedirect changeQuickRedirect;
            private String bidCode;
            /**
             * Company id and name are stored separately and not kept in step; setting one leaves
             * the other as it was.
             */
            private int bidCompanyId;
            private String bidCompanyName;
            private String bidDate;
            private int bidForm;
            /**
             * bidFund and contractFund are separate doubles defaulting to 0.0; nothing here
             * compares one with the other.
             */
            private double bidFund;
            private int bidMode;
            private String contractCode;
            private String contractDate;
            private double contractFund;
            private String contractType;
            private String official;
            private int projectBidId;
            private int projectCompanyRoleType;
            /**
             * projectId also appears in InformationBean, ProjectDetail and ProjectCustom; nothing
             * in these classes checks that the copies agree.
             */
            private int projectId;
            private String technicalOfficial;

            public String getBidCode() {
                return bidCode;
            }

            public int getBidCompanyId() {
                return bidCompanyId;
            }

            public String getBidCompanyName() {
                return bidCompanyName;
            }

            public String getBidDate() {
                return bidDate;
            }

            public int getBidForm() {
                return bidForm;
            }

            public double getBidFund() {
                return bidFund;
            }

            public int getBidMode() {
                return bidMode;
            }

            public String getContractCode() {
                return contractCode;
            }

            public String getContractDate() {
                return contractDate;
            }

            public double getContractFund() {
                return contractFund;
            }

            public String getContractType() {
                return contractType;
            }

            public String getOfficial() {
                return official;
            }

            public int getProjectBidId() {
                return projectBidId;
            }

            public int getProjectCompanyRoleType() {
                return projectCompanyRoleType;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getTechnicalOfficial() {
                return technicalOfficial;
            }

            public void setBidCode(String bidCode) {
                this.bidCode = bidCode;
            }

            /**
             * Setting the id does not update bidCompanyName, so a caller changing the company must
             * set both.
             */
            public void setBidCompanyId(int bidCompanyId) {
                this.bidCompanyId = bidCompanyId;
            }

            public void setBidCompanyName(String bidCompanyName) {
                this.bidCompanyName = bidCompanyName;
            }

            public void setBidDate(String bidDate) {
                this.bidDate = bidDate;
            }

            public void setBidForm(int bidForm) {
                this.bidForm = bidForm;
            }

            public void setBidFund(double bidFund) {
                this.bidFund = bidFund;
            }

            public void setBidMode(int bidMode) {
                this.bidMode = bidMode;
            }

            public void setContractCode(String contractCode) {
                this.contractCode = contractCode;
            }

            public void setContractDate(String contractDate) {
                this.contractDate = contractDate;
            }

            /**
             * Stores the amount as is; it is not tied to bidFund or to the fund fields of
             * InformationBean.
             */
            public void setContractFund(double contractFund) {
                this.contractFund = contractFund;
            }

            public void setContractType(String contractType) {
                this.contractType = contractType;
            }

            public void setOfficial(String official) {
                this.official = official;
            }

            public void setProjectBidId(int projectBidId) {
                this.projectBidId = projectBidId;
            }

            public void setProjectCompanyRoleType(int projectCompanyRoleType) {
                this.projectCompanyRoleType = projectCompanyRoleType;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setTechnicalOfficial(String technicalOfficial) {
                this.technicalOfficial = technicalOfficial;
            }
        }

        /**
         * Permits and filings. Each group (licence, planview, quality, record, security) keeps its
         * code, date and organization as three separate strings, and the building permit, planning
         * permit and site memorandum codes stand alone.
         */
        public static class ProjectDetail {

            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Every field here is a string except projectId, so any of them may be null when not
             * set, and a group may be partly filled, for example a code with no date.
             */
            private String buildingPermitCode;
            private String licenceCode;
            private String licenceDate;
            private String licenceOrganization;
            private String planningPermitCode;
            private String planviewCode;
            private String planviewDate;
            private String planviewOrganization;
            private int projectId;
            private String qualityCode;
            private String qualityDate;
            private String qualityOrganization;
            private String recordCode;
            private String recordDate;
            private String recordOrganization;
            private String securityCode;
            private String securityDate;
            private String securityOrganization;
            private String siteDesignationMemorandumCode;

            public String getBuildingPermitCode() {
                return buildingPermitCode;
            }

            public String getLicenceCode() {
                return licenceCode;
            }

            public String getLicenceDate() {
                return licenceDate;
            }

            public String getLicenceOrganization() {
                return licenceOrganization;
            }

            public String getPlanningPermitCode() {
                return planningPermitCode;
            }

            public String getPlanviewCode() {
                return planviewCode;
            }

            public String getPlanviewDate() {
                return planviewDate;
            }

            public String getPlanviewOrganization() {
                return planviewOrganization;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getQualityCode() {
                return qualityCode;
            }

            public String getQualityDate() {
                return qualityDate;
            }

            public String getQualityOrganization() {
                return qualityOrganization;
            }

            public String getRecordCode() {
                return recordCode;
            }

            public String getRecordDate() {
                return recordDate;
            }

            public String getRecordOrganization() {
                return recordOrganization;
            }

            public String getSecurityCode() {
                return securityCode;
            }

            public String getSecurityDate() {
                return securityDate;
            }

            public String getSecurityOrganization() {
                return securityOrganization;
            }

            public String getSiteDesignationMemorandumCode() {
                return siteDesignationMemorandumCode;
            }

            /**
             * Each setter here stores its string as given, so the three parts of a group can be
             * set in any order and may be left unmatched.
             */
            public void setBuildingPermitCode(String buildingPermitCode) {
                this.buildingPermitCode = buildingPermitCode;
            }

            public void setLicenceCode(String licenceCode) {
                this.licenceCode = licenceCode;
            }

            public void setLicenceDate(String licenceDate) {
                this.licenceDate = licenceDate;
            }

            public void setLicenceOrganization(String licenceOrganization) {
                this.licenceOrganization = licenceOrganization;
            }

            public void setPlanningPermitCode(String planningPermitCode) {
                this.planningPermitCode = planningPermitCode;
            }

            public void setPlanviewCode(String planviewCode) {
                this.planviewCode = planviewCode;
            }

            public void setPlanviewDate(String planviewDate) {
                this.planviewDate = planviewDate;
            }

            public void setPlanviewOrganization(String planviewOrganization) {
                this.planviewOrganization = planviewOrganization;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setQualityCode(String qualityCode) {
                this.qualityCode = qualityCode;
            }

            public void setQualityDate(String qualityDate) {
                this.qualityDate = qualityDate;
            }

            public void setQualityOrganization(String qualityOrganization) {
                this.qualityOrganization = qualityOrganization;
            }

            public void setRecordCode(String recordCode) {
                this.recordCode = recordCode;
            }

            public void setRecordDate(String recordDate) {
                this.recordDate = recordDate;
            }

            public void setRecordOrganization(String recordOrganization) {
                this.recordOrganization = recordOrganization;
            }

            public void setSecurityCode(String securityCode) {
                this.securityCode = securityCode;
            }

            public void setSecurityDate(String securityDate) {
                this.securityDate = securityDate;
            }

            public void setSecurityOrganization(String securityOrganization) {
                this.securityOrganization = securityOrganization;
            }

            public void setSiteDesignationMemorandumCode(String siteDesignationMemorandumCode) {
                this.siteDesignationMemorandumCode = siteDesignationMemorandumCode;
            }
        }

        /**
         * One custom key/value pair attached to the project; DataBean keeps them in a list in the
         * order they were added. Duplicate keys are neither merged nor rejected, since the list
         * holds whatever entries it is given.
         */
        public static class ProjectCustom {

            public static ChangeQuickRedirect changeQuickRedirect;
            private int projectCompanyRoleType;
            private int projectCustomId;
            /**
             * Key and value are plain strings stored separately; looking up a value by key means
             * scanning DataBean's list, since no map is built.
             */
            private String projectCustomKey;
            private String projectCustomValue;
            private int projectId;

            public int getProjectCompanyRoleType() {
                return projectCompanyRoleType;
            }

            public int getProjectCustomId() {
                return projectCustomId;
            }

            public String getProjectCustomKey() {
                return projectCustomKey;
            }

            public String getProjectCustomValue() {
                return projectCustomValue;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectCompanyRoleType(int projectCompanyRoleType) {
                this.projectCompanyRoleType = projectCompanyRoleType;
            }

            public void setProjectCustomId(int projectCustomId) {
                this.projectCustomId = projectCustomId;
            }

            /**
             * Changing the key of an entry already in DataBean's list changes it there too, as the
             * list holds this same object.
             */
            public void setProjectCustomKey(String projectCustomKey) {
                this.projectCustomKey = projectCustomKey;
            }

            public void setProjectCustomValue(String projectCustomValue) {
                this.projectCustomValue = projectCustomValue;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }
        }

        /**
         * One picture attached to the project, with its name, URL, size and the ref fields that
         * link it to what it belongs to.
         */
        public static class Pictures {

            public static ChangeQuickRedirect changeQuickRedirect;
            private long createTime;
            /**
             * fileSize, height and width are typed Object, so they hold whatever was set and may
             * be null; callers must check the runtime type before treating them as numbers.
             */
            private Object fileSize;
            private Object height;
            private int picId;
            private String picName;
            /**
             * Returned as stored by getPicUrl; no check is made that it is well formed or
             * reachable.
             */
            private String picUrl;
            /**
             * refId and refType are plain ints with no checks, stored and returned as set.
             */
            private int refId;
            private int refType;
            private Object width;

            public long getCreateTime() {
                return createTime;
            }

            public Object getFileSize() {
                return fileSize;
            }

            public Object getHeight() {
                return height;
            }

            public int getPicId() {
                return picId;
            }

            public String getPicName() {
                return picName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getRefId() {
                return refId;
            }

            public int getRefType() {
                return refType;
            }

            public Object getWidth() {
                return width;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            /**
             * Accepts any object, including null, with no conversion; the same holds for setHeight
             * and setWidth.
             */
            public void setFileSize(Object fileSize) {
                this.fileSize = fileSize;
            }

            public void setHeight(Object height) {
                this.height = height;
            }

            public void setPicId(int picId) {
                this.picId = picId;
            }

            public void setPicName(String picName) {
                this.picName = picName;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setRefId(int refId) {
                this.refId = refId;
            }

            public void setRefType(int refType) {
                this.refType = refType;
            }

            public void setWidth(Object width) {
                this.width = width;
            }
        }
    }
}
