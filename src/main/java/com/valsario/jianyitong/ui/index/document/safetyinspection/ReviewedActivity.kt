/*
 * Shows one safety-inspection record's rectification details and lets the assigned people act on
 * it. Each onResume fetches the record by securityCheckId and fills the text views, the read-only
 * photo grid and the person list. The rectification form is shown only to the rectification user
 * while status is 2, and the recheck entry only to the recheck user while status is 3. Submitting
 * the form first compresses the picked photos with Luban into localFiles, then uploads them with
 * the typed text and reloads the record on success. Both photo grids receive activity results
 * forwarded from onActivityResult.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.dialog.LoadingDialog
import com.valsario.jianyitong.model.CheckContentDataModel
import com.valsario.jianyitong.model.general.FileBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.index.document.safetyinspection.adapter.InspectionAdapter
import com.valsario.jianyitong.ui.index.document.safetyinspection.adapter.ReviewedAdapter
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.RectificationDetailModel
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.FileUtil
import com.valsario.jianyitong.view.SelectFileGridView
import kotlinx.android.synthetic.main.activity_reviewed.*
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Serves as its own click listener for the recheck entry and the submit button.
 */
class ReviewedActivity : BaseFragmentActivity(), View.OnClickListener {
    /**
     * Last loaded record; null until the first detail response arrives, so onClick reads it with
     * safe calls.
     */
    private var checkDetail: RectificationDetailModel.RectificationDetailBean.InspectionRecordBean? =
        null
    private lateinit var inspectionAdapter: InspectionAdapter

    /**
     * getIntExtra falls back to 0, so this value is never null; a missing extra sends 0 as the
     * check id.
     */
    private val securityCheckId: Int? by lazy {
        intent.getIntExtra("securityCheckId", 0)
    }
    /**
     * getLongExtra likewise falls back to 0 when the extra is absent.
     */
    private val projectId: Long? by lazy {
        intent.getLongExtra("projectId", 0)
    }
    private lateinit var reviewedAdapter: ReviewedAdapter
    private val picList =
        ArrayList<RectificationDetailModel.RectificationDetailBean.InspectionRecordBean.RecordItemBean>()
    /**
     * Copied from each loaded record and compared with the current login's user id to decide who
     * may submit a rectification.
     */
    private var rectificationUserId: Int? =
        null//整改上传人
    private var recheckUserId: Int? =
        null//复查上传人
    /**
     * Backing list of reviewedAdapter; it is cleared and refilled in place so the adapter keeps
     * the same list reference.
     */
    private val reviewedList = ArrayList<RectificationDetailModel.RectificationDetailBean.PersonBean>()
    /**
     * Compressed photos for the next submission: compressPictures fills it and submitRectification
     * uploads it.
     */
    val localFiles = ArrayList<File>()
    private var loadingDialog: LoadingDialog? = null
    /**
     * Only builds the views; the first data load happens in onResume, which always follows
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reviewed)
        initView()
        initFileGridView()
    }

    override fun onDestroy() {
        mSelectFileGridView.unregisterPhotoReceiver()
        mSelectFileGridView_piclist.unregisterPhotoReceiver()
        super.onDestroy()


    }

    private fun initView() {
        mTitleView.setTitleWithLeftIcon("查看整改结果", R.drawable.ic_back) { finish() }
        title_fucha_tv.setOnClickListener(this)
        activity_rectification_Bnt.setOnClickListener(this)
        recyclerview_reviewed.layoutManager = LinearLayoutManager(this)
        reviewedAdapter = ReviewedAdapter(R.layout.adaptet_reviewed, reviewedList)
        recyclerview_reviewed.adapter = reviewedAdapter
    }

    /**
     * Server photo entries of the loaded record, rebuilt on each load and handed to the read-only
     * photo grid.
     */
    var list: ArrayList<FileBean> = ArrayList()

    /**
     * Posts the check id, the typed explanation and localFiles as the multipart fileList; it must
     * run only after compression has filled localFiles. On success the record is reloaded so the
     * new status decides which controls show.
     */
    private fun submitRectification() {
        val request = OkGo.post<CheckContentDataModel>(ApiUrls.submitRectifyUrl).tag(this)

        request.params("projectCheckId", securityCheckId!!)
        request.params("rectificationContent", rectificationContent_tv.text.toString())
        request.addFileParams("fileList", localFiles)

        request.execute(object : CustomJsonCallBack<CheckContentDataModel>(this) {
            override fun showError(msg: String?, code: String?) {
                // Only the msg text is shown; code is ignored.
                showPromptToast(msg)
            }


            override fun onDataReceived(model: CheckContentDataModel?) {
                showInfoToast("提交整改成功!")
                loadCheckDetail()
            }
        })
    }

