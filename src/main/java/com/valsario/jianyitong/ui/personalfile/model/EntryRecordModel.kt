/*
 * One page of entry (onboarding) records; each record has the fields of an archives row.
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class EntryRecordModel(
    val entryRecord: ArrayList<Archives>
) : BaseResultModel()
