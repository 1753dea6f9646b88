/*
 * The server's duration for a requested period, and the time flag sent back with the request.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class CalculateDurationModel(
    val duration: Double,
    val timeFlag: String?
) : BaseResultModel()
