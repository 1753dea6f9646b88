/*
 * Shows one attendance rule for a project. Once the view exists, it posts projectId and
 * attendanceRuleId to the attendance-rule endpoint, and showAttendanceData renders the returned
 * AttendanceConfigureModel into the bound views. Each named period (morning, afternoon, night,
 * overtime) becomes a start/end row that is hidden unless both times are present, and the
 * rule-wide values come from the first period. For non-daily rules the listed dates are marked on
 * a CalendarView, and the OnMonthChangeListener callback keeps the year/month header current as
 * the user pages through months.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.wisdomsite.AttendanceConfigureModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description 考勤时间段
 */

public class AttendancePeriodFragment extends BaseFragmentV4 implements CalendarView.OnMonthChangeListener {

    @BindView(R.id.tv_attendanceRuleName)
    TextView tv_attendanceRuleName;
    @BindView(R.id.tv_moring_one)
    TextView tv_moring_one;
    @BindView(R.id.tv_moring_two)
    TextView tv_moring_two;
    @BindView(R.id.moring_layout)
    RelativeLayout moring_layout;
    @BindView(R.id.afternoon_layout)
    RelativeLayout afternoon_layout;
    @BindView(R.id.night_layout)
    RelativeLayout night_layout;
    @BindView(R.id.overtime_layout)
    RelativeLayout overtime_layout;
    @BindView(R.id.elasticity_layout)
    RelativeLayout elasticity_layout;
    @BindView(R.id.tv_afternoon_one)
    TextView tv_afternoon_one;
    @BindView(R.id.tv_afternoon_two)
    TextView tv_afternoon_two;
    @BindView(R.id.tv_night_one)
    TextView tv_night_one;
    @BindView(R.id.tv_night_two)
    TextView tv_night_two;
    @BindView(R.id.tv_elasticity)
    TextView tv_elasticity;
    @BindView(R.id.tv_Late)
    TextView tv_Late;
    @BindView(R.id.tv_overtime_one)
    TextView tv_overtime_one;
    @BindView(R.id.tv_overtime_two)
    TextView tv_overtime_two;
    @BindView(R.id.tv_attendanceType)
    TextView tv_attendanceType;
    @BindView(R.id.tv_year_moth)
    TextView tv_year_moth;
    @BindView(R.id.calendarView_v_period)
    CalendarView calendarView_v_period;
    @BindView(R.id.calendar_layout)
    LinearLayout calendar_layout;
    @BindView(R.id.chidao_layout)
    RelativeLayout chidao_layout;
    @BindView(R.id.load_empty_layout)
    FrameLayout load_empty_layout;
    /**
     * Both ids are set by newInstance and sent unchanged as the projectId and attendanceRuleId
     * request parameters; a fragment created any other way leaves them at the int default 0, which
     * is what would then be posted.
     */
    private int projectId;
    private int attendanceRuleId;
    /**
     * Creates the fragment and writes both ids into its fields and its arguments, so they are in
     * place before onCreateView starts the request that reads them, even after recreation.
     */
    public static AttendancePeriodFragment newInstance(int projectId, int attendanceRuleId) {
        AttendancePeriodFragment fragment = new AttendancePeriodFragment();
        Bundle args = new Bundle();
        args.putInt("projectId", projectId);
        args.putInt("attendanceRuleId", attendanceRuleId);
        fragment.setArguments(args);
        fragment.projectId = projectId;
        fragment.attendanceRuleId = attendanceRuleId;
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Views are bound before the request starts because the response callback writes into the
     * bound fields; registering the month listener keeps the header in step whenever the calendar
     * changes month.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_period, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            projectId = getArguments().getInt("projectId");
            attendanceRuleId = getArguments().getInt("attendanceRuleId");
        }
        loadAttendanceConfig();
        calendarView_v_period.setOnMonthChangeListener(this);
        // The intercept callback returns false for every day, so no date is intercepted, and the
        // intercept-click callback does nothing.
        calendarView_v_period.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                return false;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });
        return view;
    }


    /**
     * Posts the two ids to ApiEndpoints.attendanceRuleUrl with this fragment as the request tag;
     * on success the model goes straight to showAttendanceData, and on failure the message is
     * shown as a centred toast.
     */
    private void loadAttendanceConfig() {
        PostRequest request = (PostRequest) OkGo.< AttendanceConfigureModel >post(ApiEndpoints.attendanceRuleUrl).tag(this);
        request.params("projectId", projectId);
        request.params("attendanceRuleId",attendanceRuleId);
        request.execute(new CustomJsonCallBack<AttendanceConfigureModel>(getContext(), true) {
            @Override
            public void onDataReceived(AttendanceConfigureModel result) {
                showAttendanceData(result);
            }

            @Override
            public void showError(String msg, String errorCode) {
                showToastCenter(msg);
            }
        });

    }

    /**
     * Hides the empty-state layout first, whatever the response holds; then, only when the period
     * list is non-null, collects each period's times, shows or hides each row, and sets up the
     * type label and calendar. With a null list, nothing but the empty layout changes.
     */
    public void showAttendanceData(AttendanceConfigureModel result) {
        load_empty_layout.setVisibility(View.GONE);
        if (result.getUserAttendancePeriodVO() != null) {
            List<AttendanceConfigureModel.UserAttendancePeriodListBean> periodList = result.getUserAttendancePeriodVO();
            // Each start/end pair stays empty unless a period with the matching name appears, and
            // an empty value later hides that period's row.
            String moringStart = "", morningEnd = "";
            String afternoonStart = "", afternoonEnd = "";
            String nightStart = "", nightEnd = "";
            String overTimeStart = "", overTimeEnd = "";
            int elasticTime = 0;
            int attendanceType = 0;
            int arriveNeglectInterval=0,leaveEarlyInterval=0;
            for (int i = 0; i < periodList.size(); i++) {
                AttendanceConfigureModel.UserAttendancePeriodListBean bean = periodList.get(i);
                // The elastic minutes, type, rule name and both intervals are read from the first
                // period only; later periods' copies of these values are ignored.
                if (i == 0) {
                    elasticTime = bean.getElasticTime();
                    attendanceType = bean.getAttendanceType();
                    tv_attendanceRuleName.setText(bean.getAttendanceRuleName());
                    leaveEarlyInterval=bean.getLeaveEarlyInterval();
                    arriveNeglectInterval=bean.getArriveNeglectInterval();
                }
                // Server times in yyyy-MM-dd HH:mm:ss form are shortened to their HH:mm part for
                // display; for example, a value ending in 08:30:00 is shown as 08:30.
                String arriveTime = CommonUtils.reformatDate(bean.getArriveTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                String leaveTime = CommonUtils.reformatDate(bean.getLeaveTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");

                // Periods are matched by exact name string. A name matching none of the four is
                // skipped, and if a name repeats, the last matching period in the list wins.
                if (bean.getAttendanceRuleTimeName().equals("上午")) {
                    morningEnd = leaveTime;
                    moringStart = arriveTime;
                }
                if (bean.getAttendanceRuleTimeName().equals("下午")) {
                    afternoonEnd = leaveTime;
                    afternoonStart = arriveTime;
                }
                if (bean.getAttendanceRuleTimeName().equals("夜间")) {
                    nightEnd = leaveTime;
                    nightStart = arriveTime;
                }
                if (bean.getAttendanceRuleTimeName().equals("加班")) {
                    overTimeEnd = leaveTime;
                    overTimeStart = arriveTime;
                }


            }
            // A row is shown only when both its start and end are non-empty, so a period missing
            // either time is hidden rather than shown half filled.
            if (!TextUtils.isEmpty(moringStart) && !TextUtils.isEmpty(morningEnd)) {
                tv_moring_one.setText(moringStart);
                tv_moring_two.setText(morningEnd);
                moring_layout.setVisibility(View.VISIBLE);
            } else {
                moring_layout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(afternoonStart) && !TextUtils.isEmpty(afternoonEnd)) {
                tv_afternoon_one.setText(afternoonStart);
                tv_afternoon_two.setText(afternoonEnd);
                afternoon_layout.setVisibility(View.VISIBLE);
            } else {
                afternoon_layout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(nightStart) && !TextUtils.isEmpty(nightEnd)) {
                tv_night_one.setText(nightStart);
                tv_night_two.setText(nightEnd);
                night_layout.setVisibility(View.VISIBLE);
            } else {
                night_layout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(overTimeStart) && !TextUtils.isEmpty(overTimeEnd)) {
                tv_overtime_one.setText(overTimeStart);
                tv_overtime_two.setText(overTimeEnd);
                overtime_layout.setVisibility(View.VISIBLE);
            } else {
                overtime_layout.setVisibility(View.GONE);
            }
            // Zero elastic minutes hides the row; any other value is shown with the minutes
            // suffix, so 15 gives 15分钟.
            if (elasticTime != 0) {
                elasticity_layout.setVisibility(View.VISIBLE);
                tv_elasticity.setText(elasticTime + "分钟");
            } else {
                elasticity_layout.setVisibility(View.GONE);
            }
            // Both intervals must be non-zero for the row to show. The text puts
            // leaveEarlyInterval first and arriveNeglectInterval second, so 5 and 10 give 5-10分钟.
            if(leaveEarlyInterval!=0&&arriveNeglectInterval!=0){
                chidao_layout.setVisibility(View.VISIBLE);
                tv_Late.setText(leaveEarlyInterval+"-"+arriveNeglectInterval+"分钟");
            }else {
                chidao_layout.setVisibility(View.GONE);
            }
            // Type 10 only sets the label. Every other type takes the custom branch, which is the
            // only path here that makes the calendar layout visible and marks dates.
            if (attendanceType == 10) {// 每天生效
                tv_attendanceType.setText("每天生效");
            } else {
                tv_attendanceType.setText("自定义");
                calendar_layout.setVisibility(View.VISIBLE);
                Map<String, Calendar> map = new HashMap<>();
                // Each yyyy-MM-dd entry is split by reformatDate into year, day and month strings,
                // which are parsed as integers and set on a fresh Calendar. getSchemeCalendar then
                // copies it into the scheme map, keyed by the copy's toString, and the day is also
                // passed to the view's putMultiSelect method.
                for (int i = 0; i < result.getAttendanceDateList().size(); i++) {
                    String date = result.getAttendanceDateList().get(i);
                    Calendar calendarDay = new Calendar();
                    String day = CommonUtils.reformatDate(date, "yyyy-MM-dd", "dd");
                    String year = CommonUtils.reformatDate(date, "yyyy-MM-dd", "yyyy");
                    String month = CommonUtils.reformatDate(date, "yyyy-MM-dd", "MM");
                    calendarDay.setYear(Integer.parseInt(year));
                    calendarDay.setDay(Integer.parseInt(day));
                    calendarDay.setMonth(Integer.parseInt(month));
                    map.put(getSchemeCalendar(calendarDay, 0xff40db25, "").toString(), getSchemeCalendar(calendarDay, 0xff40db25, ""));
                    calendarView_v_period.putMultiSelect(calendarDay);
                }
                calendarView_v_period.setSchemeDate(map);
                calendarView_v_period.setMaxMultiSelectSize(0);
                // Months below 10 are zero-padded so the header always shows two digits; for
                // example, 3 becomes 03 while 11 stays 11.
                String month=calendarView_v_period.getCurMonth()<10?"0"+calendarView_v_period.getCurMonth():calendarView_v_period.getCurMonth()+"";
                tv_year_moth.setText(calendarView_v_period.getCurYear() + "年" + month + "月");
            }
        }
    }

    /**
     * Returns a new Calendar filled from the given day's year, month and day, plus the passed color,
     * text and a fresh Scheme object. showAttendanceData calls it twice per date: once for the map
     * key and once for the stored value.
     */
    private Calendar getSchemeCalendar(Calendar calendarData, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(calendarData.getYear());
        calendar.setMonth(calendarData.getMonth());
        calendar.setDay(calendarData.getDay());
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        Calendar.Scheme schemeObject = new Calendar.Scheme();
        calendar.addScheme(schemeObject);
        return calendar;
    }

    /**
     * Called by the CalendarView when the displayed month changes; it rebuilds the header as the
     * year, 年, the month and 月.
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Uses the same padding as the initial header, so paging keeps the two-digit month format;
        // for example, month 7 shows as 07.
        String moth=month<10?"0"+month:month+"";
        tv_year_moth.setText(year + "年" + moth + "月");
    }
}
