/*
 * Lists the user's attendance requests of one type (1 leave, 2 field work, 3 overtime, 4 card
 * replacement, from the "type" extra AskLeaveActivity passes) page by page through the approve
 * list request, with RecordAttendanceAdapter drawing the rows for that type. Pull-down reloads
 * the first page, pull-up loads the next; tapping a row opens its ApprovalDetailsActivity.
 */
package com.valsario.jianyitong.ui.management

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.management.adapter.RecordAttendanceAdapter
import com.valsario.jianyitong.ui.management.model.ApprovelistModel
import com.valsario.jianyitong.ui.management.model.ApprovelistModelData
import com.valsario.jianyitong.view.TitleView

/**
 * records is the list the adapter draws, and pageIndex is shared by refresh, load more and
 * onResume.
 */
class AttendanceRecordActivity : BaseFragmentActivity() {

    /**
     * A missing "type" extra falls back to 1, the leave list.
     */
    private var type = 1
    /**
     * The response callback reads pageIndex when the reply arrives, not when the request is sent,
     * to decide between replacing and appending.
     */
    private var pageIndex = 1
    private val pageSize = 20
    /**
     * The adapter holds this same list, so changing it and notifying updates the rows. Row
     * positions are therefore indices into records.
     */
    private val records: ArrayList<ApprovelistModelData> = ArrayList()
    private lateinit var adapter: RecordAttendanceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_record)
        type = intent.getIntExtra("type", 1)
        findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon(typeTitle() + "记录", R.drawable.ic_back) { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = RecordAttendanceAdapter(type, records)
        recyclerView.adapter = adapter
        // state 3 opens the details read-only, without the agree and reject views.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this@AttendanceRecordActivity, ApprovalDetailsActivity::class.java)
            intent.putExtra("companyAttendanceId", records[position].companyAttendanceId)
            intent.putExtra("titles", typeTitle())
            intent.putExtra("state", 3)
            startActivity(intent)
        }
        val pullToRefresh = findViewById<SmartRefreshLayout>(R.id.pullToRefresh)
        // The request is asynchronous, so finishRefresh ends the indicator at once, before the
        // page arrives.
        pullToRefresh.setOnRefreshListener {
            pageIndex = 1
            approvelist()
            pullToRefresh.finishRefresh()
        }
        pullToRefresh.setOnLoadMoreListener {
            // Page numbers start at 1. After the first page, a pull-up asks for page 2 with the
            // same pageSize of 20.
            pageIndex++
            approvelist()
            pullToRefresh.finishLoadMore()
        }
    }

    /**
     * The first page reloads each time the screen comes back, for example after a detail screen
     * closes. Clearing the no-more-data flag turns load more back on after a last page switched it
     * off.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        findViewById<SmartRefreshLayout>(R.id.pullToRefresh).setNoMoreData(false)
        approvelist()
    }

    /**
     * These names are what ApprovalDetailsActivity maps back to reject ref types: 外勤 160, 加班 170,
     * 补卡 180, anything else 150.
     */
    private fun typeTitle(): String {
        return when (type) {
            2 -> "外勤"
            3 -> "加班"
            4 -> "补卡"
            else -> "请假"
        }
    }

    private fun approvelist() {
        OkGo.post<ApprovelistModel>(ApiUrls.approveListAttendanceUrl)
            .tag(this)
            .params("type", type)
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .execute(object : CustomJsonCallBack<ApprovelistModel>(this) {
                override fun onDataReceived(result: ApprovelistModel) {
                    // The first page replaces the list, later pages append to it.
                    if (pageIndex == 1) {
                        records.clear()
                    }
                    records.addAll(result.data)
                    adapter.notifyDataSetChanged()
                    // After the last page, load more stays off until a refresh or onResume resets
                    // the flag.
                    if (result.page.isIfLastPage) {
                        findViewById<SmartRefreshLayout>(R.id.pullToRefresh).finishLoadMoreWithNoMoreData()
                    }
                }

                override fun showError(msg: String?, code: String?) {
                    showShortToast(msg)
                }
            })
    }
}
