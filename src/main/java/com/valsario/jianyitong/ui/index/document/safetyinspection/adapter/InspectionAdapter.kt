/*
 * Shows the pictures of one inspection record in a grid: each PicListBean's path is loaded into
 * the row's image view.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.GetRecordDetailModel

/**
 * 检查图片适配器
 */
class InspectionAdapter(
    layoutResId: Int,
    data: MutableList<GetRecordDetailModel.RectifyBean.CheckDetailBean.PicListBean>?)
    : BaseQuickAdapter<GetRecordDetailModel.RectifyBean.CheckDetailBean.PicListBean, BaseViewHolder>(layoutResId, data){

    override fun convert(helper: BaseViewHolder, item: GetRecordDetailModel.RectifyBean.CheckDetailBean.PicListBean?) {
        if (item != null) {
            Glide.with(mContext).load(item.path).into(helper.getView<ImageView>(R.id.inspection_img))
        }
    }
}
