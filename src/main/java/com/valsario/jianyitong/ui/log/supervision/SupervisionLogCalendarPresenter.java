/*
 * Marks and explains the days of a month calendar of supervision logs for one project.
 * onSelectResult stores the project and mode. onMonthChanged posts to deleteJunkLogsUrl and, only
 * after that succeeds, fetches the month's logs, caches them in supervisionLogs and turns each
 * log's status into a scheme string that the view paints. onDateSelect reads the clicked day's
 * scheme to pick a view call, while getDayStatus, getDayColor and getDayCreateInfo search the same
 * cached list by year, month and day. checkContractDates is a separate request that opens the add
 * screen in a mode chosen from the project's contract dates.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.contract.CalendarContract;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.log.SupervisionLogDateModel;
import com.valsario.jianyitong.model.log.supervison.SupervisionLogForDay;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CalendarDataFactory;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.calendar.SupervisionLogMonthView;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Every call on the inherited view field assumes a view is attached, including the calls made from
 * network callbacks and from date selection.
 */
public class SupervisionLogCalendarPresenter extends BasePresenter<CalendarContract.CalendarView2> implements
        CalendarContract.CalendarPresenter {
    /**
     * Static hook read by every PatchProxy.isSupport guard in this class; while it is null the
     * guards fall through and the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Logs of the month last loaded by onMonthChanged, in server order. It is null before the
     * first load, after a failed load, and when the response had no data list. Every day lookup
     * scans it linearly and keeps the first log on the same calendar day.
     */
    private List<SupervisionLogForDay.DataBean> supervisionLogs;
    /**
     * Used for error toasts, for the network callbacks and, in checkContractDates, cast to
     * SupervisionLogCalendarActivity, so it must be that activity whenever that method's response
     * arrives.
     */
    private Context context;

    /**
     * Sent as projectId with every request and set only by onSelectResult, so requests made before
     * that call send the int default 0.
     */
    private int projectId;

    /**
     * Shown in the range label on each date selection; it is null until onSelectResult runs.
     */
    private String projectName;



    private int selectIndex;

    /**
     * Chooses between two modes: it makes checkOrLog 2 rather than 1 in the month request, and it
     * changes the view call in several branches of onDateSelect.
     */
    private boolean isApprove;


    /**
     * Only the context is kept here; the project fields stay at their defaults until
     * onSelectResult is called.
     */
    public SupervisionLogCalendarPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadData() {
    }

    /**
     * 取与当天匹配的日志的审批 ID
     *
     * @param targetDay 要检测的对象
     * @return 审批 ID，没有匹配的日志时为 0
     */
    @Override
    public int getDayStatus(com.haibin.calendarview.Calendar targetDay) {
        // When PatchProxy reports through changeQuickRedirect that a replacement exists for this
        // method's constant, the call goes to accessDispatch and its value is returned, so the
        // body below is skipped. Every method in this class opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{targetDay}, this, changeQuickRedirect, false, 14389, new Class[]{com.haibin.calendarview.Calendar.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{targetDay}, this, changeQuickRedirect, false, 14389, new Class[]{com.haibin.calendarview.Calendar.class}, Integer.TYPE);
        }
        // haibin Calendar months are 1-based, which is why each log's java.util.Calendar month
        // gets +1 before it is compared.
        int year = targetDay.getYear();
        int month = targetDay.getMonth();
        int day = targetDay.getDay();

        int result = 0;
        if (supervisionLogs != null) {
            for (SupervisionLogForDay.DataBean dataBean : supervisionLogs) {
                // logDate is read as epoch milliseconds and split into fields in the device's
                // default time zone. Example: a log falling on day 5 of month 3 matches only a
                // targetDay with the same year, getMonth() 3 and getDay() 5.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(dataBean.getLogDate()));
                int dataYear = calendar.get(Calendar.YEAR);
                int dataMonth = calendar.get(Calendar.MONTH) + 1;
                int dataDay = calendar.get(Calendar.DAY_OF_MONTH);
                if (year == dataYear && month == dataMonth && day == dataDay) {
                    // The first match wins, so later logs on the same day are ignored. The result
                    // stays 0 when the list is null or when no log matches.
                    result = dataBean.getApproveId();
                    break;
                }

            }

        }
        return result;
    }

    @Override
    public void onSelectResult(int projectId, int applyStatus, String projectName, boolean isApprove) {
        // projectId feeds later requests, projectName feeds the range label, and isApprove feeds
        // the request mode and the onDateSelect branches. Nothing is reloaded here; the new values
        // take effect on the next onMonthChanged or checkContractDates.
        this.projectId = projectId;
        this.projectName = projectName;
        this.isApprove = isApprove;
    }

    /**
     * 日期选择刷新视图
     *
     * @param targetDay 要选中的对象
     */

    @Override
    public void onDateSelect(com.haibin.calendarview.Calendar targetDay) {
        if (PatchProxy.isSupport(new Object[]{targetDay}, this, changeQuickRedirect, false, 14387, new Class[]{com.haibin.calendarview.Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{targetDay}, this, changeQuickRedirect, false, 14387, new Class[]{com.haibin.calendarview.Calendar.class}, Void.TYPE);
            return;
        }
        // The scheme is the status constant that buildSchemes attached to this day; null means the
        // day carries no mark.
        String status = targetDay.getScheme();
        // The range label always shows the selected day itself, while dateInfo comes from the
        // matching log's createDate, so the two dates can differ.
        view.showRangeLabel(projectName, getIsoDate(targetDay), getWeekdayName(targetDay));
        // Both entries are empty strings when no cached log falls on this day, and the view calls
        // below receive them unchanged.
        String[] dateInfo = getDayCreateInfo(targetDay);
        // With no scheme, the approving mode refreshes the marks and the other mode refreshes the
        // whole view; the final else does the same for any scheme not listed here.
        if (status == null) {
            if (isApprove) {
                view.refreshMarks();
            } else {
                view.refreshView();
            }
        } else if (status.equals(SupervisionLogMonthView.statusSupplement)) {
            view.showStartLabel(dateInfo[0], dateInfo[1]);
        } else if (status.equals(SupervisionLogMonthView.statusReview)) {
            // APPROVE and staySign days get showEndLabel or showRange in approving mode, and
            // showEvent otherwise, always with the same creation date and weekday.
            if (isApprove) {

                view.showEndLabel(dateInfo[0], dateInfo[1]);
            } else {
                view.showEvent(dateInfo[0], dateInfo[1]);
            }
        } else if (status.equals(SupervisionLogMonthView.statusSigned)) {
            if (isApprove) {
                view.showRange(dateInfo[0], dateInfo[1]);
            } else {
                view.showEvent(dateInfo[0], dateInfo[1]);
            }
        } else if (status.equals(SupervisionLogMonthView.statusRecorded)) {

            // PASS, DRAFT, REJECT and STOP each map to one view call whatever the value of
            // isApprove.
            view.showEvent(dateInfo[0], dateInfo[1]);
        } else if (status.equals(SupervisionLogMonthView.statusDraft)) {
            view.setEndDate(dateInfo[0], dateInfo[1]);
        } else if (status.equals(SupervisionLogMonthView.statusRejected)) {
            view.setStartDate(dateInfo[0], dateInfo[1]);
        } else if (status.equals(SupervisionLogMonthView.statusStopped)) {
            view.showTips(dateInfo[0], dateInfo[1]);
        } else {
            if (isApprove) {
                view.refreshMarks();
            } else {
                view.refreshView();
            }
        }

    }

    /**
     * Asks the server for the project's contract dates and, once the response arrives, opens the
     * add screen through the activity. A failure only shows a toast.
     */
    public void checkContractDates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14394, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14394, null, Void.TYPE);
            return;
        }
        // Sends only projectId, so the answer reflects whatever onSelectResult last stored.
        OkGo.<SupervisionLogDateModel>post(ApiUrls.contractDateUrl)
                .tag(view)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<SupervisionLogDateModel>(context, false) {
                    @Override
                    public void onDataReceived(SupervisionLogDateModel dateModel) {
                        if (PatchProxy.isSupport(new Object[]{dateModel}, this, changeQuickRedirect, false, 14405, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dateModel}, this, changeQuickRedirect, false, 14405, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleDateModel(dateModel);
                    }

                    @Override
                    public void showError(String message, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 14404, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 14404, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // On failure nothing navigates and the user stays on the calendar.
                        CommonUtils.showErrorToast(context, message);
                    }

                    //合同生效日期和截止日期都有时传 1，否则传 2
                    private void handleDateModel(SupervisionLogDateModel dateModel) {
                        if (PatchProxy.isSupport(new Object[]{dateModel}, this, changeQuickRedirect, false, 14403, new Class[]{SupervisionLogDateModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{dateModel}, this, changeQuickRedirect, false, 14403, new Class[]{SupervisionLogDateModel.class}, Void.TYPE);
                            return;
                        }
                        // This cast needs context to be a SupervisionLogCalendarActivity, or it
                        // throws ClassCastException. When getProjectBid() is null nothing happens
                        // at all.
                        SupervisionLogCalendarActivity activity = (SupervisionLogCalendarActivity) context;
                        if (dateModel.getProjectBid() != null) {
                            // TextUtils.isEmpty counts null the same as "", so a date that is
                            // missing or blank gives mode 2. Example: closing date set and
                            // effective date null leads to navigateToAdd(2).
                            if (TextUtils.isEmpty(dateModel.getProjectBid().getContractClosingDate())
                                    || TextUtils.isEmpty(dateModel.getProjectBid().getContractEffectiveDate())) {
                                activity.navigateToAdd(2);
                            } else {

                                activity.navigateToAdd(1);
                            }
                        }
                    }
                });
    }

    //取当前天对应日志的创建日期和周
    private String[] getDayCreateInfo(com.haibin.calendarview.Calendar targetDay) {
        if (PatchProxy.isSupport(new Object[]{targetDay}, this, changeQuickRedirect, false, 14393, new Class[]{com.haibin.calendarview.Calendar.class}, String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{targetDay}, this, changeQuickRedirect, false, 14393, new Class[]{com.haibin.calendarview.Calendar.class}, String[].class);
        }
        // Starting with two empty strings means a day without a log yields ["", ""] rather than
        // nulls, because callers read [0] and [1] without checking.
        String createTime = "";
        String weekdayName = "";
        String[] result = new String[]{createTime, weekdayName};
        if (supervisionLogs != null) {
            for (SupervisionLogForDay.DataBean dataBean : supervisionLogs) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(dataBean.getLogDate()));
                int dataYear = calendar.get(Calendar.YEAR);
                int dataMonth = calendar.get(Calendar.MONTH) + 1;
                int dataDay = calendar.get(Calendar.DAY_OF_MONTH);
                // These target fields never change inside the loop; they are read again on each
                // pass only for the comparison below.
                int targetYear = targetDay.getYear();
                int targetMonth = targetDay.getMonth();
                int targetDate = targetDay.getDay();
                if (dataYear == targetYear && dataMonth == targetMonth && dataDay == targetDate) {
                    // createDate, not logDate, drives both strings, so the text describes when the
                    // log was created, which may differ from the day selected.
                    long created = dataBean.getCreateDate();

                    createTime = CommonUtils.formatDateIso(created);
                    result[0] = createTime;
                    weekdayName = CalendarDataFactory.getWeekdayName(created);
                    result[1] = weekdayName;

                    break;
                }
            }
        }
        return result;
    }

    //当前选定的日期
    private String getIsoDate(com.haibin.calendarview.Calendar day) {
        if (PatchProxy.isSupport(new Object[]{day}, this, changeQuickRedirect, false, 14390, new Class[]{com.haibin.calendarview.Calendar.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{day}, this, changeQuickRedirect, false, 14390, new Class[]{com.haibin.calendarview.Calendar.class}, String.class);
        }
        // getInstance carries the current time of day, and set overwrites only the year, month and
        // day. month - 1 turns the calendar view's 1-based month into java.util.Calendar's 0-based
        // index, so month 3 becomes index 2.
        Calendar calendar = Calendar.getInstance();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay());
        long date = calendar.getTime().getTime();
        return CommonUtils.formatDateIso(date);
    }

    //当前选定的时间的周
    private String getWeekdayName(com.haibin.calendarview.Calendar day) {
        if (PatchProxy.isSupport(new Object[]{day}, this, changeQuickRedirect, false, 14391, new Class[]{com.haibin.calendarview.Calendar.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{day}, this, changeQuickRedirect, false, 14391, new Class[]{com.haibin.calendarview.Calendar.class}, String.class);
        }
        // Uses the same conversion as getIsoDate, then takes the weekday name from
        // CalendarDataFactory for those milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay());
        long date = calendar.getTime().getTime();
        return CalendarDataFactory.getWeekdayName(date);
    }


    /**
     * Expects a 1-based month. The scheme is set only for a non-empty status, so a null or ""
     * status yields a plain day with no mark.
     */
    private com.haibin.calendarview.Calendar createDay(int fullYear, int month, int day, String status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fullYear), new Integer(month), new Integer(day), status}, this, changeQuickRedirect, false, 14395, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, com.haibin.calendarview.Calendar.class)) {
            return (com.haibin.calendarview.Calendar) PatchProxy.accessDispatch(new Object[]{new Integer(fullYear), new Integer(month), new Integer(day), status}, this, changeQuickRedirect, false, 14395, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, com.haibin.calendarview.Calendar.class);
        }
        com.haibin.calendarview.Calendar temp = new com.haibin.calendarview.Calendar();
        temp.setYear(fullYear);
        temp.setMonth(month);
        temp.setDay(day);
        if (!TextUtils.isEmpty(status)) {
            temp.setScheme(status);
        }
        return temp;
    }

    private void buildSchemes(List<SupervisionLogForDay.DataBean> supervisionLogForDays) {
        if (PatchProxy.isSupport(new Object[]{supervisionLogForDays}, this, changeQuickRedirect, false, 14392, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{supervisionLogForDays}, this, changeQuickRedirect, false, 14392, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Hashtable keyed by temp.toString(): a later log whose day gives the same key replaces
        // the earlier one, unlike the lookups, which keep the first match. For null or empty
        // input, setSchemes is still called, with an empty map.
        Map<String, com.haibin.calendarview.Calendar> maps = new Hashtable<>();
        if (supervisionLogForDays != null && supervisionLogForDays.size() != 0) {
            for (SupervisionLogForDay.DataBean logForDay : supervisionLogForDays) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(logForDay.getLogDate()));
                int fullYear = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                com.haibin.calendarview.Calendar temp = null;
                // Matching is exact and case-sensitive; note that staySign is camel case while the
                // other statuses are upper case. A null or unrecognised status leaves temp null,
                // so that log puts no mark on the calendar.
                String result = logForDay.getStatus();
                if (result != null) {
                    if (result.equals("RETROACTIVELY")) {
                        temp = createDay(fullYear, month, day, SupervisionLogMonthView.statusSupplement);
                    } else if (result.equals("APPROVE")) {
                        temp = createDay(fullYear, month, day, SupervisionLogMonthView.statusReview);
                    } else if (result.equals("staySign")) {
                        temp = createDay(fullYear, month, day, SupervisionLogMonthView.statusSigned);
                    } else if (result.equals("PASS")) {
                        temp = createDay(fullYear, month, day, SupervisionLogMonthView.statusRecorded);
                    } else if (result.equals("DRAFT")) {
                        temp = createDay(fullYear, month, day, SupervisionLogMonthView.statusDraft);
                    } else if (result.equals("REJECT")) {
                        temp = createDay(fullYear, month, day, SupervisionLogMonthView.statusRejected);
                    } else if (result.equals("STOP")) {
                        temp = createDay(fullYear, month, day, SupervisionLogMonthView.statusStopped);
                    }

                    if (temp != null) {
                        maps.put(temp.toString(), temp);

                    }

                }

            }
        }
        view.setSchemes(maps);
    }


    /**
     * 取与当天匹配的日志的监理 ID
     *
     * @param targetDay 要检测的对象
     * @return 监理 ID，没有匹配的日志时为 0
     */
    @Override
    public int getDayColor(com.haibin.calendarview.Calendar targetDay) {
        // Uses the same day match as getDayStatus but returns the log's supervision ID instead of
        // its approve ID, or 0 when none matches. The year is checked first, so logs from another
        // year skip the month and day reads.
        if (PatchProxy.isSupport(new Object[]{targetDay}, this, changeQuickRedirect, false, 14388, new Class[]{com.haibin.calendarview.Calendar.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{targetDay}, this, changeQuickRedirect, false, 14388, new Class[]{com.haibin.calendarview.Calendar.class}, Integer.TYPE);
        }
        int year = targetDay.getYear();
        int month = targetDay.getMonth();
        int day = targetDay.getDay();
        int result = 0;
        if (supervisionLogs != null) {
            for (SupervisionLogForDay.DataBean dataBean : supervisionLogs) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(dataBean.getLogDate()));
                int dataYear = calendar.get(Calendar.YEAR);
                if (year != dataYear) {
                    continue;
                }
                int dataMonth = calendar.get(Calendar.MONTH) + 1;
                if (month != dataMonth) {
                    continue;
                }
                int dataDay = calendar.get(Calendar.DAY_OF_MONTH);
                if (day != dataDay) {
                    continue;
                }
                result = dataBean.getSupervisionId();
                break;
            }

        }
        return result;
    }

    //先按项目请求一次，成功后再拉取该月的日志
    @Override
    public void onMonthChanged(int fullYear, int month) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fullYear), new Integer(month)}, this, changeQuickRedirect, false, 14386, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(fullYear), new Integer(month)}, this, changeQuickRedirect, false, 14386, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Copied into final locals because the anonymous callbacks below capture them and run
        // after this method has returned.
        final int year = fullYear;
        // Pads the month to two digits: 3 becomes "03" and 11 stays "11", so the request always
        // carries a six-character year and month.
        String monthValue = String.valueOf(month).length() < 2 ? "0" + month : String.valueOf(month);
        final String monthStr = monthValue;
        // Step one posts only projectId to deleteJunkLogsUrl. The month's logs are requested only
        // from its success path, so if this call fails a toast appears and the previous marks and
        // cached logs stay as they were.
        OkGo.<BaseResultModel>post(ApiUrls.deleteJunkLogsUrl)
                .tag(view)
                .params("projectId", projectId)
                .execute(new CustomJsonCallBack<BaseResultModel>(context, false) {
                    @Override
                    public void onDataReceived(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 14399, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 14399, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleResult(resultModel);
                    }

                    @Override
                    public void showError(String message, String errorCode) {
                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 14398, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 14398, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        CommonUtils.showErrorToast(context, message);
                    }
                    // Step two runs only after step one succeeds, and the step-one result body
                    // itself is never read. logDate is the year followed by the padded month: year
                    // 1234 with monthStr "05" gives "123405" in any locale. checkOrLog is 2 in
                    // approving mode and 1 otherwise.
                    public void handleResult(BaseResultModel resultModel) {
                        if (PatchProxy.isSupport(new Object[]{resultModel}, this, changeQuickRedirect, false, 14397, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{resultModel}, this, changeQuickRedirect, false, 14397, new Class[]{BaseResultModel.class}, Void.TYPE);
                            return;
                        }
                        //年份直接拼成字符串，不会按区域加千分位分隔符
                        OkGo.<SupervisionLogForDay>post(ApiUrls.supervisionDetailDaysUrl)
                                .tag(view)
                                .params("logDate", year + monthStr)
                                .params("projectId", projectId)
                                .params("checkOrLog", isApprove ? 2 : 1)
                                .execute(new CustomJsonCallBack<SupervisionLogForDay>(context, false) {
                                    @Override
                                    public void onDataReceived(SupervisionLogForDay logForDay) {
                                        if (PatchProxy.isSupport(new Object[]{logForDay}, this, changeQuickRedirect, false, 14402, new Class[]{Object.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatchVoid(new Object[]{logForDay}, this, changeQuickRedirect, false, 14402, new Class[]{Object.class}, Void.TYPE);
                                            return;
                                        }
                                        handleDayLogs(logForDay);
                                    }

                                    @Override
                                    public void showError(String message, String errorCode) {
                                        if (PatchProxy.isSupport(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 14401, new Class[]{String.class, String.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatchVoid(new Object[]{message, errorCode}, this, changeQuickRedirect, false, 14401, new Class[]{String.class, String.class}, Void.TYPE);
                                            return;
                                        }
                                        // On failure the marks are cleared with an empty map and
                                        // the cache is dropped, but onDateSelect is not run again,
                                        // so labels from the earlier selection stay on screen.
                                        CommonUtils.showErrorToast(context, message);
                                        buildSchemes(null);
                                        supervisionLogs = null;
                                    }

                                    private void handleDayLogs(SupervisionLogForDay logForDay) {
                                        if (PatchProxy.isSupport(new Object[]{logForDay}, this, changeQuickRedirect, false, 14400, new Class[]{SupervisionLogForDay.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatchVoid(new Object[]{logForDay}, this, changeQuickRedirect, false, 14400, new Class[]{SupervisionLogForDay.class}, Void.TYPE);
                                            return;
                                        }
                                        // Both the response and its data list must be non-null for
                                        // the cache to be replaced; an empty list still counts and
                                        // simply produces no marks.
                                        if (CommonUtils.allNotNull(logForDay, logForDay.getData())) {
                                            List<SupervisionLogForDay.DataBean> dataBeans = logForDay.getData();
                                            // The cache is set before buildSchemes, and both
                                            // happen before onDateSelect below, so the repeated
                                            // selection reads this month's logs.
                                            supervisionLogs = dataBeans;
                                            buildSchemes(dataBeans);
                                        } else {
                                            buildSchemes(null);
                                            supervisionLogs = null;
                                        }

                                        // Applies the currently selected day again, so its labels
                                        // and view call reflect the freshly loaded logs.
                                        onDateSelect(view.getCalendarView().getSelectedCalendar());
                                    }
                                });
                    }
                });
    }
}
