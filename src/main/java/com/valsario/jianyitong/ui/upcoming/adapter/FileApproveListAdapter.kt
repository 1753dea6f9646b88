/*
 * Binds one file-approval record to each list row through BaseQuickAdapter. The library calls
 * convert for every row it shows; convert hands the item to bindApproval, which fills the text
 * fields and the avatar, then passes the status code to setUpStatus for the label and its colour.
 * Each method first asks PatchProxy, using the shared static changeQuickRedirect, whether a patch
 * replaces it; if one does, the patch runs and the local body is skipped. Rows hold no state of
 * their own, so each bind sets every view it uses.
 */
package com.valsario.jianyitong.ui.upcoming.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valsario.jianyitong.R
import com.valsario.jianyitong.model.SimpleFileApprovalResultModel
import com.valsario.jianyitong.util.FormatUtils
import com.valsario.jianyitong.util.GlideImageLoader

/**
 * layoutResId is the row layout each holder inflates, and data is the backing list handed straight
 * to BaseQuickAdapter, which reads items from it by position.
 */
class FileApproveListAdapter constructor(layoutResId: Int, data: MutableList<SimpleFileApprovalResultModel.SimpleFileApproval>) : BaseQuickAdapter<SimpleFileApprovalResultModel.SimpleFileApproval, BaseViewHolder>(layoutResId, data)  {
    /**
     * Turns a status code into a label and text colour on tv_status and returns the same label.
     * For example, 3 gives 审批驳回 (rejected) in the warning colour; 2, 5, 7 and 8 share the success
     * colour; 4 and 6 share the waiting colour.
     */
    private fun setUpStatus(status: Int, tv_status: TextView):String? {
        // When PatchProxy reports a patch for this method, the patch's String result is returned
        // and the when below never runs.
        if (PatchProxy.isSupport(arrayOf(status, tv_status), this, changeQuickRedirect, false, 17608, arrayOf(Int::class.java, TextView::class.java), String::class.java)) return PatchProxy.accessDispatch(arrayOf(status, tv_status), this, changeQuickRedirect, false, 17608, arrayOf(Int::class.java, TextView::class.java), String::class.java) as String?
        when (status.toInt()) {
            1 -> {
                tv_status.text = "待审批"
                // Only code 1 (pending) uses yellow_7; every other known code uses an
                // approve_status_* colour.
                tv_status.setTextColor(mContext.resources.getColor(R.color.yellow_7))
                return "待审批"
            }
            2 -> {
                tv_status.text = "审批通过"
                tv_status.setTextColor(mContext.resources.getColor(R.color.approve_status_success))
                return "审批通过"
            }
            3 -> {
                tv_status.text = "审批驳回"
                tv_status.setTextColor(mContext.resources.getColor(R.color.approve_status_warning))
                return "审批驳回"
            }
            4 -> {
                tv_status.text = "待签字"
                tv_status.setTextColor(mContext.resources.getColor(R.color.approve_status_waite))
                return "待签字"
            }
            5 -> {
                tv_status.text = "已签字"
                tv_status.setTextColor(mContext.resources.getColor(R.color.approve_status_success))
                return "已签字"
            }
            6 -> {
                tv_status.text = "待盖章"
                tv_status.setTextColor(mContext.resources.getColor(R.color.approve_status_waite))
                return "待盖章"
            }
            7 -> {
                tv_status.text = "已盖章"
                tv_status.setTextColor(mContext.resources.getColor(R.color.approve_status_success))
                return "已盖章"
            }
            8 -> {
                tv_status.text = "审批结束"
                tv_status.setTextColor(mContext.resources.getColor(R.color.approve_status_success))
                return "审批结束"
            }
            else -> {
                tv_status.text = "-状态错误-"
                tv_status.setTextColor(mContext.resources.getColor(R.color.approve_status_warning))
                return "-状态错误-"
            }
        }
    }

    /**
     * Fills one row from item. The order matters only in that both views are fetched before the
     * chained setText calls.
     */
    protected fun bindApproval(holder: BaseViewHolder, item: SimpleFileApprovalResultModel.SimpleFileApproval) {
        if (PatchProxy.isSupport(arrayOf(holder, item), this, changeQuickRedirect, false, 17607, arrayOf(BaseViewHolder::class.java, SimpleFileApprovalResultModel.SimpleFileApproval::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(holder, item), this, changeQuickRedirect, false, 17607, arrayOf(BaseViewHolder::class.java, SimpleFileApprovalResultModel.SimpleFileApproval::class.java), Void.TYPE)
            return
        }
        val ivAvatar = holder.getView<ImageView>(R.id.avatar)
        val statusTv = holder.getView<TextView>(R.id.txtStatus)
        // The setText calls chain because each one returns the holder. createTime is treated as
        // epoch milliseconds and formatted by FormatUtils.
        holder.setText(R.id.txtFileName, item.fileName)
                .setText(R.id.txtProjectName, item.projectName)
                .setText(R.id.txtCompanyName,item.companyName)
                .setText(R.id.txtStartTime, FormatUtils.formatDateTimeMillis(item.createTime))
                .setText(R.id.txtUserName,item.organizeUserName)

        // The same default avatar is used as the placeholder while loading and as the fallback if
        // the URL fails to load.
        GlideImageLoader.loadWithPlaceholderAndError(mContext, ivAvatar, item.userAvatarImgUrl, R.drawable.ic_user_avatar_default, R.drawable.ic_user_avatar_default)
        val approveStatus = item.approveStatus
        setUpStatus(approveStatus,statusTv)
        val batchlayView = holder.getView<View>(R.id.reqBatchLayout)
        // This adapter always hides reqBatchLayout, whatever the item's contents.
        batchlayView.visibility = View.GONE
    }

    /**
     * BaseQuickAdapter calls this once for each row it binds. The patch check matches on an Any
     * parameter here, whereas bindApproval uses its concrete model type.
     */
    override fun convert(holder: BaseViewHolder, item: SimpleFileApprovalResultModel.SimpleFileApproval) {
        if (PatchProxy.isSupport(arrayOf(holder, item), this, changeQuickRedirect, false, 17609, arrayOf(BaseViewHolder::class.java, Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(holder, item), this, changeQuickRedirect, false, 17609, arrayOf(BaseViewHolder::class.java, Any::class.java), Void.TYPE)
            return
        }
        bindApproval(holder, item)
    }

    /**
     * Shared by all instances of this adapter.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
