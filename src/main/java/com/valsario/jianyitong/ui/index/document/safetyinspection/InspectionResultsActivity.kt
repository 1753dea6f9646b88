/*
 * Shows the result of one safety inspection record. On create it sets the title bar, then posts
 * the security check id from the launching intent to the record detail endpoint. The response is
 * bound into text views for content, result, company, inspector, job and time. Any attached
 * picture names are turned into file entries for a non-deletable file grid, which also receives
 * the activity results forwarded from this screen.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.general.FileBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.index.document.safetyinspection.adapter.InspectionAdapter
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.RectificationDetailModel
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.FileUtil
import com.valsario.jianyitong.view.SelectFileGridView
import kotlinx.android.synthetic.main.activity_inspectionresults.*

class InspectionResultsActivity : BaseFragmentActivity() {

    // Holds the record from the last response and is set only in bindRecordDetail.
    private var checkDetailBean: RectificationDetailModel.RectificationDetailBean.InspectionRecordBean? = null
    private lateinit var adapter : InspectionAdapter
    // Falls back to 0 when the intent has no "securityCheckId" extra, so this value is never null
    // when the request reads it.
    private val securityCheckId: Int? by lazy { intent.getIntExtra("securityCheckId", 0) }
    private val picList = ArrayList<RectificationDetailModel.RectificationDetailBean.InspectionRecordBean.RecordItemBean>()
    // Rebuilt on each bind and cleared first, so a repeated response does not duplicate entries.
    var list: ArrayList<FileBean> = ArrayList()
    private fun getRectifySituation(){
        // Tagged with the activity. The result arrives later in the callback below, not as a
        // return value.
        OkGo.post<RectificationDetailModel>(ApiUrls.recordDetailUrl).tag(this)
                .params("securityCheckId",securityCheckId!!)
                .execute(object : CustomJsonCallBack<RectificationDetailModel>(this) {
                    override fun showError(msg: String?, code: String?) {
                        showPromptToast(msg)
                    }

                    override fun onDataReceived(data: RectificationDetailModel?) {
                        bindRecordDetail(data!!)
                    }
                })
    }

    private fun bindRecordDetail(detailModel: RectificationDetailModel) {
        checkDetailBean = detailModel.detail.record
        var checkDetail = checkDetailBean!!
        // The check is on checkContentId, not on checkContent, so content is shown only when an id
        // is present.
        if ( checkDetail.checkContentId != null){
            checkContent.text = checkDetail.checkContent
        }
        // 1: passed, 2: rectify within deadline, 3: awaiting re-inspection, 4: re-inspection passed
        when(checkDetail.checkResult){
            // A result outside 1..4 matches no branch and leaves the view's text unchanged.
            1 -> checkResult.text = "合格通过"
            2 -> checkResult.text = "限期整改"
            3 -> checkResult.text = "待复查"
            4 -> checkResult.text = "复查通过"
        }
        if (checkDetail.companyName != null){
            companyName.text = checkDetail.companyName
        }
        if (checkDetail.checkUserName != null){
            checkUserName.text = checkDetail.checkUserName
        }
        // A missing createUser and a null job both lead to the "-" placeholder.
        val job = checkDetail.createUser?.job
        if (job != null){
            createUserJob.text = job
        }else {
            createUserJob.text = "-"
        }
        if (checkDetail.createTime != null){
            createTime.text = checkDetail.createTime
        }

        // This local, not the picList field, is read below. With no pictures the method returns
        // before the grid is ever configured.
        val picList = checkDetail.picList
        if ((picList == null || picList.size <= 0)) {
            return
        } else {
            list.clear()
            for (item in picList) {
                val name = item.name
                // Blank names are skipped, so three items with one empty name give two FileBeans.
                // Each keeps the short name from FileUtil.getFileName plus the full name.
                if (!CommonUtils.isEmptyString(name)){
                    list.add(FileBean(FileUtil.getFileName(item.name), item.name))
                }
            }

            initSelectFileGridViewRv(list)
        }
    }

    private fun initParams() {
        getRectifySituation()
    }

    private fun initSelectFileGridViewRv(files: List<FileBean>?) {
        // Deletion is off and at most 9 files are allowed. createPicker is called only after
        // setConfig, so the grid is built from these settings.
        mSelectFileGridView_piclist.setConfig(SelectFileGridView.SelectFileConfig()
                .setMode(17)
                .setSignable(true)
                .setMultiSelect(true)
                .setDeletable(false)
                .setLayoutRes(R.layout.layout_reviewed_ing)
                .setFiles(files)
                .setMaxCount(9))
        mSelectFileGridView_piclist.createPicker()
    }

    private fun initView(){
        mTitleView.setTitleWithLeftIcon("查看检查结果", R.drawable.ic_back) { onBackClicked(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so the grid can handle results of activities it started.
        mSelectFileGridView_piclist.onActivityResult(requestCode, resultCode, data)
    }

    private fun onBackClicked(view: View){
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inspectionresults)
        initView()
        // initView runs before initParams, so the title is in place before the request is sent.
        initParams()
    }

    override fun onDestroy() {
        super.onDestroy()
        mSelectFileGridView_piclist.unregisterPhotoReceiver()
    }
}
