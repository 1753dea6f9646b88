package com.valsario.jianyitong.ui.upcoming

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valsario.jianyitong.R
import com.valsario.jianyitong.adapter.CExamineAdapter
import com.valsario.jianyitong.adapter.MyApprovalAdapter
import com.valsario.jianyitong.adapter.business.BusinessTravelApprivalAdapter
import com.valsario.jianyitong.adapter.guarantee.GmApprovalListAdapter
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.BusinessTravelApprovalModel
import com.valsario.jianyitong.model.CredentialBean
import com.valsario.jianyitong.model.SimpleCapitalApprovalResultModel
import com.valsario.jianyitong.model.SimpleFileApprovalResultModel
import com.valsario.jianyitong.model.StatisticDataBean
import com.valsario.jianyitong.model.guarantee.GmApproveList
import com.valsario.jianyitong.model.materials.IssueApprove
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.approval.newFileApproval.StayFileApprovalActivity
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyActivity
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyDetailActivity
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyBackActivity
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyBackDetailActivity
import com.valsario.jianyitong.ui.index.document.materials.issue.IssueMaterialsDetialActivity
import com.valsario.jianyitong.ui.index.document.materials.issue.fragment.IssueApproveFragment
import com.valsario.jianyitong.ui.index.document.newCapital.SponsorCashOutActivity
import com.valsario.jianyitong.ui.index.document.safetyinspection.ReviewedActivity
import com.valsario.jianyitong.ui.index.document.safetyinspection.adapter.MyRectifyAdapter
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.GetMyRectifyModel
import com.valsario.jianyitong.ui.management.ApprovalDetailsActivity
import com.valsario.jianyitong.ui.management.model.AttendanceTypeModel
import com.valsario.jianyitong.ui.management.model.AttendanceTypeModelList
import com.valsario.jianyitong.ui.personalfile.DimissionApprovalActivity
import com.valsario.jianyitong.ui.personalfile.EntryApprovalActivity
import com.valsario.jianyitong.ui.personalfile.RegularizationApprovalActivity
import com.valsario.jianyitong.ui.upcoming.adapter.FileApproveListAdapter
import com.valsario.jianyitong.ui.upcoming.adapter.MyAttendanceAdapter
import com.valsario.jianyitong.ui.upcoming.adapter.PaymentApproveListAdapter
import com.valsario.jianyitong.ui.upcoming.adapter.PersonnelApprovalAdapter
import com.valsario.jianyitong.ui.upcoming.adapter.UpcomingAdatper
import com.valsario.jianyitong.ui.upcoming.enums.ApprovalType
import com.valsario.jianyitong.ui.upcoming.model.MyApprovalModel
import com.valsario.jianyitong.ui.upcoming.model.MyApprovalModelData
import com.valsario.jianyitong.ui.upcoming.model.ResignRecordHandler
import com.valsario.jianyitong.ui.upcoming.model.UpcomingTabModel
import com.valsario.jianyitong.util.LogUtil

/**
 * Registers itself as the click listener for most list adapters and tells them apart by reference
 * in onItemClick; the tab strip and the attendance list use their own lambdas, and cExamineAdapter
 * gets no listener here.
 */
class UpcomingFragment : BaseFragmentV4(), BaseQuickAdapter.OnItemClickListener {


    /**
     * Cached so onCreateView inflates the layout only once per fragment instance; a recreated view
     * hierarchy gets the same View back.
     */
    private var rootView: View? = null
    /**
     * Bound to tabList by reference, so refilling tabList in place followed by
     * notifyDataSetChanged is enough to redraw the strip.
     */
    private lateinit var upcomingAdapter: UpcomingAdatper
    private var fragmentManager: FragmentManager? = null
    private lateinit var gmApprovalListAdapter: GmApprovalListAdapter
    private lateinit var paymentApproveListAdapter: PaymentApproveListAdapter
    private lateinit var fileApproveListAdapter: FileApproveListAdapter
    private lateinit var cExamineAdapter: CExamineAdapter
    private lateinit var myApprovalAdapter: MyApprovalAdapter
    private lateinit var businessTripAdapter: BusinessTravelApprivalAdapter
    /**
     * The adapter class is borrowed from IssueApproveFragment and constructed with false in
     * initView.
     */
    private lateinit var issueApproveAdapter: IssueApproveFragment.Adapter
    /**
     * Not created in initView; only loadAttendanceType and loadAttendanceList assign it, so
     * nothing may read it before one of their responses has arrived.
     */
    private lateinit var myAttendanceAdapter: MyAttendanceAdapter
    private lateinit var myRectifyAdapter: MyRectifyAdapter
    private lateinit var personnelApprovalAdapter: PersonnelApprovalAdapter

    private val tabList: ArrayList<UpcomingTabModel> = ArrayList()

    /**
     * Title of the current tab; null until the first tab response or tab tap, and while it is null
     * refresh and load-more only refetch counts or do nothing.
     */
    private var defaultTitle: String? = null

    /**
     * Index of the tab to mark selected after a count refresh; set to 0 on the first non-empty
     * response and to the tapped position on a tab tap.
     */
    private var defaultCheckedId: Int? = null

    /**
     * One-based page number sent with every list request; a tab tap and pull-to-refresh set it
     * back to 1, load-more adds 1.
     */
    private var pageIndex = 1

    /**
     * Fixed page size of 20 sent with every list request.
     */
    private val pageSize = 20

