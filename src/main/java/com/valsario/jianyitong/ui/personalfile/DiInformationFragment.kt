/*
 * Shows one dimission record with its approval history and lets the viewer reject, approve or
 * resubmit it, depending on the state passed in. onCreateView inflates the layout once and sets
 * the starting visibility from state. onResume posts the detail request. Its success callback
 * fills the date, the text fields, the attachment grid and the approval list, stores dimissionId,
 * and then decides which action controls are visible. The reject and agree buttons open other
 * screens for a result, and onActivityResult then either reloads the details or posts an approval
 * to the server. Both of those later paths rely on dimissionId, which only a successful detail
 * load sets.
 */
package com.valsario.jianyitong.ui.personalfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.valsario.jianyitong.R
import com.valsario.jianyitong.adapter.CommonApprovalProcessAdapter
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.BaseResultModel
import com.valsario.jianyitong.model.CommonApprovalProcess
import com.valsario.jianyitong.model.CustomSeclectPersonBean
import com.valsario.jianyitong.model.general.FileBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.approval.certificate.ApproveAgreeActivity
import com.valsario.jianyitong.ui.approval.newFileApproval.ApproveRejectActivity
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.main.ApproveType
import com.valsario.jianyitong.ui.personalfile.model.DimissionDetailsAttachment
import com.valsario.jianyitong.ui.personalfile.model.DimissionDetailsModel
import com.valsario.jianyitong.ui.personalfile.model.DimissionOfficialApprovalProcess
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.FileUtil
import com.valsario.jianyitong.util.ShareData
import com.valsario.jianyitong.view.ContainsEmojiEditText
import com.valsario.jianyitong.view.SelectFileGridView
import com.valsario.jianyitong.view.XRadioGroup
import java.util.ArrayList

/**
 * The constructor arguments are copied into mutable properties in init, and the rest of the class
 * reads only those properties. userId can later be replaced by the owner of the loaded record.
 */
class DiInformationFragment(userId: Int, state: Int,entryjobId:Int?,receive:Int?) : BaseFragmentV4(), XRadioGroup.OnCheckedChangeListener, ApprovalRecordIds {

    /**
     * Inflated once and reused when onCreateView runs again, so loaded content survives view
     * recreation. Every findViewById in the class goes through this view.
     */
    private var rootView: View? = null

    /**
     * Stays null until loadDetails succeeds. The reject and submit paths unwrap it with !!, so
     * they need a loaded record first.
     */
    private var dimissionId: Int? = null

    override var userId: Int = 0

    override var state: Int = 0// state 状态 1:我发起的  2:待我审批 3:我已审批

    /**
     * Written as a string from the approval process, and only when a process is present.
     */
    private var organizeUserId: String? = null

    /**
     * Read only when receive is 1. In that case the details are queried by this id instead of
     * userId.
     */
    override var entryjobId: Int?= null

    override var receive: Int?= null

    /**
     * Empty body, so radio changes on the XRadioGroup have no effect in this class.
     */
    override fun onCheckedChanged(group: XRadioGroup?, checkedId: Int) {

    }

    init {
        this.userId = userId
        this.state = state
        this.entryjobId = entryjobId
        this.receive = receive
    }

