/*
 * Shows a month calendar of the user's attendance records and, for the chosen day, a panel with
 * the clock-in time, clock-out time, duration and abnormal markers. The month's records are
 * requested when the screen opens and again each time the month changes. The response fills the
 * panel for the current day and puts coloured marks on the calendar days. curYear, curMonth and
 * curDay are shared by the request, the day lookup and the extras passed to other screens. arrTime
 * and leaveTime hold the rule times from the last response and decide whether a recorded time
 * counts as abnormal.
 */
package com.valsario.jianyitong.ui.management

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lzy.okgo.OkGo
import com.valsario.jianyitong.R
import com.valsario.jianyitong.api.ApiUrls
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack
import com.valsario.jianyitong.ui.common.BaseFragmentActivity
import com.valsario.jianyitong.ui.management.model.Data
import com.valsario.jianyitong.ui.management.model.ReportOwmerModel
import com.valsario.jianyitong.util.DateRangeUtil
import com.valsario.jianyitong.view.TitleView
import com.valsario.jianyitong.view.calendar.SimpleMonthView

/**
 * Acts as the click listener for the navigation and action views and as the calendar's
 * month-change and day-select listener, so all user input goes through the overrides below.
 */
class ReportActivity : BaseFragmentActivity(), View.OnClickListener, CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener {
    /**
     * Null until initCalendar reads the calendar's current date; the later `!!` uses of curMonth and
     * curDay rely on that having run first.
     */
    private var curYear: Int? = null
    private var curMonth: Int? = null
    private var curDay: Int? = null
    /**
     * Rule times from the latest response; they stay null until the first reply arrives and are
     * passed unchanged to DateRangeUtil.isTimeOnOrAfter.
     */
    private var arrTime: String? = null
    private var leaveTime: String? = null
    private var pageIndex: Int = 1
    private var pageSize: Int = 20
    /**
     * Holds only the latest month's records, because each response clears the list before adding
     * its data.
     */
    private var datas: ArrayList<Data> = ArrayList<Data>()
    //    日历
    private val allLogData = ArrayList<Calendar>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        // initCalendar runs before initView, so the first request is already sent and the current
        // date is set before any listener is registered.
        this.initCalendar()
        this.initView()
    }

    private fun initCalendar() {
        findViewById<TitleView>(R.id.mTitleView).setTitleWithLeftIcon("查看报表", R.drawable.ic_back) { finish() }
        // The calendar supplies today's year, month and day, so the first load and the first panel
        // lookup both target today.
        curYear = findViewById<CalendarView>(R.id.calendarView).getCurYear()
        curMonth = findViewById<CalendarView>(R.id.calendarView).getCurMonth()
        curDay = findViewById<CalendarView>(R.id.calendarView).getCurDay()
        Log.e("curDay", findViewById<CalendarView>(R.id.calendarView).getCurDay().toString())
        findViewById<TextView>(R.id.currenttime).text = curYear.toString() + "年" + curMonth + "月"
        //日历初始化
        reportOwner(curYear.toString(), curMonth.toString())
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.NetxImg -> {
                //下月
                val nextMonth: String = DateRangeUtil.nextMonth(curYear.toString() + "-" + curMonth.toString())
                // The code expects nextMonth to return at least two dash-separated integers, year
                // first and month second; any other shape makes toInt or get(1) throw.
                curYear = nextMonth.split("-").get(0).toInt()
                curMonth = nextMonth.split("-").get(1).toInt()
                findViewById<TextView>(R.id.currenttime).text = curYear.toString() + "年" + curMonth + "月"
                // Scrolls the calendar page as well as the header, then reloads the data for the
                // new month.
                findViewById<CalendarView>(R.id.calendarView).scrollToNext(true)
                reportOwner(curYear.toString(), curMonth.toString())
            }
            R.id.PreviousImg -> {
                //上月
                val previousMonth: String = DateRangeUtil.previousMonth(curYear.toString() + "-" + curMonth.toString())
                curYear = previousMonth.split("-").get(0).toInt()
                curMonth = previousMonth.split("-").get(1).toInt()
                findViewById<TextView>(R.id.currenttime).text = curYear.toString() + "年" + curMonth + "月"
                findViewById<CalendarView>(R.id.calendarView).scrollToPre(true)
                reportOwner(curYear.toString(), curMonth.toString())
            }
            // Both views open the same record screen, passing the month currently shown as "year"
            // and "month" extras.
            R.id.ViewreportLayout,
            R.id.addImage -> {
                //考勤记录
                startActivity(Intent(this@ReportActivity, CardRecordActivity::class.java)
                        .putExtra("year", curYear)
                        .putExtra("month", curMonth))
            }
            R.id.monthlyReportImg,
            R.id.monthlyReport -> {
                //月度汇总
                startActivity(Intent(this@ReportActivity, MonthlyReportActivity::class.java)
                        .putExtra("year", curYear)
                        .putExtra("month", curMonth))
            }
            R.id.arrTimeTv,
            R.id.arrTimeImg -> {
                //考勤调整
                val arrTimeIntent = Intent(this@ReportActivity, AskLeaveActivity::class.java)
                // The clock-in and clock-out branches both start the same screen with type 4; the
                // rest of their intents are identical.
                arrTimeIntent.putExtra("type", 4)
                startActivity(arrTimeIntent)
            }
            R.id.leaveTimeTv,
            R.id.leaveTimeImg -> {
                //考勤调整
                val leaveTimeImg = Intent(this@ReportActivity, AskLeaveActivity::class.java)
                leaveTimeImg.putExtra("type", 4)
                startActivity(leaveTimeImg)
            }
        }
    }

    private fun initView() {
        findViewById<CalendarView>(R.id.calendarView).setOnCalendarSelectListener(this)
        findViewById<CalendarView>(R.id.calendarView).setOnMonthChangeListener(this)
        findViewById<ImageView>(R.id.PreviousImg).setOnClickListener(this)
        findViewById<ImageView>(R.id.NetxImg).setOnClickListener(this)
        findViewById<TextView>(R.id.monthlyReport).setOnClickListener(this)
        findViewById<ImageView>(R.id.monthlyReportImg).setOnClickListener(this)
        findViewById<TextView>(R.id.arrTimeTv).setOnClickListener(this)
        findViewById<ImageView>(R.id.arrTimeImg).setOnClickListener(this)
        findViewById<TextView>(R.id.leaveTimeTv).setOnClickListener(this)
        findViewById<ImageView>(R.id.leaveTimeImg).setOnClickListener(this)
        findViewById<ImageView>(R.id.addImage).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ViewreportLayout).setOnClickListener(this)
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
        Log.e("111", "222")
    }

    /**
     * Makes the tapped day current and rebuilds the panel from the matching record in datas.
     * `calendar!!` assumes the calendar never passes null here. If no record matches, the panel
     * is left cleared.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        Log.e("onCalendarSelect", "onCalendarSelect")
        Log.e("onCalendarSelect", calendar!!.getYear().toString())
        Log.e("onCalendarSelect", calendar.getMonth().toString())
        Log.e("onCalendarSelect", calendar.getDay().toString())
        curYear = calendar.getYear()
        curMonth = calendar.getMonth()
        curDay = calendar.getDay()
        findViewById<TextView>(R.id.enter).text = ""
        findViewById<TextView>(R.id.gout).text = ""
        findViewById<TextView>(R.id.duration).text = ""
        findViewById<TextView>(R.id.enterAbnormal).visibility = View.GONE
        findViewById<TextView>(R.id.arrTimeTv).visibility = View.GONE
        findViewById<ImageView>(R.id.arrTimeImg).visibility = View.GONE
        findViewById<TextView>(R.id.goutAbnormal).visibility = View.GONE
        findViewById<TextView>(R.id.leaveTimeTv).visibility = View.GONE
        findViewById<ImageView>(R.id.leaveTimeImg).visibility = View.GONE
        for (item in datas) {
            // Record dates are matched as text with two-digit month and day, for example year Y,
            // month 3, day 7 gives "Y-03-07".
            if (item.openDate.equals(curYear.toString() + "-" + maxTen(curMonth!!) + "-" + maxTen(curDay!!))) {
                // An empty clock-in string shows a placeholder label in gray at 12sp; a real time
                // shows in green at 14sp.
                findViewById<TextView>(R.id.enter).text = if (item.enter.equals("")) "未打卡" else item.enter
                if (item.enter.equals("")) {
                    findViewById<TextView>(R.id.enter).setTextColor(ContextCompat.getColor(this@ReportActivity, R.color.gray_29))
                    findViewById<TextView>(R.id.enter).setTextSize(12f)
                } else {
                    findViewById<TextView>(R.id.enter).setTextColor(ContextCompat.getColor(this@ReportActivity, R.color.green_202))
                    findViewById<TextView>(R.id.enter).setTextSize(14f)
                }
                findViewById<TextView>(R.id.gout).text = if (item.gout.equals("")) "未打卡" else item.gout
                if (item.gout.equals("")) {
                    findViewById<TextView>(R.id.gout).setTextColor(ContextCompat.getColor(this@ReportActivity, R.color.gray_29))
                    findViewById<TextView>(R.id.gout).setTextSize(12f)
                } else {
                    findViewById<TextView>(R.id.gout).setTextColor(ContextCompat.getColor(this@ReportActivity, R.color.green_202))
                    findViewById<TextView>(R.id.gout).setTextSize(14f)
                }
                findViewById<TextView>(R.id.duration).text = "出勤时长：" + item.duration

                // By default the abnormal marker and the adjustment entry show only when no time
                // was recorded. The durationStatus 2 block below can override this for recorded
                // times.
                findViewById<TextView>(R.id.enterAbnormal).visibility = if (item.enter.equals("")) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.arrTimeTv).visibility = if (item.enter.equals("")) View.VISIBLE else View.GONE
                findViewById<ImageView>(R.id.arrTimeImg).visibility = if (item.enter.equals("")) View.VISIBLE else View.GONE

                findViewById<TextView>(R.id.goutAbnormal).visibility = if (item.gout.equals("")) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.leaveTimeTv).visibility = if (item.gout.equals("")) View.VISIBLE else View.GONE
                findViewById<ImageView>(R.id.leaveTimeImg).visibility = if (item.gout.equals("")) View.VISIBLE else View.GONE

                // For durationStatus 2, recorded times are checked against the rule times and the
                // default visibility is replaced.
                if (item.durationStatus == 2) {
//                    约定出勤时间
                    if (!item.enter.equals("")) {
                        // The clock-in text must hold a space with the time after it, or get(1)
                        // throws. A true result from isTimeOnOrAfter against arrTime shows the
                        // clock-in marker.
                        if (DateRangeUtil.isTimeOnOrAfter(item.enter.split(" ").get(1), arrTime)) {
                            //考勤异常
                            findViewById<TextView>(R.id.enterAbnormal).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.arrTimeTv).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.arrTimeImg).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.enterAbnormal).visibility = View.GONE
                            findViewById<TextView>(R.id.arrTimeTv).visibility = View.GONE
                            findViewById<ImageView>(R.id.arrTimeImg).visibility = View.GONE
                        }
                    }

                    if (!item.gout.equals("")) {
                        // The check is reversed for clock-out: a true result against leaveTime
                        // hides the marker, and a false result shows it.
                        if (DateRangeUtil.isTimeOnOrAfter(item.gout.split(" ").get(1), leaveTime)) {
                            findViewById<TextView>(R.id.goutAbnormal).visibility = View.GONE
                            findViewById<TextView>(R.id.leaveTimeTv).visibility = View.GONE
                            findViewById<ImageView>(R.id.leaveTimeImg).visibility = View.GONE

                        } else {
                            findViewById<TextView>(R.id.goutAbnormal).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.leaveTimeTv).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.leaveTimeImg).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

    }

    /**
     * Pads only single digits: 7 becomes "07", while 12 stays "12".
     */
    private fun maxTen(currentNumber: Int): String {
        return if (currentNumber < 10) "0" + currentNumber else currentNumber.toString()
    }
    //    私有化日历的方法
    private fun createSchemeCalendar(year: Int, month: Int, day: Int, schemeColor: String?): Calendar {
        // A scheme is set only when the colour is non-empty, so a null or empty colour gives an
        // unmarked day.
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        if (!TextUtils.isEmpty(schemeColor)) {
            calendar.setScheme(schemeColor)
        }
        return calendar
    }

    //    日历月份切换
    override fun onMonthChange(year: Int, month: Int) {
        // Only the header label uses the zero-padded month; curMonth and the request keep the
        // plain number.
        val monthValue = if (month < 10) "0" + month else month.toString()
        curYear = year
        curMonth = month
        findViewById<TextView>(R.id.currenttime).text = year.toString() + "年" + monthValue + "月"
        // Each calendar month change, including those caused by scrolling, sends a new request for
        // that month.
        reportOwner(curYear.toString(), curMonth.toString())
    }

    private fun reportOwner(year: String, month: String) {
        // The request is tagged with this activity and always asks for page 1, whatever pageIndex
        // holds.
        val request = OkGo.post<ReportOwmerModel>(ApiUrls.reportOwnerUrl).tag(this)
        request.params("page", 1)
        request.params("year", year)
        request.params("month", month)
        request.execute(object : CustomJsonCallBack<ReportOwmerModel>(this) {
            override fun showError(error: String?, code: String?) {
                showPromptToast(error)
            }

            override fun onDataReceived(dataBean: ReportOwmerModel) {
                // The list is cleared and refilled, so the day lookups in onCalendarSelect only
                // see this response's month.
                if (year != curYear.toString() || month != curMonth.toString()) return
                datas.clear()
                datas.addAll(dataBean.data)
                // Stored so that later taps in onCalendarSelect can run the same rule-time checks
                // without another request.
                arrTime = dataBean.ruleTime.arrTime
                leaveTime = dataBean.ruleTime.leaveTime
                findViewById<TextView>(R.id.arrTime).text = "上班打卡 " + dataBean.ruleTime.arrTime
                findViewById<TextView>(R.id.leaveTime).text = "下班打卡 " + dataBean.ruleTime.leaveTime
                Log.e("reportOwner", curYear.toString() + "-" + maxTen(curMonth!!) + "-" + maxTen(curDay!!))
                // Runs the same lookup and panel rules as onCalendarSelect for the day already
                // selected, so the panel matches the new data without a tap.
                for (item in datas) {
                    if (item.openDate.equals(curYear.toString() + "-" + maxTen(curMonth!!) + "-" + maxTen(curDay!!))) {
                        findViewById<TextView>(R.id.enter).text = if (item.enter.equals("")) "未打卡" else item.enter
                        if (item.enter.equals("")) {
                            findViewById<TextView>(R.id.enter).setTextColor(ContextCompat.getColor(this@ReportActivity, R.color.gray_29))
                            findViewById<TextView>(R.id.enter).setTextSize(12f)
                        } else {
                            findViewById<TextView>(R.id.enter).setTextColor(ContextCompat.getColor(this@ReportActivity, R.color.green_202))
                            findViewById<TextView>(R.id.enter).setTextSize(14f)
                        }

                        findViewById<TextView>(R.id.gout).text = if (item.gout.equals("")) "未打卡" else item.gout
                        if (item.gout.equals("")) {
                            findViewById<TextView>(R.id.gout).setTextColor(ContextCompat.getColor(this@ReportActivity, R.color.gray_29))
                            findViewById<TextView>(R.id.gout).setTextSize(12f)
                        } else {
                            findViewById<TextView>(R.id.gout).setTextColor(ContextCompat.getColor(this@ReportActivity, R.color.green_202))
                            findViewById<TextView>(R.id.gout).setTextSize(14f)
                        }
                        findViewById<TextView>(R.id.duration).text = "出勤时长：" + item.duration
                        findViewById<TextView>(R.id.enterAbnormal).visibility = if (item.enter.equals("")) View.VISIBLE else View.GONE
                        findViewById<TextView>(R.id.arrTimeTv).visibility = if (item.enter.equals("")) View.VISIBLE else View.GONE
                        findViewById<ImageView>(R.id.arrTimeImg).visibility = if (item.enter.equals("")) View.VISIBLE else View.GONE

                        findViewById<TextView>(R.id.goutAbnormal).visibility = if (item.gout.equals("")) View.VISIBLE else View.GONE
                        findViewById<TextView>(R.id.leaveTimeTv).visibility = if (item.gout.equals("")) View.VISIBLE else View.GONE
                        findViewById<ImageView>(R.id.leaveTimeImg).visibility = if (item.gout.equals("")) View.VISIBLE else View.GONE

                        if (item.durationStatus == 2) {
//                    约定出勤时间
                            if (!item.enter.equals("")) {
                                if (DateRangeUtil.isTimeOnOrAfter(item.enter.split(" ").get(1), arrTime)) {
                                    //考勤异常
                                    findViewById<TextView>(R.id.enterAbnormal).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.arrTimeTv).visibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.arrTimeImg).visibility = View.VISIBLE
                                } else {
                                    findViewById<TextView>(R.id.enterAbnormal).visibility = View.GONE
                                    findViewById<TextView>(R.id.arrTimeTv).visibility = View.GONE
                                    findViewById<ImageView>(R.id.arrTimeImg).visibility = View.GONE
                                }
                            }

                            if (!item.gout.equals("")) {
                                if (DateRangeUtil.isTimeOnOrAfter(item.gout.split(" ").get(1), leaveTime)) {
                                    findViewById<TextView>(R.id.goutAbnormal).visibility = View.GONE
                                    findViewById<TextView>(R.id.leaveTimeTv).visibility = View.GONE
                                    findViewById<ImageView>(R.id.leaveTimeImg).visibility = View.GONE
                                } else {
                                    findViewById<TextView>(R.id.goutAbnormal).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.leaveTimeTv).visibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.leaveTimeImg).visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }

                // Builds the calendar marks from the records: each record day gets a colour based
                // on its durationStatus.
                val schemeDatas = LinkedHashMap<String, Calendar>()
                for (item in dataBean.data) {
                    val split = item.openDate.split("-")
                    // SCHEME_ABNORMAL is the default mark; a record with durationStatus 1 gets SCHEME_RECORDED instead.
                    var color: String = SimpleMonthView.SCHEME_ABNORMAL
                    if (item.durationStatus == 1) {
                        color = SimpleMonthView.SCHEME_RECORDED
                    }

                    // openDate must split on "-" into three numeric parts (year, month, day), or
                    // toInt throws and the rest of the marks are not built.
                    allLogData.add(createSchemeCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt(), color))
                }

                for (item in allLogData) {
                    // Keys come from each Calendar's toString. Entries with equal text share one
                    // key, and the later entry replaces the earlier one.
                    schemeDatas.put(item.toString(), item)
                }
                // The calendar gets every mark collected in allLogData so far, not only this
                // month's.
                findViewById<CalendarView>(R.id.calendarView).setSchemeDate(schemeDatas)
            }
        })
    }
}
