/*
 * Shows a stoppage record's detail: start and end times, day count, reason, location and a grid of
 * photos. The data comes either from the data field of the passed NewLogBean or, when
 * requestInterface is true, from a POST whose response LockoutCallback binds, also filling in the
 * signer line. collectPersonLog picks between the log and diary variants everywhere: the id
 * source, the URL, the parameter name, the reason field and which layouts are shown. Tapping a
 * photo opens PhotoActivity with every picture URL and the tapped position.
 */
package com.valsario.jianyitong.ui.roadwork.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.LookStopModel
import com.valsario.jianyitong.model.NewConstructionLogBean
import com.valsario.jianyitong.model.NewLogBean
import com.valsario.jianyitong.model.SupervisionLogBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.me.PhotoActivity
import com.valsario.jianyitong.util.GlideImageLoader
import com.valsario.jianyitong.util.CommonUtils

/**
 * 停工记录详情
 */
class LookStoppageFramgnet(collectPersonLog: Boolean, dayStr: String, resultData: NewLogBean, private var requestInterface:Boolean=false) : BaseFragmentV4() {
    constructor() : this(false, "", NewLogBean())

    /**
     * A re-created fragment gets back its flags, day and the bean's log and diary, which is all
     * that requestLockout needs; the stoppage data passed in the bean is not kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            collectPersonLog = it.getBoolean("collectPersonLog")
            dayStr = it.getString("dayStr", dayStr)
            requestInterface = it.getBoolean("requestInterface")
            resultData.log = it.getSerializable("log") as NewConstructionLogBean?
            resultData.diary = it.getSerializable("diary") as NewConstructionLogBean?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("collectPersonLog", collectPersonLog)
        outState.putString("dayStr", dayStr)
        outState.putBoolean("requestInterface", requestInterface)
        outState.putSerializable("log", resultData.log)
        outState.putSerializable("diary", resultData.diary)
    }

    /**
     * Constructor values are copied into these fields in init, and back from the saved state in
     * onCreate; collectPersonLog decides the log and diary branches throughout.
     */
    private var collectPersonLog: Boolean
    private var dayStr: String
    private var resultData: NewLogBean

    /**
     * Only set in initRecyclerView when requestInterface is true; requestLockout sends it, so it
     * stays 0 if requestLockout runs before that.
     */
    private var constructionId: Int = 0
    private var rootView: View? = null
    /**
     * Formatted start time, null until bindStopData finds a non-empty minTime.
     */
    var startTimeStr: String? = null
    //停工结束时间
    var endTimeStr: String? = null
    init {
        this.collectPersonLog = collectPersonLog
        this.dayStr = dayStr
        this.resultData = resultData
    }

    private lateinit var superStopAdapter: StopSuperAdapter

    fun getResultData(): NewLogBean {
        return resultData
    }

    fun setResultData(resultData: NewLogBean) {
        this.resultData = resultData
    }

    /**
     * Throws if bindStopData has not yet set startTimeStr, so read these only after binding.
     */
    val requireStartTimeStr: String
        get() = startTimeStr!!

    val requireEndTimeStr: String
        get() = endTimeStr!!

