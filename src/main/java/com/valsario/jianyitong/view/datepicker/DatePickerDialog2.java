/*
 * Date picker dialog used across the app: wheels for year, month, day and, when time is shown,
 * hour and minute, bounded by the start and end dates given as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm".
 * show(date) opens it on that date (clamped to the bounds); confirm passes the picked value to the
 * listener as "yyyy-MM-dd HH:mm" when time is shown, else "yyyy-MM-dd". Time is shown when the
 * bounds carry a time or the type is 1, until showSpecificTime says otherwise; type 2 or
 * setDaySelectable(false) hides the day wheel (the day passed on is then the 1st). showSpecificTime(true)
 * on a picker whose bounds and type name dates only picks a time of day: hour and minute, passed on as
 * "HH:mm", free of the bounds.
 */
package com.valsario.jianyitong.view.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the bounds and the working selection across show() calls; each show() builds the dialog
 * and all five wheels anew, and every wheel change writes into selectedCalendar, from which the
 * wheels are then redrawn.
 */
public class DatePickerDialog2 {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private final Context context;
    private final OnDateSelectedListener listener;
    /**
     * Comparisons against the bounds use the full instant, so a date-only bound means midnight of
     * that day.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    /**
     * Every wheel is set from this value in refreshPickers and writes into it on change; confirm
     * formats it.
     */
    private final Calendar selectedCalendar = Calendar.getInstance();
    private boolean showTime;
    /**
     * Fixed at construction as "no time in either bound and type not 1"; only then can
     * showSpecificTime switch on the time-only mode.
     */
    private final boolean datesOnly;
    private boolean timeOnly;
    private boolean daySelectable = true;
    private boolean cyclic = true;
    private boolean cancelable = true;
    private String titleText;
    /**
     * Reassigned on each show(). All five are always created, hidden ones as GONE, because the
     * change listener and refreshPickers use every one of them.
     */
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public DatePickerDialog2(Context context, OnDateSelectedListener listener, String startDate, String endDate) {
        this(context, listener, startDate, endDate, 0);
    }

    public DatePickerDialog2(Context context, OnDateSelectedListener listener, String startDate, String endDate, int type) {
        this.context = context;
        this.listener = listener;
        startCalendar.setTime(parse(startDate));
        endCalendar.setTime(parse(endDate));
        // "yyyy-MM-dd" is ten characters, so any longer string counts as carrying a time:
        // "2020-01-05" leaves time off, "2020-01-05 08:30" turns it on.
        showTime = type == 1 || (startDate != null && startDate.length() > 10) || (endDate != null && endDate.length() > 10);
        daySelectable = type != 2;
        datesOnly = !showTime;
    }

    private static Date parse(String date) {
        if (date == null) {
            return new Date();
        }
        try {
            // The same length test picks the pattern, so a bound is read with a time only when it
            // has one. A null or unparseable string yields the current moment.
            return new SimpleDateFormat(date.length() > 10 ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).parse(date.trim());
        } catch (ParseException e) {
            return new Date();
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void showSpecificTime(boolean showTime) {
        // Time-only mode needs both the request and date-only bounds; calling with false clears it
        // and hides the time wheels again.
        timeOnly = showTime && datesOnly;
        this.showTime = showTime;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDaySelectable(boolean daySelectable) {
        this.daySelectable = daySelectable;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void show(String date) {
        // Clamped before the wheels exist, so the first refresh already shows an in-range value;
        // time-only mode leaves it as parsed.
        selectedCalendar.setTime(parse(date));
        clampSelection();
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancelView = new TextView(context);
        cancelView.setText("取消");
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(titleText);
        TextView confirmView = new TextView(context);
        confirmView.setText("确定");
        // Twelve density-independent pixels in pixels: 24 at density 2.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        cancelView.setPadding(padding, padding, padding, padding);
        confirmView.setPadding(padding, padding, padding, padding);
        bar.addView(cancelView);
        // Zero width with weight 1 gives the title all the space between cancel and confirm.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(confirmView);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        // In time-only mode the date wheels are GONE but the calendar still carries a date.
        yearPicker = addPicker(wheels, !timeOnly);
        monthPicker = addPicker(wheels, !timeOnly);
        dayPicker = addPicker(wheels, daySelectable && !timeOnly);
        hourPicker = addPicker(wheels, showTime);
        minutePicker = addPicker(wheels, showTime);
        root.addView(wheels);
        refreshPickers();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the day wheel hidden the result names the 1st of the chosen month:
                // 2020-03-17 becomes 2020-03-01.
                if (!daySelectable) {
                    selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                }
                // Time-only takes precedence over showTime, so that mode passes "08:30" rather
                // than a full date and time.
                String pattern = timeOnly ? "HH:mm" : showTime ? DATE_TIME_PATTERN : DATE_PATTERN;
                String picked = new SimpleDateFormat(pattern, Locale.CHINA).format(selectedCalendar.getTime());
                dialog.dismiss();
                if (listener != null) {
                    listener.onDateSelected(picked);
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private NumberPicker addPicker(LinearLayout wheels, boolean visible) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps the picker's inner text field from taking focus, so values change by scrolling,
        // not typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setVisibility(visible ? View.VISIBLE : View.GONE);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The day is saved and DAY_OF_MONTH set to 1 before year and month, so a lenient
                // Calendar cannot roll over: 31 January moved to February would otherwise land in
                // March. The saved day is then capped at the new month's length, 31 becoming 28 or
                // 29.
                int day = dayPicker.getValue();
                selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                selectedCalendar.set(Calendar.YEAR, yearPicker.getValue());
                selectedCalendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
                selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                selectedCalendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
                selectedCalendar.set(Calendar.MINUTE, minutePicker.getValue());
                // Clamp first, then redraw every wheel, so the wheels show the bounded value and
                // the day wheel's maximum follows the new month.
                clampSelection();
                refreshPickers();
            }
        });
        wheels.addView(picker);
        return picker;
    }

    private void clampSelection() {
        if (timeOnly) {
            return;
        }
        // Only the two ends are checked: with start 2020-03-10, a pick of 2020-01-15 becomes
        // 2020-03-10 at the start's time of day.
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTime(startCalendar.getTime());
        } else if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTime(endCalendar.getTime());
        }
    }

    private void refreshPickers() {
        // Years span the bounds, but months always run 1 to 12 and days to the month's length;
        // anything outside the bounds is left to clampSelection.
        setRange(yearPicker, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.YEAR));
        setRange(monthPicker, 1, 12, selectedCalendar.get(Calendar.MONTH) + 1);
        setRange(dayPicker, 1, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        setRange(hourPicker, 0, 23, selectedCalendar.get(Calendar.HOUR_OF_DAY));
        setRange(minutePicker, 0, 59, selectedCalendar.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // The minimum is never above the maximum, and the value is forced into min..max: day 31
        // with max 30 shows 30.
        picker.setMinValue(Math.min(min, max));
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(value, max)));
        picker.setWrapSelectorWheel(cyclic);
    }

    /**
     * Receives one string in the pattern chosen at confirm, after the dialog is dismissed.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }
}
