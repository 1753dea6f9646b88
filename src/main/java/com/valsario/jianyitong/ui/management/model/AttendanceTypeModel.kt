/*
 * The leave types the company offers, each a type code with its display name.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class AttendanceTypeModel(
    val data: ArrayList<AttendanceTypeModelList>
) : BaseResultModel()
