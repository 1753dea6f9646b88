/*
 * Runs an onboarding application form. On creation it reads the target user id and any existing
 * entry details from the intent, and prefills the form. It then fetches the current user's info,
 * which seeds the department and position labels and triggers loading of the root department's
 * sub-departments. Choosing a department loads that department's positions into a second list, and
 * choosing a position sets companyDepartmentId, which the submission sends. The approver is picked
 * in a separate activity via startActivityForResult, and the submit click validates fields in
 * order before posting the form as multipart.
 */
package com.valsario.jianyitong.ui.personalfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2
import com.valsario.jianyitong.model.BaseResultModel
import com.valsario.jianyitong.model.CustomSeclectPersonBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity
import com.valsario.jianyitong.ui.management.model.GetUserInfoModel
import com.valsario.jianyitong.ui.management.model.UserInfoVO
import com.valsario.jianyitong.ui.personalfile.model.CompanyDepartment
import com.valsario.jianyitong.ui.personalfile.model.EntryJobDetails
import com.valsario.jianyitong.ui.personalfile.model.GetAllCompanyDepartmentModel
import com.valsario.jianyitong.util.chooseBlank
import com.valsario.jianyitong.util.checkBlank
import com.valsario.jianyitong.util.isNotEmpty
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2
import kotlinx.android.synthetic.main.activity_entry.*
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 人员入职
 */
class EntryActivity : BaseFragmentActivity(), View.OnClickListener {

