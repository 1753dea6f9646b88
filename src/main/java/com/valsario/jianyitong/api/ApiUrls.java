/*
 * Central table of server addresses for the app. At class load it asks ServerManager for the host,
 * adds a slash to make baseUrl, and builds every endpoint string by appending a fixed path. Public
 * fields are read directly. Templates carrying brace tokens such as {projectId} are filled either
 * by their own static getter or by buildProjectUrl, and private templates can only be reached
 * through their getters. Every getter first asks PatchProxy whether a redirect for it is
 * registered in changeQuickRedirect and, if so, returns the dispatched result instead of running
 * its body. All fields are computed once, in declaration order, during static initialization, so
 * changing hostUrl or baseUrl later does not rewrite the strings already built from them.
 */
package com.valsario.jianyitong.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.config.AppConfig;
import com.valsario.jianyitong.api.server.ServerManager;

/**
 * Holds only static members, and its own code never creates an instance. Fields marked final
 * cannot be reassigned. The rest are public and mutable, and reassigning one changes only that
 * field, not strings already built from it.
 */
public class ApiUrls {
    /**
     * Slot that every PatchProxy.isSupport and accessDispatch call below receives, together with
     * the method's argument values and types. Nothing in this class assigns it, so any redirect it
     * holds is installed from outside. The getters' own bodies run whenever isSupport does not
     * report support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read once, during static initialization, from the ServerManager singleton; later changes
     * inside ServerManager do not reach this field or anything derived from it. If getBaseUrl()
     * returned null, string concatenation would turn it into the text null, and every address
     * below would begin with that word.
     */
    public static String hostUrl = ServerManager.getInstance().getBaseUrl();

    /**
     * Must stay after hostUrl and before every field that uses it. Static initializers run in
     * textual order, so a field that read baseUrl above this line would see null. With a host H,
     * baseUrl is H plus a slash, so loginUrl becomes H/user/login; an H that already ends in a
     * slash gives a doubled slash.
     */
    public static String baseUrl = hostUrl + "/";

    //login
    public static String loginUrl = baseUrl + "user/login";
    //重置密码
    public static String resetPasswordUrl = baseUrl + "user/resetPassword";
    //发送验证码
    public static String verifyCodeUrl = baseUrl + "user/verifycode";
    //重置密码获取验证码
    public static String resetPasswordVerifyCodeUrl = baseUrl + "user/resetPassword/verifyCode";
    //注册
    public static String registerUrl = baseUrl + "user/register";
    //注册获取验证码
    public static String registerVerifyCodeUrl = baseUrl + "user/register/verifyCode";
    //注销登录
    public static String logoutUrl = baseUrl + "user/logout";
    //用户信息
    public static String userDetailUrl = baseUrl + "user/detail";
    //更改个人信息
    public static String userUpdateUrl = baseUrl + "user/update";
    //更改头像
    public static String avatarUploadUrl = baseUrl + "user/upload/avatarImgFile";
    //我的公司
    public static String favoriteCompanyUrl = baseUrl + "user/favorite/company";
    //添加收藏企业
    public static String addFavoriteCompanyUrl = baseUrl + "user/favorite/company/add/";
    //取消收藏企业
    public static String deleteFavoriteCompanyUrl = baseUrl + "user/favorite/company/delete/";
    //我的项目
    public static String favoriteProjectUrl = baseUrl + "user/favorite/project";
    //添加收藏项目
    public static String addFavoriteProjectUrl = baseUrl + "user/favorite/project/add/";
    //取消收藏项目
    public static String deleteFavoriteProjectUrl = baseUrl + "user/favorite/project/delete/";
    //我的人脉
    public static String favoriteUserUrl = baseUrl + "user/favorite/user";
    //添加收藏
    public static String addFavoriteUserUrl = baseUrl + "user/favorite/user/add/";
    //删除收藏
    public static String deleteFavoriteUserUrl = baseUrl + "user/favorite/user/delete/";
    //新闻收藏列表
    public static String favoriteNewsUrl = baseUrl + "user/favorite/news";
    //添加收藏新闻
    public static String addFavoriteNewsUrl = baseUrl + "user/favorite/news/add/";
    //删除收藏新闻
    public static String deleteFavoriteNewsUrl = baseUrl + "user/favorite/news/delete/";
    //标讯收藏
    public static String favoriteBidUrl = baseUrl + "user/favorite/bid";
    //添加收藏标讯
    public static String addFavoriteBidUrl = baseUrl + "user/favorite/bid/add/";
    //删除收藏标讯
    public static String deleteFavoriteBidUrl = baseUrl + "user/favorite/bid/delete/";
    //是否允许推送
    public static String notificationSettingUrl = baseUrl + "user/setting/update/ifNotificationAvailable";
    //意见反馈发布
    public static String feedbackSubmitUrl = baseUrl + "user/feedback/submit";
    //意见反馈列表
    public static String feedbackUrl = baseUrl + "user/feedback";
    //自定义项目
    public static String saveCustomProjectUrl = baseUrl + "user/custom/project/save";
    //自定义筛选项目
    public static String customProjectPrefixUrl = baseUrl + "user/custom/project/";
    /**
     * Holds exactly the same text as customProjectPrefixUrl and customProjectPrefixUrlC. They are
     * independent fields, so reassigning one leaves the other two unchanged. The trailing slash
     * means whatever a caller appends becomes the next path segment under user/custom/project.
     */
    public static String customProjectPrefixUrlB = baseUrl + "user/custom/project/";
    public static String customProjectPrefixUrlC = baseUrl + "user/custom/project/";
    //获取项目详情
    public static String customProjectDetailsUrl = baseUrl + "user/custom/projectDetails/";
    //自定义地域
    public static String customRegionUrl = baseUrl + "user/custom/region/";
    //自定义地域列表
    public static String customRegionListUrl = baseUrl + "user/custom/region";
    //消息通知
    public static String userMessageUrl = baseUrl + "user/message";
    //浏览和业务员消息通知
    public static String userViewUrl = baseUrl + "user/view/";
    //推荐人才详情
    public static String recommendUserDetailUrl = baseUrl + "recommend/userDetail/";
    // version
    public static String versionUrl = baseUrl + "version";
    // 地区字典
    public static String versionRegionUrl = baseUrl + "version/region";
    /**
     * Pairs with versionRegionUrl: the two differ only by the final download segment. The same
     * check-and-download pattern repeats for the qualification, certificate and job dictionaries
     * on the following lines.
     */
    public static String versionRegionDownloadUrl = baseUrl + "version/region/download";
    // 资质字典
    public static String versionQualificationUrl = baseUrl + "version/qualification";
    /**
     * Same text as qualificationDownloadUrl in the qualification group further down. Both are
     * computed separately from baseUrl at class load, so editing one literal does not change the
     * other.
     */
    public static String versionQualificationDownloadUrl = baseUrl + "version/qualification/download";
    // 证书字典
    public static String versionCertificateUrl = baseUrl + "version/certificate";
    /**
     * Same text as certificateDownloadUrl further down; the two fields are built independently.
     */
    public static String versionCertificateDownloadUrl = baseUrl + "version/certificate/download";
    // 职位字典
    public static String versionJobUrl = baseUrl + "version/job";
    /**
     * Last of the four dictionary pairs; each pair shares the version/ prefix with versionUrl
     * itself.
     */
    public static String versionJobDownloadUrl = baseUrl + "version/job/download";
    //添加项目（项目雷达）
    public static String addProjectUrl = baseUrl + "project/add/";
    //推荐人才
    public static String queryCompanyUserUrl = baseUrl + "query/companyUser";
    //业务员消息通知
    public static String userMessageUserUrl = baseUrl + "user/message/user";
    //推荐人才
    public static String queryCompanyUserSelectUrl = baseUrl + "query/companyUser/select";


    //details.plan
    //项目进度，确认信息编辑
    private static String projectProcessUpdateUrl = baseUrl + "project/{projectId}/projectProcess/update";
    //项目基本信息
    private static String projectBaseInfoUrl = baseUrl + "project/{projectId}/baseInfo";
    private static String projectBaseInfoUpdateUrl = baseUrl + "/project/{projectId}/baseInfo/update";
    //竣工验收
    private static String projectCompletionAcceptanceUrl = baseUrl + "project/{projectId}/completionAcceptance";
    /**
     * Private template with a {projectId} token. Callers reach it only through
     * getProjectCompletionAcceptanceUpdateUrl, which substitutes a String id.
     */
    private static String projectCompletionAcceptanceUpdateUrl = baseUrl + "project/{projectId}/completionAcceptance/update";
    //安全监督
    private static String projectSafetySupervisionUrl = baseUrl + "project/{projectId}/safetySupervision";
    /**
     * Private; filled by getProjectSafetySupervisionUpdateUrl, which does a plain literal replace
     * of every {projectId} occurrence rather than a pattern match.
     */
    private static String projectSafetySupervisionUpdateUrl = baseUrl + "project/{projectId}/safetySupervision/update";
    //质量监督
    private static String projectQualitySupervisionUrl = baseUrl + "project/{projectId}/qualitySupervision";
    private static String projectQualitySupervisionUpdateUrl = baseUrl + "project/{projectId}/qualitySupervision/update";
    //施工许可证
    private static String projectLicenceUrl = baseUrl + "project/{projectId}/licence";
    /**
     * Private; getProjectLicenceUpdateUrl is the only way out of this class for it.
     */
    private static String projectLicenceUpdateUrl = baseUrl + "project/{projectId}/licence/update";
    //生产厂商版图
    private static String projectProductionDrawingUrl = baseUrl + "project/{projectId}/productionDrawing";
    private static String projectProductionDrawingUpdateUrl = baseUrl + "project/{projectId}/productionDrawing/update";
    //合同
    private static String projectContractUrl = baseUrl + "project/{projectId}/contract";
    /**
     * Reached through getProjectContractUpdateUrl. The read counterpart, projectContractUrl, has
     * its own getter and a public twin, projectContractByIdUrl, with identical text.
     */
    private static String projectContractUpdateUrl = baseUrl + "project/{projectId}/contract/update";
    //中标
    private static String projectBidUrl = baseUrl + "project/{projectId}/bid";
    private static String projectBidUpdateUrl = baseUrl + "project/{projectId}/bid/update";
    //参建单位
    private static String projectUserUrl = baseUrl + "project/{projectId}/user";
    /**
     * Same text as projectUserExInsertAltUrl further down. getProjectUserInsertUrl fills this one
     * from a String and getProjectUserExInsertUrl fills the other from a long, and both yield
     * equal strings for equal ids.
     */
    private static String projectUserInsertUrl = baseUrl + "project/{projectId}/userEx/insert";
    //资金管理
    private static String projectFundListUrl = baseUrl + "project/projectFundList/{projectId}";
    /**
     * Private; getProjectFundAddUrl turns a long id into decimal text and substitutes it, so 12
     * gives baseUrl followed by project/12/projectFund/add.
     */
    private static String projectFundAddUrl = baseUrl + "project/{projectId}/projectFund/add";
    /**
     * Still ends in a slash after substitution: getProjectFundDeleteUrl(12) returns baseUrl
     * followed by project/12/projectFund/delete/, so anything appended becomes one more path
     * segment.
     */
    private static String projectFundDeleteUrl = baseUrl + "project/{projectId}/projectFund/delete/";
    /**
     * Same shape as the delete template above. After getProjectFundUpdateUrl substitutes the id,
     * the result still ends with a slash waiting for a further segment.
     */
    private static String projectFundUpdateUrl = baseUrl + "project/{projectId}/projectFund/update/";

    //dialog
    public static String queryCompanyConditionUrl = baseUrl + "query/company/condition";
    public static String queryUserConditionUrl = baseUrl + "query/user/condition";

    //details.company
    //企业简介，资质证书，业绩，信用，人脉
    public static String queryCompanyProfileUrl = baseUrl + "query/company/profile";
    //人脉
    public static String queryCompanyUserListUrl = baseUrl + "query/company/user";
    //信用
    public static String queryCompanyCreditUrl = baseUrl + "query/company/credit";
    //业绩
    public static String queryCompanyAchievementUrl = baseUrl + "query/company/achievement";
    //资质证书
    public static String queryCompanyQualificationUrl = baseUrl + "query/company/qualification";
    //个人详情
    public static String queryCompanyUserProfileUrl = baseUrl + "query/company/user/profile";
    //获取名片
    public static String queryCompanyCardUrl = baseUrl + "query/company/card";


    //雷达
    //获取我的项目 &获取指定项目
    private static String projectSourcesTypeUrl = baseUrl + "projectSources/{type}";
    //获取正在建设中的项目
    public static String projectSourcesBuildUrl = baseUrl + "projectSources/queryProject/build";
    //获取历史建设项目
    public static String projectSourcesHistoryUrl = baseUrl + "projectSources/queryProject/history";
    //获取我的收藏
    public static String projectSourcesFavoriteListUrl = baseUrl + "projectSources/myFavoriteItemsList";
    //项目早知道
    public static String projectSourcesEarlyStageUrl = baseUrl + "projectSources/queryProject/EarlyStageProject";


    //project
    //修改项目名称
    public static String projectRenameUrl = baseUrl + "project/{projectId}/rename";
    /**
     * Private; getProjectDeleteFolderUrl substitutes the id exactly as given, without trimming.
     */
    private static String projectDeleteFolderUrl = baseUrl + "project/{projectId}/deleteFolderByFileId";
    /**
     * Private; exposed only through getMoveProjectFileUrl, which takes the id as a String.
     */
    private static String projectMoveFileUrl = baseUrl + "project/{projectId}/moveProjectFile";
    //获取文件详情
    private static String projectFileTreeUrl = baseUrl + "project/{projectId}/projectFile/projectFileTree";
    /**
     * The token is spelled {fildId}, and getProjectFileUrl replaces that exact spelling. Renaming
     * the token therefore also means changing that getter; otherwise the literal braces would stay
     * in the address.
     */
    private static String projectFileUrl = baseUrl + "project/{projectId}/projectFile/{fildId}";
    //新建文件夹
    private static String projectAddFolderUrl = baseUrl + "project/{projectId}/projectFile/addFolder";
    //新建文件
    private static String projectAddFileUrl = baseUrl + "project/{projectId}/projectFile/addFile";
    //文件删除
    private static String projectFileDeleteUrl = baseUrl + "project/{projectId}/projectFile/delete";
    //搜索文件
    private static String projectFileFuzzyQueryUrl = baseUrl + "project/{projectId}/projectFile/fuzzyQuery";
    //最近上传
    private static String projectRecentUploadFileUrl = baseUrl + "project/{projectId}/projectFile/recentUploadFile";

    //qualification
    //证书详情
    public static String certificateDownloadUrl = baseUrl + "version/certificate/download";
    //资质详情
    public static String qualificationDownloadUrl = baseUrl + "version/qualification/download";

    //标讯
    public static String bidSearchUrl = baseUrl + "bid/search";

    //新闻
    public static String newsSearchUrl = baseUrl + "news/search";
    //新闻详情
    private static String newsContentUrl = hostUrl + "/news/{newsId}/newsContent";

    /**
     * Built from hostUrl plus a slash rather than from baseUrl. The two prefixes have the same
     * text, so the result is identical either way. getBidContentUrl fills the {bidId} token.
     */
    private static String bidContentUrl = hostUrl + "/bid/{bidId}/bidContent";

    // 推荐列表
    public static String recommendUserListUrl = baseUrl + "/recommend/userList";

    public static String recommendProjectListUrl = baseUrl + "recommend/projectList";

    public static String recommendCompanyListUrl = baseUrl + "recommend/companyList";

    // 推荐点赞
    public static String recommendUserPraiseUrl = baseUrl + "recommend/userPraise/";

    // 公司申请状态
    public static String companyApplyStatusUrl = baseUrl + "company/apply/status";
    public static String companyCreateUrl = baseUrl + "company/create";

