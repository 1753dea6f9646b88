/*
 * Shows a stopped-work supervision log read-only: the stop period (first and last day), its
 * length, the explanation and the photos, loaded from the lockout-log request for the log id and
 * day LookSupervisorActivity passes. The previous and next day buttons of the host move from the
 * stop period's first and last day, which getDateForPrevious and getDateForNext give (the day
 * passed in until the period has loaded).
 */
package com.valsario.jianyitong.ui.log.supervision.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.model.SupervisionLogBean
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentV4
import com.valsario.jianyitong.ui.me.PhotoActivity
import com.valsario.jianyitong.util.CommonUtils
import com.valsario.jianyitong.util.GlideImageLoader

class LookStopSupervisorFramgnet(private val supervisionLogId: Int, private val logDate: String?) : BaseFragmentV4() {

    private var rootView: View? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private lateinit var picAdapter: StopPicAdapter

    override fun lazyLoad() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_look_stoppage_activity, null)
        rootView!!.findViewById<RecyclerView>(R.id.re_list_view).layoutManager = GridLayoutManager(activity, 3)
        picAdapter = StopPicAdapter(ArrayList())
        rootView!!.findViewById<RecyclerView>(R.id.re_list_view).adapter = picAdapter
        rootView!!.findViewById<RecyclerView>(R.id.re_list_view).isNestedScrollingEnabled = false
        rootView!!.findViewById<LinearLayout>(R.id.signatureLly).visibility = View.GONE
        requestLockoutLog()
        return rootView
    }

    /**
     * The last day of the stop period, from which the next day is counted.
     */
    fun getDateForNext(): String? {
        return endDate ?: logDate
    }

    /**
     * The first day of the stop period, from which the previous day is counted.
     */
    fun getDateForPrevious(): String? {
        return startDate ?: logDate
    }

    private fun requestLockoutLog() {
        OkGo.post<SupervisionLogBean>(ApiUrls.lockoutLogUrl)
            .tag(this)
            .params("supervisionLogId", supervisionLogId)
            .params("dayStr", logDate)
            .execute(object : CustomJsonCallBack<SupervisionLogBean>(activity) {
                override fun showError(msg: String?, code: String?) {
                    showShortToast(msg)
                }

                override fun onDataReceived(data: SupervisionLogBean?) {
                    val details = data?.details ?: return
                    if (!details.minTime.isNullOrEmpty()) {
                        startDate = CommonUtils.formatDateIso(details.minTime.toLong())
                    }
                    if (!details.maxTime.isNullOrEmpty()) {
                        endDate = CommonUtils.formatDateIso(details.maxTime.toLong())
                    }
                    rootView!!.findViewById<TextView>(R.id.tv_start_time_ivew).text = startDate
                    rootView!!.findViewById<TextView>(R.id.tv_deadline).text = endDate
                    rootView!!.findViewById<TextView>(R.id.tv_cycle_day_view).text = details.days + "天"
                    rootView!!.findViewById<TextView>(R.id.tv_thereason_dec).text = details.description
                    if (details.picList != null && details.picList.size > 0) {
                        rootView!!.findViewById<LinearLayout>(R.id.ll_phont_layout).visibility = View.VISIBLE
                        picAdapter.setNewData(details.picList)
                    } else {
                        rootView!!.findViewById<LinearLayout>(R.id.ll_phont_layout).visibility = View.GONE
                    }
                }
            })
    }

    /**
     * The stop photos; a tap opens them all in PhotoActivity at the tapped one.
     */
    private class StopPicAdapter(data: List<SupervisionLogBean.PicsDate>?) :
        BaseQuickAdapter<SupervisionLogBean.PicsDate, BaseViewHolder>(R.layout.looksupervisor_item, data) {

        override fun convert(helper: BaseViewHolder, item: SupervisionLogBean.PicsDate) {
            GlideImageLoader.loadImage(mContext, helper.getView<View>(R.id.img_supervisor) as ImageView, item.picUrl)
            helper.itemView.setOnClickListener {
                val paths = ArrayList<String>()
                for (pic in data) {
                    paths.add(pic.picUrl)
                }
                val intent = Intent(mContext, PhotoActivity::class.java)
                intent.putExtra("list", paths)
                intent.putExtra("ID", paths.indexOf(item.picUrl).coerceAtLeast(0))
                mContext.startActivity(intent)
            }
        }
    }
}
