/*
 * Shows a project's paged list of inspection records with two drop-down filters (creator and
 * result) and a date-range dialog, and opens a detail screen when a record is tapped. Every filter
 * change, refresh, load-more and resume goes through projectSecurityCheckList, which rebuilds the
 * request from current state: the label text of dialog1_tv and dialog2_tv, mStartTime/mEndTime and
 * pageIndex. The popups are built on first open and reused after that. setLocation and
 * setLocation2 store the chosen index, write the label text and refetch, in that order, because
 * the request reads the label text. Fetched records go into mdatas, the list the adapter is bound
 * to.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valsario.jianyitong.R
import com.valsario.jianyitong.adapter.newqualitysafety.InspectionRecordsAdapter
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog
import com.valsario.jianyitong.ui.common.BaseSignetFragmentV4
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.InspectionRecordsList
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.InspectionRecordsMoedl

/**
 * 检查记录
 */
class InspectionRecordsFragment(var projectId: Long) : BaseSignetFragmentV4(), View.OnClickListener
{
    constructor() : this(0L)
    private val mPopupWindow3: PopupWindow? = null
    private lateinit var inspectionrecordsPop1Tv1: TextView
    private lateinit var inspectionrecordsPop1Tv2: TextView
    private lateinit var inspectionrecordsPop1Tv3: TextView
    private lateinit var inspectionrecordsPop1Img1: ImageView
    private lateinit var inspectionrecordsPop1Img2: ImageView
    private lateinit var inspectionrecordsPop1Img3: ImageView
    private lateinit var inspectionrecordsPop2Tv1: TextView
    private lateinit var inspectionrecordsPop2Tv2: TextView
    private lateinit var inspectionrecordsPop2Tv3: TextView
    private lateinit var inspectionrecordsPop2Img1: ImageView
    private lateinit var inspectionrecordsPop2Img2: ImageView
    private lateinit var inspectionrecordsPop2Img3: ImageView
    // Index of the selected creator option in the first popup: 0 all, 1 mine, 2 others. It decides
    // which row showDialog1 highlights each time the popup opens.
    private var mHistoryOrNew = 0
    // Same role as mHistoryOrNew, for the result popup: 0 all, 1 passed, 2 rectify by deadline.
    private var mHistoryOrNew2 = 0
    private var mOptionDialog: OptionDialog? = null
    // Date bound from OptionDialog. While it is null the parameter is left out of the request
    // entirely rather than sent empty.
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private lateinit var madapter: InspectionRecordsAdapter
    // Set only when the result filter is one of the two specific values, and never cleared. After
    // switching back to "全部状态" it keeps its last value, but that branch sends an empty string and
    // does not read it.
    private var checkResult: Int? = null
    // Inflated once and kept across onCreateView calls, so every findViewById below searches the
    // same tree. Methods that use it with !! must only run after onCreateView.
    private var bindview: View? = null
    private var mPopupWindow1: PopupWindow? = null
    private var mPopupWindow2: PopupWindow? = null
    // 1-based page number sent to the server. Only load-more raises it, and a failed later page
    // lowers it again; a refresh, a filter change and a resume set it back to 1 before they ask.
    private var pageIndex = 1
    private val pageSize = 20
    // The adapter holds this same list instance, so it must be changed in place (clear/addAll) and
    // never reassigned, or the adapter would keep showing the old list.
    private var mdatas: ArrayList<InspectionRecordsList> = java.util.ArrayList()

    // Only wires up the refresh layout. The first fetch comes from onResume, not from here.
    private fun initData()
    {
        initSmartLayout()
    }

