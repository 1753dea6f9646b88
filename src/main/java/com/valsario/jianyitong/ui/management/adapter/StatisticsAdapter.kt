/*
 * Cells of the monthly report grids: a label and its count.
 */
package com.valsario.jianyitong.ui.management.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.management.model.ReportBean

/**
 * The layout passed as layoutResId must hold the tvKey1 and tvValue1 views that convert fills.
 */
class StatisticsAdapter(layoutResId: Int, data: MutableList<ReportBean>?) :
    BaseQuickAdapter<ReportBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ReportBean) {
        // The name goes to tvKey1 and the value, already a string, to tvValue1 as it stands.
        holder.setText(R.id.tvKey1, item.name)
            .setText(R.id.tvValue1, item.value)
    }
}
