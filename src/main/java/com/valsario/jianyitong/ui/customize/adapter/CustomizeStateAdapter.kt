package com.valsario.jianyitong.ui.customize.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.customize.model.CustomizeCommonBean

/**
 * The functions chosen for the home page, in their order; the detach mark removes one.
 */
class CustomizeStateAdapter(layoutResId: Int, data: MutableList<CustomizeCommonBean>) : BaseQuickAdapter<CustomizeCommonBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CustomizeCommonBean) {
        helper.setImageResource(R.id.image, item.imageResId)
            .setText(R.id.name, item.name)
        helper.addOnClickListener(R.id.detach)
    }
}
