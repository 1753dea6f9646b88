/*
 * Shows a paged list of safety-inspection rectification records in one of two modes, picked by the
 * "Title" intent extra: records awaiting the user's rectification or records awaiting the user's
 * review. onCreate builds the views and wires the refresh and load-more handlers. onResume, each
 * refresh or load-more, and each date-filter change then call getMyRectify. That call posts the
 * mode, page and optional date range; a first-page response replaces the contents of the shared
 * mdatas list that the adapter displays, and later pages are appended to it. Tapping a row opens
 * ReviewedActivity with that record's ids.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.index.document.safetyinspection.adapter.MyRectifyAdapter
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.GetMyRectifyModel
import com.valsario.jianyitong.view.TitleView

class MyRectifyActivity : BaseFragmentActivity() {


    private lateinit var madapter: MyRectifyAdapter
    /**
     * Read once from the launching intent; only an exact match with the rectify title selects
     * rectify mode, and any other value, including null, falls to review mode.
     */
    private val title by lazy { intent.getStringExtra("Title") }

    /**
     * Pages start at 1: refreshData resets to 1 and loadMoreData adds one, so one refresh followed
     * by two load-mores requests page 3. The date filter and onResume reset it to 1.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 20

    /**
     * The adapter is built on this same list instance, so changing it and then calling
     * notifyDataSetChanged is how rows get redrawn.
     */
    private var mdatas = ArrayList<GetMyRectifyModel.MyReplyBean>()

    private fun getMyRectify() {
        val request = OkGo.post<GetMyRectifyModel>(ApiUrls.myRectifyUrl).tag(this)
        val page = pageIndex

        // dataType 1 asks for records to rectify, and 2 asks for records to review.
        if (title == "安全检查：待我整改") {//我的整改
            request.params("dataType", 1)
        } else {//待我复查（我的复查）
            request.params("dataType", 2)
        }

        request.params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .apply {
                // Each bound is added only when it is non-null, so after a filter reset the
                // request carries no date parameters.
                mStartTime?.also { params("startTime", it) }
                mEndTime?.also { params("endTime", it) }
            }
            .execute(object : CustomJsonCallBack<GetMyRectifyModel>(this) {
                override fun showError(msg: String?, code: String?) {
                    showPromptToast(msg)
                }

                override fun onDataReceived(data: GetMyRectifyModel?) {
                    // Both branches clear the list first for page 1, so a first page with no
                    // records leaves the screen empty rather than keeping old rows.
                    if (data!!.records.size > 0) {
                        if (page == 1) mdatas.clear()
                        mdatas.addAll(data.records)
                        madapter.notifyDataSetChanged()
                    } else {
                        if (page == 1) mdatas.clear()
                        madapter.notifyDataSetChanged()
                    }
                }
            })
    }

    private fun initParams() {
        initSmartLayout()
    }

    /**
     * 设置刷新加载监听
     */
    private fun initSmartLayout() {
        findViewById<SmartRefreshLayout>(R.id.pullToRefresh).setOnRefreshListener(::refreshData)
        findViewById<SmartRefreshLayout>(R.id.pullToRefresh).setOnLoadMoreListener(::loadMoreData)
    }

    private fun refreshData(it: RefreshLayout) {
        // The request is asynchronous, so the call on the next line after getMyRectify runs before
        // the new data arrives.
        pageIndex = 1
        getMyRectify()
        findViewById<SmartRefreshLayout>(R.id.pullToRefresh).finishRefresh()
    }

    private fun loadMoreData(it: RefreshLayout) {
        pageIndex++
        getMyRectify()
        findViewById<SmartRefreshLayout>(R.id.pullToRefresh).finishLoadMore()
    }

    private fun onTitleBackClick(view: View) {
        finish()
    }

    private fun onReviewBackClick(view: View) {
        finish()
    }

    private var mOptionDialog: OptionDialog? = null
    private fun onTitleLayoutClick(view: View) {
        // The dialog is built once and reused, so its callback always routes through
        // applyDateFilter for this activity.
        if (mOptionDialog == null) {
            mOptionDialog = OptionDialog(this) { reset, startTime, endTime ->
                applyDateFilter(reset, startTime, endTime)
            }
        }
        mOptionDialog!!.show()
    }

    /**
     * A reset clears both bounds; otherwise the dialog's values are stored as given, and either
     * may be null. Both branches then reload from page 1.
     */
    private fun applyDateFilter(reset: Boolean, startTime: String?, endTime: String?) = if (reset) {
        mStartTime = null
        mEndTime = null
        pageIndex = 1
        getMyRectify()
    } else {
        mStartTime = startTime
        mEndTime = endTime
        pageIndex = 1
        getMyRectify()
    }

    /**
     * Read by getMyRectify on every request, so a filter set here stays in force across refreshes,
     * load-mores and resumes.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null


    private fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val anInt =
            Intent(this@MyRectifyActivity, ReviewedActivity::class.java)
        // The position indexes mdatas, the list the adapter shows. projectId is added only when
        // the title exactly matches the review title, so an unmatched title gets dataType 2 but no
        // projectId.
        anInt.putExtra("securityCheckId", mdatas[i].projectCheckId.toInt())
        if (title == "安全检查：待我复查") {
            anInt.putExtra("projectId", mdatas[i].projectId.toLong())
        }
        startActivity(anInt)
    }

    private fun initView() {
        // The title text and the date column header both follow the same title check used for
        // dataType.
        if (title == "安全检查：待我整改") {//我的整改
            findViewById<TitleView>(R.id.mTitleView).apply {
                setTitleWithLeftIcon("待我整改", R.drawable.ic_back) {
                    onTitleBackClick(it)
                }
            }
            findViewById<TextView>(R.id.title_tv).text = "整改期限"
        } else {//待我复查（我的复查）
            findViewById<TitleView>(R.id.mTitleView).apply {
                setTitleWithLeftIcon("待我复查", R.drawable.ic_back) {
                    onReviewBackClick(it)
                }
            }
            findViewById<TextView>(R.id.title_tv).text = "整改日期"
        }

        findViewById<LinearLayout>(R.id.titleLayout).setOnClickListener {
            onTitleLayoutClick(it)
        }

        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this@MyRectifyActivity)
            adapter = MyRectifyAdapter(
                R.layout.adapter_myrectify, mdatas
            ).also {
                // madapter is assigned here, and onCreate runs initView before onResume starts the
                // first fetch, so the callback never reads it uninitialized.
                madapter = it
            }.also {
                it.setOnItemClickListener { baseAdapter, view, i -> onItemClick(baseAdapter, view, i) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myrectify)
        initView()
        initParams()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the list when the user returns from ReviewedActivity.
        pageIndex = 1
        getMyRectify()
    }
}
