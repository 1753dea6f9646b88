/*
 * One page of the company's personnel files.
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class EmpArchivesListModel(
    val archivesList: ArrayList<Archives>
) : BaseResultModel()
