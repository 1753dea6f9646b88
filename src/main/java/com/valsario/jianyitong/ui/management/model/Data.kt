/*
 * One day of the monthly report: the day ("yyyy-MM-dd"), the in and out punches ("" when missing,
 * else "yyyy-MM-dd HH:mm:ss"), the attendance duration text and its status (1 normal, 2 judged by
 * the rule times).
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep

@Keep
data class Data(
    val openDate: String,
    val enter: String,
    val gout: String,
    val duration: String?,
    val durationStatus: Int
)
