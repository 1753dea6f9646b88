/*
 * Shows a month calendar of supervision logs for one project and, below it, a panel that describes
 * the log for the selected day. onCreate binds the views, and initData reads the project extras,
 * limits the calendar to dates up to today and asks the presenter for both the header info and the
 * current month's logs. The presenter answers through the CalendarView2 callbacks: setSchemes
 * marks days, and one of the panel methods chooses which buttons and texts are visible. Taps on
 * the panel, the calendar and the title bar go back to the presenter or open the add, detail,
 * approve, sign and draft screens with the selected day. Every guarded method first asks
 * PatchProxy whether a replacement is registered on changeQuickRedirect, and if so it dispatches
 * there and returns without running its own body.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.contract.CalendarContract;
import com.valsario.jianyitong.mvp.base.BaseMvpActivity;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.ui.log.AddLogSelectTimeActivity;
import com.valsario.jianyitong.ui.log.supervisorlog.LogDraftActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ViewHelper;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.Map;

/**
 * Des:监理日志日历界面
 */
public class SupervisionLogCalendarActivity extends BaseMvpActivity implements CalendarContract.CalendarView2, TitleViewFormSearch.TitleClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    /**
     * Bound by ButterKnife from the layout, so it is null until onCreate has set the content view.
     * Most methods below read its selected day.
     */
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    /**
     * Project extras read once in initData and then forwarded unchanged to the presenter and to
     * the screens this activity opens.
     */
    private int projectId;
    private int projectType;
    private String projectName;
    private boolean isApprove;//是否是审批者
    private boolean canEdit;//是否可以编辑日志
    @BindView(R.id.buImgIcon)
    ImageView buImgIcon;
    @BindView(R.id.mTitle)
    TitleViewFormSearch mTitle;
    @BindView(R.id.logDate)
    TextView logDate;
    @BindView(R.id.logWeek)
    TextView logWeek;
    @BindView(R.id.commitLogDate)
    TextView commitLogDate;
    @BindView(R.id.commitLogWeek)
    TextView commitLogWeek;
    @BindView(R.id.logStatusHint)
    TextView logStatusHint;
    @BindView(R.id.lookLogDetail)
    TextView lookLogDetail;
    @BindView(R.id.logApprove)
    TextView logApprove;
    @BindView(R.id.addLog)
    ImageView addLog;
    @BindView(R.id.toSignature)
    TextView toSignature;

    @BindView(R.id.projectName)
    TextView tvProjectName;
    @BindView(R.id.buLogLayout)
    LinearLayout buLogLayout;

    /**
     * Shared by every instance. Each guarded method hands its arguments here through PatchProxy,
     * and while no redirect is set the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,14359,new Class[]{Bundle.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,14359,new Class[]{Bundle.class},void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervision_log_calendar);
        ButterKnife.bind(this);
        // initData reads calendarView and the presenter, so it must run after the layout is set
        // and the views are bound.
        initData();
    }

    @Override
    protected void onRestart() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,14361,null,void.class)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,14361,null,void.class);
            return;
        }
        super.onRestart();
        // Runs when the user comes back from a screen opened here, so the marks are reloaded for
        // the month of the day still selected.
        Calendar calendarDay = calendarView.getSelectedCalendar();
        ((SupervisionLogCalendarPresenter) presenter).onMonthChanged(calendarDay.getYear(), calendarDay.getMonth());
    }

    private void initData() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,14360,null,void.class)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,14360,null,void.class);
            return;
        }
        Intent intent = getIntent();
        // Missing extras fall back to 0, null and false, except can_edit, which defaults to true
        // so the add button and draft entry show.
        projectId = intent.getIntExtra("projectId", 0);
        projectType = intent.getIntExtra("projectType", 0);
        projectName = intent.getStringExtra("projectName");
        isApprove = intent.getBooleanExtra("is_Approve", false);
        canEdit = intent.getBooleanExtra("can_edit", true);

        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        // Sets the selectable range from the first day of 2000 to today, so future days cannot be
        // picked; onCalendarOutOfRange ignores taps on them.
        calendarView.setRange(2000, 1, 1, year, month, calendarView.getCurDay());
        //日历事件选择监听
        calendarView.setOnCalendarSelectListener(this);
        // The listeners are attached before scrollToCalendar, so a selection change caused by the
        // scroll can reach onCalendarSelect, which builds the title.
        calendarView.setOnMonthChangeListener(this);
        calendarView.scrollToCalendar(calendarView.getCurYear(),
                calendarView.getCurMonth(),
                calendarView.getCurDay());

        //查询布局上的日志信息显示
        ((SupervisionLogCalendarPresenter) presenter).onSelectResult(projectId, projectType, projectName, isApprove);
        //查询日历上的日志
        ((SupervisionLogCalendarPresenter) presenter).onMonthChanged(calendarView.getCurYear(),
                calendarView.getCurMonth());

    }

    /**
     * Every presenter cast in this class depends on this returning a
     * SupervisionLogCalendarPresenter.
     */
    protected SupervisionLogCalendarPresenter createPresenter() {
        return new SupervisionLogCalendarPresenter(this);
    }

    protected BasePresenter buildPresenter() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,14380,null,BasePresenter.class)){
            return (BasePresenter) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,14380,null,BasePresenter.class);
        }
        // createPresenter supplies the concrete type; this returns it as the base type.
        return createPresenter();
    }

    @Override
    public void refreshMarks() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,14363,null,void.class)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,14363,null,void.class);
            return;
        }
        // Same "log not written" state as refreshView, but addLog is always hidden here, whatever
        // canEdit is.
        ViewHelper.getInstance().hide(buLogLayout, lookLogDetail, logApprove, addLog, toSignature)
                .setTextAndShow(logStatusHint, "日志还没写哦");
    }

    @Override
    public void refreshView() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,14364,null,void.class)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,14364,null,void.class);
            return;
        }
        // Only canEdit decides whether the add button appears in the empty state; the hint text is
        // the same as in refreshMarks.
        addLog.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        ViewHelper.getInstance().hide(buLogLayout, lookLogDetail, logApprove, toSignature)
                .setTextAndShow(logStatusHint, "日志还没写哦");
    }

    @Override
    public void showRange(String commitDate, String commitWeek) {
        if(PatchProxy.isSupport(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14369,new Class[]{String.class,String.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14369,new Class[]{String.class,String.class},void.class);
            return;
        }
        // Sign state: the sign button and the commit date are shown, and the icon, detail and
        // approve buttons are hidden.
        ViewHelper.getInstance().show(toSignature, buLogLayout)
                .hide(logApprove, addLog, logStatusHint, buImgIcon, lookLogDetail)
                .setText(commitLogDate, commitDate)
                .setText(commitLogWeek, commitWeek);
    }

    @Override
    public void setEndDate(String commitDate, String commitWeek) {
        if(PatchProxy.isSupport(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14365,new Class[]{String.class,String.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14365,new Class[]{String.class,String.class},void.class);
            return;
        }
        // Both arguments are ignored. The panel only says the log is waiting in the drafts box,
        // and no date row is shown.
        ViewHelper.getInstance().hide(buLogLayout, lookLogDetail, logApprove, addLog, toSignature)
                .setTextAndShow(logStatusHint, "您填写的日志在草稿箱中待提交");
    }

    @Override
    public void setStartDate(String commitDate, String commitWeek) {
        if(PatchProxy.isSupport(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14370,new Class[]{String.class,String.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14370,new Class[]{String.class,String.class},void.class);
            return;
        }
        // Shows the commit date with the detail button and hides the icon; showEvent produces the
        // same visible state.
        ViewHelper.getInstance().show(lookLogDetail, buLogLayout)
                .hide(logApprove, addLog, logStatusHint, toSignature,buImgIcon)
                .setText(commitLogDate, commitDate)
                .setText(commitLogWeek, commitWeek);
    }

    @Override
    public void showStartLabel(String commitDate, String commitWeek) {
        if(PatchProxy.isSupport(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14367,new Class[]{String.class,String.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14367,new Class[]{String.class,String.class},void.class);
            return;
        }
        // Shows buImgIcon with whatever image it last had, because only showTips sets the image.
        ViewHelper.getInstance().show(lookLogDetail, buLogLayout, buImgIcon)
                .hide(logApprove, addLog, logStatusHint, toSignature)
                .setText(commitLogDate, commitDate)
                .setText(commitLogWeek, commitWeek);
    }

    @Override
    public void showEndLabel(String commitDate, String commitWeek) {
        if(PatchProxy.isSupport(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14368,new Class[]{String.class,String.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14368,new Class[]{String.class,String.class},void.class);
            return;
        }
        // Approve state: only the approve button and the date row are visible.
        ViewHelper.getInstance().show(logApprove, buLogLayout)
                .hide(lookLogDetail, addLog, logStatusHint, toSignature,buImgIcon)
                .setText(commitLogDate, commitDate)
                .setText(commitLogWeek, commitWeek);

    }

    @Override
    public void showEvent(String commitDate, String commitWeek) {
        if(PatchProxy.isSupport(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14366,new Class[]{String.class,String.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{commitDate,commitWeek},this,changeQuickRedirect,false,14366,new Class[]{String.class,String.class},void.class);
            return;
        }
        // Same layout as setStartDate, so both presenter cases look the same on screen.
        ViewHelper.getInstance().show(lookLogDetail, buLogLayout)
                .hide(logApprove, addLog, logStatusHint, toSignature,buImgIcon)
                .setText(commitLogDate, commitDate)
                .setText(commitLogWeek, commitWeek);
    }

    @Override
    public void showTips(String tipsDate, String tipsWeek) {
        if(PatchProxy.isSupport(new Object[]{tipsDate,tipsWeek},this,changeQuickRedirect,false,14371,new Class[]{String.class,String.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{tipsDate,tipsWeek},this,changeQuickRedirect,false,14371,new Class[]{String.class,String.class},void.class);
            return;
        }
        // The stop-work image is set before the icon is shown, and it stays in place for later
        // showStartLabel calls.
        buImgIcon.setImageResource(R.drawable.stop_work_icon);
        ViewHelper.getInstance().show(lookLogDetail, buLogLayout, buImgIcon)
                .hide(logApprove, addLog, logStatusHint, toSignature)
                .setText(commitLogDate, tipsDate)
                .setText(commitLogWeek, tipsWeek);
    }

    @Override
    public CalendarView getCalendarView() {
        // Not guarded by PatchProxy, so the presenter always gets the live view.
        return calendarView;
    }

    @Override
    public void setSchemes(Map<String, Calendar> map) {
        if(PatchProxy.isSupport(new Object[]{map},this,changeQuickRedirect,false,14372,new Class[]{Map.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{map},this,changeQuickRedirect,false,14372,new Class[]{Map.class},void.class);
            return;
        }
        // The presenter builds this map of marked days, and the view uses it to draw the marks on
        // the calendar.
        calendarView.setSchemeDate(map);
    }

    /**
     * 显示布局上面的项目与日志日期信息
     *
     * @param projectName 项目名
     * @param logDateStr  日志所在日期
     * @param logWeekStr  日志所在星期
     */
    @Override
    public void showRangeLabel(String projectName, String logDateStr, String logWeekStr) {
        if(PatchProxy.isSupport(new Object[]{projectName,logDateStr,logWeekStr},this,changeQuickRedirect,false,14362,new Class[]{String.class,String.class,String.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{projectName,logDateStr,logWeekStr},this,changeQuickRedirect,false,14362,new Class[]{String.class,String.class,String.class},void.class);
            return;
        }
        // Fills the header above the panel. It runs separately from the per-day panel methods, so
        // selecting a day does not change it.
        tvProjectName.setText(projectName);
        logDate.setText(logDateStr);
        logWeek.setText(logWeekStr);
    }

    /**
     * Days outside the range set in initData are simply ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if(PatchProxy.isSupport(new Object[]{calendar,isClick},this,changeQuickRedirect,false,14377,new Class[]{Calendar.class,boolean.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{calendar,isClick},this,changeQuickRedirect,false,14377,new Class[]{Calendar.class,boolean.class},void.class);
            return;
        }
        // The title shows the selected day's year and month, with the month 1-based as the
        // calendar view gives it.
        String titleMsg = calendar.getYear() + "年" + (calendar.getMonth()) + "月";
        // Editors get a right-hand draft button whose tap arrives at clickRight2. Others get a
        // plain title with only the back action.
        if (canEdit) {
            mTitle.setTitleWithRight2(R.drawable.ic_back_blank, R.drawable.ic_draft, titleMsg, "草稿", this);
        } else {
            mTitle.setSimpleTitle(R.drawable.ic_back_blank, titleMsg, this);
        }

        ((SupervisionLogCalendarPresenter) presenter).onDateSelect(calendar);
    }

    @Override
    public void onMonthChange(int year, int month) {
        if(PatchProxy.isSupport(new Object[]{year,month},this,changeQuickRedirect,false,14378,new Class[]{int.class,int.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{year,month},this,changeQuickRedirect,false,14378,new Class[]{int.class,int.class},void.class);
            return;
        }
        ((SupervisionLogCalendarPresenter) presenter).onMonthChanged(year, month);
    }

    @Override
    public void clickLeft(View v) {
        if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,14373,new Class[]{View.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,14373,new Class[]{View.class},void.class);
            return;
        }
        // The back icon in the title closes this screen.
        finish();
    }

    /**
     * No title layout used here sets a first right button.
     */
    @Override
    public void clickRight1(View v) {}

    @Override
    public void clickRight2(View v) {
        if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,14374,new Class[]{View.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,14374,new Class[]{View.class},void.class);
            return;
        }
        Intent intent = new Intent(this, LogDraftActivity.class);
        // Reads projectId from the intent again rather than the field, which holds the same value
        // read in initData.
        intent.putExtra("projectId", getIntent().getIntExtra("projectId", 0));
        startActivity(intent);
    }

    /**
     * 将选中的日历日期格式化为字符串
     *
     * @param selectedDay
     * @return
     */
    private String formatCalendarDate(Calendar selectedDay) {
        if(PatchProxy.isSupport(new Object[]{selectedDay},this,changeQuickRedirect,false,14379,new Class[]{Calendar.class},String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{selectedDay},this,changeQuickRedirect,false,14379,new Class[]{Calendar.class},String.class);
        }
        // Starts from the current moment, so only year, month and day are replaced and the time of
        // day stays the time of the call.
        java.util.Calendar selectedCalendar = java.util.Calendar.getInstance();
        selectedCalendar.set(java.util.Calendar.YEAR, selectedDay.getYear());
        // The calendar view counts months from 1 and java.util.Calendar counts from 0, so month 3
        // from the view becomes 2, which is March.
        selectedCalendar.set(java.util.Calendar.MONTH, selectedDay.getMonth() - 1);//monthOfYear 从0开始
        selectedCalendar.set(java.util.Calendar.DAY_OF_MONTH, selectedDay.getDay());
        // The day is turned into epoch milliseconds before formatting, and every date extra sent
        // to later screens comes from here.
        return CommonUtils.formatDateIso(selectedCalendar.getTime().getTime());
    }

    public void navigateToAdd(int type) {
        if(PatchProxy.isSupport(new Object[]{type},this,changeQuickRedirect,false,14376,new Class[]{int.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{type},this,changeQuickRedirect,false,14376,new Class[]{int.class},void.class);
            return;
        }
        Calendar selectedDay;
        Intent intent;
        // Type 1 opens AddSupervisorActivity. Any other value opens AddLogSelectTimeActivity with
        // activity_type_key 0.
        if (type == 1) {
            intent = new Intent(this, AddSupervisorActivity.class);
        } else {
            intent = new Intent(this, AddLogSelectTimeActivity.class);
            intent.putExtra("activity_type_key", 0);
        }
        // Both targets get the same extras, all taken from the day selected now and the project
        // fields.
        selectedDay = calendarView.getSelectedCalendar();
        intent.putExtra("projectId", projectId);
        intent.putExtra("IsShutdownDisplaye",true);
        intent.putExtra("projectType", projectType);
        // The presenter maps the selected day to its supervision id.
        intent.putExtra("supervision_id", ((SupervisionLogCalendarPresenter) presenter).getDayColor(selectedDay));
        intent.putExtra("projectName", projectName);
        // The date is formatted from the same selected day read above, in the iso form from
        // formatCalendarDate.
        intent.putExtra("date", formatCalendarDate(calendarView.getSelectedCalendar()));
        startActivity(intent);
    }


    /**
     * One handler for all four panel buttons. A button can only be tapped while the last panel
     * method made it visible.
     */
    @OnClick({R.id.addLog, R.id.logApprove, R.id.lookLogDetail, R.id.toSignature})
    public void onViewClicked(View view) {
        if(PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,14375,new Class[]{View.class},void.class)){
            PatchProxy.accessDispatchVoid(new Object[]{view},this,changeQuickRedirect,false,14375,new Class[]{View.class},void.class);
            return;
        }
        Calendar selectedDay = calendarView.getSelectedCalendar();
        // The detail intent is built before the switch, but the addLog case never starts it.
        Intent intent = new Intent(this, LookSupervisorActivity.class);
        intent.putExtra("is_Approve", isApprove);
        intent.putExtra("supervision_id", ((SupervisionLogCalendarPresenter) presenter).getDayColor(selectedDay));
        switch (view.getId()) {
            case R.id.addLog:
                ((SupervisionLogCalendarPresenter) presenter).checkContractDates();
                break;
            case R.id.logApprove:
                // The detail_or_toexamine extra picks the mode of LookSupervisorActivity:
                // Toexamine for approval, details to view, Tosign to sign.
                intent.putExtra("detail_or_toexamine", "Toexamine");
                startActivity(intent);
                break;
            case R.id.lookLogDetail:
                intent.putExtra("detail_or_toexamine", "details");
                // Only the detail mode also receives the selected date.
                intent.putExtra("date", formatCalendarDate(calendarView.getSelectedCalendar()));
                startActivity(intent);
                break;
            case R.id.toSignature:
                intent.putExtra("detail_or_toexamine", "Tosign");
                startActivity(intent);
            // The Tosign case has no break and reaches default, which only breaks, so the result
            // is the same.
            default:
                break;
        }
    }

}
