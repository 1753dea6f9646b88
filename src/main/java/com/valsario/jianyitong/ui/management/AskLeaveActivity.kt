/*
 * Collects and submits one attendance approval request: leave, field work, overtime or a
 * missed-punch make-up, chosen by the integer "type" extra (1 to 4). onCreate sets up the form for
 * that type, then starts three independent requests: the leave-type list, the current user's
 * profile and a tip text. Their results are stored in fields that later taps and the submit read.
 * Picking times stores the raw picker string, its milliseconds and a display text. Approver and CC
 * people arrive through onActivityResult. Submit checks the fields for the current type, then
 * either posts the multipart form at once or first passes the selected attachments through the
 * callback chain in lubanCompress and posts once every file has returned.
 */
package com.valsario.jianyitong.ui.management

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.adapter.guarantee.GmSelectImgAdapter
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.dialog.LoadingDialog
import com.valsario.jianyitong.model.BaseResultModel
import com.valsario.jianyitong.model.CustomSeclectPersonBean
import com.valsario.jianyitong.model.general.FileBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.network.BaseLoadingObserver
import com.valsario.jianyitong.network.ModelResponseTransformer
import com.valsario.jianyitong.network.RequestWrapper
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity
import com.valsario.jianyitong.ui.management.model.AttendanceTipBean
import com.valsario.jianyitong.ui.management.model.AttendanceTypeModel
import com.valsario.jianyitong.ui.management.model.AttendanceTypeModelList
import com.valsario.jianyitong.ui.management.model.CalculateDurationModel
import com.valsario.jianyitong.ui.management.model.GetUserInfoModel
import com.valsario.jianyitong.ui.management.model.UserInfoVO
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.FormatUtils
import com.valsario.jianyitong.util.checkBlank
import com.valsario.jianyitong.util.chooseBlank
import com.valsario.jianyitong.util.isNotEmpty
import com.valsario.jianyitong.view.SelectFileGridView
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2
import com.valsario.jianyitong.dialog.standard.StandardBottomDialog2
import kotlinx.android.synthetic.main.activity_ask_leave.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import org.jetbrains.anko.startActivity

/**
 * Acts as its own click listener, so every tappable row is routed through onClick by view id.
 */
class AskLeaveActivity : BaseFragmentActivity(), View.OnClickListener {
    private var title: String? = null
    /**
     * Read once in initView from the intent extra with default 0. A value outside 1 to 4 matches
     * no branch anywhere, so it gets no title text, no per-type checks and no per-type request
     * parameters.
     */
    private var type: Int? = null //类型 1.请假 2.外勤 3.加班 4.补卡


    /**
     * Built on the first tip tap and reused afterwards together with tvTip, which points at the
     * text view inside its content.
     */
    private var mPopupWindow: PopupWindow? = null

    private var tvTip: TextView? = null

    /**
     * Stays null until getUserInfo answers. submitApproval dereferences it with !!, so it depends
     * on that response having arrived.
     */
    private var userinfoVO: UserInfoVO? = null

    /**
     * Stays null until the tip request succeeds; while it is null, tapping imgTip shows nothing.
     */
    private var tipData: AttendanceTipBean.DataBean? = null

    /**
     * Filled by fetchAttendanceTypes. The leave-type row opens its dialog only when this list is
     * non-empty, and the chosen text is mapped back to a type code through the value of each
     * entry.
     */
    private var attendanceTypeModelList: ArrayList<AttendanceTypeModelList> = ArrayList()


    /**
     * Taken only from the calculateDuration response and sent for types 1 to 3. It stays null if
     * no duration has been computed.
     */
    private var timeFlag: String? = null
    /**
     * The raw string returned by the picker. It is also passed back as the picker's initial value,
     * so reopening the picker shows the last choice.
     */
    private var startDate: String? = null//年月日
    private var endData: String? = null//年月日
    private var startDateMillisecond = 0L//毫秒
    private var endDataMillisecond = 0L//毫秒
    private var time: String? = null
    /**
     * Set when a leave type is confirmed. For type 1 the start-time row stays closed while the
     * leave-type label still shows the placeholder, so this is normally set before a duration is
     * calculated.
     */
    private var leaveType: Int? = null
    /**
     * Stays 0 until an approver is picked. The submit check reads the approver label text, not
     * this value.
     */
    private var approveUserId = 0
    /**
     * The comma-joined ids from the CC picker, or null when nobody is selected; sent as "ccMan".
     */
    private var ccUserIds: String? = null