    /**
     * Read from the "userId" intent extra, defaulting to -1 when absent; sent with the application
     * and forwarded to EntryApprovalActivity on success.
     */
    private var userId: Int? = null
    private var userInfoVO: UserInfoVO? = null
    /**
     * Value sent as companyDepartmentId on submit: first the user's jobId, or their
     * companyDepartmentId when jobId is 0, then replaced by the position picked in the position
     * dialog; picking a new department alone leaves it unchanged.
     */
    private var companyDepartmentId: Int? = null//岗位id和部门id
    private var mDatePicker: DatePickerDialog2? =null
    /**
     * Stays 0 until the person selector returns a result; then holds the first returned person's
     * userId.
     */
    private var approveUserId: Int = 0 //下一级审批人
    /**
     * Only used to request the sub-department list once user info has arrived.
     */
    private var rootCompanyDepartmentId: Int? = null
    /**
     * When non-null, prefills the form fields and adds companyId and entryJobId to the submission.
     */
    private var entryJobDetails: EntryJobDetails? = null
    /**
     * Request code that onActivityResult matches to recognise the approver selector's result.
     */
    private val selectApprovalRequestCode = 0x33
    /**
     * Filled by getAllCompanyDepartment; supplies the names shown in the department dialog and the
     * name-to-id lookup after a pick.
     */
    private val companyDepartmentList = mutableListOf<CompanyDepartment>()//部门列表
    /**
     * Sent back into the selector as the current selection and replaced by whatever it returns.
     */
    private var mSelectApprovePersonList = ArrayList<CustomSeclectPersonBean.Person>()//下一级审批人
    /**
     * Filled by getAllCompanyDepartmentJob after a department is picked; while empty, the position
     * dialog is refused with a toast.
     */
    private val companyDepartmentListJob = mutableListOf<CompanyDepartment>()//岗位列表

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)
        initView()
        initParams()
    }

    private fun initView() {
        mTitleView.setTitleWithLeftIcon("入职申请", R.drawable.ic_back) { finish() }
        Department_RelativeLayout.setOnClickListener(this)
        Entrydate_RelativeLayout.setOnClickListener(this)
        Probationperiod_RelativeLayout.setOnClickListener(this)
        edit_UserEducation_add.setOnClickListener(this)
        post_RelativeLayout.setOnClickListener(this)
        submit_tv.setOnClickListener(this)
        warnImg.setOnClickListener(this)
    }

    private fun initParams(){
        hideSoftInput()
        userId = intent.getIntExtra("userId",-1)
        entryJobDetails = intent.getParcelableExtra("entryJobDetails")
        val details = entryJobDetails
        if(details!=null){
            Entrydate.text = details.entryJobDate
            Probationperiod.text = details.probationDate
            // toPlainString writes the amount without exponent notation, so a value such as 1E+4
            // shows as 10000 in the edit field.
            Probationperiodsalary.setText(BigDecimal(details.probationSalary).toPlainString())
            Regularsalary.setText(BigDecimal(details.officialSalary).toPlainString())
            Jobsubsidy.setText(details.jobSubsidy)
            Welfarestandard.setText(details.welfare)
        }
        // User info is fetched whether or not entry details were passed in, so the department and
        // position labels always come from the server.
        getUserInfo()
    }
    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        OkGo.post<GetUserInfoModel>(ApiUrls.userInfoUrl)
                .tag(this@EntryActivity)
                .execute(object : CustomJsonCallBack<GetUserInfoModel>(this){
                    override fun onDataReceived(data: GetUserInfoModel) {
                        userInfoVO = data.userInfoVO
                        rootCompanyDepartmentId = data.rootCompanyDepartmentId
                        // A jobId of 0 means no position, so the department id is used instead;
                        // for example jobId 0 with department 12 gives 12, while jobId 7 gives 7.
                        if(data.userInfoVO.jobId == 0){
                            companyDepartmentId = data.userInfoVO.companyDepartmentId
                        }else{
                            companyDepartmentId = data.userInfoVO.jobId
                        }
                        Department.text = data.userInfoVO.companyDepartmentName
                        post.text = data.userInfoVO.jobName
                        /**
                         *获取根部门下的部门列表
                        **/
                        if (rootCompanyDepartmentId != null) {
                            // Only sub-departments are loaded here; the position list stays empty
                            // until a department is picked in the dialog, so tapping the position
                            // row shows "当前部门下无职位" until then.
                            getAllCompanyDepartment(false, rootCompanyDepartmentId!!)
                        }
                    }

                    override fun showError(errorMsg: String?, errorCode: String?) {
                        showPromptToast(errorMsg)
                    }

                })
    }
    /**
     * 获取所有的子部门公司信息
     * rootCompanyDepartmentId  公司或部门id
     * ifJob  是否获取岗位列表
     **/
    private fun getAllCompanyDepartment(ifJob : Boolean, rootCompanyDepartmentId : Int) {
        val param = HttpParams()
        // ifJob false asks this endpoint for departments; getAllCompanyDepartmentJob calls the
        // same URL with ifJob true for positions.
        param.put("ifJob", ifJob)
        param.put("companyDepartmentId", rootCompanyDepartmentId)
        OkGo.post<GetAllCompanyDepartmentModel>(ApiUrls.allCompanyDepartmentUrl)
                .tag(this@EntryActivity)
                .isMultipart(true)
                .params(param)
                .execute(object : CustomJsonCallBack<GetAllCompanyDepartmentModel>(this) {
                    override fun onDataReceived(data: GetAllCompanyDepartmentModel) {
                        // Clearing before adding replaces the list, so the most recently received
                        // response is what the dialog shows.
                        companyDepartmentList.clear()
                        companyDepartmentList.addAll(data.companyDepartmentList)
                    }

                    override fun showError(errorMsg: String?, errorCode: String?) {
                        showPromptToast(errorMsg)
                    }

                })
    }

    /**
     * 获取所有的子部门公司信息
     * rootCompanyDepartmentId  公司或部门id
     * ifJob  是否获取岗位列表
     **/
    private fun getAllCompanyDepartmentJob(ifJob : Boolean, rootCompanyDepartmentId : Int) {
        // Same request shape as getAllCompanyDepartment, but the result goes into
        // companyDepartmentListJob, keeping departments and positions in separate lists.
        val param = HttpParams()
        param.put("ifJob", ifJob)
        param.put("companyDepartmentId", rootCompanyDepartmentId)
        OkGo.post<GetAllCompanyDepartmentModel>(ApiUrls.allCompanyDepartmentUrl)
                .tag(this@EntryActivity)
                .isMultipart(true)
                .params(param)
                .execute(object : CustomJsonCallBack<GetAllCompanyDepartmentModel>(this) {
                    override fun onDataReceived(data: GetAllCompanyDepartmentModel) {
                        companyDepartmentListJob.clear()
                        companyDepartmentListJob.addAll(data.companyDepartmentList)
                    }

                    override fun showError(errorMsg: String?, errorCode: String?) {
                        showPromptToast(errorMsg)
                    }

                })
    }

    /**
     * 选择日期
     **/
    private fun showDatePicker(textView: TextView){
        val cal = Calendar.getInstance()
        cal.time = Date()
        // Upper bound of the picker is January 1 of the current year plus 100, so a current year Y
        // gives "Y+100-01-01".
        val defaultEnd = cal[Calendar.YEAR] + 100
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Today's date in yyyy-MM-dd is passed to show() as the picker's starting selection.
        val defaultDate = dateFormat.format(Date())

        // The chosen string is written straight into the given TextView, which lets the entry date
        // and probation date rows share this routine; the lower bound is fixed at "1980-01-01".
        mDatePicker = DatePickerDialog2(this, object : DatePickerDialog2.OnDateSelectedListener {
            override fun onDateSelected(date: String) {
                textView.text = date
                // The darker text color distinguishes a picked date from the placeholder text.
                textView.setTextColor(ContextCompat.getColor(this@EntryActivity,R.color.blank_200))
            }
        }, "1980-01-01", "$defaultEnd-01-01")
        mDatePicker!!.setCancelable(false)
        mDatePicker!!.show(defaultDate)
    }

    /**
     * 选择部门
     **/
    fun showSelectCategoryDialog(tv: TextView, title : String) {
        // Rows are department names, and a pick is matched back to entries by name, so every entry
        // with that name triggers its own position request.
        val strings = mutableListOf<String?>()
        for(item in companyDepartmentList){
            strings.add(item.companyDepartmentName)
        }
        val default = tv.text.toString()
        StandardBottomDialog2(this@EntryActivity, title, strings, default) { isMulti, isCancel, string ->
            if (isCancel) {
                // A different department invalidates the shown position, so the position label
                // returns to the gray "请选择" placeholder; companyDepartmentId keeps its old value
                // until a new position is picked.
                if(tv.text.toString() != string){
                    post.text = "请选择"
                    post.setTextColor(ContextCompat.getColor(this@EntryActivity,R.color.gray_29))
                    companyDepartmentListJob.clear()
                }
                tv.text = string
                if(isNotEmpty(string)){
                    tv.setTextColor(ContextCompat.getColor(this@EntryActivity,R.color.blank_200))
                }
                for(item in companyDepartmentList){
                    if(string == item.companyDepartmentName){
                        // Starts loading the picked department's positions into
                        // companyDepartmentListJob.
                        getAllCompanyDepartmentJob(true,item.companyDepartmentId)
                    }
                }
            }
        }.show()
    }

    /**
     * 选择岗位
     **/
    fun showSelectCategoryDialogJob(tv: TextView, title : String) {
        val strings = mutableListOf<String?>()
        for(item in companyDepartmentListJob){
            strings.add(item.companyDepartmentName)
        }
        val default = tv.text.toString()
        StandardBottomDialog2(this@EntryActivity, title, strings, default) { isMulti, isCancel, string ->
            if (isCancel) {
                tv.text = string
                if(isNotEmpty(string)){
                    tv.setTextColor(ContextCompat.getColor(this@EntryActivity,R.color.blank_200))
                }
                for(item in companyDepartmentListJob){
                    if(string == item.companyDepartmentName){
                        // The picked position's id becomes the value submitted as
                        // companyDepartmentId.
                        companyDepartmentId = item.companyDepartmentId
                    }
                }
            }
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the approver selector's result is handled, and only when it returned RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == selectApprovalRequestCode) {
            getPerson(data!!)
        }
    }

    /**
     * 返回选人的list
     */
    private fun getPerson(data: Intent) {
        // The cast expects the selector to return an ArrayList of Person under the
        // "selectedPerson" key.
        mSelectApprovePersonList = data.getSerializableExtra("selectedPerson") as ArrayList<CustomSeclectPersonBean.Person>
        // Only the first person is used, matching the single selection requested in
        // toSelectPerson; an empty list leaves the earlier approver in place.
        if (mSelectApprovePersonList.size > 0) {
            val testBean = mSelectApprovePersonList[0]
            approvalPeopleValue.text = testBean.userName
            approveUserId = testBean.userId
        }
    }

    /**
     * 入职申请
     **/

    private fun entryJobApply(){
        val param = HttpParams()
        // approveUserId can still be 0 here only if the approver label no longer shows its
        // placeholder, because the submit click blocks on that placeholder.
        param.put("approveUserId", approveUserId)
        param.put("companyDepartmentId", companyDepartmentId!!)
        param.put("entryJobDate", Entrydate.text.toString())
        param.put("probationDate", Probationperiod.text.toString())
        param.put("probationSalary", Probationperiodsalary.text.toString())
        // companyId and entryJobId are added only when existing entry details came in through the
        // intent.
        if(entryJobDetails!=null){
            param.put("companyId", entryJobDetails!!.companyId)
        }
        param.put("jobSubsidy", Jobsubsidy.text.toString())
        param.put("welfare", Welfarestandard.text.toString())
        param.put("userId", userId!!)
        param.put("officialSalary", Regularsalary.text.toString())
        if(entryJobDetails!=null){
            param.put("entryJobId", entryJobDetails!!.entryJobId)
        }

        OkGo.post<BaseResultModel>(ApiUrls.entryJobApplyUrl)
                .tag(this@EntryActivity)
                .isMultipart(true)
                .params(param)
                .execute(object : CustomJsonCallBack<BaseResultModel>(this) {
                    override fun onDataReceived(data: BaseResultModel) {
                        // After a successful post, the approval screen opens for the same user
                        // with state 1 and this form finishes, so Back does not return to it.
                        startActivity(Intent(this@EntryActivity, EntryApprovalActivity::class.java).putExtra("userId",userId!!).putExtra("state",1))
                        finish()
                    }

                    override fun showError(errorMsg: String?, errorCode: String?) {
                        showPromptToast(errorMsg)
                    }

                })
    }

    /**
     * Handles the clicks registered in initView; each validation below stops the handler through
     * `?: return` when chooseBlank or checkBlank yields null.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.Department_RelativeLayout -> {//选择部门
                val tv = Department as TextView
                showSelectCategoryDialog(tv,"所属部门")
            }
            R.id.Entrydate_RelativeLayout -> {//入职日期
                val textView = Entrydate as TextView
                showDatePicker(textView)
            }
            R.id.Probationperiod_RelativeLayout -> {//试用日期
                val textView = Probationperiod as TextView
                showDatePicker(textView)
            }
            R.id.edit_UserEducation_add -> {//添加下一级审批人
                toSelectPerson()
            }
            R.id.post_RelativeLayout -> {//岗位
                // The position dialog needs a department label filled in and a non-empty position
                // list.
                (Department as TextView).chooseBlank("请选择所属部门!",this@EntryActivity)
                        ?: return
                if(companyDepartmentListJob.size==0){
                    showShortToast("当前部门下无职位")
                    return
                }
                val tv = post as TextView
                showSelectCategoryDialogJob(tv,"所属岗位")
            }
            R.id.submit_tv -> {//提交
                // Checks run in order: department, position, entry date, probation date, probation
                // salary, regular salary, then approver; the first failure returns before any
                // request is made. Subsidy and welfare are not checked.
                (Department as TextView).chooseBlank("请选择所属部门!",this@EntryActivity)
                        ?: return
                (post as TextView).chooseBlank("请选择岗位!",this@EntryActivity)
                        ?: return
                (Entrydate as TextView).chooseBlank("请选择入职日期!",this@EntryActivity)
                        ?: return
                (Probationperiod as TextView).chooseBlank("请选择试用期期限!",this@EntryActivity)
                        ?: return
                Probationperiodsalary.checkBlank("请输入试用期薪资!",this@EntryActivity)
                        ?: return
                Regularsalary.checkBlank("请输入转正薪资!",this@EntryActivity)
                        ?: return
                // The approver is checked through its label text, because that label changes only
                // in getPerson when a person comes back.
                if(approvalPeopleValue.text.toString()=="添加下一级审批人"){
                    showShortToast("请添加下一级审批人!")
                    return
                }
                entryJobApply()
            }
            R.id.warnImg -> xUISimplePopup()
        }
    }
    /**
     * 选择下一级审批人
     */
    private fun toSelectPerson() {
        // Configures the selector with a title, type 1, single selection, isMe true, and the
        // current selection preloaded under "selectedPerson".
        val intent = Intent(this, CustomSeclectPersonActivity::class.java)
        intent.putExtra("titleName", "选择审批人")
        intent.putExtra("type",1)
        intent.putExtra("isMultiple", false)
        intent.putExtra("isMe", true)
        intent.putExtra("selectedPerson", mSelectApprovePersonList)
        startActivityForResult(intent, selectApprovalRequestCode)
    }

     /**
      * Called from the warnImg click; it passes layout_circle_comment, warnImg and fixed offset
      * values into EasyPopup's chained calls.
      */
     fun xUISimplePopup() {
         EasyPopup(this)
         .setContentView(R.layout.layout_circle_comment)
                 .setFocusAndOutsideEnable(true)
                 .createPopup()
                 .setWidth(60)
                 .showAtAnchorView(warnImg, 0, 1, -20, 0)
    }
}
