/*
 * Loads one staff member's personnel record from the server and shows it as a read-only form. The
 * page also shows an approval timeline and an attachment grid, and lets the current approver agree
 * or reject. onCreateView inflates the page once and wires the two decision buttons. onResume
 * calls officialDetails on every return to the front. Its success callback stores officialId (and
 * userId when receive is 1), then calls initApproveAdapter, setCanReInitiateApproval and
 * initSelectFileGridViewRv in that order, so later visibility changes override earlier ones. The
 * decision buttons start activities for a result. onActivityResult either reloads after a reject
 * or posts the agree decision through approvePersonalRecords. Every method first asks Robust's
 * PatchProxy whether a patch is installed for it; if so, the call is handed to the patch and the
 * body is skipped.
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
import com.lzy.okgo.request.PostRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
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
import com.valsario.jianyitong.ui.personalfile.model.OfficialApprovalProcess
import com.valsario.jianyitong.ui.personalfile.model.OfficialDetailsModel
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.FileUtil
import com.valsario.jianyitong.util.ShareData
import com.valsario.jianyitong.view.ContainsEmojiEditText
import com.valsario.jianyitong.view.SelectFileGridView
import com.valsario.jianyitong.view.XRadioGroup

/**
 * state picks which controls are shown and whether the approval radio group and re-submit link
 * appear. receive equal to 1 makes the load go by entryjobId, and then userId is replaced by the
 * record owner's id from the response.
 */
