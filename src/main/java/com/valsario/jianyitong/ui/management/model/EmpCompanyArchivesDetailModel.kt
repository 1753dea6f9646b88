/*
 * Wraps one EmpArchivesDetail payload in the shared BaseResultModel response shape.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class EmpCompanyArchivesDetailModel(
    val empArchivesDetail: EmpArchivesDetail
) : BaseResultModel() {
}
