/*
 * Drives a resignation request form: the user picks a date, writes the situation and advice,
 * attaches files and chooses one next approver, then submits everything as one multipart POST.
 * Launch extras fill the form for editing an existing request, including its remote attachments.
 * On submit, the required fields are checked first, then any selected files are compressed, and
 * the upload starts only once every file is accounted for. Deleting a prior attachment records its
 * id so the server can drop it. A successful submit opens the approval screen and closes this one.
 */
package com.valsario.jianyitong.ui.personalfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.dialog.LoadingDialog
import com.valsario.jianyitong.model.BaseResultModel
import com.valsario.jianyitong.model.CustomSeclectPersonBean
import com.valsario.jianyitong.model.general.FileBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity
import com.valsario.jianyitong.ui.management.model.GetUserInfoModel
import com.valsario.jianyitong.ui.management.model.UserInfoVO
import com.valsario.jianyitong.ui.personalfile.model.DimissionDetails
import com.valsario.jianyitong.ui.personalfile.model.DimissionDetailsAttachment
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.FileUtil
import com.valsario.jianyitong.util.checkBlank
import com.valsario.jianyitong.util.chooseBlank
import com.valsario.jianyitong.view.ContainsEmojiEditText
import com.valsario.jianyitong.view.NewSelectFileGridView
import com.valsario.jianyitong.view.TitleView
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Listens for the form's clicks and for file deletions from the file grid, and keeps the form
 * state that is sent on submit.
 */
class DimissionActivity : BaseFragmentActivity(), View.OnClickListener,NewSelectFileGridView.OnFileDeleteListener{
    /**
     * Read from the intent with a default of -1, so after initParams it is never null; userDimission
     * and the success callback unwrap it with !!.
     */
    private var userId: Int? = null
    private var datePicker: DatePickerDialog2? = null
    private var userInfo: UserInfoVO? = null
    private var loadingDialog: LoadingDialog? = null
    private var dimissionDetails: DimissionDetails? = null
    /**
     * Server attachments passed in for editing; onDelete indexes into it by grid position to find
     * the attachment id to delete.
     */
    private var attachmentList: ArrayList<DimissionDetailsAttachment>? = null
    /**
     * Also read with a -1 default, so it is always non-null after initParams and is always sent, as
     * -1 when no id was passed.
     */
    private var dimissionId: Int? = null
    /**
     * Passed back to the picker so it can show the current choice; replaced by whatever list the
     * picker returns.
     */
    private var selectedApprovePersons = ArrayList<CustomSeclectPersonBean.Person>()
    /**
     * Stays 0 until a person is picked; submission is blocked by the label check in onClick rather
     * than by this value.
     */
    private var approveUserId = 0
    private val selectNextApprovalRequestCode = 51
    /**
     * Filled only by the compressor callback with local output files; it is cleared at the start
     * of every compression run so a second submit does not upload duplicates.
     */
    private val localFiles :ArrayList<File> = arrayListOf()
    /**
     * Attachment ids the user removed; they accumulate for the life of the screen and are sent
     * together on submit.
     */
    private val deleteFileIds :ArrayList<Int> = arrayListOf()

    /**
     * Routes clicks registered in initView; the submit branch runs the checks in screen order and
     * stops at the first one that fails.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.warnImg -> {
                xUISimplePopup()
            }
            R.id.dimissionDate_LinearLayout -> {
                var dimissionDateView = findViewById<TextView>(R.id.dimissionDate)
                showDatePicker(dimissionDateView)
            }
            R.id.edit_UserEducation_add -> {
                //添加下一级审批人
                toSelectPerson()
            }
            R.id.submit_tv -> {
                //提交

                var dimissionDateView = findViewById<TextView>(R.id.dimissionDate)
                // The helper shows the prompt and yields null when the field is empty, and the
                // elvis return then aborts the submit.
                dimissionDateView.chooseBlank("请选择离职申请日期!", this) ?: return

                var dimissionContentView = findViewById<ContainsEmojiEditText>(R.id.dimissionContent)
                dimissionContentView.checkBlank("请输入离职情况!", this) ?: return

                var adviceView = findViewById<ContainsEmojiEditText>(R.id.advice)
                adviceView.checkBlank("请输入对公司的建议!", this) ?: return

                // The label still holding its placeholder text means no approver has been chosen
                // yet.
                if (findViewById<TextView>(R.id.approvalPeopleValue).text.toString() == "添加下一级审批人") {
                    showShortToast("请添加下一级审批人!")
                    return
                }
                //压缩
                val selectedFiles = findViewById<NewSelectFileGridView>(R.id.mSelectImgGridView).selectAllFileBean
                // With files, the upload waits for compression; with none, the request is sent at
                // once.
                if (selectedFiles.size > 0) {
                    lubanCompress()
                } else {
                    userDimission()
                }
            }
            else -> {}
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Shows the picked date and switches the text from hint colour to normal text colour.
     */
    private fun onDateSelected(view: TextView, activity: DimissionActivity, date: String) {
        view.text = date
        view.setTextColor(ContextCompat.getColor(activity, R.color.blank_200))
    }