    /**
     * These request codes tell the two person-picker results apart in onActivityResult.
     */
    private val SELECT_NEXT_APPROVAL = 51
    private val SELECT_CC_PERSON = 68
    private var mDatePicker: DatePickerDialog2? = null
    /**
     * Both lists are sent to the picker as "selectedPerson", so the picker opens with the previous
     * selection, and each result replaces them.
     */
    private var mSelectApprovePersonList: java.util.ArrayList<CustomSeclectPersonBean.Person> = java.util.ArrayList()
    private var mSelectCcPersonList: java.util.ArrayList<CustomSeclectPersonBean.Person> = java.util.ArrayList()
    /**
     * 上传图片的适配器
     */
    private var gmSelectImgAdapter: GmSelectImgAdapter? = null

    private var mPhotoUri: Uri? = null

    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Filled by the callback in lubanCompress and cleared at the start of each run. submitApproval
     * attaches it only when it is non-empty.
     */
    private val mLocalFiles = ArrayList<File>()


    /**
     * Every result is first forwarded to the attachment grid, whatever the resultCode, so picks
     * from the grid's own picker are handled there. Only RESULT_OK with one of the two person
     * codes is handled here, and data is forced non-null in that case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        mSelectFileGridView.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                SELECT_NEXT_APPROVAL -> {
                    getApprover(data!!)
                }
                SELECT_CC_PERSON -> {
                    getCcPerson(data!!)
                }

            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ask_leave)

        // initView must run before requestData: it assigns type, and getAttendanceTip sends type as
        // a string, which would be "null" if type were still unset.
        initView()
        requestData()

        initSelectFileGridView(null, true)
    }

    /**
     * Mode 17 is used when selectMode is true and 18 otherwise, with at most 9 files and
     * multi-select on. createPicker is called only after the config has been assigned.
     */
    private fun initSelectFileGridView(files: List<FileBean>?, selectMode: Boolean) {
        mSelectFileGridView.setConfig(SelectFileGridView.SelectFileConfig()
                .setMode(if (selectMode) 17 else 18)
                .setSignable(true)
                .setLayoutRes(R.layout.layout_add_ckeck_ing)
                .setFiles(files)
                .setMaxCount(9)
                .setMultiSelect(true))

        mSelectFileGridView.createPicker()
    }


