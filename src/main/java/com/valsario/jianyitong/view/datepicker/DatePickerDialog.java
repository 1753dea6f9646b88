/*
 * Period picker for the statistics screens: the user picks a day, a month or a year between the
 * start and end dates ("yyyy-MM-dd"), and the listener receives the period as "yyyy-MM-dd",
 * "yyyy-MM" or "yyyy" with its time type (1 day, 2 month, 3 year). A row of 日/月/年 buttons chooses
 * the granularity; setDayVisible(false) drops the day choice. show(date) opens at that date with
 * the granularity of its shape; showPicker(date, false) hides the granularity row.
 */
package com.valsario.jianyitong.view.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog {

    /**
     * The type values are 1-based indexes into PATTERNS: type t formats with PATTERNS[t - 1], and
     * the type buttons use child index t - 1.
     */
    private static final int TYPE_DAY = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_YEAR = 3;
    private static final String[] PATTERNS = {"yyyy-MM-dd", "yyyy-MM", "yyyy"};
    private final Context context;
    private final OnDateSelectListener listener;
    /**
     * Each of these calendars starts at the current time. A date that parseInto cannot read leaves
     * it there.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    /**
     * The date shown on the wheels. The listeners in addPicker write it, and the confirm button
     * formats it.
     */
    private final Calendar selectedCalendar = Calendar.getInstance();
    private boolean dayVisible = true;
    private boolean outsideCancelable = true;
    private int timeType = TYPE_DAY;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public DatePickerDialog(Context context, OnDateSelectListener listener, String startDate, String endDate) {
        this.context = context;
        this.listener = listener;
        // The returned type is dropped here. Only the parsed bounds matter.
        parseInto(startDate, startCalendar);
        parseInto(endDate, endCalendar);
    }

    /**
     * Chooses the pattern by the trimmed length: 10 characters for day, 7 for month, 4 for year.
     * It returns that type and sets the calendar, with missing parts starting at the first day or
     * month. A null, another length or a failed parse returns TYPE_DAY and leaves the calendar
     * unchanged.
     */
    private static int parseInto(String date, Calendar calendar) {
        for (int i = 0; date != null && i < PATTERNS.length; i++) {
            if (date.trim().length() != PATTERNS[i].length()) {
                continue;
            }
            try {
                calendar.setTime(new SimpleDateFormat(PATTERNS[i], Locale.CHINA).parse(date.trim()));
                return i + 1;
            } catch (ParseException e) {
                // The first pattern whose length matches decides. A parse failure does not go on
                // to try the others.
                return TYPE_DAY;
            }
        }
        return TYPE_DAY;
    }

    public void setDayVisible(boolean dayVisible) {
        this.dayVisible = dayVisible;
    }

    public void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
    }

    public void show(String date) {
        showPicker(date, true);
    }

    public void showPicker(String date, boolean canShowPreciseChooser) {
        // The shape of the given date sets both the starting granularity and the wheel position.
        timeType = parseInto(date, selectedCalendar);
        // With the day choice hidden, a day-shaped date opens in month mode instead.
        if (!dayVisible && timeType == TYPE_DAY) {
            timeType = TYPE_MONTH;
        }
        // Clamps the opening date into the start..end range, comparing full timestamps.
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTime(startCalendar.getTime());
        } else if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTime(endCalendar.getTime());
        }
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        TextView cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setPadding(padding, padding, padding, padding);
        TextView confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setPadding(padding, padding, padding, padding);
        bar.addView(cancelView);
        // A zero-width spacer with weight 1 pushes the confirm button to the right edge.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirmView);
        root.addView(bar);
        final LinearLayout typeRow = new LinearLayout(context);
        typeRow.setGravity(Gravity.CENTER);
        String[] typeNames = {"日", "月", "年"};
        // Button i stands for type i + 1. refreshPickers colours child i by the same rule, so
        // their order must match the type values.
        for (int i = 0; i < typeNames.length; i++) {
            final int type = i + 1;
            TextView typeView = new TextView(context);
            typeView.setText(typeNames[i]);
            typeView.setPadding(padding, padding / 2, padding, padding / 2);
            // The day button is hidden but still added, so the child index to type mapping stays
            // intact.
            typeView.setVisibility(type == TYPE_DAY && !dayVisible ? View.GONE : View.VISIBLE);
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeType = type;
                    refreshPickers(typeRow);
                }
            });
            typeRow.addView(typeView);
        }
        // Hiding the row leaves the granularity fixed at the one taken from the date's shape.
        typeRow.setVisibility(canShowPreciseChooser ? View.VISIBLE : View.GONE);
        root.addView(typeRow);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        // All three pickers must exist before refreshPickers or any value change runs, because
        // both read all three fields.
        yearPicker = addPicker(wheels, typeRow);
        monthPicker = addPicker(wheels, typeRow);
        dayPicker = addPicker(wheels, typeRow);
        root.addView(wheels);
        refreshPickers(typeRow);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formats with the current type's pattern, so month mode drops the day and year
                // mode drops the month. The listener gets the string and the type.
                String picked = new SimpleDateFormat(PATTERNS[timeType - 1], Locale.CHINA).format(selectedCalendar.getTime());
                dialog.dismiss();
                if (listener != null) {
                    listener.onDateSelected(picked, timeType);
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private NumberPicker addPicker(LinearLayout wheels, final LinearLayout typeRow) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the picker's text field, so the wheels cannot be edited by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, scrolling stops at the minimum and maximum instead of jumping from end
        // to start.
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The day is read first and the calendar set to day 1 before the year and month
                // change, so an old day 31 cannot roll a shorter month over into the next one. The
                // saved day is then capped at the new month's length, for example 28 or 29 in
                // February.
                int day = dayPicker.getValue();
                selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                selectedCalendar.set(Calendar.YEAR, yearPicker.getValue());
                selectedCalendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
                selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                // The month wheel always offers 1..12. A choice outside the range snaps the whole
                // date to the start or end bound.
                if (selectedCalendar.after(endCalendar)) {
                    selectedCalendar.setTime(endCalendar.getTime());
                } else if (selectedCalendar.before(startCalendar)) {
                    selectedCalendar.setTime(startCalendar.getTime());
                }
                // Refreshes the wheels because the day count depends on the month and the date may
                // have been clamped.
                refreshPickers(typeRow);
            }
        });
        wheels.addView(picker);
        return picker;
    }

    private void refreshPickers(LinearLayout typeRow) {
        for (int i = 0; i < typeRow.getChildCount(); i++) {
            ((TextView) typeRow.getChildAt(i)).setTextColor(i + 1 == timeType ? Color.parseColor("#3A7CFF") : Color.GRAY);
        }
        setRange(yearPicker, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.YEAR));
        setRange(monthPicker, 1, 12, selectedCalendar.get(Calendar.MONTH) + 1);
        setRange(dayPicker, 1, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        // The month wheel shows for day and month modes, and the day wheel only in day mode.
        monthPicker.setVisibility(timeType <= TYPE_MONTH ? View.VISIBLE : View.GONE);
        dayPicker.setVisibility(timeType == TYPE_DAY ? View.VISIBLE : View.GONE);
    }

    /**
     * Math.min keeps the minimum from rising above the maximum. The value is clamped into range,
     * so 31 with a maximum of 30 becomes 30.
     */
    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(Math.min(min, max));
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(value, max)));
    }

    public interface OnDateSelectListener {
        /**
         * dateDesc has the shape of PATTERNS[timeType - 1].
         */
        void onDateSelected(String dateDesc, int timeType);
    }
}
