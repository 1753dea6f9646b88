/*
 * Binds the to-do category tabs, each showing its title and its count of waiting items.
 */
package com.valsario.jianyitong.ui.upcoming.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.upcoming.model.UpcomingTabModel

/**
 * The to-do category tabs: title and count, the selected tab marked.
 */
class UpcomingAdatper(layoutResId: Int, data: MutableList<UpcomingTabModel>?) :
    BaseQuickAdapter<UpcomingTabModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: UpcomingTabModel) {
        // count is turned into a String first, because an Int passed to setText would be taken as
        // a string resource id.
        helper.setText(R.id.upcoming_title, item.title)
            .setText(R.id.upcoming_count, item.count.toString())
        // Set on every bind, true or false, so a recycled row never keeps the highlight of the tab
        // it showed before.
        helper.getView<android.widget.TextView>(R.id.upcoming_title).isSelected = item.isSelected
    }
}
