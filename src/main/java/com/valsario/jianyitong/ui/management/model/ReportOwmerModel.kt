/*
 * The user's punches for one month and the rule times they are judged against.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class ReportOwmerModel(
    val data: ArrayList<Data>,
    val ruleTime: RuleTime
) : BaseResultModel()

/**
 * The arrival and leave times of the rule, "HH:mm:ss".
 */
@Keep
data class RuleTime(
    val arrTime: String,
    val leaveTime: String
)
