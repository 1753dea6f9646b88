/*
 * Wraps one EmpArchivesDetail as a result payload, extending BaseResultModel.
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep

import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class EmpPersonalArchivesModel(
    val empArchivesDetail:EmpArchivesDetail
):BaseResultModel()
