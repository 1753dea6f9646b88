/*
 * The attendance reminder text for one request type.
 */
package com.valsario.jianyitong.ui.management.model

import androidx.annotation.Keep
import com.valsario.jianyitong.model.BaseResultModel

@Keep
data class AttendanceTipBean(
    val data: DataBean?
) : BaseResultModel() {

    @Keep
    data class DataBean(
        val tipsContent: String?
    )
}
