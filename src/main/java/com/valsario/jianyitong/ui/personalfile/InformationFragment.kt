/*
 * Shows one employee's onboarding record and its approval history, and lets the current user
 * approve, reject or restart that approval. Every resume posts to the entry-job details endpoint;
 * the response fills the text fields, sets fileId and userId, builds the approval list, and then
 * decides which buttons are visible. The approve and reject buttons open activities for a result,
 * and onActivityResult either reloads the details (reject) or posts the approval reply (agree).
 * Every method first asks PatchProxy whether a redirect is registered through changeQuickRedirect;
 * if one is, the call is handed over and the body below is skipped.
 */
package com.valsario.jianyitong.ui.personalfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.valsario.jianyitong.R
import com.valsario.jianyitong.adapter.CommonApprovalProcessAdapter
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.BaseResultModel
import com.valsario.jianyitong.model.CommonApprovalProcess
import com.valsario.jianyitong.model.CustomSeclectPersonBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.approval.certificate.ApproveAgreeActivity
import com.valsario.jianyitong.ui.approval.newFileApproval.ApproveRejectActivity
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.main.ApproveType
import com.valsario.jianyitong.ui.personalfile.model.EntryJobApprovalProcess
import com.valsario.jianyitong.ui.personalfile.model.EntryJobDetailsModel
import com.valsario.jianyitong.util.ShareData
import kotlinx.android.synthetic.main.fragment_information.view.*
import java.math.BigDecimal

/**
 * The four constructor values control what is loaded and shown. receive decides whether the
 * details are looked up by userId or by entryjobId, and state decides which parts of the approval
 * UI are visible. userId is a var because a successful load can overwrite it.
 */
