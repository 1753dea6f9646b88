/*
 * Binds each DataBean from GetRectificationModel into a list row. It fills the text fields and
 * styles the checkResult button as a status badge. Only results 2, 3 and 4 restyle the badge.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.adapter

import android.widget.Button
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.GetRectificationModel

/**
 * 整改适配器
 */
class RectificationAdapter(
    layoutResId: Int,
    data: MutableList<GetRectificationModel.DataBean>?)
    : BaseQuickAdapter<GetRectificationModel.DataBean, BaseViewHolder>(layoutResId, data){

    override fun convert(helper: BaseViewHolder, item: GetRectificationModel.DataBean?) {
        // This button acts only as a status badge here; no click handler is set in this adapter.
        val checkResult = helper.getView<Button>(R.id.checkResult)
        if (item != null) {
            helper.setText(R.id.problemDescription,item.problemDescription)
                    .setText(R.id.rectificationUserName,item.rectificationUserName)
                    .setText(R.id.recheckUserName,item.recheckUserName)
                    .setText(R.id.rectificationTime,item.rectificationTime)
                    .setText(R.id.checkTime,item.checkTime)
            // Each result sets a matching background, text colour and label together, so the three
            // stay consistent. For example, checkResult 4 gets adapter_inspectionrecords_bg1,
            // color_1989FA and the passed label. Any other value leaves the button's previous
            // styling.
            when (item.checkResult) {
                2 -> {
                    checkResult.setBackgroundResource(R.drawable.adapter_inspectionrecords_bg3)
                    // mContext comes from BaseQuickAdapter and is used to resolve the colour
                    // resource.
                    checkResult.setTextColor(ContextCompat.getColor(mContext, R.color.color_FAAB0C))
                    checkResult.text = "待整改"
                }
                3 -> {
                    checkResult.setBackgroundResource(R.drawable.adapter_inspectionrecords_bg4)
                    checkResult.setTextColor(ContextCompat.getColor(mContext, R.color.color_576B95))
                    checkResult.text = "待复查"
                }
                4 -> {
                    checkResult.setBackgroundResource(R.drawable.adapter_inspectionrecords_bg1)
                    checkResult.setTextColor(ContextCompat.getColor(mContext, R.color.color_1989FA))
                    checkResult.text = "已通过"
                }
            }
        }
    }
}
