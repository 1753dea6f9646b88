/*
 * The user's profile as the attendance and personnel requests send it: ids, name, department and
 * position (jobId 0 means no position).
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep

@Keep
data class UserInfoVO(
    val userId: Int,
    val identityName: String?,
    val companyDepartmentId: Int,
    val companyDepartmentName: String?,
    val jobId: Int,
    val jobName: String?
)
