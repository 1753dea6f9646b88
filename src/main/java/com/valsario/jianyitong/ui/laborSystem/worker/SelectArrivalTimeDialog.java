/*
 * Shows a calendar dialog, pinned to the bottom of the screen, and passes the date the user
 * confirms with the affirm button to a DateSelectListener. Each calendar selection is reformatted
 * into selectedDate as three dash-joined parts. A preset arrivalTime in milliseconds is pushed to
 * the calendar in onCreate, or at once by setArrivalTime if the views already exist. On confirm,
 * the date can be checked against today: an earlier date is rejected with errorMessage, and any
 * other date goes to the listener. The setters for arrivalTime, the check flag and the message can
 * be called before show().
 */
package com.valsario.jianyitong.ui.laborSystem.worker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.CalendarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.Calendar;
import java.util.Date;

public class SelectArrivalTimeDialog extends Dialog implements View.OnClickListener, com.haibin.calendarview.CalendarView.OnCalendarSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    //用户选择的最晚到场时间
    private String selectedDate = "";
    /**
     * Epoch milliseconds; 0 means none was preset, so setupCalendar leaves the calendar untouched.
     */
    private long arrivalTime;
    //判断用户选择的时间是否是晚于当前日期
    private boolean checkNotBeforeNow = true;
    /**
     * Shown as a toast when the before-today check rejects a date; setErrorMessage replaces it.
     */
    private String errorMessage = "最晚到场时间不能小于当前时间";

    private DateSelectListener listener;

    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    /**
     * R.style.sheet_dialog supplies the theme; views are bound only in onCreate, so calendarView
     * is null until then.
     */
    public SelectArrivalTimeDialog(@NonNull Context context, DateSelectListener listener) {
        super(context, R.style.sheet_dialog);

        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13471, new Class[]{Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13471, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recruitment_offer);

        // Binding must come before the listener setup and setupCalendar, which use the bound
        // views.
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the width to the full screen width in pixels and anchors the window to the bottom
        // edge.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.getAttributes().gravity = Gravity.BOTTOM;

        tvAffirm.setOnClickListener(this);

        setupCalendar();
    }

    private void setupCalendar(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13472, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13472, null, Void.TYPE);
            return;
        }
        calendarView.setOnCalendarSelectListener(this);

        // Applies an arrivalTime set before the dialog was created; setArrivalTime could not reach
        // the calendar then because calendarView was still null.
        if (arrivalTime > 0)
            selectArrivalDate();
    }

    private void selectArrivalDate(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13474, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13474, null, Void.TYPE);
            return;
        }
        // Splits arrivalTime into calendar fields; Calendar.MONTH counts from 0, so 1 is added,
        // and a March timestamp gives 3.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(arrivalTime));
        calendarView.scrollToCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        calendarView.update();
    }

    private void formatSelectedDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13477, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13477, null, Void.TYPE);
            return;
        }
        // Pads the values of getDay() and getMonth() with a leading zero when they lie from 1 to 9, so
        // getDay() = 5 and getMonth() = 12 give getYear() + "-12-05"; 0 or negative values are not padded.
        com.haibin.calendarview.Calendar calendarDay = calendarView.getSelectedCalendar();
        String day, month;
        if(calendarDay.getDay()>0 && calendarDay.getDay()<10)
            day = "0"+calendarDay.getDay();
        else
            day = String.valueOf(calendarDay.getDay());
        if(calendarDay.getMonth()>0&&calendarDay.getMonth()<10)
            month = "0"+calendarDay.getMonth();
        else
            month = String.valueOf(calendarDay.getMonth());
        selectedDate = calendarDay.getYear() + "-" + month + "-" + day;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isCheckNotBeforeNow() {
        return checkNotBeforeNow;
    }

    /**
     * Stores the time and applies it at once if onCreate has already bound calendarView; otherwise
     * setupCalendar applies it later.
     */
    public void setArrivalTime(long arrivalTime) {
        if (PatchProxy.isSupport(new Object[]{arrivalTime}, this, changeQuickRedirect, false, 13473, new Class[]{Long.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{arrivalTime}, this, changeQuickRedirect, false, 13473, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.arrivalTime = arrivalTime;

        if (null != calendarView)
            selectArrivalDate();
    }

    public void setCheckNotBeforeNow(boolean checkNotBeforeNow) {
        this.checkNotBeforeNow = checkNotBeforeNow;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
        if (PatchProxy.isSupport(new Object[]{calendar}, this, changeQuickRedirect, false, 13475, new Class[]{com.haibin.calendarview.Calendar.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{calendar}, this, changeQuickRedirect, false, 13475, new Class[]{com.haibin.calendarview.Calendar.class}, Void.TYPE);
            return;
        }
        // Called by the calendar for a date outside its range; it calls scrollToCurrent() then
        // scrollToSelectCalendar() on the calendar, and selectedDate keeps its previous value.
        calendarView.scrollToCurrent();
        calendarView.scrollToSelectCalendar();
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        if (PatchProxy.isSupport(new Object[]{calendar, new Boolean(isClick)}, this, changeQuickRedirect, false, 13476, new Class[]{com.haibin.calendarview.Calendar.class, Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{calendar, new Boolean(isClick)}, this, changeQuickRedirect, false, 13476, new Class[]{com.haibin.calendarview.Calendar.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // isClick is not checked, so every selection, clicked or not, overwrites selectedDate.
        formatSelectedDate();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13478, new Class[]{View.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13478, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()){
            case R.id.tv_affirm:
                // Nothing happens until a date has been selected.
                if (!TextUtils.isEmpty(selectedDate)) {

                    if (checkNotBeforeNow) {
                        Calendar calendar = Calendar.getInstance();
                        // Builds today as year-month-day for the comparison, with Calendar.MONTH
                        // shifted to count from 1.
                        int curYear = calendar.get(Calendar.YEAR);
                        int curMonth = calendar.get(Calendar.MONTH) + 1;
                        int curDay = calendar.get(Calendar.DAY_OF_MONTH);

                        // For an earlier date the toast is shown and break leaves the switch, so
                        // the dialog stays open and the listener is not called.
                        if (CommonUtils.isDateBefore(selectedDate, curYear + "-" + curMonth + "-" + curDay)) {
                            CommonUtils.showSuccessToast(getContext(), errorMessage);
                            break;
                        }

                        if (null != listener)
                            listener.onDateSelected(selectedDate);

                        dismiss();
                    } else {
                        // With the check off, the date goes to the listener without being compared
                        // to today and without dismiss().
                        listener.onDateSelected(selectedDate);
                    }
                }
                break;
        }
    }

    /**
     * Receives the confirmed date in the dash-joined form that formatSelectedDate builds.
     */
    public interface DateSelectListener {

        void onDateSelected(String selectedDate);
    }
}
