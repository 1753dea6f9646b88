/*
 * Collects a stop-work supervision log entry: a start and end date, an inclusive day count derived
 * from them, a written explanation and a set of photos, then hands them on for approval.
 * onCreateView inflates the layout once, prepares the photo grid and calls initview, which fetches
 * the company's minimum photo count, wires the date pickers and submit button, and in stop mode
 * loads an existing log through getService. startTime and endTime are shared by the pickers, the
 * submit checks and the outgoing intent. On submit, startSig runs the real-name and signet flow
 * inherited from BaseSignetFragmentV4, and only its final image-sign success opens
 * LaunchToExamineActivity through the host AddSupervisorActivity.
 */
package com.valsario.jianyitong.ui.log.supervision.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.dialog.LoadingDialog
import com.valsario.jianyitong.model.SupervisionLogBean
import com.valsario.jianyitong.model.log.LogUpdateCountModel
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.network.BaseLoadingObserver
import com.valsario.jianyitong.ui.common.BaseSignetFragmentV4
import com.valsario.jianyitong.ui.log.supervision.AddSupervisorActivity
import com.valsario.jianyitong.ui.log.supervision.LaunchToExamineActivity
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.DatePickerUtil
import com.valsario.jianyitong.util.FormatUtils
import com.valsario.jianyitong.util.LogUpdateCountRepository
import com.valsario.jianyitong.view.SelectImgGridView
import java.io.File
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * The host activity must be an AddSupervisorActivity, because its supervisionLogId, isStop,
 * approveId, IsResumeWork and logDate are read by casting. startTime is a var because the start
 * picker and getService overwrite it.
 */
