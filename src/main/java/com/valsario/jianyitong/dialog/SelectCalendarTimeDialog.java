/*
 * Bottom-sheet dialog with a CalendarView that keeps the picked day as a zero-padded
 * "year-month-day" string. On confirm it sends that string and the time from CommonUtils.parseDate
 * to the listener. Views are bound only in onCreate, so setSelectedTime works in two ways: before
 * onCreate it stores the time for setupCalendar to apply, and after onCreate it applies the time
 * at once. Confirm does not dismiss the dialog here.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.CalendarView;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.Calendar;
import java.util.Date;

public class SelectCalendarTimeDialog extends Dialog implements View.OnClickListener, CalendarView.OnCalendarSelectListener {
    private OnDateSelectListener listener;
    /**
     * Stays empty until the calendar reports a selection, and an empty value makes confirm send
     * timestamp 0.
     */
    private String selectedDate = "";
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    /**
     * Milliseconds, where zero or below means no preset date.
     */
    private long selectedTime;

    public SelectCalendarTimeDialog(Context context, OnDateSelectListener listener) {
        super(context, R.style.sheet_dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_calendar_time);
        ButterKnife.bind(this);

        // 设置窗口属性
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        tvAffirm.setOnClickListener(this);
        setupCalendar();
    }

    private void setupCalendar() {
        calendarView.setOnCalendarSelectListener(this);
        // Applies a time given through setSelectedTime before the views were bound.
        if (selectedTime > 0) {
            showSelectedDate();
        }
    }

    private void showSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(selectedTime));
        // Calendar.MONTH counts from zero, so +1 gives 1 to 12, and March (2) is passed as 3.
        calendarView.scrollToCalendar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));

        calendarView.update();
    }

    private void updateSelectedDate() {
        // Reads the view's current selection rather than the callback argument.
        com.haibin.calendarview.Calendar calendar = calendarView.getSelectedCalendar();
        // Pads day and month to two digits, so month 3 and day 7 give "03" and "07", while 12
        // stays "12".
        String day = calendar.getDay() > 0 && calendar.getDay() < 10 ?
                "0" + calendar.getDay() : String.valueOf(calendar.getDay());
        String month = calendar.getMonth() > 0 && calendar.getMonth() < 10 ?
                "0" + calendar.getMonth() : String.valueOf(calendar.getMonth());
        this.selectedDate = calendar.getYear() + "-" + month + "-" + day;
    }

    public void setSelectedTime(long time) {
        selectedTime = time;
        // calendarView is null until onCreate binds it, and the stored time is applied there.
        if (calendarView != null) {
            showSelectedDate();
        }
    }

    // 选中日期超出范围时的处理
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
        // selectedDate is not changed here, so it keeps its earlier value.
        calendarView.scrollToCurrent();
        calendarView.scrollToSelectCalendar();
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendarDay, boolean isClick) {
        updateSelectedDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_affirm:
                // Stays 0 when no date has been picked.
                long timestamp = 0;
                if (!TextUtils.isEmpty(selectedDate)) {
                    timestamp = CommonUtils.parseDate(selectedDate).getTime();
                }
                if (listener != null) {
                    listener.onDateSelected(selectedDate, timestamp);
                }
                // The dialog stays open after confirm unless the caller closes it.
                break;
        }
    }

    public interface OnDateSelectListener {
        void onDateSelected(String selectedDate, long timestamp);
    }
}