    /**
     * Builds one multipart POST. Every type sends user, company, attendance type, reason, approver
     * and ccMan. Types 1 to 3 also send begin, end, duration and timeFlag, and only type 1 sends
     * leaveType. ":00" is appended to the displayed times, so a label ending in 09:30 is sent
     * ending in 09:30:00. On success the screen shows a toast and closes. On error only a prompt
     * toast appears, so the form stays filled for another try.
     */
    private fun submitApproval() {
        val request = OkGo.post<BaseResultModel>(ApiUrls.attendanceApprovalUrl).tag(this).isMultipart(true)
        when (type) {
            1 -> {
                request.params("userId", userinfoVO!!.userId)
                        .params("companyId", userinfoVO!!.companyDepartmentId)
                        .params("attendanceType", type!!)
                        .params("leaveType", leaveType.toString())
                        .params("attendanceReason", attendanceReason_et.text.toString())
                        .params("attendanceBeginTime", startTime_tv.text.toString() + ":00")
                        .params("attendanceDuration", Duration_tv.text.toString())
                        .params("attendanceEndTime", endTime_tv.text.toString() + ":00")
                        .params("approver", approveUserId)
                        .params("ccMan", ccUserIds)
                        .params("timeFlag", timeFlag)
                // Files are attached only after the attachment run has produced them. With no
                // attachments, onClick calls this method directly.
                if (mLocalFiles.size > 0) {
                    request.addFileParams("files", mLocalFiles)
                }
            }
            2 -> {
                request.params("userId", userinfoVO!!.userId)
                        .params("companyId", userinfoVO!!.companyDepartmentId)
                        .params("attendanceType", type!!)
                        .params("attendanceReason", attendanceReason_et.text.toString())
                        .params("attendanceBeginTime", startTime_tv.text.toString() + ":00")
                        .params("attendanceDuration", Duration_tv.text.toString())
                        .params("attendanceEndTime", endTime_tv.text.toString() + ":00")
                        .params("approver", approveUserId)
                        .params("ccMan", ccUserIds)
                        .params("timeFlag", timeFlag)
                if (mLocalFiles.size > 0) {
                    request.addFileParams("files", mLocalFiles)
                }
            }
            3 -> {
                request.params("userId", userinfoVO!!.userId)
                        .params("companyId", userinfoVO!!.companyDepartmentId)
                        .params("attendanceType", type!!)
                        .params("attendanceReason", attendanceReason_et.text.toString())
                        .params("attendanceBeginTime", startTime_tv.text.toString() + ":00")
                        .params("attendanceDuration", Duration_tv.text.toString())
                        .params("attendanceEndTime", endTime_tv.text.toString() + ":00")
                        .params("approver", approveUserId)
                        .params("ccMan", ccUserIds)
                        .params("timeFlag", timeFlag)
                if (mLocalFiles.size > 0) {
                    request.addFileParams("files", mLocalFiles)
                }
            }
            4 -> {
                request.params("userId", userinfoVO!!.userId)
                        .params("companyId", userinfoVO!!.companyDepartmentId)
                        .params("attendanceType", type!!)
                        .params("attendanceReason", attendanceReason_et.text.toString())
                        .params("approver", approveUserId)
                        .params("ccMan", ccUserIds)
                // Each make-up time is sent only if its label has left the placeholder. onClick
                // requires at least one of the two, so either one alone is accepted.
                if (startTime_tv.text != "请选择") {
                    request.params("attendanceBeginTime", startTime_tv.text.toString() + ":00")
                }
                if (endTime_tv.text != "请选择") {
                    request.params("attendanceEndTime", endTime_tv.text.toString() + ":00")
                }
                if (mLocalFiles.size > 0) {
                    request.addFileParams("files", mLocalFiles)
                }
            }
        }
        request.execute(object : CustomJsonCallBack<BaseResultModel>(this@AskLeaveActivity) {
            override fun onDataReceived(result: BaseResultModel) {
                showInfoToast("提交成功！")
                finish()
            }

            override fun showError(message: String?, code: String?) {
                showPromptToast(message)
            }
        })
    }

    /**
     * 考勤类型
     */
    private fun fetchAttendanceTypes() {
        // Appends to the list rather than replacing it. It runs once from requestData, so the list
        // holds that single response. An empty response leaves the leave-type row doing nothing.
        OkGo.post<AttendanceTypeModel>(ApiUrls.leaveTypeListUrl).tag(this).execute(object : CustomJsonCallBack<AttendanceTypeModel>(this@AskLeaveActivity) {
            override fun onDataReceived(result: AttendanceTypeModel) {
                if (result.data.isNotEmpty()) {
                    attendanceTypeModelList.addAll(result.data)
                }
            }

            override fun showError(message: String?, code: String?) {
                showPromptToast(message)
            }
        })
    }

    /**
     * The parameter type holds the leave-type code as a string and hides the field, so the branch
     * reads this.type. Type 1 sends the given code, type 3 always sends "3", and type 2 sends no
     * type at all. The reply fills Duration_tv and timeFlag, which submitApproval sends. It runs
     * only after an end time is picked, so changing the start time afterwards does not refresh the
     * duration.
     */
    private fun calculateDuration(type: String?) {
        val request = OkGo.post<CalculateDurationModel>(ApiUrls.calculateDurationUrl).tag(this)
        request.params("startTime", startTime_tv.text.toString() + ":00")
        request.params("endTime", endTime_tv.text.toString() + ":00")
        when (this.type) {
            1 -> {
                request.params("type", type)
            }
            3 -> {
                request.params("type", "3")

            }
        }
        request.execute(object : CustomJsonCallBack<CalculateDurationModel>(this@AskLeaveActivity) {
            override fun onDataReceived(result: CalculateDurationModel) {
                Duration_tv.text = result.duration.toString()
                timeFlag = result.timeFlag
            }

            override fun showError(message: String?, code: String?) {
                showPromptToast(message)
            }
        })
    }

