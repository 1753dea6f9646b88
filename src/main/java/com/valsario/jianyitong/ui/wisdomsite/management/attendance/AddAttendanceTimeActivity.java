/*
 * Builds an attendance-rule form on Android where the user enters up to three normal work periods
 * plus an overtime period as clock times, plus interval settings and a rule name, and chooses
 * either every day or a hand-picked set of dates. Opening the screen with "isedit" set first posts
 * to attendanceRuleUrl and fills the form from the reply. Editing any normal-period time field
 * recomputes the total normal hours shown in title_tv_tool. Pressing confirm validates the form
 * and builds the shared timeList field (crossing midnight is pushed one day forward). It rejects
 * periods that overlap, then posts the serialized periods and the selected dates to
 * addAttendancePeriodUrl. Every method first offers its call to PatchProxy through the static
 * changeQuickRedirect field before running its own body.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiEndpoints;
import com.valsario.jianyitong.model.CommercialOfferListModel;
import com.valsario.jianyitong.model.TimeModel;
import com.valsario.jianyitong.model.wisdomsite.AttendanceConfigureModel;
import com.valsario.jianyitong.model.wisdomsite.SubmitAddAttendanceModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.DateRangeUtil;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;
import com.valsario.jianyitong.view.TitleView;

import com.valsario.jianyitong.util.LogUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The calendar callbacks onMonthChange, onYearChange, onCalendarIntercept, onCalendarMultiSelectOutOfRange,
 * onCalendarMultiSelect, onCalendarInterceptClick and onMultiSelectOutOfSize further down implement the four
 * CalendarView interfaces listed here, and bindListeners registers this activity as all four listeners on
 * calendarView_v.
 */
public class AddAttendanceTimeActivity extends BaseFragmentActivity implements CalendarView.OnYearChangeListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarMultiSelectListener {


    /**
     * Shared by parseTimeOfDay and by the overlap check on older SDKs, so a period time is always
     * a full "date plus HH:mm" value with minute precision and no seconds.
     */
    public static final String DATE_TIME_PATTERN = "yyyy/MM/dd HH:mm";

    @BindView(R.id.rbtn_evering)
    RadioButton rbtn_evering;

