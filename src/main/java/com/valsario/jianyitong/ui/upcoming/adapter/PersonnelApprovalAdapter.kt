/*
 * Binds the personnel approvals waiting for the user to list rows that show who applied and when.
 */
package com.valsario.jianyitong.ui.upcoming.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.upcoming.model.ResignRecordHandler

/**
 * Personnel approvals (entry, regularization, resignation): applicant and time.
 */
class PersonnelApprovalAdapter(layoutResId: Int, data: MutableList<ResignRecordHandler>?) :
    BaseQuickAdapter<ResignRecordHandler, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ResignRecordHandler) {
        // Reads through the getters because the fields of ResignRecordHandler are private; the
        // item's userId is not shown in the row.
        helper.setText(R.id.personnel_name, item.getUserName())
            .setText(R.id.personnel_time, item.getCreateTime())
    }
}