    /**
     * Fetches the record for securityCheckId and redraws the whole screen from it; called from
     * onResume and after a successful submission.
     */
    private fun loadCheckDetail() {
        val request = OkGo.post<RectificationDetailModel>(ApiUrls.recordDetailUrl).tag(this)


        request.params("securityCheckId", securityCheckId!!)

        request.execute(object : CustomJsonCallBack<RectificationDetailModel>(this) {

            override fun showError(msg: String?, code: String?) {
                showPromptToast(msg)
            }


            override fun onDataReceived(model: RectificationDetailModel?) {


                checkDetail = model!!.detail.record

                if (checkDetail!!.checkContent != null) {
                    checkContent.text = checkDetail!!.checkContentText

                }

                // Status 1 means passed; 2, 3 and 4 all show the deadline-rectification label; any
                // other value leaves the previous text.
                when (checkDetail!!.status) {
                    1 -> {//合格
                        checkResult.text = "合格通过"
                    }

                    2,3,4 -> {//不合格
                        checkResult.text = "限期整改"

                    }

                }
                if (checkDetail!!.companyName != null) {
                    companyName.text = checkDetail!!.companyName
                }
                if (checkDetail!!.checkUserName != null) {
                    checkUserName.text = checkDetail!!.checkUserName

                }
                if (checkDetail?.createUser != null) {
                    // An empty job string shows a dash instead.
                    if (checkDetail?.createUser?.job != "") {

                        createUserJob.text = checkDetail!!.createUser!!.job

                    } else {
                        createUserJob.text = "-"
                    }
                }
                if (checkDetail!!.createTime != null) {
                    createTime.text = checkDetail!!.createTime

                }

                problemDescription.text = checkDetail!!.problemDescription.toString()
                rectifyName.text = checkDetail!!.rectifyUser.toString()
                replyName.text = checkDetail!!.replyUser.toString()
                rectificationMeasure.text = checkDetail!!.rectificationMeasure.toString()
                rectificationTime.text = checkDetail!!.rectificationTime.toString()
                penaltyDecision.text = checkDetail!!.penaltyDecision.toString()
                // The photo list and grid are rebuilt only when the server returns photos, so an
                // empty list keeps whatever the grid showed before. Entries with empty names are
                // skipped, e.g. three pictures with one blank name yield two FileBeans.
                if(checkDetail!!.picList.size > 0){
                    list.clear()
                    for (picBean in checkDetail!!.picList) {
                        if (!CommonUtils.isEmptyString(picBean.name)) {
                            list.add(
                                FileBean(
                                    FileUtil.getFileName(picBean.name!!)
                                    , picBean.name!!
                                )
                            )
                        }
                    }
                    initPicGridView(list) //初始化整改图片
                }

                rectificationUserId = checkDetail!!.rectificationUserId
                recheckUserId = checkDetail!!.recheckUserId
                // Status 2 waits for rectification and 3 waits for recheck; other values leave the
                // label unchanged.
                when(checkDetail!!.status){
                    2->{
                        rectificationUserId_LinearLayout1_tv.text = "待整改"
                    }
                    3->{
                        rectificationUserId_LinearLayout1_tv.text = "待复查"
                    }
                }
                // With a null rectificationUserId the form's visibility stays as it was. Only the
                // rectification user at status 2 sees the input layout and submit button; everyone
                // else sees the read-only layout.
                if ((rectificationUserId) != null) {

                    if (rectificationUserId == loginInfo.getmUserInfo().userId) {
                        if (checkDetail!!.status == 2) {
                            rectificationUserId_LinearLayout1.visibility = View.GONE
                            rectificationUserId_LinearLayout2.visibility = View.VISIBLE
                            activity_rectification_Bnt.visibility = View.VISIBLE

                        } else {
                            rectificationUserId_LinearLayout1.visibility = View.VISIBLE
                            rectificationUserId_LinearLayout2.visibility = View.GONE
                            activity_rectification_Bnt.visibility = View.GONE
                        }

                    } else {
                        rectificationUserId_LinearLayout1.visibility = View.VISIBLE
                        rectificationUserId_LinearLayout2.visibility = View.GONE
                        activity_rectification_Bnt.visibility = View.GONE

                    }


                }
                // The recheck entry is shown only to the recheck user while status is 3; with a
                // null recheckUserId it keeps its previous visibility.
                if ((recheckUserId) != null) {
                    if (recheckUserId == loginInfo.getmUserInfo().userId) {
                        if (checkDetail!!.status == 3) {
                            title_fucha_tv.visibility = View.VISIBLE

                        } else {
                            title_fucha_tv.visibility = View.GONE

                        }
                    } else {
                        title_fucha_tv.visibility = View.GONE

                    }


                }

                // Persons are replaced only when the response has some; an empty list keeps the
                // previous rows.
                if (model.detail.persons.size > 0) {
                    reviewedList.clear()
                    reviewedList.addAll(model.detail.persons)
                    reviewedAdapter.notifyDataSetChanged()
                }



                // This block runs last so it overrides the visibility set above: status 4 hides
                // both the form and the recheck entry for every user.
                if (checkDetail!!.status == 4) {//状态为4时隐藏整改与复查入口
                    rectificationUserId_LinearLayout1.visibility = View.GONE
                    rectificationUserId_LinearLayout2.visibility = View.GONE
                    activity_rectification_Bnt.visibility = View.GONE
                    rectificationUserId_LinearLayout1_tv.text = "复查"

                    title_fucha_tv.visibility = View.GONE
                }


            }

        })

    }