class ReInformationFragment(
    override var userId: Int,
    override var state: Int,
    override var entryjobId: Int?,
    override var receive: Int?
) : BaseFragmentV4(), XRadioGroup.OnCheckedChangeListener, ApprovalRecordIds {
    constructor() : this(0, 0, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreIds(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveIds(outState)
    }


    companion object {

        /**
         * Robust hook read by every PatchProxy check in this class. While it stays null, no patch
         * applies and each method runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Cached after the first inflate and reused on later onCreateView calls. Every method
     * dereferences it with !!, so none of them may run before onCreateView.
     */
    private var rootView: View? = null

    /**
     * Filled only by a successful detail load. The reject button and the agree submission both
     * dereference it with !!, so they depend on a load having completed first.
     */
    private var officialId: Int? = null
    /**
     * Rewritten from the approval process each time the timeline is rebuilt.
     */
    private var organizeUserId: String? = null
    private var approvePersonalRecordsBoolean = false
    /**
     * Request code for the agree flow, matched in onActivityResult. It must differ from 1000,
     * which the reject flow uses.
     */
    val APPROVE_AGREE = 34

    /**
     * Posts the agree decision for the current record. The reply text goes as approveReply. When
     * persons were chosen, the first one becomes nextApproveUserId. A null or empty list simply
     * omits that field.
     */
    private fun approvePersonalRecords(
        approveReply: String,
        list: List<CustomSeclectPersonBean.Person>?
    ) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(approveReply, list),
                this,
                changeQuickRedirect,
                false,
                16907,
                arrayOf<Class<*>>(String::class.java, List::class.java),
                Void.TYPE
        )) {
            val objArr = arrayOf<Any?>(approveReply, list)
            PatchProxy.accessDispatchVoid(
                objArr,
                this,
                changeQuickRedirect,
                false,
                16907,
                arrayOf<Class<*>>(String::class.java, List::class.java),
                Void.TYPE
            )
            return
        }
        if (officialId == null) return
        val httpParams = HttpParams()
        // Requires officialId to have been set by officialDetails. The id is sent as refId so the
        // server knows which record the decision belongs to.
        val intValue = officialId!!.toInt()
        httpParams.put("refId", intValue)
        httpParams.put("recordsType", 2)
        httpParams.put("approveStatus", 2)
        httpParams.put("approveReply", approveReply)
        // Only the head of the list is used. For example, choosing persons [A, B] sends A's userId
        // and ignores B.
        if (list != null && list.size > 0) {
            httpParams.put("nextApproveUserId", list.get(0).userId)
        }
        // The request is tagged with the fragment, so requests can be looked up or cancelled by
        // this owner.
        val request: PostRequest<BaseResultModel> = OkGo.post<BaseResultModel>(ApiUrls.approvePersonalRecordsUrl).tag(this)
        request.params(httpParams)
        val context = getContext()

        request.execute(object : CustomJsonCallBack<BaseResultModel>(context) {

            // After a failed submit the error is toasted and the details are reloaded, so the
            // timeline and buttons reflect what the server actually holds.
            override fun showError(errorMessage: String, errorCode: String?) {
                if (PatchProxy.isSupport(
                        arrayOf<Any?>(errorMessage, errorCode),
                        this,
                        changeQuickRedirect,
                        false,
                        16915,
                        arrayOf<Class<*>>(String::class.java, String::class.java),
                        Void.TYPE
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf<Any?>(errorMessage, errorCode),
                        this,
                        changeQuickRedirect,
                        false,
                        16915,
                        arrayOf<Class<*>>(String::class.java, String::class.java),
                        Void.TYPE
                    )
                    return
                }
                this@ReInformationFragment.showShortToast(errorMessage)
                officialDetails()
            }

            override fun onDataReceived(baseResultModel: BaseResultModel?) {
                if (PatchProxy.isSupport(
                        arrayOf<Any?>(baseResultModel),
                        this,
                        changeQuickRedirect,
                        false,
                        16916,
                        arrayOf<Class<*>>(BaseResultModel::class.java),
                        Void.TYPE
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf<Any?>(baseResultModel),
                        this,
                        changeQuickRedirect,
                        false,
                        16916,
                        arrayOf<Class<*>>(
                            BaseResultModel::class.java
                        ), Void.TYPE
                    )
                    return
                }
                // A successful submit only toasts. The radio group was already hidden in
                // onActivityResult, and no reload is issued from here.
                this@ReInformationFragment.showShortToast("提交成功")
            }
        })
    }

    /**
     * Maps an approval result to its display text by index into
     * CommonApprovalProcess.statusTextLists. Out-of-range input yields an empty string instead of
     * throwing. With five texts, 4 returns the last one, while -1 or 5 return "".
     */
    private fun getApprovalStatusText(i: Int): String {
        if (PatchProxy.isSupport(
                arrayOf(i),
                this,
                changeQuickRedirect,
                false,
                16902,
                arrayOf(Int::class.java),
                String::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(
                    java.lang.Integer.valueOf(
                        i
                    )
                ), this, changeQuickRedirect, false, 16902, arrayOf(Int::class.java),
                String::class.java
            ) as String
        } else if (i < 0 || i >= CommonApprovalProcess.statusTextLists.size) {
            return ""
        } else {
            return CommonApprovalProcess.statusTextLists.get(i)
        }
    }

    /**
     * Builds the approval timeline rows and sets the decision controls from the last node. A null
     * process returns early, leaving the previous adapter and visibility untouched.
     */
    private fun initApproveAdapter(officialApprovalProcess: OfficialApprovalProcess?) {
        if (PatchProxy.isSupport(
                arrayOf(officialApprovalProcess),
                this,
                changeQuickRedirect,
                false,
                16901,
                arrayOf(OfficialApprovalProcess::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf(officialApprovalProcess),
                this,
                changeQuickRedirect,
                false,
                16901,
                arrayOf(
                    OfficialApprovalProcess::class.java
                ), Void.TYPE
            )
            return
        } else if (officialApprovalProcess == null) {
            return
        } else {
            organizeUserId = officialApprovalProcess.organizeUserId.toString()
            val processes = ArrayList<CommonApprovalProcess>()
            // The first row is a synthetic initiator entry with status 0, built from the process's
            // initiate name and time rather than from a node.
            processes.add(
                CommonApprovalProcess.Build()
                    .setApproveUserName(officialApprovalProcess.initiateApprovalUserName).setApproveTime(
                        officialApprovalProcess.initiateApprovalTime
                    ).setCompanyDepartmentName("")
                    .setApprovalStatus(0).setApprovalStatusText("发起审批").build() as 
                        CommonApprovalProcess)

            val list = officialApprovalProcess.approvalNodeVOList
            var i = 0
            // The node list is required to be non-null here; each node adds one row after the
            // initiator row. Two nodes therefore give three rows.
            val size = list!!.size
            while (i < size) {
                val approvalResult = list[i].approvalResult
                // a result of -2 is shown with the status text at index 4
                val build: CommonApprovalProcess = CommonApprovalProcess.Build().setApproveUserName(
                    list[i].approverUserName
                ).setApproveReason(list[i].approvalReason).setApproveTime(list[i].approveTime)
                    .setCompanyDepartmentName("").setApprovalStatus(list[i].approvalResult)
                    .setApprovalStatusText(
                        getApprovalStatusText(
                            if (approvalResult == -2) 4 else approvalResult
                        )
                    ).build()
                processes.add(
                    build
                )
                i++
            }
            // Picks the last node: for three nodes it reads index 2. Its approver is compared with
            // the logged-in user to decide whether this user may still act.
            if (list.size > 0 && list.get(list.size - 1).approverId == getLoginInfo().getmUserInfo().userId) {
                rootView!!.findViewById<TextView>(R.id.again_submit_tv).setVisibility(View.VISIBLE)
                // State 2 hides the re-submit link even when the current user is the last
                // approver; INVISIBLE keeps its space in the layout.
                if (state == 2) {
                    rootView!!.findViewById<TextView>(R.id.again_submit_tv).setVisibility(View.INVISIBLE)
                }
                if (state == 3) {
                    // In state 3 the radio group appears only when the last node's result is 1.
                    // Any other result removes it with GONE.
                    if (list.get(if (list.size == 0) 0 else list.size - 1).approvalResult == 1) {
                        rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).setVisibility(
                            View.VISIBLE
                        )
                    } else {
                        rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).setVisibility(View.GONE)
                    }
                }
            } else {
                // When someone else is the last approver, the re-submit link is hidden, and in
                // state 3 the decision group is removed as well.
                rootView!!.findViewById<TextView>(R.id.again_submit_tv).setVisibility(View.INVISIBLE)
                if (state == 3) {
                    rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).setVisibility(View.GONE)
                }
            }
            // A new adapter replaces the old one on every reload. Nested scrolling is turned off
            // so the list scrolls together with its enclosing page.
            val commonApprovalProcessAdapter = CommonApprovalProcessAdapter(processes)
            rootView!!.findViewById<RecyclerView>(R.id.approveRecyclerView)
                .setLayoutManager(
                    LinearLayoutManager(
                        getContext()
                    )
                )
            rootView!!.findViewById<RecyclerView>(R.id.approveRecyclerView)
                .setNestedScrollingEnabled(false)
            rootView!!.findViewById<RecyclerView>(R.id.approveRecyclerView)
                .setAdapter(commonApprovalProcessAdapter)
            return
        }
    }

    /**
     * Wires the reject and agree buttons. It runs on every onCreateView, so the listeners are
     * simply set again on the cached view.
     */
    private fun initData() {
        if (PatchProxy.isSupport(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                16897,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                16897,
                null,
                Void.TYPE
            )
            return
        }
        // Inside the lambda the patch check uses the static form: true with a null receiver, and
        // the fragment passed as the first argument.
        rootView!!.findViewById<TextView>(R.id.waite_check).setOnClickListener { view ->
            if (PatchProxy.isSupport(
                    arrayOf<Any?>(this, view),
                    null,
                    changeQuickRedirect,
                    true,
                    16908,
                    arrayOf<Class<*>>(
                        ReInformationFragment::class.java,
                        View::class.java
                    ),
                    Void.TYPE
            )) {
                val objArr = arrayOf<Any?>(this, view)
                PatchProxy.accessDispatchVoid(
                    objArr,
                    null,
                    changeQuickRedirect,
                    true,
                    16908,
                    arrayOf<Class<*>>(
                        ReInformationFragment::class.java,
                        View::class.java
                    ),
                    Void.TYPE
                )
                return@setOnClickListener
            }
            if (officialId == null) return@setOnClickListener
            // Opens the reject screen for this record. Request code 1000 is the one
            // onActivityResult answers by reloading the details.
            val intent = Intent(getActivity(), ApproveRejectActivity::class.java)
            intent.putExtra("REF_TYPE", 110)
            // officialId is loaded here; a tap before the first successful load returned
            // above.
            val intValue = officialId!!.toInt()
            intent.putExtra("FILE_ID", intValue)
            startActivityForResult(intent, 1000)
        }
        rootView!!.findViewById<TextView>(R.id.checked).setOnClickListener { view ->
            if (PatchProxy.isSupport(
                    arrayOf<Any?>(this, view),
                    null,
                    changeQuickRedirect,
                    true,
                    16909,
                    arrayOf<Class<*>>(
                        ReInformationFragment::class.java,
                        View::class.java
                    ),
                    Void.TYPE
            )) {
                val objArr = arrayOf<Any?>(this, view)
                PatchProxy.accessDispatchVoid(
                    objArr,
                    null,
                    changeQuickRedirect,
                    true,
                    16909,
                    arrayOf<Class<*>>(
                        ReInformationFragment::class.java,
                        View::class.java
                    ),
                    Void.TYPE
                )
                return@setOnClickListener
            }
            // Opens the agree screen and passes userId as noSelectedId. Its result carries the
            // reply under "text" and the chosen persons under "serializable_data", which
            // onActivityResult forwards to approvePersonalRecords.
            val intent = Intent(getActivity(), ApproveAgreeActivity::class.java)
            intent.putExtra("noSelectedId", userId)
            intent.putExtra("selectPersonAction", ApproveType.CertificateBorrowing_Approve)
            startActivityForResult(intent, APPROVE_AGREE)
        }
    }

    /**
     * Configures the attachment grid for viewing: signable, multi-select, at most nine files, and
     * no deletion. It receives null rather than an empty list when the record has no attachments
     * at all.
     */
    private fun initSelectFileGridViewRv(list: List<FileBean>?) {
        if (PatchProxy.isSupport(
                arrayOf(list),
                this,
                changeQuickRedirect,
                false,
                16904,
                arrayOf(List::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf(list),
                this,
                changeQuickRedirect,
                false,
                16904,
                arrayOf(List::class.java),
                Void.TYPE
            )
            return
        }
        rootView!!.findViewById<SelectFileGridView>(R.id.mSelectImgGridView).setConfig(
                SelectFileGridView.SelectFileConfig().setMode(SelectFileGridView.SelectFileConfig.TYPE_ADD)
                    .setSignable(true).setLayoutRes(R.layout.layout_reviewed_ing).setFiles(list)
                    .setMaxCount(9).setMultiSelect(true).setDeletable(false)
        )
        rootView!!.findViewById<SelectFileGridView>(R.id.mSelectImgGridView)
            .createPickerWithSize(6, 7)
    }

    /**
     * Sets the initial form state from state before any data arrives. The keyboard is hidden
     * first.
     */
    private fun initView() {
        if (PatchProxy.isSupport(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                16899,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                16899,
                null,
                Void.TYPE
            )
            return
        }
        hideKeyboard()
        // States 1 and 5 hide the decision group with INVISIBLE, and states 2 and 3 show it. All
        // three branches disable the four text fields. Any other state leaves the layout defaults
        // unchanged.
        if (state == 1 || state == 5) {
            rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).setVisibility(
                View.INVISIBLE
            )
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.jobContent).setEnabled(false)
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.improveItem).setEnabled(false)
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.feedback).setEnabled(false)
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.workPlan).setEnabled(false)
        } else if (state == 2) {
            rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).setVisibility(
                View.VISIBLE
            )
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.jobContent).setEnabled(false)
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.improveItem).setEnabled(false)
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.feedback).setEnabled(false)
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.workPlan).setEnabled(false)
        } else if (state == 3) {
            rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).setVisibility(
                View.VISIBLE
            )
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.jobContent).setEnabled(false)
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.improveItem).setEnabled(false)
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.feedback).setEnabled(false)
            rootView!!.findViewById<ContainsEmojiEditText>(R.id.workPlan).setEnabled(false)
        }
    }

    /**
     * Fetches the record and refreshes the whole page. It is called from onResume, after a reject
     * returns, and after a failed agree submit.
     */
    private fun officialDetails() {
        if (PatchProxy.isSupport(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                16900,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                16900,
                null,
                Void.TYPE
            )
            return
        }
        val httpParams = HttpParams()
        // Unless receive is exactly 1, including when it is null, the record is looked up by
        // userId. Otherwise it is looked up by entryjobId, which must then be non-null.
        if (receive == null || receive != 1) {
            httpParams.put("userId", userId)
        } else {
            val intValue = entryjobId!!.toInt()
            httpParams.put("entryJobId", intValue)
        }
        val request: PostRequest<OfficialDetailsModel> = OkGo.post<OfficialDetailsModel>(ApiUrls.officialDetailsUrl).tag(this)
            .isMultipart(true).params(httpParams)
        val context = getContext()

        request.execute(object : CustomJsonCallBack<OfficialDetailsModel>(context) {

            // A load failure only shows a centred toast. The fields and buttons keep whatever they
            // showed before.
            override fun showError(errorMessage: String?, errorCode: String?) {
                if (PatchProxy.isSupport(
                        arrayOf<Any?>(errorMessage, errorCode),
                        this,
                        changeQuickRedirect,
                        false,
                        16919,
                        arrayOf<Class<*>>(String::class.java, String::class.java),
                        Void.TYPE
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf<Any?>(errorMessage, errorCode),
                        this,
                        changeQuickRedirect,
                        false,
                        16919,
                        arrayOf<Class<*>>(String::class.java, String::class.java),
                        Void.TYPE
                    )
                    return
                }
                this@ReInformationFragment.showToastCenter(errorMessage)
            }

            override fun onDataReceived(result: OfficialDetailsModel) {
                if (PatchProxy.isSupport(
                        arrayOf<Any?>(result),
                        this,
                        changeQuickRedirect,
                        false,
                        16918,
                        arrayOf<Class<*>>(OfficialDetailsModel::class.java),
                        Void.TYPE
                    )
                ) {
                    PatchProxy.accessDispatchVoid(
                        arrayOf<Any?>(result),
                        this,
                        changeQuickRedirect,
                        false,
                        16918,
                        arrayOf<Class<*>>(
                            OfficialDetailsModel::class.java
                        ), Void.TYPE
                    )
                    return
                }
                var fileList: ArrayList<FileBean>? = ArrayList()
                // For received records the owner's id replaces userId. That id is then used as
                // noSelectedId by the agree button and passed on to RegularizationActivity.
                if (receive == 1) {
                    userId = result.officialDetails.userId
                }
                rootView!!.findViewById<TextView>(R.id.officialDate)
                    .setText(result.officialDetails.officialDate)
                rootView!!.findViewById<ContainsEmojiEditText>(R.id.jobContent)
                    .setText(result.officialDetails.jobContent)
                rootView!!.findViewById<ContainsEmojiEditText>(R.id.improveItem)
                    .setText(result.officialDetails.improveItem)
                rootView!!.findViewById<ContainsEmojiEditText>(R.id.feedback)
                    .setText(result.officialDetails.feedback)
                rootView!!.findViewById<ContainsEmojiEditText>(R.id.workPlan)
                    .setText(result.officialDetails.workPlan)
                // officialId is stored before the timeline is built, so the buttons and the agree
                // submit see the id of the record just shown.
                officialId = result.officialDetails.officialId
                initApproveAdapter(result.officialApprovalProcess)
                // This runs after initApproveAdapter, so its changes to again_submit_tv override
                // the ones made from the last approver check.
                setCanReInitiateApproval(result)
                val attachmentList = result.attachmentList
                // Only attachments with a non-empty URL become FileBeans, each named from its URL.
                // For example, three attachments with one blank URL give two files. If every URL
                // is blank, the grid gets an empty list rather than null.
                if (attachmentList != null) {
                    if (attachmentList.size > 0) {
                        for (i in attachmentList.indices) {
                            if (!CommonUtils.isEmptyString(attachmentList.get(i).attachmentUrl)) {
                                fileList!!.add(
                                    FileBean(
                                        FileUtil.getFileName(attachmentList.get(i).attachmentUrl),
                                        attachmentList.get(i).attachmentUrl
                                    )
                                )
                            }
                        }
                        initSelectFileGridViewRv(fileList)
                        return
                    }
                }
                // A null or empty attachment list reaches this point and clears the grid with
                // null.
                fileList = null
                initSelectFileGridViewRv(fileList)
            }
        })
    }

    /**
     * Decides whether the record's owner may start the approval again. Non-owners in state 3 lose
     * the link. Owners whose last node has result 3 get the link shown and wired. Owners with
     * other results lose it in state 3. Owners with no nodes are left unchanged.
     */
    private fun setCanReInitiateApproval(officialDetailsModel: OfficialDetailsModel) {
        if (PatchProxy.isSupport(
                arrayOf(officialDetailsModel),
                this,
                changeQuickRedirect,
                false,
                16903,
                arrayOf(OfficialDetailsModel::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                arrayOf(officialDetailsModel),
                this,
                changeQuickRedirect,
                false,
                16903,
                arrayOf(OfficialDetailsModel::class.java),
                Void.TYPE
            )
        } else if (officialDetailsModel.officialDetails.userId != ShareData.getUser().userId) {
            // The record's owner is compared with ShareData's user here, while initApproveAdapter
            // compares the last approver with the login info's user.
            if (state == 3) {
                rootView!!.findViewById<TextView>(R.id.again_submit_tv).visibility =
                    View.GONE
            }
        } else if (officialDetailsModel.officialApprovalProcess != null && officialDetailsModel.officialApprovalProcess!!.approvalNodeVOList != null && !officialDetailsModel.officialApprovalProcess!!.approvalNodeVOList!!
                .isEmpty()) {
            // A last-node result of 3 is the only case that shows the re-submit link and gives it
            // a click action.
            if (officialDetailsModel.officialApprovalProcess!!.approvalNodeVOList!!.get(officialDetailsModel.officialApprovalProcess!!.approvalNodeVOList!!
                    .size - 1).approvalResult == 3
            ) {
                rootView!!.findViewById<TextView>(R.id.again_submit_tv)
                    .visibility = View.VISIBLE
                rootView!!.findViewById<TextView>(R.id.again_submit_tv)
                    .setOnClickListener { view ->
                        if (PatchProxy.isSupport(
                                arrayOf<Any?>(this, officialDetailsModel, view),
                                null,
                                changeQuickRedirect,
                                true,
                                16910,
                                arrayOf<Class<*>>(
                                    ReInformationFragment::class.java,
                                    OfficialDetailsModel::class.java,
                                    View::class.java
                                ),
                                Void.TYPE
                        )) {
                            val objArr =
                                arrayOf<Any?>(this, officialDetailsModel, view)
                            PatchProxy.accessDispatchVoid(
                                objArr,
                                null,
                                changeQuickRedirect,
                                true,
                                16910,
                                arrayOf<Class<*>>(
                                    ReInformationFragment::class.java,
                                    OfficialDetailsModel::class.java,
                                    View::class.java
                                ),
                                Void.TYPE
                            )
                            return@setOnClickListener
                        }
                        // Passes userId, the detail object, the attachment list and officialId as
                        // text to the re-submit screen. On return, onResume reloads this page.
                        val intent = Intent(getActivity(), RegularizationActivity::class.java)
                        intent.putExtra("userId", userId)
                        intent.putExtra("officialDetails", officialDetailsModel.officialDetails)
                        intent.putParcelableArrayListExtra(
                            "attachmentList",
                            officialDetailsModel.attachmentList
                        )
                        intent.putExtra("officialId", officialDetailsModel.officialDetails.officialId.toString())
                        startActivity(intent)
                    }
                // The early return keeps the state 3 hide below from undoing the link that was
                // just shown.
                return
            }
            Log.e("审批测试", "setCanReInitiateApproval2")
            // Reached when the owner's last node has any result other than 3.
            if (state == 3) {
                rootView!!.findViewById<TextView>(R.id.again_submit_tv).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Forwards every result to the attachment grid first, so its own picker requests are served
     * whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (PatchProxy.isSupport(
                arrayOf(
                    java.lang.Integer.valueOf(
                        requestCode
                    ),
                    java.lang.Integer.valueOf(
                        resultCode
                    ),
                    intent
                ),
                this,
                changeQuickRedirect,
                false,
                16906,
                arrayOf(
                    Int::class.java,
                    Int::class.java,
                    Intent::class.java
                ),
                Void.TYPE
            )
        ) {
            val objArr = arrayOf(
                java.lang.Integer.valueOf(requestCode),
                java.lang.Integer.valueOf(resultCode),
                intent
            )
            PatchProxy.accessDispatchVoid(
                objArr,
                this,
                changeQuickRedirect,
                false,
                16906,
                arrayOf(
                    Int::class.java,
                    Int::class.java,
                    Intent::class.java
                ),
                Void.TYPE
            )
            return
        }
        super.onActivityResult(requestCode, resultCode, intent)
        rootView!!.findViewById<SelectFileGridView>(R.id.mSelectImgGridView)
            .onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed screens change nothing here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                // After a reject, the decision group is hidden and the details are reloaded so the
                // timeline shows the new node.
                rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).setVisibility(
                    View.INVISIBLE
                )
                officialDetails()
                return
            } else if (requestCode == APPROVE_AGREE) {
                // The group is hidden before the submit starts, so a second decision cannot be
                // made from this screen.
                rootView!!.findViewById<LinearLayout>(R.id.radioGroup_LinearLayout).setVisibility(
                    View.INVISIBLE
                )
                // The agree screen must return a non-null intent. The persons extra is cast to a
                // list of CustomSeclectPersonBean.Person.
                val replyText = intent!!.getStringExtra("text")
                approvePersonalRecords(
                    replyText,
                    intent.getSerializableExtra("serializable_data") as List<CustomSeclectPersonBean.Person>
                )
            }
        }
    }

    /**
     * Radio selections are not acted on here. Decisions go only through the two buttons'
     * activities.
     */
    override fun onCheckedChanged(xRadioGroup: XRadioGroup?, i: Int) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        if (PatchProxy.isSupport(
                arrayOf(inflater, viewGroup, bundle),
                this,
                changeQuickRedirect,
                false,
                16896,
                arrayOf(
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Bundle::class.java
                ),
                View::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf(inflater, viewGroup, bundle),
                this,
                changeQuickRedirect,
                false,
                16896,
                arrayOf(
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Bundle::class.java
                ),
                View::class.java
            ) as View?
        }
        // The layout is inflated once with no parent, so container layout parameters are not
        // applied. Later calls reuse the same view.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_reinformation, null)
        }
        // initView and initData must run after the inflate, because both look views up through
        // rootView.
        initView()
        initData()
        return rootView
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                16905,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                16905,
                null,
                Void.TYPE
            )
            return
        }
        // The attachment grid is looked up through rootView, which must still be set, before the
        // base class tears down.
        rootView!!.findViewById<SelectFileGridView>(R.id.mSelectImgGridView).unregisterPhotoReceiver()
        super.onDestroy()
    }

    override fun onResume() {
        if (PatchProxy.isSupport(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                16898,
                null,
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatchVoid(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                16898,
                null,
                Void.TYPE
            )
            return
        }
        super.onResume()
        // Reloads on every resume, so the page refreshes after returning from the reject, agree or
        // re-submit screens.
        officialDetails()
    }

    /**
     * Loading happens in onResume instead of this lazy hook.
     */
    override fun lazyLoad() {}
}
