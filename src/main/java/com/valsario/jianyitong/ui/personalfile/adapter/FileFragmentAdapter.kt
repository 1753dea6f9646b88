/*
 * Rows of the personnel file lists: the employee's name, department and position, and for the
 * record lists (parameter 2 entry, 3 regularization, 4 dimission) the date the record was applied
 * for.
 */
package com.valsario.jianyitong.ui.personalfile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.personalfile.model.Archives
import com.valsario.jianyitong.util.stringOrDash

class FileFragmentAdapter(
    layoutResId: Int,
    data: MutableList<Archives>?,
    val parameter: Int,
    val isWork: Boolean
) : BaseQuickAdapter<Archives, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Archives) {
        holder.setText(R.id.empName, item.empName.stringOrDash())
            .setText(R.id.department, item.department.stringOrDash())
            .setText(R.id.job, item.job.stringOrDash())
            .setText(R.id.applyDate, (if (parameter == 1) item.entryDate else item.applyDate).stringOrDash())
    }
}