    private fun initFileGridView() {
        initSelectFileGridView(null)
    }

    /**
     * Configures the editable grid where the rectification user picks up to nine photos; passing
     * null files makes it start empty.
     */
    private fun initSelectFileGridView(files: List<FileBean>?) {
        mSelectFileGridView.setConfig(
            SelectFileGridView.SelectFileConfig()

                .setMode(17)
                .setSignable(true)//是否显示水印
                .setMultiSelect(true)//是否多选
                .setLayoutRes(R.layout.layout_add_ckeck_ing)
                .setFiles(files)
                .setMaxCount(9)

        )
        mSelectFileGridView.createPickerWithSize(6, 7)
    }

    /**
     * Read-only grid for the record's existing photos: deletion is off and the files come from
     * loadCheckDetail.
     */
    private fun initPicGridView(files: List<FileBean>?) {
        mSelectFileGridView_piclist.setConfig(
            SelectFileGridView.SelectFileConfig()

                .setMode(17)
                .setSignable(true)//是否显示水印
                .setMultiSelect(true)//是否多选
                .setDeletable(false)//是否删除
                .setLayoutRes(R.layout.layout_reviewed_ing)
                .setFiles(files)
                .setMaxCount(9)

        )
        mSelectFileGridView_piclist.createPickerWithSize(56, 57)
    }

    //压缩的的图片
    private fun compressPictures() {
        // The dialog covers compression; it is dismissed in onSuccess.
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.show()
        val context = this

        //把之前已经压缩好的图片清空
        localFiles.clear()
        // Paths of every file picked in the editable grid; onClick has already checked that the
        // selection is not empty.
        val paths = mSelectFileGridView.selectAllFilePath
        if (paths.size > 0) {
            //使用压缩工具类压缩图片
            Luban.with(context).ignoreBy(150)
                .load(paths)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(file: File) {
                        //保存压缩好后的File文件
                        localFiles.add(file)
                        // Luban reports each file separately, so submission waits until every path
                        // has produced a file, e.g. with three paths submitRectification runs on
                        // the third onSuccess.
                        if (paths.size == localFiles.size) {
                            loadingDialog!!.dismiss()
                        //压缩完成开始提交
                            submitRectification()
                        }
                    }

                    override fun onError(e: Throwable) {
                        loadingDialog?.dismiss()
                        showPromptToast("图片压缩失败，请重试")
                    }
                })
                .launch()
        }
    }

    /**
     * Both grids receive every result and each handles its own picker requests.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mSelectFileGridView_piclist.onActivityResult(requestCode, resultCode, data)
        mSelectFileGridView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens ReviewActivity with the check id, the project id, and the deadline,
            // responsible person and reviewer from the last loaded record; the last three are null
            // if no record has loaded yet.
            R.id.title_fucha_tv -> {
                Log.e("ReviewedActivity", "$projectId")
                val intent = Intent(this, ReviewActivity::class.java)
                intent.putExtra("projectCheckId",securityCheckId)
                intent.putExtra("projectId",projectId)
                intent.putExtra("整改期限",checkDetail?.rectificationTime)
                intent.putExtra("责任整改人",checkDetail?.rectifyUser)
                intent.putExtra("复查人",checkDetail?.replyUser)
                startActivity(intent)
            }
            R.id.activity_rectification_Bnt -> {
                // Checks run in order: explanation text first, then at least one picked photo, and
                // only then compression followed by upload.
                if (TextUtils.isEmpty(rectificationContent_tv.text.toString())) {
                    showSuccessToast("您还没有输入整改说明，请输入")

                } else {
                        if (mSelectFileGridView.selectAllFileBean.size == 0) {
                        showSuccessToast("您还没有上传整改照片，请上传")
                    } else {
                        compressPictures()
                    }

                }
            }
        }
    }

    /**
     * Reloads on every return to the foreground, so the record is fetched fresh each time,
     * including after ReviewActivity closes.
     */
    override fun onResume() {
        super.onResume()
        Log.e("ReviewedActivity", "$securityCheckId")
        loadCheckDetail()
    }

}
