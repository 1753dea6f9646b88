/*
 * Shows one of four paged employee record lists in a RecyclerView: archives, entry, conversion or
 * resignation records, chosen by parameter 1 to 4. onCreateView inflates the layout, registers
 * with EventBus, sets up the adapter and click routing, then sends the first request.
 * personalFileList builds paged params from pageIndex, pageSize, isWork and keyword and posts them
 * to the chosen URL. Each response handler turns its records into Archives rows in mDataList, the
 * list the adapter draws from. A String posted on the default EventBus becomes the keyword and
 * reruns the request, and the subscription is dropped in onDestroy.
 */
package com.valsario.jianyitong.ui.personalfile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.personalfile.adapter.ConvertedRecordModel
import com.valsario.jianyitong.ui.personalfile.adapter.FileFragmentAdapter
import com.valsario.jianyitong.ui.personalfile.adapter.ResignRecordModel
import com.valsario.jianyitong.ui.personalfile.model.Archives
import com.valsario.jianyitong.ui.personalfile.model.EmpArchivesListModel
import com.valsario.jianyitong.ui.personalfile.model.EntryRecordModel
import kotlinx.android.synthetic.main.fragment_personalfile.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * parameter picks the endpoint, the response type and the click target, all from the values 1 to
 * 4. isWork is turned into a different numeric request value for each kind of list and is also
 * handed to the adapter.
 */
class PersonalFileFragment(var parameter: Int, var isWork: Boolean) : BaseFragmentV4() {
    constructor() : this(1, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            parameter = savedInstanceState.getInt("parameter", parameter)
            isWork = savedInstanceState.getBoolean("isWork", isWork)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("parameter", parameter)
        outState.putBoolean("isWork", isWork)
    }


    /**
     * Fixed page size sent with every request.
     */
    private val pageSize = 20
    /**
     * One-based page number sent with each request. One pull listener resets it to 1 and the other
     * increments it.
     */
    private var pageIndex = 1
    /**
     * Root view inflated in onCreateView. initView and initSmartLayout dereference it with !!, so
     * they must run only after it is assigned.
     */
    private var bindview: View? = null
    /**
     * Stays null until the first EventBus String arrives in onEdittextMessage.
     */
    private var keyword: String? = null
    /**
     * This same list instance is given to the adapter. Handlers clear and refill it in place, so
     * the adapter sees new rows after notifyDataSetChanged. Item clicks index into it by adapter
     * position.
     */
    private var mDataList = ArrayList<Archives>()
    private var fileFragmentAdapter: FileFragmentAdapter? = null
    /**
     * Nothing is deferred here; loading starts directly from onCreateView through initData.
     */
    override fun lazyLoad() {

    }

    /**
     * Sends the first page request, then attaches the pull listeners.
     */
    private fun initData() {
        personalFileList()
        initSmartLayout()
    }

    private fun initSmartLayout() {
        // This listener sets pageIndex back to 1 and requests the first page again.
        bindview!!.pullToRefresh.setOnRefreshListener { refreshLayout ->
            run {
                pageIndex = 1
                personalFileList()

                // OkGo execute is asynchronous, so this call runs as soon as the request is
                // queued, not when the response arrives.
                bindview!!.pullToRefresh.finishRefresh()
            }
        }
        bindview!!.pullToRefresh.setOnLoadMoreListener { refreshLayout ->
            run {
                // Moves to the next page before requesting. For example, after the first load
                // pageIndex goes from 1 to 2.
                pageIndex++
                personalFileList()
                bindview!!.pullToRefresh.finishLoadMore()
            }
        }
    }


    private fun initView() {
        bindview!!.recyclerview.layoutManager = LinearLayoutManager(context)
        // The adapter receives the row layout, the shared mDataList, and the same parameter and
        // isWork, so rows can render differently per list kind.
        fileFragmentAdapter = FileFragmentAdapter(R.layout.adapter_personalfile, mDataList, parameter, isWork)
        bindview!!.recyclerview.adapter = fileFragmentAdapter
        // Routes a tap to a detail screen based on parameter, and for some kinds also on the row's
        // approveStatus.
        fileFragmentAdapter!!.setOnItemClickListener { adapter, view, position ->
            run {
                when (parameter) {
                    // Archive list: always opens StaffFileActivity with change set to 1.
                    1 -> {
                        startActivity(Intent(activity, StaffFileActivity::class.java)
                                .putExtra("userId", mDataList!![position].userId)
                                .putExtra("userName", mDataList!![position].empName)
                                .putExtra("change", 1))
                    }
                    2 -> {
                        // Entry records with an empty approveStatus open EntryDetailsActivity with
                        // state 1, change 2 and a fixed title. Any other status opens it with
                        // state 5 and the employee's name.
                        if (mDataList!![position].approveStatus == "") {
                            startActivity(Intent(activity, EntryDetailsActivity::class.java)
                                    .putExtra("userId", mDataList!![position].userId)
                                    .putExtra("state", 1)
                                    .putExtra("change", 2)
                                    .putExtra("empName", "个人档案"))
                        } else {
                            startActivity(Intent(activity, EntryDetailsActivity::class.java)
                                    .putExtra("state", 5)
                                    .putExtra("userId", mDataList!![position].userId)
                                    .putExtra("empName", mDataList!![position].empName))
                        }
                    }
                    3 -> {
                        // Conversion records with an empty approveStatus open StaffFileActivity
                        // with change 2. Any other status opens RegularizationApprovalActivity
                        // with state 5.
                        if (mDataList!![position].approveStatus == "") {
                            val intent = Intent(activity, StaffFileActivity::class.java)
                            intent.putExtra("userId", mDataList!![position].userId)
                            intent.putExtra("userName", mDataList!![position].empName)
                            intent.putExtra("change", 2)
                            startActivity(intent)
                        } else {
                            startActivity(Intent(activity, RegularizationApprovalActivity::class.java)
                                    .putExtra("userId", mDataList!![position].userId)
                                    .putExtra("state", 5)
                                    .putExtra("empName", mDataList!![position].empName))

                        }
                    }
                    // Resignation records always open DimissionApprovalActivity with state 5,
                    // whatever approveStatus holds.
                    4 -> {
                        val approveStatus = mDataList!![position].approveStatus
                        startActivity(Intent(activity, DimissionApprovalActivity::class.java)
                                .putExtra("userId", mDataList!![position].userId)
                                .putExtra("state", 5)
                                .putExtra("empName", mDataList!![position].empName))
                    }
                }
            }
        }

    }

