/*
 * Rows of the card-replacement (补卡) record list: the applicant, the replacement time (the
 * arrival punch if set, else the leave punch), the reason, when it was created and the approval
 * status badge (1 pending, 2 approved, 3 rejected).
 */
package com.valsario.jianyitong.ui.management.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.management.model.ApprovelistModelData
import com.valsario.jianyitong.util.CommonUtils

/**
 * The row layout comes from the caller. It must contain userName, tvValue2 to tvValue4 and
 * approveStatus, which convert fills.
 */
class CardRecordAdapter(layoutResId: Int, data: MutableList<ApprovelistModelData>?) :
    BaseQuickAdapter<ApprovelistModelData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ApprovelistModelData) {
        // The views are set in one chain because each setText returns the holder.
        holder.setText(R.id.userName, "${item.userName}提交的补卡申请")
            .setText(
                R.id.tvValue2,
                if (CommonUtils.isNotBlank(item.attendanceBeginTime))
                    CommonUtils.reformatDate(item.attendanceBeginTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm")
                else if (CommonUtils.isNotBlank(item.attendanceEndTime))
                    CommonUtils.reformatDate(item.attendanceEndTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm")
                else "-"
            )
            .setText(R.id.tvValue3, item.attendanceReason)
            .setText(R.id.tvValue4, CommonUtils.reformatDate(item.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"))
        // Each status gets its own text and colour: orange for pending, blue for approved, red for
        // rejected. No other value changes the badge.
        when (item.approveStatus) {
            1 -> holder.setText(R.id.approveStatus, "未审批")
                .setTextColor(R.id.approveStatus, ContextCompat.getColor(mContext, R.color.color_FAAB0C))
            2 -> holder.setText(R.id.approveStatus, "已通过")
                .setTextColor(R.id.approveStatus, ContextCompat.getColor(mContext, R.color.color_576B95))
            3 -> holder.setText(R.id.approveStatus, "已驳回")
                .setTextColor(R.id.approveStatus, ContextCompat.getColor(mContext, R.color.color_EE0A24))
        }
    }
}