    /**
     * 考勤提醒
     */
    private fun getAttendanceTip() {
        // Unlike the other requests, this one goes through RequestWrapper as an Rx stream. The raw
        // String reply is turned into AttendanceTipBean by ModelResponseTransformer, and
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        val requestWrapper = RequestWrapper.wrap {
            OkGo.post<String?>(ApiUrls.approveTipsQueryUrl).params("attendanceType", type.toString())
                    .execute()
        }

        val baseLoadingObserver = object : BaseLoadingObserver<AttendanceTipBean>(this, false) {
            override fun onNext(t: AttendanceTipBean) {
                // Only the data part is kept; imgTip reads its tipsContent when tapped.
                tipData = t.data
            }

        }

        requestWrapper
                .compose(this.bindToLifecycle())
                .compose(ModelResponseTransformer(AttendanceTipBean::class.java))
                .subscribe(baseLoadingObserver)
    }

    /**
     * Rebuilds both comma strings from the returned list, adding a separator before every entry
     * except the first. For example, persons (A, id 3) and (B, id 7) give the label "A,B" and the
     * ids "3,7". An empty list, which the picker allows through canNoSelect, resets ccUserIds to
     * null and the label to its placeholder.
     */
    private fun getCcPerson(intent: Intent) {
        var userNames = ""
        var userIds = ""
        // The same "selectedPerson" key that carried the old selection into the picker carries the
        // new one back, and the stored list is replaced before the strings are rebuilt.
        mSelectCcPersonList = intent.getSerializableExtra("selectedPerson") as java.util.ArrayList<CustomSeclectPersonBean.Person>
        for (person in mSelectCcPersonList) {
            if (userNames.isNotEmpty()) {
                userNames += ","
            }
            if (userIds.isNotEmpty()) {
                userIds += ","
            }
            userNames += person.userName
            userIds += person.userId
        }

        if (userNames.isNotEmpty()) {
            ccUserIds = userIds
            tvCcPersonName.text = userNames
        } else {
            ccUserIds = null
            tvCcPersonName.text = "请选择抄送人"
        }
    }

    /**
     * Only the first returned person becomes the approver. An empty result replaces the stored
     * list but leaves the previous label and approveUserId as they were.
     */
    private fun getApprover(intent: Intent) {
        mSelectApprovePersonList = intent.getSerializableExtra("selectedPerson") as java.util.ArrayList<CustomSeclectPersonBean.Person>
        if (mSelectApprovePersonList.size > 0) {
            val person = mSelectApprovePersonList[0]
            approvalPeopleValue.text = person.userName
            approveUserId = person.userId
        }
    }

    private fun getUserInfo() {
        OkGo.post<GetUserInfoModel>(ApiUrls.userInfoUrl).tag(this).execute(object : CustomJsonCallBack<GetUserInfoModel>(this@AskLeaveActivity) {
            override fun onDataReceived(result: GetUserInfoModel) {
                // The profile is kept for submitApproval, and three read-only labels are filled
                // from it.
                userinfoVO = result.userInfoVO

                applicant_tv.text = userinfoVO?.identityName
                Department_tv.text = userinfoVO?.companyDepartmentName
                Post_tv.text = userinfoVO?.jobName


            }

            override fun showError(message: String?, code: String?) {
                showPromptToast(message)
            }
        })
    }

    /**
     * Starts all three requests at once without waiting on any of them, so their responses can
     * arrive in any order, and each one fills only its own fields.
     */
    private fun requestData() {
        fetchAttendanceTypes()
        getUserInfo()
        getAttendanceTip()
    }

