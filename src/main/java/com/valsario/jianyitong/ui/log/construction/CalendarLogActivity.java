/*
 * Shows a month calendar of one project's construction log (日志) or personal diary (日记) entries and
 * lets the user open, add or sign the entry for a chosen day. Whenever the month changes, a tab is
 * switched or the activity resumes, fetchMonthLogs posts to the list URL for the active mode and
 * caches the reply per mode. If the reply still matches the tab, handleMonthLogs turns its entries
 * into marked day objects through updateSchemes and redraws the selected day with updateDayInfo.
 * isCollect is the shared switch that picks URL, cache, wording and markers, while the four day
 * lists are rebuilt together and read by small lookup helpers. Clicks go through openDayLog, which
 * chooses between the add pages and ExamineJournalActivity.
 */
package com.valsario.jianyitong.ui.log.construction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.CheckLogLock;
import com.valsario.jianyitong.model.log.MonthLogData;
import com.valsario.jianyitong.model.log.QueryLogDataModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.log.AddLogSelectTimeActivity;
import com.valsario.jianyitong.ui.roadwork.AddJournalActivity;
import com.valsario.jianyitong.ui.roadwork.ExamineJournalActivity;
import com.valsario.jianyitong.util.CalendarDataFactory;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.XRadioGroup;
import com.valsario.jianyitong.view.calendar.SimpleMonthView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 建设工程日志
 */
