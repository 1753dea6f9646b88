/*
 * Binds each MyReplyBean from GetMyRectifyModel into a list row. It fills the text fields and uses
 * checkResult to choose which of two time rows is visible. Only results 2 and 3 change that
 * visibility.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.GetMyRectifyModel

/**
 * 我的整改适配器
 */
class MyRectifyAdapter(
    layoutResId: Int,
    data: MutableList<GetMyRectifyModel.MyReplyBean>?)
    : BaseQuickAdapter<GetMyRectifyModel.MyReplyBean, BaseViewHolder>(layoutResId, data){

    override fun convert(helper: BaseViewHolder, item: GetMyRectifyModel.MyReplyBean?) {
        // Both layouts are looked up before the null check so each branch can toggle them
        // directly.
        val rectifyTimeLayout = helper.getView<LinearLayout>(R.id.rectifyTime_layout)
        val createTimeLayout = helper.getView<LinearLayout>(R.id.createTime_layout)
        // A null item leaves the row's views as they are.
        if (item != null) {
            helper.setText(R.id.rectificationContent,item.rectificationContent)
                    .setText(R.id.companyName,item.companyName)
                    .setText(R.id.projectName,item.projectName)
                    .setText(R.id.rectificationTime,item.rectificationTime)
            //待整改
            if (item.checkResult == 2) {
                // Result 2 shows the creation-time row and hides the rectify-time row, then fills
                // createTime.
                rectifyTimeLayout.visibility = View.GONE
                createTimeLayout.visibility = View.VISIBLE
                helper.setText(R.id.createTime,item.createTime)
            } else if (item.checkResult == 3) {
                //待复查
                rectifyTimeLayout.visibility = View.VISIBLE
                // Result 3 is the mirror case: the rectify-time row shows and the creation-time
                // row hides.
                createTimeLayout.visibility = View.GONE
                helper.setText(R.id.rectifyTime,item.rectifyTime)
            }
        }
    }
}
