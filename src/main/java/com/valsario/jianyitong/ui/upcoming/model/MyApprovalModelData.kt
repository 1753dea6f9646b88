package com.valsario.jianyitong.ui.upcoming.model

/**
 * One attendance approval: companyAttendanceId opens its details; the name and time are shown.
 */
class MyApprovalModelData {
    var companyAttendanceId: Long = 0
    var userName: String? = null
    var createTime: String? = null
}
