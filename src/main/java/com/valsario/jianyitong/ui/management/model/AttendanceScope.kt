/*
 * The place of a clock-in rule and the distance from it, in metres, within which punching counts.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep

@Keep
data class AttendanceScope(
    val longitude: Double,
    val latitude: Double,
    val distance: Int
)