    constructor() : this(0, 0, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreIds(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveIds(outState)
    }

    /**
     * initViewState and bindClickListeners run on every call, even when rootView is reused, so the
     * listeners are set again on the same views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_diinformation, null)
        }
        // This runs before onResume triggers loadDetails, so visibility decided from the loaded
        // data overrides this initial layout.
        initViewState()
        bindClickListeners()
        return rootView
    }

    override fun lazyLoad() {
    }

    /**
     * Details are reloaded on every resume, so the record is refreshed after returning from
     * DimissionActivity or any other screen.
     */
    override fun onResume() {
        super.onResume()
        loadDetails()
    }

    /**
     * 加载详情信息
     */
    private fun loadDetails() {
        val params = HttpParams()
        // receive == 1 selects lookup by entryjobId, which must then be non-null. Any other value,
        // including null, queries by userId.
        if (receive != null && receive == 1) {
            params.put("entryJobId", entryjobId!!)
        } else {
            params.put("userId", userId)
        }
        OkGo.post<DimissionDetailsModel>(ApiUrls.dimissionDetailsUrl)
                .tag(this)
                .isMultipart(true)
                .params(params)
                .execute(object : CustomJsonCallBack<DimissionDetailsModel>(context) {
                    // fillApprovalProcess runs before setCanReInitiateApproval, so where both set
                    // again_submit_tv, the visibility chosen by the latter is the one that stays.
                    override fun onDataReceived(model: DimissionDetailsModel) {
                        val urlList = java.util.ArrayList<FileBean>()
                        // In the entry-job path, userId becomes the record owner's id. That value
                        // later goes into the intents of startDimissionActivity and
                        // startAgreeActivity.
                        if (receive != null && receive == 1) {
                            userId = model.dimissionDetails.userId
                        }
                        //离职日期
                        rootView!!.findViewById<TextView>(R.id.dimissionDate).text = model.dimissionDetails.dimissionDate
                        //离职原因
                        rootView!!.findViewById<ContainsEmojiEditText>(R.id.dimissionContent).setText(model.dimissionDetails.dimissionContent)
                        //给单位的建议
                        rootView!!.findViewById<ContainsEmojiEditText>(R.id.advice).setText(model.dimissionDetails.advice)
                        //离职ID
                        dimissionId = model.dimissionDetails.dimissionId
                        //审批信息
                        fillApprovalProcess(model.officialApprovalProcess)
                        //重新发起审批
                        setCanReInitiateApproval(model)

                        for (attachment: DimissionDetailsAttachment in model.attachmentList) {
                            // Attachments with an empty display URL are skipped. Each remaining
                            // one becomes a FileBean named from the last part of its URL by
                            // FileUtil.
                            if (CommonUtils.isEmptyString(attachment.displayUrl)) continue
                            urlList.add(FileBean(FileUtil.getFileName(attachment.displayUrl), attachment.displayUrl))
                        }
                        setFileGridConfig(urlList, rootView!!.findViewById<SelectFileGridView>(R.id.mSelectImgGridView))
                    }

                    // On failure only a toast is shown. Views filled by an earlier load keep their
                    // contents.
                    override fun showError(errorMessage: String?, errorCode: String?) {
                        showShortToast(errorMessage)
                    }
                })
    }

    /**
     * 根据状态码获取状态文字描述
     *
     * @param statusCode 状态码
     * @return 返回状态文字描述
     */

    private fun getApprovalStatusText(statusCode: Int): String {
        // Codes outside the list's index range give an empty label. For example, if the list held
        // five texts, 0 to 4 map to them, while 5 or -1 yields "".
        return if (statusCode in 0..(CommonApprovalProcess.statusTextLists.size - 1)) {
            CommonApprovalProcess.statusTextLists[statusCode]
        } else {
            ""
        }

    }

    /**
     * 填充审批信息
     */
    private fun fillApprovalProcess(officialApprovalProcess: DimissionOfficialApprovalProcess?) {
        // Without a process object nothing in the approval area is touched, so the list and the
        // button visibility keep their previous state.
        if (officialApprovalProcess == null) {
            //无审批信息
        } else {
            organizeUserId  = officialApprovalProcess.organizeUserId.toString()
            var mLists = ArrayList<CommonApprovalProcess>()
            //发起审批
            var initiateApproval = CommonApprovalProcess.Build()
                    .setApproveUserName(officialApprovalProcess.initiateApprovalUserName)
                    .setApproveTime(officialApprovalProcess.initiateApprovalTime)
                    .setCompanyDepartmentName("")
                    .setApprovalStatus(0)
                    .setApprovalStatusText("发起审批").build()
            // The initiator row always comes first, with status 0, followed by one row per
            // approval node in server order.
            mLists.add(initiateApproval)

            //获取审批节点信息
            val list = officialApprovalProcess.approvalNodeVOList
            // approvalNodeVOList is unwrapped with !!, so a present process is expected to carry a
            // node list.
            for (i in 0..(list!!.size - 1)) {

                var approvalResult = list[i].approvalResult

                // The row's status keeps the raw approvalResult; only the label lookup below uses
                // the remapped value.
                var officialApproval = CommonApprovalProcess.Build()
                        .setApproveUserName(list[i].approverUserName)
                        .setApproveReason(list[i].approvalReason)
                        .setApproveTime(list[i].approveTime)
                        .setCompanyDepartmentName("")
                        .setApprovalStatus(list[i].approvalResult)
                //结果-2按状态4显示文字
                if (approvalResult == -2) approvalResult = 4
                // A result of -2 takes the label at index 4, while the row built above still
                // stores -2 as its status.
                val process = officialApproval
                        .setApprovalStatusText(getApprovalStatusText(approvalResult)).build()

                mLists.add(process)
            }
            // The last node decides the controls. again_submit_tv becomes visible only when the
            // logged-in user is that node's approver, and in state 2 it is hidden again right
            // after.
            val lastNode = list.lastOrNull()
            if(lastNode != null && lastNode.approverId == getLoginInfo().getmUserInfo().userId) {
                rootView!!.findViewById<TextView>(R.id.again_submit_tv).visibility = View.VISIBLE
                if(state == 2) {
                    rootView!!.findViewById<TextView>(R.id.again_submit_tv).visibility = View.INVISIBLE
                }
                // In state 3, the radio group is shown only when the last node's result is 1; any
                // other result removes it.
                if(state == 3){
                    val approvalResult=lastNode.approvalResult
                    if(approvalResult==1){
                        rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).visibility = View.VISIBLE
                    } else{
                        rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).visibility = View.GONE
                    }
                }

            } else {
                // When the current user is not the last approver, the button is hidden, and in
                // state 3 the radio group is removed as well.
                rootView!!.findViewById<TextView>(R.id.again_submit_tv).visibility = View.INVISIBLE
                if(state == 3){
                    rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).visibility = View.GONE
                }

            }