    @BindView(R.id.rbtn_customize)
    RadioButton rbtn_customize;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.calendarView_v)
    CalendarView calendarView_v;

    @BindView(R.id.tv_year_moth)
    TextView tv_year_moth;
    @BindView(R.id.title_tv_tool)
    TextView title_tv_tool;
    @BindView(R.id.tv_morning_time_one)
    TextView tv_morning_time_one;

    @BindView(R.id.tv_morning_time_two)
    TextView tv_morning_time_two;

    @BindView(R.id.afternoon_timer_one)
    TextView afternoon_timer_one;

    @BindView(R.id.afternoon_timer_two)
    TextView afternoon_timer_two;
    @BindView(R.id.night_time_one)
    TextView night_time_one;

    @BindView(R.id.night_time_two)
    TextView night_time_two;

    @BindView(R.id.tv_overtime_one)
    TextView tv_overtime_one;

    @BindView(R.id.tv_overtime_two)
    TextView tv_overtime_two;

    @BindView(R.id.edt_leaveEarlyTime)
    EditTextDecimalAddUnit edt_leaveEarlyTime;
    @BindView(R.id.arriveLateInterval_edt)
    EditTextDecimalAddUnit arriveLateInterval_edt;

    @BindView(R.id.tv_elasticity_timer)
    EditTextDecimalAddUnit tv_elasticity_timer;

    @BindView(R.id.confirm_btn)
    Button confirm_btn;
    @BindView(R.id.check_work_attendance_name)
    EditText check_work_attendance_name;
    @BindView(R.id.coustm_layout)
    LinearLayout coustm_layout;

    /**
     * Stays null until a confirm press passes validation, then is rebuilt from scratch on each
     * such press; buildAttendanceJson reads it, so it must be filled before submitAttendance runs.
     */
    private ArrayList<TimeModel> timeList;

    /**
     * Read from the "projectId" extra in onCreate, falling back to 0 when the extra is absent, and
     * sent with both the load and the submit requests.
     */
    private int projectId = 0;
    /**
     * Drives three behaviours: the title bar layout in initViews, whether onCreate loads the
     * existing rule, and whether submitAttendance sends attendanceRuleId while buildAttendanceJson
     * leaves the rule ids unset.
     */
    private boolean isEdit = false;
    /**
     * Defaults to -1 when the "attendanceRuleId" extra is missing; it is used for the load
     * request, edit submits and the people screen launched from the title bar.
     */
    private int attendanceRuleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports that changeQuickRedirect handles method id 18069, the
        // call is forwarded through accessDispatchVoid and the rest of onCreate is skipped; every
        // method and callback in this class opens with the same guard under its own numeric id.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18069, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18069, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(com.valsario.jianyitong.R.layout.activity_add_attendance_time);
        ButterKnife.bind(this);
        // The extras are read before initViews runs because initViews chooses the title bar by
        // isEdit.
        projectId = getIntent().getIntExtra("projectId", 0);
        isEdit = getIntent().getBooleanExtra("isedit", false);
        attendanceRuleId = getIntent().getIntExtra("attendanceRuleId", -1);
        // initViews attaches the TimeTextWatchers before loadAttendanceConfig is started. Text
        // that applyConfig later writes into the time fields therefore triggers updateTotalHours
        // and refreshes the hour total.
        initViews();
        bindListeners();
        if (isEdit) {
            loadAttendanceConfig();
        }


    }

    /**
     * Sums the normal periods (morning, afternoon, night) as hours and writes the total into
     * title_tv_tool; the overtime pair is never counted here.
     */
    private void updateTotalHours() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18070, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18070, null, Void.TYPE);
            return;
        }
        double totalHours = 0;
        List<TimeModel> timeList = new ArrayList<>();

        // A period counts only when both of its ends are filled; a half-filled pair adds nothing
        // to the total, and confirm rejects it separately.
        if (!TextUtils.isEmpty(tv_morning_time_one.getText().toString()) && !TextUtils.isEmpty(tv_morning_time_two.getText().toString())) {
            long startTime = parseTimeOfDay(tv_morning_time_one.getText().toString());
            long endTime = parseTimeOfDay(tv_morning_time_two.getText().toString());

            // An end at or before the start is read as the next day, adding 86400 * 1000 =
            // 86,400,000 ms; for example 22:00 to 06:00 becomes 8 hours, and equal start and end
            // become 24 hours.
            if (parseTimeOfDay(tv_morning_time_two.getText().toString()) <= parseTimeOfDay(tv_morning_time_one.getText().toString())) {
                endTime = parseTimeOfDay(tv_morning_time_two.getText().toString()) + 86400 * 1000;
            }

            totalHours = totalHours + calculateHours(startTime, endTime);
        }

        if (!TextUtils.isEmpty(afternoon_timer_one.getText().toString()) && !TextUtils.isEmpty(afternoon_timer_two.getText().toString())) {
            long startTime = parseTimeOfDay(afternoon_timer_one.getText().toString());
            long endTime = parseTimeOfDay(afternoon_timer_two.getText().toString());

            if (parseTimeOfDay(afternoon_timer_two.getText().toString()) <= parseTimeOfDay(afternoon_timer_one.getText().toString())) {
                endTime = parseTimeOfDay(afternoon_timer_two.getText().toString()) + 86400 * 1000;
            }

            totalHours = totalHours + calculateHours(startTime, endTime);
        }

        if (!TextUtils.isEmpty(night_time_one.getText().toString()) && !TextUtils.isEmpty(night_time_two.getText().toString())) {
            long startTime = parseTimeOfDay(night_time_one.getText().toString());
            long endTime = parseTimeOfDay(night_time_two.getText().toString());
            if (parseTimeOfDay(night_time_two.getText().toString()) <= parseTimeOfDay(night_time_one.getText().toString())) {
                endTime = parseTimeOfDay(night_time_two.getText().toString()) + 86400 * 1000;
            }
            totalHours = totalHours + calculateHours(startTime, endTime);
        }

        // The label shows the sum through CommonUtils.format2Decimals; with morning 08:00–12:00
        // and afternoon 13:00–17:30 the total passed in is 8.5.
        title_tv_tool.setText("普通时段工作   " + CommonUtils.format2Decimals(totalHours) + "小时");


    }

    /**
     * Static, so the anonymous listeners and TimeTextWatcher inside this class resolve
     * changeQuickRedirect to this same field in their PatchProxy guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the span as fractional hours, with no rounding, by dividing the millisecond
     * difference by 1000, 60 and 60. For example 08:00 to 12:00 is 14,400,000 ms, which gives 4.0.
     * A negative span is returned unchanged, so callers must move an earlier end forward a day
     * first.
     */
    public static double calculateHours(long startTime, long endTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime)}, null, changeQuickRedirect, true, 18071, new Class[]{long.class, long.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{new Long(startTime), new Long(endTime)}, null, changeQuickRedirect, true, 18071, new Class[]{long.class, long.class}, Double.TYPE)).doubleValue();
        }


        // Calculate the difference in milliseconds
        long diffInMilliseconds = endTime - startTime;

        // Convert milliseconds to hours
        double diffInHours = diffInMilliseconds / 1000.0 / 60.0 / 60.0;
        LogUtil.error("startTime:" + startTime + "endTime:" + endTime + "toolt:" + diffInHours);
        return diffInHours;
    }

    /**
     * Called only from onCreate in edit mode; it fetches the saved rule for projectId and
     * attendanceRuleId and copies it into the form once the reply arrives.
     */
    private void loadAttendanceConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18082, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18082, null, Void.TYPE);
            return;
        }
        // The request is tagged with this activity, and both ids are sent as form parameters.
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.attendanceRuleUrl).tag(this)).params("projectId", projectId);
        postRequest.params("attendanceRuleId", attendanceRuleId);
        postRequest.execute(new CustomJsonCallBack<AttendanceConfigureModel>(this, true) {
            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 18096, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 18096, new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // A failed load only shows the server message, so the form stays empty and
                // editable.
                AddAttendanceTimeActivity.this.showShortToast(errorMsg);
            }

            @Override
            public void onDataReceived(AttendanceConfigureModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18098, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18098, new Class[]{Object.class}, Void.TYPE);
                } else {
                    applyConfig(data);
                }
            }

            // Fills the form from the reply. Rule-wide values come from the first period entry,
            // each named period's times come from its own entry, and the date mode comes from
            // attendanceType.
            public void applyConfig(AttendanceConfigureModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18095, new Class[]{AttendanceConfigureModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18095, new Class[]{AttendanceConfigureModel.class}, Void.TYPE);
                    return;
                }
                // With no period list nothing in the form changes, including the date mode and
                // calendar.
                if (data.getUserAttendancePeriodVO() != null) {
                    List<AttendanceConfigureModel.UserAttendancePeriodListBean> userAttendancePeriodVO = data.getUserAttendancePeriodVO();
                    String mornigStartTime = "";
                    String mornigEndTime = "";

                    String afternoonStartTime = "";
                    String afternoonEndTime = "";

                    String nightStartTime = "";
                    String nightEndTime = "";

                    String overtimeStartTime = "";
                    String overtimeEndTime = "";

                    // If the period list is empty these stay 0. An attendanceType of 0 then falls
                    // into the custom-date branch below.
                    int elasticTime = 0;
                    int attendanceType = 0;
                    for (int i = 0; i < userAttendancePeriodVO.size(); i++) {
                        AttendanceConfigureModel.UserAttendancePeriodListBean timeModel = userAttendancePeriodVO.get(i);
                        // Rule name, elastic time, attendance type and both intervals are taken
                        // from the first entry only; later entries contribute just their times.
                        if (i == 0) {
                            elasticTime = timeModel.getElasticTime();
                            attendanceType = timeModel.getAttendanceType();
                            check_work_attendance_name.setText(timeModel.getAttendanceRuleName());
                            // A stored interval of 0 leaves the field untouched rather than
                            // writing "0".
                            if (timeModel.getLeaveEarlyInterval() != 0) {
                                edt_leaveEarlyTime.setText(timeModel.getLeaveEarlyInterval() + "");
                            }
                            if (timeModel.getArriveNeglectInterval() != 0) {
                                arriveLateInterval_edt.setText(timeModel.getArriveNeglectInterval() + "");
                            }
                        }
                        // Server times arrive as "yyyy-MM-dd HH:mm:ss" and are cut down to
                        // "HH:mm", the form parseTimeOfDay appends to today's date.
                        String beginTime = CommonUtils.reformatDate(timeModel.getArriveTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                        String endTime = CommonUtils.reformatDate(timeModel.getLeaveTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                        // Entries are matched by their Chinese period name. A later entry with the
                        // same name overwrites an earlier one, and an entry with any other name is
                        // ignored.
                        if (timeModel.getAttendanceRuleTimeName().equals("上午")) {
                            mornigStartTime = beginTime;
                            mornigEndTime = endTime;
                        }
                        if (timeModel.getAttendanceRuleTimeName().equals("下午")) {
                            afternoonStartTime = beginTime;
                            afternoonEndTime = endTime;
                        }
                        if (timeModel.getAttendanceRuleTimeName().equals("夜间")) {
                            nightStartTime = beginTime;
                            nightEndTime = endTime;
                        }
                        if (timeModel.getAttendanceRuleTimeName().equals("加班")) {

                            overtimeStartTime = beginTime;
                            overtimeEndTime = endTime;
                        }
                    }
                    // An empty string means no entry carried that period, so the field keeps
                    // whatever it already showed.
                    if (!TextUtils.isEmpty(mornigStartTime)) {
                        tv_morning_time_one.setText(mornigStartTime);
                    }
                    if (!TextUtils.isEmpty(mornigEndTime)) {
                        tv_morning_time_two.setText(mornigEndTime);
                    }
                    if (!TextUtils.isEmpty(afternoonEndTime)) {
                        afternoon_timer_two.setText(afternoonEndTime);
                    }
                    if (!TextUtils.isEmpty(afternoonStartTime)) {
                        afternoon_timer_one.setText(afternoonStartTime);
                    }
                    if (!TextUtils.isEmpty(nightStartTime)) {
                        night_time_one.setText(nightStartTime);
                    }
                    if (!TextUtils.isEmpty(nightEndTime)) {
                        night_time_two.setText(nightEndTime);
                    }
                    if (!TextUtils.isEmpty(overtimeStartTime)) {
                        tv_overtime_one.setText(overtimeStartTime);
                    }
                    if (!TextUtils.isEmpty(overtimeEndTime)) {
                        tv_overtime_two.setText(overtimeEndTime);
                    }

                    if (elasticTime != 0) {
                        tv_elasticity_timer.setText(elasticTime + "");
                    }

                    // 10 selects the every-day button, matching the attendanceType value
                    // submitAttendance sends when rbtn_customize is not checked; any other value
                    // is shown as custom dates.
                    if (attendanceType == 10) {

                        rbtn_evering.setChecked(true);
                        rbtn_customize.setChecked(false);
                    } else {
                        // Checking rbtn_customize fires its listener from initViews, which makes
                        // coustm_layout visible.
                        rbtn_customize.setChecked(true);
                        rbtn_evering.setChecked(false);
                        Map<String, Calendar> schemeDates;
                        schemeDates = new HashMap<>();
                        // Each saved "yyyy-MM-dd" date is split into year, day and month strings
                        // and parsed to int.
                        for (int i = 0; i < data.getAttendanceDateList().size(); i++) {
                            String date = data.getAttendanceDateList().get(i);
                            Calendar calendar = new Calendar();
                            String day = CommonUtils.reformatDate(date, "yyyy-MM-dd", "dd");
                            String year = CommonUtils.reformatDate(date, "yyyy-MM-dd", "yyyy");
                            String month = CommonUtils.reformatDate(date, "yyyy-MM-dd", "MM");
                            calendar.setYear(Integer.parseInt(year));
                            calendar.setDay(Integer.parseInt(day));
                            calendar.setMonth(Integer.parseInt(month));
                            // Dates for which onCalendarIntercept would return true (those comparing below today's
                            // value) get a scheme entry with the fixed colour -12526811. A date
                            // whose comparison is not below today gets none.
                            if (calendar.getTimeInMillis() < Long.parseLong(CommonUtils.dateToMillisWithPattern(CommonUtils.getCurrentDateSlash(), "yyyy/MM/dd"))) {
                                schemeDates.put(createSchemeDay(calendar, -12526811, "").toString(), createSchemeDay(calendar, -12526811, ""));
                            }

                            // Runs for every saved date whether or not it received a scheme entry.
                            calendarView_v.putMultiSelect(calendar);
                            // 跳转到某一个日期。
                            calendarView_v.scrollToCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                            // Parsing and re-padding keeps the month two digits wide; "03" parses
                            // to 3 and becomes "03" again.
                            if (Integer.parseInt(month) < 10) {
                                month = "0" + Integer.parseInt(month);
                            }
                            // Rewritten on each pass, so after the loop the label shows the year
                            // and month of the last date in the list.
                            tv_year_moth.setText(year + "年" + month + "月");
                        }

                        // Set once, after all dates are processed, with only the entries collected
                        // above.
                        calendarView_v.setSchemeDate(schemeDates);


                    }
                }

            }
        });

    }

    /**
     * Turns timeList into a JSON array with one object per period, in the order confirm added
     * them: morning, afternoon, night, overtime.
     */
    private String buildAttendanceJson() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18073, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18073, null, String.class);
        }
        List<SubmitAddAttendanceModel> result = new ArrayList<>();
        // timeList must already be built by the confirm handler; this method is reached only
        // through submitAttendance.
        for (TimeModel timeModel : timeList) {
            SubmitAddAttendanceModel submitAddAttendanceModel = new SubmitAddAttendanceModel();
            // The three normal periods are flagged as normal work; the only other name confirm
            // produces, "加班", is flagged false.
            if (timeModel.getAttendanceRuleTimeName().equals("上午") || timeModel.getAttendanceRuleTimeName().equals("下午") || timeModel.getAttendanceRuleTimeName().equals("夜间")) {
                submitAddAttendanceModel.setIfNormalWork(true);
            } else {
                submitAddAttendanceModel.setIfNormalWork(false);
            }
            submitAddAttendanceModel.setAttendanceRuleTimeName(timeModel.getAttendanceRuleTimeName());
            // A new rule sends empty strings for both ids; in edit mode the model's own defaults
            // are left in place.
            if (!isEdit) {
                submitAddAttendanceModel.setAttendanceRuleId("");
                submitAddAttendanceModel.setAttendanceRuleTimeId("");
            }

            submitAddAttendanceModel.setProject(projectId);
            // The cross-day flag is set by the confirm handler when a period's end was at or
            // before its start.
            submitAddAttendanceModel.setIfCrossDay(timeModel.isIfCrossDay());
            // The "分钟" unit suffix is stripped before parsing; an empty field sends 0 for both
            // values.
            if (!TextUtils.isEmpty(edt_leaveEarlyTime.getText().toString())) {
                int ArriveLateInterval = Integer.parseInt(edt_leaveEarlyTime.getText().toString().replace("分钟", ""));
                int LeaveEarlyInterval = Integer.parseInt(edt_leaveEarlyTime.getText().toString().replace("分钟", ""));
                submitAddAttendanceModel.setArriveLateInterval(ArriveLateInterval);
                submitAddAttendanceModel.setLeaveEarlyInterval(LeaveEarlyInterval);
            } else {
                submitAddAttendanceModel.setArriveLateInterval(0);
                submitAddAttendanceModel.setLeaveEarlyInterval(0);
            }

            // Same pattern for the neglect intervals: an empty field sends 0 for both arrive and
            // leave.
            if (!TextUtils.isEmpty(arriveLateInterval_edt.getText().toString())) {
                int ArriveNeglectInterval = Integer.parseInt(arriveLateInterval_edt.getText().toString().replace("分钟", ""));
                int LeaveNeglectInterval = Integer.parseInt(arriveLateInterval_edt.getText().toString().replace("分钟", ""));
                submitAddAttendanceModel.setArriveNeglectInterval(ArriveNeglectInterval);
                submitAddAttendanceModel.setLeaveNeglectInterval(LeaveNeglectInterval);
            } else {
                submitAddAttendanceModel.setArriveNeglectInterval(0);
                submitAddAttendanceModel.setLeaveNeglectInterval(0);

            }

            // An empty elastic-time field leaves the model's value untouched instead of sending 0.
            if (!TextUtils.isEmpty(tv_elasticity_timer.getText().toString())) {
                int ElasticTime = Integer.parseInt(tv_elasticity_timer.getText().toString().replace("分钟", ""));
                submitAddAttendanceModel.setElasticTime(ElasticTime);
            }

            // The string forms of the period times come straight from TimeModel accessors, not
            // from the millisecond values adjusted in confirm.
            submitAddAttendanceModel.setArriveTimeStr(timeModel.getParmsstartTime());
            submitAddAttendanceModel.setLeaveTimeStr(timeModel.getParmsstendTime());

            result.add(submitAddAttendanceModel);

        }

        // Gson writes the whole list as one JSON array string, which submitAttendance sends as the
        // "attendanceJson" parameter.
        Gson gson = new Gson();
        return gson.toJson(result);


    }

    /**
     * Wires the calendar listeners, the month label, the interval inputs, the time-field pickers
     * and the confirm handler; onCreate calls it after initViews.
     */
    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18072, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18072, null, Void.TYPE);
            return;
        }


        // All four calendar callbacks land on this activity's onMonthChange, onYearChange,
        // onCalendarIntercept, onCalendarMultiSelectOutOfRange, onCalendarMultiSelect,
        // onCalendarInterceptClick and onMultiSelectOutOfSize methods.
        calendarView_v.setOnYearChangeListener(this);
        calendarView_v.setOnCalendarInterceptListener(this);
        calendarView_v.setOnMonthChangeListener(this);
        calendarView_v.setOnCalendarMultiSelectListener(this);
        String month = "";
        // Months below 10 get a leading zero, so the label reads like "2024年05月" rather than
        // "2024年5月".
        if (calendarView_v.getCurMonth() < 10) {
            month = "0" + calendarView_v.getCurMonth();
        } else {
            month = calendarView_v.getCurMonth() + "";
        }
        tv_year_moth.setText(calendarView_v.getCurYear() + "年" + month + "月");

        // Each of the three interval inputs is configured with the "分钟" unit, which
        // buildAttendanceJson and the confirm check strip before calling Integer.parseInt.
        arriveLateInterval_edt.setDigitsAndUnit(3, 0, "分钟");
        edt_leaveEarlyTime.setDigitsAndUnit(3, 0, "分钟");
        tv_elasticity_timer.setDigitsAndUnit(3, 0, "分钟");

        // Each of the eight time fields opens the picker and receives the picked text itself; for
        // the six normal fields that text change then reaches updateTotalHours.
        tv_morning_time_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18086, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18086, new Class[]{View.class}, Void.TYPE);
                } else {
                    openDatePicker(AddAttendanceTimeActivity.this, tv_morning_time_one);
                }
            }
        });
        tv_morning_time_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18099, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18099, new Class[]{View.class}, Void.TYPE);
                } else {
                    openDatePicker(AddAttendanceTimeActivity.this, tv_morning_time_two);
                }
            }
        });
        afternoon_timer_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18100, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18100, new Class[]{View.class}, Void.TYPE);
                } else {
                    openDatePicker(AddAttendanceTimeActivity.this, afternoon_timer_one);
                }
            }
        });

        afternoon_timer_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18101, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18101, new Class[]{View.class}, Void.TYPE);
                } else {
                    openDatePicker(AddAttendanceTimeActivity.this, afternoon_timer_two);
                }
            }
        });
        night_time_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18102, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18102, new Class[]{View.class}, Void.TYPE);
                } else {
                    openDatePicker(AddAttendanceTimeActivity.this, night_time_one);
                }
            }
        });
        night_time_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18103, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18103, new Class[]{View.class}, Void.TYPE);
                } else {
                    openDatePicker(AddAttendanceTimeActivity.this, night_time_two);
                }
            }
        });
        tv_overtime_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18104, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18104, new Class[]{View.class}, Void.TYPE);
                } else {
                    openDatePicker(AddAttendanceTimeActivity.this, tv_overtime_one);
                }
            }
        });
        tv_overtime_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18105, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18105, new Class[]{View.class}, Void.TYPE);
                } else {
                    openDatePicker(AddAttendanceTimeActivity.this, tv_overtime_two);
                }
            }
        });


        // Validates the form in a fixed order and stops at the first failure with a toast. On
        // success it builds timeList, moves midnight-crossing ends forward, checks for overlaps
        // and submits.
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            // The annotation does not stop older devices from running this; the overlap check
            // below branches on SDK_INT itself.
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18106, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18106, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The selected calendars are only logged here; submitAttendance reads them again
                // when it builds the date list.
                List<Calendar> schemes = calendarView_v.getMultiSelectCalendars();
                for (Calendar c : schemes) {
                    LogUtil.error("***********" + c.getDay());
                }
                if (TextUtils.isEmpty(check_work_attendance_name.getText().toString())) {
                    showShortToast("考勤名称不能为空");
                } else if (TextUtils.isEmpty(tv_morning_time_one.getText().toString()) && TextUtils.isEmpty(tv_morning_time_two.getText().toString()) && TextUtils.isEmpty(afternoon_timer_one.getText().toString()) && TextUtils.isEmpty(afternoon_timer_two.getText().toString()) && TextUtils.isEmpty(night_time_one.getText().toString()) && TextUtils.isEmpty(night_time_two.getText().toString())) {
                    showShortToast("上午、下午、夜间三项至少输入一项");

                } else if (TextUtils.isEmpty(tv_morning_time_one.getText().toString()) && !TextUtils.isEmpty(tv_morning_time_two.getText().toString())) {
                    showShortToast("上午开始时间不能为空");
                } else if (!TextUtils.isEmpty(tv_morning_time_one.getText().toString()) && TextUtils.isEmpty(tv_morning_time_two.getText().toString())) {
                    showShortToast("上午结束时间不能为空");
                } else if (TextUtils.isEmpty(afternoon_timer_one.getText().toString()) && !TextUtils.isEmpty(afternoon_timer_two.getText().toString())) {
                    showShortToast("下午开始时间不能为空");
                } else if (!TextUtils.isEmpty(afternoon_timer_one.getText().toString()) && TextUtils.isEmpty(afternoon_timer_two.getText().toString())) {
                    showShortToast("下午结束时间不能为空");
                } else if (TextUtils.isEmpty(night_time_one.getText().toString()) && !TextUtils.isEmpty(night_time_two.getText().toString())) {
                    showShortToast("夜间开始时间不能为空");
                } else if (!TextUtils.isEmpty(night_time_one.getText().toString()) && TextUtils.isEmpty(night_time_two.getText().toString())) {
                    showShortToast("夜间结束时间不能为空");
                } else if (TextUtils.isEmpty(tv_overtime_one.getText().toString()) && !TextUtils.isEmpty(tv_overtime_two.getText().toString())) {
                    showShortToast("加班时间开始时间不能为空");
                } else if (!TextUtils.isEmpty(tv_overtime_one.getText().toString()) && TextUtils.isEmpty(tv_overtime_two.getText().toString())) {
                    showShortToast("加班时间结束时间不能为空");
                } else if ((!TextUtils.isEmpty(edt_leaveEarlyTime.getText().toString()) && (!TextUtils.isEmpty(arriveLateInterval_edt.getText().toString())) && (Integer.parseInt(edt_leaveEarlyTime.getText().toString().replace("分钟", "")) >= Integer.parseInt(arriveLateInterval_edt.getText().toString().replace("分钟", ""))))) {
                    showShortToast("迟到时间不能大于等于早退时间");
                } else {
                    // A fresh list each time, so a second press after correcting the form never
                    // keeps stale periods.
                    timeList = new ArrayList<>();
                    // Only fully filled pairs become periods, because the earlier checks already
                    // turned away half-filled ones.
                    if (!TextUtils.isEmpty(tv_morning_time_one.getText().toString()) && !TextUtils.isEmpty(tv_morning_time_two.getText().toString())) {
                        TimeModel timeModel = new TimeModel();
                        timeModel.setStartTime(parseTimeOfDay(tv_morning_time_one.getText().toString()));
                        timeModel.setEndTime(parseTimeOfDay(tv_morning_time_two.getText().toString()));
                        timeModel.setAttendanceRuleTimeName("上午");

                        timeList.add(timeModel);
                    }
                    if (!TextUtils.isEmpty(afternoon_timer_one.getText().toString()) && !TextUtils.isEmpty(afternoon_timer_two.getText().toString())) {
                        TimeModel timeModel = new TimeModel();
                        timeModel.setStartTime(parseTimeOfDay(afternoon_timer_one.getText().toString()));
                        timeModel.setEndTime(parseTimeOfDay(afternoon_timer_two.getText().toString()));
                        timeModel.setAttendanceRuleTimeName("下午");

                        timeList.add(timeModel);
                    }
                    if (!TextUtils.isEmpty(night_time_one.getText().toString()) && !TextUtils.isEmpty(night_time_two.getText().toString())) {
                        TimeModel timeModel = new TimeModel();
                        timeModel.setStartTime(parseTimeOfDay(night_time_one.getText().toString()));
                        timeModel.setEndTime(parseTimeOfDay(night_time_two.getText().toString()));
                        timeModel.setAttendanceRuleTimeName("夜间");
                        timeList.add(timeModel);
                    }
                    if (!TextUtils.isEmpty(tv_overtime_one.getText().toString()) && !TextUtils.isEmpty(tv_overtime_two.getText().toString())) {
                        TimeModel timeModel = new TimeModel();
                        timeModel.setStartTime(parseTimeOfDay(tv_overtime_one.getText().toString()));
                        timeModel.setEndTime(parseTimeOfDay(tv_overtime_two.getText().toString()));
                        timeModel.setAttendanceRuleTimeName("加班");
                        timeList.add(timeModel);
                    }
                    // An end at or before its start moves forward 86,400,000 ms and sets
                    // ifCrossDay; for example a night of 20:00 to 02:00 ends at tomorrow's 02:00.
                    for (int i = 0; i < timeList.size(); i++) {
                        if (timeList.get(i).getEndTime() <= timeList.get(i).getStartTime()) {
                            timeList.get(i).setEndTime(timeList.get(i).getEndTime() + 86400 * 1000);
                            timeList.get(i).setIfCrossDay(true);
                        }
                        LogUtil.error("开始：" + CommonUtils.formatTimeWithPattern(timeList.get(i).getStartTime(), DATE_TIME_PATTERN) + "结束" + CommonUtils.formatTimeWithPattern(timeList.get(i).getEndTime(), DATE_TIME_PATTERN));
                    }


                    // With a single period there is nothing to compare, so it submits directly.
                    if (timeList.size() > 1) {
                        boolean overlap = false;
                        // Every ordered pair (i, j) with i different from j is tested. The inner
                        // break leaves only the j loop, so the outer check is needed to stop as
                        // soon as one pair overlaps; without the breaks a later pair that does not
                        // overlap would reset the flag to false.
                        for (int i = 0; i < timeList.size(); i++) {
                            for (int j = 0; j < timeList.size(); j++) {
                                if (i != j) {
                                    // SDK 26 and up compares ranges built from the model's
                                    // date-time getters. Older SDKs round-trip each millisecond
                                    // value through DATE_TIME_PATTERN and compare the parsed
                                    // dates.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        overlap = DateRangeUtil.isDisjointDateTimes(DateRangeUtil.createRange(timeList.get(i).getDateTimeOfTimestampStartTime(), timeList.get(i).getDateTimeOfTimestampEndTime()), DateRangeUtil.createRange(timeList.get(j).getDateTimeOfTimestampStartTime(), timeList.get(j).getDateTimeOfTimestampEndTime()));
                                        if (overlap) {
                                            break;
                                        }
                                    } else {
                                        overlap = DateRangeUtil.isDisjoint(CommonUtils.parseDateWithPattern(CommonUtils.formatTimeWithPattern(timeList.get(i).getStartTime(), DATE_TIME_PATTERN), DATE_TIME_PATTERN), CommonUtils.parseDateWithPattern(CommonUtils.formatTimeWithPattern(timeList.get(i).getEndTime(), DATE_TIME_PATTERN), DATE_TIME_PATTERN), CommonUtils.parseDateWithPattern(CommonUtils.formatTimeWithPattern(timeList.get(j).getStartTime(), DATE_TIME_PATTERN), DATE_TIME_PATTERN), CommonUtils.parseDateWithPattern(CommonUtils.formatTimeWithPattern(timeList.get(j).getEndTime(), DATE_TIME_PATTERN), DATE_TIME_PATTERN));
                                        if (overlap) {
                                            break;
                                        }
                                    }
                                }
                            }
                            if (overlap) {
                                break;
                            }
                        }

                        // Any overlapping pair blocks the submit; otherwise submitAttendance runs
                        // through the static callSubmitAttendance bridge.
                        if (overlap) {
                            showShortToast("时间段有重叠");
                        } else {
                            callSubmitAttendance(AddAttendanceTimeActivity.this);
                        }
                    } else {
                        callSubmitAttendance(AddAttendanceTimeActivity.this);
                    }
                }
            }
        });
    }


    /**
     * Inner class so it can reach the enclosing activity; only afterTextChanged does work,
     * recomputing the total hours after each edit.
     */
    public class TimeTextWatcher implements android.text.TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 18107, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 18107, new Class[]{Editable.class}, Void.TYPE);
                return;
            }
            callUpdateTotalHours(AddAttendanceTimeActivity.this);
        }
    }

    /**
     * Attaches the hour watchers, styles the title bar by mode and makes the custom-date layout
     * follow the customize button.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18075, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18075, null, Void.TYPE);
            return;
        }
        // Only the six normal-period fields get watchers, so changes to the overtime pair never
        // refresh the total.
        tv_morning_time_one.addTextChangedListener(new TimeTextWatcher());

        tv_morning_time_two.addTextChangedListener(new TimeTextWatcher());

        afternoon_timer_one.addTextChangedListener(new TimeTextWatcher());

        afternoon_timer_two.addTextChangedListener(new TimeTextWatcher());
        night_time_one.addTextChangedListener(new TimeTextWatcher());

        night_time_two.addTextChangedListener(new TimeTextWatcher());

        // The right-hand title text gets a fixed colour and a size converted from 40 px.
        mTitleView.setTitleRightColor(getResources().getColor(R.color.purple_8868FF));
        mTitleView.setRightTextSize(CommonUtils.pxToSp(this, 40));
        // A new rule gets a back-only title; edit mode adds a right-hand "添加员工" action.
        if (!isEdit) {
            mTitleView.setTitleWithLeftIcon("添加考勤时段", R.drawable.ic_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18090, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18090, new Class[]{View.class}, Void.TYPE);
                    } else {
                        finish();
                    }
                }
            });
        } else {


            mTitleView.setTitleWithLeftIconAndRightText("编辑考勤时段", R.drawable.ic_back, "添加员工", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18091, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18091, new Class[]{View.class}, Void.TYPE);
                    } else {
                        finish();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18092, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18092, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Opens the people screen for this rule with page_type 2, passing the rule
                        // id under the extra key "AttendanceRuleId".
                        Intent intent = new Intent(AddAttendanceTimeActivity.this, AddAttendancePeopleActivity.class);
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("AttendanceRuleId", attendanceRuleId);
                        intent.putExtra("page_type", 2);
                        startActivity(intent);

                    }
                }
            });
        }

        // The every-day button's change is ignored; only the customize button's listener toggles
        // the layout.
        rbtn_evering.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        // Radio buttons also report being unchecked, so choosing the every-day option calls this
        // with false and hides coustm_layout.
        rbtn_customize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 18093, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 18093, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                if (isChecked) {
                    coustm_layout.setVisibility(View.VISIBLE);
                } else {
                    coustm_layout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Shows a DatePickerDialog2 picking a time of day and writes the "HH:mm" it returns straight
     * into the given field.
     */
    private void showDatePicker(final TextView textView) {
        if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, 18079, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{textView}, this, changeQuickRedirect, false, 18079, new Class[]{TextView.class}, Void.TYPE);
            return;
        }

            DatePickerDialog2 dialog = null;//时间选择器
            // Today's "yyyy-MM-dd" string is both the upper bound of the range that starts at
            // "1980-01-01" and the initially selected date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            String currentDateString = dateFormat.format(new Date());
            dialog = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String dateTime) {
                    if (PatchProxy.isSupport(new Object[]{dateTime}, this, changeQuickRedirect, false, 18094, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dateTime}, this, changeQuickRedirect, false, 18094, new Class[]{String.class}, Void.TYPE);
                    } else {
                        // Setting the text fires any TimeTextWatcher on this field, so the hour
                        // total follows each pick.
                        textView.setText(dateTime);
                    }
                }
            }, "1980-01-01", currentDateString, 0);
            dialog.showSpecificTime(true);
            dialog.show(currentDateString);

    }

    /**
     * Static bridge the anonymous click listeners call, passing the activity explicitly, to reach
     * the private showDatePicker.
     */
    public static void openDatePicker(AddAttendanceTimeActivity addAttendanceTimeActivity, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{addAttendanceTimeActivity, textView}, null, changeQuickRedirect, true, 18083, new Class[]{AddAttendanceTimeActivity.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{addAttendanceTimeActivity, textView}, null, changeQuickRedirect, true, 18083, new Class[]{AddAttendanceTimeActivity.class, TextView.class}, Void.TYPE);
        } else {
            addAttendanceTimeActivity.showDatePicker(textView);
        }
    }

    /**
     * Prefixes today's slash-form date to the clock time and parses it with DATE_TIME_PATTERN, so
     * every period lands on the same base day and only the clock times decide their order.
     */
    public static long parseTimeOfDay(String timeStr) {
        if (PatchProxy.isSupport(new Object[]{timeStr}, null, changeQuickRedirect, true, 18080, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{timeStr}, null, changeQuickRedirect, true, 18080, new Class[]{String.class}, Long.TYPE)).longValue();
        }
        String strDate = CommonUtils.getCurrentDateSlash() + " " + timeStr;
        LogUtil.error("*************strDate:" + strDate);
        // Long.parseLong throws NumberFormatException if the returned string is not a plain
        // integer, for example when the text does not fit the pattern.
        return Long.parseLong(CommonUtils.dateToMillisWithPattern(strDate, DATE_TIME_PATTERN));
    }

    /**
     * Posts the rule: project, serialized periods, the rule id when editing, the date mode with
     * its dates, and the name; success closes the screen with RESULT_OK.
     */
    private void submitAttendance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18074, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18074, null, Void.TYPE);
            return;
        }
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.addAttendancePeriodUrl).tag(this)).params("projectId", projectId);
        // buildAttendanceJson runs here, so timeList must already hold the validated periods.
        postRequest.params("attendanceJson", buildAttendanceJson());
        if (isEdit) {
            postRequest.params("attendanceRuleId", attendanceRuleId);
        }

        // Custom dates send attendanceType 13 plus a date list; every-day sends 10, the value
        // applyConfig maps back to rbtn_evering.
        if (rbtn_customize.isChecked()) {
            postRequest.params("attendanceType", 13);
            String timeList;
            List strings = new ArrayList();
            // With no selected dates it shows a toast and returns before execute, so the request
            // built so far is never sent.
            if (calendarView_v.getMultiSelectCalendars().size() == 0) {
                showShortToast("自定义时间段不能为空");
                return;
            }
            // Each selected calendar becomes "year-month-day" with two-digit month and day; month
            // 3, day 7 gives "-03-07" after the year.
            for (Calendar c : calendarView_v.getMultiSelectCalendars()) {
                String month = "";
                String day = "";
                if (c.getMonth() < 10) {
                    month = "0" + c.getMonth();
                } else {
                    month = c.getMonth() + "";
                }
                if (c.getDay() < 10) {
                    day = "0" + c.getDay();
                } else {
                    day = c.getDay() + "";
                }
                strings.add(c.getYear() + "-" + month + "-" + day);
            }
            // List.toString gives "[a, b]"; stripping the brackets leaves the comma-and-space
            // separated form "yyyy-MM-dd, yyyy-MM-dd".
            timeList = strings.toString().replace("[", "").replace("]", "").trim();
            postRequest.params("attendanceTimeList", timeList);
        } else {
            postRequest.params("attendanceType", 10);
        }
        postRequest.params("attendanceRuleName", this.check_work_attendance_name.getText().toString());
        // Errors only toast the server message and keep the form open for another try.
        postRequest.execute(new CustomJsonCallBack<CommercialOfferListModel>(this) {
            @Override
            public void showError(String errorMsg, String errorCode) {
                if (PatchProxy.isSupport(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 18088, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 18088, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    AddAttendanceTimeActivity.this.showShortToast(errorMsg);
                }
            }

            @Override
            public void onDataReceived(CommercialOfferListModel responseData) {
                if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 18089, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{responseData}, this, changeQuickRedirect, false, 18089, new Class[]{Object.class}, Void.TYPE);
                } else {
                    onSubmitSuccess(responseData);
                }
            }

            // On success it toasts, returns RESULT_OK to the caller and closes.
            public void onSubmitSuccess(CommercialOfferListModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 18087, new Class[]{CommercialOfferListModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 18087, new Class[]{CommercialOfferListModel.class}, Void.TYPE);
                } else {
                    showShortToast("提交成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Static bridge used by TimeTextWatcher to reach the private updateTotalHours on the given
     * activity.
     */
    public static void callUpdateTotalHours(AddAttendanceTimeActivity addAttendanceTimeActivity) {
        if (PatchProxy.isSupport(new Object[]{addAttendanceTimeActivity}, null, changeQuickRedirect, true, 18085, new Class[]{AddAttendanceTimeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{addAttendanceTimeActivity}, null, changeQuickRedirect, true, 18085, new Class[]{AddAttendanceTimeActivity.class}, Void.TYPE);
        } else {
            addAttendanceTimeActivity.updateTotalHours();
        }
    }

    /**
     * Static bridge used by the confirm handler to reach the private submitAttendance.
     */
    public static void callSubmitAttendance(AddAttendanceTimeActivity addAttendanceTimeActivity) {
        if (PatchProxy.isSupport(new Object[]{addAttendanceTimeActivity}, null, changeQuickRedirect, true, 18084, new Class[]{AddAttendanceTimeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{addAttendanceTimeActivity}, null, changeQuickRedirect, true, 18084, new Class[]{AddAttendanceTimeActivity.class}, Void.TYPE);
        } else {
            addAttendanceTimeActivity.submitAttendance();
        }
    }


    /**
     * 月份变化时调用
     */
    @Override
    public void onMonthChange(int year, int month) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 18076, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 18076, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // 显示年月
        String month_s = "";
        // Months below 10 are zero-padded for the year-month label.
        if (month < 10) {
            month_s = "0" + month;
        } else {
            month_s = month + "";
        }
        tv_year_moth.setText(year + "年" + month_s + "月");
        // Builds a Calendar from the new year, month and day 1 and passes it to onCalendarIntercept, whose result
        // is discarded here.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(1);
        onCalendarIntercept(calendar);
    }

    /**
     * Year changes are ignored; the label is updated only through onMonthChange.
     */
    @Override
    public void onYearChange(int year) {

    }

    /**
     * 判断当前选择的日期是否可用（有效）。 这里用这个来判断不能选择当前时间以前的日期。
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        if (PatchProxy.isSupport(new Object[]{calendar}, this, changeQuickRedirect, false, 18077, new Class[]{Calendar.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{calendar}, this, changeQuickRedirect, false, 18077, new Class[]{Calendar.class}, Boolean.TYPE)).booleanValue();
        }
        //选择的日期不能小于当前日期
        String currentSelectDate = CommonUtils.getCurrentDateSlash();

        // Returns true only when calendar.getTimeInMillis() is strictly below the value
        // dateToMillisWithPattern gives for today's "yyyy/MM/dd" date; a day that compares equal
        // returns false.
        if (calendar.getTimeInMillis() < Long.parseLong(CommonUtils.dateToMillisWithPattern(currentSelectDate, "yyyy/MM/dd"))) {
            return true;
        }
        return false;
    }

    /**
     * Left empty, so this callback has no effect.
     */
    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {

    }

    /**
     * 点击日历的时候才会走的方法
     */
    @Override
    public void onCalendarMultiSelect(Calendar calendar, int year, int month) {

        if (PatchProxy.isSupport(new Object[]{calendar, new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 18081, new Class[]{Calendar.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{calendar, new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 18081, new Class[]{Calendar.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only logs the four values read from the calendar and changes no state.
        Log.e("onDateSelected", "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --    --   " + calendar.getScheme());
    }

    /**
     * Shows the "当前时间不能选择" toast only when isClick is true; the calendar argument is not used.
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        if (PatchProxy.isSupport(new Object[]{calendar, new Boolean(isClick)}, this, changeQuickRedirect, false, 18078, new Class[]{Calendar.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{calendar, new Boolean(isClick)}, this, changeQuickRedirect, false, 18078, new Class[]{Calendar.class, Boolean.TYPE}, Void.TYPE);
        } else if (isClick) {
            showShortToast("当前时间不能选择");
        }
    }

    /**
     * Left empty, so this callback has no effect.
     */
    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {

    }

    /**
     * Builds a new Calendar for a scheme entry and feeds its setYear, setMonth and setDay setters the values
     * read from getYear, getMonth and getDay, the same order applyConfig uses for year, month and day. It then passes the
     * given colour and string to setSchemeColor and setScheme.
     */
    private Calendar createSchemeDay(Calendar calendar, int color, String scheme) {
        if (PatchProxy.isSupport(new Object[]{calendar, new Integer(color), scheme}, this, changeQuickRedirect, false, 18097, new Class[]{Calendar.class, Integer.TYPE, String.class}, Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{calendar, new Integer(color), scheme}, this, changeQuickRedirect, false, 18097, new Class[]{Calendar.class, Integer.TYPE, String.class}, Calendar.class);
        }
        Calendar schemeDay = new Calendar();
        schemeDay.setYear(calendar.getYear());
        schemeDay.setMonth(calendar.getMonth());
        schemeDay.setDay(calendar.getDay());
        LogUtil.error(schemeDay.getYear() + "年" + schemeDay.getMonth() + "月" + schemeDay.getDay() + "日");

        schemeDay.setSchemeColor(color);
        schemeDay.setScheme(scheme);
        schemeDay.addScheme(new Calendar.Scheme());
        return schemeDay;
    }
}
