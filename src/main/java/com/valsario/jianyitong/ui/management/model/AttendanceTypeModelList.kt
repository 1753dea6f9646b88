/*
 * One leave type: the code sent as leaveType and the name shown in the picker.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep

@Keep
data class AttendanceTypeModelList(
    val type: Int,
    val value: String
)
