/*
 * Fills one grid cell per CustomizeCommonBean, showing its image, its name and a state icon. The
 * state icon is registered as a child-click target so the owning adapter can react to taps on it.
 */
package com.valsario.jianyitong.ui.customize.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.customize.model.CustomizeCommonBean

/**
 * 自定义常用组件
 */
class CustomizeChildAdapter(layoutResId: Int, data: MutableList<CustomizeCommonBean>) : BaseQuickAdapter<CustomizeCommonBean, BaseViewHolder>(layoutResId, data) {
    protected fun bindItem(helper: BaseViewHolder, item: CustomizeCommonBean?) {
        val image = helper.getView<ImageView>(R.id.image)
        val name = helper.getView<TextView>(R.id.name)
        val state = helper.getView<ImageView>(R.id.state)
        if (item != null) {
            // An imageResId of 0 marks an empty slot: image and name become INVISIBLE, not GONE,
            // so the cell keeps its size and the grid stays aligned.
            if (item.imageResId == 0) {
                image.setVisibility(View.INVISIBLE)
                name.setVisibility(View.INVISIBLE)
            } else {
                image.setVisibility(View.VISIBLE)
                name.setVisibility(View.VISIBLE)
                helper.setImageResource(R.id.image, item.imageResId)
                        .setText(R.id.name, item.name)
            }
            // The state icon follows isHidden on its own, so it can still show in an empty slot.
            if (item.isHidden) {
                state.setVisibility(View.INVISIBLE)
            } else {
                state.setVisibility(View.VISIBLE)
            }
        }
        // Runs even when item is null, so every cell's state view reports clicks to the parent's
        // child-click listener.
        helper.addOnClickListener(R.id.state)
    }

    protected override fun convert(helper: BaseViewHolder?, item: CustomizeCommonBean?) {
        bindItem(helper!!, item)
    }
}