            // Every load builds a new adapter from mLists and replaces the old one. Nested
            // scrolling is turned off so the list does not scroll on its own inside the page.
            val adapter = CommonApprovalProcessAdapter(mLists)
            rootView!!.findViewById<RecyclerView>(R.id.approveRecyclerView).layoutManager = LinearLayoutManager(context)
            rootView!!.findViewById<RecyclerView>(R.id.approveRecyclerView).isNestedScrollingEnabled = false
            rootView!!.findViewById<RecyclerView>(R.id.approveRecyclerView).adapter = adapter
        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // waite_check opens the reject screen, which reads dimissionId, and checked opens the
        // agree screen, which reads userId.
        rootView!!.findViewById<TextView>(R.id.waite_check).setOnClickListener {
            startRejectActivity(it)
        }

        rootView!!.findViewById<TextView>(R.id.checked).setOnClickListener {
            startAgreeActivity(it)
        }

    }

    /**
     * 补充文件相关配置
     */
    private fun setFileGridConfig(fileList: List<FileBean>, selectFileGridView: SelectFileGridView) {
        // The grid is multi-select and signable but not deletable, capped at 9 files, and shows
        // each file with the layout_reviewed_ing layout. The mode value 17 is passed as is.
        selectFileGridView.setConfig(SelectFileGridView.SelectFileConfig()
                .setMode(SelectFileGridView.SelectFileConfig.TYPE_ADD)
                .setMultiSelect(true)
                .setSignable(true)
                .setDeletable(false)
                .setLayoutRes(R.layout.layout_reviewed_ing)//显示的文件布局
                .setFiles(fileList)
                .setMaxCount(9))
    }

    /**
     * 根据状态初始化视图
     */
    private fun initViewState() {
        // release() from the base class runs before any visibility is set here.
        release()
        // Every listed state disables both text fields. They differ only in the radio group: for 1
        // and 5 it is hidden but keeps its space, while for 2 and 3 it is shown. Any other state
        // leaves the views as inflated.
        when (state) {
            1, 5 -> {
                //发起审批，不回显处理状态，浏览页面
                rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).visibility = View.INVISIBLE
                rootView!!.findViewById<ContainsEmojiEditText>(R.id.dimissionContent).isEnabled = false
                rootView!!.findViewById<ContainsEmojiEditText>(R.id.advice).isEnabled = false

            }
            2 -> {
                //待我审批
                rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).visibility = View.VISIBLE
                rootView!!.findViewById<ContainsEmojiEditText>(R.id.dimissionContent).isEnabled = false
                rootView!!.findViewById<ContainsEmojiEditText>(R.id.advice).isEnabled = false

            }
            3 -> {
                //我已审批，待处理
                rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).visibility = View.VISIBLE
                rootView!!.findViewById<ContainsEmojiEditText>(R.id.dimissionContent).isEnabled = false
                rootView!!.findViewById<ContainsEmojiEditText>(R.id.advice).isEnabled = false

            }
        }
    }

    /**
     * 重新发起离职申请
     **/

    private fun setCanReInitiateApproval(model: DimissionDetailsModel) {
        //1、判断申请是否是自己发起的，2、判断驳回状态
        if (model.dimissionDetails.userId == ShareData.getUser().userId) {
            // The applicant check above compares the record's userId with the user stored in
            // ShareData, so only the applicant's own record can reach this branch.
            val officialApprovalProcess = model.officialApprovalProcess
            if (officialApprovalProcess != null) {
                val approvalNodeVOList = officialApprovalProcess.approvalNodeVOList
                // A missing or empty node list leaves again_submit_tv as fillApprovalProcess left
                // it.
                if (approvalNodeVOList != null && approvalNodeVOList.isNotEmpty()) {
                    //node节点里的最后一个就是最后的审批结果和节点
                    var approvalResult = approvalNodeVOList[approvalNodeVOList.size - 1].approvalResult
                    // Only a final result of 3 shows the button and binds it to open
                    // DimissionActivity prefilled with this record.
                    if (approvalResult == 3) {
                        //被驳回了，才能重新发起申请
                        rootView!!.findViewById<TextView>(R.id.again_submit_tv).visibility = View.VISIBLE
                        rootView!!.findViewById<TextView>(R.id.again_submit_tv).setOnClickListener {
                            startDimissionActivity(model, it)
                        }
                    } else {
                        Log.e("审批测试", "setCanReInitiateApproval2")
                        // For other results, and for records owned by someone else, the button is
                        // removed only in state 3. In other states the visibility set by
                        // fillApprovalProcess stands.
                        if (state == 3) {
                            rootView!!.findViewById<TextView>(R.id.again_submit_tv).visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            if (state == 3) {
                rootView!!.findViewById<TextView>(R.id.again_submit_tv).visibility = View.GONE
            }
        }
    }


    /**
     * 跳转到离职申请
     */
    private fun startDimissionActivity(model: DimissionDetailsModel, it: View) {
        // Sends the owner id, the details object, the attachment list and the dimission id, so the
        // next screen receives the existing application.
        val intent = Intent(activity, DimissionActivity::class.java)
        intent.putExtra("userId", userId)
        intent.putExtra("dimissionDetails", model.dimissionDetails)
        intent.putParcelableArrayListExtra("attachmentList", model.attachmentList)
        intent.putExtra("dimissionId", model.dimissionDetails.dimissionId)
        startActivity(intent)
    }

    /**
     * 驳回审批
     */
    private fun startRejectActivity(it: View) {
        if (dimissionId == null) return
        val intent = Intent(activity, ApproveRejectActivity::class.java)
        // Request code 1000 is matched in onActivityResult, which reloads the details after an OK
        // result. REF_TYPE and FILE_ID carry fixed values and the record id to that screen.
        intent.putExtra("REF_TYPE", 120)
        intent.putExtra("FILE_ID", dimissionId!!.toInt())

        startActivityForResult(intent, 1000)

    }

    /**
     * Request code for the agree screen, matched in onActivityResult to start submitApproval.
     */
    val APPROVE_AGREE = 34
    /**
     * 审批通过
     */
    private fun startAgreeActivity(it: View) {
        var intent = Intent(activity, ApproveAgreeActivity::class.java)
        // userId goes out as noSelectedId, together with the CertificateBorrowing_Approve action
        // from ApproveType.
        intent.putExtra("noSelectedId", userId)
        intent.putExtra("selectPersonAction", ApproveType.CertificateBorrowing_Approve)
        startActivityForResult(intent,APPROVE_AGREE)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK do nothing. In both handled cases the radio group is hidden
        // first, before the reload or submission starts.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).visibility = View.INVISIBLE
                loadDetails()
            } else if (requestCode == APPROVE_AGREE) {
                rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).visibility = View.INVISIBLE
                // The agree screen must return a "text" string and a "serializable_data" list of
                // persons, and both are passed on to submitApproval.
                val text = data!!.getStringExtra("text")
                val selectPerson =data!!.getSerializableExtra("serializable_data") as List<CustomSeclectPersonBean.Person>
                submitApproval(text,selectPerson)
            }
        }
    }

    //提交审批
    private fun submitApproval(text: String, selectPerson: List<CustomSeclectPersonBean.Person>?) {

        if (dimissionId == null) return
        val params = HttpParams()
        // Posts the record id, fixed recordsType and approveStatus values, and the reply text.
        // Only the first selected person becomes nextApproveUserId, and a null or empty list
        // leaves that field out.
        params.put("refId",dimissionId!!.toInt())
        params.put("recordsType",3)
        params.put("approveStatus",2)
        params.put("approveReply",text)
        if(selectPerson!=null&&selectPerson.size>0){
            params.put("nextApproveUserId",selectPerson[0].userId)
        }
        OkGo.post<BaseResultModel>(ApiUrls.approvePersonalRecordsUrl).tag(this).params(params).execute(object : CustomJsonCallBack<BaseResultModel>(context) {
            // On error the details are reloaded, which recomputes the controls. On success only a
            // toast appears, and the radio group stays hidden.
            override fun showError(errorMessage: String, errorCode: String?) {
                showToastCenter(errorMessage)
                loadDetails()
            }

            override fun onDataReceived(model: BaseResultModel?) {
                showToastCenter("提交成功")
            }

        })
    }
}