    /**
     * Requests one page for the current list kind. A first-page response replaces the contents of
     * mDataList, later pages append to it, and the adapter is refreshed.
     */
    private fun personalFileList() {
        // If parameter is outside 1 to 4, url stays empty and no branch of the request switch
        // below matches, so nothing is sent.
        var url = ""
        when (parameter) {
            1 -> {
                url = ApiUrls.archivesListUrl
            }
            2 -> {
                url = ApiUrls.entryRecordUrl
            }
            3 -> {
                url = ApiUrls.convertedRecordUrl
            }
            4 -> {
                url = ApiUrls.resignRecordUrl
            }
        }
        // Every request carries pageSize and pageIndex as form params.
        var params = HttpParams()
        params.put("pageSize", pageSize)
        params.put("pageIndex", pageIndex)
        // The isWork flag is encoded per list kind. For parameter 2, true gives 1 and false gives
        // 2. For 3, true gives 0 and false gives 1. For 1, 4 and any other value, true gives 2 and
        // false gives 3.
        when (parameter) {
            2 -> {
                params.put("isWork", if (isWork) 1 else 2)
            }
            3 -> {
                params.put("isWork", if (isWork) 0 else 1)
            }
            else -> {
                params.put("isWork", if (isWork) 2 else 3)
            }
        }
        if (keyword != null && keyword != "") {
            params.put("keyword", keyword)
        }

        when (parameter) {
            1 -> {
                // The request is tagged with this fragment and sent as a multipart form post
                // carrying the params built above.
                OkGo.post<EmpArchivesListModel>(url)
                        .tag(this)
                        .isMultipart(true)
                        .params(params)
                        .execute(object : CustomJsonCallBack<EmpArchivesListModel>(context) {
                            // Clears the list before adding the first page, so later pages
                            // append to the rows shown.
                            override fun onDataReceived(result: EmpArchivesListModel) {
                                if (pageIndex == 1) mDataList.clear()
                                if (!result.archivesList.isEmpty()) {
                                    mDataList.addAll(result.archivesList)
                                }
                                fileFragmentAdapter!!.notifyDataSetChanged()
                            }

                            // Only the message text is shown in a centered toast; the error code
                            // is not displayed.
                            override fun showError(message: String?, code: String?) {
                                showToastCenter(message)
                            }
                        })
            }
            //入职纪录
            2 -> {
                OkGo.post<EntryRecordModel>(url)
                        .tag(this)
                        .isMultipart(true)
                        .params(params)
                        .execute(object : CustomJsonCallBack<EntryRecordModel>(context) {
                            override fun onDataReceived(result: EntryRecordModel) {
                                if (pageIndex == 1) mDataList.clear()
                                if (!result.entryRecord.isEmpty()) {
                                    for (entryRecord in result.entryRecord) {
                                        // Copies each entry record into Archives field by field.
                                        // The arguments are positional, so their order must match
                                        // the Archives constructor's parameter order.
                                        mDataList.add(Archives(entryRecord.applyDate, entryRecord.approveId, entryRecord.approveStatus, entryRecord.bankCardNumber, entryRecord.bankName, entryRecord.department, entryRecord.departmentId, entryRecord.dimissionCreateDate, entryRecord.dimissionDate, entryRecord.empName, entryRecord.endLaborDate, entryRecord.entryCompanyDate, entryRecord.entryDate, entryRecord.firstLaborDate,
                                                entryRecord.identificationNumber, entryRecord.ifOfficial, entryRecord.ifSignNoFixedTermContract, entryRecord.job, entryRecord.jobChangeDate, entryRecord.jobChangeSalary, entryRecord.jobId, entryRecord.jobSubsidy, entryRecord.laborContract, entryRecord.mobile, entryRecord.officialDate, entryRecord.officialSalary, entryRecord.primaryKeyId, entryRecord.probationDate,
                                                entryRecord.probationSalary, entryRecord.remark, entryRecord.submitDate, entryRecord.userCompanyStatus, entryRecord.userId, entryRecord.userName, entryRecord.welfare, entryRecord.workAge))

                                    }
                                }
                                // Called even when the response list is empty, so the view drops
                                // stale rows.
                                fileFragmentAdapter!!.notifyDataSetChanged()
                            }

                            override fun showError(message: String?, code: String?) {
                                showToastCenter(message)
                            }
                        })
            }
            //转正纪录
            3 -> {
                OkGo.post<ConvertedRecordModel>(url)
                        .tag(this)
                        .isMultipart(true)
                        .params(params)
                        .execute(object : CustomJsonCallBack<ConvertedRecordModel>(context) {

                            override fun onDataReceived(result: ConvertedRecordModel) {
                                if (pageIndex == 1) mDataList.clear()
                                if (!result.convertedRecord.isEmpty()) {
                                    for (convertedRecord in result.convertedRecord) {
                                        // Same positional copy into Archives as for entry records,
                                        // applied to conversion records.
                                        mDataList.add(Archives(convertedRecord.applyDate, convertedRecord.approveId, convertedRecord.approveStatus, convertedRecord.bankCardNumber, convertedRecord.bankName, convertedRecord.department, convertedRecord.departmentId, convertedRecord.dimissionCreateDate, convertedRecord.dimissionDate, convertedRecord.empName, convertedRecord.endLaborDate, convertedRecord.entryCompanyDate, convertedRecord.entryDate, convertedRecord.firstLaborDate,
                                                convertedRecord.identificationNumber, convertedRecord.ifOfficial, convertedRecord.ifSignNoFixedTermContract, convertedRecord.job, convertedRecord.jobChangeDate, convertedRecord.jobChangeSalary, convertedRecord.jobId, convertedRecord.jobSubsidy, convertedRecord.laborContract, convertedRecord.mobile, convertedRecord.officialDate, convertedRecord.officialSalary, convertedRecord.primaryKeyId, convertedRecord.probationDate,
                                                convertedRecord.probationSalary, convertedRecord.remark, convertedRecord.submitDate, convertedRecord.userCompanyStatus, convertedRecord.userId, convertedRecord.userName, convertedRecord.welfare, convertedRecord.workAge))

                                    }
                                }
                                fileFragmentAdapter!!.notifyDataSetChanged()
                            }

                            override fun showError(message: String?, code: String?) {
                                // Shows the message only, as in the other branches.
                                showToastCenter(message)
                            }
                        })
            }
            //离职纪录
            4 -> {
                OkGo.post<ResignRecordModel>(url)
                        .tag(this)
                        .isMultipart(true)
                        .params(params)
                        .execute(object : CustomJsonCallBack<ResignRecordModel>(context) {

                            override fun onDataReceived(result: ResignRecordModel) {
                                if (pageIndex == 1) mDataList.clear()
                                if (!result.resignRecord.isEmpty()) {
                                    for (resignRecord in result.resignRecord) {
                                        // Same positional copy into Archives, applied to
                                        // resignation records.
                                        mDataList.add(Archives(resignRecord.applyDate, resignRecord.approveId, resignRecord.approveStatus, resignRecord.bankCardNumber, resignRecord.bankName, resignRecord.department, resignRecord.departmentId, resignRecord.dimissionCreateDate, resignRecord.dimissionDate, resignRecord.empName, resignRecord.endLaborDate, resignRecord.entryCompanyDate, resignRecord.entryDate, resignRecord.firstLaborDate,
                                                resignRecord.identificationNumber, resignRecord.ifOfficial, resignRecord.ifSignNoFixedTermContract, resignRecord.job, resignRecord.jobChangeDate, resignRecord.jobChangeSalary, resignRecord.jobId, resignRecord.jobSubsidy, resignRecord.laborContract, resignRecord.mobile, resignRecord.officialDate, resignRecord.officialSalary, resignRecord.primaryKeyId, resignRecord.probationDate,
                                                resignRecord.probationSalary, resignRecord.remark, resignRecord.submitDate, resignRecord.userCompanyStatus, resignRecord.userId, resignRecord.userName, resignRecord.welfare, resignRecord.workAge))

                                    }
                                }
                                fileFragmentAdapter!!.notifyDataSetChanged()
                            }

                            override fun showError(message: String?, code: String?) {
                                // Shows the message only, as in the other branches.
                                showToastCenter(message)
                            }
                        })
            }
        }
    }

    /**
     * Delivered on the main thread, so keyword and mDataList are only changed on the UI thread.
     * Any String event posted on the default bus arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEdittextMessage(message: String) {
        // A new keyword search starts again from the first page.
        keyword = message
        pageIndex = 1
        personalFileList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root is not attached to container.
        bindview = LayoutInflater.from(context).inflate(R.layout.fragment_personalfile, null)
        // Registering before initData means a keyword event posted during the first load is still
        // received.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
        initData()
        return bindview
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateView, so the bus stops delivering keyword events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }
}