    // 流程中心-审批
    //待审批/已审批 /已发起
    public static String approveCountDataUrl = baseUrl + "approve/getApproveCountData";
    // 待审批 项目流量
    public static String projectRegionCountUrl = baseUrl + "project/statistic/region/project/count";
    // 待审批 列表
    public static String approveListUrl = baseUrl + "approve/getApproveList";
    //流程详情
    public static String approveQueryByUserIdUrl = baseUrl + "approve/queryApproveByUserId";
    //提交审核流程
    public static String approveProcessingUrl = baseUrl + "approve/processing";
    //重新提交审核流程
    public static String approveInitiateUrl = baseUrl + "approve/initiateApproveByUserId";
    //审批
    public static String approveUpdateUrl = baseUrl + "approve/updateApproveByUserId";
    //审核附件上传
    public static String approveUploadFileUrl = baseUrl + "approve/uploadFile";

    public static String companyJoinUrl = baseUrl + "company/join";

    //推荐人才 已选择用户
    public static String subcontractWorkersSelectUrl = baseUrl + "project/subcontractWorkers/select";

    /**
     * Ends in a slash, like recommendUserPraiseUrl above, so the segment a caller appends follows
     * directly after userCancelPraise/.
     */
    public static String recommendUserCancelPraiseUrl = baseUrl + "recommend/userCancelPraise/";


    /**
     * tableOneUrl through tableFiveUrl all hold the same table/ prefix. They are five separate
     * fields, so a change to one literal affects only that field.
     */
    public static String tableOneUrl = baseUrl + "table/";
    public static String tableTwoUrl = baseUrl + "table/";
    public static String tableThreeUrl = baseUrl + "table/";
    public static String tableFourUrl = baseUrl + "table/";
    public static String tableFiveUrl = baseUrl + "table/";


    public static String userMessageSendUrl = baseUrl + "user/message/send";

    public static String androidDownloadUrl = baseUrl + "version/android/download";

    /**
     * Bare prefixes ending in a slash: appended text forms the rest of the path under projectFile/
     * or, on the next line, under project/.
     */
    public static String projectFileBaseUrl = baseUrl + "projectFile/";
    public static String projectBaseUrl = baseUrl + "project/";

    public static String archiveListUrl = baseUrl + "archiveReference/archiveList";

    public static String archiveListQueryUrl = baseUrl + "archiveReference/archiveList/query";

    //档案
    private static String archiveDataUrl = baseUrl + "archive/data/{projectId}";

    public static String archiveGenerateUrl = baseUrl + "archive/generate/archive";

    /**
     * Another slash-terminated prefix, under archive/; archiveGenerateUrl just above starts with
     * the same text.
     */
    public static String archiveBaseUrl = baseUrl + "archive/";

    /**
     * Private template with a {bidId} token, filled from a long by getBidSearchByIdUrl.
     */
    private static String bidSearchByIdUrl = baseUrl + "bid/{bidId}/search";

    //安全
    private static String securityCheckListUrl = baseUrl + "projectSecurityCheck/{projectId}/securityCheckList";

    /**
     * Private; getSaveSecurityCheckUrl substitutes a String id, while the list template above it
     * is filled from a long by getSecurityCheckListUrl.
     */
    private static String saveSecurityCheckUrl = baseUrl + "projectSecurityCheck/{projectId}/saveSecurityCheck";

    private static String selectSecurityCheckUrl = baseUrl + "projectSecurityCheck/{projectId}/selectSecurityCheck";

    /**
     * Public even though it carries a {projectId} token. Using it directly would send the braces
     * literally, so callers go through getSelectSecurityTypeUrl or buildProjectUrl.
     */
    public static String selectSecurityTypeUrl = baseUrl + "projectSecurityCheck/{projectId}/selectSecurityType";

    public static String addProjectSecurityTypeUrl = baseUrl + "projectSecurityCheck/{projectId}/addProjectSecurityType";

    public static String deleteProjectSecurityTypeUrl = baseUrl + "projectSecurityCheck/{projectId}/deleteProjectSecurityType";

    /**
     * Private; getSecurityCheckProjectUserUrl fills it from a long.
     */
    private static String securityCheckProjectUserUrl = baseUrl + "projectSecurityCheck/{projectId}/projectUser";

    //统计账户总金额
    public static String statisticsProjectFundsUrl = baseUrl + "project/statisticsProjectFunds/";

    /**
     * The token is the last segment here, so getFundInformationUrl(30) yields baseUrl followed by
     * project/fundInformation/30.
     */
    private static String fundInformationUrl = baseUrl + "project/fundInformation/{projectId}";

    // 安全情况
    public static String statisticalFigureDataUrl = baseUrl + "projectSecurityCheck/{projectId}/statisticalFigureData";


    //质量检查
    public static String projectQualityListUrl = baseUrl + "projectQualityCheck/{projectId}/projectQualityList";

    /**
     * Public template whose getter, getProjectQualityInfoUrl, takes the id as a String and
     * substitutes it untrimmed.
     */
    public static String projectQualityInfoUrl = baseUrl + "projectQualityCheck/{projectId}/projectQualityInfoByQualityId";

    private static String saveProjectQualityUrl = baseUrl + "projectQualityCheck/{projectId}/saveProjectQuality";

    public static String addProjectQualityTypeUrl = baseUrl + "projectQualityCheck/{projectId}/addProjectQualityTypeByProjectId";

    public static String deleteProjectQualityTypeUrl = baseUrl + "projectQualityCheck/{projectId}/deleteProjectQualityType";

    public static String projectQualityTypeUrl = baseUrl + "projectQualityCheck/{projectId}/getProjectQualityType";

    public static String countProjectQualityUrl = baseUrl + "projectQualityCheck/{projectId}/countProjectQuality";

    //待整改
    private static String projectSecurityToCheckUrl = baseUrl + "projectSecurityCheck/{projectId}/projectSecurityToCheck";

    //发起质量检查
    private static String launchQualityCheckUrl = baseUrl + "projectQualityCheck/{projectId}/launchQualityCheck";

    /**
     * Filled by getUpdateQualityCheckUrl from a String; the launch template above it is private
     * and filled by getLaunchQualityCheckUrl.
     */
    public static String updateQualityCheckUrl = baseUrl + "projectQualityCheck/{projectId}/updateQualityCheck";

    //图片查询
    private static String projectFileSelectUrl = baseUrl + "project/{fileId}/select";

    //修改项目信息
    private static String projectUpdateUrl = baseUrl + "project/{projectId}/update";

    //数量查询
    public static String buildSelectCountsUrl = baseUrl + "projectSources/build/selectCounts";
    public static String historySelectCountsUrl = baseUrl + "projectSources/history/selectCounts";
    //参建单位

    //查询参建单位
    private static String projectUsersListUrl = baseUrl + "project/{projectId}/user";

    private static String projectUserExInsertAltUrl = baseUrl + "project/{projectId}/userEx/insert";

    /**
     * Uses the project/ prefix, whereas projectUserDeleteUserUrl below uses projectUser/ with the
     * same last segment. getProjectDeleteUserUrl reads this one and getProjectUserDeleteUrl reads
     * the other.
     */
    private static String projectDeleteUserUrl = baseUrl + "project/{projectId}/deleteUserFromProject";

    //搜索人员(按角色搜索)
    private static String selectProjectUsersByRoleUrl = baseUrl + "project/{projectId}/selectProjectUsersByCompanyRole";

    /**
     * Uses the projectUser/ prefix; getSelectGovernmentAndUsersUrl fills it from a long.
     */
    private static String selectGovernmentAndUsersUrl = baseUrl + "projectUser/{projectId}/selectGovernmentAndUsers";

    private static String addRefUserToUnboundCompanyUrl = baseUrl + "project/{projectId}/addProjectRefUserToUnboundCompany";

    //从项目组删除人员
    private static String projectUserDeleteUserUrl = baseUrl + "projectUser/{projectId}/deleteUserFromProject";

    //从项目中删除该角色的所有成员，不放在人员，角色的选择
    private static String deleteCompanyRoleUrl = baseUrl + "project/{projectId}/deleteCompanyRole";

    //搜线上或线下的公司  判断有无此公司
    public static String selectCompanyByNameUrl = baseUrl + "project/{projectId}/selectCompanyByCompanyName";

    //添加公司到项目，放在人员角色的选择
    private static String addCompanyRoleToProjectUrl = baseUrl + "project/{projectId}/addCompanyRoleToProject";


    /**
     * Private; getFindFileByProjectIdUrl substitutes an int id.
     */
    private static String findFileByProjectIdUrl = baseUrl + "project/{projectId}/projectFile/findFileByProjectId";

    //文件移动，文件搜索
    public static String projectFileTableUrl = baseUrl + "table/project/file/";
    //未读消息数量
    public static String unreadMessageCountUrl = baseUrl + "user/message/count/of/unread";
    //通知消息详情
    private static String messageInfoUrl = baseUrl + "user/message/info/{messageId}";
    /**
     * Same text as userMessageUrl near the top; the two fields are independent of each other.
     */
    public static String messageListUrl = baseUrl + "user/message";

    //查看我的用户信息与公司信息
    public static String queryUserCompaniesUrl = baseUrl + "company/query/user/companys";
    //切换当前公司
    public static String chooseCurrentCompanyUrl = baseUrl + "company/choose/current/company";

    //计量支付,资金信息统计
    private static String fundParameterStatisticalUrl = baseUrl + "project/{projectId}/projectFund/parameterStatistical";
    //资金账户信息统计
    private static String fundParameterUrl = baseUrl + "project/{projectId}/projectFund/parameter";
    //查询付款清单
    private static String paymentInventoryListUrl = baseUrl + "project/{projectId}/projectFund/projectPaymentInventoryList";
    //申请付款
    private static String applyForFundUrl = baseUrl + "project/{projectId}/projectFund/applyForFund";
    //返回申请付款详情，具体拿付款详情的id
    private static String getPaymentByIdUrl = baseUrl + "project/{projectId}/projectFund/getProjectPaymentByPaymentId";
    //申请付款是传图片
    private static String uploadPaymentFileUrl = baseUrl + "project/{projectId}/projectFund/uploadFilePaymentByPaymentId";
    //查询项目里申请付款的信息
    private static String paymentApplicationUrl = baseUrl + "project/{projectId}/projectFund/projectPaymentApplication";
    //项目查询付款详情
    private static String queryPaymentByIdUrl = baseUrl + "project/{projectId}/projectFund/queryProjectPaymentByPaymentId";
    //返回申请资金凭证界面
    private static String credentialsDetailUrl = baseUrl + "project/{projectId}/projectFund/credentialsDetail";

    //计量支付待我审批
    public static String paymentApproveListUrl = baseUrl + "approve/payment/paymentApproveList";
    //付款审批详情
    public static String queryPaymentApproveUrl = baseUrl + "approve/payment/queryProjectPaymentApprove";
    //返回付款汇总信息清单
    public static String companyPaymentInventoryUrl = baseUrl + "company/getPaymentInventoryByCompany";
    //修改付款清单
    public static String uploadPaymentInventoryUrl = baseUrl + "company/uploadPaymentInventory";
    //计量支付网页版
    public static String uploadPaymentInventoryWebUrl = baseUrl + "company/uploadPaymentInventoryWEB";
    //查询汇总项目付款信息
    public static String companyProjectPaymentListUrl = baseUrl + "company/getProjectPaymentList";
    //对审批付款进行操作，通过或不通过
    public static String operatePaymentUrl = baseUrl + "company/operatePaymentByPaymentId";
    //根据id查询付款汇总详情
    public static String companyPaymentByIdUrl = baseUrl + "company/{paymentId}/queryPaymentByPaymentId";
    //重新提交付款审批
    public static String resubmitPaymentApproveUrl = baseUrl + "approve/payment/resubmitProjectPaymentApproveByApproveId";

    //确认收款
    private static String confirmPaymentUrl = baseUrl + "project/{projectId}/projectFund/confirmProjectPaymentByPaymentId";

    //电子合同
    //获取电子签密钥
    public static String signMsspIdEnterUrl = baseUrl + "enter/sign/msspId";
    //验证是否有电子签权限
    public static String signCheckPermissionUrl = baseUrl + "enter/sign/check/permission";
    //链接电子签平台
    public static String signMsspIdUrl = baseUrl + "sign/msspId";
    //个人注册电子签
    public static String signEnterRegisterUrl = baseUrl + "enter/sign/register";
    //验证企业实名认证状态
    public static String signCompanyStatusUrl = baseUrl + "enter/sign/company/status";
    //用户在电子签平台注册
    public static String signRegisterUrl = baseUrl + "sign/register";
    //个人上传签章
    public static String signImageUrl = baseUrl + "sign/image";
    //企业签章
    public static String signSealUrl = baseUrl + "sign/seal";
    //自由定位创建印章
    public static String signSealKeywordUrl = baseUrl + "sign/seal/keyword";
    //盖章
    public static String signSealBlankUrl = baseUrl + "sign/seal/blank";
    //企业上传签章
    public static String signEnterSealUrl = baseUrl + "enter/sign/seal";
    //查询签约结果
    public static String signResultUrl = baseUrl + "sign/result";
    //企业查询签约结果
    public static String signEnterResultUrl = baseUrl + "enter/sign/result";
    //查询合同清单
    public static String signLibraryUrl = baseUrl + "enter/sign/library";
    //更新或者删除合同清单
    public static String signTaskUpdateOrDeleteUrl = baseUrl + "enter/sign/task/updateOrDelete";
    //查询签章项目
    public static String signProjectUrl = baseUrl + "enter/sign/project";
    //查询签约项目PDF
    private static String signProjectFilesUrl = baseUrl + "enter/sign/{projectId}/files";
    //查询合同签署任务列表
    public static String signTaskListUrl = baseUrl + "enter/sign/task/list";
    //发起签章任务
    public static String signTaskUrl = baseUrl + "enter/sign/task";

    //资金管理审批
    public static String paymentProcessingUrl = baseUrl + "approve/payment/projectPaymentProcessing";
    //撤销付款审批流程
    public static String approveBackoutUrl = baseUrl + "approve/approveBackout";
    //报表导航
    public static String tableListUrl = baseUrl + "table/list";
    //报表查询
    public static String tableSearchUrl = baseUrl + "table/search";

    //组织架构
    //公司部门树
    public static String organizationDepartmentDataUrl = baseUrl + "organization/data/department/";
    //待处理申请数量
    public static String organizationApplyCountUrl = baseUrl + "organization/apply/company/count";
    //待处理申请列表
    public static String organizationApplyListUrl = baseUrl + "organization/apply/company/list";
    //公司用户根据姓名查询
    public static String organizationCompanyUsersUrl = baseUrl + "organization/select/company/users";
    //搜索企业用户(线上使用)
    public static String selectAllUsersByMobileUrl = baseUrl + "project/selectAllUsersByMobile";
    //调整成员部门职位
    public static String organizationAdjustUrl = baseUrl + "organization/{departmentId}/adjust";
    //加入企业审批处理
    public static String organizationJoinHandleUrl = baseUrl + "organization/joinApply/handle";
    //添加成员到企业
    public static String organizationAddUserUrl = baseUrl + "organization/addUserToCompany";

