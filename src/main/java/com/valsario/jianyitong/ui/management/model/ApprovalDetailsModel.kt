/*
 * One attendance approval record, as the approve query returns it.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class ApprovalDetailsModel(
    val data: ApprovelistModelData
) : BaseResultModel()
