/*
 * Binds attendance approvals to list rows, one adapter per attendance type, and that type labels
 * every row.
 */
package com.valsario.jianyitong.ui.upcoming.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.upcoming.model.MyApprovalModelData

/**
 * Attendance approvals of one type (the tab title, e.g. 请假): type, applicant and time.
 */
class MyAttendanceAdapter(layoutResId: Int, data: MutableList<MyApprovalModelData>?, private val attendanceType: String) :
    BaseQuickAdapter<MyApprovalModelData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MyApprovalModelData) {
        // The type text comes from the constructor, not the item, so every row of one adapter
        // shows the same type beside that item's applicant and creation time.
        helper.setText(R.id.attendance_type, attendanceType)
            .setText(R.id.attendance_name, item.userName)
            .setText(R.id.attendance_time, item.createTime)
    }
}
