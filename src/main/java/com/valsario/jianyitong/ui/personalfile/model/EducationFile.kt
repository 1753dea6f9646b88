/*
 * One certificate picture of an education record: its file id and URL.
 */
package com.valsario.jianyitong.ui.personalfile.model

import androidx.annotation.Keep

@Keep
data class EducationFile(
    val picId: Int,
    val picUrl: String?
)