    /**
     * Kept so onDestroy can unregister the same receiver instance that initReceiver registered.
     */
    private var receiver: BroadcastReceiver? = null


    //担保列表数据
    private val depositList: ArrayList<GmApproveList.DataBean.DepositListBean> = ArrayList()
    //资金审核列表数据
    private val fundApprovalList: ArrayList<SimpleCapitalApprovalResultModel.SimpleCapitalApproval> =
        ArrayList()
    //档案审核列表数据
    private val fileApprovalList: ArrayList<SimpleFileApprovalResultModel.SimpleFileApproval> =
        ArrayList()
    //证书审核列表数据
    private val credentialList: ArrayList<CredentialBean.DataBean> =
        ArrayList()
    //我安全监督的项目列表数据
    private val statisticDataList: ArrayList<StatisticDataBean.Data> = ArrayList()
    //出差审核列表数据
    private val businessTripApprovalList: ArrayList<BusinessTravelApprovalModel.BusinessTravelApprovalRootModel> =
        ArrayList()
    //物资领用审批列表数据
    private val issueApprovalList: ArrayList<IssueApprove.DataBean> =
        ArrayList()
    //安全检查整改、复查列表数据
    private val rectifyList: ArrayList<GetMyRectifyModel.MyReplyBean> =
        ArrayList()
    //考勤审批列表数据
    private val myApprovalList: ArrayList<MyApprovalModelData> = ArrayList()
    //人事审批列表数据
    private val personnelList: ArrayList<ResignRecordHandler> =
        ArrayList()
    /**
     * 考勤类型是否已加载
     */
    private var myAttendanceBoolean = false

    /**
     * Last title dispatched for the rectify, recheck, attendance or personnel tabs; the click
     * handlers read it to choose the target screen and extras, and other tabs leave it unchanged.
     */
    private var checkTitle: String? = null
    /**
     * Returns the cached rootView; because it is inflated with a null parent, the layout root's
     * own layout_ attributes are not applied against the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_upcoming, null)
        }

        return rootView
    }
    companion object {
        /**
         * Shared by all instances of the fragment; loadAttendanceType replaces its contents with
         * every type list it receives.
         */
        var attendanceTypeModelList: ArrayList<AttendanceTypeModelList> = ArrayList()