    //查询用户是否与企业角色匹配
    public static String checkUserCompanyRoleTypeUrl = baseUrl + "projectUser/{projectId}/checkUserCompanyRoleType";
    //验证用户能否查看以及权限操作
    public static String checkUserPrivilegesUrl = baseUrl + "projectUser/{projectId}/checkUserPrivileges";
    //获取项目人员(根据项目区分部门)
    public static String projectRosterUrl = baseUrl + "projectUser/{projectId}/projectRoster";
    //推荐人员-项目内人员搜索
    public static String selectProjectUsersByLikeUrl = baseUrl + "projectUser/{projectId}/selectProjectUsersByProjectIdAndLike";
    //模糊匹配，在部门中走的
    public static String selectTopJobListUrl = baseUrl + "projectUser/{projectId}/selectTopJobList";
    //模糊匹配，在职业中走的
    public static String selectSecondaryJobUrl = baseUrl + "projectUser/{projectId}/selectSecondaryJob";
    //修饰显示用的部门列表
    public static String displayDepartmentListUrl = baseUrl + "projectUser/{projectId}/displayDepartmentList";
    //邀请加入-部门列表
    private static String selectProjectDepartmentUrl = baseUrl + "projectUser/{projectId}/selectProjectDepartment";
    //公司角色-职位-可修改部门以及人员
    public static String canReviseJobsUrl = baseUrl + "projectUser/{projectId}/canReviseJobs";
    //添加新角色组,人员
    public static String addProjectCompanyRoleUrl = baseUrl + "projectUser/{projectId}/addProjectCompanyRole";
    //移动/删除角色成员
    public static String moveProjectJobsUrl = baseUrl + "projectUser/{projectId}/moveProjectJobs";
    //移除项目中的用户/删除角色
    public static String projectUserDeleteFromProjectUrl = baseUrl + "projectUser/{projectId}/deleteUserFromProject";
    //推荐企业
    public static String selectCompanyAllUrl = baseUrl + "projectUser/{projectId}/selectCompanyAllByCompanyId";
    //推荐企业人员
    public static String selectUserByLikeUrl = baseUrl + "projectUser/{projectId}/selectUserByLike";
    //邀请加入-选择项目部门列表
    public static String selectOrganizationUrl = baseUrl + "projectUser/{projectId}/selectOrganizationByCompanyId";
    //邀请加入-获取二级部门
    public static String selectSecondaryDepartmentUrl = baseUrl + "projectUser/{projectId}/selectSecondaryDepartment";
    //邀请加入-邀请人员
    public static String addUsersToProjectUrl = baseUrl + "projectUser/{projectId}/addUsersToProject";

    //角色-人员添加政府用户(政府，勘察，设计，甲方)
    public static String selectGovernmentUsersUrl = baseUrl + "projectUser/{projectId}/selectGovernmentUsersByCompanyId";
    //顶部人员模糊查询
    public static String selectInProjectUserByLikeUrl = baseUrl + "projectUser/{projectId}/selectInProjectUserByLike";
    //获取用户权限
    public static String userPrivilegesUrl = baseUrl + "user/privileges";

    //最多申请
    private static String fundMaxApplyUrl = baseUrl + "project/{projectId}/projectFund/maxApply";

    //花名册
    public static String rosterCompanyUserUrl = baseUrl + "roster/queryCompanyUserRoster";
    /**
     * Carries a {projectId} token and is filled by getRosterProjectUserUrl. The company-project
     * variant on the next line is filled by getRosterCompanyProjectUserUrl.
     */
    public static String rosterProjectUserUrl = baseUrl + "roster/{projectId}/queryProjectUserRoster";
    public static String rosterCompanyProjectUserUrl = baseUrl + "roster/{projectId}/queryCompanyProjectUserRoster";
    public static String rosterUserUrl = baseUrl + "roster/userRoster";
    public static String frequentlyApproveUserUrl = baseUrl + "approve/FrequentlyApproveUser";
    /**
     * Public with a {projectId} token and no dedicated getter here, so buildProjectUrl is the way
     * to fill it within this class.
     */
    public static String rosterCompanyProjectApproverUrl = baseUrl + "roster/{projectId}/queryCompanyProjectApprover";
    //项目内常用审批人
    public static String projectFrequentlyApproveUserUrl = baseUrl + "approve/{projectId}/projectFrequentlyApproveUser";
    //企业内常用审批人
    public static String companyFrequentlyApproveUserUrl = baseUrl + "approve/companyFrequentlyApproveUser";


    //保证金管理模块
    //转让指标列表(待我审批/我发起的)
    public static String depositOwnListUrl = baseUrl + "deposit/list/own";
    //接收转让申请列表(待我审批/我审批的)
    public static String depositFinanceListUrl = baseUrl + "deposit/list/finance";
    //保证金支付时初次登记信息
    public static String depositPayInitUrl = baseUrl + "deposit/pay/init";
    //队保证金进行退款登记操作
    public static String depositRepayInitUrl = baseUrl + "deposit/repay/init";
    //保证金清单
    public static String depositInventoryUrl = baseUrl + "deposit/inventory";
    //自己转让接口触发审核时查询个人资料
    public static String depositOwnProfileUrl = baseUrl + "deposit/list/own/profile";
    //让财务转让触发审核时查询个人资料
    public static String depositFinanceProfileUrl = baseUrl + "deposit/list/finance/profile";
    //金融财务审核保证金
    public static String depositReviewUrl = baseUrl + "deposit/review";
    //转让人确认收款
    public static String depositReceiptUrl = baseUrl + "deposit/receipt";
    //金融机构财务确认转让
    public static String depositConfirmationUrl = baseUrl + "deposit/confirmation";

    /**
     * projectUser/ variant of the company-name search, filled by getSelectProjectCompanyByNameUrl.
     * The project/ variant, selectCompanyByNameUrl, is filled by getSelectCompanyByNameUrl.
     */
    private static String selectProjectCompanyByNameUrl = baseUrl + "projectUser/{projectId}/selectCompanyByCompanyName";

    //审批文件下载
    public static String approveFileDownloadUrl = baseUrl + "approve/file/download";

    private static String fileUrlAndSuffixUrl = baseUrl + "project/{projectId}/getFileUrlAndFileSuffix";

    //意见建议
    public static String messageAdviceUrl = baseUrl + "message/advice";

    //服务商信
    public static String messagePersonalLetterUrl = baseUrl + "message/personal/letter";
    //首页-服务商信星标
    public static String starMessageListUrl = baseUrl + "addStarMessage/addStarMessageListApp";
    //添加收藏
    public static String addStarMessageUrl = baseUrl + "addStarMessage/addStarByMessageId";
    //取消收藏
    public static String cancelStarMessageUrl = baseUrl + "addStarMessage/cancelStarByMessageId";

    //未读消息
    public static String messageUnreadUrl = baseUrl + "message/unread";

    //标记已读
    public static String messageMarkReadUrl = baseUrl + "message/mark/read";

    public static String messageDeleteUrl = baseUrl + "user/message/delete";

    //查看详情
    private static String messageDetailsUrl = baseUrl + "message/{messageId}/details";

    // 流程中心
    //待审批列表
    public static final String approveListFinalUrl = baseUrl + "approve/getApproveList";
    //待审批，已审批，已发起
    public static final String approveCountDataFinalUrl = baseUrl + "approve/getApproveCountData";
    //审批历史查询
    public static final String approveHistoryUrl = baseUrl + "approve/history";
    //审批查询
    public static final String approveConditionQueryUrl = baseUrl + "approve/conditionQuery";

    // 资金管理
    //待我审批/已审批 /已发起
    public static final String paymentApproveCountDataUrl = baseUrl + "approve/payment/getApproveCountData";
    //待审批列表
    public static final String paymentApproveListFinalUrl = baseUrl + "approve/payment/paymentApproveList";
    //查询历史审批
    public static final String paymentHistoryApproveUrl = baseUrl + "approve/payment/queryHistoryPaymentApprove";
    //历史审批数量统计
    public static final String paymentHistoryApproveListCountUrl = baseUrl + "approve/payment/queryHistoryPaymentApproveListCount";
    //历史审批列表
    public static final String paymentHistoryApproveListUrl = baseUrl + "approve/payment/queryHistoryPaymentApproveList";
    //查询审批
    public static final String paymentQueryApproveUrl = baseUrl + "approve/payment/queryPaymentApprove";

    /**
     * Final like the group above it, so the reference cannot be reassigned. baseUrl is not a
     * compile-time constant, so this value is still computed during class initialization and is
     * not inlined into callers.
     */
    public static final String systemPicListUrl = baseUrl + "system/getSystemPicList";

    // 项目看板接口
    public static final String projectRegionStatUrl = baseUrl + "project/region/stat";
    public static final String projectStatUrl = baseUrl + "project/stat";
    public static final String projectTotalFundsUrl = baseUrl + "project/totalFunds";

    // 项目管理-dashboard-接口
    // 安全情况
    private static String qualityAndSecurityAmountUrl = baseUrl + "project/statistic/{projectId}/qualityAndSecurityAmount";
    // 文件流量
    private static String projectFileAmountUrl = baseUrl + "project/statistic/{projectId}/projectFileAmount";
    //支付情况
    private static String projectFundCountsUrl = baseUrl + "project/{projectId}/projectFundCounts";
    /**
     * Same text as projectStatUrl, but this copy is not final and can be reassigned on its own.
     */
    public static String projectStatAltUrl = baseUrl + "project/stat";
    // 流程紧急程度及详情
    //待我审批，我发起的紧急
    public static String toDoListNumUrl = baseUrl + "approve/toDoListNum";
    //待我审批，我发起的紧急
    public static String toDoListSeparateNumUrl = baseUrl + "approve/toDoListSeparateNum";

    //保证金模块
    //自己转让接口触发审核时查询个人资料
    public static String depositOwnApproveUrl = baseUrl + "deposit/list/own/approve";
    //自己转让接口触发审核时查询个人资料
    public static String depositOwnProfileSendMsgUrl = baseUrl + "deposit/list/own/profile/sendMsg";
    //待审审批数量查询
    public static String depositOwnApproveCountUrl = baseUrl + "deposit/list/own/approveCount";
    //模糊查询保证金信息
    public static String depositOwnApproveFuzzyUrl = baseUrl + "deposit/list/own/approve/fuzzy";

    //证照管理
    //待我审批
    public static String credentialApproveListUrl = baseUrl + "approve/credential/getApproveList";
    //我发起的
    public static String credentialBorrowListUrl = baseUrl + "approve/credential/getBorrowList";
    //审批详情
    public static String credentialDetailUrl = baseUrl + "approve/credential/detail";
    //重新编辑
    public static String credentialUpdateUrl = baseUrl + "approve/credential/update";
    //个人证件借阅审批
    public static String credentialApproveUrl = baseUrl + "approve/credential/approve";
    //删除证件借阅申请
    public static String creditBorrowDeleteUrl = baseUrl + "credential/borrow/delete";
    //更该借阅状态(作废)
    public static String creditBorrowUpdateStatusUrl = baseUrl + "credential/borrow/updateStatus";

    //注册页面条款
    public static String serviceTermsUrl = "http://www.portal.example/static/html/ServiceTerms.html";

    //隐私条款
    public static String privacyAgreementsUrl = "http://www.portal.example/static/html/privacyAgreements.html";

    //项目施工日志
    //项目列表
    public static String constructionGetProjectsUrl = baseUrl + "constructionLog/getConstructionProjects";
    //日志收藏夹
    public static String constructionFavoritesListUrl = baseUrl + "constructionLog/ConstructionLogFavoritesList";
    //添加、修改施工日记
    public static String constructionDiarySaveUrl = baseUrl + "constructionDiary/saveConstructionDiary";
    //添加、修改施工日志
    public static String constructionLogAddOrUpdateUrl = baseUrl + "constructionLog/addOrUpdateConstructionLog";
    //日志复工申请
    private static String submitRestoreLogUrl = baseUrl + "constructionLog/{projectId}/submitRestoreLog";
    //获取单个月份施工日志草稿件列表
    public static String diaryDraftListUrl = baseUrl + "constructionDiary/getDraftListByUserId";
    //获取单个月份施工日记（待阅）列表
    public static String logDraftListUrl = baseUrl + "constructionLog/getDraftLogListByUserId";
    //获取当月日记表
    public static String diaryMonthListUrl = baseUrl + "constructionDiary/getMonthDiaryList";
    //获取当月日志表
    public static String logMonthListUrl = baseUrl + "constructionLog/getMonthLogList";
    //施工日志详情
    public static String logByIdUrl = baseUrl + "constructionLog/getConstructionLogById";
    //施工日记详情
    public static String diaryByIdUrl = baseUrl + "constructionDiary/getConstructionDiaryById";
    //施工日志详情
    public static String logByIdAltUrl = baseUrl + "constructionLog/getConstructionLogById";
    //施工日志详情
    public static String logDetailsUrl = baseUrl + "constructionLog/constructionLogDetails";
    //删除草稿件
    public static String deleteDraftLogUrl = baseUrl + "constructionLog/deleteDraftLog";
    //施工日记删除草稿件
    public static String deleteDraftDiaryUrl = baseUrl + "constructionDiary/deleteDraftDiary";
    //语音转化文字接口
    public static String constructionLogTextUrl = baseUrl + "constructionLog/text";
    //注册界面---------------校验公司是否存在
    public static String companyExistsUrl = baseUrl + "company/checkCompanyIsExists";

    //劳务分包
    //劳务分包项目列表
    public static String userEnterProjectListUrl = baseUrl + "userEnter/projectList";
    //上传劳务合同(劳务企业)
    public static String userEnterUploadContractsUrl = baseUrl + "userEnter/uploadContracts";
    //修改合同(劳务企业)
    public static String userEnterUpdateContractsUrl = baseUrl + "userEnter/updateContracts";
    //获取劳务合同列表
    public static String userEnterContractsUrl = baseUrl + "userEnter/userContracts";
    //薪资支付统计
    //个人薪资
    public static String salaryMyStatisticsUrl = baseUrl + "salary/record/my/statistics";
    //队长个人薪资
    public static String salaryMyStatisticUrl = baseUrl + "salary/record/my/statistic";
    //公司签到统计
    public static String attendanceUserUrl = baseUrl + "attendance/user";
    //班组签到统计
    public static String attendanceTeamUserStatisticsUrl = baseUrl + "attendance/team/user/statistics";

    //队长班组统计
    public static String attendanceTeamsStatisticsUrl = baseUrl + "attendance/teams/statistics";
    //队员班组签到统计
    public static String attendanceTeamStatisticsUrl = baseUrl + "attendance/team/statistics";
    //公司薪资统计
    public static String salaryRecordStatisticsUrl = baseUrl + "salary/record/statistics";
    //班组人员统计
    public static String salaryTeamStatisticUrl = baseUrl + "salary/record/team/statistic";
    //公司人员统计
    public static String salaryUserStatisticUrl = baseUrl + "salary/record/user/statistic";
    //薪资支付查询
    public static String salaryUserQueryUrl = baseUrl + "salary/record/user/query";
    //获取ocr识别截止时间
    public static String ocrDateUrl = baseUrl + "systemConfiguration/getOCRDate";
    //OCR截止公告重新编辑
    public static String updateOcrDateUrl = baseUrl + "systemConfiguration/updateOCRDate";
    //身份证识别
    public static String queryOcrPersonCardUrl = baseUrl + "systemConfiguration/queryOCRPersonCard";
    //添加组织单元
    public static String salaryAddUrl = baseUrl + "salary/add";
    //修改组织单元名称
    public static String salaryUnitUrl = baseUrl + "salary/unit";
    //添加薪资以及计算规则
    public static String salaryRecordAddUrl = baseUrl + "salary/record/add";
    //删除薪资发放信息
    public static String salaryRecordDelUrl = baseUrl + "salary/record/del";
    //按月修改薪资记录
    public static String salaryRecordUpdateUrl = baseUrl + "salary/record/update";
    //修改薪资发放状态
    public static String salaryRecordSalaryUpdateUrl = baseUrl + "salary/record/salary/update";
    //我管理的班组
    public static String teamMyUrl = baseUrl + "team/my";
    //本班组成员
    public static String teamMemberUrl = baseUrl + "team/member";
    //项目内报备成员
    public static String teamProjectMemberUrl = baseUrl + "team/project/member";
    //班组添加成员
    public static String teamMemberAddUrl = baseUrl + "team/member/add";
    //劳务分包内企业项目
    public static String laborProjectsUrl = baseUrl + "labor/projects";
    //支付薪资
    public static String laborSalaryUrl = baseUrl + "labor/salary";
    //公司支付记录
    public static String laborStatisticsUrl = baseUrl + "labor/statistics";
    //劳务公司首页
    public static String laborCompaniesUrl = baseUrl + "labor/companies";
    //绑定劳务公司
    public static String laborAddCompaniesUrl = baseUrl + "labor/addCompanies";
    //劳务公司详情
    public static String laborCompanyDetailUrl = baseUrl + "labor/laborCompanyDetail";
    //删除劳务公司
    public static String laborDeleteUrl = baseUrl + "labor/delete";
    //查询可以绑定的总包公司
    public static String laborQueryProjectUrl = baseUrl + "labor/queryProject";
    //根据项目Id查询绑定该项目对应的劳务班组的信息统计
    public static String laborProjectStatisticalNumUrl = baseUrl + "labor/project/getStatisticalNum";
    //最新浏览
    public static String laborRecentBrowseUrl = baseUrl + "labor/recent/browse";
    //查询可用于创建班组的劳务公司
    public static String laborSelectCompaniesUrl = baseUrl + "labor/select/companies";
    //查询用于筛选的项目分组
    public static String laborProjectGroupsUrl = baseUrl + "labor/project/groups";
    //增加一条劳务班组记录
    public static String laborAddTeamUrl = baseUrl + "labor/add/team";
    //查询可添加至班组的一级分包内的人员
    public static String laborCompanyUsersUrl = baseUrl + "labor/company/users";
    //查询班组详情
    public static String laborDetailUrl = baseUrl + "labor/detail";
    //删除劳务班组
    public static String laborDeleteTeamUrl = baseUrl + "labor/delete/team";
    //修改班组信息
    public static String laborUpdateUrl = baseUrl + "labor/update";

