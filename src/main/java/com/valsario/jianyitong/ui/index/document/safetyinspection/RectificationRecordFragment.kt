/*
 * Shows one project's rectification records as a list that the user can filter and page, loaded
 * with OkGo POST requests and drawn by RectificationAdapter inside a SmartRefreshLayout. Three
 * header bars each open a drop-down PopupWindow (sort order, status, whose records). A tap on a
 * row goes through onClick to setLocation, setLocation2 or setLocation3, which store the chosen
 * index, write the row's label into the header TextView, close the popup and call requestList.
 * requestList builds its filter parameters from those header label texts, plus an optional time
 * range from OptionDialog; the stored indices only decide which popup row is highlighted.
 * onCreateView must run before anything else, because every method dereferences bindview, and
 * onResume starts the request.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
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
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog
import com.valsario.jianyitong.ui.common.BaseSignetFragmentV4
import com.valsario.jianyitong.ui.index.document.safetyinspection.adapter.RectificationAdapter
import com.valsario.jianyitong.ui.index.document.safetyinspection.model.GetRectificationModel

/**
 * projectId is sent both as part of the request URL and as a form parameter, and is passed on to
 * both detail activities opened from the list.
 */
class RectificationRecordFragment(
    var projectId: Long
) : BaseSignetFragmentV4(), View.OnClickListener {
    constructor() : this(0L)
    /**
     * Each popup stays null until its showDialog method first runs; it is then built once and
     * reused for every later opening.
     */
    private var popupWindow1: PopupWindow? = null
    private var popupWindow2: PopupWindow? = null
    private var popupWindow3: PopupWindow? = null
    /**
     * These views are assigned only inside showDialog1's creation block, so reading them before
     * the first showDialog1 call throws UninitializedPropertyAccessException.
     */
    private lateinit var sortDefaultText: TextView
    private lateinit var sortCreateTimeText: TextView
    private lateinit var sortDeadlineText: TextView
    private lateinit var sortDefaultCheck: ImageView
    private lateinit var sortCreateTimeCheck: ImageView
    private lateinit var sortDeadlineCheck: ImageView
    /**
     * Assigned only when showDialog2 first builds popupWindow2; the four rows are, in order, all,
     * passed, pending recheck and pending rectify.
     */
    private lateinit var allStatusText: TextView
    private lateinit var passedText: TextView
    private lateinit var pendingRecheckText: TextView
    private lateinit var pendingRectifyText: TextView
    private lateinit var allStatusCheck: ImageView
    private lateinit var passedCheck: ImageView
    private lateinit var recheckCheck: ImageView
    private lateinit var rectifyCheck: ImageView
    /**
     * Assigned only when showDialog3 first builds popupWindow3; the row order is all, my rectify,
     * my review, others' rectify, others' review, matching checkType 0 to 4.
     */
    private lateinit var allDataText: TextView
    private lateinit var myRectifyText: TextView
    private lateinit var othersRectifyText: TextView
    private lateinit var myReviewText: TextView
    private lateinit var othersReviewText: TextView
    private lateinit var allDataCheck: ImageView
    private lateinit var myRectifyCheck: ImageView
    private lateinit var myReviewCheck: ImageView
    private lateinit var othersRectifyCheck: ImageView
    private lateinit var othersReviewCheck: ImageView
    /**
     * The popup highlight indices: sortType runs 0 to 2, statusType 0 to 3 and checkType 0 to 4,
     * in the order the setLocation calls in onClick pass them.
     */
    private var sortType = 0
    private var statusType = 0
    private var checkType = 0
    /**
     * pageIndex is 1-based: pull-to-refresh resets it to 1 and load-more raises it by one before
     * the request is sent; a failed later page lowers it again.
     */
    private var pageIndex = 1
    /**
     * pageSize is sent with every request as the number of rows per page.
     */
    private var pageSize = 20
    private lateinit var adapter: RectificationAdapter
    /**
     * Built on the first tap of time_tv and reused afterwards, so the dialog keeps its own state
     * between openings.
     */
    private var optionDialog: OptionDialog? = null
    /**
     * While null, the time bound is left out of the request entirely; OptionDialog's clear path
     * sets both back to null.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    private var checkResult: Int? = null
    /**
     * Inflated once in onCreateView and kept across later onCreateView calls; every lookup in this
     * class goes through it with !!.
     */
    private var bindview : View? = null
    /**
     * The adapter is built over this same list instance, so clearing or refilling it and then
     * calling notifyDataSetChanged is enough to redraw the list.
     */
    private val datas = ArrayList<GetRectificationModel.DataBean>()
    private var timeSort:String = ""
    /**
     * Builds the sort popup on the first call only, then highlights the row matching sortType on
     * every call and drops the popup below the given anchor. For example, after setLocation(2,
     * ...) the next opening shows the third row in green with its check mark visible.
     */
    private fun showDialog1(view: View, s: String) {
        if (popupWindow1 == null) {
            // Inflated with no parent, so the popup's size comes from the PopupWindow constructor
            // below rather than from a container.
            val contentView =
                activity!!.layoutInflater.inflate(R.layout.rectificationrecord_pop1, null)
            sortDefaultText = contentView.findViewById(R.id.rectificationrecord_pop1_tv1)
            sortCreateTimeText = contentView.findViewById(R.id.rectificationrecord_pop1_tv2)
            sortDeadlineText = contentView.findViewById(R.id.rectificationrecord_pop1_tv3)
            sortDefaultCheck = contentView.findViewById(R.id.rectificationrecord_pop1_img1)
            sortCreateTimeCheck = contentView.findViewById(R.id.rectificationrecord_pop1_img2)
            sortDeadlineCheck = contentView.findViewById(R.id.rectificationrecord_pop1_img3)
            // The rows report to this fragment's onClick, which tells them apart by view id.
            sortDefaultText.setOnClickListener(this)
            sortCreateTimeText.setOnClickListener(this)
            sortDeadlineText.setOnClickListener(this)
            // The popup spans the full width and wraps its content's height.
            popupWindow1 = PopupWindow(
                contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Sets the first highlight from the header label s; the sortType block below runs
            // right after on every call, so the highlight the user sees follows sortType.
            when (s) {
                "默认排序" -> {
                    sortDefaultText.setTextColor(resources.getColor(R.color.green_500))
                    sortCreateTimeText.setTextColor(resources.getColor(R.color.gray_114))
                    sortDeadlineText.setTextColor(resources.getColor(R.color.gray_114))
                    sortDefaultCheck.visibility = View.VISIBLE
                    sortCreateTimeCheck.visibility = View.INVISIBLE
                    sortDeadlineCheck.visibility = View.INVISIBLE
                }
                "创建时间" -> {
                    sortDefaultText.setTextColor(resources.getColor(R.color.gray_114))
                    sortCreateTimeText.setTextColor(resources.getColor(R.color.green_500))
                    sortDeadlineText.setTextColor(resources.getColor(R.color.gray_114))
                    sortDefaultCheck.visibility = View.INVISIBLE
                    sortCreateTimeCheck.visibility = View.VISIBLE
                    sortDeadlineCheck.visibility = View.INVISIBLE
                }
                "整改期限" -> {
                    sortDefaultText.setTextColor(resources.getColor(R.color.gray_114))
                    sortCreateTimeText.setTextColor(resources.getColor(R.color.gray_114))
                    sortDeadlineText.setTextColor(resources.getColor(R.color.green_500))
                    sortDefaultCheck.visibility = View.INVISIBLE
                    sortCreateTimeCheck.visibility = View.INVISIBLE
                    sortDeadlineCheck.visibility = View.VISIBLE
                }
            }
            // A background drawable is set so that outside-touch dismissal takes effect; focusable
            // lets the popup take focus, so Back closes it.
            popupWindow1?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            popupWindow1?.isOutsideTouchable = true
            popupWindow1?.isFocusable = true
            popupWindow1?.update()
            // A touch that reaches the popup's root view (one not taken by a clickable row) closes
            // the popup; returning false leaves the event unconsumed.
            contentView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (popupWindow1!!.isShowing) {
                        popupWindow1?.dismiss()
                    }
                    return false
                }
            })
        }
        // Runs on every opening, so the highlight tracks the latest setLocation call; a sortType
        // outside 0 to 2 would leave the previous highlight in place.
        when (sortType) {
            0 -> {
                sortDefaultText.setTextColor(resources.getColor(R.color.green_500))
                sortCreateTimeText.setTextColor(resources.getColor(R.color.gray_114))
                sortDeadlineText.setTextColor(resources.getColor(R.color.gray_114))
                sortDefaultCheck.visibility = View.VISIBLE
                sortCreateTimeCheck.visibility = View.INVISIBLE
                sortDeadlineCheck.visibility = View.INVISIBLE
            }
            1 -> {
                sortDefaultText.setTextColor(resources.getColor(R.color.gray_114))
                sortCreateTimeText.setTextColor(resources.getColor(R.color.green_500))
                sortDeadlineText.setTextColor(resources.getColor(R.color.gray_114))
                sortDefaultCheck.visibility = View.INVISIBLE
                sortCreateTimeCheck.visibility = View.VISIBLE
                sortDeadlineCheck.visibility = View.INVISIBLE
            }
            2 -> {
                sortDefaultText.setTextColor(resources.getColor(R.color.gray_114))
                sortCreateTimeText.setTextColor(resources.getColor(R.color.gray_114))
                sortDeadlineText.setTextColor(resources.getColor(R.color.green_500))
                sortDefaultCheck.visibility = View.INVISIBLE
                sortCreateTimeCheck.visibility = View.INVISIBLE
                sortDeadlineCheck.visibility = View.VISIBLE
            }
        }
        // The popup is anchored directly below the header bar that was tapped.
        popupWindow1?.showAsDropDown(view)
    }

    /**
     * Same pattern as showDialog1, for the four-row status popup. statusType 1 means the "passed"
     * row here, while the server code for the same label is 4 in requestList; the two never mix,
     * because requestList reads the label text.
     */
    private fun showDialog2(view: View, s: String) {
        if (popupWindow2 == null) {
            val contentView =
                activity!!.layoutInflater.inflate(R.layout.rectificationrecord_pop2, null)
            allStatusText = contentView.findViewById(R.id.rectificationrecord_pop2_tv1)
            passedText = contentView.findViewById(R.id.rectificationrecord_pop2_tv2)
            pendingRecheckText = contentView.findViewById(R.id.rectificationrecord_pop2_tv3)
            pendingRectifyText = contentView.findViewById(R.id.rectificationrecord_pop2_tv4)
            allStatusCheck = contentView.findViewById(R.id.rectificationrecord_pop2_img1)
            passedCheck = contentView.findViewById(R.id.rectificationrecord_pop2_img2)
            recheckCheck = contentView.findViewById(R.id.rectificationrecord_pop2_img3)
            rectifyCheck = contentView.findViewById(R.id.rectificationrecord_pop2_img4)
            allStatusText.setOnClickListener(this)
            passedText.setOnClickListener(this)
            pendingRecheckText.setOnClickListener(this)
            pendingRectifyText.setOnClickListener(this)
            popupWindow2 = PopupWindow(
                contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Initial highlight from the header label, applied only when the popup is first built;
            // the statusType block below then sets the final highlight.
            when (s) {
                "全部状态" -> {
                    allStatusText.setTextColor(resources.getColor(R.color.green_500))
                    passedText.setTextColor(resources.getColor(R.color.gray_114))
                    pendingRecheckText.setTextColor(resources.getColor(R.color.gray_114))
                    pendingRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                    allStatusCheck.visibility = View.VISIBLE
                    passedCheck.visibility = View.INVISIBLE
                    recheckCheck.visibility = View.INVISIBLE
                    rectifyCheck.visibility = View.INVISIBLE
                }
                "已通过" -> {
                    allStatusText.setTextColor(resources.getColor(R.color.gray_114))
                    passedText.setTextColor(resources.getColor(R.color.green_500))
                    pendingRecheckText.setTextColor(resources.getColor(R.color.gray_114))
                    pendingRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                    allStatusCheck.visibility = View.INVISIBLE
                    passedCheck.visibility = View.VISIBLE
                    recheckCheck.visibility = View.INVISIBLE
                    rectifyCheck.visibility = View.INVISIBLE
                }
                "待复查" -> {
                    allStatusText.setTextColor(resources.getColor(R.color.gray_114))
                    passedText.setTextColor(resources.getColor(R.color.gray_114))
                    pendingRecheckText.setTextColor(resources.getColor(R.color.green_500))
                    pendingRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                    allStatusCheck.visibility = View.INVISIBLE
                    passedCheck.visibility = View.INVISIBLE
                    recheckCheck.visibility = View.VISIBLE
                    rectifyCheck.visibility = View.INVISIBLE
                }
                "待整改" -> {
                    allStatusText.setTextColor(resources.getColor(R.color.gray_114))
                    passedText.setTextColor(resources.getColor(R.color.gray_114))
                    pendingRecheckText.setTextColor(resources.getColor(R.color.gray_114))
                    pendingRectifyText.setTextColor(resources.getColor(R.color.green_500))
                    allStatusCheck.visibility = View.INVISIBLE
                    passedCheck.visibility = View.INVISIBLE
                    recheckCheck.visibility = View.INVISIBLE
                    rectifyCheck.visibility = View.VISIBLE
                }
            }
            // As for popupWindow1, the background lets outside touches dismiss the popup, and
            // focusability lets Back close it.
            popupWindow2?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            popupWindow2?.isOutsideTouchable = true
            popupWindow2?.isFocusable = true
            popupWindow2?.update()
            // Touches that reach the root without being taken by a row close the popup; false
            // leaves the event unconsumed.
            contentView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (popupWindow2!!.isShowing) {
                        popupWindow2?.dismiss()
                    }
                    return false
                }
            })
        }
        // Runs on every opening: for example, statusType 3, set by the last row, shows the fourth
        // row in green with its check mark.
        when (statusType) {
            0 -> {
                allStatusText.setTextColor(resources.getColor(R.color.green_500))
                passedText.setTextColor(resources.getColor(R.color.gray_114))
                pendingRecheckText.setTextColor(resources.getColor(R.color.gray_114))
                pendingRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                allStatusCheck.visibility = View.VISIBLE
                passedCheck.visibility = View.INVISIBLE
                recheckCheck.visibility = View.INVISIBLE
                rectifyCheck.visibility = View.INVISIBLE
            }
            1 -> {
                allStatusText.setTextColor(resources.getColor(R.color.gray_114))
                passedText.setTextColor(resources.getColor(R.color.green_500))
                pendingRecheckText.setTextColor(resources.getColor(R.color.gray_114))
                pendingRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                allStatusCheck.visibility = View.INVISIBLE
                passedCheck.visibility = View.VISIBLE
                recheckCheck.visibility = View.INVISIBLE
                rectifyCheck.visibility = View.INVISIBLE
            }
            2 -> {
                allStatusText.setTextColor(resources.getColor(R.color.gray_114))
                passedText.setTextColor(resources.getColor(R.color.gray_114))
                pendingRecheckText.setTextColor(resources.getColor(R.color.green_500))
                pendingRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                allStatusCheck.visibility = View.INVISIBLE
                passedCheck.visibility = View.INVISIBLE
                recheckCheck.visibility = View.VISIBLE
                rectifyCheck.visibility = View.INVISIBLE
            }
            3 -> {
                allStatusText.setTextColor(resources.getColor(R.color.gray_114))
                passedText.setTextColor(resources.getColor(R.color.gray_114))
                pendingRecheckText.setTextColor(resources.getColor(R.color.gray_114))
                pendingRectifyText.setTextColor(resources.getColor(R.color.green_500))
                allStatusCheck.visibility = View.INVISIBLE
                passedCheck.visibility = View.INVISIBLE
                recheckCheck.visibility = View.INVISIBLE
                rectifyCheck.visibility = View.VISIBLE
            }
        }
        // Anchored below the status header bar passed in by onClick.
        popupWindow2?.showAsDropDown(view)
    }

    /**
     * Same pattern for the five-row ownership popup. The ids tv2 to tv5 are bound in the order my
     * rectify, my review, others' rectify, others' review, which matches the indices 1 to 4 given
     * by onClick.
     */
    private fun showDialog3(view: View, s: String) {
        if (popupWindow3 == null) {
            val contentView =
                activity!!.layoutInflater.inflate(R.layout.rectificationrecord_pop3, null)
            allDataText = contentView.findViewById(R.id.rectificationrecord_pop3_tv1)
            myRectifyText = contentView.findViewById(R.id.rectificationrecord_pop3_tv2)
            myReviewText = contentView.findViewById(R.id.rectificationrecord_pop3_tv3)
            othersRectifyText = contentView.findViewById(R.id.rectificationrecord_pop3_tv4)
            othersReviewText = contentView.findViewById(R.id.rectificationrecord_pop3_tv5)
            allDataCheck = contentView.findViewById(R.id.rectificationrecord_pop3_img1)
            myRectifyCheck = contentView.findViewById(R.id.rectificationrecord_pop3_img2)
            myReviewCheck = contentView.findViewById(R.id.rectificationrecord_pop3_img3)
            othersRectifyCheck = contentView.findViewById(R.id.rectificationrecord_pop3_img4)
            othersReviewCheck = contentView.findViewById(R.id.rectificationrecord_pop3_img5)
            allDataText.setOnClickListener(this)
            myRectifyText.setOnClickListener(this)
            myReviewText.setOnClickListener(this)
            othersRectifyText.setOnClickListener(this)
            othersReviewText.setOnClickListener(this)
            popupWindow3 = PopupWindow(
                contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Logs the header label at error level, only when the popup is first built.
            Log.e("showDialog3",s)
            // Initial highlight from the label; the checkType block below runs after it and
            // decides the final state.
            when (s) {
                "全部数据" -> {
                    allDataText.setTextColor(resources.getColor(R.color.green_500))
                    myRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                    myReviewText.setTextColor(resources.getColor(R.color.gray_114))
                    othersRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                    othersReviewText.setTextColor(resources.getColor(R.color.gray_114))
                    allDataCheck.visibility = View.VISIBLE
                    myRectifyCheck.visibility = View.INVISIBLE
                    myReviewCheck.visibility = View.INVISIBLE
                    othersRectifyCheck.visibility = View.INVISIBLE
                    othersReviewCheck.visibility = View.INVISIBLE
                }
                "由我整改" -> {
                    allDataText.setTextColor(resources.getColor(R.color.gray_114))
                    myRectifyText.setTextColor(resources.getColor(R.color.green_500))
                    myReviewText.setTextColor(resources.getColor(R.color.gray_114))
                    othersRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                    othersReviewText.setTextColor(resources.getColor(R.color.gray_114))
                    allDataCheck.visibility = View.INVISIBLE
                    myRectifyCheck.visibility = View.VISIBLE
                    myReviewCheck.visibility = View.INVISIBLE
                    othersRectifyCheck.visibility = View.INVISIBLE
                    othersReviewCheck.visibility = View.INVISIBLE
                }
                "由我复查" -> {
                    allDataText.setTextColor(resources.getColor(R.color.gray_114))
                    myRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                    myReviewText.setTextColor(resources.getColor(R.color.green_500))
                    othersRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                    othersReviewText.setTextColor(resources.getColor(R.color.gray_114))
                    allDataCheck.visibility = View.INVISIBLE
                    myRectifyCheck.visibility = View.INVISIBLE
                    myReviewCheck.visibility = View.VISIBLE
                    othersRectifyCheck.visibility = View.INVISIBLE
                    othersReviewCheck.visibility = View.INVISIBLE
                }
                "他人整改" -> {
                    allDataText.setTextColor(resources.getColor(R.color.gray_114))
                    myRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                    myReviewText.setTextColor(resources.getColor(R.color.gray_114))
                    othersRectifyText.setTextColor(resources.getColor(R.color.green_500))
                    othersReviewText.setTextColor(resources.getColor(R.color.gray_114))
                    allDataCheck.visibility = View.INVISIBLE
                    myRectifyCheck.visibility = View.INVISIBLE
                    myReviewCheck.visibility = View.INVISIBLE
                    othersRectifyCheck.visibility = View.VISIBLE
                    othersReviewCheck.visibility = View.INVISIBLE
                }
                "他人复查" -> {
                    allDataText.setTextColor(resources.getColor(R.color.gray_114))
                    myRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                    myReviewText.setTextColor(resources.getColor(R.color.gray_114))
                    othersRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                    othersReviewText.setTextColor(resources.getColor(R.color.green_500))
                    allDataCheck.visibility = View.INVISIBLE
                    myRectifyCheck.visibility = View.INVISIBLE
                    myReviewCheck.visibility = View.INVISIBLE
                    othersRectifyCheck.visibility = View.INVISIBLE
                    othersReviewCheck.visibility = View.VISIBLE
                }
            }
            // Same dismissal setup as the other two popups: a background for outside touches and
            // focus for Back.
            popupWindow3?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            popupWindow3?.isOutsideTouchable = true
            popupWindow3?.isFocusable = true
            popupWindow3?.update()
            // A touch that reaches the root without being handled by a row closes the popup;
            // returning false leaves the event unconsumed.
            contentView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (popupWindow3!!.isShowing) {
                        popupWindow3?.dismiss()
                    }
                    return false
                }
            })
        }
        // Highlight follows checkType on every opening; for example, checkType 4 marks only the
        // others' review row.
        when (checkType) {
            0 -> {
                allDataText.setTextColor(resources.getColor(R.color.green_500))
                myRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                myReviewText.setTextColor(resources.getColor(R.color.gray_114))
                othersRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                othersReviewText.setTextColor(resources.getColor(R.color.gray_114))
                allDataCheck.visibility = View.VISIBLE
                myRectifyCheck.visibility = View.INVISIBLE
                myReviewCheck.visibility = View.INVISIBLE
                othersRectifyCheck.visibility = View.INVISIBLE
                othersReviewCheck.visibility = View.INVISIBLE
            }
            1 -> {
                allDataText.setTextColor(resources.getColor(R.color.gray_114))
                myRectifyText.setTextColor(resources.getColor(R.color.green_500))
                myReviewText.setTextColor(resources.getColor(R.color.gray_114))
                othersRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                othersReviewText.setTextColor(resources.getColor(R.color.gray_114))
                allDataCheck.visibility = View.INVISIBLE
                myRectifyCheck.visibility = View.VISIBLE
                myReviewCheck.visibility = View.INVISIBLE
                othersRectifyCheck.visibility = View.INVISIBLE
                othersReviewCheck.visibility = View.INVISIBLE
            }
            2 -> {
                allDataText.setTextColor(resources.getColor(R.color.gray_114))
                myRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                myReviewText.setTextColor(resources.getColor(R.color.green_500))
                othersRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                othersReviewText.setTextColor(resources.getColor(R.color.gray_114))
                allDataCheck.visibility = View.INVISIBLE
                myRectifyCheck.visibility = View.INVISIBLE
                myReviewCheck.visibility = View.VISIBLE
                othersRectifyCheck.visibility = View.INVISIBLE
                othersReviewCheck.visibility = View.INVISIBLE
            }
            3 -> {
                allDataText.setTextColor(resources.getColor(R.color.gray_114))
                myRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                myReviewText.setTextColor(resources.getColor(R.color.gray_114))
                othersRectifyText.setTextColor(resources.getColor(R.color.green_500))
                othersReviewText.setTextColor(resources.getColor(R.color.gray_114))
                allDataCheck.visibility = View.INVISIBLE
                myRectifyCheck.visibility = View.INVISIBLE
                myReviewCheck.visibility = View.INVISIBLE
                othersRectifyCheck.visibility = View.VISIBLE
                othersReviewCheck.visibility = View.INVISIBLE
            }
            4 -> {
                allDataText.setTextColor(resources.getColor(R.color.gray_114))
                myRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                myReviewText.setTextColor(resources.getColor(R.color.gray_114))
                othersRectifyText.setTextColor(resources.getColor(R.color.gray_114))
                othersReviewText.setTextColor(resources.getColor(R.color.green_500))
                allDataCheck.visibility = View.INVISIBLE
                myRectifyCheck.visibility = View.INVISIBLE
                myReviewCheck.visibility = View.INVISIBLE
                othersRectifyCheck.visibility = View.INVISIBLE
                othersReviewCheck.visibility = View.VISIBLE
            }
        }
        // Anchored below the ownership header bar.
        popupWindow3?.showAsDropDown(view)
    }

    private fun initData() {
        initSmartLayout()
    }

    /**
     * Wires pull-to-refresh and load-more on the same SmartRefreshLayout, which is looked up again
     * through bindview each time.
     */
    private fun initSmartLayout() {
        bindview!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh)
            .setOnRefreshListener { refreshLayout ->
                pageIndex = 1
                // requestList only sends the call and returns, so finishRefresh on the next line
                // runs before the response arrives.
                requestList()
                bindview!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh).finishRefresh()
            }
        // Load-more asks for the next page, and onDataReceived appends it to datas; with pageSize
        // 20, pageIndex 2 adds rows 21 to 40.
        bindview!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh)
            .setOnLoadMoreListener { refreshLayout ->
                pageIndex++
                requestList()
                bindview!!.findViewById<SmartRefreshLayout>(R.id.pullToRefresh).finishLoadMore()
            }
    }

    /**
     * Hooks the three header bars and the time picker to onClick, and binds the RecyclerView to a
     * new RectificationAdapter over datas. It runs on every onCreateView, so the adapter is
     * rebuilt each time while the list behind it stays the same.
     */
    private fun initView() {
        bindview!!.findViewById<LinearLayout>(R.id.dialog1_lin).setOnClickListener(this)
        bindview!!.findViewById<LinearLayout>(R.id.dialog2_lin).setOnClickListener(this)
        bindview!!.findViewById<LinearLayout>(R.id.dialog3_lin).setOnClickListener(this)
        bindview!!.findViewById<TextView>(R.id.time_tv).setOnClickListener(this)
        bindview!!.findViewById<RecyclerView>(R.id.recyclerview)
            .setLayoutManager(LinearLayoutManager(getContext()))
        // The adapter is given the datas list itself, not a copy, which is why requestList only
        // needs to change datas and notify.
        adapter = RectificationAdapter(R.layout.adapter_rectificationrecord, datas)
        bindview!!.findViewById<RecyclerView>(R.id.recyclerview).setAdapter(adapter)
        // The screen opened depends on the tapped row's checkResult: 1 opens
        // InspectionResultsActivity, and 2, 3 or 4 open ReviewedActivity; any other value opens
        // nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
//            checkResult : 2(待整改)  3(待复查)  4(已通过)
            when (datas[position].checkResult) {
                1 ->{
                    val intent = Intent(activity, InspectionResultsActivity::class.java)
                    // Passes projectCheckId, converted to Int, under the key securityCheckId,
                    // along with the Long projectId.
                    intent.putExtra("securityCheckId", datas[position].projectCheckId.toInt())
                    intent.putExtra("projectId", projectId)
                    startActivity(intent)
                }
                3, 4, 2 -> {
                    val intent = Intent(activity, ReviewedActivity::class.java)
                    intent.putExtra("securityCheckId", datas[position].projectCheckId.toInt())
                    intent.putExtra("projectId", projectId)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Builds and sends one list request. The fixed parameters (page true, type 2, projectId) are
     * joined by paging, the optional time range, and filters worked out from the three header
     * label texts. For example, a status header showing the pending-recheck label sends
     * checkResult 3. Tagging with this ties the request to the fragment, so OkGo can cancel it by
     * tag.
     */
    private fun requestList() {
        val request =
            OkGo.post<GetRectificationModel>(ApiUrls.getProjectSecurityCheckListUrl(projectId.toString()))
                .tag(this)
        request.params("projectId", projectId)
        request.params("page", true)
        request.params("type", 2)
        request.params("pageIndex", pageIndex)
        request.params("pageSize", pageSize)
        // Each time bound is sent only when set, so a one-sided range is possible if OptionDialog
        // returns one null.
        if (startTime!=null)
            request.params("startTime", startTime)
        if (endTime!=null)
            request.params("endTime", endTime)
        // The sort label maps to timeSort: empty string, create_time or rectification_time. A
        // label outside the three sends no timeSort at all.
        when(bindview!!.findViewById<TextView>(R.id.dialog1_tv).text.toString()){
            "默认排序" -> {
                request.params("timeSort", "")
                timeSort = ""
            }
            "创建时间" -> {
                request.params("timeSort", "create_time")
                timeSort = "create_time"
            }
            "整改期限" -> {
                request.params("timeSort", "rectification_time")
                timeSort = "rectification_time"
            }
        }

        // The status label maps to checkResult 2, 3 or 4; "all" and any unknown label both send an
        // empty value.
        when(bindview!!.findViewById<TextView>(R.id.dialog2_tv).text.toString()){
            "全部状态" -> {
                request.params("checkResult","")
                checkResult = null
            }
            "待整改" -> {
                request.params("checkResult",2)
                checkResult = 2
            }
            "待复查" -> {
                request.params("checkResult",3)
                checkResult = 3
            }
            "已通过" -> {
                request.params("checkResult",4)
                checkResult = 4
            }
            else ->{
                request.params("checkResult","")
                checkResult = null
            }
        }
        // "All" sends both flags as empty values. A "my" choice sends 1 and an "others" choice
        // sends 0, on either replyWithMe (rectify) or reviewWithMe (review), and the other flag is
        // left out.
        when(bindview!!.findViewById<TextView>(R.id.dialog3_tv).text.toString()){
            "全部数据" -> {
                request.params("replyWithMe","")
                request.params("reviewWithMe","")
            }
            "由我整改" -> {
                request.params("replyWithMe",1)
            }
            "由我复查" -> {
                request.params("reviewWithMe",1)
            }
            "他人整改" -> {
                request.params("replyWithMe",0)
            }
            "他人复查" -> {
                request.params("reviewWithMe",0)
            }
        }
        // The call runs asynchronously; the callback methods below run when the response or error
        // arrives.
        val requestedPage = pageIndex
        request
            .execute(object : CustomJsonCallBack<GetRectificationModel>(context) {
                // Failures are shown as a centered toast, and datas stays as it was. A failed later
                // page gives its number back, so the next load-more asks for it again.
                override fun showError(msg: String?, code: String?) {
                    showCenterToast(msg)
                    if (requestedPage > 1 && requestedPage == pageIndex) pageIndex--
                }

                // model is asserted non-null with !!. A first-page response replaces datas, and
                // a later page is appended to the rows already shown.
                override fun onDataReceived(model: GetRectificationModel?) {
                    if (model!!.data.size>0){
                        if (requestedPage == 1) datas.clear()
                        datas.addAll(model.data)
                        adapter.notifyDataSetChanged()
                    } else {
                        if (requestedPage == 1) datas.clear()
                        adapter.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * One listener serves the header bars, every popup row and the time text, because each
     * registered this. Header taps open a popup, and row taps go to the matching setLocation
     * method with the row's index and label.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.dialog1_lin ->{
                // The current header label is passed as s, which is used for the initial highlight
                // when the popup is first built.
                showDialog1(bindview!!.findViewById(R.id.dialog1_lin),bindview!!.findViewById<TextView>(R.id.dialog1_tv).text.toString())
            }
            R.id.rectificationrecord_pop1_tv1 ->{
                setLocation(0,"默认排序")
            }
            R.id.rectificationrecord_pop1_tv2 ->{
                setLocation(1,"创建时间")
            }
            R.id.rectificationrecord_pop1_tv3 ->{
                setLocation(2,"整改期限")
            }
            R.id.dialog2_lin ->{
                showDialog2(bindview!!.findViewById(R.id.dialog2_lin),bindview!!.findViewById<TextView>(R.id.dialog2_tv).text.toString())
            }
            R.id.rectificationrecord_pop2_tv1 ->{
                setLocation2(0,"全部状态")
            }
            R.id.rectificationrecord_pop2_tv2 ->{
                setLocation2(1,"已通过")
            }
            R.id.rectificationrecord_pop2_tv3 ->{
                setLocation2(2,"待复查")
            }
            R.id.rectificationrecord_pop2_tv4 ->{
                setLocation2(3,"待整改")
            }
            R.id.dialog3_lin ->{
                showDialog3(bindview!!.findViewById(R.id.dialog3_lin),bindview!!.findViewById<TextView>(R.id.dialog3_tv).text.toString())
            }
            R.id.rectificationrecord_pop3_tv1 ->{
                setLocation3(0,"全部数据")
            }
            R.id.rectificationrecord_pop3_tv2 ->{
                setLocation3(1,"由我整改")
            }
            R.id.rectificationrecord_pop3_tv3 ->{
                setLocation3(2,"由我复查")
            }
            R.id.rectificationrecord_pop3_tv4 ->{
                setLocation3(3,"他人整改")
            }
            R.id.rectificationrecord_pop3_tv5 ->{
                setLocation3(4,"他人复查")
            }
            // Opens the time-range dialog. Its callback either clears both bounds, when isClear is
            // true, or stores the chosen ones, and then reloads the list.
            R.id.time_tv -> {
                if (optionDialog == null) {
                    // The lambda's parameters shadow the fields, so the assignments need this. to
                    // reach the fragment's startTime and endTime.
                    optionDialog = OptionDialog(context!!, OptionDialog.ConfirmListener { isClear, startTime, endTime ->
                        pageIndex = 1
                        if (isClear) {
                            this.startTime = null
                            this.endTime = null
                            requestList()
                        } else {
                            this.startTime = startTime
                            this.endTime = endTime
                            requestList()
                        }
                    }, false)
                }
                optionDialog!!.show()
            }
        }
    }

    /**
     * Inflates the layout only when bindview is null, so a recreated view reuses the first one.
     * initView and initData must run after that assignment, because both dereference bindview.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeping the inflated view across calls also keeps the header label texts, and so the
        // filters that requestList reads from them.
        if (bindview == null) {
            bindview =
                LayoutInflater.from(context).inflate(R.layout.fragment_rectificationrecord, null)
        }
        savedInstanceState?.let { projectId = it.getLong("projectId", projectId) }
        initView()
        initData()
        return bindview
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("projectId", projectId)
    }

    /**
     * Reloads every time the fragment resumes, so returning from either detail activity refreshes
     * the list with the current filters from the first page.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        requestList()
    }

    /**
     * Stores the sort index for the popup highlight and writes the label that requestList turns
     * into timeSort, so each index must stay paired with its label. For example, setLocation(1,
     * create-time label) gives sortType 1 and timeSort create_time. pageIndex is reset, so the
     * request asks for the first page.
     */
    fun setLocation(index: Int, label: String?) {
        this.sortType = index
        pageIndex = 1
        popupWindow1?.dismiss()
        bindview?.findViewById<TextView>(R.id.dialog1_tv)?.text = label
        requestList()
    }
    /**
     * Same steps for the status filter: statusType only drives the popup highlight, and the label
     * written here decides the checkResult that is sent.
     */
    fun setLocation2(index: Int, label: String?) {
        this.statusType = index
        pageIndex = 1
        popupWindow2?.dismiss()
        bindview?.findViewById<TextView>(R.id.dialog2_tv)?.text = label
        requestList()
    }
    /**
     * Same steps for the ownership filter: checkType drives the highlight, and the label decides
     * which of replyWithMe or reviewWithMe is sent.
     */
    fun setLocation3(index: Int, label: String?) {
        this.checkType = index
        pageIndex = 1
        popupWindow3?.dismiss()
        bindview?.findViewById<TextView>(R.id.dialog3_tv)?.text = label
        requestList()
    }
}
