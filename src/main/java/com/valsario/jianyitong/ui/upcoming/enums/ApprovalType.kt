package com.valsario.jianyitong.ui.upcoming.enums

/**
 * To-do categories by the tab title the server gives them (UpcomingTabModel.title); UpcomingFragment
 * picks the list to load by comparing a tab's title with these.
 */
enum class ApprovalType(val title: String) {
    MARGINAPPROVAL("保证金审批"),
    FUNDAPPROVAL("资金审批"),
    FILEAPPROVAL("文件审批"),
    CERTIFICATEAPPROVAL("证书借用审批"),
    SUPERVISIONAPPROVAL("监理日志审批"),
    BUSINESSTRIPAPPROVAL("出差审批"),
    ISSUEAPPROVA("发料审批"),
    RECTIFY("安全检查：待我整改"),
    RECHECK("安全检查：待我复查"),
    ASKLEAVE("请假"),
    FIELDSERVICE("外勤"),
    WORKOVERTIME("加班"),
    MAKECARD("补卡"),
    ONBOARDING("入职"),
    TURNPOSITIVE("转正"),
    RESIGN("离职")
}
