/*
 * Shows a vertical list of titled groups, each holding its own four-column grid of
 * CustomizeCommonBean items, and routes clicks from any grid back to one shared listener. Each
 * bound group gets its own CustomizeChildAdapter. Its item clicks and taps on its R.id.state view
 * are both forwarded as onItemChildClick with the tapped view and bean. Set the listener before
 * rows bind so that no early click is dropped.
 */
package com.valsario.jianyitong.ui.customize.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.customize.model.CustomizeCommonBean
import com.valsario.jianyitong.ui.customize.model.CustomizeCommonList

/**
 * 自定义常用组件adapter
 */
class CustomizeAdapter(layoutResId: Int, data: MutableList<CustomizeCommonList>) : BaseQuickAdapter<CustomizeCommonList, BaseViewHolder>(layoutResId, data) {
    /**
     * Replaced on every row bind, so it refers only to the most recently bound group's child
     * adapter.
     */
    private var customizeChildAdapter: CustomizeChildAdapter? = null
    private var customizeCommonClick: CustomizeCommonClick? = null
    fun setCustomizeCommonClick(customizeCommonClick: CustomizeCommonClick) {
        this.customizeCommonClick = customizeCommonClick
    }

    /**
     * Rebuilds the nested grid from scratch on each bind, so recycled rows never keep a previous
     * group's items.
     */
    protected fun bindChildList(helper: BaseViewHolder, t: CustomizeCommonList?) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerview_child)
        if (t != null) {
            helper.setText(R.id.title, t.title)
        }
        // Four columns, so child position 5 sits in the second row, second column.
        recyclerView.setLayoutManager(GridLayoutManager(mContext, 4))
        val list = t!!.list
        customizeChildAdapter = CustomizeChildAdapter(R.layout.child_customizecommon, list)!!
        recyclerView.setAdapter(customizeChildAdapter)
        customizeChildAdapter!!.notifyDataSetChanged()
        // Only taps on the R.id.state view inside a child cell are forwarded here; other child
        // views are ignored.
        customizeChildAdapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (view.getId() == R.id.state) {
                val customizeCommonBean = t.list[position]
                // Clicks are silently dropped while no listener is set.
                if (customizeCommonClick != null) {
                    customizeCommonClick!!.onItemChildClick(view, customizeCommonBean)
                }
            }
        })
        // Whole-cell taps reuse onItemChildClick, so receivers tell the two cases apart by the
        // view passed in.
        customizeChildAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val customizeCommonBean = t.list[position]
            if (customizeCommonClick != null) {
                customizeCommonClick!!.onItemChildClick(view, customizeCommonBean)
            }
        })
    }

    protected override fun convert(helper: BaseViewHolder?, item: CustomizeCommonList?) {
        bindChildList(helper!!, item)
    }

    interface CustomizeCommonClick {
        fun onItemChildClick(view: View?, item: CustomizeCommonBean)
    }
}