    override fun lazyLoad() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is cached and returned on later calls, but initRecyclerView still runs
        // each time, building a new adapter and binding or requesting again.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.activity_look_stoppage_activity, null)
        }
        initRecyclerView()
        return rootView
    }

    private fun initRecyclerView() {
        // Three photos per row.
        val userLayoutManager = GridLayoutManager(activity, 3)
        rootView!!.findViewById<RecyclerView>(R.id.re_list_view)
                .setLayoutManager(userLayoutManager)
        val list = ArrayList<SupervisionLogBean.PicsDate>()
        superStopAdapter = StopSuperAdapter(list)
        rootView!!.findViewById<RecyclerView>(R.id.re_list_view)
                .setAdapter(superStopAdapter)
        userLayoutManager.isSmoothScrollbarEnabled = true
        userLayoutManager.isAutoMeasureEnabled = true
        rootView!!.findViewById<RecyclerView>(R.id.re_list_view).setHasFixedSize(true)
        rootView!!.findViewById<RecyclerView>(R.id.re_list_view).isNestedScrollingEnabled = false
        // For the diary variant the extra layout is shown and the signature row hidden; the log
        // variant keeps the XML defaults.
        if(!collectPersonLog){
            rootView!!.findViewById<LinearLayout>(R.id.layout).visibility = View.VISIBLE
            rootView!!.findViewById<LinearLayout>(R.id.signatureLly).visibility = View.GONE
        }
        if(requestInterface){
            // The id read here must match the parameter name requestLockout sends: log id for
            // logs, diary id for diaries.
            constructionId = if(collectPersonLog){
                resultData.log.constructionLogId.toInt()
            }else{
                resultData.diary.constructionDiaryId.toInt()
            }
            requestLockout()
        }else{
            // Without a request, the detail already held by the passed bean is bound directly; a
            // re-created fragment has none and stays empty.
            val data = resultData.data
            if (data != null) bindStopData(data)
        }
    }

    /**
     * 绑定停工数据
     */
    private fun bindStopData( mData: SupervisionLogBean.SuperStopDetialModel) {
        // When minTime is empty, startTimeStr keeps its earlier value, so the view shows null text
        // on a first bind.
        if (!mData.minTime?.isEmpty()!!) {
            startTimeStr = CommonUtils.formatTime(mData.minTime.toLong())
        }
        rootView!!.findViewById<TextView>(R.id.tv_start_time_ivew).text = startTimeStr
        if (!mData.maxTime?.isEmpty()!!) {
            endTimeStr = CommonUtils.formatTime(mData.maxTime.toLong())
        }
        rootView!!.findViewById<TextView>(R.id.tv_deadline).text = endTimeStr
        // The day count is shown as given with the 天 suffix, e.g. "3" becomes "3天".
        rootView!!.findViewById<TextView>(R.id.tv_cycle_day_view).text = mData.days + "天"
        // Logs show description, diaries show shutdownSituation.
        rootView!!.findViewById<TextView>(R.id.tv_thereason_dec).text = if (collectPersonLog) {
            mData.description
        } else {
            mData.shutdownSituation
        }

        // The photo section is hidden for an empty list, and the adapter only gets new data when
        // there is at least one picture.
        if (!mData.picList.isNullOrEmpty()) {
            rootView!!.findViewById<LinearLayout>(R.id.ll_phont_layout).visibility = View.VISIBLE
            superStopAdapter.setNewData(mData.picList)
        } else {
            rootView!!.findViewById<LinearLayout>(R.id.ll_phont_layout).visibility = View.GONE
        }
        rootView!!.findViewById<TextView>(R.id.tv_location).text = mData.constructionSite

    }

    /**
     * Passes the activity and true to CustomJsonCallBack and hands the parsed LookStopModel to
     * bindResult.
     */
    inner class LockoutCallback constructor(activity: FragmentActivity?) : CustomJsonCallBack<LookStopModel>(activity, true) {

        override fun onDataReceived(result: LookStopModel?) {
            bindResult(result)

        }

        override fun showError(errorMessage: String?, errorCode: String?) {
            showShortToast(errorMessage)
        }
        fun bindResult(model:LookStopModel?){
            val mData:SupervisionLogBean.SuperStopDetialModel? = model?.data
            if(mData != null){
               bindStopData(mData)
            }
            // Role type 1 labels the signer 工长; any other value, or a null model, falls back to
            // 记录员.
            if(model?.signatureRoleType == 1){
                rootView!!.findViewById<TextView>(R.id.signatureRoleType).text="工长 "+model?.userIdentityName
            }else{
                rootView!!.findViewById<TextView>(R.id.signatureRoleType).text="记录员  "+model?.userIdentityName
            }
        }
    }

    /**
     * 调用接口 获取停工日志详情
     */
    fun requestLockout() {
        // URL and id parameter follow the same log/diary choice made in initRecyclerView; dayStr
        // is sent in both cases.
        val tempUrl = if (collectPersonLog) {
            ApiUrls.constructionLockoutLogUrl
        } else {
            ApiUrls.lockoutDiaryUrl
        }
        val request = OkGo.post<LookStopModel>(tempUrl)
        if (collectPersonLog) {
            request.params("constructionLogId", constructionId)
        } else {
            request.params("constructionDiaryId", constructionId)
        }
        request.params("dayStr", dayStr).execute(LockoutCallback(activity))
    }

    /**
     * Holds pictures for the grid; dataList only keeps the list given at construction, while
     * setNewData replaces the adapter's own data.
     */
    private class StopSuperAdapter(data: List<SupervisionLogBean.PicsDate>?) : BaseQuickAdapter<SupervisionLogBean.PicsDate, BaseViewHolder>(R.layout.looksupervisor_item, data) {
        var dataList: List<SupervisionLogBean.PicsDate>? = null
        //用来存放当前集合中的所有图片路径，用来传递给图片预览Activity
        private fun openPhotoPreview(adapter: StopSuperAdapter, date: SupervisionLogBean.PicsDate, view: View) {
            // Builds the preview list from the adapter's current data, not dataList, so it matches
            // what the grid shows.
            val intentForPhotoPreview = Intent(adapter.mContext, PhotoActivity::class.java)
            val paths = ArrayList<String>()
            //初始化paths
            for (i in 0 until adapter.data!!.size) {
                paths.add(adapter.data!![i].picUrl)
            }

            intentForPhotoPreview.putExtra("list", paths)
            // The tapped picture's position in paths tells PhotoActivity where to start.
            intentForPhotoPreview.putExtra("ID", adapter.getImgIndex(paths, date.picUrl))
            adapter.mContext.startActivity(intentForPhotoPreview)
        }

        init {
            dataList = data
        }

        /**
         * Linear search for the first equal URL: for paths [a, b, c] and url b the result is 1.
         */
        private fun getImgIndex(paths: List<String>, url: String): Int {
            var index = 0
            for (path in paths) {
                if (path == url) {
                    return index
                }
                index += 1
            }
            // A URL not in the list yields 0, so the preview opens on the first picture.
            return 0
        }

        override fun convert(helper: BaseViewHolder, item: SupervisionLogBean.PicsDate) {
            GlideImageLoader.loadImage(mContext,
                    helper.getView<View>(R.id.img_supervisor) as ImageView, item.getPicUrl())
            // Each row's listener captures its own item, so the preview index comes from that
            // picture's URL.
            helper.itemView.setOnClickListener { view -> openPhotoPreview(this@StopSuperAdapter, item, view) }
        }

    }


}