public class CalendarLogActivity extends BaseFragmentActivity
        implements CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener {
    /**
     * Robust patch redirect for this class. Each method's PatchProxy.isSupport check consults it;
     * when that check reports a patch, accessDispatch handles the call and the method's own body
     * below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.leftView)
    ImageView leftView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.collectNote)
    RadioButton collectNote;
    @BindView(R.id.addNote)
    RadioButton addNote;
    @BindView(R.id.mXRadioGroup)
    XRadioGroup mXRadioGroup;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tvSelectDateKey)
    TextView tvSelectDateKey;
    @BindView(R.id.tvSelectDate)
    TextView tvSelectDate;
    @BindView(R.id.tvSelectWhatWeek)
    TextView tvSelectWhatWeek;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.toDraftList)
    TextView toDraftList;
    //补日志
    @BindView(R.id.llyBuLayout)
    LinearLayout llyBuLayout;
    @BindView(R.id.tvBuDateKey)
    TextView tvBuDateKey;
    @BindView(R.id.tvBuDate)
    TextView tvBuDate;
    @BindView(R.id.tvBuWeek)
    TextView tvBuWeek;
    @BindView(R.id.imgBu)
    ImageView imgBu;
    @BindView(R.id.tvLookBuDetail)
    TextView tvLookBuDetail;
    //未填写
    @BindView(R.id.tvNoWriteLayout)
    TextView tvNoWriteLayout;
    //草稿
    @BindView(R.id.llyCaoGaoLayout)
    LinearLayout llyCaoGaoLayout;
    @BindView(R.id.tvDraftHint)
    TextView tvDraftHint;
    @BindView(R.id.tvLookCaoGaoDetail)
    TextView tvLookCaoGaoDetail;

    /**
     * True while the log (日志) tab is active and false for the diary (日记) tab. Only updateTabStyle
     * sets it. It is read to pick the request URL, the cached reply, the label texts and the
     * marker for log types 1 and 4.
     */
    private boolean isCollect;
    /**
     * Taken from the starting Intent, 0 when the extra is missing. It is sent with every request
     * and forwarded to every page this activity opens.
     */
    private int projectId;
    private String projectName;
    /**
     * Id of the logged-in user from ShareData. It is compared with a day's creator id to decide
     * whether a SCHEME_SIGNED day offers signing or only viewing.
     */
    private int userId;
    /**
     * Result of the company.construction.log.edit permission check. Every gate is written as
     * !isCollect || canEdit, so it only restricts actions in log mode and is ignored in diary
     * mode.
     */
    private boolean canEdit;
    /**
     * Despite the name, this holds midnight at the start of tomorrow, from getTomorrowMillis. It
     * is set once in onCreate, and a day counts as not after today when its millis fall below it.
     */
    private long todayMillis;
    /**
     * Day objects for the displayed month, at most one per getYear()/getMonth()/getDay() triple because
     * updateSchemes removes earlier ones. They are rebuilt on every applied reply and searched by
     * getOrCreateScheme, so lookups return the object carrying the stored getScheme() marker.
     */
    private List<com.haibin.calendarview.Calendar> schemes = new ArrayList<>();
    /**
     * Days of log type 3 paired with the entry's create time. The llyBuLayout panel shows that
     * time rather than the calendar day.
     */
    private List<DateEntry> buDates = new ArrayList<>();
    /**
     * Days marked SCHEME_STOPPED (type 5 always, types 1 and 4 in diary mode), each with its create
     * time, read by getStoppageDateText.
     */
    private List<DateEntry> stoppageDates = new ArrayList<>();
    /**
     * One pair per reply entry in reply order, including entries whose type maps to no marker;
     * getLogId searches it.
     */
    private List<LogIdEntry> logIds = new ArrayList<>();
    @BindView(R.id.imgAddDraft)
    ImageView imgAddDraft;
    /**
     * Last reply fetched from the log URL. It lets a switch back to the log tab redraw at once
     * before the refetch returns, and it is the source getLogCreatorId scans in log mode.
     */
    private MonthLogData collectMonthLogs;
    /**
     * Last reply fetched from the diary URL; the diary counterpart of collectMonthLogs.
     */
    private MonthLogData monthLogs;
    /**
     * Copied from the latest non-null applied reply; a null reply leaves it unchanged. While it is
     * false, both the add-draft button and the draft list link stay hidden.
     */
    private boolean isCheck;
    /**
     * Month last reported to onMonthChange, or taken from the calendar in onCreate. Tab switches refetch this
     * month.
     */
    private int curYear;
    private int curMonth;

    /**
     * Lets onResume skip its refetch on the first resume, because onCreate has already requested
     * the starting month.
     */
    boolean hasResumed = false;


    /**
     * The static bridges from here down let the anonymous callbacks reach private members. Each
     * one only forwards to the instance method or reads or writes the field it names.
     */
    public static void selectTab(CalendarLogActivity activity, int index) {
        if (PatchProxy.isSupport(new Object[]{activity, index}, null, changeQuickRedirect, true, 14115, new Class[]{CalendarLogActivity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, index}, null, changeQuickRedirect, true, 14115, new Class[]{CalendarLogActivity.class, Integer.TYPE}, Void.TYPE);
        } else {
            activity.updateTabStyle(index);
        }
    }

    public static MonthLogData setCollectMonthLogs(CalendarLogActivity activity, MonthLogData data) {
        activity.collectMonthLogs = data;
        return data;
    }

    public static void applyMonthLogs(CalendarLogActivity activity, MonthLogData data) {
        if (PatchProxy.isSupport(new Object[]{activity, data}, null, changeQuickRedirect, true, 14116, new Class[]{CalendarLogActivity.class, MonthLogData.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, data}, null, changeQuickRedirect, true, 14116, new Class[]{CalendarLogActivity.class, MonthLogData.class}, Void.TYPE);
        } else {
            activity.handleMonthLogs(data);
        }
    }

    public static void requestMonthLogs(CalendarLogActivity activity, int year, int month) {
        if (PatchProxy.isSupport(new Object[]{activity, year, month}, null, changeQuickRedirect, true, 14117, new Class[]{CalendarLogActivity.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, year, month}, null, changeQuickRedirect, true, 14117, new Class[]{CalendarLogActivity.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            activity.fetchMonthLogs(year, month);
        }
    }

    public static MonthLogData getMonthLogs(CalendarLogActivity activity) {
        return activity.monthLogs;
    }

    public static MonthLogData setMonthLogs(CalendarLogActivity activity, MonthLogData data) {
        activity.monthLogs = data;
        return data;
    }

    /**
     * Used by the log-mode lock check in onAddDraftClicked to open the target day once the server
     * returns an empty checkResult.
     */
    public static void launchDayLog(CalendarLogActivity activity, com.haibin.calendarview.Calendar day) {
        if (PatchProxy.isSupport(new Object[]{activity, day}, null, changeQuickRedirect, true, 14118, new Class[]{CalendarLogActivity.class, com.haibin.calendarview.Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, day}, null, changeQuickRedirect, true, 14118, new Class[]{CalendarLogActivity.class, com.haibin.calendarview.Calendar.class}, Void.TYPE);
        } else {
            activity.openDayLog(day);
        }
    }

    public static boolean isCollectMode(CalendarLogActivity activity) {
        return activity.isCollect;
    }

    public static MonthLogData getCollectMonthLogs(CalendarLogActivity activity) {
        return activity.collectMonthLogs;
    }

    public static int getCurYear(CalendarLogActivity activity) {
        return activity.curYear;
    }

    public static int getCurMonth(CalendarLogActivity activity) {
        return activity.curMonth;
    }

    public static int getProjectId(CalendarLogActivity activity) {
        return activity.projectId;
    }

    public static String getProjectName(CalendarLogActivity activity) {
        return activity.projectName;
    }

    /**
     * Redraws the detail area for one day. The labels switch between log and diary wording, and
     * the date row shows the day. One of three panels (llyBuLayout, tvNoWriteLayout,
     * llyCaoGaoLayout) is shown according to hasScheme() and getScheme(). Finally the add-draft
     * button and draft list link are gated. Callers pass the stored object from schemes when one
     * exists, so getScheme() reflects the server data.
     */
    private void updateDayInfo(com.haibin.calendarview.Calendar calendarDay) {
        if (PatchProxy.isSupport(new Object[]{calendarDay}, this, changeQuickRedirect, false, 14102, new Class[]{com.haibin.calendarview.Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{calendarDay}, this, changeQuickRedirect, false, 14102, new Class[]{com.haibin.calendarview.Calendar.class}, Void.TYPE);
            return;
        }
        tvSelectDateKey.setText(isCollect ? "日志日期" : "日记日期");
        tvNoWriteLayout.setText(isCollect ? "日志还没写哦" : "日记还没写哦");
        tvDraftHint.setText(isCollect ? "您填写的日志在草稿箱中待提交" : "您填写的日记在草稿箱中待提交");
        // Title text is getYear() and getMonth() joined with the year and month characters. For example, getYear()=Y
        // and getMonth()=6 gives "Y年6月".
        String yearMonthText = calendarDay.getYear() + "年" + calendarDay.getMonth() + "月";
        titleView.setText(yearMonthText);
        Calendar selectedCalendar = Calendar.getInstance();
        // Calendar months count from 0, so getMonth() is lowered by one. The hour and minute keep the
        // current clock time, which the date text and weekday do not use.
        selectedCalendar.set(calendarDay.getYear(), calendarDay.getMonth() - 1, calendarDay.getDay());
        long selectedTime = selectedCalendar.getTime().getTime();
        String selectedDateText = CommonUtils.formatDateIso(selectedTime);
        String selectedWeekName = CalendarDataFactory.getWeekdayName(selectedTime);
        tvSelectDate.setText(selectedDateText);
        tvSelectWhatWeek.setText(selectedWeekName);
        //设置默认数据
        tvLookBuDetail.setText("查看详情");
        // Days whose hasScheme() is true are dispatched on getScheme(). Every other day falls to the else branch
        // and shows only the not-written hint.
        if (calendarDay.hasScheme()) {
            // SCHEME_RECORDED (log type 2) shows the llyBuLayout panel with no badge and the selected
            // date.
            if (calendarDay.getScheme().equals(SimpleMonthView.SCHEME_RECORDED)) {
                llyBuLayout.setVisibility(View.VISIBLE);
                imgBu.setVisibility(View.GONE);
                tvNoWriteLayout.setVisibility(View.GONE);
                llyCaoGaoLayout.setVisibility(View.GONE);
                tvBuDate.setText(selectedDateText);
                tvBuWeek.setText(selectedWeekName);
            } else if (calendarDay.getScheme().equals(SimpleMonthView.SCHEME_SIGNED) && userId == getLogCreatorId(calendarDay)) {
                llyBuLayout.setVisibility(View.VISIBLE);
                imgBu.setVisibility(View.GONE);
                tvNoWriteLayout.setVisibility(View.GONE);
                llyCaoGaoLayout.setVisibility(View.GONE);
                tvLookBuDetail.setText("去签字");
                tvBuDate.setText(selectedDateText);
                tvBuWeek.setText(selectedWeekName);

            } else if (calendarDay.getScheme().equals(SimpleMonthView.SCHEME_SIGNED) && userId != getLogCreatorId(calendarDay)) {
                llyBuLayout.setVisibility(View.VISIBLE);
                imgBu.setVisibility(View.GONE);
                tvNoWriteLayout.setVisibility(View.GONE);
                llyCaoGaoLayout.setVisibility(View.GONE);
                tvLookBuDetail.setText("查看详情");
                tvBuDate.setText(selectedDateText);
                tvBuWeek.setText(selectedWeekName);

            } else if (calendarDay.getScheme().equals(SimpleMonthView.SCHEME_MAKEUP)) {
                llyBuLayout.setVisibility(View.VISIBLE);
                imgBu.setVisibility(View.VISIBLE);
                imgBu.setImageResource(R.drawable.ic_bu_text);
                tvNoWriteLayout.setVisibility(View.GONE);
                llyCaoGaoLayout.setVisibility(View.GONE);
                int year = calendarDay.getYear();
                int month = calendarDay.getMonth();
                int day = calendarDay.getDay();
                String buDate = getBuDateText(year, month, day);
                String buWeek = CalendarDataFactory.getWeekdayName(getBuTimeMillis(year, month, day));
                tvBuDate.setText(buDate);
                tvBuWeek.setText(buWeek);
            } else if (calendarDay.getScheme().equals(SimpleMonthView.SCHEME_DRAFT)) {
                llyBuLayout.setVisibility(View.GONE);
                tvNoWriteLayout.setVisibility(View.GONE);
                llyCaoGaoLayout.setVisibility(View.VISIBLE);
            } else if (calendarDay.getScheme().equals(SimpleMonthView.SCHEME_STOPPED)) {
                llyBuLayout.setVisibility(View.VISIBLE);
                imgBu.setVisibility(View.VISIBLE);
                imgBu.setImageResource(R.drawable.stoppage_icon);
                tvNoWriteLayout.setVisibility(View.GONE);
                llyCaoGaoLayout.setVisibility(View.GONE);

                String stoppageDate = getStoppageDateText(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
                tvBuDate.setText(stoppageDate);

            }
        } else {
            // No marker: only the not-written hint is visible.
            llyBuLayout.setVisibility(View.GONE);
            tvNoWriteLayout.setVisibility(View.VISIBLE);
            llyCaoGaoLayout.setVisibility(View.GONE);
        }

        // toMillis keeps the current clock time, while todayMillis is midnight after today, so any
        // day up to and including today compares smaller. For example, today at 15:00 is nine
        // hours below todayMillis, giving true; tomorrow at 15:00 is fifteen hours above, giving
        // false.
        long selectedTimeStart = toMillis(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
        boolean isNotAfterToday = todayMillis > selectedTimeStart;

        //添加草稿按钮：日志需编辑权限，isCheck 为真，所选日期不晚于今天，且当天无记录或为草稿
        if ((!isCollect || canEdit) && isCheck && isNotAfterToday &&
                (!calendarDay.hasScheme() || calendarDay.getScheme().equals(SimpleMonthView.SCHEME_DRAFT))
        ) {
            // Example: in diary mode with isCheck true, an unmarked past day shows the button even
            // without edit permission. A SCHEME_SIGNED or SCHEME_MAKEUP day hides it whatever the date.
            imgAddDraft.setVisibility(View.VISIBLE);
        } else {
            imgAddDraft.setVisibility(View.GONE);
        }

        //草稿列表：日志需编辑权限，isCheck 为真
        if ((!isCollect || canEdit) && isCheck) {
            // Unlike the add-draft button, the draft list link ignores both the date and the day's
            // marker.
            toDraftList.setVisibility(View.VISIBLE);
        } else {
            toDraftList.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the add-draft button for the day currently selected in the calendar. Diary mode
     * opens the day immediately. Log mode first asks addLogCheckUrl about the day and proceeds
     * only when the reply's checkResult is empty; otherwise it shows that text.
     */
    private void onAddDraftClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14097, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14097, null, Void.TYPE);
            return;
        }
        com.haibin.calendarview.Calendar currDay = calendarView.getSelectedCalendar();
        // Looked up again in schemes so openDayLog receives the stored marker for this day rather
        // than the calendar's own object.
        com.haibin.calendarview.Calendar target = getOrCreateScheme(currDay.getYear(),
                currDay.getMonth(), currDay.getDay());
        if (isCollect) {
            // Sent as getYear/getMonth/getDay without zero padding. For example, getMonth()=3 and getDay()=5 becomes "Y/3/5".
            String calenderDate = target.getYear() + "/" + target.getMonth() + "/" + target.getDay();
            OkGo.<CheckLogLock>get(ApiUrls.addLogCheckUrl)
                    .params("projectId", projectId)
                    .params("logDate", calenderDate)
                    .execute(new CustomJsonCallBack<CheckLogLock>(this, false) {
                        // The callback has its own redirect field, so patches for its methods are
                        // looked up apart from the activity's.
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Only msg reaches the prompt toast; code is not shown.
                        @Override
                        public void showError(String msg, String code) {
                            if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14121, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14121, new Class[]{String.class, String.class}, Void.TYPE);
                            } else {
                                CalendarLogActivity.this.showPromptToast(msg);
                            }
                        }

                        @Override
                        public void onDataReceived(CheckLogLock lockData) {
                            if (PatchProxy.isSupport(new Object[]{lockData}, this, changeQuickRedirect, false, 14122, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{lockData}, this, changeQuickRedirect, false, 14122, new Class[]{Object.class}, Void.TYPE);
                            } else {
                                handleCheckLogLock(lockData);
                            }
                        }

                        public void handleCheckLogLock(CheckLogLock lockData) {
                            if (PatchProxy.isSupport(new Object[]{lockData}, this, changeQuickRedirect, false, 14120, new Class[]{CheckLogLock.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{lockData}, this, changeQuickRedirect, false, 14120, new Class[]{CheckLogLock.class}, Void.TYPE);
                            } else if (CommonUtils.isEmptyString(lockData.getCheckResult())) {
                                CalendarLogActivity.launchDayLog(CalendarLogActivity.this, target);
                            } else {
                                CalendarLogActivity.this.showSuccessToast(lockData.getCheckResult());
                            }
                        }
                    });
        } else {
            openDayLog(target);
        }
    }

    /**
     * Runs in onCreate before the first fetch, so isCollect already picks the right URL. Users
     * holding company.construction.log.check see the log tab and start on it. Everyone else has
     * that button hidden and starts on the diary tab.
     */
    private void initTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14092, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14092, null, Void.TYPE);
            return;
        }
        if (PermissionManager.checkPermission("company.construction.log.check")) {
            collectNote.setVisibility(View.VISIBLE);
            updateTabStyle(0);
        } else {
            collectNote.setVisibility(View.GONE);
            updateTabStyle(1);
        }
    }

    /**
     * 0=日志，其他=日记
     *
     * @param selectPosition 选中的标签
     */
    private void updateTabStyle(int selectPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selectPosition)}, this, changeQuickRedirect, false, 14093, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(selectPosition)}, this, changeQuickRedirect, false, 14093, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only recolours the two buttons and sets isCollect. It neither checks a radio button nor
        // reloads data, so callers redraw and refetch afterwards themselves.
        if (selectPosition == 0) {//日志
            collectNote.setTextColor(getResources().getColor(R.color.white));
            addNote.setTextColor(getResources().getColor(R.color.gray_105));
            isCollect = true;
        } else {//日记
            addNote.setTextColor(getResources().getColor(R.color.white));
            collectNote.setTextColor(getResources().getColor(R.color.gray_105));
            isCollect = false;
        }
    }

    /**
     * Builds a time for a day given a 1-based month. For example, month 3 is passed to Calendar as
     * 2. Fields not set keep the current clock time, which the comparison in updateDayInfo depends
     * on.
     */
    private long toMillis(int year, int month, int day) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 14094, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 14094, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Long.TYPE)).longValue();
        }
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.set(year, month - 1, day);//month为0-11
        return c.getTime().getTime();
    }

    /**
     * Midnight at the start of the next day. The clock fields are zeroed, then one day is added,
     * and Calendar rolls month and year over, so the last day of a month yields the first of the
     * next.
     */
    private long getTomorrowMillis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14095, null, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14095, null, Long.TYPE)).longValue();
        }
        Calendar today = Calendar.getInstance();
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.add(Calendar.DATE, 1);
        return today.getTime().getTime();
    }


    /**
     * Requests one month of entries for the current mode, and the reply comes back through the
     * anonymous callback. The date parameter is always the first of the month. For example, year
     * Y, month 7 sends "Y/7/1".
     */
    private void fetchMonthLogs(int year, int month) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 14103, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 14103, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        String url = isCollect ? ApiUrls.logMonthListUrl : ApiUrls.diaryMonthListUrl;
        String date = year + "/" + month + "/1";
        // The URL is captured so the reply can be attributed to its mode even if the tab changes
        // while the request is in flight.
        final String requestUrl = url;
        OkGo.<MonthLogData>post(url)
                .params("projectId", projectId)
                .params("date", date)
                .execute(new CustomJsonCallBack<MonthLogData>(this, false) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14127, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14127, new Class[]{String.class, String.class}, Void.TYPE);
                        } else {
                            // Errors show msg as a prompt toast; cached data and markers
                            // stay as they were.
                            CalendarLogActivity.this.showPromptToast(msg);
                        }
                    }

                    @Override
                    public void onDataReceived(MonthLogData monthLogData) {
                        if (PatchProxy.isSupport(new Object[]{monthLogData}, this, changeQuickRedirect, false, 14128, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{monthLogData}, this, changeQuickRedirect, false, 14128, new Class[]{Object.class}, Void.TYPE);
                        } else {
                            handleMonthLogsResponse(monthLogData);
                        }
                    }

                    public void handleMonthLogsResponse(MonthLogData monthLogData) {
                        if (PatchProxy.isSupport(new Object[]{monthLogData}, this, changeQuickRedirect, false, 14126, new Class[]{MonthLogData.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{monthLogData}, this, changeQuickRedirect, false, 14126, new Class[]{MonthLogData.class}, Void.TYPE);
                            return;
                        }
                        // Each reply is cached under the mode it was requested for, whatever tab
                        // is active now.
                        if (requestUrl.equals(ApiUrls.logMonthListUrl)) {
                            CalendarLogActivity.setCollectMonthLogs(CalendarLogActivity.this, monthLogData);
                        } else {
                            CalendarLogActivity.setMonthLogs(CalendarLogActivity.this, monthLogData);
                        }
                        // Redraws only when the reply matches the tab now active, so a late reply
                        // for the other tab updates its cache without overwriting the calendar.
                        boolean collectResponse = CalendarLogActivity.isCollectMode(CalendarLogActivity.this) && requestUrl.equals(ApiUrls.logMonthListUrl);
                        boolean diaryResponse = !CalendarLogActivity.isCollectMode(CalendarLogActivity.this) && requestUrl.equals(ApiUrls.diaryMonthListUrl);
                        if (collectResponse || diaryResponse) {
                            CalendarLogActivity.applyMonthLogs(CalendarLogActivity.this, monthLogData);
                        }
                    }
                });
    }

    /**
     * Routes a day to its page. Where editing is allowed (diary mode, or log mode with edit
     * permission), a draft or unwritten day goes through queryLogDataUrl to pick an add page, and
     * any other marker opens ExamineJournalActivity. Without that right, every day opens
     * ExamineJournalActivity. All pages use request code 123.
     */
    private void openDayLog(com.haibin.calendarview.Calendar selectedDay) {
        if (PatchProxy.isSupport(new Object[]{selectedDay}, this, changeQuickRedirect, false, 14098, new Class[]{com.haibin.calendarview.Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{selectedDay}, this, changeQuickRedirect, false, 14098, new Class[]{com.haibin.calendarview.Calendar.class}, Void.TYPE);
            return;
        }
        // 0 when logIds holds no entry for the day.
        final int logId = getLogId(selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay());
        boolean isDraft = selectedDay.hasScheme() &&
                selectedDay.getScheme().equals(SimpleMonthView.SCHEME_DRAFT);
        boolean isSignetLater = selectedDay.hasScheme() &&
                selectedDay.getScheme().equals(SimpleMonthView.SCHEME_SIGNED);
        boolean isStoppage = selectedDay.hasScheme() &&
                selectedDay.getScheme().equals(SimpleMonthView.SCHEME_STOPPED);
        boolean isUnwritten = !selectedDay.hasScheme();
        // Sent as x-o-i without padding, for example "Y-3-5", unlike the slash form used by the
        // lock check.
        final String logDate = selectedDay.getYear() + "-" + selectedDay.getMonth() + "-" + selectedDay.getDay();
        if (!isCollect || canEdit) {
            if (isDraft || isUnwritten) {//草稿或未填写
                // Only projectId is sent. The reply's project dates, not the day, decide which add
                // page opens.
                OkGo.<QueryLogDataModel>post(ApiUrls.queryLogDataUrl)
                        .params("projectId", projectId)
                        .execute(new CustomJsonCallBack<QueryLogDataModel>(this, true) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void showError(String msg, String code) {
                                if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 14124, new Class[]{String.class, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 14124, new Class[]{String.class, String.class}, Void.TYPE);
                                } else {
                                    CommonUtils.showErrorToast(CalendarLogActivity.this, msg);
                                }
                            }

                            @Override
                            public void onDataReceived(QueryLogDataModel queryLogDataModel) {
                                if (PatchProxy.isSupport(new Object[]{queryLogDataModel}, this, changeQuickRedirect, false, 14125, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{queryLogDataModel}, this, changeQuickRedirect, false, 14125, new Class[]{Object.class}, Void.TYPE);
                                } else {
                                    openAddLogPage(queryLogDataModel);
                                }
                            }

                            public void openAddLogPage(QueryLogDataModel data) {
                                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 14123, new Class[]{QueryLogDataModel.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 14123, new Class[]{QueryLogDataModel.class}, Void.TYPE);
                                    return;
                                }
                                Intent itt;
                                // No realBeginDate: AddLogSelectTimeActivity opens with type 1.
                                if (TextUtils.isEmpty(data.getData().getRealBeginDate())) {
                                    itt = new Intent(CalendarLogActivity.this, AddLogSelectTimeActivity.class);
                                    itt.putExtra("type", 1);
                                } else if (!TextUtils.isEmpty(data.getData().getAcceptanceDate())) {
                                    boolean result = CommonUtils.isDateNotAfter(data.getData().getRealBeginDate(), data.getData().getAcceptanceDate());
                                    if (!result) {
                                        itt = new Intent(CalendarLogActivity.this, AddLogSelectTimeActivity.class);
                                        itt.putExtra("type", 2);
                                    } else {
                                        itt = new Intent(CalendarLogActivity.this, AddJournalActivity.class);
                                    }
                                } else {
                                    itt = new Intent(CalendarLogActivity.this, AddJournalActivity.class);
                                }
                                // Every add page receives the mode, project and day, whichever
                                // class was chosen above.
                                itt.putExtra("isCollectPersonLog", CalendarLogActivity.isCollectMode(CalendarLogActivity.this));
                                itt.putExtra("projectName", CalendarLogActivity.getProjectName(CalendarLogActivity.this));
                                itt.putExtra("projectId", CalendarLogActivity.getProjectId(CalendarLogActivity.this));
                                itt.putExtra("logDate", logDate);
                                // constructionLogId is added only when the day has an id, so an
                                // unwritten day starts without one.
                                if (logId != 0) {
                                    itt.putExtra("constructionLogId", logId);
                                }
                                // onActivityResult does not read this result. The calendar
                                // refreshes through onResume when the page returns.
                                CalendarLogActivity.this.startActivityForResult(itt, 123);
                            }
                        });

            } else {//已写的
                // Written days of any marker other than draft open the examine page with the
                // stored id.
                final Intent intent = new Intent(this, ExamineJournalActivity.class);
                intent.putExtra("constructionLogId", logId);
                intent.putExtra("projectName", projectName);
                intent.putExtra("projectId", projectId);
                intent.putExtra("isCollectPersonLog", isCollect);
                intent.putExtra("logDate", logDate);
                // toSignet is set only for SCHEME_SIGNED days created by the current user, matching
                // the 去签字 label set in updateDayInfo.
                if (isSignetLater && userId == getLogCreatorId(selectedDay)) {
                    intent.putExtra("toSignet", true);
                }
                startActivityForResult(intent, 123);
            }
        } else {
            //已写的

            final Intent intent = new Intent(this, ExamineJournalActivity.class);
            // Same intent as the examine branch above. Here, unwritten and draft days also land on
            // ExamineJournalActivity, carrying constructionLogId 0 when none is stored.
            intent.putExtra("constructionLogId", logId);
            intent.putExtra("projectName", projectName);
            intent.putExtra("projectId", projectId);
            intent.putExtra("isCollectPersonLog", isCollect);
            intent.putExtra("logDate", logDate);
            if (isSignetLater && userId == getLogCreatorId(selectedDay)) {
                intent.putExtra("toSignet", true);
            }
            startActivityForResult(intent, 123);
        }
    }

    /**
     * Applies a reply or cached value. Markers are rebuilt, then the detail area is redrawn for
     * the calendar's selected day, looked up in the new schemes. Null, as when a tab is shown
     * before its first reply, clears all markers.
     */
    private void handleMonthLogs(MonthLogData monthLogData) {
        if (PatchProxy.isSupport(new Object[]{monthLogData}, this, changeQuickRedirect, false, 14104, new Class[]{MonthLogData.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{monthLogData}, this, changeQuickRedirect, false, 14104, new Class[]{MonthLogData.class}, Void.TYPE);
        } else if (monthLogData == null) {
            updateSchemes(new ArrayList<>());

            com.haibin.calendarview.Calendar currDay = calendarView.getSelectedCalendar();
            updateDayInfo(getOrCreateScheme(currDay.getYear(),
                    currDay.getMonth(), currDay.getDay()));
        } else {
            // isCheck is only taken from real data, never from the null path above.
            isCheck = monthLogData.isCheck();
            updateSchemes(monthLogData.getMonthLogs() == null ? new ArrayList<MonthLogData.MonthLogsBean>() : monthLogData.getMonthLogs());
            com.haibin.calendarview.Calendar currDay = calendarView.getSelectedCalendar();
            updateDayInfo(getOrCreateScheme(currDay.getYear(),
                    currDay.getMonth(), currDay.getDay()));
        }
    }

    /**
     * Rebuilds the four day lists from the reply's entries and passes the markers to calendarView.
     * Each entry's logDate is read as epoch millis in the device time zone and split into year,
     * 1-based month and day.
     */
    private void updateSchemes(List<MonthLogData.MonthLogsBean> monthLogsBeans) {
        if (PatchProxy.isSupport(new Object[]{monthLogsBeans}, this, changeQuickRedirect, false, 14105, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{monthLogsBeans}, this, changeQuickRedirect, false, 14105, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // All four lists are cleared together, so lookups only ever see the reply being applied.
        schemes.clear();
        buDates.clear();
        stoppageDates.clear();
        logIds.clear();
        // Type to marker: 0 gives SCHEME_DRAFT; 1 and 4 give SCHEME_SIGNED in log mode or SCHEME_STOPPED in
        // diary mode; 2 gives SCHEME_RECORDED; 3 gives SCHEME_MAKEUP; 5 gives SCHEME_STOPPED. Any other type
        // keeps a null marker, and createScheme then leaves it unset.
        for (MonthLogData.MonthLogsBean bean : monthLogsBeans) {
            Calendar logDateCal = Calendar.getInstance();
            logDateCal.setTime(new Date(bean.getLogDate()));
            int year = logDateCal.get(Calendar.YEAR);
            int month = logDateCal.get(Calendar.MONTH) + 1;
            int dayOfMonth = logDateCal.get(Calendar.DAY_OF_MONTH);
            String scheme = null;
            //草稿
            if (bean.getLogType() == 0) scheme = SimpleMonthView.SCHEME_DRAFT;
            else if (bean.getLogType() == 1 || bean.getLogType() == 4) {
                // In diary mode, types 1 and 4 also join stoppageDates so getStoppageDateText can
                // find their create time.
                if (isCollect) {//日志
                    scheme = SimpleMonthView.SCHEME_SIGNED;
                } else {//日记
                    scheme = SimpleMonthView.SCHEME_STOPPED;
                    stoppageDates.add(new DateEntry(year, month, dayOfMonth, bean.getCreateDate()));
                }
            } else if (bean.getLogType() == 2) scheme = SimpleMonthView.SCHEME_RECORDED;
            else if (bean.getLogType() == 3) {
                // Only type 3 days feed buDates, which getBuDateText and getBuTimeMillis read.
                scheme = SimpleMonthView.SCHEME_MAKEUP;
                buDates.add(new DateEntry(year, month, dayOfMonth, bean.getCreateDate()));
            } else if (bean.getLogType() == 5) {
                scheme = SimpleMonthView.SCHEME_STOPPED;
                stoppageDates.add(new DateEntry(year, month, dayOfMonth, bean.getCreateDate()));
            }
            // Debug trace of each parsed day and its marker under the tag "mmm".
            LogUtil.debugTagged("mmm", year + " " + month + " " + dayOfMonth + " " + scheme);

            //后加的替换
            removeScheme(year, month, dayOfMonth);
            // Every entry adds a day object, marked or not, after any earlier one for the same day
            // was removed.
            schemes.add(createScheme(year, month, dayOfMonth, scheme));
            // logIds is filled in reply order and not deduplicated.
            logIds.add(new LogIdEntry(year, month, dayOfMonth, bean.getLogId()));
        }

        // Keys come from each day object's toString(), and the whole map is passed to
        // setSchemeDate.
        Map<String, com.haibin.calendarview.Calendar> schemeMap = new Hashtable<>();
        for (com.haibin.calendarview.Calendar calendarDay : schemes) {
            schemeMap.put(calendarDay.toString(), calendarDay);
        }
        calendarView.setSchemeDate(schemeMap);
    }

    /**
     * Deletes every stored day matching the triple. Iterating from the end keeps the indices of
     * unvisited items valid after each removal.
     */
    private void removeScheme(int year, int month, int dayOfMonth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14107, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14107, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        for (int i = schemes.size() - 1; i >= 0; i--) {
            com.haibin.calendarview.Calendar calendarDay = schemes.get(i);
            if (calendarDay.getYear() == year && calendarDay.getMonth() == month && calendarDay.getDay() == dayOfMonth) {
                schemes.remove(calendarDay);
            }
        }
    }

    /**
     * Makes a new day object by passing year, month and day to setYear, setMonth and setDay. The
     * marker goes to setScheme only when it is non-empty, so null or empty markers leave that field untouched.
     */
    private com.haibin.calendarview.Calendar createScheme(int year, int month, int day, String schemeKey) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(day), schemeKey}, this, changeQuickRedirect, false, 14106, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, com.haibin.calendarview.Calendar.class)) {
            return (com.haibin.calendarview.Calendar) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(day), schemeKey}, this, changeQuickRedirect, false, 14106, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, com.haibin.calendarview.Calendar.class);
        }
        com.haibin.calendarview.Calendar calendarDay = new com.haibin.calendarview.Calendar();
        calendarDay.setYear(year);
        calendarDay.setMonth(month);
        calendarDay.setDay(day);
        if (!TextUtils.isEmpty(schemeKey)) {
            calendarDay.setScheme(schemeKey);
        }
        return calendarDay;
    }

    /**
     * Linear search over logIds; the first matching pair wins, and 0 is returned when none
     * matches.
     */
    private int getLogId(int year, int month, int dayOfMonth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14101, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14101, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        for (LogIdEntry entry : logIds) {
            if (entry.getYear() == year && entry.getMonth() == month && entry.getDay() == dayOfMonth) {
                return entry.getLogId();
            }
        }
        return 0;
    }

    /**
     * Create time of the buDates entry for the day, or 0 when the day is not a type 3 day.
     */
    private long getBuTimeMillis(int year, int month, int dayOfMonth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14111, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14111, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Long.TYPE)).longValue();
        }
        for (DateEntry entry : buDates) {
            if (entry.getYear() == year && entry.getMonth() == month && entry.getDay() == dayOfMonth) {
                return entry.getCreateDate();
            }
        }
        return 0;
    }

    /**
     * Formats the same create time with CommonUtils.formatDateIso; an empty string when the day
     * has no buDates entry.
     */
    private String getBuDateText(int year, int month, int dayOfMonth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14109, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14109, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
        }
        for (DateEntry entry : buDates) {
            if (entry.getYear() == year && entry.getMonth() == month && entry.getDay() == dayOfMonth) {
                return CommonUtils.formatDateIso(entry.getCreateDate());
            }
        }
        return "";
    }

    /**
     * Stoppage counterpart of getBuDateText, reading stoppageDates; an empty string when absent.
     */
    private String getStoppageDateText(int year, int month, int dayOfMonth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14110, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14110, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
        }
        for (DateEntry entry : stoppageDates) {
            if (entry.getYear() == year && entry.getMonth() == month && entry.getDay() == dayOfMonth) {
                return CommonUtils.formatDateIso(entry.getCreateDate());
            }
        }
        return "";
    }

    /**
     * Finds the creator of the day's entry by scanning the raw cached reply for the active mode,
     * splitting logDate the same way updateSchemes does. It returns -1 when the cache or its list
     * is null or no entry matches. With several entries on one day, the first one's creator is
     * returned.
     */
    private int getLogCreatorId(com.haibin.calendarview.Calendar selectedDay) {
        MonthLogData data;
        if (PatchProxy.isSupport(new Object[]{selectedDay}, this, changeQuickRedirect, false, 14112, new Class[]{com.haibin.calendarview.Calendar.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{selectedDay}, this, changeQuickRedirect, false, 14112, new Class[]{com.haibin.calendarview.Calendar.class}, Integer.TYPE)).intValue();
        }
        if (isCollect && (this.collectMonthLogs == null || this.collectMonthLogs.getMonthLogs() == null)) return -1;
        if (!isCollect && (this.monthLogs == null || this.monthLogs.getMonthLogs() == null)) return -1;
        if (isCollect) {
            data = this.collectMonthLogs;
        } else {
            data = this.monthLogs;
        }
        for (MonthLogData.MonthLogsBean bean : data.getMonthLogs()) {
            Calendar logDateCal = Calendar.getInstance();
            logDateCal.setTime(new Date(bean.getLogDate()));
            int year = logDateCal.get(Calendar.YEAR);
            int month = logDateCal.get(Calendar.MONTH) + 1;
            int dayOfMonth = logDateCal.get(Calendar.DAY_OF_MONTH);
            if (selectedDay.getYear() == year && selectedDay.getMonth() == month && selectedDay.getDay() == dayOfMonth) {
                return bean.getCreateUserId();
            }
        }
        return -1;
    }

    /**
     * Returns the stored day object for the triple so its marker is kept. Otherwise it returns a
     * fresh unmarked object with the same triple, which is not added to schemes.
     */
    private com.haibin.calendarview.Calendar getOrCreateScheme(int year, int month, int dayOfMonth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14108, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, com.haibin.calendarview.Calendar.class)) {
            return (com.haibin.calendarview.Calendar) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 14108, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, com.haibin.calendarview.Calendar.class);
        }
        for (com.haibin.calendarview.Calendar one : schemes) {
            if (one.getYear() == year && one.getMonth() == month && one.getDay() == dayOfMonth) {
                return one;
            }
        }
        com.haibin.calendarview.Calendar calendarDay = new com.haibin.calendarview.Calendar();
        calendarDay.setYear(year);
        calendarDay.setMonth(month);
        calendarDay.setDay(dayOfMonth);
        return calendarDay;
    }

    /**
     * Left empty, so this callback has no effect.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendarDay) {
    }

    /**
     * Redraws the detail area for the given day after swapping it for the stored object from
     * schemes; isClick is not used.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendarDay, boolean isClick) {
        if (PatchProxy.isSupport(new Object[]{calendarDay, new Boolean(isClick)}, this, changeQuickRedirect, false, 14114, new Class[]{com.haibin.calendarview.Calendar.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{calendarDay, new Boolean(isClick)}, this, changeQuickRedirect, false, 14114, new Class[]{com.haibin.calendarview.Calendar.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        com.haibin.calendarview.Calendar logDay = getOrCreateScheme(calendarDay.getYear(),
                calendarDay.getMonth(), calendarDay.getDay());
        updateDayInfo(logDay);
    }

    /**
     * Records the month so later tab switches refetch it, then requests its entries.
     */
    @Override
    public void onMonthChange(int year, int month) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 14113, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 14113, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        curYear = year;
        curMonth = month;
        fetchMonthLogs(year, month);
    }

    /**
     * Only defers to the superclass. Results from request code 123 are not read here; refreshing
     * is left to onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14099, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14099, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Order matters here. Views are bound before anything touches them. Permission and user id are
     * read before any redraw uses them. initTabs sets isCollect before fetchMonthLogs picks its
     * URL. The listeners and cur fields are set before the first request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14091, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14091, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_log);
        ButterKnife.bind(this);
        todayMillis = getTomorrowMillis();//明天零点

        canEdit = PermissionManager.checkPermission("company.construction.log.edit");
        userId = ShareData.getUser().getUserId();
        Intent starter = getIntent();
        // Defaults to 0 when the extra is missing.
        projectId = starter.getIntExtra("projectId", 0);
        projectName = starter.getStringExtra("projectName");
        tvProjectName.setText(projectName);
        initTabs();
        // The listener has its own redirect field, so patches for it are looked up apart from the
        // activity's.
        mXRadioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 14119, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 14119, new Class[]{XRadioGroup.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Each tab switch first redraws from that tab's cache, which may be null and then
                // clears the markers. It then asks the server again for curYear and curMonth.
                switch (checkedId) {
                    case R.id.addNote:
                        CalendarLogActivity.selectTab(CalendarLogActivity.this, 1);
                        //重新绘制 monthData和日期
                        CalendarLogActivity.applyMonthLogs(CalendarLogActivity.this, CalendarLogActivity.getMonthLogs(CalendarLogActivity.this));
                        CalendarLogActivity.requestMonthLogs(CalendarLogActivity.this, CalendarLogActivity.getCurYear(CalendarLogActivity.this), CalendarLogActivity.getCurMonth(CalendarLogActivity.this));

                        break;
                    case R.id.collectNote:
                        CalendarLogActivity.selectTab(CalendarLogActivity.this, 0);
                        //重新绘制 monthData和日期
                        CalendarLogActivity.applyMonthLogs(CalendarLogActivity.this, CalendarLogActivity.getCollectMonthLogs(CalendarLogActivity.this));
                        CalendarLogActivity.requestMonthLogs(CalendarLogActivity.this, CalendarLogActivity.getCurYear(CalendarLogActivity.this), CalendarLogActivity.getCurMonth(CalendarLogActivity.this));
                        break;
                }
            }
        });

        // The activity itself is registered through both setters.
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        // Start month comes from the calendar's getCurYear and getCurMonth.
        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();
        fetchMonthLogs(curYear, curMonth);
    }

    /**
     * From the second resume on, refetches the month of the selected day, so changes made on a
     * returning page show in the markers.
     */
    @Override
    protected void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14100, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14100, null, Void.TYPE);
            return;
        }
        super.onResume();
        if (hasResumed) {
            // Redraw log status
            final com.haibin.calendarview.Calendar currDay = calendarView.getSelectedCalendar();
            fetchMonthLogs(currDay.getYear(), currDay.getMonth());
        }
        hasResumed = true;
    }

    @OnClick({R.id.leftView, R.id.imgAddDraft, R.id.toDraftList, R.id.tvLookBuDetail, R.id.tvLookCaoGaoDetail})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14096, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14096, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Back finishes, the draft link opens the list, the add button runs the lock check, and
        // both detail links open the selected day.
        switch (view.getId()) {
            case R.id.leftView:
                finish();
                return;
            case R.id.toDraftList:
                // The draft list opens with request code 123 like the other pages, so its return
                // also triggers the onResume refresh.
                Intent intent = new Intent(this, ConstructionLogDraftListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectName", projectName);
                intent.putExtra("isCollectPersonLog", isCollect);
                startActivityForResult(intent, 123);
                return;
            case R.id.imgAddDraft:
                onAddDraftClicked();
                return;
            // Both detail links open the selected day through its stored object, so openDayLog
            // sees the same marker the panel displays.
            case R.id.tvLookBuDetail://查看详情
            case R.id.tvLookCaoGaoDetail://查看详情
                com.haibin.calendarview.Calendar currDay = calendarView.getSelectedCalendar();
                com.haibin.calendarview.Calendar target = getOrCreateScheme(currDay.getYear(), currDay.getMonth(), currDay.getDay());
                openDayLog(target);


                break;
            default:
                return;
        }
    }

    /**
     * Value pair of a 1-based year, month and day and the entry's create time in epoch millis;
     * only updateSchemes builds these.
     */
    class DateEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long createDate;
        private int day;
        private int month;
        private int year;

        DateEntry(int year, int month, int day, long createDate) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.createDate = createDate;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getDay() {
            return day;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }
    }

    /**
     * Value pair of a 1-based year, month and day and the log id taken from one reply entry.
     */
    class LogIdEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int day;
        private int logId;
        private int month;
        private int year;

        LogIdEntry(int year, int month, int day, int logId) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.logId = logId;
        }

        public int getDay() {
            return day;
        }

        public int getLogId() {
            return logId;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }
    }
}
