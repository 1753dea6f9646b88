/*
 * Shows a paged list of 补卡 approval records for the year and month passed in the Intent. onCreate
 * builds the RecyclerView over the records list and reads the year and month. Every onResume and
 * every pull gesture calls approvelist, which posts the fixed type 4 with the current pageIndex
 * and pageSize and refills records on success. Tapping a row opens ApprovalDetailsActivity for
 * that record.
 */
package com.valsario.jianyitong.ui.management

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.management.adapter.CardRecordAdapter
import com.valsario.jianyitong.ui.management.model.ApprovelistBean
import com.valsario.jianyitong.ui.management.model.ApprovelistModel
import com.valsario.jianyitong.ui.management.model.ApprovelistModelData
import kotlinx.android.synthetic.main.activity_card_record.*

/**
 * 补卡记录
 */
class CardRecordActivity:BaseFragmentActivity() {

    //页面返回年
    private var selectedYear: Int ?= null
    //页面返回月
    private var selectedMonth: Int ?= null

    //适配器
    private lateinit var adapter: CardRecordAdapter
    //接口回传数据
    private lateinit var approveBean: ApprovelistBean
    //页码
    private var pageIndex = 1
    //每页最大展示count
    private var pageSize = 20

    //记录列表
    private var records : ArrayList<ApprovelistModelData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_card_record)

        initView()

        initParams()
    }

    override fun onResume() {
        super.onResume()
        // This runs after onCreate, so the year and month have already been read. It reloads
        // from the first page, so coming back from the details screen refreshes the list.
        pageIndex = 1
        pullToRefresh.setNoMoreData(false)
        approvelist(selectedYear.toString(),selectedMonth.toString())
    }

    /**
     * 页面初始化
     */
    private fun initView() {
        mTitleView.setTitleWithLeftIcon("补卡记录", R.drawable.ic_back) { finish() }

        recyclerView.layoutManager = LinearLayoutManager(this)

        // records is handed to the adapter here; the request callback later clears and refills
        // this same list and then calls notifyDataSetChanged.
        adapter = CardRecordAdapter(R.layout.adapter_card_record, records)

        recyclerView.adapter = adapter

        adapter.setOnItemClickListener{adapter, view, position ->

            var intent = Intent(this@CardRecordActivity, ApprovalDetailsActivity::class.java)
            // position indexes records directly, and state 3 and the 补卡 title are passed as fixed
            // values.
            intent.putExtra("companyAttendanceId",records[position].companyAttendanceId)
            intent.putExtra("titles","补卡")
            intent.putExtra("state",3)
            startActivity(intent)
        }
    }

    /**
     * 页面数据获取
     */
    private fun initParams(){
        //获取年与月
        selectedYear = intent.getIntExtra("year",-1)
        // A missing extra gives -1, which approvelist then sends as the string "-1".
        selectedMonth = intent.getIntExtra("month",-1)

        initSmartLayout()
    }

    /**
     * 下拉刷新
     */
    private fun initSmartLayout() {
        pullToRefresh.setOnRefreshListener {
            // A pull-down starts again from the first page before requesting.
            pageIndex = 1
            approvelist(selectedYear.toString(),selectedMonth.toString())
            pullToRefresh.finishRefresh()
        }

        pullToRefresh.setOnLoadMoreListener {
            // Each load-more gesture moves forward one page; with pageSize 20, the third page
            // covers records 41 to 60.
            pageIndex++
            approvelist(selectedYear.toString(),selectedMonth.toString())
            pullToRefresh.finishLoadMore()
        }
    }
    /**
     * 返回该考勤类型下数据型号对应基础考勤数据
     */
    private fun approvelist(year:String,month:String){
        var post: PostRequest<ApprovelistModel> = OkGo.post<ApprovelistModel>(ApiUrls.approveListAttendanceUrl)
                .tag(this)
        // type is fixed at 4 for this screen; year and month go as strings, pageIndex and pageSize
        // as numbers.
        post.params("type", 4)
        post.params("year", year)
        post.params("month", month)
        post.params("pageIndex", pageIndex)
        post.params("pageSize", pageSize)
        post.execute(object : CustomJsonCallBack<ApprovelistModel>(this@CardRecordActivity) {
            override fun onDataReceived(result: ApprovelistModel) {
                result.apply {
                    //将接口数据传入适配器
                    if (pageIndex == 1) {
                        records.clear()
                    }
                    records.addAll(data)
                    adapter.notifyDataSetChanged()

                    // pullToRefresh.finishLoadMoreWithNoMoreData() is called whenever the server marks the last page, even
                    // when data was empty.
                    if (page.isIfLastPage) {
                        pullToRefresh.finishLoadMoreWithNoMoreData()
                    }

                }
            }

            override fun showError(msg: String?, code: String?) {
                // A failure only shows the message as a short toast and leaves records as it was.
                showShortToast(msg)
            }
        })
    }
}
