/*
 * Collects a regularization application (official date, job content, improvements, feedback, work
 * plan, one approver and attachments) and posts it as a multipart request. onCreate sets the
 * layout, initView routes clicks to onClick, and initParams reads the intent extras, pre-fills the
 * form when officialDetails is supplied, sets up the file grid and fetches user info. On submit,
 * onClick validates the fields in order. It then calls either lubanCompress, which calls
 * userOfficial once every selected path is accounted for, or userOfficial directly. The fields
 * approveUserId, mSelectApprovePersonList, deleteFileIdList and mLocalFiles are filled by the
 * picker result, the grid's remove callback and the compressor, and userOfficial reads all of
 * them.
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
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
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
import com.valsario.jianyitong.ui.personalfile.model.Attachment
import com.valsario.jianyitong.ui.personalfile.model.OfficialDetails
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.FileUtil
import com.valsario.jianyitong.util.checkBlank
import com.valsario.jianyitong.view.ContainsEmojiEditText
import com.valsario.jianyitong.view.NewSelectFileGridView
import com.valsario.jianyitong.view.TitleView
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Implements OnFileDeleteListener so the file grid can report removed entries to onDelete, and
 * OnClickListener so every tappable view in initView shares one dispatcher.
 */
class RegularizationActivity : BaseFragmentActivity(), View.OnClickListener, NewSelectFileGridView.OnFileDeleteListener {
    /**
     * Replaced with a new picker each time the date row is tapped, so no picker state carries over
     * between taps.
     */
    private var mDatePicker: DatePickerDialog2? = null
    /**
     * Stays 0 until getPerson reads a chosen approver. userOfficial sends whatever value it holds.
     */
    private var approveUserId = 0
    /**
     * Set in initParams to the "userId" extra, or -1 when that extra is missing. It is therefore
     * non-null whenever userOfficial or its success callback reads it with !!.
     */
    private var userId: Int? = null
    /**
     * Filled asynchronously by getUserInfo and null until that response arrives.
     */
    private var userinfoVO: UserInfoVO? = null
    /**
     * A new dialog is created for each compression run. Only the listener dismisses it, once every
     * selected path has been counted.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Non-null puts the screen in edit mode: initParams pre-fills the form from it, and userOfficial
     * adds its companyId.
     */
    private var officialDetails: OfficialDetails? = null
    /**
     * Attachments already on the server. onDelete maps a grid position to the entries with a
     * non-blank URL and drops removed ones from this list.
     */
    private var attachmentList: ArrayList<Attachment>? = null
    /**
     * Sent as "officialId" only when the extra was supplied.
     */
    private var officialId: String? = null
    /**
     * Replaced wholesale by each picker result and handed back to the picker on the next launch.
     */
    private var mSelectApprovePersonList: ArrayList<CustomSeclectPersonBean.Person> = ArrayList()
    /**
     * Request code that onActivityResult matches to recognise the approver picker's result.
     */
    private val SELECT_NEXT_APPROVAL = 51
    /**
     * Compressed local files waiting to upload. lubanCompress clears the list at the start of each
     * run, and userOfficial attaches it as "multipartFileList".
     */
    private val mLocalFiles = ArrayList<File>()
    /**
     * Attachment ids the user removed from the grid. The shown code only ever appends to this
     * list, and userOfficial serializes it on every submit.
     */
    private val deleteFileIdList = ArrayList<Int>()