    private fun initSmartLayout()
    {
        // 下拉刷新
        bindview!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh).setOnRefreshListener {
            // Refresh always returns to the first page before refetching.
            pageIndex = 1
            projectSecurityCheckList()
            // Called right after the request is started, not when it finishes, because execute
            // returns before the callback runs.
            bindview!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh).finishRefresh()
        }
        // 上拉加载更多
        bindview!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh).setOnLoadMoreListener {
            // Moves to the next page. With pageSize 20, the second pull asks for records 21–40.
            pageIndex++
            projectSecurityCheckList()
            // As in the refresh handler, this runs immediately after the request is issued rather
            // than when it completes.
            bindview!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh).finishLoadMore()
        }
    }

    private fun initView()
    {
        bindview!!.findViewById<LinearLayout>(R.id.dialog1_lin).setOnClickListener(this)
        bindview!!.findViewById<LinearLayout>(R.id.dialog2_lin).setOnClickListener(this)
        bindview!!.findViewById<TextView>(R.id.dialog3_tv).setOnClickListener(this)
        bindview!!.findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(context))
        // Built on mdatas itself, so later changes to that list appear after notifyDataSetChanged.
        madapter = InspectionRecordsAdapter(R.layout.adapter_inspectionrecords,mdatas)
        bindview!!.findViewById<RecyclerView>(R.id.recyclerView).setAdapter(madapter)
        // i is the tapped position in mdatas. The record's checkResult decides which screen opens,
        // and both screens get its projectCheckId as "securityCheckId" plus this fragment's
        // projectId.
        madapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            val intent : Intent?
            when(mdatas[i].checkResult)
            {
//                1-合格通过、2-限期整改
                1->{
                    intent = Intent(activity, InspectionResultsActivity::class.java)
                    intent.putExtra("securityCheckId",mdatas[i].projectCheckId)
                    intent.putExtra("projectId",projectId)
                    startActivity(intent)
                }
                // Values 2, 3 and 4 all open ReviewedActivity. Any other value, including null,
                // matches no branch and the tap does nothing.
                2,3,4->{
                    intent = Intent(activity, ReviewedActivity::class.java)
                    intent.putExtra("securityCheckId",mdatas[i].projectCheckId)
                    intent.putExtra("projectId",projectId)
                    startActivity(intent)
                }
            }
        }
    }

    private fun projectSecurityCheckList()
    {
        // The URL already embeds projectId, and it is sent again as a form parameter. tag(this)
        // attaches this fragment as the request's tag in OkGo.
        var request = OkGo.post<InspectionRecordsMoedl>(ApiUrls.getProjectSecurityCheckListUrl(projectId.toString()))
            .tag(this)
        val requestedPage = pageIndex
        request.params("projectId",projectId)
            .params("page",true)
            .params("type",1)
            .params("pageIndex",pageIndex)
            .params("pageSize",pageSize)
        // Each date bound is added only when set, so after a reset in the dialog the request
        // carries no time filter.
        if (mStartTime != null) {
            request.params("startTime",mStartTime)
        }
        if (mEndTime != null) {
            request.params("endTime",mEndTime)
        }
        // The creator filter comes from the label's displayed text, not from mHistoryOrNew, so the
        // label must hold one of these three exact strings. Any other text adds no createdWithMe
        // parameter.
        when(bindview!!.findViewById<TextView>(R.id.dialog1_tv).text.toString())
        {
            "全部创建人"->{
                // An empty value stands for no creator filter, unlike the date bounds, which are
                // omitted when unset.
                request.params("createdWithMe","")
            }
            "由我创建"->{
                request.params("createdWithMe",1)
            }
            "他人创建"->{
                request.params("createdWithMe",0)
            }
        }
        // The result filter is read the same way from dialog2_tv. "全部状态" sends an empty value, the
        // other two send 1 or 2, and unknown text sends nothing.
        when(bindview!!.findViewById<TextView>(R.id.dialog2_tv).text.toString())
        {
            "全部状态"->{
                request.params("checkResult","")
            }
            "合格通过"->{
                checkResult = 1
                request.params("checkResult",checkResult!!)
            }
            "限期整改"->{
                checkResult = 2
                request.params("checkResult",checkResult!!)
            }
        }
        request.execute(object : CustomJsonCallBack<InspectionRecordsMoedl>(context)
        {
            override fun onDataReceived(result: InspectionRecordsMoedl)
            {
                // A first page replaces the whole list, and a later page is appended to it. For
                // example, a first page with 20 records leaves exactly those 20 in mdatas, and an
                // empty first page leaves an empty list.
                if (result.data.size > 0)
                {
                    if (requestedPage == 1) mdatas.clear()
                    mdatas.addAll(result.data)
                    madapter.notifyDataSetChanged()
                }else{
                    if (requestedPage == 1) mdatas.clear()
                    madapter.notifyDataSetChanged()
                }
            }

            // Failures show a toast and leave mdatas unchanged, so the previous results stay
            // visible. A failed later page gives its number back, so the next load-more asks for
            // it again.
            override fun showError(message: String?, code: String?)
            {
                showCenterToast(message)
                if (requestedPage > 1 && requestedPage == pageIndex) pageIndex--
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Reuses the cached view when the fragment's view is recreated. It is inflated without a
        // parent so the framework can attach the returned view itself.
        if (bindview == null)
        {
            bindview = LayoutInflater.from(context).inflate(R.layout.fragment_inspectionrecords, null)
        }
        savedInstanceState?.let { projectId = it.getLong("projectId", projectId) }
        // Runs on every onCreateView, so the listeners are set again and a new adapter bound to
        // the same mdatas replaces the old one.
        initView()
        initData()
        return bindview
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putLong("projectId", projectId)
    }

    override fun onResume()
    {
        super.onResume()
        // Refetches every time the fragment resumes, for example after returning from a detail
        // screen, using the current filters from the first page.
        pageIndex = 1
        projectSecurityCheckList()
    }

    private fun showDialog1(view: View, type: String)
    {
        // The popup and its row views are created only once. The lateinit row fields are assigned
        // here, so the highlight code after this block depends on this block having run at least
        // once.
        if (mPopupWindow1 == null)
        {
            val conentView = activity!!.layoutInflater.inflate(R.layout.inspectionrecords_pop1, null)
            inspectionrecordsPop1Tv1 = conentView.findViewById(R.id.inspectionrecords_pop1_tv1)
            inspectionrecordsPop1Tv2 = conentView.findViewById(R.id.inspectionrecords_pop1_tv2)
            inspectionrecordsPop1Tv3 = conentView.findViewById(R.id.inspectionrecords_pop1_tv3)
            inspectionrecordsPop1Img1 = conentView.findViewById(R.id.inspectionrecords_pop1_img1)
            inspectionrecordsPop1Img2 = conentView.findViewById(R.id.inspectionrecords_pop1_img2)
            inspectionrecordsPop1Img3 = conentView.findViewById(R.id.inspectionrecords_pop1_img3)
            inspectionrecordsPop1Tv1.setOnClickListener(this)
            inspectionrecordsPop1Tv2.setOnClickListener(this)
            inspectionrecordsPop1Tv3.setOnClickListener(this)
            mPopupWindow1 = PopupWindow(conentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // On the first build the highlight follows the label text passed in as type. The when
            // on mHistoryOrNew below then sets it again on every open.
            when (type)
            {
                "全部创建人" ->
                {
                    inspectionrecordsPop1Tv1.setTextColor(resources.getColor(R.color.green_500))
                    inspectionrecordsPop1Tv2.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop1Tv3.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop1Img1.setVisibility(View.VISIBLE)
                    inspectionrecordsPop1Img2.setVisibility(View.INVISIBLE)
                    inspectionrecordsPop1Img3.setVisibility(View.INVISIBLE)
                }
                "由我创建" ->
                {
                    inspectionrecordsPop1Tv1.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop1Tv2.setTextColor(resources.getColor(R.color.green_500))
                    inspectionrecordsPop1Tv3.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop1Img1.setVisibility(View.INVISIBLE)
                    inspectionrecordsPop1Img2.setVisibility(View.VISIBLE)
                    inspectionrecordsPop1Img3.setVisibility(View.INVISIBLE)
                }
                "他人创建" ->
                {
                    inspectionrecordsPop1Tv1.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop1Tv2.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop1Tv3.setTextColor(resources.getColor(R.color.green_500))
                    inspectionrecordsPop1Img1.setVisibility(View.INVISIBLE)
                    inspectionrecordsPop1Img2.setVisibility(View.INVISIBLE)
                    inspectionrecordsPop1Img3.setVisibility(View.VISIBLE)
                }
            }

            // 设置弹出窗体的背景
            mPopupWindow1?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            // With a non-null background and both outside-touchable and focusable set, a tap
            // outside the popup or the back key closes it.
            mPopupWindow1?.setOutsideTouchable(true)
            mPopupWindow1?.setFocusable(true) // 使其聚集
            mPopupWindow1?.update() // 刷新状态
            // 触摸弹窗内容时关闭
            conentView.setOnTouchListener(object : View.OnTouchListener
            {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean
                {
                    if (mPopupWindow1!!.isShowing())
                    {
                        mPopupWindow1?.dismiss() // 关闭
                    }
                    // Returning false leaves the event unconsumed, so normal dispatch continues
                    // after the dismiss.
                    return false
                }
            })
        }
        // The highlight follows the stored index. The chosen row turns green_500 with its check
        // image visible, and the other two turn gray_114 with their images INVISIBLE, so the
        // layout keeps its spacing.
        when (mHistoryOrNew)
        {
            0 ->
            {
                inspectionrecordsPop1Tv1.setTextColor(resources.getColor(R.color.green_500))
                inspectionrecordsPop1Tv2.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop1Tv3.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop1Img1.setVisibility(View.VISIBLE)
                inspectionrecordsPop1Img2.setVisibility(View.INVISIBLE)
                inspectionrecordsPop1Img3.setVisibility(View.INVISIBLE)
            }
            1 ->
            {
                inspectionrecordsPop1Tv1.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop1Tv2.setTextColor(resources.getColor(R.color.green_500))
                inspectionrecordsPop1Tv3.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop1Img1.setVisibility(View.INVISIBLE)
                inspectionrecordsPop1Img2.setVisibility(View.VISIBLE)
                inspectionrecordsPop1Img3.setVisibility(View.INVISIBLE)
            }
            2 ->
            {
                inspectionrecordsPop1Tv1.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop1Tv2.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop1Tv3.setTextColor(resources.getColor(R.color.green_500))
                inspectionrecordsPop1Img1.setVisibility(View.INVISIBLE)
                inspectionrecordsPop1Img2.setVisibility(View.INVISIBLE)
                inspectionrecordsPop1Img3.setVisibility(View.VISIBLE)
            }
        }
        // Anchored below the tapped filter bar, at the full width set when the popup was
        // constructed.
        mPopupWindow1?.showAsDropDown(view)
    }

    private fun showDialog2(view: View, type: String)
    {
        if (mPopupWindow2 == null)
        {
            val conentView = activity!!.layoutInflater.inflate(R.layout.inspectionrecords_pop2, null)
            inspectionrecordsPop2Tv1 = conentView.findViewById(R.id.inspectionrecords_pop2_tv1)
            inspectionrecordsPop2Tv2 = conentView.findViewById(R.id.inspectionrecords_pop2_tv2)
            inspectionrecordsPop2Tv3 = conentView.findViewById(R.id.inspectionrecords_pop2_tv3)
            inspectionrecordsPop2Img1 = conentView.findViewById(R.id.inspectionrecords_pop2_img1)
            inspectionrecordsPop2Img2 = conentView.findViewById(R.id.inspectionrecords_pop2_img2)
            inspectionrecordsPop2Img3 = conentView.findViewById(R.id.inspectionrecords_pop2_img3)
            inspectionrecordsPop2Tv1.setOnClickListener(this)
            inspectionrecordsPop2Tv2.setOnClickListener(this)
            inspectionrecordsPop2Tv3.setOnClickListener(this)
            mPopupWindow2 = PopupWindow(conentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            when (type)
            {
                "全部状态" ->
                {
                    inspectionrecordsPop2Tv1.setTextColor(resources.getColor(R.color.green_500))
                    inspectionrecordsPop2Tv2.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop2Tv3.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop2Img1.setVisibility(View.VISIBLE)
                    inspectionrecordsPop2Img2.setVisibility(View.INVISIBLE)
                    inspectionrecordsPop2Img3.setVisibility(View.INVISIBLE)
                }
                "合格通过" ->
                {
                    inspectionrecordsPop2Tv1.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop2Tv2.setTextColor(resources.getColor(R.color.green_500))
                    inspectionrecordsPop2Tv3.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop2Img1.setVisibility(View.INVISIBLE)
                    inspectionrecordsPop2Img2.setVisibility(View.VISIBLE)
                    inspectionrecordsPop2Img3.setVisibility(View.INVISIBLE)
                }
                "限期整改" ->
                {
                    inspectionrecordsPop2Tv1.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop2Tv2.setTextColor(resources.getColor(R.color.gray_114))
                    inspectionrecordsPop2Tv3.setTextColor(resources.getColor(R.color.green_500))
                    inspectionrecordsPop2Img1.setVisibility(View.INVISIBLE)
                    inspectionrecordsPop2Img2.setVisibility(View.INVISIBLE)
                    inspectionrecordsPop2Img3.setVisibility(View.VISIBLE)
                }
            }

            // 设置弹出窗体的背景
            mPopupWindow2?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            mPopupWindow2?.setOutsideTouchable(true)
            mPopupWindow2?.setFocusable(true) // 使其聚集
            mPopupWindow2?.update() // 刷新状态
            // 触摸弹窗内容时关闭
            conentView.setOnTouchListener(object : View.OnTouchListener
            {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean
                {
                    if (mPopupWindow2!!.isShowing())
                    {
                        mPopupWindow2?.dismiss() // 关闭
                    }
                    return false
                }
            })
        }
        when (mHistoryOrNew2)
        {
            0 ->
            {
                inspectionrecordsPop2Tv1.setTextColor(resources.getColor(R.color.green_500))
                inspectionrecordsPop2Tv2.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop2Tv3.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop2Img1.setVisibility(View.VISIBLE)
                inspectionrecordsPop2Img2.setVisibility(View.INVISIBLE)
                inspectionrecordsPop2Img3.setVisibility(View.INVISIBLE)
            }
            1 ->
            {
                inspectionrecordsPop2Tv1.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop2Tv2.setTextColor(resources.getColor(R.color.green_500))
                inspectionrecordsPop2Tv3.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop2Img1.setVisibility(View.INVISIBLE)
                inspectionrecordsPop2Img2.setVisibility(View.VISIBLE)
                inspectionrecordsPop2Img3.setVisibility(View.INVISIBLE)
            }
            2 ->
            {
                inspectionrecordsPop2Tv1.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop2Tv2.setTextColor(resources.getColor(R.color.gray_114))
                inspectionrecordsPop2Tv3.setTextColor(resources.getColor(R.color.green_500))
                inspectionrecordsPop2Img1.setVisibility(View.INVISIBLE)
                inspectionrecordsPop2Img2.setVisibility(View.INVISIBLE)
                inspectionrecordsPop2Img3.setVisibility(View.VISIBLE)
            }
        }
        mPopupWindow2?.showAsDropDown(view)
    }

    override fun onClick(v: View?)
    {
        // One listener serves the two filter bars, the six popup rows and the date button, so it
        // dispatches on the clicked view's id.
        when (v?.getId())
        {
            // Passes the current label text so that a first-time build of the popup can highlight
            // from it.
            R.id.dialog1_lin -> showDialog1(bindview!!.findViewById(R.id.dialog1_lin), bindview!!.findViewById<TextView>(R.id.dialog1_tv).text.toString())
            R.id.inspectionrecords_pop1_tv1 -> setLocation(0, "全部创建人")
            R.id.inspectionrecords_pop1_tv2 -> setLocation(1, "由我创建")
            R.id.inspectionrecords_pop1_tv3 -> setLocation(2, "他人创建")
            R.id.dialog2_lin -> showDialog2(bindview!!.findViewById(R.id.dialog2_lin), bindview!!.findViewById<TextView>(R.id.dialog2_tv).text.toString())
            R.id.inspectionrecords_pop2_tv1 -> setLocation2(0, "全部状态")
            R.id.inspectionrecords_pop2_tv2 -> setLocation2(1, "合格通过")
            R.id.inspectionrecords_pop2_tv3 -> setLocation2(2, "限期整改")
            R.id.dialog3_tv -> {
                // Created once and reused. The confirm lambda captures this fragment and writes
                // the date fields before refetching.
                if (mOptionDialog == null) {
                    mOptionDialog = OptionDialog(context!!, OptionDialog.ConfirmListener { reset, startTime, endTime ->
                        pageIndex = 1
                        if (reset) {
                            mStartTime = null
                            mEndTime =null
                            projectSecurityCheckList()
                        } else {
                            mStartTime = startTime
                            mEndTime = endTime
                            projectSecurityCheckList()
                        }
                    })
                }
                mOptionDialog!!.show()
            }
        }
    }

    fun setLocation(index: Int, label: String?)
    {
        // The index is stored first so the next showDialog1 highlights this row.
        mHistoryOrNew = index
        mPopupWindow1?.dismiss()
        // The label must be updated before projectSecurityCheckList runs, because that method
        // reads this text to choose createdWithMe. For example, setLocation(1, "由我创建") leads to
        // createdWithMe=1.
        val tv = bindview?.findViewById<TextView>(R.id.dialog1_tv)
        tv?.setText(label)
        pageIndex = 1
        projectSecurityCheckList()
    }

    fun setLocation2(index: Int, label: String?)
    {
        // Same sequence for the result filter. For example, setLocation2(2, "限期整改") sets the
        // label, and the request then sends checkResult=2.
        mHistoryOrNew2 = index
        mPopupWindow2?.dismiss()
        val tv = bindview?.findViewById<TextView>(R.id.dialog2_tv)
        tv?.setText(label)
        pageIndex = 1
        projectSecurityCheckList()
    }
}