    //监理日志
    //增加审查结果附件
    public static String checkReviewResultAddUrl = baseUrl + "checkResult/addCheckReviewResult";
    //修改审查结果
    public static String checkResultUpdateUrl = baseUrl + "checkResult/updateCheckResult";
    //删除日志图片
    public static String deleteConstructionLogPicUrl = baseUrl + "constructionLog/deleteConstructionLogPic";
    public static String depositFinanceCredentialsUrl = baseUrl + "deposit/uploadDepositPayCredentials/finance";
    public static String paymentStatisticsUrl = baseUrl + "approve/payment/statistics";
    public static String depositApproveStatisticsUrl = baseUrl + "deposit/approve/statistics";


    //监理
    public static String supervisionOverviewUrl = baseUrl + "supervision/overview";
    public static String supervisionStatisticUrl = baseUrl + "supervision/statistic";
    public static String supervisionFavoritesUrl = baseUrl + "supervision/getSupervisionLogFavorites";
    public static String saveSupervisionUrl = baseUrl + "supervision/save/supervision";
    public static String supervisionDetailDaysUrl = baseUrl + "supervision/detail/days";
    public static String deleteJunkLogsUrl = baseUrl + "supervision/deleteJunkLogs";
    public static String supervisionDetailUrl = baseUrl + "supervision/detail";
    public static String saveDraftUrl = baseUrl + "supervision/save/draft";
    public static String projectLockLogUrl = baseUrl + "supervision/projectLockLog";

    public static String supervisionDeleteUrl = baseUrl + "supervision/delete";

    public static String supervisionConfirmUrl = baseUrl + "supervision/confirm";

    public static String addShutdownLogUrl = baseUrl + "constructionLog/addShutdownLog";


    /**
     * Private; getProjectFundListUrl fills this one. getFundListUrl fills the different
     * projectFundListUrl template, whose token is the last segment.
     */
    private static String projectFundGetListUrl = baseUrl + "project/{projectId}/projectFund/getProjectFundList";

    /**
     * Singular count template, filled from a long by getProjectFundCountUrl. The plural
     * projectFundCountsUrl is a different path and is filled from an int by
     * getProjectFundCountsUrl.
     */
    private static String projectFundCountUrl = baseUrl + "project/{projectId}/projectFund/projectFundCount";

    /**
     * The private quest templates on this and the next two lines are each filled from an int, by
     * getQuestTreeUrl, getQuestProgressbarUrl and getQueryQuestUrl respectively.
     */
    private static String questTreeUrl = baseUrl + "projectQuest/{projectId}/getQuestTree";

    private static String questProgressbarUrl = baseUrl + "projectQuest/{projectId}/getQuestPmgressbar";

    private static String queryQuestUrl = baseUrl + "projectQuest/{projectId}/queryQuest";

    public static String userSettingUrl = baseUrl + "user/setting";

    /**
     * Public template with a token; getProjectGetUrl substitutes a long.
     */
    public static String projectGetUrl = baseUrl + "project/{projectId}/getProject";

    public static String projectProgressListUrl = baseUrl + "project/selectProjectProgressList";

    public static String healthTemplateUrl = baseUrl + "health/template";

    public static String addUserHealthInfoUrl = baseUrl + "health/addUserHealthInfo";

    public static String userHealthStatisticalUrl = baseUrl + "health/getUserHealthStatistical";

    public static String userHealthListUrl = baseUrl + "health/getUserHealthList";

    public static String projectFileSelectByIdUrl = baseUrl + "project/file/selectByFileId";

    public static String healthSummaryUrl = baseUrl + "health/getSummaryInformation";

    public static String videoSaveUrl = baseUrl + "video/saveVideo";

    public static String videoUpdateUrl = baseUrl + "video/updateVideoMessage";

    public static String videoDeleteUrl = baseUrl + "video/deleteVideo";

    /**
     * Built from hostUrl with a {userId} token. getHealthPageUrl builds its address from its own
     * literals and the release flag and does not read this field.
     */
    public static String healthPageUrl = hostUrl + "/manager/static/html/health.html?userId={userId}";

    public static String checkFileTypeUrl = baseUrl + "project/file/checkFileType";

    public static String attachmentUrl = baseUrl + "project/file/getAttachment";

    public static String diaryUploadImageUrl = baseUrl + "constructionDiary/uploadConstructionLogImage";

    public static String logUploadImageUrl = baseUrl + "constructionLog/uploadConstructionLogImage";

    public static String addLogCheckUrl = baseUrl + "constructionLog/addConstructionLogCheck";

    public static String deleteCacheUrl = baseUrl + "constructionLog/deleteCache";

    public static String syntheticLogPersonnelListUrl = baseUrl + "constructionLog/syntheticLogPersonnelList";

    public static String initiateApprovalSupervisionLogUrl = baseUrl + "supervision/initiateApprovalSupervisionLog";

    public static String processingSupervisionLogUrl = baseUrl + "supervision/processingSupervisionLog";

    public static String updateApproveSupervisionLogUrl = baseUrl + "supervision/updateApproveSupervisionLog";

    /**
     * This template and the neighbouring funding templates are filled by getters that pass the id
     * through String.valueOf and trim, so surrounding spaces never reach the path.
     */
    public static String fundingSummaryUrl = baseUrl + "project/{projectId}/projectFund/fundingSummary";

    public static String fundingApplicationDetailsUrl = baseUrl + "project/{projectId}/projectFund/fundingApplicationDetails";

    public static String fundingApplicationPersonUrl = baseUrl + "project/{projectId}/projectFund/fundingApplicationPerson";

    public static String approveCountAllOrOneUrl = baseUrl + "approve/count/allOrOneProjectApproveCount";

    public static String fundingStatisticsUrl = baseUrl + "project/{projectId}/projectFund/fundingStatistics";

    public static String paymentByYearUrl = baseUrl + "project/{projectId}/projectFund/paymentByYear";

    public static String paymentTypeByYearUrl = baseUrl + "project/{projectId}/projectFund/paymentTypeByYear";

    public static String fundingPersonDetailsUrl = baseUrl + "project/{projectId}/projectFund/fundingPersonDetails";

    public static String findListByMonthUrl = baseUrl + "project/{projectId}/projectFund/findListByMonth";

    public static String companyProjectPaymentUrl = baseUrl + "company/projectPayment";

    public static String companyProjectPaymentDetailsUrl = baseUrl + "company/projectPaymentDetails";

    public static String companyProjectPaymentPersonnelDetailsUrl = baseUrl + "company/projectPaymentPersonnelDetails";

    public static String companyPersonnelPaymentRecordsUrl = baseUrl + "company/PersonnelPaymentRecords";

    public static String allProjectApproveCountListUrl = baseUrl + "approve/count/allProjectApproveCountList";

    public static String projectApproveDetailsListUrl = baseUrl + "approve/count/projectApproveDetailsList";

    public static String projectApproveUserListUrl = baseUrl + "approve/count/projectApproveUserList";

    /**
     * Absolute address of an outside service. Unlike the fields above, it does not depend on
     * hostUrl or on ServerManager.
     */
    public static String ysTokenUrl = "https://open.ys7.com/api/lapp/token/get";

    /**
     * Start and stop share the same path except for their final segment; both are absolute and
     * independent of hostUrl.
     */
    public static String ysPtzStartUrl = "https://open.ys7.com/api/lapp/device/ptz/start";
    public static String ysPtzStopUrl = "https://open.ys7.com/api/lapp/device/ptz/stop";

    public static String fundStatusStatisticsUrl = baseUrl + "company/FundStatusStatisticsApp";

    public static String approveMoneyCountUrl = baseUrl + "approve/count/approveMoneyCount";

    public static String projectApproveOneMonthMoneyUserListUrl = baseUrl + "approve/count/projectApproveOneMonthMoneyUserList";

    public static String projectApproveOneUserListUrl = baseUrl + "approve/count/projectApproveOneUserList";

    public static String favoriteItemsAddUrl = baseUrl + "projectSources/myFavoriteItemsAdd";

    public static String favoriteItemsDeleteUrl = baseUrl + "projectSources/myFavoriteItemsDelete";

    //出差
    public static String businessTripApplyUrl = baseUrl + "businessTrip/apply";
    public static String businessTripUpdateUrl = baseUrl + "businessTrip/update";
    public static String businessTripApprovesListUrl = baseUrl + "businessTrip/getApprovesList";
    public static String businessTripRecordDetailsUrl = baseUrl + "businessTrip/getPersonalRecordDetails";
    public static String businessTripApprovedOrRejectedUrl = baseUrl + "businessTrip/approvedOrRejected";

    public static String businessTripPersonalRecordUrl = baseUrl + "businessTrip/getPersonalBusinessTripRecord";

    public static String businessTripUserStatisticsUrl = baseUrl + "businessTrip/statistics/user";

    public static String warehousingListUrl = "http://203.0.113.10/company/WarehousingList";

    public static String warehouseDetailUrl = "http://203.0.113.10/company/warehouseDetial";

    public static String warehousingListAltUrl = "http://203.0.113.10/company/Warehousinglist";

    public static String depositQueryBankAccountUrl = baseUrl + "deposit/queryBankAccount";
    public static String depositAddOrUpdateBankAccountUrl = baseUrl + "deposit/addOrUpdateBankAccount";
    public static String depositDeleteBankAccountUrl = baseUrl + "deposit/deleteBankAccount";
    public static String depositQueryBankInformationUrl = baseUrl + "deposit/queryBankInformation";

    //网页扫描
    public static String mobileScanUrl = baseUrl + "user/mobileScan";
    public static String mobileScanLoginUrl = baseUrl + "user/mobileScanLogin";

    public static String materialApprovalUrl = baseUrl + "approve/getMaterialApproval";
    public static String materialApprovalDataUrl = baseUrl + "approve/getMaterialApprovalData";

    //PC客户端取消登录授权
    public static String mobileCancelLoginUrl = baseUrl + "/user/mobileCancelLogin";

    /**
     * The token here is @{project}, at sign included. getProjectStageQueryUrl replaces that whole
     * sequence, so getProjectStageQueryUrl("7") gives baseUrl followed by
     * projectStage/7/queryStage.
     */
    private static String projectStageQueryUrl = baseUrl + "projectStage/@{project}/queryStage";

    public static String noticeListUrl = baseUrl + "/notice/list";

    public static String projectStageTemplateUrl = baseUrl + "projectStage/projectStageTemplate";

    /**
     * Public templates with a {projectId} token and no getter in this class; buildProjectUrl fills
     * them.
     */
    public static String addReportInformationUrl = baseUrl + "projectStage/{projectId}/addReportInformation";

    public static String queryStageDetailsUrl = baseUrl + "projectStage/{projectId}/queryStageDetails";

    public static String pushNoticeUrl = baseUrl + "notice/pushNotice";

    public static String projectPushNoticeUrl = baseUrl + "project/notice/pushNotice";

    public static String projectStageListUrl = baseUrl + "/projectStage/projectStageList";

    /**
     * Private; reachable only through getAddContractUrl.
     */
    private static String addContractUrl = baseUrl + "/project/{projectId}/addContract";
    public static String queryCompanyContractClassifyUrl = baseUrl + "company/contract/queryCompanyContractClassify";
    /**
     * contractClassificationAltUrl and contractClassificationAlt2Url below hold this same text,
     * and so do the Alt copies of settlementMethodUrl and contractStatusUrl. Each copy is its own
     * field.
     */
    public static String contractClassificationUrl = baseUrl + "project/contractClassification";
    public static String settlementMethodUrl = baseUrl + "project/settlementMethod";
    public static String contractStatusUrl = baseUrl + "project/contractStatus";
    public static String createCompanyContractUrl = baseUrl + "company/contract/createCompanyContract";
    public static String editCompanyContractClassifyUrl = baseUrl + "company/contract/editCompanyContractClassify";
    public static String queryCompanyContractClassifyAltUrl = baseUrl + "/company/contract/queryCompanyContractClassify";
    public static String editContractClassificationUrl = baseUrl + "project/editContractClassification";
    public static String contractClassificationAltUrl = baseUrl + "project/contractClassification";
    /**
     * Same text as projectContractFileListUrl in the contract block below.
     * getProjectContractFileListUrl fills that final copy, not this one.
     */
    public static String contractFileListUrl = baseUrl + "project/{projectId}/contractFileList";
    public static String deleteContractUrl = baseUrl + "project/{projectId}/deleteContract";
    public static String contractPresentationListUrl = baseUrl + "project/{projectId}/contractPresentationList";
    public static String deleteContractPresentationUrl = baseUrl + "project/{projectId}/deleteContractPresentation";
    public static String deleteContractChangeUrl = baseUrl + "project/{projectId}/deleteContractChange";
    public static String deleteCompanyContractChangeUrl = baseUrl + "company/contract/deleteCompanyContractChange";
    public static String deleteContractClaimUrl = baseUrl + "project/{projectId}/deleteContractClaim";
    public static String deleteCompanyContractClaimUrl = baseUrl + "company/contract/deleteContractClaim";
    public static String contractPreListUrl = baseUrl + "company/contract/getContractPreList";
    public static String contractChangeListUrl = baseUrl + "project/{projectId}/contractChangeList";
    public static String companyContractChangeListUrl = baseUrl + "company/contract/contractChangeList";

    public static String queryCompanyContractChangeUrl = baseUrl + "company/contract/queryCompanyContractChange";

    public static String contractClaimListUrl = baseUrl + "project/{projectId}/contractClaimList";

    public static String projectContractClaimListUrl = baseUrl + "company/contract/projectContractClaimList";

    public static String contractClaimListCompanyUrl = baseUrl + "company/contract/getContractClaimList";

    public static String contractSettlementListUrl = baseUrl + "project/{projectId}/contractSettlementList";

    public static String projectContractSettlementListUrl = baseUrl + "company/contract/projectContractSettlementList";

    public static String queryContractSettlementUrl = baseUrl + "company/contract/queryContractSettlement";