        /**
         * Load modes handed to the list loaders: a tab tap or count refresh (none), pull-to-refresh
         * (first), load-more (second), and a reload that empties the list first (third).
         */
        const val MODE_NONE = 0
        const val MODE_FIRST = 1
        const val MODE_SECOND = 2
        const val MODE_THIRD = 3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: initView builds the adapters and list managers, then initData wires
        // refresh and the broadcast receiver that call into them.
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        initView()
        initData()

    }

    override fun onResume() {
        super.onResume()
        // Refetches tab counts with isLoad true on every resume, so coming back from a detail
        // screen also reloads the current tab's list.
        todoListSeparateNum(true)
    }



    /**
     * 数据初始化
     */
    private fun initData() {
        //初始化smartLayout
        initSmartLayout()
        //初始化广播接收器
        initReceiver()
    }

    /**
     * 页面初始化
     */
    private fun initView() {
        //初始化
        fragmentManager = getFragmentManager()

        // Horizontal manager so the category tabs scroll sideways.
        val myManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )

        // view is non-null here because onViewCreated runs after onCreateView returned rootView.
        view!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            myManager
        upcomingAdapter =
            UpcomingAdatper(
                R.layout.itm_upcoming,
                tabList
            )
        view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter =
            upcomingAdapter
        //初始化适配器
        //保证金适配
        gmApprovalListAdapter =
            GmApprovalListAdapter(
                depositList,
                0,
                true
            )
        //资金审核
        paymentApproveListAdapter = PaymentApproveListAdapter(
            R.layout.approvalfunds_item,
            fundApprovalList
        )
        //档案审核
        fileApproveListAdapter = FileApproveListAdapter(
            R.layout.approval_waite_deal_item,
            fileApprovalList
        )
        //证书审核
        cExamineAdapter = CExamineAdapter(
            context,
            0
        )
        //我安全监督的项目
        myApprovalAdapter = MyApprovalAdapter(
            context,
            statisticDataList
        )
        //出差审核
        businessTripAdapter =
            BusinessTravelApprivalAdapter(
                businessTripApprovalList
            )
        //物资领用审批
        issueApproveAdapter =
            IssueApproveFragment.Adapter(
                issueApprovalList,
                false
            )
        //安全检查整改列表
        myRectifyAdapter =
            MyRectifyAdapter(
                R.layout.adapter_myrectify,
                rectifyList
            )
        //人事审批
        personnelApprovalAdapter =
            PersonnelApprovalAdapter(
                R.layout.adapter_personnelapproval,
                personnelList
            )

        //设置监听
        gmApprovalListAdapter.setOnItemClickListener(this)
        // Every adapter wired here reports clicks to onItemClick, which compares the adapter
        // reference to decide which detail screen to open.
        paymentApproveListAdapter.setOnItemClickListener(this)
        fileApproveListAdapter.setOnItemClickListener(this)
        myApprovalAdapter.setOnItemClickListener(this)
        businessTripAdapter.setOnItemClickListener(this)
        issueApproveAdapter.setOnItemClickListener(this)
        myRectifyAdapter.setOnItemClickListener(this)
        personnelApprovalAdapter.setOnItemClickListener(this)


        // One vertical list is shared by all categories; each loader replaces only its adapter.
        view!!.findViewById<RecyclerView>(R.id.recyclerview_list).layoutManager =
            LinearLayoutManager(context)

        // Keeps the list from taking focus in touch mode.
        view!!.findViewById<RecyclerView>(R.id.recyclerview_list).isFocusableInTouchMode =
            false



        //切换
        upcomingAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            LogUtil.errorTagged("切换横向列表", "调试");
            // Clears every flag first so only the tapped tab ends up marked selected.
            for (data in tabList) {
                data.isSelected = false
            }
            tabList[position].isSelected = true
            // Remembered so refresh and load-more reload the same tab.
            defaultTitle = tabList[position].title
            defaultCheckedId = position
            upcomingAdapter.notifyDataSetChanged()
            // Later load-more calls count up from this value.
            pageIndex = 1
            // Loads the tapped category with MODE_NONE through the same dispatcher that refresh
            // and load-more use.
            switchByTitle(
                MODE_NONE,
                tabList[position].title
            )
        }
    }


    /**
     * 初始化SmartLayout
     */
    private fun initSmartLayout() {

        //刷新
        view!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh)
            .setOnRefreshListener {
                // Refetches counts with isLoad true; when its response arrives it calls
                // switchByTitle again with MODE_NONE, in addition to the MODE_FIRST call below, so
                // the current tab gets two requests.
                todoListSeparateNum(true)

                // Set before the request is built, so a refresh always asks for page 1.
                pageIndex = 1
                if (defaultTitle != null) {
                    switchByTitle(
                        MODE_FIRST, defaultTitle!!
                    )
                }
                // Called right away, not when the responses arrive, so the refresh indicator stops
                // while the requests are still running.
                rootView!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh)
                    .finishRefresh()
            }
        //加载更多
        view!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh)
            .setOnLoadMoreListener {
                // Incremented before the request is built; after the first page, one load-more
                // sends pageIndex 2, the next sends 3.
                pageIndex++
                if (defaultTitle != null) {
                    switchByTitle(
                        MODE_SECOND, defaultTitle!!
                    )
                }
                // Like finishRefresh above, this ends the load-more indicator without waiting for
                // the response.
                rootView!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh)
                    .finishLoadMore()
            }
    }

    /**
     * 初始化广播接收器
     */
    private fun initReceiver() {
        if (receiver != null) {
            return
        }
        // Reacts only to the one action string below and then refetches the tab counts together
        // with the current list.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "com.valsario.jianyitong.ui.main.mainActivity") {
                    LogUtil.errorTagged("推送刷新角标", "回调了2222");
                    todoListSeparateNum(true)
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.valsario.jianyitong.ui.main.mainActivity")
        // Registered on the fragment's context the first time the view is created and paired
        // with the unregister call in onDestroy.
        context!!.registerReceiver(receiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the receiver field set in initReceiver.
        context!!.unregisterReceiver(receiver)
    }


    /**
     * 获取所有待办事项数字
     */
    fun todolistnum() {
        // Does nothing when the login info reports companyId 0.
        if (getLoginInfo().getmUserInfo().companyId == 0) {
            return
        }
        // The success body is ignored; only the error path triggers a separate per-category count
        // fetch.
        OkGo.post<Any>(ApiUrls.toDoListNumUrl)
            .execute(object : CustomJsonCallBack<Any>(activity) {
                override fun showError(errorMessage: String, errorCode: String?) {
                    todoListSeparateNum(true)
                }

                override fun onDataReceived(result: Any) {
                }
            })
    }

    /**
     * 获取各类待办数字
     */
    fun todoListSeparateNum(isLoad: Boolean) {
        // Fetches the tab list with its per-category counts; isLoad decides whether the current
        // tab's list is reloaded as well.
        OkGo.post<ArrayList<UpcomingTabModel>>(ApiUrls.toDoListSeparateNumUrl)
            .execute(object : CustomJsonCallBack<ArrayList<UpcomingTabModel>>(context) {
                // Errors are silent; tabList keeps its previous contents.
                override fun showError(errorMessage: String, errorCode: String?) {
                }

                override fun onDataReceived(result: ArrayList<UpcomingTabModel>) {
                    // Replaced in place so upcomingAdapter keeps the same list reference.
                    tabList.clear()
                    tabList.addAll(result)
                    // On an empty result nothing is selected or loaded, but the adapter is still
                    // notified so the strip empties.
                    if (tabList.isNotEmpty()) {
                        // 首次加载时默认选中第一项
                        if (isFirstLoad) {
                            // The first non-empty response resets the selection index to 0; the
                            // flag makes this happen only once per instance.
                            isFirstLoad = false
                            defaultCheckedId = 0
                        }
                        // Falls back to 0 when no index is set; the bounds check below skips
                        // selection if the list has become shorter than the index.
                        val checkedIndex = defaultCheckedId ?: 0
                        if (checkedIndex < tabList.size) {
                            tabList[checkedIndex].isSelected = true
                            if (defaultTitle == null) {
                                // Set only when still null, so once a tab has been tapped, later
                                // count refreshes keep reloading that tab by its title while the
                                // selection flag goes to checkedIndex.
                                defaultTitle = tabList[checkedIndex].title
                            }
                        }
                        if (isLoad && defaultTitle != null) {
                            // With isLoad false, for example from a caller passing false, only the
                            // counts are refreshed.
                            switchByTitle(MODE_NONE, defaultTitle!!)
                        }
                    }
                    upcomingAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * 获取考勤的类型
     *
     * @param attendanceType
     */
    private fun loadAttendanceType(attendanceType: String) {
        // Loads the attendance type list once, caches it in the companion list, then builds the
        // attendance adapter over myApprovalList and installs it with its click listener.
        OkGo.post<AttendanceTypeModel>(ApiUrls.leaveTypeListUrl)
            .tag(this)
            .execute(object : CustomJsonCallBack<AttendanceTypeModel>(context) {
                override fun showError(errorMessage: String?, errorCode: String?) {
                    // Error is shown as a centred toast; myAttendanceBoolean stays false, so the
                    // next attendance load asks for the types again.
                    showToastCenter(errorMessage)
                }

                public override fun onDataReceived(result: AttendanceTypeModel) {
                    // On an empty type list nothing is installed and the flag stays false, so
                    // every attendance load repeats this request.
                    if (!result.data.isEmpty()) {

                        attendanceTypeModelList.clear()
                        attendanceTypeModelList.addAll(result.data)
                        //考勤审批的列表adapter
                        myAttendanceAdapter = MyAttendanceAdapter(
                            R.layout.adapter_myattendance,
                            myApprovalList,
                            attendanceType
                        )

                        view?.findViewById<RecyclerView>(R.id.recyclerview_list)?.setAdapter(
                            myAttendanceAdapter
                        )
                        myAttendanceAdapter.notifyDataSetChanged()

                        //Adapter的点击事件
                        myAttendanceAdapter.setOnItemClickListener { adapter, view, position ->
                            //跳转到审批详情页面，同时传入id值
                            val intent =
                                Intent(context, ApprovalDetailsActivity::class.java)
                            // Reads myApprovalList at click time, so the tapped row maps to
                            // whatever the list holds then; "titles" carries checkTitle and
                            // "state" is fixed at 1.
                            intent.putExtra("companyAttendanceId",myApprovalList[position].companyAttendanceId);
                            intent.putExtra("titles",checkTitle);
                            intent.putExtra("state",1);
                            startActivity(intent)
                        }
                        // From now on loadAttendanceList builds the adapter itself instead of
                        // calling back here.
                        myAttendanceBoolean = true
                    }
                }
            })
    }


    /**
     * 证书审核列表获取
     */
    private fun loadCredentialApprovals(loadType: Int, any: Any?) {
        // Certificate approvals: posts approveType 1 and the current page, then shows the result
        // through cExamineAdapter's items.
        OkGo.post<CredentialBean>(ApiUrls.credentialApproveListUrl)
            .params("approveType", 1)
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .execute(object : CustomJsonCallBack<CredentialBean>(context, any) {
                override fun showError(errorMessage: String, errorCode: String?) {
                        // Error is shown as a top toast and the list is left as it was.
                        showToastTop(errorMessage)
                }

                public override fun onDataReceived(result: CredentialBean) {
                    // MODE_THIRD empties the list even when the page comes back empty.
                    if (loadType == MODE_THIRD) {
                        credentialList.clear()
                    }
                    // A non-empty page replaces the whole list; an empty page leaves the previous
                    // entries on screen.
                    if (result.getData() != null && result.getData().size > 0) {
                        credentialList.clear()
                        credentialList.addAll(result.getData())
                        // Hands the same list object to the adapter each time.
                        cExamineAdapter.setItems(credentialList)
                    }
                    // The adapter is installed on every response, so whichever category's response
                    // arrives last decides what the shared list shows.
                    view?.findViewById<RecyclerView>(R.id.recyclerview_list)?.setAdapter(
                        cExamineAdapter
                    )
                    cExamineAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * 出差审核列表
     *
     * @param loadType
     * @param any
     */
    private fun loadBusinessTripApprovals(loadType: Int, any: Any?) {
        // Business trip approvals; this endpoint gets the paging keys capitalised exactly as
        // written, unlike the other loaders.
        OkGo.post<BusinessTravelApprovalModel>(ApiUrls.businessTripApprovesListUrl)
            .params("approveStatus", 1)
            .params("PageSize", pageSize)
            .params("PageIndex", pageIndex)
            .execute(object : CustomJsonCallBack<BusinessTravelApprovalModel>(context, any) {
                override fun showError(errorMessage: String, errorCode: String?) {

                    // Error is shown as a top toast and the list is left as it was.
                    showToastTop(errorMessage)
                }

                override fun onReloadClick(v: View) {
                    super.onReloadClick(v)
                    loadBusinessTripApprovals(loadType, any)
                }

                public override fun onDataReceived(result: BusinessTravelApprovalModel) {
                    // Same mode and replacement rules as the certificate loader: MODE_THIRD
                    // empties, a non-empty page replaces, an empty page keeps the old entries.
                    if (loadType == MODE_THIRD) {
                        businessTripApprovalList.clear()
                    }
                    if (result.businessTripRecordVOS != null && result.businessTripRecordVOS.size > 0) {
                        businessTripApprovalList.clear()
                        businessTripApprovalList.addAll(result.businessTripRecordVOS)
                    }
                    // Installed on every response; item clicks reach onItemClick, which opens
                    // nothing for this adapter.
                    view?.findViewById<RecyclerView>(R.id.recyclerview_list)?.setAdapter(
                        businessTripAdapter
                    )
                    businessTripAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * 物资领用审批列表
     *
     * @param loadType
     * @param any
     */
    private fun loadIssueApprovals(loadType: Int, any: Any?) {
        // Material issue approvals, tagged with this fragment so OkGo can group the request under
        // that tag.
        OkGo.post<IssueApprove>(ApiUrls.materialApprovalUrl)
            .tag(this)
            .params("approveStatus", 1)
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .execute(object : CustomJsonCallBack<IssueApprove>(context, any) {
                override fun showError(errorMessage: String, errorCode: String?) {

                    showToastTop(errorMessage)
                }

                override fun onReloadClick(v: View) {
                    super.onReloadClick(v)
                    // Retry repeats this same request with the same mode and argument.
                    loadIssueApprovals(loadType, any)
                }

                public override fun onDataReceived(result: IssueApprove) {
                    // MODE_THIRD empties the backing list before anything else.
                    if (loadType == MODE_THIRD) {
                        issueApprovalList.clear()
                    }
                    if (result.getData() != null && result.getData().size > 0) {
                        issueApprovalList.clear()
                        issueApprovalList.addAll(result.getData())
                        // After replacing the backing list, the same list is handed to the
                        // adapter's setNewData before the adapter is notified.
                        issueApproveAdapter.setNewData(issueApprovalList)
                    }
                    view?.findViewById<RecyclerView>(R.id.recyclerview_list)?.setAdapter(
                        issueApproveAdapter
                    )
                    issueApproveAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * 获取安全检查整改、复查列表
     *
     * @param any
     */
    private fun loadRectifyList(loadType: Int, title: String, any: Any?) {

        // One loader serves both the rectify and the recheck tab; the title picks the dataType
        // value.
        val request = OkGo.post<GetMyRectifyModel>(ApiUrls.myRectifyUrl).tag(this)
        if (title == "安全检查：待我整改") {
            // Only this exact title sends dataType 1; every other title, including the recheck
            // one, sends 2.
            request.params("dataType", 1)
        } else {
            request.params("dataType", 2)
        }
        // Paging is added after dataType, on the same request object.
        request.params("pageIndex",pageIndex)
            .params("pageSize",pageSize)
            .execute(
                object :
                    CustomJsonCallBack<GetMyRectifyModel>(context, any) {
                    // Errors are silent and the list is left as it was.
                    override fun showError(errorMessage: String, errorCode: String?) {
                    }

                    public override fun onDataReceived(result: GetMyRectifyModel) {
                        // Same rules as the other loaders: MODE_THIRD empties, a non-empty page
                        // replaces, an empty page keeps the old entries.
                        if (loadType == MODE_THIRD) {
                            rectifyList.clear()
                        }
                        if (result.data != null && result.data.size > 0) {
                            rectifyList.clear()
                            rectifyList.addAll(result.data)
                        }
                        // Clicks on this adapter open ReviewedActivity from onItemClick, using
                        // rectifyList and checkTitle.
                        view?.findViewById<RecyclerView>(R.id.recyclerview_list)?.setAdapter(
                            myRectifyAdapter
                        )
                        myRectifyAdapter.notifyDataSetChanged()
                    }
                    public override fun onReloadClick(v: View) {
                        loadRectifyList(loadType, title, any)
                    }
                })
    }


    /**
     * 获取我安全监督的统计数据
     */
    private fun loadStatisticData(loadType: Int, any: Any?) {

        // Supervision statistics; besides paging it sends fixed filter values that this class
        // never varies.
        OkGo.post<StatisticDataBean>(ApiUrls.supervisionStatisticUrl)
            .tag(this)
            .params("checkOrLog", 2)
            .params("projectStatus", 30)
            .params("logStatus", 1)
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .execute(object : CustomJsonCallBack<StatisticDataBean>(context, any) {
                override fun showError(errorMessage: String, errorCode: String?) {
                    // Error is shown as a centred toast.
                    showToastCenter(errorMessage)
                }

                public override fun onReloadClick(v: View) {
                    loadStatisticData(loadType, any)
                }

                public override fun onDataReceived(result: StatisticDataBean) {

                    // MODE_THIRD empties; a non-empty page then replaces the whole list.
                    if (loadType == MODE_THIRD) {
                        statisticDataList.clear()
                    }
                    if (result.getData() != null && result.getData().size > 0) {

                        statisticDataList.clear()
                        statisticDataList.addAll(result.getData())
                    }
                    // Installed on every response; clicks on it open nothing.
                    view?.findViewById<RecyclerView>(R.id.recyclerview_list)?.setAdapter(
                        myApprovalAdapter
                    )
                    myApprovalAdapter.notifyDataSetChanged()
                }
            })
    }


    /**
     * 获取请假、加班、补卡、外勤的具体审批数据
     *
     * @param attendanceType 审批的类型
     */
    private fun loadAttendanceList(
        loadType: Int,
        attendanceType: String,
        any: Any?
    ) {

        // Attendance approvals; the tab title is turned into a numeric attendanceType, for example
        // "加班" sends 3.
        val request = OkGo.post<MyApprovalModel>(ApiUrls.myApprovalUrl).tag(this)
        // A title outside these four sends no attendanceType at all.
        when (attendanceType) {
            "请假" -> {
                request.params("attendanceType", 1)
            }
            "外勤" -> {
                request.params("attendanceType", 2)
            }
            "加班" -> {
                request.params("attendanceType", 3)
            }
            "补卡" -> {
                request.params("attendanceType", 4)
            }
        }
        // Paging and type 0 are added to the same request after the attendanceType branch.
        request

            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .params("type",0)
            .execute(
                object :
                    CustomJsonCallBack<MyApprovalModel>(context, any) {
                    override fun showError(errorMessage: String?, errorCode: String?) {
                        // Error is shown as a centred toast.
                        showToastCenter(errorMessage)
                    }

                    public override fun onDataReceived(result: MyApprovalModel) {
                        // There is no MODE_THIRD branch here: a non-empty page replaces the list,
                        // an empty page keeps the previous entries.
                        if (!result.getData().isEmpty()) {
                            myApprovalList.clear()
                            myApprovalList.addAll(result.getData())
                        }

                        // Once the types are loaded, every response builds a fresh adapter and
                        // listener bound to the attendance type just requested.
                        if (myAttendanceBoolean) {
                            myAttendanceAdapter = MyAttendanceAdapter(
                                R.layout.adapter_myattendance,
                                myApprovalList,
                                attendanceType
                            )

                            view?.findViewById<RecyclerView>(R.id.recyclerview_list)
                                ?.setAdapter(myAttendanceAdapter)


                            //Adapter的点击事件
                            myAttendanceAdapter.setOnItemClickListener { adapter, view, position ->

                                //跳转到审批详情页面，同时传入id值
                                val intent =
                                    Intent(context, ApprovalDetailsActivity::class.java)

                                // Same extras as in loadAttendanceType: the row's
                                // companyAttendanceId, checkTitle as "titles" and state 1.
                                intent.putExtra("companyAttendanceId",myApprovalList[position].companyAttendanceId);
                                intent.putExtra("titles",checkTitle);
                                intent.putExtra("state",1);
                                startActivity(intent)

                            }
                        } else {
                            // On the first load the adapter does not exist yet, so
                            // loadAttendanceType creates and installs it after the type list
                            // arrives.
                            loadAttendanceType(attendanceType)
                        }
                    }
                })
    }

    /**
     * 获取人事类型的审批，入职、离职、转正
     */
    private fun loadPersonnelApprovals(loadType: Int, title: String,any: Any?) {
        // Personnel approvals; the title picks approveType, for example "离职" sends 27, and the
        // response is a bare list.
        val request = OkGo.post<ArrayList<ResignRecordHandler>>(ApiUrls.personnelFileApprovalListUrl).tag(this)
        // Any other title sends no approveType.
        when (title){
            "入职" -> {
                request.params("approveType", 25)
            }
            "离职" -> {
                request.params("approveType", 27)
            }
            "转正" -> {
                request.params("approveType", 26)
            }
        }
        // isMyApproval 1 is sent with every page.
        request
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .params("isMyApproval", 1)
                .execute(
                        object :
                                CustomJsonCallBack<ArrayList<ResignRecordHandler>>(context, any) {
                            override fun showError(errorMessage: String, errorCode: String?) {
                                // Error is shown as a top toast.
                                showToastTop(errorMessage)
                            }

                            public override fun onDataReceived(result: ArrayList<ResignRecordHandler>) {
                                // MODE_THIRD empties; a non-empty result then replaces the whole
                                // list.
                                if (loadType == MODE_THIRD) {
                                    personnelList.clear()
                                }
                                if (result.size > 0) {
                                    personnelList.clear()
                                    personnelList.addAll(result)
                                }
                                // Clicks are routed through onItemClick by checkTitle to one of
                                // three screens.
                                view?.findViewById<RecyclerView>(R.id.recyclerview_list)?.setAdapter(
                                    personnelApprovalAdapter
                                )
                                personnelApprovalAdapter.notifyDataSetChanged()
                            }
                        }
                )
    }



    /**
     * 资金审核的数据加载
     */
    private fun loadFundApprovals(loadType: Int, any: Any?) {

        // Fund approvals: posts approveType 1 with the current page.
        OkGo.post<SimpleCapitalApprovalResultModel>(ApiUrls.paymentApproveListFinalUrl)
            .params("approveType", 1)
            .params("pageSize", pageSize)
            .params("pageIndex", pageIndex)
            .execute(object : CustomJsonCallBack<SimpleCapitalApprovalResultModel>(context, any) {
                override fun showError(errorMessage: String, errorCode: String?) {
                    // Error is shown as a top toast.
                    showToastTop(errorMessage)

                }

                override fun onReloadClick(v: View) {
                    super.onReloadClick(v)
                    loadFundApprovals(loadType, any)
                }

                public override fun onDataReceived(result: SimpleCapitalApprovalResultModel) {
                    // MODE_THIRD empties; a non-empty page replaces the list, an empty page keeps
                    // the old entries.
                    if (loadType == MODE_THIRD) {
                        fundApprovalList.clear()
                    }
                    if (result.getData() != null && result.getData().size > 0) {
                        fundApprovalList.clear()
                        fundApprovalList.addAll(result.getData())
                    }
                    // Clicks open SponsorCashOutActivity from onItemClick.
                    view?.findViewById<RecyclerView>(R.id.recyclerview_list)?.setAdapter(
                        paymentApproveListAdapter
                    )
                    paymentApproveListAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * 档案审核数据
     *
     * @param loadType
     * @param any
     */
    private fun loadFileApprovals(loadType: Int, any: Any?) {

        // File approvals, with the same approveType 1 and paging as the fund loader.
        OkGo.post<SimpleFileApprovalResultModel>(ApiUrls.approveListFinalUrl)
            .params("approveType", 1)
            .params("pageSize", pageSize)
            .params("pageIndex", pageIndex)
            .execute(object : CustomJsonCallBack<SimpleFileApprovalResultModel>(context, any) {
                override fun showError(errorMessage: String, errorCode: String?) {

                    // Error is shown as a top toast.
                    showToastTop(errorMessage)
                }

                override fun onReloadClick(v: View) {
                    super.onReloadClick(v)
                    loadFileApprovals(loadType, any)
                }

                public override fun onDataReceived(result: SimpleFileApprovalResultModel) {

                    // MODE_THIRD empties; a non-empty page replaces the list, an empty page keeps
                    // the old entries.
                    if (loadType == MODE_THIRD) {
                        fileApprovalList.clear()
                    }
                    if (result.getData() != null && result.getData().size > 0) {
                        fileApprovalList.clear()
                        fileApprovalList.addAll(result.getData())
                    }
                    // Clicks open StayFileApprovalActivity from onItemClick.
                    view?.findViewById<RecyclerView>(R.id.recyclerview_list)?.setAdapter(
                        fileApproveListAdapter
                    )
                    fileApproveListAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Initialised during construction like every property here, so it is true before any count
     * response is handled.
     */
    private var isFirstLoad = true





    /**
     * Left empty; loading is driven by onViewCreated, onResume, refresh and the broadcast instead.
     */
    override fun lazyLoad() {
    }

    /**
     * 保证金审核列表数据加载
     * @param loadType 加载模式
     * @param any
     */
    private fun loadDepositApprovals(loadType: Int, any: Any?) {

        // Deposit approvals: paging plus fixed depositType and depositResultType values.
        OkGo.post<GmApproveList>(ApiUrls.depositOwnApproveUrl)
            .tag(this)
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .params("depositType", 1)
            .params("depositResultType", 1)
            .execute(object : CustomJsonCallBack<GmApproveList>(context, any) {
                override fun showError(errorMessage: String, errorCode: String?) {
                    // Error is shown as a centred toast.
                    showToastCenter(errorMessage)
                }

                override fun onReloadClick(v: View) {
                    // Retry repeats this same request.
                    loadDepositApprovals(loadType, any)
                }


                public override fun onDataReceived(result: GmApproveList) {
                    // MODE_THIRD empties the list before the response is read.
                    if (loadType == MODE_THIRD) {
                        depositList.clear()
                    }
                    // getData() is dereferenced directly and only depositList is null-checked; a
                    // non-empty list replaces the old one.
                    if (result.getData().depositList != null && result.getData().depositList.size > 0) {
                        depositList.clear()
                        depositList.addAll(result.getData().depositList)
                    }
                    // Clicks are routed by deposit status in onItemClick.
                    view?.findViewById<RecyclerView>(R.id.recyclerview_list)?.setAdapter(
                        gmApprovalListAdapter
                    )
                    gmApprovalListAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * 按照标题分发请求
     *
     * @param title 标题文字
     */
    private fun switchByTitle(loadType: Int, title: String) {
        // Compares the title with each ApprovalType's title in turn; a title that matches none
        // starts no request, and every loader gets true as its second argument for
        // CustomJsonCallBack.
        if (title == ApprovalType.MARGINAPPROVAL.title) {
            //保证金
            loadDepositApprovals(loadType, true)
        } else if (title == ApprovalType.FUNDAPPROVAL.title) {
            //资金
            loadFundApprovals(loadType, true)
        } else if (title == ApprovalType.FILEAPPROVAL.title) {
            //档案
            loadFileApprovals(loadType, true)
        }  else if (title == ApprovalType.CERTIFICATEAPPROVAL.title) {
            //证书
            loadCredentialApprovals(loadType, true)
        } else if (title == ApprovalType.SUPERVISIONAPPROVAL.title) {
            //我安全监督的项目
            loadStatisticData(loadType, true)
        } else if (title == ApprovalType.BUSINESSTRIPAPPROVAL.title) {
            //出差审核
            loadBusinessTripApprovals(loadType, true)
        } else if (title == ApprovalType.ISSUEAPPROVA.title) {
            //物资领用审批
            loadIssueApprovals(loadType, true)
        } else if (title == ApprovalType.RECTIFY.title) {
            //安全检查整改
            loadRectifyList(loadType, title,true)
            // Stored after the request is started; the response comes back later, so the click
            // handler already sees this title.
            checkTitle = title
        } else if (title == ApprovalType.RECHECK.title) {
            //安全检查复查
            loadRectifyList(loadType, title,true)
            // Same loader as the rectify tab; the title alone makes it send dataType 2.
            checkTitle = title
        } else if (title == ApprovalType.ASKLEAVE.title || title == ApprovalType.FIELDSERVICE.title || title == ApprovalType.WORKOVERTIME.title || title == ApprovalType.MAKECARD.title) {

            // Set before loading so the attendance click listeners pass this title as "titles".
            checkTitle = title
            loadAttendanceList(loadType, title, true)
        } else if (title == ApprovalType.ONBOARDING.title || title == ApprovalType.TURNPOSITIVE.title || title == ApprovalType.RESIGN.title) {
            //人事-入职、转正、离职
            checkTitle = title
            // The title also chooses the approveType sent and the screen opened on click.
            loadPersonnelApprovals(loadType, title,true)
        }
    }

    /**
     * Adapters are compared by reference, so each branch matches exactly one of the instances
     * built in initView.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == gmApprovalListAdapter) {//担保

            // getItem may return null; the status switch below forces it non-null.
            val data = gmApprovalListAdapter.getItem(position) as GmApproveList.DataBean.DepositListBean?

            val loginId = getLoginInfo().getmUserInfo().getUserId()

            // Statuses 1, 3, 4, 41, 42 and any unlisted value open the apply detail screen; 5, 7,
            // 8 and 9 open the back detail screen; 2 and 6 depend on who owns the record.
            val intent = when (data!!.getDepositStatus()) {
                1 ->
                    Intent(
                        activity,
                        GuaranteeMoneyApplyDetailActivity::class.java
                    )
                2
                -> {
                    // For status 2 the owner of the record gets GuaranteeMoneyApplyActivity and
                    // anyone else the detail screen; status 6 below does the same with the back
                    // screens.
                    if (data.getUserId() != loginId) Intent(
                        activity,
                        GuaranteeMoneyApplyDetailActivity::class.java
                    ) else Intent(activity, GuaranteeMoneyApplyActivity::class.java)
                }
                3
                -> Intent(activity, GuaranteeMoneyApplyDetailActivity::class.java)
                4
                -> Intent(activity, GuaranteeMoneyApplyDetailActivity::class.java)
                41
                -> Intent(activity, GuaranteeMoneyApplyDetailActivity::class.java)
                42
                -> Intent(activity, GuaranteeMoneyApplyDetailActivity::class.java)
                5
                -> Intent(activity, GuaranteeMoneyBackDetailActivity::class.java)
                6
                -> {
                    if (data.getUserId() != loginId) Intent(
                        activity,
                        GuaranteeMoneyBackDetailActivity::class.java
                    ) else Intent(activity, GuaranteeMoneyBackActivity::class.java)
                }
                7
                -> Intent(activity, GuaranteeMoneyBackDetailActivity::class.java)
                8
                -> Intent(activity, GuaranteeMoneyBackDetailActivity::class.java)
                9
                -> Intent(activity, GuaranteeMoneyBackDetailActivity::class.java)
                else ->
                    Intent(
                        activity,
                        GuaranteeMoneyApplyDetailActivity::class.java
                    )
            }
            // Every deposit screen gets the same extras: the depositId, can_approve true and
            // is_finance false.
            intent.putExtra("depositId", data!!.depositId)
            intent.putExtra("can_approve", true)
            intent.putExtra("is_finance", false)
            startActivity(intent)

        } else if (adapter == paymentApproveListAdapter) {//资金

            var intent = Intent(activity, SponsorCashOutActivity::class.java)
            // Started for a result with request code 111; a null item puts a null approveId.
            intent.putExtra("approveId", paymentApproveListAdapter.getItem(position)?.approveId)
            startActivityForResult(intent, 111)

        }else if (adapter == fileApproveListAdapter) {//档案

            var intent = Intent(activity, StayFileApprovalActivity::class.java)
            // approveId is converted to Int here, so the extra is an Int or null.
            intent.putExtra("approveId", fileApproveListAdapter.getItem(position)?.approveId?.toInt())
            startActivityForResult(intent, 111)

        }else if (adapter == cExamineAdapter || adapter == myApprovalAdapter || adapter == businessTripAdapter) {
            // 证书、安全监督、出差审核的条目点击不做跳转
        }else if (adapter == issueApproveAdapter) {//物资领用



            // Cast because the borrowed adapter's item type is not IssueApprove.DataBean here; a
            // null item fails at the next line.
            val b = issueApproveAdapter.getItem(position) as IssueApprove.DataBean?


            val it = Intent(context, IssueMaterialsDetialActivity::class.java)
            it.putExtra("materialBatchId", b!!.batchId)
            it.putExtra("projectId", b.projectId)
            startActivity(it)


        }else if (adapter == myRectifyAdapter) {//安全检查整改、复查
            val intent = Intent(context, ReviewedActivity::class.java)
            // Reads rectifyList directly; projectCheckId is sent as an Int, and projectId is added
            // only when checkTitle is the recheck title.
            intent.putExtra("securityCheckId",rectifyList[position].projectCheckId.toInt())
            if(checkTitle == "安全检查：待我复查"){
                intent.putExtra("projectId",rectifyList[position].projectId)
            }
            startActivity(intent)

        }else if (adapter == personnelApprovalAdapter) {//人事审批-入职，离职，转正
            // Chooses the screen by checkTitle, passing the row's userId and state 2; any other
            // title opens nothing.
            when(checkTitle){
                "入职" -> {
                    val intent = Intent(context, EntryApprovalActivity::class.java)
                    intent.putExtra("userId",personnelList[position].getUserId())
                    intent.putExtra("state",2)
                    startActivity(intent)
                }
                "离职" -> {
                    val intent = Intent(context, DimissionApprovalActivity::class.java)
                    intent.putExtra("userId",personnelList[position].getUserId())
                    intent.putExtra("state",2)
                    startActivity(intent)
                }
                "转正" -> {
                    val intent = Intent(context, RegularizationApprovalActivity::class.java)
                    intent.putExtra("userId",personnelList[position].getUserId())
                    intent.putExtra("state",2)
                    startActivity(intent)
                }
            }
        }
    }

}
