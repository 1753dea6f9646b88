/*
 * Holds one construction project's record as a serializable bean: each field has a plain getter
 * and setter, with no checks and only Java's zero or null defaults. Several numeric codes are
 * stored raw and turned into Chinese display labels when asked, by getCompanyTypeString,
 * getStatusStr, getProjectTypeString and getStructureTypeString. Most of these return an empty
 * string for an unknown code, but getProjectTypeString falls back to the 其它 label.
 * getBuildModeString differs from the rest: it labels the int it is given, not the stored
 * buildMode, which is a String.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so the whole object can be serialized as is.
 */
public class Project implements Serializable {
    private String addressDetail;
    private String approvalCode;
    private long beginDate;
    private long bidDate;
    private double bidFund;
    private double buildArea;
    private double buildFund;
    /**
     * Kept as raw text; getBuildModeString never reads it, so a caller wanting a label must supply
     * the numeric code itself.
     */
    private String buildMode;
    private String buildScale;
    private String buildingPermitCode;
    private int collectId;
    private String companyName;
    private double contractFund;
    private int createCompanyId;
    /**
     * Role code of the creating company, read by getCompanyTypeString; only 0, 1, 2, 3, 11, 21, 31
     * and 51 have labels.
     */
    private int createCompanyRoleType;
    private long createTime;
    private long createUserId;
    private long endDate;
    private String planningPermitCode;
    private String projectCode;
    private String projectDescription;
    private double projectFund;
    private int projectId;
    private String projectName;
    private int projectProcess;
    private String projectPurpose;
    /**
     * Raw status code read by getStatusStr; an object whose status was never set holds 0 and so
     * reads as 未开工.
     */
    private int projectStatus;
    /**
     * 工程类型 1 房屋建筑，2 市政工程，3 公路交通 4 水利水电 其余为其它
     */
    private int projectType;
    /**
     * Separate from projectFund, buildFund, bidFund and contractFund; nothing here relates these
     * amounts to each other.
     */
    private double realFund;
    private String regionFullName;
    private int regionId;
    private String regionName;
    private String siteDesignationMemorandumCode;
    /**
     * Read by getStructureTypeString, which labels only codes 1 to 9, so the default 0 reads as an
     * empty string.
     */
    private int structureType;

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public long getBidDate() {
        return bidDate;
    }

    public double getBidFund() {
        return bidFund;
    }

    public double getBuildArea() {
        return buildArea;
    }

    public double getBuildFund() {
        return buildFund;
    }

    public String getBuildMode() {
        return buildMode;
    }

    /**
     * Maps the argument, not any field, so it gives the same answer on every instance; codes 1 to
     * 8 get labels and anything else, e.g. 0 or 9, leaves ret at its empty start value.
     */
    public String getBuildModeString(int buildModel) {
        String ret = "";
        switch (buildModel) {
            case 1:
                ret = "自建";
                break;
            case 2:
                ret = "建设-转让（BT）";
                break;
            case 3:
                ret = "建设-拥有-经营（BOO）";
                break;
            case 4:
                ret = "建设-经营-转让（BOT）";
                break;
            case 5:
                ret = "建设-拥有-经营-转让（BOOT）";
                break;
            case 6:
                ret = "代建制";
                break;
            case 7:
                ret = "公共私营合作制";
                break;
            case 8:
                ret = "其它";
                break;
        }
        return ret;
    }

    public String getBuildScale() {
        return buildScale;
    }

    public String getBuildingPermitCode() {
        return buildingPermitCode;
    }