class InformationFragment(
    override var userId: Int,
    override var state: Int,
    override var entryjobId: Int?,
    override var receive: Int?
) :
    BaseFragmentV4(), ApprovalRecordIds {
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
     * Inflated once and kept across onCreateView calls. Everything below reads it with !!, so it
     * must not be touched before onCreateView has run.
     */
    private var rootView: View? = null
    /**
     * This is the entryJobId of the loaded record, copied in by the details response.
     * submitApproveReply and startApproveReject both read it with !!, so the approve and reject
     * actions depend on at least one successful load.
     */
    private var fileId: Int? = null
    /**
     * This is the request code for the agree screen. onActivityResult compares against this same
     * field, so changing it here keeps both sides in step.
     */
    val APPROVE_AGREE = 34
    /**
     * Wires the reject view (waite_check) and the agree view (checked) to the companion launchers.
     * Called from onCreateView after every inflate or reuse.
     */
    private fun bindApproveButtons() {
        // The redirect check uses the same argument array, key and return type as the dispatch
        // call below. If it is true, the dispatch stands in for the whole body.
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16804,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16804,
                null,
                Void.TYPE
            )
            return
        }
        // The listener hands the fragment explicitly to the companion helper, which then starts
        // ApproveRejectActivity with request code 1000.
        rootView!!.waite_check.setOnClickListener { view ->
            startApproveReject(
                this@InformationFragment,
                view
            )
        }
        // Opens ApproveAgreeActivity with request code APPROVE_AGREE. The chosen text and people
        // come back through onActivityResult, which passes them to submitApproveReply.
        rootView!!.checked.setOnClickListener { view ->
            startApproveAgree(
                this@InformationFragment,
                view
            )
        }
    }

    private var approvePersonalRecordsBoolean = false
    /**
     * Posts an approval reply for the loaded record. approveReply is the text from the agree
     * screen. approvePeopleInfo is the person list it returned, and only the first entry in it is
     * used.
     */
    private fun submitApproveReply(
        approveReply: String,
        approvePeopleInfo: List<CustomSeclectPersonBean.Person>?
    ) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(approveReply, approvePeopleInfo),
                this,
                changeQuickRedirect,
                false,
                16812,
                arrayOf<Class<*>>(String::class.java, List::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any?>(approveReply, approvePeopleInfo),
                this,
                changeQuickRedirect,
                false,
                16812,
                arrayOf<Class<*>>(String::class.java, List::class.java),
                Void.TYPE
            )
            return
        }
        if (fileId == null) return
        // 审批入职请求
        val params = HttpParams()
        // refId ties the reply to the record loaded by loadEntryJobDetails. Nothing is sent if the
        // details have not arrived yet.
        params.put("refId", fileId!!)
        // These two codes are sent unchanged on every reply from this screen. Both recordsType and
        // approveStatus are fixed, so this method can only send one kind of decision.
        params.put("recordsType", 1)
        params.put("approveStatus", 2)
        params.put("approveReply", approveReply)
        // The next approver is sent only when at least one person was picked. For example, with a
        // list of [A, B] only A's userId goes out, and with an empty or null list the field is
        // left out entirely.
        if (approvePeopleInfo != null && approvePeopleInfo.size > 0) {
            params.put("nextApproveUserId", approvePeopleInfo[0].userId)
        }
        // The request is tagged with the fragment so OkGo can cancel it by that tag. The callback
        // gets the fragment context for its own use.
        OkGo.post<BaseResultModel?>(ApiUrls.approvePersonalRecordsUrl).tag(this)
            .params(params)
            .execute(object : CustomJsonCallBack<BaseResultModel?>(context) {
                override fun onDataReceived(model: BaseResultModel?) {
                    if (PatchProxy.isSupport(
                            arrayOf<Any?>(model),
                            this,
                            changeQuickRedirect,
                            false,
                            16820,
                            arrayOf<Class<*>>(BaseResultModel::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf<Any?>(model),
                            this,
                            changeQuickRedirect,
                            false,
                            16820,
                            arrayOf<Class<*>>(BaseResultModel::class.java),
                            Void.TYPE
                        )
                        return
                    }
                    // On success it only shows a toast. The details are not reloaded here, and the
                    // radio group was already hidden by onActivityResult.
                    showShortToast("提交成功")
                }

                override fun showError(errorMessage: String, errorCode: String?) {
                    if (PatchProxy.isSupport(
                            arrayOf<Any?>(errorMessage, errorCode),
                            this,
                            changeQuickRedirect,
                            false,
                            16819,
                            arrayOf<Class<*>>(String::class.java, String::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf<Any?>(errorMessage, errorCode),
                            this,
                            changeQuickRedirect,
                            false,
                            16819,
                            arrayOf<Class<*>>(String::class.java, String::class.java),
                            Void.TYPE
                        )
                        return
                    }
                    // On failure the error is shown and the details are fetched again, so the
                    // approval list and buttons reflect the server's current state.
                    showShortToast(errorMessage)
                    refreshApprovePersonalRecords(this@InformationFragment)
                }
            })
    }

    /**
     * Fetches the onboarding details and drives the rest of the screen from the response. It is
     * called on every onResume, after a reject result, and after a failed approval reply.
     */
    private fun loadEntryJobDetails() {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16807,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16807,
                null,
                Void.TYPE
            )
            return
        }
        // 请求入职详情数据
        val params = HttpParams()
        // Any receive value other than 1, including null, queries by userId. Only receive == 1
        // queries by entryjobId, which must then be non-null.
        if (receive == null || receive != 1) {
            params.put("userId", userId)
        } else {
            params.put("entryJobId", entryjobId!!)
        }
        // The request is sent as multipart form data with the single key chosen above.
        OkGo.post<EntryJobDetailsModel>(ApiUrls.entryJobDetailsUrl).tag(this).isMultipart(true)
            .params(params).execute(object : CustomJsonCallBack<EntryJobDetailsModel>(
                context
            ) {
                // The steps run in a fixed order: adopt the user id, fill the fields, store
                // fileId, then build the approval list, and finally run the re-initiate check. The
                // last step can override the again_submit_tv visibility that the approval-list
                // step set.
                override fun onDataReceived(result: EntryJobDetailsModel) {
                    if (PatchProxy.isSupport(
                            arrayOf<Any>(result),
                            this,
                            changeQuickRedirect,
                            false,
                            16822,
                            arrayOf<Class<*>>(EntryJobDetailsModel::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf<Any>(result),
                            this,
                            changeQuickRedirect,
                            false,
                            16822,
                            arrayOf<Class<*>>(EntryJobDetailsModel::class.java),
                            Void.TYPE
                        )
                        return
                    }
                    // When the record was looked up by entryjobId, userId takes the record owner's
                    // id. Later, startApproveAgree and startEntryActivity send this owner id
                    // rather than the one the fragment was created with.
                    if (receive != null && receive == 1) {
                        userId = result.entryJobDetails.userId
                    }
                    // Department and job come from userInfoVO. Dates, subsidy and welfare are
                    // copied as text straight from entryJobDetails.
                    rootView!!.Department.text = result.userInfoVO.companyDepartmentName
                    rootView!!.post.text = result.userInfoVO.jobName
                    rootView!!.Entrydate.text = result.entryJobDetails.entryJobDate
                    rootView!!.Probationperiod.text = result.entryJobDetails.probationDate
                    // Both salaries go through BigDecimal.toPlainString, so the displayed text
                    // never uses exponent notation.
                    rootView!!.Salaryduring.text =
                        BigDecimal(result.entryJobDetails.probationSalary)
                            .toPlainString()
                    rootView!!.Regularsalary.text =
                        BigDecimal(result.entryJobDetails.officialSalary)
                            .toPlainString()
                    rootView!!.Jobsubsidy.text = result.entryJobDetails.jobSubsidy
                    rootView!!.Welfarestandard.text = result.entryJobDetails.welfare
                    // Storing the record id here is what makes the approve and reject actions
                    // usable.
                    fileId = result.entryJobDetails.entryJobId
                    // The companion helpers only forward to the private instance methods
                    // initApproveAdapter and setCanReInitiateApproval.
                    applyApproveProcess(
                        this@InformationFragment,
                        result.entryJobApprovalProcess
                    )
                    applyCanReInitiateApproval(
                        this@InformationFragment,
                        result
                    )
                }

                // Load errors are only shown in a centred toast. The fields keep whatever they
                // held before.
                override fun showError(errorMessage: String?, errorCode: String?) {
                    if (PatchProxy.isSupport(
                            arrayOf<Any?>(errorMessage, errorCode),
                            this,
                            changeQuickRedirect,
                            false,
                            16823,
                            arrayOf<Class<*>>(String::class.java, String::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatchVoid(
                            arrayOf<Any?>(errorMessage, errorCode),
                            this,
                            changeQuickRedirect,
                            false,
                            16823,
                            arrayOf<Class<*>>(String::class.java, String::class.java),
                            Void.TYPE
                        )
                        return
                    }
                    showToastCenter(errorMessage)
                }
            })
    }

    /**
     * Nothing is loaded lazily; the fetch happens in onResume instead.
     */
    override fun lazyLoad() {
    }

    /**
     * Maps a status code to its label by indexing CommonApprovalProcess.statusTextLists. Any code
     * below 0 or at or past the list size gives an empty string. For example, with a list of size
     * 5, code 4 gives the last label and code 5 gives "".
     */
    private fun getApprovalStatusText(status: Int): String? {
        if (PatchProxy.isSupport(
                arrayOf<Any>(status),
                this,
                changeQuickRedirect,
                false,
                16809,
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                String::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf<Any>(status),
                this,
                changeQuickRedirect,
                false,
                16809,
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                String::class.java
            ) as String?
        }
        return if (status >= 0 && status < CommonApprovalProcess.statusTextLists.size)
            CommonApprovalProcess.statusTextLists[status]
        else
            ""
    }

    /**
     * Turns the approval process into rows for approveRecyclerView and sets the again_submit_tv
     * and radio group visibility for the current user. A null process returns early, leaving the
     * list and both views as they were.
     */
    private fun initApproveAdapter(entryJobApprovalProcess: EntryJobApprovalProcess?) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(entryJobApprovalProcess),
                this,
                changeQuickRedirect,
                false,
                16808,
                arrayOf<Class<*>>(EntryJobApprovalProcess::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any?>(entryJobApprovalProcess),
                this,
                changeQuickRedirect,
                false,
                16808,
                arrayOf<Class<*>>(EntryJobApprovalProcess::class.java),
                Void.TYPE
            )
            return
        }
        // 如果没有审批流程则返回
        if (entryJobApprovalProcess == null) {
            return
        }
        // The organizer id is kept as text in organizeUserId.
        organizeUserId = entryJobApprovalProcess.organizeUserId.toString()
        // The rows always hold one more entry than there are approval nodes. For example, 3 nodes
        // give 4 rows: the initiator first, then the nodes in server order.
        val approveDataList: MutableList<CommonApprovalProcess> = java.util.ArrayList()
        // 在列表顶部增加发起审批的入职人信息
        val commonApprovalProcess = CommonApprovalProcess.Build()
            .setApproveUserName(entryJobApprovalProcess.initiateApprovalUserName)
            .setApproveTime(entryJobApprovalProcess.initiateApprovalTime)
            .setCompanyDepartmentName("")
            .setApprovalStatus(0)
            .setApprovalStatusText("发起审批")
            .build()
        // The initiator row is always given status 0 and a fixed label, whatever the nodes say.
        approveDataList.add(commonApprovalProcess)
        // Each node becomes one row with its approver, reason, time and raw result.
        val lists = entryJobApprovalProcess.approvalNodeVOList ?: emptyList()
        for (i in lists.indices) {
            var approvalResult = lists[i].approvalResult
            val approveModel = CommonApprovalProcess.Build()
                .setApproveUserName(lists[i].approverUserName)
                .setApproveReason(lists[i].approvalReason)
                .setApproveTime(lists[i].approveTime)
                .setCompanyDepartmentName("")
                .setApprovalStatus(lists[i].approvalResult)
            // Only the label lookup uses the remapped value. setApprovalStatus above already
            // received the raw result, so a -2 node keeps status -2 but shows the label at index
            // 4, or "" if the list is shorter.
            if (approvalResult == -2) {
                approvalResult = 4
            }
            val rankProcess = approveModel
                .setApprovalStatusText(getApprovalStatusText(approvalResult))
                .build()
            approveDataList.add(rankProcess)
        }
        // Logs the logged-in user's id on every build.
        Log.e("userId", loginInfo.getmUserInfo().userId.toString())
        // 当前用户是最后一个审批节点的审批人时显示再次提交按钮
        if (lists.size > 0 && lists[lists.size - 1].approverId == loginInfo.getmUserInfo().userId) {
            Log.e("审批测试", "initApproveAdapter1")
            // The button starts out visible for the last node's approver, and state then narrows
            // it. In state 2 it is hidden again. In state 3 the agree/reject group shows only when
            // the last node's result is 1.
            rootView!!.again_submit_tv.visibility = View.VISIBLE
            if (state == 2) {
                rootView!!.again_submit_tv.visibility = View.GONE
            }
            if (state == 3) {
                if (lists[if (lists.size == 0) 0 else lists.size - 1].approvalResult == 1) {
                    rootView!!.radioGroup_LinearLayout.visibility = View.VISIBLE
                } else {
                    //隐藏同意拒绝状态框
                    rootView!!.radioGroup_LinearLayout.visibility = View.GONE
                }
            }
        } else {
            Log.e("审批测试", "initApproveAdapter2")
            // For anyone other than the last node's approver, the resubmit button is hidden. In
            // state 3 the agree/reject group is hidden too, which overrides initView.
            rootView!!.again_submit_tv.visibility = View.GONE
            if (state == 3) {
                //隐藏同意拒绝状态框
                rootView!!.radioGroup_LinearLayout.visibility = View.GONE
            }
        }
        // A new adapter and layout manager are created on each load. Nested scrolling is turned
        // off so the list scrolls with its parent rather than by itself.
        val approvePersonalRecordAdapter = CommonApprovalProcessAdapter(approveDataList)
        val linearLayoutManager = LinearLayoutManager(context)
        rootView!!.approveRecyclerView.layoutManager = linearLayoutManager
        rootView!!.approveRecyclerView.isNestedScrollingEnabled = false
        rootView!!.approveRecyclerView.adapter = approvePersonalRecordAdapter
    }

    /**
     * This is set from the approval process's organizeUserId in initApproveAdapter.
     */
    private var organizeUserId: String? = null

    /**
     * Sets the first visibility of the agree/reject group from state. States 1 and 5 keep its
     * space but hide it, while 2 and 3 show it. Any other state leaves the layout default.
     * initApproveAdapter can later hide the group again in state 3.
     */
    private fun initView() {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16806,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16806,
                null,
                Void.TYPE
            )
            return
        }
        hideKeyboard()
        when (state) {
            1, 5 -> {
                rootView!!.radioGroup_LinearLayout.visibility = View.INVISIBLE
            }
            2 -> {
                rootView!!.radioGroup_LinearLayout.visibility = View.VISIBLE
            }
            3 -> {
                rootView!!.radioGroup_LinearLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reuses rootView when the fragment's view is created again, so field values and listeners
     * from earlier loads stay on the same view tree. initView and bindApproveButtons still run
     * every time.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(inflater, container, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                16803,
                arrayOf(
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Bundle::class.java
                ),
                View::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(inflater, container, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                16803,
                arrayOf(
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Bundle::class.java
                ),
                View::class.java
            ) as View?
        }
        // The layout is inflated with no parent, so the container's layout params are not applied
        // at inflate time.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_information, null)
        }
        initView()
        bindApproveButtons()
        return rootView
    }

    /**
     * Loading here instead of in lazyLoad means the details refresh every time the fragment comes
     * back. That includes returning from EntryActivity, which is started without a result.
     */
    override fun onResume() {
        if (PatchProxy.isSupport(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16805,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                16805,
                null,
                Void.TYPE
            )
            return
        }
        super.onResume()
        // This runs after super.onResume so the fragment is fully resumed before the request
        // starts.
        loadEntryJobDetails()
    }

    /**
     * Decides whether the record owner may start the approval again. The check only applies when
     * the logged-in user (ShareData.user) owns the record. This runs after initApproveAdapter, so
     * its visibility changes win.
     */
    private fun setCanReInitiateApproval(model: EntryJobDetailsModel) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(model),
                this,
                changeQuickRedirect,
                false,
                16810,
                arrayOf<Class<*>>(EntryJobDetailsModel::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf<Any>(model),
                this,
                changeQuickRedirect,
                false,
                16810,
                arrayOf<Class<*>>(EntryJobDetailsModel::class.java),
                Void.TYPE
            )
            return
        }
        // This log line marks each time the check runs.
        Log.e("审批测试", "setCanReInitiateApproval")
        // 如果是发起审批的入职人，显示再次发起审批
        if (model.entryJobDetails.userId == ShareData.getUser().userId) {
            // With a null or empty node list, nothing changes for the owner, and the button keeps
            // whatever initApproveAdapter set.
            if (model.entryJobApprovalProcess != null && model.entryJobApprovalProcess.approvalNodeVOList != null && !model.entryJobApprovalProcess.approvalNodeVOList!!
                    .isEmpty()
            ) {
                val lists = model.entryJobApprovalProcess.approvalNodeVOList!!
                // Only the last node's result counts here. For example, results [1, 3] show the
                // button and attach the EntryActivity launcher, while results [3, 1] do not.
                if (lists[lists.size - 1].approvalResult == 3) {
                    Log.e("审批测试", "setCanReInitiateApproval1")
                    rootView!!.again_submit_tv.visibility = View.VISIBLE
                    rootView!!.again_submit_tv.setOnClickListener { view ->
                        startEntryActivity(
                            this@InformationFragment,
                            model,
                            view
                        )
                    }
                } else {
                    Log.e("审批测试", "setCanReInitiateApproval2")
                    // Outside state 3, a non-3 last result leaves the button as initApproveAdapter
                    // left it.
                    if (state == 3) {
                        rootView!!.again_submit_tv.visibility = View.GONE
                    }
                }
            }
        } else {
            //不是本人发起的则不允许重新提交审批
            if (state == 3) {
                // For a non-owner, the button is hidden only in state 3. In other states,
                // initApproveAdapter's choice stays.
                rootView!!.again_submit_tv.visibility = View.GONE
            }
        }
    }

    /**
     * Handles the two screens this fragment starts for a result. Anything except RESULT_OK is
     * ignored, so cancelling either screen leaves the buttons and data as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(
                arrayOf(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                16811,
                arrayOf(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Intent::class.java
                ),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                16811,
                arrayOf(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Intent::class.java
                ),
                Void.TYPE
            )
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 1000 is the request code used by startApproveReject. The reject itself is not posted
            // here; the fragment only hides the group and reloads so the new history shows.
            if (requestCode == 1000) {
                //驳回状态框隐藏
                rootView!!.radioGroup_LinearLayout.visibility = View.INVISIBLE
                loadEntryJobDetails()
            } else if (requestCode == APPROVE_AGREE) {
                //同意状态框隐藏
                rootView!!.radioGroup_LinearLayout.visibility = View.INVISIBLE
                // The agree screen returns its text under "text" and its chosen people under
                // "serializable_data". Both are read with a non-null assertion or an unchecked
                // cast, so that screen must always set them.
                val approveAgreeIdea = data!!.getStringExtra("text")
                val personBeanList =
                    data.getSerializableExtra("serializable_data") as List<CustomSeclectPersonBean.Person>
                // The group is hidden before the post, so a second agree cannot be started while
                // this reply is in flight.
                submitApproveReply(approveAgreeIdea!!, personBeanList)
            }
        }
    }

    /**
     * The static helpers take the fragment explicitly and forward to its private members. This
     * keeps the click lambdas and network callbacks routed through one guarded entry point each.
     */
    companion object {
        /**
         * This is the shared redirect consulted by every guard in the class. Nothing here assigns
         * it, so unless it is set elsewhere it stays null and each method runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Reloads the details of the given fragment. The approval-reply error path calls it.
         */
        @JvmStatic
        fun refreshApprovePersonalRecords(instance: InformationFragment) {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(instance),
                    null,
                    changeQuickRedirect,
                    true,
                    16818,
                    arrayOf<Class<*>>(InformationFragment::class.java),
                    Void.TYPE
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any>(instance),
                    null,
                    changeQuickRedirect,
                    true,
                    16818,
                    arrayOf<Class<*>>(InformationFragment::class.java),
                    Void.TYPE
                )
                return
            }
            instance.loadEntryJobDetails()
        }

        /**
         * Returns the fragment's view as it currently stands, or null before onCreateView has run.
         */
        @JvmStatic
        fun getRootView(instance: InformationFragment): View? {
            return instance.rootView
        }

        /**
         * Forwards the approval process, which may be null, to initApproveAdapter.
         */
        @JvmStatic
        fun applyApproveProcess(
            instance: InformationFragment,
            entryJobApprovalProcess: EntryJobApprovalProcess?
        ) {
            if (PatchProxy.isSupport(
                    arrayOf<Any?>(instance, entryJobApprovalProcess),
                    null,
                    changeQuickRedirect,
                    true,
                    16816,
                    arrayOf<Class<*>>(
                        InformationFragment::class.java,
                        EntryJobApprovalProcess::class.java
                    ),
                    Void.TYPE
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any?>(instance, entryJobApprovalProcess),
                    null,
                    changeQuickRedirect,
                    true,
                    16816,
                    arrayOf<Class<*>>(
                        InformationFragment::class.java,
                        EntryJobApprovalProcess::class.java
                    ),
                    Void.TYPE
                )
                return
            }
            instance.initApproveAdapter(entryJobApprovalProcess)
        }

        /**
         * Forwards the full details model to setCanReInitiateApproval.
         */
        @JvmStatic
        fun applyCanReInitiateApproval(
            instance: InformationFragment,
            model: EntryJobDetailsModel
        ) {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(instance, model),
                    null,
                    changeQuickRedirect,
                    true,
                    16817,
                    arrayOf<Class<*>>(
                        InformationFragment::class.java,
                        EntryJobDetailsModel::class.java
                    ),
                    Void.TYPE
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any>(instance, model),
                    null,
                    changeQuickRedirect,
                    true,
                    16817,
                    arrayOf<Class<*>>(
                        InformationFragment::class.java,
                        EntryJobDetailsModel::class.java
                    ),
                    Void.TYPE
                )
                return
            }
            instance.setCanReInitiateApproval(model)
        }

        /**
         * Lets outside code set the record id that the approve and reject actions send.
         */
        @JvmStatic
        fun setFileId(instance: InformationFragment?, fileId: Int?) {
            instance!!.fileId = fileId
        }

        /**
         * Opens the reject screen for the loaded record with reference type 100. The result
         * returns under request code 1000, which onActivityResult answers by reloading.
         */
        private fun startApproveReject(instance: InformationFragment, v: View) {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(instance, v),
                    null,
                    changeQuickRedirect,
                    true,
                    16813,
                    arrayOf<Class<*>>(InformationFragment::class.java, View::class.java),
                    Void.TYPE
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any>(instance, v),
                    null,
                    changeQuickRedirect,
                    true,
                    16813,
                    arrayOf<Class<*>>(InformationFragment::class.java, View::class.java),
                    Void.TYPE
                )
                return
            }
            if (instance.fileId == null) return
            val intent = Intent(instance.activity, ApproveRejectActivity::class.java)
            intent.putExtra("REF_TYPE", 100)
            // A details load has already stored the record id, or the method returned above.
            intent.putExtra("FILE_ID", instance.fileId!!)
            instance.startActivityForResult(intent, 1000)
        }

        private fun startApproveAgree(instance: InformationFragment, v: View) {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(instance, v),
                    null,
                    changeQuickRedirect,
                    true,
                    16814,
                    arrayOf<Class<*>>(InformationFragment::class.java, View::class.java),
                    Void.TYPE
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any>(instance, v),
                    null,
                    changeQuickRedirect,
                    true,
                    16814,
                    arrayOf<Class<*>>(InformationFragment::class.java, View::class.java),
                    Void.TYPE
                )
                return
            }
            // Passes the record owner's id as noSelectedId, along with the select-person action
            // value. The result comes back under APPROVE_AGREE.
            val intent = Intent(instance.activity, ApproveAgreeActivity::class.java)
            intent.putExtra("noSelectedId", instance.userId)
            intent.putExtra("selectPersonAction", ApproveType.CertificateBorrowing_Approve)
            instance
                .startActivityForResult(intent, instance.APPROVE_AGREE)
        }

        /**
         * Opens EntryActivity with the owner's id and the loaded entryJobDetails so the onboarding
         * can be submitted again.
         */
        private fun startEntryActivity(
            instance: InformationFragment,
            model: EntryJobDetailsModel,
            v: View
        ) {
            if (PatchProxy.isSupport(
                    arrayOf<Any>(instance, model, v),
                    null,
                    changeQuickRedirect,
                    true,
                    16815,
                    arrayOf<Class<*>>(
                        InformationFragment::class.java,
                        EntryJobDetailsModel::class.java,
                        View::class.java
                    ),
                    Void.TYPE
                )
            ) {
                PatchProxy.accessDispatchVoid(
                    arrayOf<Any>(instance, model, v),
                    null,
                    changeQuickRedirect,
                    true,
                    16815,
                    arrayOf<Class<*>>(
                        InformationFragment::class.java,
                        EntryJobDetailsModel::class.java,
                        View::class.java
                    ),
                    Void.TYPE
                )
                return
            }
            val intent = Intent(instance.activity, EntryActivity::class.java)
            intent.putExtra("userId", instance.userId)
            // The extra holds the entryJobDetails object from the last successful load, not a
            // fresh fetch.
            intent.putExtra("entryJobDetails", model.entryJobDetails)
            // No result is requested; the onResume reload picks up any change when the user comes
            // back.
            instance.startActivity(intent)
        }
    }
}
