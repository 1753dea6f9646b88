/*
 * One page of regularization records; each record has the fields of an archives row.
 */
package com.valsario.jianyitong.ui.personalfile.adapter

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel
import com.valsario.jianyitong.ui.personalfile.model.Archives

@Keep
data class ConvertedRecordModel(
    val convertedRecord: ArrayList<Archives>
) : BaseResultModel()
