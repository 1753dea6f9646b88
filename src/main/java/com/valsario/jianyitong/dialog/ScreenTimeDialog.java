/*
 * Bottom-sheet dialog that lets the user pick either a day range or a single month and hands the
 * choice to a ScreenTimeListener. In day mode, two text fields open a date picker and store date
 * strings; on confirm these are parsed as yyyy-MM-dd and checked for order. In month mode, two
 * wheels list the years from the current one downward and the months available in the chosen year.
 * The shared fields yearLabel, monthLabel, selectedYear and lastMonth are written by
 * setSelectedDate, getYearIndex and the wheel listeners, and are read when confirming or refilling
 * the month list. A check box, passed on as checkAll, greys out the day fields and enables
 * confirm; onCreate must run before any handler because it binds the views they use.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.StringWheelAdapter;
import com.valsario.jianyitong.util.CalendarTextUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;
import com.valsario.jianyitong.view.wheelview.OnWheelChangedListener;
import com.valsario.jianyitong.view.wheelview.OnWheelScrollListener;
import com.valsario.jianyitong.view.wheelview.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as both the check-box listener and the click listener for its own views, so onClick
 * dispatches on the view id.
 */
public class ScreenTimeDialog extends Dialog implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Redirect table consulted by PatchProxy in every method below; when PatchProxy.isSupport
     * reports an entry for a method's numeric id, the call is dispatched there and the method's
     * own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView cancelView;
    private TextView confirmView;
    private CheckBox checkAllBox;
    private TextView dateFromView;
    private TextView dateEndView;
    /**
     * Set by initDates or the date picker; isDateRangeValid parses these as yyyy-MM-dd, and a null
     * startDate keeps the end field from opening.
     */
    private String startDate;
    private String endDate;
    private ScreenTimeListener listener;
    private TextView screenButton;
    private LinearLayout monthLayout;
    private LinearLayout dayLayout;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private StringWheelAdapter yearAdapter;
    private StringWheelAdapter monthAdapter;
    /**
     * True while the month wheels are shown and decides which branch confirm takes; it starts
     * false, so onCreate builds the wheels.
     */
    private boolean monthMode;
    /**
     * Display texts carrying the 年 or 月 suffix, joined and parsed when confirming in month mode.
     */
    private String yearLabel;
    private String monthLabel;
    /**
     * Year texts, newest first, filled once by fillYears and never cleared, so index 0 is the
     * current year.
     */
    private ArrayList<String> yearItems = new ArrayList<>();
    /**
     * Month texts from 1月 up to lastMonth, rebuilt in place by fillMonths whenever the year
     * changes.
     */
    private ArrayList<String> monthItems = new ArrayList<>();
    /**
     * Plain numbers without a suffix, as returned by CalendarTextUtil; setSelectedDate and the
     * year wheel overwrite them.
     */
    private String selectedYear = CalendarTextUtil.getCurrentYear();
    private String selectedMonth = CalendarTextUtil.getCurrentMonth();
    // Number of selectable months in the selected year
    private String lastMonth;


    /**
     * The listener starts null; it can be supplied later through setListener, and confirm skips
     * the callback while it is null.
     */
    public ScreenTimeDialog(Context context) {
        this(context,null);
    }

    public ScreenTimeDialog(@NonNull Context context, ScreenTimeListener listener) {
        super(context, R.style.sheet_dialog);
        this.listener = listener;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 1731, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 1731, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
        } else if (!isChecked) {
            dateFromView.setTextColor(getContext().getResources().getColor(R.color.black_001));
            dateFromView.setClickable(true);
            if (startDate != null) {
                dateEndView.setClickable(true);
                dateEndView.setTextColor(getContext().getResources().getColor(R.color.black_001));
            }
            if (startDate != null && endDate != null) {
                confirmView.setTextColor(getContext().getResources().getColor(R.color.green_9));
                confirmView.setEnabled(true);
            } else {
                confirmView.setTextColor(getContext().getResources().getColor(R.color.gray_105));
                confirmView.setEnabled(false);
            }
        } else {
            dateFromView.setTextColor(getContext().getResources().getColor(R.color.gray_105));
            dateEndView.setTextColor(getContext().getResources().getColor(R.color.gray_105));
            confirmView.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1732, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1732, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.txtDateFrom:
                showDatePicker(true, this.startDate, this.dateFromView);
                return;
            case R.id.txtDateEnd:
                // The end date cannot be picked until a start date has been stored.
                if (this.startDate != null) {
                    showDatePicker(false, this.endDate, this.dateEndView);
                    return;
                }
                return;
            case R.id.txtCancel:
                dismiss();
                return;
            case R.id.txtConfirm:
                // Day mode: an ordered range is passed on and the dialog closes; a reversed range
                // shows a toast saying the end date may not be earlier than the start date, then
                // returns so the dialog stays open.
                if (!monthMode) {
                    if (isDateRangeValid()) {
                        ScreenTimeListener screenTimeListener = this.listener;
                        if (screenTimeListener != null) {
                            screenTimeListener.onConfirm(this.checkAllBox.isChecked(), this.startDate, this.endDate);
                        }
                    } else {
                        CommonUtils.showToastWithIcon(getContext(), "截止日期不能小于起始日期", Toast.LENGTH_SHORT, 1);
                        return;
                    }
                } else {
                    // Month mode: the year label and a month label such as 3月 are joined, parsed
                    // and reformatted as yyyy-MM, so month 3 ends in -03; the end date sent is
                    // null. On a parse error only the stack trace is printed, and the dialog still
                    // closes.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
                    try {
                        Date date =dateFormat.parse(yearLabel+monthLabel) ;
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM");
                        String s = dateFormat1.format(date);
                        if (this.listener != null) {
                            this.listener.onConfirm(this.checkAllBox.isChecked(), s, null);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                // Reached after a valid day range or after any month attempt, whether it succeeded
                // or not.
                dismiss();
                return;
            case R.id.tv_screenbutton:
                // The button label names the mode now shown: the day label switches to month mode
                // and the wheels, and any other label switches back to the day fields.
                if (screenButton.getText().equals("按日筛选")) {
                    monthMode = true;
                    screenButton.setText("按月筛选");
                    monthLayout.setVisibility(View.VISIBLE);
                    dayLayout.setVisibility(View.GONE);
                } else {
                    monthMode = false;
                    screenButton.setText("按日筛选");
                    monthLayout.setVisibility(View.GONE);
                    dayLayout.setVisibility(View.VISIBLE);
                }
            default:
                return;
        }
    }


    /**
     * Builds a DatePickerDialog2 bounded by the fixed lower date and today, preselecting
     * selectedDate or today when it is null, and writes the picked value into textView and into
     * startDate or endDate depending on isFrom.
     */
    private void showDatePicker(boolean isFrom, String selectedDate, final TextView textView) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isFrom), selectedDate, textView}, this, changeQuickRedirect, false, 1734, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isFrom), selectedDate, textView}, this, changeQuickRedirect, false, 1734, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE);
            return;
        }
        // Today in yyyy-MM-dd, used both as the default selection and as the picker's upper bound.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(new Date());
        if (selectedDate == null) {
            selectedDate = currentDate;
        }
        DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(getContext(), new DatePickerDialog2.OnDateSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onDateSelected(String date) {
                if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 1741, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false, 1741, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                textView.setText(FormatUtils.toChineseDate(date));
                // Picking a start date also makes the end field clickable.
                if (isFrom) {
                    ScreenTimeDialog.this.startDate = date;
                    ScreenTimeDialog.this.dateEndView.setClickable(true);
                } else {
                    ScreenTimeDialog.this.endDate = date;
                }
                // Confirm is enabled only while both ends are set; their order is checked later by
                // isDateRangeValid.
                if (ScreenTimeDialog.this.startDate == null || ScreenTimeDialog.this.endDate == null) {
                    ScreenTimeDialog.this.confirmView.setEnabled(false);
                } else {
                    ScreenTimeDialog.this.confirmView.setEnabled(true);
                }
            }
        }, "1980-01-01", currentDate);
        datePickerDialog2.setCyclic(false);
        datePickerDialog2.show(selectedDate);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 1729, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 1729, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Views must be bound before initDates and initWheels run, because both write to them.
        setContentView(R.layout.screen_time_dialog_layout);
        this.cancelView = findViewById(R.id.txtCancel);
        this.confirmView = findViewById(R.id.txtConfirm);
        this.screenButton = findViewById(R.id.tv_screenbutton);
        this.monthLayout = findViewById(R.id.layout_month);
        this.dayLayout = findViewById(R.id.layout_day);
        this.dateFromView = findViewById(R.id.txtDateFrom);
        this.dateEndView = findViewById(R.id.txtDateEnd);
        this.yearWheel = findViewById(R.id.wv_year);
        this.monthWheel = findViewById(R.id.wv_month);
        this.checkAllBox = findViewById(R.id.checkAll);
        this.checkAllBox.setOnCheckedChangeListener(this);
        this.dateFromView.setOnClickListener(this);
        this.dateEndView.setOnClickListener(this);
        this.cancelView.setOnClickListener(this);
        this.confirmView.setOnClickListener(this);
        this.screenButton.setOnClickListener(this);
        // Stretches the dialog to the full display width and anchors it as a bottom sheet.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initDates();
        // monthMode is still false on first creation, so the wheels are always built here then.
        if (!monthMode) {
            initWheels();
        }
    }

    /**
     * Shows today in both fields and stores today as both startDate and endDate, so confirming in
     * day mode without picking anything sends a one-day range of today.
     */
    private void initDates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1730, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1730, null, Void.TYPE);
            return;
        }
        dateFromView.setClickable(false);
        dateEndView.setClickable(false);
        Date date = new Date();
        String dateText = FormatUtils.formatChineseDate(date);
        dateFromView.setText(dateText);
        dateEndView.setText(dateText);
        dateFromView.setClickable(true);
        dateFromView.setEnabled(true);
        dateEndView.setClickable(true);
        dateEndView.setEnabled(true);
        this.startDate = FormatUtils.formatDate(date);
        this.endDate = FormatUtils.formatDate(date);
    }

    /**
     * True when startDate is on or before endDate, so equal dates pass. Any exception, such as
     * text not matching yyyy-MM-dd, makes it false, which confirm reports as a reversed range.
     */
    private boolean isDateRangeValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1733, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1733, null, Boolean.TYPE)).booleanValue();
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date from = simpleDateFormat.parse(this.startDate);
            Date to = simpleDateFormat.parse(this.endDate);
            return from.before(to) || from.equals(to);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds both wheels for the current year and month, then attaches listeners that keep the
     * labels, the highlighting and the month list in step with scrolling.
     */
    private void initWheels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1735, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1735, null, Void.TYPE);
            return;
        }
        // Seeds yearLabel, monthLabel and lastMonth from today, so month mode confirms the current
        // month until a wheel moves.
        setSelectedDate(CalendarTextUtil.getCurrentYear(), CalendarTextUtil.getCurrentMonth());
        selectedMonth = "1";
        fillYears();
        yearAdapter = new StringWheelAdapter(getContext(), yearItems, getYearIndex(selectedYear), CalendarTextUtil.selectedTextSize, CalendarTextUtil.normalTextSize);
        yearWheel.setVisibleItems(5);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(getYearIndex(selectedYear));
        // lastMonth was just set by setSelectedDate and getYearIndex; for the current year it is
        // the current month, so month 5 gives 1月 to 5月.
        fillMonths(Integer.parseInt(lastMonth));
        monthAdapter = new StringWheelAdapter(getContext(), monthItems, monthItems.size()-1, CalendarTextUtil.selectedTextSize, CalendarTextUtil.normalTextSize);
        monthWheel.setVisibleItems(5);
        monthWheel.setViewAdapter(monthAdapter);
        // The month wheel starts on its last entry, which for the current year is the current
        // month.
        monthWheel.setCurrentItem(monthItems.size()-1);


        yearWheel.addChangingListener(new OnWheelChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                if (PatchProxy.isSupport(new Object[]{wheelView, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 1742, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{wheelView, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 1742, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Year texts end in 年; dropping the last character gives the plain number that
                // getYearIndex compares with the current year.
                String text = (String) yearAdapter.getItemText(wheelView.getCurrentItem());
                yearLabel = text;
                CalendarTextUtil.highlightSelected(text, yearAdapter);
                // Strip the trailing year suffix
                selectedYear = text.substring(0,text.length()-1).toString();
                // Called for its side effect: it resets lastMonth to 12, or to the current month
                // when the current year is picked, before the month list is rebuilt.
                getYearIndex(selectedYear);
                fillMonths(Integer.parseInt(lastMonth));
                // Installs a fresh adapter over the rebuilt monthItems, highlighting index 0.
                monthAdapter = new StringWheelAdapter(getContext(), monthItems, 0, CalendarTextUtil.selectedTextSize, CalendarTextUtil.normalTextSize);
                monthWheel.setVisibleItems(5);
                monthWheel.setViewAdapter(monthAdapter);
                monthWheel.setCurrentItem(0);
                monthLabel = monthItems.get(0);
            }
        });
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollingStarted(WheelView wheelView) {
            }

            @Override 
            public void onScrollingFinished(WheelView wheelView) {
                if (PatchProxy.isSupport(new Object[]{wheelView}, this, changeQuickRedirect, false, 1743, new Class[]{WheelView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{wheelView}, this, changeQuickRedirect, false, 1743, new Class[]{WheelView.class}, Void.TYPE);
                } else {
                    // Re-highlights the item the wheel settled on once scrolling stops.
                    CalendarTextUtil.highlightSelected((String) yearAdapter.getItemText(wheelView.getCurrentItem()), yearAdapter);
                }
            }
        });
        monthWheel.addChangingListener(new OnWheelChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override 
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                if (PatchProxy.isSupport(new Object[]{wheelView, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 1744, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{wheelView, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 1744, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Records the centred month text for the month-mode confirm and highlights it.
                String text = (String) monthAdapter.getItemText(wheelView.getCurrentItem());
                monthLabel = text;
                CalendarTextUtil.highlightSelected(text, monthAdapter);
                getMonthIndex(text.substring(0,1));
            }
        });
        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override 
            public void onScrollingStarted(WheelView wheelView) {
            }

            @Override 
            public void onScrollingFinished(WheelView wheelView) {
                if (PatchProxy.isSupport(new Object[]{wheelView}, this, changeQuickRedirect, false, 1745, new Class[]{WheelView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{wheelView}, this, changeQuickRedirect, false, 1745, new Class[]{WheelView.class}, Void.TYPE);
                } else {
                    CalendarTextUtil.highlightSelected((String) monthAdapter.getItemText(wheelView.getCurrentItem()), monthAdapter);
                }
            }
        });
    }

    /**
     * Replaces monthItems with 1月 through count月; a count of 0 or less leaves the list empty.
     */
    public void fillMonths(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 1740, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 1740, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        monthItems.clear();
        for (int month = 1; month <= count; month++) {
            monthItems.add(month + "月");
        }
    }

    /**
     * Appends year texts from the current year downward without clearing yearItems first.
     */
    public void fillYears() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1739, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1739, null, Void.TYPE);
            return;
        }
        int currentYear = Integer.parseInt(CalendarTextUtil.getCurrentYear());
        // The loop stops before 1980, so with current year Y the entries run Y年, (Y-1)年, and so on
        // down to 1981年.
        for (int year = currentYear; year > 1980; year--) {
            yearItems.add(year + "年");
        }
    }

    /**
     * Replaces any listener given to the constructor; the new one is used by the next confirm.
     */
    public void setListener(ScreenTimeListener screenTimeListener) {
        listener = screenTimeListener;
    }

    /**
     * Day mode passes the two stored date strings; month mode passes a yyyy-MM string as startDate
     * and null as endDate. checkAll is the check-box state in both modes.
     */
    public interface ScreenTimeListener {
        void onConfirm(boolean checkAll, String startDate, String endDate);
    }

    /**
     * Stores year and month both with a suffix, for display and for the month-mode confirm, and as
     * plain numbers; lastMonth becomes the current month for the current year and 12 for any other
     * year.
     */
    public void setSelectedDate(String year, String month) {
        if (PatchProxy.isSupport(new Object[]{year, month}, this, changeQuickRedirect, false, 1736, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{year, month}, this, changeQuickRedirect, false, 1736, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        this.yearLabel = year + "年";
        this.monthLabel = month + "月";
        this.selectedYear = year;
        this.selectedMonth = month;
        // Objects.equals treats a null year as unequal, which gives 12.
        if (Objects.equals(year, CalendarTextUtil.getCurrentYear())) {
            this.lastMonth =CalendarTextUtil.getCurrentMonth();
        }else{
            this.lastMonth ="12";
        }
    }

    /**
     * Maps a month number to its wheel position: a month m below lastMonth gives m-1, and anything
     * else gives lastMonth-1. With lastMonth 5, month 3 gives 2 and month 7 gives 4; non-numeric
     * text makes Integer.parseInt throw NumberFormatException.
     */
    public int getMonthIndex(String month) {
        if (PatchProxy.isSupport(new Object[]{month}, this, changeQuickRedirect, false, 1738, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{month}, this, changeQuickRedirect, false, 1738, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int index = 0;
        for (int m = 1; m < Integer.parseInt(lastMonth); m++) {
            if (Integer.parseInt(month) == m) {
                return index;
            }
            index++;
        }
        return index;
    }

    // Returns the position of the year in the descending year list and updates lastMonth for it
    public int getYearIndex(String year) {
        if (PatchProxy.isSupport(new Object[]{year}, this, changeQuickRedirect, false, 1737, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{year}, this, changeQuickRedirect, false, 1737, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // The index equals the current year minus year, so two years back gives 2. The search
        // stops above 1950, so an older or a future year returns the number of years searched.
        int index = 0;
        // Expects the plain number; a suffixed text such as N年 would not match here, and
        // Integer.parseInt would throw on it below.
        if (!year.equals(CalendarTextUtil.getCurrentYear())) {
            this.lastMonth ="12";
        }else{
            this.lastMonth=CalendarTextUtil.getCurrentMonth();
        }
        for (int y = Integer.parseInt(CalendarTextUtil.getCurrentYear()); y > 1950; y--) {
            if (y == Integer.parseInt(year)) {
                return index;
            }
            index++;
        }
        return index;
    }


}
