/*
 * Displays one approval list in a RecyclerView, chosen by the title passed to the constructor.
 * onCreateView inflates the layout once and caches it in bindview. onStart then wires the adapter
 * to mdatas and runs initData, which sends a network request only for the 保证金审批 title. The
 * response callback turns each deposit into a UpcomingListModel row, appends it to mdatas and
 * refreshes the adapter, which reads that same list.
 */
package com.valsario.jianyitong.ui.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.guarantee.GmApproveList
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeMoneyStatus
import com.valsario.jianyitong.ui.upcoming.adapter.UpcomingListAdapter
import com.valsario.jianyitong.ui.upcoming.model.UpcomingListModel
import com.valsario.jianyitong.util.CommonUtils

class UpcomingListFragment(var title:String) : BaseFragmentV4() {

    /**
     * Holds the inflated layout across view recreations; it is inflated once with a null parent.
     */
    private var bindview :View? =null
    private lateinit var mUpcomingListAdapter : UpcomingListAdapter

    /**
     * pageIndex and pageSize are constants sent with every request, so each call asks for the
     * first page of up to 20 items.
     */
    private val pageIndex = 1
    private val pageSize = 20
    /**
     * Load type of the first request; it is handed back unchanged on reload.
     */
    private val firstLoadType = 0
    /**
     * The adapter is built on this same list instance, so rows added here appear after
     * notifyDataSetChanged.
     */
    private var mdatas = ArrayList<UpcomingListModel>()


    override fun lazyLoad() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        if(bindview == null) {
            bindview = LayoutInflater.from(context).inflate(R.layout.fragment_upcominglist, null)
        }
        return bindview
    }

    /**
     * initView must run before initData so mUpcomingListAdapter is initialized before any callback
     * calls notifyDataSetChanged on it.
     */
    override fun onStart() {
        super.onStart()
        mdatas.clear()
        initView()
        initData()
    }

    /**
     * Every other title has an empty branch, so those lists stay empty.
     */
    private fun initData() {
        // 目前只有保证金审批会请求列表数据
        if (title.equals("资金审批")){}
        else if (title.equals("发料审批")){}
        else if (title.equals("出差审批")){}
        else if (title.equals("证书借用审批")){}
        else if (title.equals("安全检查：待我整改")){}
        else if (title.equals("安全检查：待我复查")){}
        else if (title.equals("文件审批")){}
        else if (title.equals("保证金审批")){
            requestNetData(firstLoadType , true)
        }
        else if (title.equals("监理日志审批")){}
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager
        mUpcomingListAdapter = UpcomingListAdapter(R.layout.item_upcominglist, mdatas)

        view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter = mUpcomingListAdapter
    }
    /**
     * 保证金审批列表（翻页列表）
     */
    private fun requestNetData(loadType: Int, extras: Any) {
        // tag(this) marks the request with this fragment so OkGo can find or cancel it by tag.
        // depositType and depositResultType are fixed at 1.
        OkGo.post<GmApproveList>(ApiUrls.depositOwnApproveUrl)
            .tag(this)
            .params("pageIndex", pageIndex)
            .params("pageSize", pageSize)
            .params("depositType", 1)
            .params("depositResultType", 1)
            .execute(object : CustomJsonCallBack<GmApproveList>(context, extras) {
                override fun showError(errorMessage: String, errorCode: String?) {
                    showToastCenter(errorMessage)
                }

                // Reload repeats the request with the same loadType and extras.
                override fun onReloadClick(v: View) {
                    requestNetData(loadType, extras)
                }

                override fun onDataReceived(result: GmApproveList) {
                    handleList(result)
                }

                private fun handleList(list: GmApproveList) {
                    // A null or empty depositList leaves mdatas and the adapter untouched.
                    if (list.data.depositList != null && list.data.depositList.size >0) {
                        for (data in list.data.depositList)
                        // Each row pairs a label with a value: payFund with 元 appended,
                        // closingTime and createTime formatted by CommonUtils, and depositStatus
                        // mapped to a name by GuaranteeMoneyStatus.
                        mdatas.add(UpcomingListModel(data.depositName ,"保证金额" , data.payFund.toString()+"元" ,
                            "截至时间" ,CommonUtils.getReadableTimeYMDHM(data.closingTime) ,
                            "审批状态" , GuaranteeMoneyStatus.getStatusText(data.depositStatus), "创建时间" ,CommonUtils.getTimeFormatTY(data.createTime)))

                        // Refreshes once, after all rows have been added.
                        mUpcomingListAdapter.notifyDataSetChanged()

                    }
                }
            })
    }


}