    public int getCollectId() {
        return collectId;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Each case breaks, so the unordered case list has no effect on the result. An unset role
     * stays 0 and reads as 建设单位 rather than empty, while an unlisted code such as 4 returns the
     * empty string.
     */
    public String getCompanyTypeString() {
        String companyType = "";
        switch (createCompanyRoleType) {
            case 0:
                companyType = "建设单位";
                break;
            case 31:
                companyType = "审图单位";
                break;
            case 2:
                companyType = "施工单位";
                break;
            case 3:
                companyType = "监理单位";
                break;
            case 11:
                companyType = "招标单位";
                break;
            case 1:
                companyType = "设计单位";
                break;
            case 51:
                companyType = "咨询单位";
                break;
            case 21:
                companyType = "勘察单位";
                break;
        }
        return companyType;
    }

    public double getContractFund() {
        return contractFund;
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

    public long getCreateUserId() {
        return createUserId;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getPlanningPermitCode() {
        return planningPermitCode;
    }

    /**
     * 项目状态，0 未开工，10 招投标中，11 公示公告中，12 决标中，20 勘探中，30 施工中，40 验收中，50 已竣工 60 报规报建中 70 已完成 99 终止
     */
    public String getStatusStr() {
        // Each case returns at once, so no break is needed; codes outside the list, e.g. 5 or 100,
        // drop out of the switch to the empty string.
        switch (projectStatus) {
            case 0:
                return "未开工";
            case 10:
                return "招投标中";
            case 11:
                return "公示公告中";
            case 12:
                return "决标中";
            case 20:
                return "勘探中";
            case 30:
                return "施工中";
            case 40:
                return "验收中";
            case 50:
                return "已竣工";
            case 60:
                return "报规报建中";
            case 70:
                return "已完成";
            case 99:
                return "终止";
        }
        return "";
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public double getProjectFund() {
        return projectFund;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getProjectProcess() {
        return projectProcess;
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
     * 返回工程类型.projectType 1 房屋建筑，2 市政工程，3 公路交通 4 水利水电 其余为其它
     */
    public String getProjectTypeString() {
        // The if-else chain below always reassigns this, so the start value never reaches the
        // return. Example: projectType 0, the default for an unset field, reaches the final else
        // and gives 其它.
        String projectTypeStr = "房屋建筑";
        if (projectType == 1) {
            projectTypeStr = "房屋建筑";
        } else if (projectType == 2) {
            projectTypeStr = "市政工程";
        } else if (projectType == 3) {
            projectTypeStr = "公路交通";
        } else if (projectType == 4) {
            projectTypeStr = "水利水电";
        } else {
            projectTypeStr = "其它";
        }
        return projectTypeStr;
    }

    public double getRealFund() {
        return realFund;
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

    public String getSiteDesignationMemorandumCode() {
        return siteDesignationMemorandumCode;
    }

    public int getStructureType() {
        return structureType;
    }

    /**
     * 1 砖木结构  2 砖混结构  3 钢筋混凝土结构  4 钢结构  5 框架结构  6 剪力墙结构  7 框架—剪力墙结构  8 框—筒结构  9 其它
     */
    public String getStructureTypeString() {
        String structure = "";
        // Code 9 and an unknown code differ: 9 gives the explicit 其它 label while 10 leaves
        // structure empty.
        switch (structureType) {
            case 1:
                structure = "砖木结构";
                break;
            case 2:
                structure = "砖混结构";
                break;
            case 3:
                structure = "钢筋混凝土结构";
                break;
            case 4:
                structure = "钢结构";
                break;
            case 5:
                structure = "框架结构";
                break;
            case 6:
                structure = "剪力墙结构";
                break;
            case 7:
                structure = "框架—剪力墙结构";
                break;
            case 8:
                structure = "框—筒结构";
                break;
            case 9:
                structure = "其它";
                break;
        }
        return structure;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public void setBidDate(long bidDate) {
        this.bidDate = bidDate;
    }

    public void setBidFund(double bidFund) {
        this.bidFund = bidFund;
    }

    public void setBuildArea(double buildArea) {
        this.buildArea = buildArea;
    }

    public void setBuildFund(double buildFund) {
        this.buildFund = buildFund;
    }

    /**
     * Accepts any text; no link is made to the numeric codes that getBuildModeString labels.
     */
    public void setBuildMode(String buildMode) {
        this.buildMode = buildMode;
    }

    public void setBuildScale(String buildScale) {
        this.buildScale = buildScale;
    }

    public void setBuildingPermitCode(String buildingPermitCode) {
        this.buildingPermitCode = buildingPermitCode;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContractFund(double contractFund) {
        this.contractFund = contractFund;
    }

    public void setCreateCompanyId(int createCompanyId) {
        this.createCompanyId = createCompanyId;
    }

    /**
     * No range check; a code with no case makes getCompanyTypeString return an empty string.
     */
    public void setCreateCompanyRoleType(int createCompanyRoleType) {
        this.createCompanyRoleType = createCompanyRoleType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setPlanningPermitCode(String planningPermitCode) {
        this.planningPermitCode = planningPermitCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public void setProjectFund(double projectFund) {
        this.projectFund = projectFund;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectProcess(int projectProcess) {
        this.projectProcess = projectProcess;
    }

    public void setProjectPurpose(String projectPurpose) {
        this.projectPurpose = projectPurpose;
    }

    /**
     * Any int is stored; getStatusStr turns codes outside its list into an empty string.
     */
    public void setProjectStatus(int projectStatus) {
        this.projectStatus = projectStatus;
    }

    /**
     * Any int is stored; getProjectTypeString labels every value outside 1 to 4 as 其它.
     */
    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public void setRealFund(double realFund) {
        this.realFund = realFund;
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

    public void setSiteDesignationMemorandumCode(String siteDesignationMemorandumCode) {
        this.siteDesignationMemorandumCode = siteDesignationMemorandumCode;
    }

    /**
     * Any int is stored; getStructureTypeString returns an empty string for values outside 1 to 9.
     */
    public void setStructureType(int structureType) {
        this.structureType = structureType;
    }
}