    /**
     * Fetches the current user's info into userInfo; failures show only a prompt and leave it
     * null.
     */
    private fun loadUserInfo() {
        OkGo.post<GetUserInfoModel>(ApiUrls.userInfoUrl)
            .tag(this)
            .execute(object : CustomJsonCallBack<GetUserInfoModel>(this@DimissionActivity) {
                override fun showError(message: String?, errorCode: String?) {
                    showPromptToast(message)
                }

                override fun onDataReceived(model: GetUserInfoModel) {
                    userInfo = model.userInfoVO
                }
            })
    }

    /**
     * Must run after setContentView and initView because it writes straight into the form views.
     */
    private fun initParams() {
        //初始化数据
        hideSoftInput()

        userId = intent.getIntExtra("userId", -1)
        dimissionDetails = intent.getParcelableExtra("dimissionDetails")
        attachmentList = intent.getParcelableArrayListExtra("attachmentList")
        dimissionId = intent.getIntExtra("dimissionId", -1)

        // Edit mode: refill the text fields and turn each attachment with a non-empty display URL
        // into a grid entry named after its file name.
        if (dimissionDetails != null) {
            dimissionDetails?.let {
                findViewById<TextView>(R.id.dimissionDate).text = it.dimissionDate
                findViewById<ContainsEmojiEditText>(R.id.dimissionContent).setText(it.dimissionContent)
                findViewById<ContainsEmojiEditText>(R.id.advice).setText(it.advice)
                val files = mutableListOf<FileBean>()
                attachmentList?.removeAll { item -> CommonUtils.isEmptyString(item.displayUrl) }
                attachmentList?.forEach { item ->
                    files.add(FileBean(FileUtil.getFileName(item.displayUrl), item.displayUrl))
                }
                initSelectFileGridView(files)
            }
        } else {
            // New request: the grid starts with no files.
            initSelectFileGridView(null)
        }
        loadUserInfo()
    }

    /**
     * Configures the grid with the initial files and a limit of nine, then starts its picker with
     * this activity passed in.
     */
    private fun initSelectFileGridView(files: MutableList<FileBean>?) {
        findViewById<NewSelectFileGridView>(R.id.mSelectImgGridView).setConfig(
            NewSelectFileGridView.SelectFileConfig()
                .setSelectType(17)
                .setReadOnly(true)
                .setPdfSignMode(true)
                .setLayoutRes(R.layout.layout_add_ckeck_ing)
                .setInitialFiles(files)
                .setMaxCount(9)
        )
        findViewById<NewSelectFileGridView>(R.id.mSelectImgGridView).startPickerWithLimit(
            6,
            7,
            0,
            this
        )
    }

