/*
 * Binds attendance approval records into list rows, with the constructor's type choosing which
 * kind of request the whole list shows. Every row always gets its creation time and approval
 * status badge. The three key/value pairs in between are labelled by type: leave, field work and
 * overtime (1 to 3) show start time, end time and duration, while card replacement (4) shows
 * status, replacement time and reason. Dates come in as "yyyy-MM-dd HH:mm:ss" strings and are
 * shown again through CommonUtils in a Chinese year-month-day form without seconds.
 */
package com.valsario.jianyitong.ui.management.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.management.model.ApprovelistModelData
import com.valsario.jianyitong.util.CommonUtils

/**
 * 考勤审批记录列表
 */
class RecordAttendanceAdapter(
    val type: Int,
    data: MutableList<ApprovelistModelData>?
) : BaseQuickAdapter<ApprovelistModelData, BaseViewHolder>(R.layout.item_record_attendance, data) {

    /**
     * Runs for each row as it is bound and fills the fields in a fixed order: creation time, then
     * the fields for the type, then the status. A type outside 1 to 4 sets only the creation time
     * and the status.
     */
    override fun convert(holder: BaseViewHolder, item: ApprovelistModelData) {
        holder.setText(R.id.tvKey4, "创建时间")// 创建时间
            .setText(
                R.id.tvValue4,
                CommonUtils.reformatDate(
                    item.createTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy年MM月dd日 HH:mm"
                )
            )

        // The type is fixed for each adapter instance, so every row in one list takes the same
        // branch.
        when (type) {
            1, 2, 3 -> {
                holder.setText(R.id.tvKey1, "开始时间")
                    .setText(
                        R.id.tvValue1,
                        CommonUtils.reformatDate(
                            item.attendanceBeginTime,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy年MM月dd日 HH:mm"
                        )
                    )

                holder.setText(R.id.tvKey2, "结束时间")
                    .setText(
                        R.id.tvValue2,
                        CommonUtils.reformatDate(
                            item.attendanceEndTime,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy年MM月dd日 HH:mm"
                        )
                    )

                // The duration is shown as the plain toString of attendanceDuration, with no
                // rounding or unit conversion done here.
                holder.setText(R.id.tvKey3, "时长(小时)")
                    .setText(R.id.tvValue3, item.attendanceDuration.toString())

                // The heading joins the applicant's name with the request kind picked from the
                // type.
                holder.setText(
                    R.id.userName,
                    when (type) {
                        1 -> {
                            "${item.userName}提交的请假申请"
                        }
                        2 -> {
                            "${item.userName}提交的外勤申请"
                        }
                        3 -> {
                            "${item.userName}提交的加班申请"
                        }
                        else -> ""
                    }
                )
            }
            4 -> {
                holder.setText(R.id.userName, "${item.userName}提交的补卡申请")// 成员，申请补卡

                // The abnormal-state value is fixed text for a missed clock-in and is not read
                // from the item.
                holder.setText(R.id.tvKey1, "异常状态")
                    .setText(R.id.tvValue1, "未打卡")

                // 优先显示上班补卡时间，其次下班补卡时间，都没有则显示 "-"
                holder.setText(R.id.tvKey2, "补卡时间")
                    .setText(
                        R.id.tvValue2,
                        if (CommonUtils.isNotBlank(item.attendanceBeginTime))
                            CommonUtils.reformatDate(
                                item.attendanceBeginTime,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy年MM月dd日 HH:mm"
                            )
                        else if (CommonUtils.isNotBlank(item.attendanceEndTime))
                            CommonUtils.reformatDate(
                                item.attendanceEndTime,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy年MM月dd日 HH:mm"
                            )
                        else "-"
                    )

                holder.setText(R.id.tvKey3, "补卡原因")// 补卡原因
                    .setText(R.id.tvValue3, item.attendanceReason)
            }
        }

        // The status is applied last and does not depend on the type.
        setStatus(holder, item)
    }

    /**
     * Maps approveStatus to the badge text, background and text colour: 1 is pending, 2 approved
     * and 3 rejected. Any other value leaves the badge unchanged. The colours are looked up
     * through the adapter's mContext.
     */
    private fun setStatus(holder: BaseViewHolder, item: ApprovelistModelData) {
        when (item.approveStatus) {
            1 -> {
                holder.setText(R.id.approveStatus, "未审批")
                holder.setBackgroundRes(R.id.approveStatus, R.drawable.adapter_personalfile_bg4)
                holder.setTextColor(R.id.approveStatus, ContextCompat.getColor(mContext, R.color.color_FAAB0C))
            }
            2 -> {
                holder.setText(R.id.approveStatus, "已通过")
                holder.setBackgroundRes(R.id.approveStatus, R.drawable.adapter_personalfile_bg3)
                holder.setTextColor(R.id.approveStatus, ContextCompat.getColor(mContext, R.color.color_576B95))
            }
            3 -> {
                holder.setText(R.id.approveStatus, "已驳回")
                holder.setBackgroundRes(R.id.approveStatus, R.drawable.adapter_personalfile_bg5)
                holder.setTextColor(R.id.approveStatus, ContextCompat.getColor(mContext, R.color.color_EE0A24))
            }
        }
    }
}
