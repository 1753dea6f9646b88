/*
 * Holds the decoded reply of a request for a project's bidding information: the inherited fields
 * of BaseResultModel plus one data payload. The payload (DataBean) carries the company name, one
 * Bid record, a list of custom key/value rows (ProjectCustom) and a list of picture records
 * (Pictures), and it also nests a separate project-detail type (InformationBean). Every class is a
 * plain holder with an implicit no-argument constructor and paired getters and setters, and no two
 * objects share state. Setters must run before getters give anything useful: an unset reference
 * reads back as null, an unset int or long as 0 and an unset double as 0.0. The only logic is
 * three InformationBean methods that turn stored integer codes into labels through
 * InfoDictionaries.
 */
package com.valsario.jianyitong.model.info;

import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.ui.index.create.info.InfoDictionaries;

import java.util.List;

/**
 * 项目信息 - 招投标信息
 *
 */
public class ProjectInfoBid extends BaseResultModel {

    /**
     * The only field this class adds to BaseResultModel; it stays null until setData is called, so
     * callers must check it before reading nested values such as getData().getInformation().
     */
    private DataBean data;

    /**
     * Returns the stored payload object itself, not a copy, so changes made through it show up in
     * this result.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, with no null check, so passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Payload of the reply, grouping one bid record with its company name, custom attributes and
     * pictures; a field that was never set reads back as null.
     */
    public static class DataBean {

        /**
         * Plain text; no getter in this file derives it from the Bid record, so it can differ from
         * the bid company name held there.
         */
        private String companyName;

        /**
         * Typed as Bid, not InformationBean, so getInformation returns bid and contract data;
         * InformationBean's project fields and label lookups are not reached through this field.
         */
        private Bid information;
        /**
         * Any number of key/value rows, possibly empty; because it is a List, the same key can
         * appear more than once and the order is whatever order the list was set with.
         */
        private List<ProjectCustom> projectCustom;
        /**
         * Picture records in the order they were set; null when never set, which differs from an
         * empty list, so callers should handle both.
         */
        private List<Pictures> projectPictures;

        public String getCompanyName() {
            return companyName;
        }

        public Bid getInformation() {
            return information;
        }

        /**
         * Returns the stored list reference directly, so adding or removing items through it
         * changes this object's contents.
         */
        public List<ProjectCustom> getProjectCustom() {
            return projectCustom;
        }