    /**
     * companyProjectContractListUrl further down holds the same text as an independent field.
     */
    public static String projectContractListUrl = baseUrl + "company/contract/getProjectContractList";

    public static String companyContractFileListUrl = baseUrl + "company/contract/contractFileList";

    public static String companyDeleteContractUrl = baseUrl + "company/contract/deleteContract";

    public static String contractStatusAltUrl = baseUrl + "project/contractStatus";

    public static String contractWarningTypeListUrl = baseUrl + "project/contractWarningTypeList";

    public static String contractClassificationAlt2Url = baseUrl + "project/contractClassification";

    public static String queryCompanyContractClassifyAlt2Url = baseUrl + "company/contract/queryCompanyContractClassify";

    public static String changeTypeUrl = baseUrl + "project/changeType";

    public static String processingStatusUrl = baseUrl + "project/processingStatus";

    public static String settlementMethodAltUrl = baseUrl + "project/settlementMethod";

    public static String companyProjectContractListUrl = baseUrl + "company/contract/getProjectContractList";

    public static String getProjectByNameUrl = baseUrl + "company/contract/getProjectByName";

    /**
     * Private twin of projectContractDetailUrl. getProjectContractDetailUrl fills this one and
     * getProjectContractDetailUrlAlt fills the public one, so both give equal results for the same
     * id.
     */
    private static String contractDetailUrl = baseUrl + "project/{projectId}/contractDetail";

    public static String queryCompanyContractUrl = baseUrl + "company/contract/queryCompanyContract";

    public static String queryContractUrl = baseUrl + "company/contract/queryContract";

    /**
     * Same text as projectContractUrl. getProjectContractByIdUrl fills this field and
     * getProjectContractUrl fills the private one.
     */
    public static String projectContractByIdUrl = baseUrl + "project/{projectId}/contract";

    public static String projectContractDetailUrl = baseUrl + "project/{projectId}/contractDetail";

    /**
     * Same text as processingStatusUrl above; the two are independent fields.
     */
    public static String processingStatusAltUrl = baseUrl + "project/processingStatus";

    public static String addContractClaimUrl = baseUrl + "company/contract/addContractClaim";

    /**
     * Project-scoped, token-bearing counterpart of addContractClaimUrl. getAddContractClaimUrl
     * fills this one; the company-scoped field above it has no token.
     */
    public static String projectAddContractClaimUrl = baseUrl + "project/{projectId}/addContractClaim";

    public static String updateContractClaimUrl = baseUrl + "company/contract/updateContractClaim";

    /**
     * Filled by getUpdateProjectContractClaimUrl; the company-scoped updateContractClaimUrl above
     * needs no substitution.
     */
    public static String projectUpdateContractClaimUrl = baseUrl + "project/{projectId}/updateContractClaim";

    public static String queryContractClaimDetailUrl = baseUrl + "company/contract/queryContractClaimDetail";

    /**
     * Filled by getProjectContractClaimUrl from a String id.
     */
    public static String projectContractClaimUrl = baseUrl + "project/{projectId}/contractClaim";

    public static String queryContractChangeUrl = baseUrl + "company/contract/queryContractChange";

    /**
     * Private; getProjectContractChangeUrl is its only way out of this class.
     */
    private static String projectContractChangeUrl = baseUrl + "project/{projectId}/contractChange";

    //========================================
    //合同模块
    public static final String projectContractPresentationUrl      = baseUrl + "project/{projectId}/contractPresentation";
    public static final String queryCompanyContractListUrl         = baseUrl + "company/contract/queryCompanyContractList";
    public static final String projectContractFileListUrl          = baseUrl + "project/{projectId}/contractFileList";
    public static final String updateCompanyContractUrl            = baseUrl + "company/contract/updateCompanyContract";
    /**
     * Private final template; getUpdateContractUrl fills it with a String id.
     */
    private static final String updateContractUrl                   = baseUrl + "project/{projectId}/updateContract";
    public static final String addContractPresentationUrl          = baseUrl + "project/{projectId}/addContractPresentation";
    public static final String updateContractPresentationUrl       = baseUrl + "project/{projectId}/updateContractPresentation";
    public static final String queryContractSettlementDetailUrl    = baseUrl + "company/contract/queryContractSettlementDetail";
    /**
     * Filled by getProjectContractSettlementUrl; the company-scoped settlement fields nearby carry
     * no token.
     */
    public static final String contractSettlementUrl    = baseUrl + "project/{projectId}/contractSettlement";

    /**
     * Private; getAddContractChangeUrl fills it, while the company-scoped variant on the next line
     * needs no id.
     */
    private static final String addContractChangeUrl       = baseUrl + "project/{projectId}/addContractChange";
    public static final String addCompanyContractChangeUrl = baseUrl + "company/contract/addCompanyContractChange";

    /**
     * Private; getUpdateContractChangeUrl fills it.
     */
    private static final String updateContractChangeUrl       = baseUrl + "project/{projectId}/updateContractChange";
    public static final String updateCompanyContractChangeUrl = baseUrl + "company/contract/updateCompanyContractChange";

    public static final String addContractSettlementUrl = baseUrl + "company/contract/addContractSettlement";
    /**
     * getAddContractSettlementUrl fills this project-scoped field, not the company-scoped one
     * above it.
     */
    public static final String projectAddContractSettlementUrl = baseUrl + "project/{projectId}/addContractSettlement";

    public static final String deleteContractClassificationUrl = baseUrl + "project/deleteContractClassification";
    public static final String companyDeleteContractClassificationUrl = baseUrl + "company/contract/deleteContractClassification";

    public static final String allConstantUrl = baseUrl + "project/allConstant";
    //========================================

    public static final String addPurchaseOrderUrl = baseUrl + "businessOffer/addPurchaseOrder";
    public static final String queryBusinessOfferUrl = baseUrl + "businessOffer/queryBusinessOffer";
    public static final String businessOfferListUrl = baseUrl + "businessOffer/getBusinessOfferList";
    public static final String businessOfferSystemConfigUrl = baseUrl + "businessOffer/systemConfiguration";
    public static final String exportBusinessOfferDetailUrl = baseUrl + "businessOffer/exportAppBusinessOfferDetail";
    public static final String addBusinessOfferUrl = baseUrl + "businessOffer/addBusinessOffer";
    public static final String editBusinessOfferUrl = baseUrl + "businessOffer/editBusinessOffer";

    public static final String deleteBusinessOfferUrl = baseUrl + "businessOffer/deleteBusinessOffer";

    public static final String androidVersionPatchUrl = baseUrl + "version/android/versionPatch";

    public static final String companySettingUrl = baseUrl + "company/companySetting";

    public static final String contractDateUrl = baseUrl + "supervision/getContractDate";

    public static final String updateContractDateUrl = baseUrl + "supervision/updateContractDate";

    public static final String saveLockoutLogUrl = baseUrl + "supervision/saveLockoutLog";

    public static final String updateLockoutLogUrl = baseUrl + "supervision/updateLockoutLog";

    public static final String lockoutLogUrl = baseUrl + "supervision/lockoutLog";

    public static final String queryLogDataUrl = baseUrl + "constructionLog/queryLogData";

    public static final String updateConstructionLogDateUrl = baseUrl + "constructionLog/updateConstructionLogDate";

    public static final String lockoutDiaryUrl = baseUrl + "constructionLog/lockoutDiary";

    public static final String constructionLockoutLogUrl = baseUrl + "constructionLog/lockoutLog";

    public static final String resumeWorkUrl = baseUrl + "supervision/resumeWork";

    public static final String companyRegisterUrl = baseUrl + "company/companyRegister";

    public static final String verifyCompanyUrl = baseUrl + "company/verifyCompany";

    public static final String companyTypeDirUrl = baseUrl + "company/getCompanyTypeDir";

    public static final String checkContentDataUrl = baseUrl + "securityCheck/checkContentData";

    public static final String addCheckContentUrl = baseUrl + "securityCheck/addCheckContent";

    public static final String deleteCheckContentUrl = baseUrl + "securityCheck/deleteCheckContent";

    /**
     * Its getter, getProjectSecurityCheckListUrl, takes a String. This path starts with
     * securityCheck/, unlike the projectSecurityCheck/ path that getSecurityCheckListUrl fills.
     */
    public static final String projectSecurityCheckListUrl = baseUrl + "securityCheck/{projectId}/projectSecurityCheckList";

    /**
     * Filled by getAddProjectSecurityCheckUrl; the path has a mobile segment after the id.
     */
    public static final String addProjectSecurityCheckUrl = baseUrl + "securityCheck/{projectId}/mobile/addProjectSecurityCheck";

    public static final String rectifySituationUrl = baseUrl + "securityCheck/getRectifySituation";

    public static final String recordDetailUrl = baseUrl + "securityCheck/getRecordDetail";

    public static final String submitRectifyUrl = baseUrl + "securityCheck/submitRectify";

    public static final String submitReviewUrl = baseUrl + "securityCheck/submitReview";

    public static final String myRectifyUrl = baseUrl + "securityCheck/getMyRectify";

    public static final String attendanceTypeListUrl = baseUrl + "companyAttendance/attendanceType/list";
    public static final String leaveTypeListUrl = baseUrl + "companyAttendance/leaveType/list";
    public static final String calculateDurationUrl = baseUrl + "companyAttendance/calculateDuration";
    public static final String attendanceApprovalUrl = baseUrl + "companyAttendance/approval";
    public static final String approveTipsQueryUrl = baseUrl + "companyAttendance/approveTips/query";

    public static final String userInfoUrl = baseUrl + "company/getUserInfo";
    public static final String companyDepartmentTreeUrl = baseUrl + "company/getCompanyDepartmentTree";
    public static final String personFileEditUrl = baseUrl + "emp/personFileEdit";

    public static final String personalArchivesUrl = baseUrl + "emp/empPersonalArchives";
    public static final String approvePersonalRecordsUrl = baseUrl + "company/approvePersonalRecords";

    public static final String entryJobApplyUrl = baseUrl + "company/entryJobApply";
    public static final String entryJobDetailsUrl = baseUrl + "company/entryJobDetails";

    public static final String allCompanyDepartmentUrl = baseUrl + "company/getAllCompanyDepartment";

    public static final String userOfficialUrl = baseUrl + "company/userOfficial";
    public static final String officialDetailsUrl = baseUrl + "company/officialDetails";
    public static final String dimissionDetailsUrl = baseUrl + "company/dimissionDetails";
    public static final String userDimissionUrl = baseUrl + "company/userDimission";

    public static final String empCompanyArchivesDetailUrl = baseUrl + "emp/empCompanyArchivesDetail";
    public static final String educationFileUploadUrl = baseUrl + "emp/educationFileUpload";
    public static final String archivesListUrl = baseUrl + "emp/empArchivesList";

    public static final String entryRecordUrl = baseUrl + "emp/entryRecord";
    public static final String convertedRecordUrl = baseUrl + "emp/convertedRecord";
    public static final String resignRecordUrl = baseUrl + "emp/resignRecord";
    public static final String companyFileEditUrl = baseUrl + "emp/companyFileEdit";

    public static final String reportOwnerUrl = baseUrl + "companyAttendance/attendance/reportOwner";
    public static final String monthAttendanceRecordUrl = baseUrl + "companyAttendance/approve/mobile/monthAttendanceRecord";
    public static final String myApprovalUrl = baseUrl + "companyAttendance/approve/myApproval";
    public static final String approveQueryUrl = baseUrl + "companyAttendance/approve/query";

    public static final String approvalOperateUrl = baseUrl + "companyAttendance/approval/operate";
    public static final String approveListAttendanceUrl = baseUrl + "companyAttendance/approve/list";
    public static final String approveCopyListUrl = baseUrl + "companyAttendance/approve/copyList";

    public static final String attendanceRuleUrl = baseUrl + "attendanceConfig/getRule";

    public static final String personnelFileApprovalListUrl = baseUrl + "emp/personnelFileApprovalList";

    public static final String startPageImgUrl = baseUrl + "system/getStartPageImg";