    /**
     * Shows the hint popup next to the warning icon.
     */
    fun xUISimplePopup() {
        // Every method in this class begins with this check: when PatchProxy.isSupport reports
        // support, the call is handed to PatchProxy.accessDispatchVoid with the same arguments and
        // the rest of the body is skipped.
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16922,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16922,
                null,
                Void.TYPE
            )
            return
        }
        // Each tap builds a fresh EasyPopup from layout_circle_comment and passes warnImg with
        // fixed offsets. No reference is kept, so repeated taps create new popups.
        EasyPopup(this)
            .setContentView(R.layout.layout_circle_comment)
            .setFocusAndOutsideEnable(true)
            .createPopup()
            .setWidth(60)
            .showAtAnchorView(findViewById<ImageView>(R.id.warnImg), 0, 1, -20, 0)
    }

    override fun onClick(view: View) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(view),
                this,
                changeQuickRedirect,
                false,
                16921,
                arrayOf(View::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(view),
                this,
                changeQuickRedirect,
                false,
                16921,
                arrayOf(View::class.java),
                Void.TYPE
            )
            return
        }
        // Ids not listed here fall through to the empty else branch and are ignored.
        when (view.id) {
            R.id.warnImg -> xUISimplePopup()
            R.id.edit_UserEducation_add -> this.toSelectPerson()
            // The date row's tap opens a picker that writes its result back into the officialDate
            // text view.
            R.id.officialDate_LinearLayout -> {
                val officialDate: TextView = findViewById(R.id.officialDate)
                this.showDatePicker(officialDate)
            }
            // Validation runs top to bottom, and the first failure stops the submit. The order is
            // the four text fields, then the approver, then the choice of upload path.
            R.id.submit_tv -> {
                val jobContent: ContainsEmojiEditText = findViewById(R.id.jobContent)
                // checkBlank receives the field and its prompt message. A null return means the
                // field is blank, so the submit stops before any later field is checked.
                if (jobContent.checkBlank("请输入工作内容及结果!",
                        this
                    ) == null
                ) return
                val improveItem: ContainsEmojiEditText = findViewById(R.id.improveItem)
                if (improveItem.checkBlank("请输入哪些当面的提升!",
                        this
                    ) == null
                ) return
                val feedback: ContainsEmojiEditText = findViewById(R.id.feedback)
                if (feedback.checkBlank("请输入改进意见及措施!",
                        this
                    ) == null
                ) return
                val workPlan: ContainsEmojiEditText = findViewById(R.id.workPlan)
                if (workPlan.checkBlank("请输入下一步的工作计划!",
                        this
                    ) == null
                ) return
                // Compares against the placeholder label that getPerson replaces with the chosen
                // user's name. While the placeholder is still showing, no approver was picked and
                // the submit is refused.
                val approvalPeople: TextView = findViewById(R.id.approvalPeopleValue)
                if (approvalPeople.text.toString() == "添加下一级审批人") {
                    this.showShortToast("请添加下一级审批人!")
                    return
                }
                val mSelectImgGridView: NewSelectFileGridView = findViewById(R.id.mSelectImgGridView)
                // Any selected path, local or remote, goes through lubanCompress. In that case
                // userOfficial is called from the compression listener instead of from here.
                if (mSelectImgGridView.getSelectAllFilePath().size > 0) {
                    this.lubanCompress()
                } else {
                    this.userOfficial()
                }
            }
            else -> {}
        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                16923,
                arrayOf(Bundle::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                16923,
                arrayOf(Bundle::class.java),
                Void.TYPE
            )
            return
        }
        // setContentView must run before initView and initParams, because both look up views with
        // findViewById.
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_regularization)
        this.initView()
        this.initParams()
    }

    private fun initView() {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16925,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16925,
                null,
                Void.TYPE
            )
            return
        }
        // The back icon on the title bar goes through the static onBackClick, which just finishes
        // this activity.
        findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon("转正申请", R.drawable.ic_back) {
            onBackClick(this, it)
        }
        // All four listeners point to this activity, so onClick's when-branch is the single place
        // that handles these taps.
        findViewById<LinearLayout>(R.id.officialDate_LinearLayout).setOnClickListener(this)
        findViewById<TextView>(R.id.edit_UserEducation_add).setOnClickListener(this)
        findViewById<TextView>(R.id.submit_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.warnImg).setOnClickListener(this)
    }

    private fun initParams() {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16924,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16924,
                null,
                Void.TYPE
            )
            return
        }
        // Reads every extra up front. Later methods use these fields instead of the intent.
        hideSoftInput()
        // Defaults to -1 when the extra is absent, so userId is never left null after this line.
        userId = intent.getIntExtra("userId", -1)
        officialDetails = intent.getParcelableExtra("officialDetails")
        attachmentList = intent.getParcelableArrayListExtra("attachmentList")
        officialId = intent.getStringExtra("officialId")
        // Edit mode: copies the saved values into the form before the grid is set up, so the user
        // changes an existing application instead of starting from empty fields.
        if (officialDetails != null) {
            findViewById<TextView>(R.id.officialDate).text = officialDetails?.officialDate
            findViewById<ContainsEmojiEditText>(R.id.jobContent).setText(officialDetails?.jobContent)
            findViewById<ContainsEmojiEditText>(R.id.improveItem).setText(officialDetails?.improveItem)
            findViewById<ContainsEmojiEditText>(R.id.feedback).setText(officialDetails?.feedback)
            findViewById<ContainsEmojiEditText>(R.id.workPlan).setText(officialDetails?.workPlan)
            // Builds grid entries only from attachments with a non-blank URL, taking each display
            // name from the URL through FileUtil.getFileName.
            val fileBeans = ArrayList<FileBean>()
            if (attachmentList != null) {
                for (bean in attachmentList!!) {
                    if (!CommonUtils.isEmptyString(bean.attachmentUrl)) {
                        fileBeans.add(FileBean(FileUtil.getFileName(bean.attachmentUrl), bean.attachmentUrl))
                    }
                }
            }
            this.initSelectFileGridView(fileBeans)
        } else {
            // A new application starts with an empty file grid.
            this.initSelectFileGridView(null)
        }
        // User info is fetched last. Its result is only stored in userinfoVO and nothing else in
        // the form waits on it.
        this.getUserInfo()
    }

    private fun initSelectFileGridView(files: List<FileBean>?) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(files),
                this,
                changeQuickRedirect,
                false,
                16926,
                arrayOf(List::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any?>(files),
                this,
                changeQuickRedirect,
                false,
                16926,
                arrayOf(List::class.java),
                Void.TYPE
            )
            return
        }
        // The grid holds at most 9 files and is seeded with the given initial files, which may be
        // null for a new form.
        val mSelectImgGridView = findViewById<NewSelectFileGridView>(R.id.mSelectImgGridView)
        mSelectImgGridView.setConfig(
            NewSelectFileGridView.SelectFileConfig()
                .setSelectType(17)
                .setReadOnly(true)
                .setPdfSignMode(true)
                .setLayoutRes(R.layout.layout_add_ckeck_ing)
                .setInitialFiles(files)
                .setMaxCount(9)
        )
        // The numeric arguments are passed as they stand. The activity itself is passed too, and
        // because it implements OnFileDeleteListener, removals reach onDelete.
        mSelectImgGridView.startPickerWithLimit(6, 7, 0, this)
    }

    private fun getUserInfo() {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16927,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16927,
                null,
                Void.TYPE
            )
            return
        }
        // The request is tagged with this activity, which ties it to the activity through OkGo's
        // tag.
        OkGo.post<GetUserInfoModel>(ApiUrls.userInfoUrl)
            .tag(this)
            .execute(object : CustomJsonCallBack<GetUserInfoModel>(this) {

                override fun onDataReceived(obj: GetUserInfoModel) {
                    if (PatchProxy.isSupport(
                            arrayOf<Any>(obj),
                            this,
                            changeQuickRedirect,
                            false,
                            16939,
                            arrayOf(GetUserInfoModel::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf<Any>(obj),
                            this,
                            changeQuickRedirect,
                            false,
                            16939,
                            arrayOf(GetUserInfoModel::class.java),
                            Void.TYPE
                        )
                        return
                    }
                    // Stores the returned user info. A failure leaves userinfoVO null.
                    userinfoVO = obj.userInfoVO
                }

                override fun showError(msg: String?, code: String?) {
                    if (PatchProxy.isSupport(
                            arrayOf(msg, code),
                            this,
                            changeQuickRedirect,
                            false,
                            16940,
                            arrayOf(String::class.java, String::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf(msg, code),
                            this,
                            changeQuickRedirect,
                            false,
                            16940,
                            arrayOf(String::class.java, String::class.java),
                            Void.TYPE
                        )
                        return
                    }
                    // Shows the error text in a prompt toast and leaves the form as it was.
                    this@RegularizationActivity.showPromptToast(msg)
                }
            })
    }

    private fun showDatePicker(textView: TextView) {
        if (PatchProxy.isSupport(
                arrayOf(textView),
                this,
                changeQuickRedirect,
                false,
                16929,
                arrayOf(TextView::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf(textView),
                this,
                changeQuickRedirect,
                false,
                16929,
                arrayOf(TextView::class.java),
                Void.TYPE
            )
            return
        }
        // Computes the picker's range and its initial selection from the current clock.
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // The upper bound is January 1st a century ahead. For example, if the current year is Y,
        // the bound string becomes "(Y+100)-01-01".
        val before = calendar[Calendar.YEAR] + 100
        // Today's date formatted as yyyy-MM-dd, matching the bound strings, and used as the
        // initial selection.
        val currDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // The picker's result string goes through setDateText, which writes it into the given text
        // view and recolours it.
        mDatePicker = DatePickerDialog2(
            this,
            { s -> setDateText(textView, this, s) },
            "1980-01-01",
            "$before-01-01"
        )
        // Time selection is turned off, so the result is a date only.
        mDatePicker!!.showSpecificTime(false)
        mDatePicker!!.show(currDate)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                16930,
                arrayOf(Int::class.java, Int::class.java, Intent::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any?>(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                16930,
                arrayOf(Int::class.java, Int::class.java, Intent::class.java),
                Void.TYPE
            )
            return
        }
        // Every result is forwarded to the file grid first so it can handle its own picker
        // requests. Only after that does this activity check for the approver request code.
        super.onActivityResult(requestCode, resultCode, data)
        val mSelectImgGridView: NewSelectFileGridView = findViewById(R.id.mSelectImgGridView)
        mSelectImgGridView.onActivityResult(requestCode, resultCode, data)
        // Only successful results for SELECT_NEXT_APPROVAL are read, and data!! assumes the picker
        // always returns an intent.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_NEXT_APPROVAL) {
            this.getPerson(data!!)
        }
    }

    private fun getPerson(intent: Intent) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(intent),
                this,
                changeQuickRedirect,
                false,
                16934,
                arrayOf(Intent::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(intent),
                this,
                changeQuickRedirect,
                false,
                16934,
                arrayOf(Intent::class.java),
                Void.TYPE
            )
            return
        }
        // Replaces the whole selection with the list the picker returned under "selectedPerson".
        mSelectApprovePersonList =
            intent.getSerializableExtra("selectedPerson") as ArrayList<CustomSeclectPersonBean.Person>
        // Only the first person is used, matching the single-select picker. With an empty list,
        // the label and approveUserId keep their previous values.
        if (mSelectApprovePersonList.size > 0) {
            val p = mSelectApprovePersonList[0]
            findViewById<TextView>(R.id.approvalPeopleValue).text = p.userName
            approveUserId = p.userId
        }
    }

    private fun toSelectPerson() {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16933,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16933,
                null,
                Void.TYPE
            )
            return
        }
        val selectIntent = Intent(this@RegularizationActivity, CustomSeclectPersonActivity::class.java)
        // The picker is opened in single-select mode with type 1 and isMe set to true.
        selectIntent.putExtra("titleName", "选择审批人")
        selectIntent.putExtra("type", 1)
        selectIntent.putExtra("isMultiple", false)
        selectIntent.putExtra("isMe", true)
        // Sends the current selection under the same key that getPerson reads back from the
        // result.
        selectIntent.putExtra("selectedPerson", mSelectApprovePersonList)
        // The result comes back through onActivityResult with this request code.
        this@RegularizationActivity.startActivityForResult(
            selectIntent,
            SELECT_NEXT_APPROVAL
        )
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16931,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16931,
                null,
                Void.TYPE
            )
            return
        }
        val mSelectImgGridView: NewSelectFileGridView = findViewById(R.id.mSelectImgGridView)
        // The grid's picker is released before super.onDestroy tears the activity down.
        mSelectImgGridView.releasePicker()
        super.onDestroy()
    }

    private fun lubanCompress() {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16932,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16932,
                null,
                Void.TYPE
            )
            return
        }
        // The dialog stays visible until the listener below sees every selected path accounted
        // for.
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.show()
        // Cleared so that a repeated submit does not upload files left over from an earlier run.
        mLocalFiles.clear()
        // Paths ending in "pdf" are counted before compression starts. The check is a plain suffix
        // match without a dot.
        var pdfCount = 0
        val mSelectImgGridView: NewSelectFileGridView = findViewById(R.id.mSelectImgGridView)
        val local = mSelectImgGridView.getSelectAllFilePath()
        for (path in local) {
            if (path.endsWith("pdf")) {
                pdfCount++
            }
        }
        if (local.size > 0) {
            // Luban skips compressing images smaller than the ignoreBy threshold of 150 KB and
            // reports each result through the listener.
            Luban.with(this)
                .ignoreBy(150)
                .load(local)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}

                    override fun onSuccess(file: File) {
                        if (PatchProxy.isSupport(
                                arrayOf<Any>(file),
                                this,
                                changeQuickRedirect,
                                false,
                                16942,
                                arrayOf(File::class.java),
                                Void.TYPE
                            )
                        ) {
                            PatchProxy.accessDispatchVoid(
                                arrayOf<Any>(file),
                                this,
                                changeQuickRedirect,
                                false,
                                16942,
                                arrayOf(File::class.java),
                                Void.TYPE
                            )
                            return
                        }
                        // Each result is sorted into one of two counters: remote paths increase
                        // pdfCount, and local files join mLocalFiles.
                        val path = file.path
                        // Remote files are already uploaded; only local ones are sent again
                        if (path.startsWith("http")) {
                            pdfCount++
                        } else {
                            mLocalFiles.add(file)
                        }
                        // Submits when the counters cover every selected path. For example, with
                        // three paths of which one ends in "pdf", pdfCount starts at 1, and the
                        // second local file brings 2 + 1 up to 3, so userOfficial runs.
                        if (local.size == mLocalFiles.size + pdfCount) {
                            loadingDialog!!.dismiss()
                            userOfficial()
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (PatchProxy.isSupport(
                                arrayOf<Any>(e),
                                this,
                                changeQuickRedirect,
                                false,
                                16943,
                                arrayOf(Throwable::class.java),
                                Void.TYPE
                            )
                        ) {
                            PatchProxy.accessDispatchVoid(
                                arrayOf<Any>(e),
                                this,
                                changeQuickRedirect,
                                false,
                                16943,
                                arrayOf(Throwable::class.java),
                                Void.TYPE
                            )
                            return
                        }
                        loadingDialog?.dismiss()
                        this@RegularizationActivity.showPromptToast(e.message)
                    }
                }).launch()
        } else {
            // With no paths selected, the request is sent straight away without files.
            this.userOfficial()
        }

    }

    /**
     * Remembers existing attachments removed from the grid so the submit request can delete them.
     */
    override fun onDelete(mposition: Int, position: Int, add: Boolean) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(mposition, position, add),
                this,
                changeQuickRedirect,
                false,
                16935,
                arrayOf(Int::class.java, Int::class.java, Boolean::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(mposition, position, add),
                this,
                changeQuickRedirect,
                false,
                16935,
                arrayOf(Int::class.java, Int::class.java, Boolean::class.java),
                Void.TYPE
            )
            return
        }
        // A false add flag marks a removal. The attachment at that grid position is looked up and
        // its attachmentId is queued for deletion.
        if (!add) {
            val attachment = attachmentList?.filter { !CommonUtils.isEmptyString(it.attachmentUrl) }?.getOrNull(position)
            if (attachment != null) {
                attachmentList!!.remove(attachment)
                deleteFileIdList.add(attachment.attachmentId)
            }
        }
    }

    private fun userOfficial() {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16928,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16928,
                null,
                Void.TYPE
            )
            return
        }
        // Builds the form fields from the current views at send time, so edits made while
        // compression runs are included.
        val params = HttpParams()
        params.put("approveUserId", approveUserId)
        // userId was set by initParams, either from the extra or as -1, so the !! holds once
        // initParams has run.
        params.put("userId", userId!!)
        params.put("officialDate", findViewById<TextView>(R.id.officialDate).text.toString())
        params.put(
            "jobContent",
            findViewById<ContainsEmojiEditText>(R.id.jobContent).text.toString()
        )
        params.put(
            "improveItem",
            findViewById<ContainsEmojiEditText>(R.id.improveItem).text.toString()
        )
        params.put(
            "feedback",
            findViewById<ContainsEmojiEditText>(R.id.feedback).text.toString()
        )
        // companyId exists only in edit mode, so it is sent only when officialDetails was
        // supplied.
        if (officialDetails != null) {
            params.put("companyId", officialDetails!!.companyId)
        }
        // ifOfficial is always sent as 1.
        params.put("ifOfficial", 1)
        if (officialId != null) {
            params.put("officialId", officialId!!)
        }
        params.put(
            "workPlan",
            findViewById<ContainsEmojiEditText>(R.id.workPlan).text.toString()
        )
        // The id list becomes a JSON array with the brackets stripped. For example, ids 4 and 9
        // serialize to "[4,9]", which is sent as "4,9".
        if (deleteFileIdList.size > 0) {
            val deleteFileList = Gson().toJson(deleteFileIdList)
            params.put("deleteFileIdList", deleteFileList
                .replace("[", "")
                .replace("]", ""))
        }
        val mSelectImgGridView: NewSelectFileGridView = findViewById(R.id.mSelectImgGridView)
        val local = mSelectImgGridView.getSelectAllFilePath()
        // Only the local files collected by lubanCompress are attached. When no paths are
        // selected, the files part is left out entirely.
        if (local.size > 0) {
            params.putFileParams("multipartFileList", mLocalFiles)
        }
        // Posts the request as multipart so the file parts and text fields travel together.
        OkGo.post<BaseResultModel>(ApiUrls.userOfficialUrl)
            .tag(this)
            .isMultipart(true)
            .params(params)
            .execute(object : CustomJsonCallBack<BaseResultModel>(this) {

                override fun onDataReceived(baseResultModel: BaseResultModel) {
                    if (PatchProxy.isSupport(
                            arrayOf<Any>(baseResultModel),
                            this,
                            changeQuickRedirect,
                            false,
                            16944,
                            arrayOf(BaseResultModel::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf<Any>(baseResultModel),
                            this,
                            changeQuickRedirect,
                            false,
                            16944,
                            arrayOf(BaseResultModel::class.java),
                            Void.TYPE
                        )
                        return
                    }
                    // On success, opens RegularizationApprovalActivity with the same userId and
                    // state 1. The form is then finished, so the back button does not return to
                    // it.
                    startActivity(
                        Intent(
                            this@RegularizationActivity,
                            RegularizationApprovalActivity::class.java
                        )
                            .putExtra("userId", userId!!)
                            .putExtra("state", 1)
                    )
                    finish()
                }

                override fun showError(msg: String?, code: String?) {
                    if (PatchProxy.isSupport(
                            arrayOf(msg, code),
                            this,
                            changeQuickRedirect,
                            false,
                            16945,
                            arrayOf(String::class.java, String::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf(msg, code),
                            this,
                            changeQuickRedirect,
                            false,
                            16945,
                            arrayOf(String::class.java, String::class.java),
                            Void.TYPE
                        )
                        return
                    }
                    // On failure, shows the message and keeps the form open so the user can
                    // resubmit.
                    this@RegularizationActivity.showPromptToast(msg)
                }
            })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static so the title bar's click lambda can pass the activity in explicitly.
         */
        private fun onBackClick(thisObj: RegularizationActivity, view: View) {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(thisObj, view),
                    null,
                    changeQuickRedirect,
                    true,
                    16936,
                    arrayOf(RegularizationActivity::class.java, View::class.java),
                    Void.TYPE
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any>(thisObj, view),
                    null,
                    changeQuickRedirect,
                    true,
                    16936,
                    arrayOf(RegularizationActivity::class.java, View::class.java),
                    Void.TYPE
                )
                return
            }
            // Closes the form without saving anything.
            thisObj.finish()
        }

        /**
         * Target of the date picker callback. It receives the view to update and the activity as a
         * colour context.
         */
        @JvmStatic
        private fun setDateText(
            officialDate: TextView,
            thisObj: RegularizationActivity,
            s: String
        ) {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(officialDate, thisObj, s),
                    null,
                    changeQuickRedirect,
                    true,
                    16937,
                    arrayOf(
                        TextView::class.java,
                        RegularizationActivity::class.java,
                        String::class.java
                    ),
                    Void.TYPE
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any>(officialDate, thisObj, s),
                    null,
                    changeQuickRedirect,
                    true,
                    16937,
                    arrayOf(
                        TextView::class.java,
                        RegularizationActivity::class.java,
                        String::class.java
                    ),
                    Void.TYPE
                )
                return
            }
            // Writes the picked date string exactly as the picker formatted it, which is the text
            // userOfficial later sends as officialDate.
            officialDate.text = s
            // Switches the text to the blank_200 colour once a date has been picked.
            officialDate.setTextColor(ContextCompat.getColor(thisObj, R.color.blank_200))
        }
    }
}
