/*
 * Binds one capital-payment approval record to each list row through BaseQuickAdapter. The library
 * calls convert per row; convert hands off to bindApproval, which writes the project name, the
 * time plus organiser, the grouped amount and the batch number, picks an icon by project type, and
 * then lets setUpStatus set the status label and its colour. Every method first checks PatchProxy
 * against the shared static changeQuickRedirect, and a matching patch replaces the body. Nothing
 * is cached between rows, so any view this code leaves unset keeps its earlier content.
 */
package com.valsario.jianyitong.ui.upcoming.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valsario.jianyitong.R
import com.valsario.jianyitong.model.SimpleCapitalApprovalResultModel
import com.valsario.jianyitong.util.FormatUtils

/**
 * Unlike the file-approval adapter, data may be null here; it is passed to BaseQuickAdapter
 * unchanged.
 */
class PaymentApproveListAdapter constructor(layoutResId: Int, data: MutableList<SimpleCapitalApprovalResultModel.SimpleCapitalApproval>?) : BaseQuickAdapter<SimpleCapitalApprovalResultModel.SimpleCapitalApproval, BaseViewHolder>(layoutResId, data)  {
    /**
     * Maps approveStatus to label and colour with the same table as the file-approval list. For
     * example, 6 shows 待盖章 (awaiting seal) in the waiting colour and returns that text.
     */
    private fun setUpStatus(approveStatus: Int, tv_status: TextView):String? {
        // A registered patch supplies the returned label instead of the when below.
        if (PatchProxy.isSupport(arrayOf(approveStatus, tv_status), this, changeQuickRedirect, false, 17614, arrayOf(Int::class.java, TextView::class.java), String::class.java)) return PatchProxy.accessDispatch(arrayOf(approveStatus, tv_status), this, changeQuickRedirect, false, 17614, arrayOf(Int::class.java, TextView::class.java), String::class.java) as String?
        when (approveStatus) {
            1 -> {
                tv_status.text = "待审批"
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
                // Any code other than 1–8 shows and returns the marker in the warning colour.
                tv_status.text = "-状态错误-"
                tv_status.setTextColor(mContext.resources.getColor(R.color.approve_status_warning))
                return "-状态错误-"
            }
        }
    }

    /**
     * Fills one payment row. It does not hide any section, so every view in the layout stays
     * visible.
     */
    protected fun bindApproval(holder: BaseViewHolder, item: SimpleCapitalApprovalResultModel.SimpleCapitalApproval) {
        if (PatchProxy.isSupport(arrayOf(holder, item), this, changeQuickRedirect, false, 17613, arrayOf(BaseViewHolder::class.java, SimpleCapitalApprovalResultModel.SimpleCapitalApproval::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(holder, item), this, changeQuickRedirect, false, 17613, arrayOf(BaseViewHolder::class.java, SimpleCapitalApprovalResultModel.SimpleCapitalApproval::class.java), Void.TYPE)
            return
        }
        val statusTv = holder.getView<TextView>(R.id.state_tv)
        // time_tv joins two values with five spaces. For example, a formatted approveCreateTime
        // followed by an organiser name shows as "<time>     <name>" on one line.
        holder.setText(R.id.department_tv, item.projectName)
                .setText(R.id.time_tv, FormatUtils.formatDateTimeMillis(item.approveCreateTime)+"     " +item.organizeUserName)
                .setText(R.id.money_tv, FormatUtils.formatGroupedDecimal(item.applyFundAmount))
                .setText(R.id.batch_tv, item.batch.toString())
        // Project types 1–5 each pick a fixed icon.
        if (item.projectType == 1) {
            holder.setImageDrawable(R.id.imageIcon_cirimg, ContextCompat.getDrawable(mContext, R.drawable.icon_apartment))
        } else if (item.projectType == 2) {
            holder.setImageDrawable(R.id.imageIcon_cirimg, ContextCompat.getDrawable(mContext, R.drawable.icon_municipal))
        } else if (item.projectType == 3) {
            holder.setImageDrawable(R.id.imageIcon_cirimg, ContextCompat.getDrawable(mContext, R.drawable.icon_highway))
        } else if (item.projectType == 4) {
            holder.setImageDrawable(R.id.imageIcon_cirimg, ContextCompat.getDrawable(mContext, R.drawable.icon_water_conservation))
        } else if (item.projectType == 5) {
            // Type 5 uses icon_rest. Any type outside 1–5 clears the image.
            holder.setImageDrawable(R.id.imageIcon_cirimg, ContextCompat.getDrawable(mContext, R.drawable.icon_rest))
        } else {
            holder.setImageDrawable(R.id.imageIcon_cirimg, null)
        }


        val approveStatus = item.approveStatus
        // Status is applied last; it touches only state_tv.
        setUpStatus(approveStatus,statusTv)
    }

    /**
     * BaseQuickAdapter's per-row hook; the patch lookup matches on an Any item parameter.
     */
    override fun convert(holder: BaseViewHolder, item: SimpleCapitalApprovalResultModel.SimpleCapitalApproval) {
        if (PatchProxy.isSupport(arrayOf(holder, item), this, changeQuickRedirect, false, 17615, arrayOf(BaseViewHolder::class.java, Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(holder, item), this, changeQuickRedirect, false, 17615, arrayOf(BaseViewHolder::class.java, Any::class.java), Void.TYPE)
            return
        }
        bindApproval(holder, item)
    }

    /**
     * Shared by every instance of this adapter.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
