/*
 * The day's clock-in rule: the project, where and how far from it punching counts, the arrival
 * and leave times, and the punches already made today ("" when none).
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class GetRuleModel(
    val projectId: Int,
    val attendanceScope: AttendanceScope?,
    val attendanceTimeVOS: ArrayList<AttendanceTimeVO>,
    val inDate: String,
    val outDate: String
) : BaseResultModel()

/**
 * One period of the rule: the first gives the arrival time, the second the leave time.
 */
@Keep
data class AttendanceTimeVO(
    val arriveTime: String,
    val leaveTime: String
)
