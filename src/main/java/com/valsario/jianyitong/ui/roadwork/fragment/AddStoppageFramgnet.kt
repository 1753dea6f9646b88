/*
 * A fragment that collects a work-stoppage entry and posts it to the server, either as a log
 * (isLog true) or as a diary (isLog false). onCreateView builds the view once into bindview, then
 * fills it from the host intent's "logDate", sets up the picture grid and wires the click
 * handlers. The dates, signature role and picture minimum live in fields shared between the date
 * pickers, the submit checks and the request. Submitting validates the form, then compressImg,
 * then getAddShoppageLog. For a log, a successful post goes on to the host activity's sign request
 * before the activity closes.
 */
package com.valsario.jianyitong.ui.roadwork.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.AddShutdownLogModel
import com.valsario.jianyitong.model.log.LogUpdateCountModel
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.network.BaseLoadingObserver
import com.valsario.jianyitong.ui.common.BaseSignetActivity
import com.valsario.jianyitong.ui.common.BaseSignetFragmentV4
import com.valsario.jianyitong.ui.roadwork.AddJournalActivity
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.DatePickerUtil
import com.valsario.jianyitong.util.FormatUtils
import com.valsario.jianyitong.util.LogUpdateCountRepository
import com.valsario.jianyitong.view.SelectImgGridView
import java.io.File
import org.jetbrains.anko.onClick
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * isLog decides the form layout, the logType sent, which extra field is posted and whether signing
 * follows. projectId is posted and also used to look up the picture minimum.
 */
class AddStoppageFramgnet(var mActivity: AddJournalActivity?,var isLog: Boolean, var projectId: Int):BaseSignetFragmentV4(){
    /**
     * Starts at 0, which means no signer chosen. The tv_foreman click sets 1 and the tv_recorder
     * click sets 2. Submit rejects 0 for logs, and the value is only posted for logs.
     */
    private var signatureRoleType = 0
    /**
     * Held as "yyyy-mm-dd" strings for posting and for day counting. The text views show a
     * different, display format.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Inflated once and kept, so a repeated onCreateView reuses the same view tree and anything
     * typed into it. Every findViewById in this class reads from it.
     */
    private var bindview: View? = null
    /**
     * Logs start at 6 until getImagShowCount's server answer arrives. Diaries get 0 at once.
     */
    private var minUploadImgCount = 6
    /**
     * Caps the selectable pictures at 8. The grid listener applies the cap again after every
     * change.
     */
    private val imgMaxCount = 8

    /**
     * The start date must be chosen first, because submit and the cycle count use startTime. The
     * end picker only opens once the start text view is non-empty.
     */
    private fun selectEndTimeDialog(title: String, textView: TextView?) {
        DatePickerUtil.showPastDatePicker(context,title,textView!!.text.toString()) { datetime, _ ->
            endTime = FormatUtils.reformatDate(datetime,"yyyy年mm月dd日","yyyy-mm-dd")
            textView.text = datetime+"/"+CommonUtils.getWeekdayName(endTime)
            // The inclusive day count is daysBetween plus one, so a difference of 2 days shows 3.
            bindview!!.findViewById<TextView>(R.id.tv_cycle_add).text = ((CommonUtils.daysBetween(CommonUtils.parseDate(startTime),CommonUtils.parseDate(endTime)) + 1).toString())
        }
    }
    /**
     * The cycle count is refreshed only once an end date exists. Changing the start date alone
     * before any end date leaves tv_cycle_add untouched.
     */
    private fun selectStartTimeDialog(title: String, textView: TextView?) {
        DatePickerUtil.showDatePickerWithRange(context,title,textView!!.text.toString(),false) { datetime, _ ->
            startTime = FormatUtils.reformatDate(datetime,"yyyy年mm月dd日","yyyy-mm-dd")
            textView.text = datetime+"/"+CommonUtils.getWeekdayName(startTime)
            if(!TextUtils.isEmpty(endTime)){
                bindview!!.findViewById<TextView>(R.id.tv_cycle_add).text =
                        ((CommonUtils.daysBetween(
                                CommonUtils.parseDate(startTime),
                                CommonUtils.parseDate(endTime)
                        ) + 1).toString())
            }
        }
    }