class StopWorkFragment(
    private val projectid: Int?,
    private val projectType: Int?,
    private var startTime: String?
) : BaseSignetFragmentV4() {

    /**
     * Starts at 6 and is replaced by the fetched company setting, or set to 0 when no setting
     * arrives. Any value of 0 or below turns off the photo-count check on submit.
     */
    private var minUploadImgCount = 6
    /**
     * Upper limit for the photo grid; it is applied at setup and again in the grid listener.
     */
    private  val imgMaxCount = 8
    /**
     * Stays -1 until onCreateView copies the host's id. It is sent to the server in getService and
     * added to the intent only in stop mode.
     */
    private var supervisionLogId = -1
    /**
     * Copied from the host in initview. It decides whether an existing log is loaded and whether
     * the log id and kept picture ids go into the intent.
     */
    private var isStop = false
    private var loadingDialog: LoadingDialog? = null

    /**
     * 图片列表
     */
    var picData: List<SupervisionLogBean.PicsDate> = ArrayList()
    /**
     * Seeded from startTime, so a form opened with a start date already shows a one-day range. An
     * empty startTime leaves this empty until a date is picked.
     */
    private var endTime: String = if (startTime?.isEmpty()!!) "" else startTime!!
    private var viewLayout: View? = null
    /**
     * URLs shown in the grid. onCreateView resets it to an empty list, and getService appends the
     * server's picture URLs to it.
     */
    private var pic : ArrayList<String>? = null

    /**
     * Must run after viewLayout is inflated, since every step reads views from it. The count
     * request is bound to the fragment's destroy event.
     */
    private fun initview() {
        LogUpdateCountRepository.fetchLogUpdateCount()
            .compose(bindToDestroy())
            .subscribe(object : BaseLoadingObserver<LogUpdateCountModel>(activity, false, false) {
                // A positive count replaces the hint text. A setting of zero or below leaves the
                // layout's own hint in place, and the submit check is then skipped.
                override fun onNext(model: LogUpdateCountModel) {
                    if (model != null && model.companySetting != null) {
                        minUploadImgCount = model.companySetting.constructionLogPicNum
                        if(minUploadImgCount > 0){
                            val code = "至少上传" + minUploadImgCount + "张图片"
                            viewLayout!!.findViewById<TextView>(R.id.count_view_tv).text = code
                        }
                    }else{
                        // With no setting at all, the photo minimum is dropped and the hint states
                        // only the eight-photo upper limit.
                        minUploadImgCount = 0
                        viewLayout!!.findViewById<TextView>(R.id.count_view_tv).text = "最多上传8张图片"
                    }
                }
            })

        setStartTextOrEnText()
        isStop = (activity!! as AddSupervisorActivity).isStop

        // Only stop mode loads saved content. Otherwise the form keeps the dates passed to the
        // constructor.
        if (isStop) getService()
    }

    /**
     * 停工日志结束时间
     */
    private fun selectEndTimeDialog(
        title: String?, textView: TextView
    ) {
        // Stores the picked date in endTime and recalculates the inclusive day count from the
        // current startTime. For example, a start and an end three days apart give 3 + 1 = 4.
        DatePickerUtil.showPastDatePicker(
            context,
            title,
            textView.text.toString()
        ) { dateText, _ ->
            endTime = FormatUtils.convertDatePattern(
                dateText,
                "yyyy年mm月dd日",
                "yyyy-mm-dd"
            )
            // Both date fields show the stored date, a slash and the weekday name of the picked
            // date.
            textView.text = "$endTime/${CommonUtils.getWeekdayName(dateText)}"
            viewLayout!!.findViewById<TextView>(R.id.et_cycle_add)
                .text = (CommonUtils.daysBetween(
                CommonUtils.parseDate(startTime),
                CommonUtils.parseDate(endTime)
            ) + 1).toString()
        }
    }

    /**
     * 停工日志开始时间
     */
    private fun selectStartTimeDialog(
        title: String?, textView: TextView
    ) {
        DatePickerUtil.showDatePickerWithRange(
            context,
            title,
            textView.text.toString(),
            false
        ) { dateText, _ ->
            startTime = FormatUtils.convertDatePattern(
                dateText,
                "yyyy年mm月dd日",
                "yyyy-mm-dd"
            )
            textView.text = "$startTime/${CommonUtils.getWeekdayName(dateText)}"

            // The count is only refreshed once an end date exists. Picking only a start date
            // leaves the count field as it was.
            if (endTime.isNotEmpty()) {
                viewLayout!!.findViewById<TextView>(R.id.et_cycle_add)
                    .text = (CommonUtils.daysBetween(
                    CommonUtils.parseDate(startTime),
                    CommonUtils.parseDate(endTime)
                ) + 1).toString()
            }
        }
    }

    /**
     * Fills the date and count fields from whatever startTime and endTime hold at the moment, then
     * attaches the picker and submit listeners. The count uses the same inclusive "+ 1" rule as
     * the pickers.
     */
    private fun setStartTextOrEnText() {
        if (!startTime.isNullOrEmpty()) {
            viewLayout!!.findViewById<TextView>(R.id.tv_start_time_view).text = startTime + "/" + CommonUtils.getWeekdayName(startTime)
        }
        if (endTime.isNotEmpty()) {
            viewLayout!!.findViewById<TextView>(R.id.tv_deadline_add).text = endTime + "/" + CommonUtils.getWeekdayName(endTime)
            if (!startTime.isNullOrEmpty()) {
                viewLayout!!.findViewById<TextView>(R.id.et_cycle_add).text =
                    (CommonUtils.daysBetween(
                        CommonUtils.parseDate(startTime),
                        CommonUtils.parseDate(endTime)
                    ) + 1).toString()
            }
        }
        viewLayout!!.findViewById<TextView>(R.id.tv_start_time_view).setOnClickListener { selectStartTimeDialog("开始日期", viewLayout!!.findViewById(R.id.tv_start_time_view)) }
        viewLayout!!.findViewById<TextView>(R.id.tv_deadline_add).setOnClickListener { selectEndTimeDialog("截止日期", viewLayout!!.findViewById(R.id.tv_deadline_add)) }
        // The checks run in a fixed order and stop at the first failure: start date, end date,
        // date order, explanation text, then photo count. Only after all of them pass does
        // startSig run.
        viewLayout!!.findViewById<TextView>(R.id.btn_submit).setOnClickListener {
            if (startTime?.isEmpty()!!) {
                showShortToast("开始时间不能为空")
                return@setOnClickListener
            }
            if (endTime.isEmpty()) {
                showShortToast("截止日期不能为空")
                return@setOnClickListener
            }
            // checkTime returns true when either date is empty, so this step only rejects a range
            // that parses and ends before it starts.
            if (!checkTime(startTime, endTime)) {
                showShortToast("截止日期必须等于或晚于开始日期！")
                return@setOnClickListener
            }
            if (viewLayout!!.findViewById<EditText>(R.id.et_thereason_ed).text.toString().isEmpty()) {
                showShortToast("停工说明不能为空")
                return@setOnClickListener
            }
            // A minimum of zero or below skips the photo check. Otherwise the number of files
            // selected in the grid must reach the minimum.
            if( minUploadImgCount <= 0){
                startSig()
            }else{
                if (viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid).getSelectFile().size < minUploadImgCount){
                    val code = "至少上传${minUploadImgCount}张图片"
                    showCenterToast(code)
                    return@setOnClickListener
                }else{
                    startSig()
                }
            }
        }
    }

    /**
     * The loading dialog is shown before the flow starts and is dismissed in each callback that
     * ends it. onAuthenticationStarted, onProceed, onCancel and confirmSignetAction also finish
     * the host activity.
     */
    private fun startSig() {
        loadingDialog = LoadingDialog(activity)
        loadingDialog!!.show()
        startRealNameFlow(object : BaseSignetFragmentV4.RealNameCallback {
            override fun onAuthenticationStarted() {
                loadingDialog!!.dismiss()
                requireActivity().finish()
            }

            override fun onAuthenticated() {
                setCertCallback(object : BaseSignetFragmentV4.CertCallback {
                    override fun onStatusChanged(actionCode: Int) {
                        loadingDialog!!.dismiss()
                    }

                    override fun onFailure(errorCode: String?, errorMessage: String?) {
                        loadingDialog!!.dismiss()
                        showBottomToast(errorMessage)
                    }

                    // Only after a signet is confirmed to exist is the signature image requested.
                    // Its code is what travels to the approval screen as ImageCode.
                    override fun onSuccess() {
                        startImageSign(object : BaseSignetFragmentV4.SignatureImageListener {
                            // Packs everything the approval screen needs: ids, project data, both
                            // dates, mode flags, the host's log date, the explanation text and the
                            // local photo files. The intent is started by the host activity, so
                            // the result is delivered there with request code 2000.
                            override fun onImageReady(imgCode: String, signetBitmap: Bitmap) {
                                loadingDialog!!.dismiss()
                                val intent = Intent()
                                intent.setClass(activity as FragmentActivity, LaunchToExamineActivity::class.java)
                                intent.putExtra(
                                    "approveId",
                                    (context as AddSupervisorActivity).approveId
                                )
                                intent.putExtra("reStarCommitApprove", false)
                                intent.putExtra("ImageCode", imgCode)
                                intent.putExtra("projectId", projectid)
                                intent.putExtra("projectType", projectType)
                                intent.putExtra("startTime", startTime)
                                intent.putExtra("endTime", endTime)
                                intent.putExtra("isStop", isStop)
                                intent.putExtra(
                                    "IsResumeWork",
                                    (activity!! as AddSupervisorActivity).resumeWork
                                )
                                intent.putExtra("date", (activity!! as AddSupervisorActivity).logDate)
                                // In stop mode the existing log id is sent, along with a
                                // comma-joined list of server picture ids that are still present
                                // in the grid.
                                if (isStop) {
                                    intent.putExtra("supervisionLogId", supervisionLogId)
                                    intent.putExtra("picDelted", getPicIdList())
                                }
                                intent.putExtra(
                                    "supervisionContent",
                                    viewLayout!!.findViewById<EditText>(R.id.et_thereason_ed).text.toString()
                                )
                                // Only locally picked files are sent; images that came from the
                                // server are identified by id instead.
                                intent.putExtra("fileList", getFileList() as Serializable)
                                (context as AddSupervisorActivity)
                                    .startActivityForResult(intent, 2000)
                            }

                            // Reports the failure as a toast.
                            override fun onImageError(errorMessage: String) {
                                loadingDialog!!.dismiss()
                                showCenterToast("获取图片失败：$errorMessage")
                            }
                        })
                    }

                    override fun onStatus(actionCode: Int) {
                        loadingDialog!!.dismiss()
                        requireActivity().finish()
                    }
                })
            }

            override fun onProceed() {
                loadingDialog!!.dismiss()
                requireActivity().finish()
            }

            override fun onCancel() {
                loadingDialog!!.dismiss()
                requireActivity().finish()
            }
        })
    }

    /**
     * Sets the grid up with the given URLs and the add-image layout, then applies the maximum
     * count. initPicker is called last, after the listener is attached.
     */
    private fun initSelectImgGridView(pics: List<String>) {
        viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid)?.apply {
            setupGridWithLayout(17, pics, R.layout.layout_general_add_img1)
        }

        viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid)
            .setSelectImgMaxCount(imgMaxCount)

        // Each time the listener fires, the cap is applied again and removeFullAddButton is
        // called.
        viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid)
            .setListener {
                viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid)
                    .setSelectImgMaxCount(imgMaxCount)
                viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid)
                    .removeFullAddButton()
            }
        viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid)
            .initPicker()
    }


    /**
     * Empties both dates, the day count, the explanation and the photo grid. Because endTime is
     * also cleared, the pickers will not recompute the count until a new end date is chosen.
     */
    fun ClearContent() {
        startTime = ""
        endTime = ""
        viewLayout!!.findViewById<TextView>(R.id.tv_start_time_view).text = ""
        viewLayout!!.findViewById<TextView>(R.id.tv_deadline_add).text = ""
        viewLayout!!.findViewById<TextView>(R.id.et_cycle_add).text = ""
        viewLayout!!.findViewById<EditText>(R.id.et_thereason_ed).setText("")
        val pic = ArrayList<String>()
        viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid)
            .setupGrid(17, pic)
    }

    /**
     * Passes picker and camera results on to the grid so that newly chosen images show up in it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid)
            .onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is kept across calls and inflated only once. Every later onCreateView still
        // resets pic and runs the whole setup again on the same views.
        if (viewLayout == null) {
            viewLayout = LayoutInflater.from(context).inflate(R.layout.fragment_stop_work, null)
        }
        pic = ArrayList()
        // Throws if the host is not an AddSupervisorActivity.
        supervisionLogId = (activity as AddSupervisorActivity?)!!.supervisionLogId
        initSelectImgGridView(pic!!)
        initview()

        return viewLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid).unregisterPhotoReceiver()
    }

    /**
     * Builds the list of files to upload from the grid's current selection.
     */
    fun getFileList(): List<File> {
        val fileList: MutableList<File> = ArrayList()
        val files = viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid).getSelectFile()
        for (file in files) {
            val fi = file.absolutePath
            // Entries whose absolute path begins with /http are left out, so only locally picked
            // images are returned.
            if (!fi.startsWith("/http")) {
                fileList.add(file)
            }
        }
        return fileList
    }

    /**
     * Maps each URL in the grid back to its picId through picData and joins the ids without
     * brackets or spaces. For example, ids [12, 7] become "12,7", and no matches give an empty
     * string. A URL that appears twice in picData adds its ids twice.
     */
    fun getPicIdList(): String {
        val picIds: MutableList<Int> = ArrayList()
        val picList = viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid).getSelectPics()
        for (i in picList.indices) {
            val url = picList[i]
            for (picBean in picData) {
                if (picBean.picUrl == url) {
                    picIds.add(picBean.picId)
                }
            }
        }
        var action = picIds.toString()
        action = action.replace("[", "")
            .replace("]", "").replace(" ", "")
        return action
    }

    /**
     * Requests the saved stop-work log for supervisionLogId and the current startTime, then fills
     * every field from the reply. The request is tagged with this fragment, and errors are shown
     * as a toast.
     */
    fun getService() {
        OkGo.post<SupervisionLogBean>(ApiUrls.lockoutLogUrl)
            .tag(this)
            .params("supervisionLogId", supervisionLogId)
            .params("dayStr", startTime)
            .execute(object : CustomJsonCallBack<SupervisionLogBean>(activity) {
                override fun showError(msg: String?, code: String?) {
                    showCenterToast(msg)
                }

                override fun onDataReceived(data: SupervisionLogBean?) {
                    if (data != null && data.details != null) {
                        val details: SupervisionLogBean.SuperStopDetialModel = data.details

                        // minTime is parsed as a Long. The view shows it and startTime is
                        // overwritten from it only when it is non-empty.
                        if (details.minTime.isNotEmpty()) {
                            viewLayout!!.findViewById<TextView>(R.id.tv_start_time_view).text =
                                CommonUtils.getReadableTimeYMD(details.minTime.toLong())
                            startTime =
                                CommonUtils.getReadableTimeYMD(details.minTime.toLong())
                        }

                        if (details.maxTime.isNotEmpty()) {
                            viewLayout!!.findViewById<TextView>(R.id.tv_deadline_add).text =
                                CommonUtils.getReadableTimeYMD(details.maxTime.toLong())
                            endTime = CommonUtils.getReadableTimeYMD(details.maxTime.toLong())
                        }

                        // The day count comes from the server's days value with a suffix added,
                        // rather than being computed from the two dates.
                        viewLayout!!.findViewById<TextView>(R.id.et_cycle_add).text = "${details.days}天"
                        viewLayout!!.findViewById<EditText>(R.id.et_thereason_ed).setText(details.description)

                        // picData is replaced only when pictures came back. getPicIdList depends
                        // on it to turn grid URLs back into ids.
                        if (!details.picList.isNullOrEmpty()) {
                            picData = details.picList!!
                            viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid).visibility = View.VISIBLE
                            val pics = details.picList
                            for (i in 0 until pics.size) {
                                pic!!.add(pics[i].picUrl)
                            }
                            // The grid is rebuilt from pic, which now holds the server URLs added
                            // after the reset in onCreateView.
                            viewLayout!!.findViewById<SelectImgGridView>(R.id.selectImgGridView_grid).setupGrid(17, pic)
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * Compares two yyyy-MM-dd strings. Either one empty returns true, equal dates return true,
         * and a string that fails to parse returns false after printing the stack trace.
         */
        fun checkTime(startTime: String?, endTime: String?): Boolean {
            return try {
                val format = SimpleDateFormat("yyyy-MM-dd")
                if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                    true
                } else {
                    val begin = format.parse(startTime)
                    val end = format.parse(endTime)
                    begin.time <= end.time
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
        }
    }
}
