/*
 * One page of attendance approval records (type 1 leave, 2 field work, 3 overtime, 4 card
 * replacement) with the page flags that tell the list whether more pages follow.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class ApprovelistModel(
    val data: ArrayList<ApprovelistModelData>,
    val page: ApprovelistBean
) : BaseResultModel()