    /**
     * Reads type, sets the title and the record-list label, and wires every click row to onClick.
     * It then sets visibility per type: only type 1 shows the leave-type row, and type 4 turns the
     * start and end rows into on-duty and off-duty make-up punches and hides the duration row.
     */
    private fun initView() {
        hideSoftInput()

        type = intent.getIntExtra("type", 0)

        when (type) {
            1 -> {
                title = "请假"
                tvRecordText.text = "请假记录"
            }
            2 -> {
                title = "外勤"
                tvRecordText.text = "外勤记录"
            }
            3 -> {
                title = "加班"
                tvRecordText.text = "加班记录"
            }
            4 -> {
                title = "补卡"
                tvRecordText.text = "补卡记录"
            }
        }
        mTitleView.setTitleWithLeftIcon(title, R.drawable.ic_back) {
            finish()
        }

        leave_type_RelativeLayout.setOnClickListener(this)
        startTime_RelativeLayout.setOnClickListener(this)
        endTime_RelativeLayout.setOnClickListener(this)
        Approver_bnt.setOnClickListener(this)
        submit_tv.setOnClickListener(this)
        llyRecordList.setOnClickListener(this)
        btnAddCcPerson.setOnClickListener(this)

        imgTip.setOnClickListener(this)

        // formatter and curDate are declared further down, but property initializers run at
        // construction, so formatter is ready well before onCreate calls this.
        val date = Date(System.currentTimeMillis())
        curDate = date
        time = formatter.format(date)

        when (type) {
            1 -> {
                make_card_RelativeLayout.visibility = View.GONE
                leave_type_RelativeLayout.visibility = View.VISIBLE
                attendanceReason_tv.text = "请假事由"
                attendanceReason_et.hint = "请输入请假理由"
            }
            2 -> {
                make_card_RelativeLayout.visibility = View.GONE
                leave_type_RelativeLayout.visibility = View.GONE
                attendanceReason_tv.text = "外出事由"
                attendanceReason_et.hint = "请输入外勤理由"
            }
            3 -> {
                make_card_RelativeLayout.visibility = View.GONE
                leave_type_RelativeLayout.visibility = View.GONE
                attendanceReason_tv.text = "加班事由"
                attendanceReason_et.hint = "请输入加班理由"
            }
            4 -> {
                make_card_RelativeLayout.visibility = View.GONE
                leave_type_RelativeLayout.visibility = View.GONE
                attendanceReason_tv.text = "补卡事由"
                attendanceReason_et.hint = "请输入补卡理由"
                startTime_RelativeLayout.visibility = View.VISIBLE
                startTimeTv.text = "上班补卡"
                endTime_RelativeLayout.visibility = View.VISIBLE
                endTimeTv.text = "下班补卡"
                Duration_RelativeLayout.visibility = View.GONE
            }

        }
    }

