/*
 * Binds each NatureModel row of the quick-business list, putting its title into the text view and
 * styling the row by its status. convert hands every row to bindNatureItem, which sets the
 * background, text colour and image visibility together, so a row always shows one complete style,
 * selected or unselected.
 */
package com.valsario.jianyitong.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.model.NatureModel

/**
 * 快捷事务适配器 自定义实现需要指定被选中的item的字段
 */
class FastBusinessAdapter(layoutId: Int, datas: List<NatureModel>?) :
    BaseQuickAdapter<NatureModel, BaseViewHolder>(layoutId, datas) {
    override fun convert(helper: BaseViewHolder, item: NatureModel) {
        bindNatureItem(helper, item)
    }

    private fun bindNatureItem(helper: BaseViewHolder, item: NatureModel) {
        var rl = helper.getView<View>(R.id.adapter_fastbusiness_layout) as RelativeLayout
        var tv = helper.getView<View>(R.id.adapter_fastbusiness_tv) as TextView
        var iv = helper.getView<View>(R.id.adapter_fastbusiness_img) as ImageView
        helper.setText(R.id.adapter_fastbusiness_tv, item.title)
        // Only a value of exactly true counts as selected, and any other value takes the grey
        // style. INVISIBLE keeps the image's space, so the title stays in place when the selection
        // changes.
        if (item.status == true) {
            rl.setBackgroundResource(R.drawable.green_fast1)
            tv.setTextColor(mContext.resources.getColor(R.color.green_202))
            iv.visibility = View.VISIBLE

        } else {
            rl.setBackgroundResource(R.drawable.green_fast2)
            tv.setTextColor(mContext.resources.getColor(R.color.gray_106))
            iv.visibility = View.INVISIBLE
        }
    }
}
