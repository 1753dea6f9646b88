/*
 * One attendance approval record: the applicant, the requested period and reason, the duration,
 * the approval status (1 pending, 2 approved, 3 rejected) and when it was created. Dates are
 * "yyyy-MM-dd HH:mm:ss" strings.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep

@Keep
data class ApprovelistModelData(
    val companyAttendanceId: Int,
    val userName: String?,
    val approveStatus: Int,
    val attendanceBeginTime: String?,
    val attendanceEndTime: String?,
    val attendanceDuration: Double,
    val attendanceReason: String?,
    val createTime: String?
)
