/*
 * Shows one attendance approval (leave, field work, overtime or card replacement, named by the
 * "titles" extra) loaded by its companyAttendanceId: the applicant, the period, the duration, the
 * reason and the approval status. With state 1 (an approval waiting for the current user) the
 * agree and reject views show: agree posts approveStatus 2 through the approval operate request,
 * reject opens ApproveRejectActivity for the record (attendance ref types 150 to 180, in the
 * order leave, field work, overtime, card replacement). Either outcome closes the screen with
 * RESULT_OK.
 */
package com.valsario.jianyitong.ui.management

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.BaseResultModel
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.approval.newFileApproval.ApproveRejectActivity
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.management.model.ApprovalDetailsModel
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.view.TitleView

/**
 * state decides whether this screen can act on the approval. The outcome of agree or reject
 * reaches the caller only as RESULT_OK.
 */
class ApprovalDetailsActivity : BaseFragmentActivity() {

    private var companyAttendanceId = 0
    private var titles: String? = null
    private var state = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approval_details)
        // A missing extra gives -1, and that value is still posted to both requests.
        companyAttendanceId = intent.getIntExtra("companyAttendanceId", -1)
        titles = intent.getStringExtra("titles")
        // Only state 1 shows the buttons. AttendanceRecordActivity passes 3, so approvals opened
        // from that list are read-only.
        state = intent.getIntExtra("state", -1)
        // The title is the type name followed by 审批, so "请假" becomes "请假审批".
        findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon(titles + "审批", R.drawable.ic_back) { finish() }
        findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).visibility = if (state == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.checked).setOnClickListener { agree() }
        findViewById<TextView>(R.id.waite_check).setOnClickListener { reject() }
        loadDetails()
    }

    /**
     * The details are requested once, on create; nothing reloads them after agree or reject.
     */
    private fun loadDetails() {
        OkGo.post<ApprovalDetailsModel>(ApiUrls.approveQueryUrl)
            .tag(this)
            .params("companyAttendanceId", companyAttendanceId)
            .execute(object : CustomJsonCallBack<ApprovalDetailsModel>(this) {
                override fun onDataReceived(result: ApprovalDetailsModel) {
                    val item = result.data
                    findViewById<TextView>(R.id.userName).text = "${item.userName}提交的${titles}申请"
                    // Server times in "yyyy-MM-dd HH:mm:ss" are shown as "yyyy年MM月dd日 HH:mm". The
                    // end time below uses the same conversion.
                    findViewById<TextView>(R.id.tvValue1).text = CommonUtils.reformatDate(item.attendanceBeginTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm")
                    findViewById<TextView>(R.id.tvValue2).text = CommonUtils.reformatDate(item.attendanceEndTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm")
                    findViewById<TextView>(R.id.tvValue3).text = item.attendanceDuration.toString()
                    findViewById<TextView>(R.id.tvValue4).text = item.attendanceReason
                    // Status values other than 1, 2 and 3 leave the label blank.
                    findViewById<TextView>(R.id.approveStatus).text = when (item.approveStatus) {
                        1 -> "未审批"
                        2 -> "已通过"
                        3 -> "已驳回"
                        else -> ""
                    }
                }

                // A failed load only shows a toast, and the fields stay empty.
                override fun showError(msg: String?, code: String?) {
                    showPromptToast(msg)
                }
            })
    }

    /**
     * approveStatus 2 is the same code that loadDetails shows as 已通过. On success the caller
     * receives RESULT_OK and can refresh its list.
     */
    private fun agree() {
        OkGo.post<BaseResultModel>(ApiUrls.approvalOperateUrl)
            .tag(this)
            .params("companyAttendanceId", companyAttendanceId)
            .params("approveStatus", 2)
            .execute(object : CustomJsonCallBack<BaseResultModel>(this) {
                override fun onDataReceived(result: BaseResultModel?) {
                    showShortToast("提交成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun showError(msg: String?, code: String?) {
                    showPromptToast(msg)
                }
            })
    }

    private fun reject() {
        val intent = Intent(this, ApproveRejectActivity::class.java)
        intent.putExtra(ApproveRejectActivity.FILE_ID_KEY, companyAttendanceId)
        // The type name is mapped back to a ref type; any name not matched here, 请假 included,
        // falls to 150.
        intent.putExtra(ApproveRejectActivity.REF_TYPE_KEY, when (titles) {
            "外勤" -> 160
            "加班" -> 170
            "补卡" -> 180
            else -> 150
        })
        // REJECT is the request code that onActivityResult matches.
        startActivityForResult(intent, REJECT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the reject screen closes this one. Leaving that screen any other way
        // keeps the approval open here.
        if (requestCode == REJECT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val REJECT = 1000
    }
}
