/*
 * Fills each inspection-record row with check content, user, company, creation time and project
 * department, then styles the checkResult button by its result code. convert passes the item
 * straight to bindRecordItem, and a null item leaves all of the row's views as they were.
 */
package com.valsario.jianyitong.adapter.newqualitysafety

import android.widget.Button

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valsario.jianyitong.R
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.InspectionRecordsList

class InspectionRecordsAdapter(layoutId: Int, datas: List<InspectionRecordsList>?) :
    BaseQuickAdapter<InspectionRecordsList, BaseViewHolder>(layoutId, datas) {
    override fun convert(helper: BaseViewHolder, item: InspectionRecordsList?) {
        bindRecordItem(helper, item)
    }

    private fun bindRecordItem(helper: BaseViewHolder, item: InspectionRecordsList?) {
        val btnResult: Button = helper.getView(R.id.checkResult)
        if (item!=null){
            helper.setText(R.id.checkContentName,item.checkContentName)
                .setText(R.id.userName,item.userName)
                .setText(R.id.companyName,item.companyName)
                .setText(R.id.createTime,item.createTime)

            // An empty department name is shown as "-" so the column is never blank; any other
            // value is shown as it is.
            if (item.projectDepartmentName ==""){
                helper.setText(R.id.projectDepartmentName,"-")
            }else{
                helper.setText(R.id.projectDepartmentName,item.projectDepartmentName)
            }
            // Code 1 gives a blue 合格通过 (passed) label, and codes 2, 3 and 4 share one red 限期整改
            // (rectify within a deadline) label. Any other code clears the button's background
            // and text.
            when(item.checkResult){
                1->{
                    btnResult.setBackgroundResource(R.drawable.adapter_inspectionrecords_bg1)
                    btnResult.setTextColor(ContextCompat.getColor(mContext,R.color.color_1989FA))
                    btnResult.text = "合格通过"
                }
                2,3,4->{
                    btnResult.setBackgroundResource(R.drawable.adapter_inspectionrecords_bg2)
                    btnResult.setTextColor(ContextCompat.getColor(mContext,R.color.color_EE0A1D))
                    btnResult.text = "限期整改"
                }
                else->{
                    btnResult.setBackgroundResource(0)
                    btnResult.text = ""
                }
            }

        }
    }
}