    /**
     * Shows a loading dialog and compresses all selected paths, submitting once their number
     * equals count plus localFiles. Example: three paths with one PDF start count at 1; if a
     * remote http path comes back, count becomes 2; one local image adds one file, 3 == 2 + 1, so
     * the dialog closes and userDimission runs.
     */
    private fun lubanCompress() {

        loadingDialog = LoadingDialog(this)
        loadingDialog!!.show()
        localFiles.clear()
        var count = 0
        val selectAllFilePath = findViewById<NewSelectFileGridView>(R.id.mSelectImgGridView).selectAllFilePath
        selectAllFilePath.forEach {
            // PDFs are counted up front so the completion check does not wait on them.
            if (it.toString().endsWith("pdf")) {
                count++
            }
        }
        if (selectAllFilePath.size > 0) {
            Luban.with(this)
                .ignoreBy(150)
                .load(selectAllFilePath)
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        // Remote files already on the server are only counted and are not uploaded
                        // again.
                        if (file.path.startsWith("http")) {
                            count++
                        } else {
                            localFiles.add(file)
                        }

                        if (selectAllFilePath.size == count + localFiles.size) {
                            loadingDialog!!.dismiss()
                            //压缩完成
                            userDimission()
                        }
                    }

                    override fun onError(t: Throwable?) {
                        loadingDialog?.dismiss()
                        showShortToast("文件压缩失败!")
                    }

                    override fun onStart() {
                    }
                }
                ).launch()
        }
    }

    /**
     * The picker is released before the base class tears the activity down.
     */
    override fun onDestroy() {
        //销毁文件选择控件
        findViewById<NewSelectFileGridView>(R.id.mSelectImgGridView).releasePicker()
        super.onDestroy()
    }

    fun xUISimplePopup() {
        EasyPopup(this)
            .setContentView(R.layout.layout_circle_comment)
            .setFocusAndOutsideEnable(true)
            .createPopup()
            .setWidth(60)
            .showAtAnchorView(findViewById<ImageView>(R.id.warnImg), 0, 1, -20, 0)
    }

    /**
     * Range runs from the fixed lower bound to the first of January one hundred years after the
     * current year; the dialog opens on today's date, formatted the same way as its bounds.
     */
    private fun showDatePicker(textview: TextView) {
        var calendar = Calendar.getInstance()
        calendar.time = Date()
        val maxYear = calendar.get(Calendar.YEAR) + 100
        val maxDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
        datePicker = DatePickerDialog2(
            this,
            { date: String -> onDateSelected(textview, this, date) },
            "1980-01-01",
            "$maxYear-01-01"
        )
        datePicker!!.showSpecificTime(false)
        datePicker!!.show(maxDate)
    }

    /**
     * Opens the person picker for a single approver and remembers the request code so
     * onActivityResult can match the result.
     */
    private fun toSelectPerson() {
        val intent = Intent(this, CustomSeclectPersonActivity::class.java)
        intent.putExtra("titleName", "选择审批人")
        intent.putExtra("type", 1)
        intent.putExtra("isMultiple", false)
        intent.putExtra("isMe", true)
        intent.putExtra("selectedPerson", selectedApprovePersons)
        startActivityForResult(intent, selectNextApprovalRequestCode)
    }

    /**
     * Every result goes to the file grid first, since its own picker results also arrive here;
     * only an OK result with the approver code updates the approver.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findViewById<NewSelectFileGridView>(R.id.mSelectImgGridView).onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                selectNextApprovalRequestCode -> {
                    onApprovalPersonSelected(data!!)
                }
                else -> {}
            }
        }
    }

    /**
     * 审批人选择好后，返回
     */
    private fun onApprovalPersonSelected(intent: Intent) {
        // Only the first person is used; an empty list keeps the previous label and id.
        selectedApprovePersons = intent.getSerializableExtra("selectedPerson")
                as ArrayList<CustomSeclectPersonBean.Person>
        if (selectedApprovePersons.size > 0) {
            val person = selectedApprovePersons[0]
            findViewById<TextView>(R.id.approvalPeopleValue).text = person.userName
            approveUserId = person.userId
        }
    }

    /**
     * Builds the multipart form from the views and fields; companyId goes in only when editing,
     * and files go in only when compression produced local ones.
     */
    private fun userDimission() {
        val params = HttpParams()
        params.put("approveUserId", approveUserId)
        params.put("userId", userId!!)
        params.put("dimissionDate", findViewById<TextView>(R.id.dimissionDate).text.toString())
        params.put(
            "dimissionContent",
            findViewById<ContainsEmojiEditText>(R.id.dimissionContent).text.toString()
        )
        if (dimissionDetails != null) {
            params.put("companyId", dimissionDetails!!.companyId)
        }
        params.put("advice", findViewById<ContainsEmojiEditText>(R.id.advice).text.toString())
        if (dimissionId != null) {
            params.put("dimissionId", dimissionId!!)
        }
        if (localFiles.size > 0) {
            params.putFileParams("multipartFileList", localFiles)
        }
        if (deleteFileIds.size > 0){
            // 集合传参 需转JSON 字符串在 去掉 [ ]
            val json = Gson().toJson(deleteFileIds)
            val replace = json.replace("[", "").replace("]", "")
            params.put("deleteFileIdList", replace)
        }
        OkGo.post<BaseResultModel>(ApiUrls.userDimissionUrl)
            .tag(this)
            .isMultipart(true)
            .params(params)
            .execute(object : CustomJsonCallBack<BaseResultModel>(this@DimissionActivity) {
                override fun showError(message: String?, errorCode: String?) {
                    showPromptToast(message)
                }

                // On success, opens the approval screen for the same user with state 1, then
                // closes this form so Back does not return to it.
                override fun onDataReceived(model: BaseResultModel) {
                    startActivity(
                        Intent(
                            this@DimissionActivity,
                            DimissionApprovalActivity::class.java
                        ).putExtra("userId", userId!!).putExtra("state",1)
                    )
                    finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dimission)
        initView()
        initParams()

    }

    private fun initView() {
        findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon("离职申请", R.drawable.ic_back) {
            onBackClicked(it)
        }
        findViewById<ImageView>(R.id.warnImg).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.dimissionDate_LinearLayout).setOnClickListener(this)
        findViewById<TextView>(R.id.edit_UserEducation_add).setOnClickListener(this)
        findViewById<TextView>(R.id.submit_tv).setOnClickListener(this)
    }

    /**
     * 选中图片删除时触发
     */
    override fun onDelete(mposition: Int,position: Int,add:Boolean) {
        if (!add){
            val listData = attachmentList?.removeAt(position)
            deleteFileIds.add(listData!!.attachmentId)
        }
    }

}
