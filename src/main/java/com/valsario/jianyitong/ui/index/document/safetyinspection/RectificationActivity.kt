/*
 * Shows the detail of one safety-inspection record and lets the user assigned to rectify it submit
 * a rectification with attached files. onCreate sets up the title bar and the picture grid, then
 * starts the detail request and configures the file-picker grid view. The detail callback fills
 * the text views and appends pictures to piclist, the list backing the adapter. It then switches
 * layouts depending on whether the logged-in user is the rectify user. The submit button posts the
 * typed content with locally picked files and closes the screen on success, and picker results are
 * forwarded to the grid view.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.CheckContentDataModel
import com.valsario.jianyitong.model.general.FileBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.index.document.safetyinspection.adapter.InspectionAdapter
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.GetRecordDetailModel
import com.valsario.jianyitong.view.SelectFileGridView
import kotlinx.android.synthetic.main.activity_rectification.*
import java.io.File

/**
 * The activity is its own click listener, so the submit button registers `this` and onClick
 * dispatches on the view id.
 */
class RectificationActivity : BaseFragmentActivity(), View.OnClickListener {

    /** 安全检查id */
    private val securityCheckId: Int? by lazy {
        // getIntExtra returns 0 when the extra is absent, so the value is never null and the later
        // `!!` uses never throw; a missing extra sends id 0 to the server.
        intent.getIntExtra("securityCheckId", 0)
    }
    /** 整改用户id */
    private var rectificationUserId: Int? = null
    /** 检查记录详情 */
    private var checkDetailBean: GetRecordDetailModel.RectifyBean.CheckDetailBean? = null
    /** 图片列表 */
    private val piclist = ArrayList<GetRecordDetailModel.RectifyBean.CheckDetailBean.PicListBean>()
    /**
     * Created in initView, which onCreate runs before initParams, so the detail callback can always
     * reach it.
     */
    private lateinit var inspectionAdapter: InspectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rectification)
        initView()
        initParams()
    }

    override fun onDestroy() {
        mSelectFileGridView.unregisterPhotoReceiver()
        super.onDestroy()
    }

    /**
     * 初始化数据
     */
    private fun initParams() {
        loadCheckDetail()
        // Passes no files and select mode, so the grid starts empty and editable.
        initSelectFileGridView(null, true)
    }

    /**
     * 初始化gridview控件
     */
    private fun initSelectFileGridView(fileList: List<FileBean>?, selectMode: Boolean) {
        // selectMode chooses mode 17 when true and 18 when false; at most 9 files can be held, and
        // createPicker is called only after the config is set.
        mSelectFileGridView.setConfig(SelectFileGridView.SelectFileConfig()
            .setMode(if (selectMode) 17 else 18)
            .setSignable(true)
            .setLayoutRes(R.layout.layout_add_ckeck_ing)
            .setFiles(fileList)
            .setMaxCount(9))
        mSelectFileGridView.createPicker()
    }

    /**
     * 初始化布局
     */
    private fun initView() {
        mTitleView.setTitleWithLeftIcon("查看整改结果", R.drawable.ic_back, View.OnClickListener { finish() })
        activity_rectification_Bnt.setOnClickListener(this)

        //初始化RecyclerView
        recuclerView.layoutManager = GridLayoutManager(this, 3)
        inspectionAdapter = InspectionAdapter(R.layout.adapter_inspection, piclist)
        recuclerView.adapter = inspectionAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the grid view receives the results of pickers it launched itself.
        mSelectFileGridView.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * View.OnClickListener 点击事件
     *
     * @param v View
     */
    override fun onClick(v: View?) {
        when (v?.id) {
        //提交整改
            R.id.activity_rectification_Bnt -> submitRectification()
        }
    }

    /**
     * 提交整改
     */
    private fun submitRectification() {
        // Only files that are not network files are uploaded; for example, three selected items
        // with one isNetFile give two File objects.
        val fileBeans = mSelectFileGridView.selectAllFileBean
        val files = arrayListOf<File>()
        for (bean in fileBeans) {
            if (!bean.isNetFile) {
                files.add(File(bean.path))
            }
        }

        OkGo.post<CheckContentDataModel>(ApiUrls.submitRectifyUrl)
        .tag(this).run {
            params("projectCheckId",securityCheckId!!)
            params("rectificationContent",rectificationContent_tv.text.toString())
            addFileParams("fileList", files)
        }.execute(object : CustomJsonCallBack<CheckContentDataModel>(this) {
            override fun showError(msg: String?, code: String?) {
                showPromptToast(msg)
            }
            // The returned data is not read; success only shows a toast and closes the screen.
            override fun onDataReceived(data: CheckContentDataModel?) {
                showInfoToast("提交整改成功!")
                finish()
            }
        })
    }

    /**
     * 加载检查详情
     */
    private fun loadCheckDetail() {
        // Runs asynchronously from onCreate; the views are filled only when the callback arrives.
        OkGo.post<GetRecordDetailModel>(ApiUrls.recordDetailUrl)
        .tag(this)
        .params("securityCheckId", securityCheckId!!)
        .execute(object : CustomJsonCallBack<GetRecordDetailModel>(this) {
            override fun showError(msg: String?, code: String?) {
                showPromptToast(msg)
            }

            override fun onDataReceived(data: GetRecordDetailModel?) {
                checkDetailBean = data!!.data.record
                //检查内容
                if(checkDetailBean!!.checkContent != null){
                    checkContent.text = checkDetailBean!!.checkContent
                }
                //检查结果
                when (checkDetailBean!!.status) {
                    1 -> checkResult.text = "合格通过"
                    2 -> checkResult.text = "限期整改"
                    3 -> checkResult.text = "待复查"
                    4 -> checkResult.text = "复查通过"
                }
                //检查单位
                if(checkDetailBean!!.companyName != null){
                    companyName.text = checkDetailBean!!.companyName
                }
                //检查人员
                if(checkDetailBean!!.checkUserName != null){
                    checkUserName.text = checkDetailBean!!.checkUserName
                }
                //检查人员岗位
                if(checkDetailBean!!.createUserJob != null){
                    createUserJob.text = checkDetailBean!!.createUserJob
                }
                //检查时间
                if(checkDetailBean!!.createTime != null){
                    createTime.text = checkDetailBean!!.createTime
                }
                //存在问题描述
                problemDescription.text = checkDetailBean!!.problemDescription.toString()
                //整改负责人
                rectifyName.text = checkDetailBean!!.rectifyName.toString()
                //复查人
                replyName.text = checkDetailBean!!.replyName.toString()
                //整改措施及要求
                rectificationMeasure.text = checkDetailBean!!.rectificationMeasure.toString()
                //整改完成日期
                rectificationTime.text = checkDetailBean!!.rectificationTime.toString()
                //经济处罚决定
                penaltyDecision.text = checkDetailBean!!.penaltyDecision.toString()
                // Pictures are appended without clearing first; the load runs once per onCreate,
                // so piclist is empty at that point.
                if (checkDetailBean!!.pictures.size > 0){
                    piclist.addAll(checkDetailBean!!.pictures)
                    inspectionAdapter.notifyDataSetChanged()
                }
                //整改用户id
                rectificationUserId  = checkDetailBean!!.rectifyUserId
                // When rectifyUserId is null, neither branch runs and the layouts keep their
                // default visibility.
                if( rectificationUserId != null) {
                    // A match hides Layout1 and View and shows Layout2 and the submit button;
                    // otherwise the reverse happens, so only the assigned rectify user can reach
                    // the submit button.
                    if (rectificationUserId == loginInfo.getmUserInfo().userId) {
                        activity_rectification_Layout1.visibility = View.GONE
                        activity_rectification_Layout2.visibility = View.VISIBLE
                        activity_rectification_View.visibility = View.GONE
                        activity_rectification_Bnt.visibility = View.VISIBLE
                    }
                    else {
                        activity_rectification_Layout1.visibility = View.VISIBLE
                        activity_rectification_Layout2.visibility = View.GONE
                        activity_rectification_View.visibility = View.VISIBLE
                        activity_rectification_Bnt.visibility = View.GONE
                    }
                }
            }
        })
    }
}