    /**
     * 鲁班压缩
     */
    private fun lubanCompress() {
        // Shows a loading dialog, clears earlier results and passes the selected paths to the d_2
        // chain. Its callback a collects each file, dismisses the dialog and calls submitApproval
        // once the collected count equals the number of paths. For example, with 3 paths the
        // submit runs on the third callback.
        mLoadingDialog = LoadingDialog(this)
        mLoadingDialog!!.show()
        mLocalFiles.clear()
        // This snapshot's size is the target count that the callback compares against.
        val selectAllFilePath = mSelectFileGridView.selectAllFilePath //路径list
        if (selectAllFilePath.size > 0) {
            Luban.with(this)
                    .ignoreBy(150)
                    .load(selectAllFilePath)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(file: File) {

                            mLocalFiles.add(file)
                            mLoadingDialog!!.dismiss()
                            if (selectAllFilePath.size == mLocalFiles.size) {
                                submitApproval()
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            mLoadingDialog?.dismiss()
                            showShortToast("附件处理失败，请重试!")
                        }
                    })
                    .launch()
        }
    }

    /**
     * A type of 0 edits the start time; any other value edits the end time. If the current year is
     * y, the selectable range runs from the first of January of y−5 at 00:00 to the first of
     * January of y+5 at 00:00. The picker callback stores the raw string, its parsed milliseconds
     * and a normalized display text.
     */
    private fun showDatePicker(type: Int) {
        val c = Calendar.getInstance()
        c.time = Date()
        val y = c.get(Calendar.YEAR)
        val yearStart = (y - 5).toString() + "-01-01 00:00"
        val yearEnd = (y + 5).toString() + "-01-01 00:00"
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date())
        val activity = this

        // Inside this lambda, time is the picked string and hides the field of the same name, and
        // type is this function's parameter. The activity fields are reached through activity.
        val datePicker = DatePickerDialog2(this, { time ->
            val millisecond = CommonUtils.parseDateTime(time).time
            val showTime = FormatUtils.normalizeDateTime(time)
            if (type == 0) {
                activity.startDate = time
                activity.startDateMillisecond = millisecond
                activity.startTime_tv.text = showTime
            } else {
                activity.endData = time
                activity.endDataMillisecond = millisecond
                activity.endTime_tv.text = showTime
                // Type 4 has no duration row, so only types 1 to 3 ask the server for a duration
                // when the end time is picked.
                if (activity.type == 1 || activity.type == 3 || activity.type == 2) {
                    activity.calculateDuration(activity.leaveType.toString())
                }
            }
        }, yearStart, yearEnd, 1)

        datePicker.setCyclic(false)
        if (type == 0) {
            // Opens on the last picked value if there is one, and otherwise on the current minute.
            datePicker.show(startDate ?: now)
        } else {
            datePicker.show(endData ?: now)
        }
    }

    /**
     * 选择类型
     */
    private fun showSelectCategoryDialog(endImageView: TextView, dialogTitle: String) {
        // The dialog lists each entry's value, with the current label text as its preselected
        // item. On confirm, the label takes the chosen text and the darker color. leaveType is
        // then found by scanning for an equal value: if values repeat, the last match wins, and if
        // none matches, leaveType stays as it was.
        val dataList = ArrayList<String>()
        for (attendanceTypeModelList in this.attendanceTypeModelList) {
            dataList.add(attendanceTypeModelList.value)
        }
        val selectValue = endImageView.text.toString()
        val activity = this

        StandardBottomDialog2(this, dialogTitle, dataList, selectValue) { isClosed, confirm, selectText ->
            if (confirm) {
                endImageView.text = selectText
                if (isNotEmpty(selectText)) {
                    endImageView.setTextColor(ContextCompat.getColor(activity, R.color.blank_200))
                }

                for (item in activity.attendanceTypeModelList) {
                    if (selectText == item.value) {
                        activity.leaveType = item.type
                    }
                }
            }
        }.show()
    }

    /**
     * The popup is built only once, with a gray background and focus enabled, and later calls just
     * replace the text.
     */
    private fun showTipPop(view: View, content: String?) {
        if (mPopupWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_ask_leave_tip, null)
            mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tvTip = contentView.findViewById(R.id.tvTip) as TextView

            mPopupWindow?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.gray_4)))
            mPopupWindow?.isFocusable = true
            mPopupWindow?.update()
        }
        tvTip!!.text = content

        // showAsDropDown places the popup under the anchor's bottom edge. Subtracting the anchor
        // height and another 10dp lifts it above the icon, and the x offset moves it 202dp to the
        // left.
        mPopupWindow?.showAsDropDown(view, -CommonUtils.dpToPx(this, 202f),
                -view.height - CommonUtils.dpToPx(this, 10f))
    }


    /**
     * Multi-select, with the user's own entry allowed and an empty choice allowed. That empty
     * choice is what lets getCcPerson clear the CC list.
     */
    private fun toSelectCcPerson() {
        val intent = Intent(this, CustomSeclectPersonActivity::class.java)
        intent.putExtra("titleName", "选择抄送人")
        intent.putExtra("type", 1)
        intent.putExtra("isMultiple", true)
        //判断是否选择自己
        intent.putExtra("isMe", true)
        //判断是否可以不选任何人员
        intent.putExtra("canNoSelect", true)
        intent.putExtra("selectedPerson", mSelectCcPersonList)
        startActivityForResult(intent, SELECT_CC_PERSON)
    }

    /**
     * 选择审批人
     */
    private fun toSelectPerson() {
        // Single-select with the user's own entry allowed. canNoSelect is not sent here, unlike
        // for the CC picker.
        val intent = Intent(this, CustomSeclectPersonActivity::class.java)
        intent.putExtra("titleName", "选择审批人")
        intent.putExtra("type", 1)
        intent.putExtra("isMultiple", false)
        //判断是否选择自己
        intent.putExtra("isMe", true)
        intent.putExtra("selectedPerson", mSelectApprovePersonList)
        startActivityForResult(intent, SELECT_NEXT_APPROVAL)
    }

    /**
     * Used only by initView to format the creation time as HH:mm:ss, with the default locale.
     */
    private val formatter = SimpleDateFormat("HH:mm:ss")

    private var curDate: Date? = null

    /**
     * Each view id has its own flow. For type 1, the start-time row waits for a leave type. For
     * types 1 to 3, the end-time row waits for a start time. Submit runs the checks for the
     * current type, then the approver check, then posts either directly or through the attachment
     * run.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.leave_type_RelativeLayout -> {
                //选择枚举类型
                if (attendanceTypeModelList.size > 0) {
                    // This looks up the same leave_type_tv view used elsewhere; the dialog is
                    // opened with an empty title.
                    val leave_type_tv = findViewById<TextView>(R.id.leave_type_tv)
                    showSelectCategoryDialog(leave_type_tv, "")
                }
            }
            R.id.startTime_RelativeLayout -> {
                if (type == 1) {
                    if (leave_type_tv.text.toString() == "请选择") {
                        showShortToast("请先选择请假类型！")
                    } else {
                        showDatePicker(0)
                    }
                } else {
                    showDatePicker(0)
                }
            }
            R.id.endTime_RelativeLayout -> {
                if (type == 1 || type == 3 || type == 2) {
                    if (startTime_tv.text.toString() == "请选择") {
                        showShortToast("请先选择开始时间！")
                    } else {
                        showDatePicker(1)
                    }
                } else {
                    showDatePicker(1)
                }
            }
            R.id.Approver_bnt -> {
                toSelectPerson()
            }

            R.id.submit_tv -> {
                if (userinfoVO == null) {
                    getUserInfo()
                    showShortToast("正在获取用户信息，请稍后重试!")
                    return
                }
                when (type) {
                    1 -> {
                        // A null result from chooseBlank or checkBlank means the field failed its
                        // check with the given message, and the submit stops there. The fields are
                        // checked in the order shown.
                        if (leave_type_tv.chooseBlank("请选择请假类型!", this) == null) {
                            return
                        }
                        if (attendanceReason_et.checkBlank("请输入请假事由!", this) == null) {
                            return
                        }
                        if (startTime_tv.chooseBlank("请选择开始时间!", this) == null) {
                            return
                        }
                        if (endTime_tv.chooseBlank("请选择结束时间!", this) == null) {
                            return
                        }
                    }
                    2 -> {
                        if (attendanceReason_et.checkBlank("请输入外勤事由!", this) == null) {
                            return
                        }
                        if (startTime_tv.chooseBlank("请选择开始时间!", this) == null) {
                            return
                        }
                        if (endTime_tv.chooseBlank("请选择结束时间!", this) == null) {
                            return
                        }
                    }
                    3 -> {
                        if (attendanceReason_et.checkBlank("请输入加班事由!", this) == null) {
                            return
                        }
                        if (startTime_tv.chooseBlank("请选择开始时间!", this) == null) {
                            return
                        }
                        if (endTime_tv.chooseBlank("请选择结束时间!", this) == null) {
                            return
                        }

                    }
                    4 -> {
                        if (attendanceReason_et.checkBlank("请输入补卡事由!", this) == null) {
                            return
                        }
                        // For a make-up punch, only an empty on-duty time together with an empty
                        // off-duty time is rejected, which matches the optional parameters in
                        // submitApproval.
                        if (startTime_tv.text.toString() == "请选择" && endTime_tv.text.toString() == "请选择") {
                            showShortToast("请选择上班补卡时间或下班补卡时间!")
                            return
                        }
                    }
                }
                // The approver is checked by its label text still showing the placeholder, not by
                // approveUserId.
                if (approvalPeopleValue.text.toString() == "添加下一级审批人") {
                    showShortToast("请添加下一级审批人!")
                    return
                }

                // The grid's selected file beans decide the path. With none, the form is posted
                // right away. Otherwise lubanCompress posts it once every attachment has come back
                // through its callback.
                if (mSelectFileGridView.selectAllFileBean.size == 0) {
                    submitApproval()
                } else {
                    lubanCompress()
                }

            }
            R.id.llyRecordList -> {
                // type is always assigned in initView from getIntExtra, so the !! here holds after
                // onCreate.
                startActivity<AttendanceRecordActivity>("type" to type!!)
            }

            R.id.btnAddCcPerson -> {
                toSelectCcPerson()
            }

            R.id.imgTip -> {
                // The tip opens only after getAttendanceTip has stored its data.
                tipData?.let {
                    showTipPop(imgTip, it.tipsContent)
                }

            }
        }
    }

    override fun onDestroy() {
        mSelectFileGridView.unregisterPhotoReceiver()
        super.onDestroy()
    }
}
