/*
 * Fills a generic to-do row made of a title, three left/right text pairs and two time fields.
 * BaseQuickAdapter calls convert per row, and convert forwards to bindItem, which passes every
 * value through stringOrDash before setting it. As in the other adapters, PatchProxy may divert
 * either method to a patch through the static changeQuickRedirect.
 */
package com.valsario.jianyitong.ui.upcoming.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.upcoming.model.UpcomingListModel
import com.valsario.jianyitong.util.stringOrDash

/**
 * Both item and list may be null; list is passed through to BaseQuickAdapter.
 */
class UpcomingListAdapter constructor(layoutResId: Int, list: MutableList<UpcomingListModel>?) : BaseQuickAdapter<UpcomingListModel, BaseViewHolder>(layoutResId, list) {
    /**
     * A null item writes nothing, so the recycled row keeps its previous texts.
     */
    protected fun bindItem(holder: BaseViewHolder, item: UpcomingListModel?) {
        if (PatchProxy.isSupport(arrayOf(holder, item), this, changeQuickRedirect, false, 17620, arrayOf(BaseViewHolder::class.java, UpcomingListModel::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(holder, item), this, changeQuickRedirect, false, 17620, arrayOf(BaseViewHolder::class.java, UpcomingListModel::class.java), Void.TYPE)
            return
        }
        if (item != null) {
            // Each field goes through stringOrDash, so every one of the nine TextViews is set on
            // each bind, in layout order: title, three pairs, then the two times.
            holder.setText(R.id.title, stringOrDash(item.title))
                    .setText(R.id.left_tv1, stringOrDash(item.leftText1))
                    .setText(R.id.right_tv1, stringOrDash(item.rightText1))
                    .setText(R.id.left_tv2, stringOrDash(item.leftText2))
                    .setText(R.id.right_tv2, stringOrDash(item.rightText2))
                    .setText(R.id.left_tv3, stringOrDash(item.leftText3))
                    .setText(R.id.right_tv3, stringOrDash(item.rightText3))
                    .setText(R.id.left_time, stringOrDash(item.leftTime))
                    .setText(R.id.right_time, stringOrDash(item.rightTime))
        }
    }

    /**
     * Per-row entry point from BaseQuickAdapter. It accepts a nullable item and defers the null
     * check to bindItem.
     */
    override fun convert(holder: BaseViewHolder, item: UpcomingListModel?) {
        if (PatchProxy.isSupport(arrayOf(holder, item), this, changeQuickRedirect, false, 17621, arrayOf(BaseViewHolder::class.java, Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(holder, item), this, changeQuickRedirect, false, 17621, arrayOf(BaseViewHolder::class.java, Any::class.java), Void.TYPE)
            return
        }
        bindItem(holder, item)
    }

    /**
     * The patch hook field that both methods read.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