    /**
     * Returns projectAddFolderUrl with the project id written as decimal text, so projectId 4
     * yields baseUrl followed by project/4/projectFile/addFolder.
     */
    public static String getProjectAddFolderUrl(int projectId, int fildId) {
        // Patch check that every getter runs first. PatchProxy.isSupport receives the boxed
        // arguments, null as the instance because the method is static, the shared
        // changeQuickRedirect, and the parameter and return types. When it reports support, the
        // next line returns the patched result and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId), new Integer(fildId)}, null, changeQuickRedirect, true, 2513, new Class[]{Integer.TYPE, Integer.TYPE}, String.class)) {
            // accessDispatch returns Object, hence the cast. Its arguments must mirror the
            // isSupport call so that the check and the dispatch address the same method.
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId), new Integer(fildId)}, null, changeQuickRedirect, true, 2513, new Class[]{Integer.TYPE, Integer.TYPE}, String.class);
        }
        // String.replace returns a new string and leaves the shared template untouched, so
        // repeated calls with different ids cannot affect one another.
        return projectAddFolderUrl.replace("{projectId}", String.valueOf(projectId)).replace("{fileId}", String.valueOf(fildId));
    }

    /**
     * Fills projectFundCountUrl. The long is converted with String.valueOf, so 7 gives baseUrl
     * followed by project/7/projectFund/projectFundCount, and a negative id keeps its minus sign.
     */
    public static String getProjectFundCountUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2600, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2600, new Class[]{Long.TYPE}, String.class);
        }
        return projectFundCountUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the public selectSecurityTypeUrl template, so 15 yields baseUrl followed by
     * projectSecurityCheck/15/selectSecurityType. The field itself keeps its token because replace
     * returns a new string.
     */
    public static String getSelectSecurityTypeUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2525, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2525, new Class[]{Long.TYPE}, String.class);
        }
        return selectSecurityTypeUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * 资金详情
     */
    public static String getCredentialsDetailUrl(long projectId) {
        // Patch check for getCredentialsDetailUrl. Without a patch, the body fills
        // credentialsDetailUrl, so 3 gives baseUrl followed by
        // project/3/projectFund/credentialsDetail.
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2563, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2563, new Class[]{Long.TYPE}, String.class);
        }
        return credentialsDetailUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * Fills fundMaxApplyUrl with the decimal id, so 21 yields baseUrl followed by
     * project/21/projectFund/maxApply.
     */
    public static String getFundMaxApplyUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2586, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2586, new Class[]{Long.TYPE}, String.class);
        }
        return fundMaxApplyUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Reads selectTopJobListUrl, whose name differs from this getter's; 5 gives baseUrl followed
     * by projectUser/5/selectTopJobList.
     */
    public static String getSelectTopJobUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2571, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2571, new Class[]{Long.TYPE}, String.class);
        }
        return selectTopJobListUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills deleteProjectQualityTypeUrl. Every {projectId} occurrence is replaced, and this
     * template has exactly one, so 9 gives projectQualityCheck/9/deleteProjectQualityType.
     */
    public static String getDeleteProjectQualityTypeUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2535, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2535, new Class[]{Long.TYPE}, String.class);
        }
        return deleteProjectQualityTypeUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills paymentApplicationUrl from a long; 40 gives baseUrl followed by
     * project/40/projectFund/projectPaymentApplication.
     */
    public static String getPaymentApplicationUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2561, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2561, new Class[]{Long.TYPE}, String.class);
        }
        return paymentApplicationUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the public selectUserByLikeUrl under the projectUser/ prefix; 6 gives
     * projectUser/6/selectUserByLike.
     */
    public static String getSelectUserByLikeUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2580, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2580, new Class[]{Long.TYPE}, String.class);
        }
        return selectUserByLikeUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Counterpart of getAddProjectSecurityTypeUrl. Both fill templates under projectSecurityCheck/
     * with the same decimal conversion; 15 gives
     * projectSecurityCheck/15/deleteProjectSecurityType.
     */
    public static String getDeleteProjectSecurityTypeUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2527, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2527, new Class[]{Long.TYPE}, String.class);
        }
        return deleteProjectSecurityTypeUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills paymentInventoryListUrl; 11 gives baseUrl followed by
     * project/11/projectFund/projectPaymentInventoryList.
     */
    public static String getPaymentInventoryListUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2557, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2557, new Class[]{Long.TYPE}, String.class);
        }
        return paymentInventoryListUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * The token sits after enter/sign/, so 2 gives baseUrl followed by enter/sign/2/files.
     */
    public static String getSignProjectFilesUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2566, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2566, new Class[]{Long.TYPE}, String.class);
        }
        return signProjectFilesUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Reads projectUserDeleteFromProjectUrl, which has the same text as projectUserDeleteUserUrl
     * used by getProjectUserDeleteUrl, so both getters return equal strings for the same id.
     */
    public static String getDeleteUserFromProjectUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2578, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2578, new Class[]{Long.TYPE}, String.class);
        }
        return projectUserDeleteFromProjectUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Takes the id as a String and substitutes it as is. "12" gives
     * projectQualityCheck/12/projectQualityInfoByQualityId, " 12" keeps the space, and null makes
     * String.replace throw NullPointerException.
     */
    public static String getProjectQualityInfoUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2532, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2532, new Class[]{String.class}, String.class);
        }
        return projectQualityInfoUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills statisticalFigureDataUrl from a long. Zero is accepted and gives
     * projectSecurityCheck/0/statisticalFigureData.
     */
    public static String getStatisticalFigureDataUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2530, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2530, new Class[]{Long.TYPE}, String.class);
        }
        return statisticalFigureDataUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectFundDeleteUrl, and the result keeps that template's trailing slash: 12 gives
     * baseUrl followed by project/12/projectFund/delete/, ready for another segment.
     */
    public static String getProjectFundDeleteUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2505, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2505, new Class[]{Long.TYPE}, String.class);
        }
        return projectFundDeleteUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectQualityListUrl from a long; 8 gives baseUrl followed by
     * projectQualityCheck/8/projectQualityList.
     */
    public static String getProjectQualityListUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2531, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2531, new Class[]{Long.TYPE}, String.class);
        }
        return projectQualityListUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the private updateContractChangeUrl with a String id, unchanged and untrimmed; a null
     * id throws NullPointerException from String.replace.
     */
    public static String getUpdateContractChangeUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2628, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2628, new Class[]{String.class}, String.class);
        }
        return updateContractChangeUrl.replace("{projectId}", projectId);
    }


    /**
     * Fills projectFileDeleteUrl with the project id as decimal text; 4 gives baseUrl followed by
     * project/4/projectFile/delete.
     */
    public static String getProjectFileDeleteUrl(int projectId, int fileId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId), new Integer(fileId)}, null, changeQuickRedirect, true, 2515, new Class[]{Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId), new Integer(fileId)}, null, changeQuickRedirect, true, 2515, new Class[]{Integer.TYPE, Integer.TYPE}, String.class);
        }
        return projectFileDeleteUrl.replace("{projectId}", String.valueOf(projectId)).replace("{fileId}", String.valueOf(fileId));
    }


    /**
     * Takes an int, so this getter cannot express ids beyond Integer.MAX_VALUE, unlike the
     * long-based ones; 3 gives baseUrl followed by project/3/rename.
     */
    public static String getProjectRenameUrl(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2508, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2508, new Class[]{Integer.TYPE}, String.class);
        }
        return projectRenameUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * String-based filler for the public updateQualityCheckUrl; "5" gives baseUrl followed by
     * projectQualityCheck/5/updateQualityCheck.
     */
    public static String getUpdateQualityCheckUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2540, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2540, new Class[]{String.class}, String.class);
        }
        return updateQualityCheckUrl.replace("{projectId}", projectId);
    }


    /**
     * Fills the private projectDeleteFolderUrl from a String; "5" yields
     * project/5/deleteFolderByFileId.
     */
    public static String getProjectDeleteFolderUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2509, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2509, new Class[]{String.class}, String.class);
        }
        return projectDeleteFolderUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills projectRosterUrl; 14 gives baseUrl followed by projectUser/14/projectRoster.
     */
    public static String getProjectRosterUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2569, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2569, new Class[]{Long.TYPE}, String.class);
        }
        return projectRosterUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Like getProjectFundDeleteUrl, the result ends in a slash: 12 gives baseUrl followed by
     * project/12/projectFund/update/.
     */
    public static String getProjectFundUpdateUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2506, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2506, new Class[]{Long.TYPE}, String.class);
        }
        return projectFundUpdateUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the private deleteCompanyRoleUrl under the project/ prefix; 2 gives
     * project/2/deleteCompanyRole.
     */
    public static String getDeleteCompanyRoleUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2550, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2550, new Class[]{Long.TYPE}, String.class);
        }
        return deleteCompanyRoleUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectAddContractClaimUrl, the project-scoped template, not the company-scoped
     * addContractClaimUrl, which has no token and is used as is. "9" gives
     * project/9/addContractClaim.
     */
    public static String getAddContractClaimUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2620, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2620, new Class[]{String.class}, String.class);
        }
        return projectAddContractClaimUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills uploadPaymentFileUrl; 10 gives baseUrl followed by
     * project/10/projectFund/uploadFilePaymentByPaymentId.
     */
    public static String getUploadPaymentFileUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2560, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2560, new Class[]{Long.TYPE}, String.class);
        }
        return uploadPaymentFileUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * Reads projectUserDeleteUserUrl under projectUser/, not projectDeleteUserUrl under project/;
     * 7 gives projectUser/7/deleteUserFromProject.
     */
    public static String getProjectUserDeleteUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2549, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2549, new Class[]{Long.TYPE}, String.class);
        }
        return projectUserDeleteUserUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * Fills projectAddContractSettlementUrl rather than the company-scoped
     * addContractSettlementUrl; "4" gives baseUrl followed by project/4/addContractSettlement.
     */
    public static String getAddContractSettlementUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2629, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2629, new Class[]{String.class}, String.class);
        }
        return projectAddContractSettlementUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills projectAddFileUrl with the project id as decimal text; 4 yields baseUrl followed by
     * project/4/projectFile/addFile.
     */
    public static String getProjectAddFileUrl(int projectId, int fileId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId), new Integer(fileId)}, null, changeQuickRedirect, true, 2514, new Class[]{Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId), new Integer(fileId)}, null, changeQuickRedirect, true, 2514, new Class[]{Integer.TYPE, Integer.TYPE}, String.class);
        }
        return projectAddFileUrl.replace("{projectId}", String.valueOf(projectId)).replace("{fileId}", String.valueOf(fileId));
    }

    /**
     * Fills displayDepartmentListUrl; 6 gives projectUser/6/displayDepartmentList.
     */
    public static String getDisplayDepartmentListUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2573, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2573, new Class[]{Long.TYPE}, String.class);
        }
        return displayDepartmentListUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * long-based filler for projectUserExInsertAltUrl. Given 5, it returns the same string as
     * getProjectUserInsertUrl("5").
     */
    public static String getProjectUserExInsertUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2544, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2544, new Class[]{Long.TYPE}, String.class);
        }
        return projectUserExInsertAltUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * String-based filler for projectUserInsertUrl. The id is inserted untrimmed, and null throws
     * NullPointerException.
     */
    public static String getProjectUserInsertUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2502, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2502, new Class[]{String.class}, String.class);
        }
        return projectUserInsertUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills the private selectProjectDepartmentUrl; 3 gives projectUser/3/selectProjectDepartment.
     */
    public static String getSelectProjectDepartmentUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2574, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2574, new Class[]{Long.TYPE}, String.class);
        }
        return selectProjectDepartmentUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * The token is the last segment here, so 25 gives baseUrl followed by archive/data/25.
     */
    public static String getArchiveDataUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2520, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2520, new Class[]{Long.TYPE}, String.class);
        }
        return archiveDataUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills addProjectSecurityCheckUrl, whose path has an extra mobile segment after the id: "8"
     * gives securityCheck/8/mobile/addProjectSecurityCheck.
     */
    public static String getAddProjectSecurityCheckUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2631, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2631, new Class[]{String.class}, String.class);
        }
        return addProjectSecurityCheckUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills canReviseJobsUrl; 2 gives baseUrl followed by projectUser/2/canReviseJobs.
     */
    public static String getCanReviseJobsUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2575, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2575, new Class[]{Long.TYPE}, String.class);
        }
        return canReviseJobsUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * Fills the private projectBaseInfoUrl; "31" gives baseUrl followed by project/31/baseInfo.
     */
    public static String getProjectBaseInfoUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2485, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2485, new Class[]{String.class}, String.class);
        }
        return projectBaseInfoUrl.replace("{projectId}", projectId);
    }

    /**
     * Only way to reach the private addContractUrl; it substitutes the String id unchanged.
     */
    public static String getAddContractUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2616, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2616, new Class[]{String.class}, String.class);
        }
        return addContractUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills fileUrlAndSuffixUrl; 17 gives baseUrl followed by project/17/getFileUrlAndFileSuffix.
     */
    public static String getFileUrlAndSuffixUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2590, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2590, new Class[]{Long.TYPE}, String.class);
        }
        return fileUrlAndSuffixUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectCompletionAcceptanceUrl; "6" gives project/6/completionAcceptance. The update
     * counterpart is getProjectCompletionAcceptanceUpdateUrl.
     */
    public static String getProjectCompletionAcceptanceUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2487, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2487, new Class[]{String.class}, String.class);
        }
        return projectCompletionAcceptanceUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills the private contractDetailUrl. getProjectContractDetailUrlAlt fills the public
     * projectContractDetailUrl, whose text is identical, so both return the same address for one
     * id.
     */
    public static String getProjectContractDetailUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2617, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2617, new Class[]{String.class}, String.class);
        }
        return contractDetailUrl.replace("{projectId}", projectId);
    }

    /**
     * Builds its template inline on each call from the current baseUrl. Unlike the field-backed
     * getters, it therefore reflects any later reassignment of baseUrl; 4 gives
     * project/4/checkProjectInfoPrivilege.
     */
    public static String getCheckProjectInfoPrivilegeUrl(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2593, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2593, new Class[]{Integer.TYPE}, String.class);
        }
        return (baseUrl + "project/{projectId}/checkProjectInfoPrivilege").replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the public final contractSettlementUrl; "4" gives baseUrl followed by
     * project/4/contractSettlement.
     */
    public static String getProjectContractSettlementUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2626, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2626, new Class[]{String.class}, String.class);
        }
        return contractSettlementUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills submitRestoreLogUrl under constructionLog/; "2" gives
     * constructionLog/2/submitRestoreLog.
     */
    public static String getSubmitRestoreLogUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2598, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2598, new Class[]{String.class}, String.class);
        }
        return submitRestoreLogUrl.replace("{projectId}", projectId);
    }

    /**
     * Replaces two tokens in turn, {projectId} and then {fildId}, using the same spelling as the
     * template; (3, 9) gives baseUrl followed by project/3/projectFile/9.
     */
    public static String getProjectFileUrl(int projectId, int fildId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId), new Integer(fildId)}, null, changeQuickRedirect, true, 2512, new Class[]{Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId), new Integer(fildId)}, null, changeQuickRedirect, true, 2512, new Class[]{Integer.TYPE, Integer.TYPE}, String.class);
        }
        return projectFileUrl.replace("{projectId}", String.valueOf(projectId)).replace("{fildId}", String.valueOf(fildId));
    }

    /**
     * Fills projectFileAmountUrl under project/statistic/; 4 gives
     * project/statistic/4/projectFileAmount.
     */
    public static String getProjectFileAmountUrl(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2596, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2596, new Class[]{Integer.TYPE}, String.class);
        }
        return projectFileAmountUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the private final updateContractUrl with the String id as given; "2" gives
     * project/2/updateContract.
     */
    public static String getUpdateContractUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2625, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2625, new Class[]{String.class}, String.class);
        }
        return updateContractUrl.replace("{projectId}", projectId);
    }


    /**
     * The only getter whose token is {fileId}; 55 gives baseUrl followed by project/55/select.
     */
    public static String getProjectFileSelectUrl(long fileId) {
        if (PatchProxy.isSupport(new Object[]{new Long(fileId)}, null, changeQuickRedirect, true, 2541, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(fileId)}, null, changeQuickRedirect, true, 2541, new Class[]{Long.TYPE}, String.class);
        }
        return projectFileSelectUrl.replace("{fileId}", String.valueOf(fileId));
    }

    /**
     * Fills fundInformationUrl, where the token is the last segment: 30 gives baseUrl followed by
     * project/fundInformation/30.
     */
    public static String getFundInformationUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2529, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2529, new Class[]{Long.TYPE}, String.class);
        }
        return fundInformationUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Matches the literal @{project}, at sign included, so no @ is left behind: "7" gives baseUrl
     * followed by projectStage/7/queryStage. A null argument throws NullPointerException.
     */
    public static String getProjectStageQueryUrl(String project) {
        if (PatchProxy.isSupport(new Object[]{project}, null, changeQuickRedirect, true, 2614, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{project}, null, changeQuickRedirect, true, 2614, new Class[]{String.class}, String.class);
        }
        return projectStageQueryUrl.replace("@{project}", project);
    }

    /**
     * Fills projectUpdateUrl; "10" gives baseUrl followed by project/10/update.
     */
    public static String getProjectUpdateUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2542, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2542, new Class[]{String.class}, String.class);
        }
        return projectUpdateUrl.replace("{projectId}", projectId);
    }


    /**
     * Fills projectFundCountsUrl from an int. This is a different path from the one
     * getProjectFundCountUrl fills under projectFund/; 4 gives project/4/projectFundCounts.
     */
    public static String getProjectFundCountsUrl(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2597, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2597, new Class[]{Integer.TYPE}, String.class);
        }
        return projectFundCountsUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the securityCheck/ template, whereas getSecurityCheckListUrl fills one under
     * projectSecurityCheck/; "3" gives securityCheck/3/projectSecurityCheckList.
     */
    public static String getProjectSecurityCheckListUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2630, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2630, new Class[]{String.class}, String.class);
        }
        return projectSecurityCheckListUrl.replace("{projectId}", projectId);
    }


    /**
     * Fills findFileByProjectIdUrl from an int; 5 gives project/5/projectFile/findFileByProjectId.
     */
    public static String getFindFileByProjectIdUrl(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2553, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2553, new Class[]{Integer.TYPE}, String.class);
        }
        return findFileByProjectIdUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Replaces {type} instead of {projectId}, so type 2 gives baseUrl followed by
     * projectSources/2.
     */
    public static String getProjectSourcesTypeUrl(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 2507, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 2507, new Class[]{Integer.TYPE}, String.class);
        }
        return projectSourcesTypeUrl.replace("{type}", String.valueOf(type));
    }

    /**
     * Generic filler for any template carrying {projectId}, such as the public fields without
     * their own getter. Every occurrence is replaced, a url without the token comes back with the
     * same text, and a null url or projectId throws NullPointerException.
     */
    public static String buildProjectUrl(String url, String projectId) {
        if (PatchProxy.isSupport(new Object[]{url, projectId}, null, changeQuickRedirect, true, 2483, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, projectId}, null, changeQuickRedirect, true, 2483, new Class[]{String.class, String.class}, String.class);
        }
        return url.replace("{projectId}", projectId);
    }


    /**
     * Passes the String through String.valueOf and trim, so " 42 " becomes 42 and gives
     * project/42/projectFund/fundingApplicationDetails. A null id becomes the text null instead of
     * throwing, because String.valueOf(Object) maps null to that word.
     */
    public static String getFundingApplicationDetailsUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2607, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2607, new Class[]{String.class}, String.class);
        }
        return fundingApplicationDetailsUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * Fills projectUsersListUrl, which has the same text as projectUserUrl (filled from a String
     * by getProjectUserUrl); 9 gives project/9/user.
     */
    public static String getProjectUsersUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2543, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2543, new Class[]{Long.TYPE}, String.class);
        }
        return projectUsersListUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Same valueOf-and-trim handling as getFundingApplicationDetailsUrl; "8" gives
     * project/8/projectFund/fundingApplicationPerson.
     */
    public static String getFundingApplicationPersonUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2608, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2608, new Class[]{String.class}, String.class);
        }
        return fundingApplicationPersonUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * String twin of getProjectUsersUrl: "9" returns what getProjectUsersUrl(9) returns, but null
     * throws NullPointerException here.
     */
    public static String getProjectUserUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2501, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2501, new Class[]{String.class}, String.class);
        }
        return projectUserUrl.replace("{projectId}", projectId);
    }

    /**
     * Trims the decimal form of a long, which never contains spaces, so 12 simply gives
     * project/12/projectFund/fundingPersonDetails.
     */
    public static String getFundingPersonDetailsUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2612, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2612, new Class[]{Long.TYPE}, String.class);
        }
        return fundingPersonDetailsUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * Fills securityCheckProjectUserUrl; 4 gives baseUrl followed by
     * projectSecurityCheck/4/projectUser.
     */
    public static String getSecurityCheckProjectUserUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2528, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2528, new Class[]{Long.TYPE}, String.class);
        }
        return securityCheckProjectUserUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * The String id goes through valueOf and trim before substitution; "7 " gives
     * project/7/projectFund/fundingStatistics.
     */
    public static String getFundingStatisticsUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2609, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2609, new Class[]{String.class}, String.class);
        }
        return fundingStatisticsUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * Fills queryQuestUrl from an int; 3 gives baseUrl followed by projectQuest/3/queryQuest.
     */
    public static String getQueryQuestUrl(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2603, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2603, new Class[]{Integer.TYPE}, String.class);
        }
        return queryQuestUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Trims the String id, so " 15" gives project/15/projectFund/fundingSummary, and null gives a
     * path containing the word null rather than an exception.
     */
    public static String getFundingSummaryUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2606, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2606, new Class[]{String.class}, String.class);
        }
        return fundingSummaryUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * Fills questTreeUrl; 3 gives baseUrl followed by projectQuest/3/getQuestTree.
     */
    public static String getQuestTreeUrl(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2601, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2601, new Class[]{Integer.TYPE}, String.class);
        }
        return questTreeUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills findListByMonthUrl from a long. The trim has nothing to remove from a number, so 6
     * gives project/6/projectFund/findListByMonth.
     */
    public static String getFindListByMonthUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2613, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2613, new Class[]{Long.TYPE}, String.class);
        }
        return findListByMonthUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * Fills questProgressbarUrl from an int; 3 gives baseUrl followed by
     * projectQuest/3/getQuestPmgressbar.
     */
    public static String getQuestProgressbarUrl(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2602, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2602, new Class[]{Integer.TYPE}, String.class);
        }
        return questProgressbarUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Reads the private field getPaymentByIdUrl, whose name starts with get like the methods but
     * is a template string; 5 gives project/5/projectFund/getProjectPaymentByPaymentId.
     */
    public static String getPaymentDetailUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2559, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2559, new Class[]{Long.TYPE}, String.class);
        }
        return getPaymentByIdUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the public projectContractClaimUrl; "2" gives baseUrl followed by
     * project/2/contractClaim.
     */
    public static String getProjectContractClaimUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2622, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2622, new Class[]{String.class}, String.class);
        }
        return projectContractClaimUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills the private final addContractChangeUrl; "2" gives baseUrl followed by
     * project/2/addContractChange.
     */
    public static String getAddContractChangeUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2627, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2627, new Class[]{String.class}, String.class);
        }
        return addContractChangeUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills projectQualityTypeUrl; 8 gives projectQualityCheck/8/getProjectQualityType.
     */
    public static String getProjectQualityTypeUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2536, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2536, new Class[]{Long.TYPE}, String.class);
        }
        return projectQualityTypeUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectDeleteUserUrl under project/, unlike getProjectUserDeleteUrl and
     * getDeleteUserFromProjectUrl, which use projectUser/; 7 gives
     * project/7/deleteUserFromProject.
     */
    public static String getProjectDeleteUserUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2545, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2545, new Class[]{Long.TYPE}, String.class);
        }
        return projectDeleteUserUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills addProjectCompanyRoleUrl; 3 gives baseUrl followed by
     * projectUser/3/addProjectCompanyRole.
     */
    public static String getAddProjectCompanyRoleUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2576, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2576, new Class[]{Long.TYPE}, String.class);
        }
        return addProjectCompanyRoleUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * Reads projectFundGetListUrl, not projectFundListUrl. 12 gives
     * project/12/projectFund/getProjectFundList, whereas getFundListUrl("12") gives
     * project/projectFundList/12.
     */
    public static String getProjectFundListUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2599, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2599, new Class[]{Long.TYPE}, String.class);
        }
        return projectFundGetListUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the private projectSecurityToCheckUrl from a String; "4" gives
     * projectSecurityCheck/4/projectSecurityToCheck.
     */
    public static String getProjectSecurityToCheckUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2538, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2538, new Class[]{String.class}, String.class);
        }
        return projectSecurityToCheckUrl.replace("{projectId}", projectId);
    }


    /**
     * Fills addProjectQualityTypeUrl; 8 gives baseUrl followed by
     * projectQualityCheck/8/addProjectQualityTypeByProjectId.
     */
    public static String getAddProjectQualityTypeUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2534, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2534, new Class[]{Long.TYPE}, String.class);
        }
        return addProjectQualityTypeUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * Fills selectGovernmentAndUsersUrl under projectUser/; 2 gives
     * projectUser/2/selectGovernmentAndUsers.
     */
    public static String getSelectGovernmentAndUsersUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2547, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2547, new Class[]{Long.TYPE}, String.class);
        }
        return selectGovernmentAndUsersUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the project-scoped projectUpdateContractClaimUrl; "2" gives
     * project/2/updateContractClaim. The company-scoped updateContractClaimUrl is used without
     * substitution.
     */
    public static String getUpdateProjectContractClaimUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2621, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2621, new Class[]{String.class}, String.class);
        }
        return projectUpdateContractClaimUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills addProjectSecurityTypeUrl; 15 gives baseUrl followed by
     * projectSecurityCheck/15/addProjectSecurityType.
     */
    public static String getAddProjectSecurityTypeUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2526, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2526, new Class[]{Long.TYPE}, String.class);
        }
        return addProjectSecurityTypeUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * Uses neither hostUrl nor the healthPageUrl field. The page host is picked from two fixed
     * literals by AppConfig.isReleaseBuild, and then {userId} is replaced with the decimal user
     * id.
     */
    public static String getHealthPageUrl(int userId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(userId)}, null, changeQuickRedirect, true, 2605, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(userId)}, null, changeQuickRedirect, true, 2605, new Class[]{Integer.TYPE}, String.class);
        }
        // The flag is read on every call, so the choice follows AppConfig at call time rather than
        // the ServerManager host captured at class load.
        if (AppConfig.isReleaseBuild) {
            return "http://www.portal.example/static/html/health.html?userId={userId}".replace("{userId}", String.valueOf(userId));
        }
        return "http://test.portal.example/static/html/health.html?userId={userId}".replace("{userId}", String.valueOf(userId));
    }

    /**
     * Fills projectQualitySupervisionUrl; "6" gives baseUrl followed by
     * project/6/qualitySupervision.
     */
    public static String getProjectQualitySupervisionUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2491, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2491, new Class[]{String.class}, String.class);
        }
        return projectQualitySupervisionUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills addUsersToProjectUrl; 3 gives projectUser/3/addUsersToProject.
     */
    public static String getAddUsersToProjectUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2583, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2583, new Class[]{Long.TYPE}, String.class);
        }
        return addUsersToProjectUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the private launchQualityCheckUrl with the String id untrimmed; "5" gives
     * projectQualityCheck/5/launchQualityCheck.
     */
    public static String getLaunchQualityCheckUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2539, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2539, new Class[]{String.class}, String.class);
        }
        return launchQualityCheckUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills qualityAndSecurityAmountUrl under project/statistic/; 4 gives
     * project/statistic/4/qualityAndSecurityAmount.
     */
    public static String getQualityAndSecurityAmountUrl(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2595, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2595, new Class[]{Integer.TYPE}, String.class);
        }
        return qualityAndSecurityAmountUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * Fills projectFundAddUrl. Unlike the delete and update templates, this one has no trailing
     * slash, so 12 gives project/12/projectFund/add.
     */
    public static String getProjectFundAddUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2504, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2504, new Class[]{Long.TYPE}, String.class);
        }
        return projectFundAddUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * Substitutes {messageId} rather than a project id; 88 gives baseUrl followed by
     * user/message/info/88.
     */
    public static String getMessageInfoUrl(long messageId) {
        if (PatchProxy.isSupport(new Object[]{new Long(messageId)}, null, changeQuickRedirect, true, 2554, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(messageId)}, null, changeQuickRedirect, true, 2554, new Class[]{Long.TYPE}, String.class);
        }
        return messageInfoUrl.replace("{messageId}", String.valueOf(messageId));
    }

    /**
     * Fills rosterCompanyProjectUserUrl; 5 gives roster/5/queryCompanyProjectUserRoster.
     */
    public static String getRosterCompanyProjectUserUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2588, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2588, new Class[]{Long.TYPE}, String.class);
        }
        return rosterCompanyProjectUserUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills addRefUserToUnboundCompanyUrl; 5 gives project/5/addProjectRefUserToUnboundCompany.
     */
    public static String getAddRefUserToUnboundCompanyUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2548, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2548, new Class[]{Long.TYPE}, String.class);
        }
        return addRefUserToUnboundCompanyUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Converts the int by string concatenation, which produces the same digits as String.valueOf;
     * 31 gives baseUrl followed by message/31/details.
     */
    public static String getMessageDetailsUrl(int messageId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(messageId)}, null, changeQuickRedirect, true, 2591, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(messageId)}, null, changeQuickRedirect, true, 2591, new Class[]{Integer.TYPE}, String.class);
        }
        return messageDetailsUrl.replace("{messageId}", "" + messageId);
    }

    /**
     * Substitutes {paymentId} in a company-scoped template; 14 gives baseUrl followed by
     * company/14/queryPaymentByPaymentId.
     */
    public static String getCompanyPaymentByIdUrl(int paymentId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(paymentId)}, null, changeQuickRedirect, true, 2564, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(paymentId)}, null, changeQuickRedirect, true, 2564, new Class[]{Integer.TYPE}, String.class);
        }
        return companyPaymentByIdUrl.replace("{paymentId}", String.valueOf(paymentId));
    }

    /**
     * Fills projectFileTreeUrl; "3" gives project/3/projectFile/projectFileTree.
     */
    public static String getProjectFileTreeUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2511, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2511, new Class[]{String.class}, String.class);
        }
        return projectFileTreeUrl.replace("{projectId}", projectId);
    }

    /**
     * String-based filler for the private projectBaseInfoUpdateUrl. getBaseInfoUpdateUrl builds
     * its own template inline from an int instead of reading this field.
     */
    public static String getProjectBaseInfoUpdateUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2486, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2486, new Class[]{String.class}, String.class);
        }
        return projectBaseInfoUpdateUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills queryPaymentByIdUrl; 5 gives baseUrl followed by
     * project/5/projectFund/queryProjectPaymentByPaymentId.
     */
    public static String getQueryPaymentByIdUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2562, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2562, new Class[]{Long.TYPE}, String.class);
        }
        return queryPaymentByIdUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills applyForFundUrl; 5 gives project/5/projectFund/applyForFund.
     */
    public static String getApplyForFundUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2558, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2558, new Class[]{Long.TYPE}, String.class);
        }
        return applyForFundUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectBidUpdateUrl; "2" gives project/2/bid/update.
     */
    public static String getProjectBidUpdateUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2500, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2500, new Class[]{String.class}, String.class);
        }
        return projectBidUpdateUrl.replace("{projectId}", projectId);
    }

    /**
     * Builds project/{projectId}/queryProject from the current baseUrl on each call instead of
     * from a field, then substitutes the int; 9 gives project/9/queryProject.
     */
    public static String getQueryProjectUrl(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2592, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2592, new Class[]{Integer.TYPE}, String.class);
        }
        return (baseUrl + "project/{projectId}/queryProject").replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectBidUrl; "2" gives baseUrl followed by project/2/bid.
     */
    public static String getProjectBidUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2499, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2499, new Class[]{String.class}, String.class);
        }
        return projectBidUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills projectCompletionAcceptanceUpdateUrl; "6" gives project/6/completionAcceptance/update.
     */
    public static String getProjectCompletionAcceptanceUpdateUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2488, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2488, new Class[]{String.class}, String.class);
        }
        return projectCompletionAcceptanceUpdateUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills the public projectGetUrl from a long; 11 gives project/11/getProject.
     */
    public static String getProjectGetUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2604, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2604, new Class[]{Long.TYPE}, String.class);
        }
        return projectGetUrl.replace("{projectId}", String.valueOf(projectId));
    }


    /**
     * Fills bidContentUrl, which starts from hostUrl plus a slash; 77 gives bid/77/bidContent
     * after that prefix.
     */
    public static String getBidContentUrl(int bidId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(bidId)}, null, changeQuickRedirect, true, 2519, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(bidId)}, null, changeQuickRedirect, true, 2519, new Class[]{Integer.TYPE}, String.class);
        }
        return bidContentUrl.replace("{bidId}", String.valueOf(bidId));
    }

    /**
     * Fills projectContractUpdateUrl; "2" gives project/2/contract/update.
     */
    public static String getProjectContractUpdateUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2498, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2498, new Class[]{String.class}, String.class);
        }
        return projectContractUpdateUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills projectRecentUploadFileUrl; "3" gives baseUrl followed by
     * project/3/projectFile/recentUploadFile.
     */
    public static String getRecentUploadFileUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2517, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2517, new Class[]{String.class}, String.class);
        }
        return projectRecentUploadFileUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills addCompanyRoleToProjectUrl; 2 gives project/2/addCompanyRoleToProject.
     */
    public static String getAddCompanyRoleToProjectUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2552, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2552, new Class[]{Long.TYPE}, String.class);
        }
        return addCompanyRoleToProjectUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectLicenceUpdateUrl; "6" gives project/6/licence/update.
     */
    public static String getProjectLicenceUpdateUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2494, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2494, new Class[]{String.class}, String.class);
        }
        return projectLicenceUpdateUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills rosterProjectUserUrl; 5 gives baseUrl followed by roster/5/queryProjectUserRoster.
     */
    public static String getRosterProjectUserUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2587, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2587, new Class[]{Long.TYPE}, String.class);
        }
        return rosterProjectUserUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Substitutes {bidId} with the digits of a long; 77 gives bid/77/search, sharing the bid/
     * prefix with bidSearchUrl.
     */
    public static String getBidSearchByIdUrl(long bidId) {
        if (PatchProxy.isSupport(new Object[]{new Long(bidId)}, null, changeQuickRedirect, true, 2521, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(bidId)}, null, changeQuickRedirect, true, 2521, new Class[]{Long.TYPE}, String.class);
        }
        return bidSearchByIdUrl.replace("{bidId}", String.valueOf(bidId));
    }

    /**
     * Fills projectProductionDrawingUpdateUrl; "6" gives project/6/productionDrawing/update.
     */
    public static String getProjectProductionDrawingUpdateUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2496, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2496, new Class[]{String.class}, String.class);
        }
        return projectProductionDrawingUpdateUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills projectSafetySupervisionUrl; "6" gives project/6/safetySupervision.
     */
    public static String getProjectSafetySupervisionUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2489, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2489, new Class[]{String.class}, String.class);
        }
        return projectSafetySupervisionUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills projectFundListUrl, whose token is the final segment; "12" gives baseUrl followed by
     * project/projectFundList/12.
     */
    public static String getFundListUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2503, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2503, new Class[]{String.class}, String.class);
        }
        return projectFundListUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills projectProcessUpdateUrl; "3" gives project/3/projectProcess/update.
     */
    public static String getProjectProcessUpdateUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2484, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2484, new Class[]{String.class}, String.class);
        }
        return projectProcessUpdateUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills securityCheckListUrl under projectSecurityCheck/; 3 gives
     * projectSecurityCheck/3/securityCheckList.
     */
    public static String getSecurityCheckListUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2522, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2522, new Class[]{Long.TYPE}, String.class);
        }
        return securityCheckListUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Concatenates baseUrl with project/{projectId}/baseInfo/update at call time and fills the
     * token from an int; 31 gives baseUrl followed by project/31/baseInfo/update.
     */
    public static String getBaseInfoUpdateUrl(int projectId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2594, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(projectId)}, null, changeQuickRedirect, true, 2594, new Class[]{Integer.TYPE}, String.class);
        }
        return (baseUrl + "project/{projectId}/baseInfo/update").replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * String-based filler for the private projectQualitySupervisionUpdateUrl; the id is
     * substituted untrimmed, and null throws NullPointerException.
     */
    public static String getProjectQualitySupervisionUpdateUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2492, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2492, new Class[]{String.class}, String.class);
        }
        return projectQualitySupervisionUpdateUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills the private saveProjectQualityUrl; "5" gives projectQualityCheck/5/saveProjectQuality.
     */
    public static String getSaveProjectQualityUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2533, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2533, new Class[]{String.class}, String.class);
        }
        return saveProjectQualityUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills checkUserCompanyRoleTypeUrl; 4 gives projectUser/4/checkUserCompanyRoleType.
     */
    public static String getCheckUserCompanyRoleTypeUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2567, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2567, new Class[]{Long.TYPE}, String.class);
        }
        return checkUserCompanyRoleTypeUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectSafetySupervisionUpdateUrl; "6" gives project/6/safetySupervision/update.
     */
    public static String getProjectSafetySupervisionUpdateUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2490, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2490, new Class[]{String.class}, String.class);
        }
        return projectSafetySupervisionUpdateUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills saveSecurityCheckUrl; "3" gives projectSecurityCheck/3/saveSecurityCheck.
     */
    public static String getSaveSecurityCheckUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2523, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2523, new Class[]{String.class}, String.class);
        }
        return saveSecurityCheckUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills checkUserPrivilegesUrl; 4 gives baseUrl followed by projectUser/4/checkUserPrivileges.
     */
    public static String getCheckUserPrivilegesUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2568, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2568, new Class[]{Long.TYPE}, String.class);
        }
        return checkUserPrivilegesUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills moveProjectJobsUrl; 4 gives projectUser/4/moveProjectJobs.
     */
    public static String getMoveProjectJobsUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2577, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2577, new Class[]{Long.TYPE}, String.class);
        }
        return moveProjectJobsUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the projectUser/ variant of the company-name search; 4 gives
     * projectUser/4/selectCompanyByCompanyName.
     */
    public static String getSelectProjectCompanyByNameUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2589, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2589, new Class[]{Long.TYPE}, String.class);
        }
        return selectProjectCompanyByNameUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills selectSecurityCheckUrl; "3" gives projectSecurityCheck/3/selectSecurityCheck.
     */
    public static String getSelectSecurityCheckUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2524, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2524, new Class[]{String.class}, String.class);
        }
        return selectSecurityCheckUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills projectMoveFileUrl; "5" gives project/5/moveProjectFile.
     */
    public static String getMoveProjectFileUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2510, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2510, new Class[]{String.class}, String.class);
        }
        return projectMoveFileUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills the project/ variant: 4 gives project/4/selectCompanyByCompanyName, while
     * getSelectProjectCompanyByNameUrl(4) gives the projectUser/ path.
     */
    public static String getSelectCompanyByNameUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2551, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2551, new Class[]{Long.TYPE}, String.class);
        }
        return selectCompanyByNameUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills confirmPaymentUrl; 5 gives project/5/projectFund/confirmProjectPaymentByPaymentId.
     */
    public static String getConfirmPaymentUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2565, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2565, new Class[]{Long.TYPE}, String.class);
        }
        return confirmPaymentUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills newsContentUrl, built from hostUrl plus a slash; 12 gives news/12/newsContent after
     * that prefix.
     */
    public static String getNewsContentUrl(int newsId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(newsId)}, null, changeQuickRedirect, true, 2518, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(newsId)}, null, changeQuickRedirect, true, 2518, new Class[]{Integer.TYPE}, String.class);
        }
        return newsContentUrl.replace("{newsId}", String.valueOf(newsId));
    }

    /**
     * Fills projectFileFuzzyQueryUrl with the String project id untrimmed; "3" gives
     * project/3/projectFile/fuzzyQuery.
     */
    public static String getProjectFileFuzzyQueryUrl(String projectId, int type) {
        if (PatchProxy.isSupport(new Object[]{projectId, new Integer(type)}, null, changeQuickRedirect, true, 2516, new Class[]{String.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId, new Integer(type)}, null, changeQuickRedirect, true, 2516, new Class[]{String.class, Integer.TYPE}, String.class);
        }
        return projectFileFuzzyQueryUrl.replace("{projectId}", projectId).replace("{type}", String.valueOf(type));
    }

    /**
     * Fills the private projectContractUrl; getProjectContractByIdUrl gives the same result from
     * the public twin field.
     */
    public static String getProjectContractUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2497, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2497, new Class[]{String.class}, String.class);
        }
        return projectContractUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills three tokens in a fixed page address chosen by AppConfig.isReleaseBuild. Each value
     * goes through String.valueOf, so a null token becomes the text null. All three are inserted
     * as they are, without URL encoding, so callers pass values that need no escaping in a query
     * string.
     */
    public static String getNoticeDetailsUrl(String token, int noticeId, int noticeType) {
        if (PatchProxy.isSupport(new Object[]{token, new Integer(noticeId), new Integer(noticeType)}, null, changeQuickRedirect, true, 2615, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{token, new Integer(noticeId), new Integer(noticeType)}, null, changeQuickRedirect, true, 2615, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class);
        }
        // Checked per call, so the host follows the build flag and not ServerManager or hostUrl.
        if (AppConfig.isReleaseBuild) {
            return "https://www.portal.example/static/html/noticeDetails.html?token={token}&noticeId={noticeId}&noticeType={noticeType}".replace("{token}", String.valueOf(token)).replace("{noticeId}", String.valueOf(noticeId)).replace("{noticeType}", String.valueOf(noticeType));
        }
        return "https://test.portal.example/static/html/noticeDetails.html?token={token}&noticeId={noticeId}&noticeType={noticeType}".replace("{token}", String.valueOf(token)).replace("{noticeId}", String.valueOf(noticeId)).replace("{noticeType}", String.valueOf(noticeType));
    }

    /**
     * Fills selectCompanyAllUrl; 4 gives projectUser/4/selectCompanyAllByCompanyId.
     */
    public static String getSelectCompanyAllUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2579, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2579, new Class[]{Long.TYPE}, String.class);
        }
        return selectCompanyAllUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectLicenceUrl; "6" gives project/6/licence.
     */
    public static String getProjectLicenceUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2493, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2493, new Class[]{String.class}, String.class);
        }
        return projectLicenceUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills selectProjectUsersByRoleUrl under project/; 2 gives
     * project/2/selectProjectUsersByCompanyRole.
     */
    public static String getSelectProjectUsersByRoleUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2546, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2546, new Class[]{Long.TYPE}, String.class);
        }
        return selectProjectUsersByRoleUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills selectGovernmentUsersUrl; 2 gives projectUser/2/selectGovernmentUsersByCompanyId.
     */
    public static String getSelectGovernmentUsersUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2584, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2584, new Class[]{Long.TYPE}, String.class);
        }
        return selectGovernmentUsersUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectContractByIdUrl, the public field whose text equals projectContractUrl; "2"
     * gives project/2/contract.
     */
    public static String getProjectContractByIdUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2618, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2618, new Class[]{String.class}, String.class);
        }
        return projectContractByIdUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills fundParameterStatisticalUrl; 5 gives project/5/projectFund/parameterStatistical.
     */
    public static String getFundParameterStatisticalUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2555, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2555, new Class[]{Long.TYPE}, String.class);
        }
        return fundParameterStatisticalUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills selectInProjectUserByLikeUrl; 5 gives projectUser/5/selectInProjectUserByLike.
     */
    public static String getSelectInProjectUserByLikeUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2585, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2585, new Class[]{Long.TYPE}, String.class);
        }
        return selectInProjectUserByLikeUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the private projectContractChangeUrl; "2" gives project/2/contractChange.
     */
    public static String getProjectContractChangeUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2623, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2623, new Class[]{String.class}, String.class);
        }
        return projectContractChangeUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills fundParameterUrl; 5 gives project/5/projectFund/parameter, the shorter sibling of the
     * statistical template.
     */
    public static String getFundParameterUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2556, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2556, new Class[]{Long.TYPE}, String.class);
        }
        return fundParameterUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills selectOrganizationUrl; 5 gives projectUser/5/selectOrganizationByCompanyId.
     */
    public static String getSelectOrganizationUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2581, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2581, new Class[]{Long.TYPE}, String.class);
        }
        return selectOrganizationUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the public projectContractDetailUrl; for the same id its output equals that of
     * getProjectContractDetailUrl.
     */
    public static String getProjectContractDetailUrlAlt(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2619, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2619, new Class[]{String.class}, String.class);
        }
        return projectContractDetailUrl.replace("{projectId}", projectId);
    }

    /**
     * Trims the String id, so " 9" gives project/9/projectFund/paymentByYear, and null becomes the
     * text null.
     */
    public static String getPaymentByYearUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2610, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2610, new Class[]{String.class}, String.class);
        }
        return paymentByYearUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * Fills selectProjectUsersByLikeUrl; 5 gives
     * projectUser/5/selectProjectUsersByProjectIdAndLike.
     */
    public static String getSelectProjectUsersByLikeUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2570, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2570, new Class[]{Long.TYPE}, String.class);
        }
        return selectProjectUsersByLikeUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills the public final projectContractFileListUrl; contractFileListUrl holds the same text
     * but is not read here. "2" gives project/2/contractFileList.
     */
    public static String getProjectContractFileListUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2624, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2624, new Class[]{String.class}, String.class);
        }
        return projectContractFileListUrl.replace("{projectId}", projectId);
    }

    /**
     * Trimmed like getPaymentByYearUrl; "9" gives project/9/projectFund/paymentTypeByYear.
     */
    public static String getPaymentTypeByYearUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2611, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2611, new Class[]{String.class}, String.class);
        }
        return paymentTypeByYearUrl.replace("{projectId}", String.valueOf(projectId).trim());
    }

    /**
     * Fills selectSecondaryDepartmentUrl; 5 gives projectUser/5/selectSecondaryDepartment.
     */
    public static String getSelectSecondaryDepartmentUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2582, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2582, new Class[]{Long.TYPE}, String.class);
        }
        return selectSecondaryDepartmentUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills countProjectQualityUrl; 8 gives projectQualityCheck/8/countProjectQuality.
     */
    public static String getCountProjectQualityUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2537, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2537, new Class[]{Long.TYPE}, String.class);
        }
        return countProjectQualityUrl.replace("{projectId}", String.valueOf(projectId));
    }

    /**
     * Fills projectProductionDrawingUrl; "6" gives project/6/productionDrawing.
     */
    public static String getProjectProductionDrawingUrl(String projectId) {
        if (PatchProxy.isSupport(new Object[]{projectId}, null, changeQuickRedirect, true, 2495, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{projectId}, null, changeQuickRedirect, true, 2495, new Class[]{String.class}, String.class);
        }
        return projectProductionDrawingUrl.replace("{projectId}", projectId);
    }

    /**
     * Fills selectSecondaryJobUrl from a long; 5 gives baseUrl followed by
     * projectUser/5/selectSecondaryJob.
     */
    public static String getSelectSecondaryJobUrl(long projectId) {
        if (PatchProxy.isSupport(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2572, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(projectId)}, null, changeQuickRedirect, true, 2572, new Class[]{Long.TYPE}, String.class);
        }
        return selectSecondaryJobUrl.replace("{projectId}", String.valueOf(projectId));
    }

    // Addresses the screens name and the table above lacked; templates are filled by the getters
    // after them.
    public static String COMPANY_USERS = baseUrl + "company/users";
    public static String PROJECT_FREQUENT_SELECTION_USERS = baseUrl + "approve/{projectId}/projectFrequentlySelectionUser";
    public static String PROJECT_USER_ROLE = baseUrl + "projectUser/userRole";
    public static String DELETE_FILE = baseUrl + "emp/deleteFile";
    public static String GUARANTEE_DETAIL = baseUrl + "deposit/detail";
    public static String GUARANTEE_PAY_APPLY = baseUrl + "deposit/pay/apply";
    public static String QUERY_DEFAULT_BANK = baseUrl + "deposit/queryDefaultBankAccount";
    public static String HEALTH_DETAILS_URL = baseUrl + "health/getUserHealthDetails";
    public static String UPDATE_JOB = baseUrl + "user/update/job";
    public static String SAVE_PAYMENT_INVENTORY_NAMES = baseUrl + "company/savePaymentInventoryNames";
    public static String REGION_DATA_URL = baseUrl + "version/region/data";
    public static String approveFileUrl = baseUrl + "approve/file/approve";
    public static String approveSaveUrl = baseUrl + "approve/save";
    public static String departmentAddUsersUrl = baseUrl + "organization/{departmentId}/addUsers";
    public static String depositConfirmReceiptUrl = baseUrl + "deposit/confirmReceipt";
    public static String laborTeamProjectUrl = baseUrl + "labor/team/project";
    public static String signRequestUrl = baseUrl + "sign/request";
    public static String signSubmitUrl = baseUrl + "sign/submit";
    public static String submitSignatureUrl = baseUrl + "sign/submitSignature";
    public static String uploadSealUrl = baseUrl + "sign/uploadSeal";
    private static String projectFileDownloadUrl = baseUrl + "project/{projectId}/projectFile/download";
    private static String contractHandoverInfoUrl = baseUrl + "project/{projectId}/contractHandoverInfo";
    private static String fileInstructionUrl = baseUrl + "project/{projectId}/fileInstruction";
    private static String projectPersonsUrl = baseUrl + "projectUser/{projectId}/projectPersons";
    private static String submitPaymentApproveUrl = baseUrl + "approve/payment/{projectId}/submitProjectPaymentApprove";

    public static String fileDownloadUrl(int projectId) {
        return projectFileDownloadUrl.replace("{projectId}", String.valueOf(projectId));
    }

    public static String getContractHandoverInfoUrl(String projectId) {
        return contractHandoverInfoUrl.replace("{projectId}", projectId);
    }

    public static String getFileInstructionUrl(String projectId) {
        return fileInstructionUrl.replace("{projectId}", projectId);
    }

    public static String projectPersonsUrl(long projectId) {
        return projectPersonsUrl.replace("{projectId}", String.valueOf(projectId));
    }

    public static String submitPaymentApproveUrl(long projectId) {
        return submitPaymentApproveUrl.replace("{projectId}", String.valueOf(projectId));
    }
}