    /**
     * 压缩选择的图片
     */
    private fun compressImg() {
        // The early exit with an empty file list covers logs and diaries alike. Either may be
        // submitted without pictures when the minimum allows it.
        val sigv_pic = R.id.sigv_pic
        val selectFiles = bindview!!.findViewById<SelectImgGridView>(sigv_pic).selectFile
        // With no pictures, the entry is posted immediately, skipping compression.
        if (selectFiles.size == 0) {
            getAddShoppageLog(if (isLog) 1 else 2, ArrayList())
            return
        }
        // list holds the source paths handed to Luban. compressedFiles collects the compressed
        // results as they arrive.
        val list = ArrayList<String>()
        val compressedFiles = ArrayList<File>()
        for (file in selectFiles) {
            list.add(file.absolutePath)
        }
        // Luban leaves files under the 300 KB ignoreBy threshold uncompressed. It reports each
        // finished file through onSuccess.
        Luban.with(context)
                .load(list)
                .ignoreBy(300)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    // The post is sent only after every file has reported success. A single
                    // failure means compressedFiles never reaches list.size, so nothing is posted.
                    // Files are added in completion order, not selection order.
                    override fun onSuccess(file: File) {
                        compressedFiles.add(file)
                        if (compressedFiles.size == list.size) {
                            getAddShoppageLog(if (!isLog) 2 else 1, compressedFiles)
                        }
                    }

                    override fun onError(e: Throwable) {
                        showShortToast("图片压缩失败，请重试")
                    }
                })
                .launch()
    }

    /**
     * 添加日志/日记请求
     */
    private fun getAddShoppageLog(logType: Int, shutdownLogFile: List<File>) {
        // The request is tagged with this fragment, so OkGo can cancel it by that tag. Every
        // request carries the dates, the reason text, logType and the files.
        val postRequest = OkGo.post<AddShutdownLogModel?>(ApiUrls.addShutdownLogUrl)
                .tag(this@AddStoppageFramgnet)
            .params("projectId", projectId)
            .params("startTime", startTime)
            .params("endTime", endTime)
            .params("lockoutContext", bindview!!.findViewById<EditText?>(R.id.et_thereason_ed).text.toString())
            .params("logType", logType)
            .addFileParams("shutdownLogFile", shutdownLogFile)
        // Logs post the chosen signer role, while diaries post the stoppage location instead. This
        // mirrors which of layout_location and signatureLly initview shows.
        if (isLog) {
            postRequest.params("signatureRoleType", signatureRoleType)
        } else {
            postRequest.params("constructionSite",bindview!!.findViewById<EditText?>(R.id.et_location).text.toString())
        }
        // The callback uses the constructor's mActivity for loading and errors. The success path
        // uses the fragment's attached activity instead.
        postRequest.execute(object : CustomJsonCallBack<AddShutdownLogModel?>(mActivity) {
            override fun showError(message: String?, code: String?) {
                CommonUtils.showSuccessToast(mActivity,message)
            }

            // A log is not finished until signing succeeds. The returned lockoutLogId is parsed to
            // an Int and passed with signatureRoleType to startSignRequest.
            override fun onDataReceived(model: AddShutdownLogModel?) {
                val addJournalActivity = this@AddStoppageFramgnet.activity as AddJournalActivity
                if (isLog) {
                    val lockoutLogId = model?.lockoutLogId
                    addJournalActivity.startSignRequest(
                        Integer.parseInt(lockoutLogId!!),
                        signatureRoleType,
                        object : BaseSignetActivity.SignStatusView {
                            override fun showMessage(errorMessage: String) {
                                showCenterToast(errorMessage)
                            }

                            // Only after a successful signature is RESULT_OK set and the host
                            // closed. If signing fails, a toast appears and the form stays open
                            // for another try.
                            override fun onFailure() {
                                showTopToast("日志提交成功")
                                CommonUtils.showSuccessToast(mActivity,"添加成功")
                                addJournalActivity.setResult(Activity.RESULT_OK)
                                mActivity!!.finish()
                            }
                        }
                    )
                }
                else {
                    // A diary needs no signing, so the host closes with RESULT_OK right after the
                    // post succeeds.
                    addJournalActivity.showInfoToast("停工日记提交成功")
                    addJournalActivity.setResult(Activity.RESULT_OK)
                    addJournalActivity.finish()
                }
            }
        })
    }

    /**
     * 获取图片显示数(最小显示数)
     */
    private fun getImagShowCount() {
        // The minimum comes from the company setting's constructionLogPicNum. The
        // fetch is asynchronous, so a submit before it answers checks against the default of 6.
        if (isLog) {
            LogUpdateCountRepository
                .fetchLogUpdateCount()
                    .subscribe(object : BaseLoadingObserver<LogUpdateCountModel?>(activity,false,false){
                        override fun onNext(model: LogUpdateCountModel?) {
                            if(model!=null && model.companySetting !=null){
                                minUploadImgCount = model.companySetting!!.constructionLogPicNum
                                // A returned value of 0 or less still replaces the minimum. The
                                // label text is only rewritten when the value is above 0.
                                if(minUploadImgCount>0){
                                    val format = "至少上传"+minUploadImgCount+"张图片"
                                    bindview!!.findViewById<TextView>(R.id.count_tv_view).text = format
                                }
                            }else{
                                // With no company setting, logs need no pictures, and the label
                                // shows the 8-picture maximum instead.
                                minUploadImgCount = 0
                                bindview!!.findViewById<TextView>(R.id.count_tv_view).text = "最多上传8张图片"
                            }
                        }
                    })

        } else {
            // Diaries never need pictures.
            minUploadImgCount = 0
            bindview!!.findViewById<TextView>(R.id.count_tv_view).text = "最多上传8张图片"
        }
    }

    /**
     * 初始化图片选择器
     */
    private fun initSelectImgGridView(orinPaths: List<String>?) {
        val sigv_pic = R.id.sigv_pic
        // The grid starts from orinPaths, which is null here, and the given item layout. 17 is
        // passed through as given.
        bindview!!.findViewById<SelectImgGridView>(sigv_pic).setupGridWithLayout(17,orinPaths,R.layout.layout_general_add_img1)
        bindview!!.findViewById<SelectImgGridView>(sigv_pic).setSelectImgMaxCount(imgMaxCount)
        // On every selection change, the listener re-applies the maximum and calls
        // removeFullAddButton.
        bindview!!.findViewById<SelectImgGridView>(sigv_pic).setListener(object : SelectImgGridView.OnSelectionChangedListener {
            override fun onSelectionChanged(files: List<File>) {
                bindview!!.findViewById<SelectImgGridView>(sigv_pic).setSelectImgMaxCount(imgMaxCount)
                bindview!!.findViewById<SelectImgGridView>(sigv_pic).removeFullAddButton()
            }
        })
    }

    private fun initview() {
        getImagShowCount()
        (bindview!!.findViewById<SelectImgGridView>(R.id.sigv_pic)).initPicker()
        // Location is a diary-only field and the signer choice is a log-only field. These match
        // the params each mode posts.
        bindview!!.findViewById<LinearLayout>(R.id.layout_location).visibility = if (isLog) View.GONE else View.VISIBLE
        bindview!!.findViewById<LinearLayout>(R.id.signatureLly).visibility = if (!isLog) View.GONE else View.VISIBLE
        bindview!!.findViewById<TextView>(R.id.btn_submit).text = if(isLog) "提交日志" else "提交日记"
        // Both dates start at the intent's "logDate", so the initial cycle is a same-day count.
        // This runs on each onCreateView and resets the dates shown in the reused view.
        val logDate = activity!!.intent.getStringExtra("logDate")
        startTime = FormatUtils.reformatDate(logDate,"yyyy-mm-dd","yyyy-mm-dd")
        endTime = FormatUtils.reformatDate(logDate,"yyyy-mm-dd","yyyy-mm-dd")
        bindview!!.findViewById<TextView>(R.id.tv_start_time_view).text = FormatUtils.reformatDate(logDate,"yyyy-mm-dd","yyyy年mm月dd日") + "/" + mActivity!!.getWeekdayOf(logDate)
        bindview!!.findViewById<TextView>(R.id.tv_deadline_add).text = FormatUtils.reformatDate(logDate,"yyyy-mm-dd","yyyy年mm月dd日") + "/" + mActivity!!.getWeekdayOf(logDate)
        bindview!!.findViewById<TextView>(R.id.tv_cycle_add).text = ((CommonUtils.daysBetween(CommonUtils.parseDate(startTime),CommonUtils.parseDate(endTime)) + 1).toString())
    }

    fun setStartTextOrEnText() {
        // Taps open the start picker, which writes into tv_start_time_view and startTime.
        bindview!!.findViewById<LinearLayout>(R.id.tv_start_time_view_ll).onClick {
            selectStartTimeDialog(
                    "开始日期",
                    bindview!!.findViewById(R.id.tv_start_time_view))
        }
        // The end picker is blocked while the start text is empty. After clearContent this asks
        // for a start date first.
        bindview!!.findViewById<LinearLayout>(R.id.tv_deadline_add_ll).onClick {
            val selTv = bindview!!.findViewById<TextView>(R.id.tv_start_time_view)
            if (TextUtils.isEmpty(selTv.text.toString())) {
                CommonUtils.showSuccessToast(mActivity,"请选择开始日期")
                return@onClick
            }
            selectEndTimeDialog("截止日期", bindview!!.findViewById(R.id.tv_deadline_add))
        }
        // The checks run in order and stop at the first failure. They cover location (diaries
        // only), both dates, end not before start, the reason text, the picture minimum (logs
        // only) and a chosen signer (logs only). Only then does compressImg start the submission.
        bindview!!.findViewById<TextView>(R.id.btn_submit).onClick {
            if (!isLog && bindview!!.findViewById<EditText>(R.id.et_location).text.toString().length == 0) {
                showShortToast("您还没有输入停工部位")
                return@onClick
            }
            if (bindview!!.findViewById<TextView>(R.id.tv_start_time_view).text.toString().length == 0) {
                showShortToast("开始日期不能为空")
                return@onClick
            }
            if (bindview!!.findViewById<TextView>(R.id.tv_deadline_add).text.toString().length == 0) {
                showShortToast("截止日期不能为空")
                return@onClick
            }
            // Compares the stored strings rather than the display text. After clearContent empties
            // both strings, this depends on how isDateNotAfter handles empty input.
            if (!CommonUtils.isDateNotAfter(startTime, endTime)) {
                showShortToast("截止日期必须等于或晚于开始日期！")
                return@onClick
            }
            if (bindview!!.findViewById<EditText>(R.id.et_thereason_ed).text.toString().length == 0) {
                showShortToast("您还没有提交停工说明，请输入")
                return@onClick
            }
            if (isLog) {
                if (bindview!!.findViewById<SelectImgGridView>(R.id.sigv_pic).selectFile.size < minUploadImgCount) {
                    val format = "至少上传"+minUploadImgCount+"张图片"
                    showShortToast(format)
                    return@onClick
                }

            }
            if (isLog && signatureRoleType == 0) {
                showShortToast("还没有选择签章主体,请选择")
                return@onClick
            }
            compressImg()
        }
        // The two role options are exclusive. Each click sets signatureRoleType and swaps the
        // checked and unchecked icons on both text views.
        bindview!!.findViewById<TextView>(R.id.tv_foreman).onClick {
            signatureRoleType = 1
            bindview!!.findViewById<TextView>(R.id.tv_foreman).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getResources().getDrawable(R.drawable.icon_been_checked),
                    null
            )
            bindview!!.findViewById<TextView>(R.id.tv_recorder).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getResources().getDrawable(R.drawable.icon_this_option),
                    null
            )
        }
        bindview!!.findViewById<TextView>(R.id.tv_recorder).onClick {
            signatureRoleType = 2
            bindview!!.findViewById<TextView>(R.id.tv_foreman).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getResources().getDrawable(R.drawable.icon_this_option),
                    null
            )
            bindview!!.findViewById<TextView>(R.id.tv_recorder).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getResources().getDrawable(R.drawable.icon_been_checked),
                    null
            )
        }
    }

    /**
     * Empties the dates, text fields, cycle count and picture grid. signatureRoleType and
     * minUploadImgCount keep their values.
     */
    fun clearContent() {
        startTime = ""
        endTime = ""
        bindview!!.findViewById<EditText>(R.id.et_location).setText("")
        bindview!!.findViewById<TextView>(R.id.tv_start_time_view).setText("")
        bindview!!.findViewById<TextView>(R.id.tv_deadline_add).setText("")
        bindview!!.findViewById<TextView>(R.id.tv_cycle_add).setText("")
        bindview!!.findViewById<EditText>(R.id.et_thereason_ed).setText("")
        val list = mutableListOf<String>()
        val sigv_pic = R.id.sigv_pic
        // Re-creating the grid from an empty path list drops the selected files, which compressImg
        // would otherwise upload.
        bindview!!.findViewById<SelectImgGridView>(sigv_pic).setupGrid(17, list)
    }

    /**
     * Order matters: initview fills the dates and visibility, initSelectImgGridView configures the
     * grid, and setStartTextOrEnText then attaches the handlers that read those fields.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (bindview == null) {
            bindview = LayoutInflater.from(context).inflate(R.layout.add_work_stoppage_activity, null)
        }
        initview()
        initSelectImgGridView(null)
        setStartTextOrEnText()
        return bindview
    }

    /**
     * The grid's picker results come back through this fragment, so they are forwarded for the
     * grid to pick up the chosen images.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val sigv_pic = R.id.sigv_pic
        bindview!!.findViewById<SelectImgGridView>(sigv_pic).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        val sigv_pic = R.id.sigv_pic
        if (bindview!!.findViewById<SelectImgGridView?>(sigv_pic) != null) {
            bindview!!.findViewById<SelectImgGridView>(sigv_pic).unregisterPhotoReceiver()
        }
        super.onDestroy()
    }
}