        public List<Pictures> getProjectPictures() {
            return projectPictures;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setInformation(Bid information) {
            this.information = information;
        }

        /**
         * Keeps the caller's list instance rather than copying it, so later changes the caller
         * makes to that list are seen here too.
         */
        public void setProjectCustom(List<ProjectCustom> projectCustom) {
            this.projectCustom = projectCustom;
        }

        public void setProjectPictures(List<Pictures> projectPictures) {
            this.projectPictures = projectPictures;
        }


        /**
         * Project detail record whose integer codes can be turned into labels through the three
         * lookup methods further down; the other fields are returned exactly as stored.
         */
        public static class InformationBean {

            private String buildScale;
            /**
             * Ids are primitive ints, so a missing id reads as 0 and cannot be told apart from a
             * real id of 0.
             */
            private int createCompanyId;
            private int createCompanyRoleType;
            /**
             * A long number, unlike the date fields below which are kept as text; this class does
             * no conversion between the two forms.
             */
            private long createTime;
            private int createUserId;
            /**
             * An integer count with no unit fixed by this class, defaulting to 0 when unset.
             */
            private int estimateDuration;
            private int projectId;
            /**
             * projectLevel, projectProperty and projectType are dictionary codes;
             * getProjectLevelValue, getProjectPropertyValue and getProjectTypeValue map them to
             * labels, while projectStatus has no such lookup here.
             */
            private int projectLevel;
            private String projectName;
            private int projectProperty;
            private int projectStatus;
            private int projectType;
            private String regionFullName;
            private int regionId;
            private String approvalCode;
            /**
             * All date fields in this class are Strings kept verbatim; no parsing or format check
             * happens, so comparing two dates means parsing them first.
             */
            private String realBeginDate;
            private String realEndDate;
            private String projectDescription;
            private String fundSource;
            /**
             * Money and area fields are primitive doubles, so a missing amount reads as 0.0, the
             * same as a real zero.
             */
            private double totalFund;
            private double realBuildFund;
            private double buildArea;
            private String constructionLegalRepresentative;
            private String projectProcess;
            private String regionName;
            private String acceptanceDate;
            private String constructionOfficial;
            private String buildMode;
            private String projectCode;
            private String structureSystem;
            private String projectPurpose;
            private String addressDetail;
            private String estimateBeginDate;
            private String estimateEndDate;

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

            public String getProjectName() {
                return projectName;
            }

            public String getProjectProcess() {
                return projectProcess;
            }

            public int getProjectProperty() {
                return projectProperty;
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

            public void setProjectLevel(int projectLevel) {
                this.projectLevel = projectLevel;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectProcess(String projectProcess) {
                this.projectProcess = projectProcess;
            }

            public void setProjectProperty(int projectProperty) {
                this.projectProperty = projectProperty;
            }

            public void setProjectPurpose(String projectPurpose) {
                this.projectPurpose = projectPurpose;
            }

            public void setProjectStatus(int projectStatus) {
                this.projectStatus = projectStatus;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }

            /**
             * 项目性质
             *
             * @return 项目性质
             */
            @SuppressWarnings("unused")
            public String getProjectPropertyValue() {
                // Passes the stored projectProperty code with the BUILD_ACTIONS dictionary and
                // returns whatever label InfoDictionaries gives for it; with the field unset, the
                // code passed is 0.
                return InfoDictionaries.lookupLabel(InfoDictionaries.BUILD_ACTIONS, projectProperty);
            }

            /**
             * 项目分类
             *
             * @return 项目分类
             */
            @SuppressWarnings("unused")
            public String getProjectTypeValue() {
                // Same lookup pattern as the property label but against PROJECT_CATEGORIES with
                // projectType; the result depends only on the current field value, so calling
                // setProjectType first changes what this returns.
                return InfoDictionaries.lookupLabel(InfoDictionaries.PROJECT_CATEGORIES, projectType);
            }

            /**
             * 获取项目等级
             *
             * @return projectLevelValue 获取项目等级
             */
            public String getProjectLevelValue() {
                // Looks up projectLevel in the GRADES dictionary; for example, after
                // setProjectLevel(2) the call becomes lookupLabel(GRADES, 2), and before any set
                // it becomes lookupLabel(GRADES, 0).
                return InfoDictionaries.lookupLabel(InfoDictionaries.GRADES, projectLevel);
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
         * One picture linked to another record by refId and refType; apart from reading back
         * stored values it has no behaviour.
         */
        public static class Pictures {

            private long createTime;
            /**
             * fileSize, height and width are typed Object, so they hold whatever value was stored,
             * of any type or null, and callers must check the type before treating them as
             * numbers.
             */
            private Object fileSize;
            private Object height;
            private int picId;
            private String picName;
            private String picUrl;
            /**
             * refId together with refType says which record the picture belongs to; both are ints
             * that read as 0 when unset.
             */
            private int refId;
            private int refType;
            private Object width;

            public long getCreateTime() {
                return createTime;
            }

            /**
             * Returns the raw Object as stored; there is no conversion to a number, so a cast can
             * fail if the stored value has another type.
             */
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

        /**
         * projectCustomKey : 属性名称
         * projectCustomValue : 值
         */

        public static class ProjectCustom {
            /**
             * projectCompanyRoleType and projectId are plain ints also found in Bid, so a row can
             * be matched to a bid record by comparing them; nothing in this file enforces such a
             * match.
             */
            private int projectCompanyRoleType;
            private int projectCustomId;
            /**
             * Both key and value are free text with no dictionary lookup, unlike the coded fields
             * in InformationBean.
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
         * The bid and contract record that DataBean exposes through getInformation; like the other
         * holders, it only stores and returns values.
         */
        public static class Bid {

            private String bidCode;
            /**
             * Holds a company id next to a company name; the two fields are set on their own and
             * are not checked against each other.
             */
            private int bidCompanyId;
            private String bidCompanyName;
            private String bidDate;
            /**
             * bidForm and bidMode are integer codes with no label method in this class, so showing
             * them as text needs a lookup somewhere else.
             */
            private int bidForm;
            /**
             * bidFund and contractFund are doubles defaulting to 0.0, so an unset amount and a
             * zero amount look the same.
             */
            private double bidFund;
            private int bidMode;
            /**
             * Contract closing, signing and effective dates are kept as raw Strings in the same
             * way as bidDate; no ordering between them is checked.
             */
            private String contractClosingDate;
            private String contractCode;
            private String contractDate;
            private String contractEffectiveDate;
            private double contractFund;
            /**
             * Unlike bidForm and bidMode, the contract type is plain text rather than a numeric
             * code.
             */
            private String contractType;
            private String official;
            /**
             * projectBidId identifies this bid record, and projectId ties it to the project; both
             * read as 0 when unset.
             */
            private int projectBidId;
            /**
             * Shares its name and type with the ProjectCustom field of the same name, which lets a
             * caller group custom rows with this bid by role type.
             */
            private int projectCompanyRoleType;
            private int projectId;
            /**
             * official and technicalOfficial are free-text names, stored and returned without any
             * checks.
             */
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

            public String getContractClosingDate() {
                return contractClosingDate;
            }

            public String getContractCode() {
                return contractCode;
            }

            public String getContractDate() {
                return contractDate;
            }

            public String getContractEffectiveDate() {
                return contractEffectiveDate;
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

            public void setContractClosingDate(String contractClosingDate) {
                this.contractClosingDate = contractClosingDate;
            }

            public void setContractCode(String contractCode) {
                this.contractCode = contractCode;
            }

            public void setContractDate(String contractDate) {
                this.contractDate = contractDate;
            }

            public void setContractEffectiveDate(String contractEffectiveDate) {
                this.contractEffectiveDate = contractEffectiveDate;
            }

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
    }
}
