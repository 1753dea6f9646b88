/*
 * Shows one month's attendance report. It reads a year and month from the launching intent and
 * posts them to the monthly attendance endpoint. The response fills a two-slice ring chart, two
 * grids of labelled counts and two day-count labels. The arrow buttons move the held year and
 * month by one month and repeat the request. Both grid lists are handed to their adapters once in
 * setupViews, and each response refills them in place and then notifies the adapter.
 */
package com.valsario.jianyitong.ui.management

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.management.adapter.StatisticsAdapter
import com.valsario.jianyitong.ui.management.model.MonthAttendanceModel
import com.valsario.jianyitong.ui.management.model.ReportBean
import com.valsario.jianyitong.util.DateRangeUtil
import com.valsario.jianyitong.util.DecimalUtil
import com.valsario.jianyitong.view.ValueHolder
import kotlinx.android.synthetic.main.activity_monthlyreport.*

class MonthlyReportActivity : BaseFragmentActivity(), View.OnClickListener {

    // Holds the month on display. It is null until initDate runs, and becomes -1 when the intent
    // lacks the extra. onClick joins year and month into a "year-month" string for DateRangeUtil.
    private var year: Int? = null
    private var month: Int? = null
    // Each list is the one handed to its adapter in setupViews. bindResult clears it and adds to
    // it rather than assigning a new list, so the adapter and the activity keep sharing one
    // instance.
    private val mdatas = ArrayList<ReportBean>()
    private val mdatasFactory = ArrayList<ReportBean>()
    // Counts issued requests, and holds the month whose figures are currently bound.
    private var requestSeq = 0
    private var shownYear: Int? = null
    private var shownMonth: Int? = null
    private lateinit var madapter: StatisticsAdapter
    private lateinit var madapterFactory: StatisticsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthlyreport)
        setupViews()
        // Must follow setupViews. initDate starts a request whose callback uses the lateinit
        // adapters and the chart view.
        initDate()
    }


    private fun setupViews() {
        mTitleView.setTitleWithLeftIcon("上下班打卡", R.drawable.ic_back) {
            finish()
        }
        // Two columns fit the four punch counts; the factory grid below uses four columns for its
        // eighteen items.
        upstandingStatistics_recyclerView.layoutManager = GridLayoutManager(this, 2)
        madapter = StatisticsAdapter(R.layout.adapter_monthlyreport, mdatas)
        upstandingStatistics_recyclerView.adapter = madapter

        factoryStatistics_recyclerView.layoutManager = GridLayoutManager(this, 4)
        madapterFactory = StatisticsAdapter(R.layout.adapter_monthlyreport, mdatasFactory)
        factoryStatistics_recyclerView.adapter = madapterFactory
    }

    private fun initDate() {
        // The -1 defaults are not checked. A missing extra is shown in the title and sent to the
        // server as "-1".
        val yearIntent = intent.getIntExtra("year", -1)
        val monthIntent = intent.getIntExtra("month", -1)
        year = yearIntent
        month = monthIntent
        currenttime.text = "$yearIntent\u5e74$monthIntent\u6708"
        requestMonthlyData(yearIntent.toString(), monthIntent.toString())
        // The arrow listeners are set only after the first request has been issued.
        PreviousImg.setOnClickListener(this)
        NetxImg.setOnClickListener(this)
    }

    /**
     * 获取报表数据
     */
    private fun requestMonthlyData(year: String, month: String) {
        // The request is tagged with the activity and posts year and month as form parameters.
        val mParams = OkGo.post<MonthAttendanceModel>(ApiUrls.monthAttendanceRecordUrl).tag(this)
        mParams.params("year", year)
        mParams.params("month", month)

        val seq = ++requestSeq
        mParams.execute(object : CustomJsonCallBack<MonthAttendanceModel>(this) {
            override fun onDataReceived(data: MonthAttendanceModel) {
                if (seq != requestSeq) return
                shownYear = this@MonthlyReportActivity.year
                shownMonth = this@MonthlyReportActivity.month
                bindResult(data)
            }

            private fun bindResult(model: MonthAttendanceModel) {
                ssv_statistics.setmCircleWidth(25)

                ssv_statistics.setList(createPercentages(model))

                // Clearing first stops each month change from appending another four rows after
                // the previous month's rows.
                mdatas.clear()
                // formatDouble returns a nullable String. Calling toString on null, or
                // concatenating it with a unit, produces the text "null" instead of throwing.
                mdatas.add(ReportBean("迟到", formatDouble(model.upstandingStatistics.lateNumber).toString()))
                mdatas.add(ReportBean("早退", formatDouble(model.upstandingStatistics.preverateNumber).toString()))
                mdatas.add(ReportBean("旷工", formatDouble(model.upstandingStatistics.absenteeismNumber).toString()))
                mdatas.add(ReportBean("缺卡", formatDouble(model.upstandingStatistics.cachingCardNumber).toString()))

                madapter.notifyDataSetChanged()

                overtimeDurationStatistics.text = model.overtimeDurationStatistics.toString()

                mdatasFactory.clear()
                // Each value gets its unit appended: times for the first item and days for the
                // rest.
                mdatasFactory.add(ReportBean("补卡", formatDouble(model.factoryStatistics.makeupCardNumber) + "次"))
                mdatasFactory.add(ReportBean("出差", formatDouble(model.factoryStatistics.businessTripDuration) + "天"))
                mdatasFactory.add(ReportBean("外勤", formatDouble(model.factoryStatistics.fieldService) + "天"))
                mdatasFactory.add(ReportBean("事假", formatDouble(model.factoryStatistics.attendanceLeaveType.hassleHours) + "天"))
                mdatasFactory.add(ReportBean("年假", formatDouble(model.factoryStatistics.attendanceLeaveType.annualLeaveHours) + "天"))
                mdatasFactory.add(ReportBean("病假", formatDouble(model.factoryStatistics.attendanceLeaveType.sickLeaveHours) + "天"))
                mdatasFactory.add(ReportBean("婚假", formatDouble(model.factoryStatistics.attendanceLeaveType.weddingHolidayHours) + "天"))
                mdatasFactory.add(ReportBean("产假", formatDouble(model.factoryStatistics.attendanceLeaveType.maternityLeaveHours) + "天"))
                mdatasFactory.add(ReportBean("陪产假", formatDouble(model.factoryStatistics.attendanceLeaveType.paternityLeaveHours) + "天"))
                mdatasFactory.add(ReportBean("丧假", formatDouble(model.factoryStatistics.attendanceLeaveType.funeralHours) + "天"))
                mdatasFactory.add(ReportBean("探亲假", formatDouble(model.factoryStatistics.attendanceLeaveType.probeHours) + "天"))
                mdatasFactory.add(ReportBean("工伤假", formatDouble(model.factoryStatistics.attendanceLeaveType.workInjuryHours) + "天"))
                mdatasFactory.add(ReportBean("公假", formatDouble(model.factoryStatistics.attendanceLeaveType.holidayHours) + "天"))
                mdatasFactory.add(ReportBean("哺乳假", formatDouble(model.factoryStatistics.attendanceLeaveType.breastfeedingHours) + "天"))
                mdatasFactory.add(ReportBean("例假", formatDouble(model.factoryStatistics.attendanceLeaveType.officialHolidayHours) + "天"))
                mdatasFactory.add(ReportBean("调休假", formatDouble(model.factoryStatistics.attendanceLeaveType.transferVacationHours) + "天"))
                mdatasFactory.add(ReportBean("育儿假", formatDouble(model.factoryStatistics.attendanceLeaveType.parentalLeaveHours) + "天"))
                mdatasFactory.add(ReportBean("其他", formatDouble(model.factoryStatistics.attendanceLeaveType.otherHours) + "天"))
                madapterFactory.notifyDataSetChanged()

                // The abnormal count is derived rather than read from the model. For example,
                // needWorkDay 22 with normalDay 20 gives 2 abnormal days.
                zhengchang.text = "正常" + model.upstandingStatistics.normalDay + "天"
                yichang.text = "异常" + (model.upstandingStatistics.needWorkDay - model.upstandingStatistics.normalDay) + "天"
            }

            // A failed request shows a toast. The chart, grids and labels keep what the
            // previous bind put there, and for the latest request the held month and title go
            // back to that bound month.
            override fun showError(msg: String?, code: String?) {
                this@MonthlyReportActivity.showPromptToast(msg)
                if (seq == requestSeq && shownYear != null) {
                    this@MonthlyReportActivity.year = shownYear
                    this@MonthlyReportActivity.month = shownMonth
                    currenttime.text = "$shownYear\u5e74$shownMonth\u6708"
                }
            }
        })
    }

    // Builds the ring-chart slices as percentages of needWorkDay. totalNumber is a Float, so Int
    // divided by Float avoids integer truncation. For example, 20 of 22 days gives about 90.9 and
    // the remaining 2 give about 9.1. A slice whose day count is zero is left out, so the list may
    // hold 0, 1 or 2 entries.
    private fun createPercentages(model: MonthAttendanceModel): MutableList<ValueHolder> {
        val totalNumber = model.upstandingStatistics.needWorkDay.toFloat()
        val data = mutableListOf<ValueHolder>()

        if (model.upstandingStatistics.normalDay != 0) {
            val slice = ValueHolder()
            // The color field of ValueHolder is set to a parsed colour int, green for normal days
            // here and red for the rest below.
            slice.color = Color.parseColor("#00AF66")
            slice.ratio = model.upstandingStatistics.normalDay / totalNumber * 100
            data.add(slice)
        }
        if ((model.upstandingStatistics.needWorkDay - model.upstandingStatistics.normalDay) != 0) {
            val slice = ValueHolder()
            slice.color = Color.parseColor("#FF5064")
            slice.ratio = (model.upstandingStatistics.needWorkDay - model.upstandingStatistics.normalDay) / totalNumber * 100
            data.add(slice)
        }
        return data
    }


    // Delegates to DecimalUtil so that every grid value shares one number format.
    fun formatDouble(num: Double): String? {
        return DecimalUtil.formatDouble(num)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.PreviousImg -> { //上一页按钮
                // The string is built without zero padding, so Y and 1 becomes "Y-1". The result
                // is split on "-", so field 0 is taken as the year and field 1 as the month. The
                // held state is updated before the request is sent.
                val nowTime = DateRangeUtil.previousMonth(year.toString() + "-" + month)
                year = nowTime.split("-")[0].toInt()
                month = nowTime.split("-")[1].toInt()
                currenttime.text = "$year\u5e74$month\u6708"
                requestMonthlyData(year.toString(), month.toString())
            }
            R.id.NetxImg -> { //下一页按钮
                // This mirrors the previous-month branch using nextMonth. Year and month are
                // reassigned before the title and request are updated, so both use the new month.
                val nowTime = DateRangeUtil.nextMonth(year.toString() + "-" + month)
                year = nowTime.split("-")[0].toInt()
                month = nowTime.split("-")[1].toInt()
                currenttime.text = "$year\u5e74$month\u6708"
                requestMonthlyData(year.toString(), month.toString())
            }
        }
    }
}
