/*
 * Builds the fixed endpoint addresses for the labor-contracting backend by appending a path to one
 * base string taken from AppConfig.laborUrl. Every URL is a public static final String
 * concatenated during class initialization, so the base is read once and the resulting addresses
 * stay the same for the rest of the process. Paths are grouped under /user, /contractor,
 * /constructionCompany and /laborPersonnel. Two constants, checkUserTyAndBackToProjectUrl and
 * checkUserTyAndBackToProjectAgainUrl, produce exactly the same string.
 */
package com.valsario.jianyitong.api;

import com.valsario.jianyitong.api.config.AppConfig;

/**
 * Holds only static strings, with no methods or instance state, so every URL is read straight from
 * the class without constructing it.
 */
public class ContractorApi {
    /**
     * Static initializers run in textual order, so this root is set before any URL below is
     * concatenated. Every path below starts with "/", so the root should not end with a slash or
     * the addresses would contain "//". If AppConfig.laborUrl is null at that moment, Java string
     * concatenation makes every URL begin with the text "null".
     */
    private static String contractApiRoot = AppConfig.laborUrl;
    /**
     * Every constant is built from this copy: with base B, checkUserRoleTypeUrl is B +
     * "/user/checkUserRoleType". The constants capture the value once at class initialization, so
     * reassigning this field or the root afterwards would not change any of them.
     */
    private static String contractApiBase = contractApiRoot;
    /**
     * 检查用户的人员类型
     */
    public static final String checkUserRoleTypeUrl = contractApiBase + "/user/checkUserRoleType";
    /**
     * 招标
     */
    public static final String recruitingUrl = contractApiBase + "/contractor/recruiting";

    /**
     * 添加加/修改划分人员类型
     */
    public static final String saveOrUpdateUserRoleTypeUrl = contractApiBase + "/user/saveOrUpdateUserRoleType";

    /**
     * 合同列表
     */
    public static final String contractListUrl = contractApiBase + "/constructionCompany/contractList";

    /**
     * 劳务工合同
     */
    public static final String laborWorkerContractUrl = contractApiBase + "/contractor/laborWorkerContract";

    /**
     * 审批权限列表
     */
    public static final String companyContractApprovalSettingsUrl  = contractApiBase + "/contractor/companyContractApprovalSettings";

    /**
     * 检查审批权限列表
     */
    public static final String checkCompanyContractApprovalSettingsUrl  = contractApiBase + "/contractor/checkCompanyContractApprovalSettings";

    /**
     * 检查用户类型 通过id返回项目信息
     */
    public static final String checkUserTyAndBackToProjectUrl = contractApiBase + "/contractor/checkUserTyAndBackToProject";

    /**
     * 创建合同
     */
    public static final String createContractUrl = contractApiBase + "/contractor/createContract";

    /**
     * 创建合同审批
     */
    public static final String createContractApprovalUrl = contractApiBase + "/contractor/createContractApproval";

    /**
     * 审批列表
     */
    public static final String processingApprovalUrl = contractApiBase + "/contractor/processingApproval";

    /**
     * 审批流程
     */
    public static final String approvalProcessUrl = contractApiBase + "/contractor/approvalProcess";

    /**
     * 合同详情
     */
    public static final String contractDetailUrl = contractApiBase + "/contractor/contractDetail";

    /**
     * 添加信息 劳务人员
     */
    public static final String saveInformationAcquisitionUrl = contractApiBase + "/laborPersonnel/saveInformationAcquisition";

    /**
     * 修改信息 劳务人员
     */
    public static final String updateInformationAcquisitionUrl = contractApiBase + "/laborPersonnel/updateInformationAcquisition";

    /**
     * 发布招标
     */
    public static final String postRecruitmentUrl = contractApiBase + "/contractor/postRecruitment";

    /**
     * 检查用户类型 返回企业信息
     */
    public static final String checkUserTypeAndBackToCompanyUrl = contractApiBase + "/contractor/checkUserTypeAndBackToCompany";

    /**
     * 检查用户类型 通过id返回项目信息
     */
    public static final String checkUserTyAndBackToProjectAgainUrl = contractApiBase + "/contractor/checkUserTyAndBackToProject";

    /**
     * 提交验证信息
     */
    public static final String submitVerificationInformationUrl = contractApiBase + "/contractor/submitVerificationInformation";

    /**
     * 验证id
     */
    public static final String verifyIdUrl = contractApiBase + "/contractor/verifyId";

    /**
     * 工种团队企业
     */
    public static final String workTypeAndTeamAndUnitByInfoUrl = contractApiBase + "/contractor/workTypeAndTeamAndUnitByInfo";

    /**
     * 发标报价信息详情
     */
    public static final String quotationUrl = contractApiBase + "/contractor/quotation";

    /**
     * 劳务新增、修改信息
     */
    public static final String informationAcquisitionUrl = contractApiBase + "/laborPersonnel/informationAcquisition";

    /**
     * 修改劳务信息
     */
    public static final String saveOrUpdateUserLaborCompetenceUrl = contractApiBase + "/laborPersonnel/saveOrUpdateUserLaborCompetence";

    /**
     * 查询是否已有劳务信息
     */
    public static final String hasUserLaborCompetenceUrl = contractApiBase + "/laborPersonnel/hasUserLaborCompetence";

    /**
     * 查询劳务信息
     */
    public static final String userLaborCompetenceUrl = contractApiBase + "/laborPersonnel/userLaborCompetence";

    /**
     * 工种
     */
    public static final String laborPersonnelWorkTypeUrl = contractApiBase + "/laborPersonnel/workType";

    /**
     * 招标信息
     */
    public static final String laborPersonnelRecruitingUrl = contractApiBase + "/laborPersonnel/recruiting";

    /**
     * 报价信息
     */
    public static final String recruitmentQuotationUrl = contractApiBase + "/laborPersonnel/recruitmentQuotation";

    /**
     * 报价详情
     */
    public static final String offerDetailsUrl = contractApiBase + "/laborPersonnel/offerDetails";

    /**
     * 发起还价
     */
    public static final String offerBargainingUrl = contractApiBase + "/laborPersonnel/offerBargaining";

    /**
     * 确认报价
     */
    public static final String agreeToOfferUrl = contractApiBase + "/contractor/agreeToOffer";

    /**
     * 还价记录
     */
    public static final String negotiationRecordUrl = contractApiBase + "/laborPersonnel/negotiationRecord";

    /**
     * 保存或修改项目详情
     */
    public static final String saveOrUpdateProjectDetailsUrl  = contractApiBase + "/constructionCompany/saveOrUpdateProjectDetails";

    /**
     * 项目详情
     */
    public static final String projectDetailsUrl  = contractApiBase + "/constructionCompany/projectDetails";

    /**
     * 查询当前是否已有签订劳务公司
     */
    public static final String hasContractUrl = contractApiBase + "/contractor/hasContract";

    /**
     * 查询班组
     */
    public static final String teamUrl = contractApiBase + "/contractor/team";

    /**
     * 下一级行政区域
     */
    public static final String nextRegionDataUrl = contractApiBase + "/laborPersonnel/nextRegionData";

}
