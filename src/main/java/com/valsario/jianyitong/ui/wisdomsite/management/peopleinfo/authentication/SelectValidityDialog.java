/*
 * Shows a full-width bottom dialog for choosing a validity period: a start date, an end date, and
 * a checkbox that leaves the end open. setInitialValues must run before the dialog is first shown,
 * because onCreate reads those values only once, through refreshDates. After that, each date
 * picked in showDatePicker is stored as a yyyy-MM-dd string in startDate or endDate, and the
 * matching text view shows it in Chinese format. On confirm, the range is checked only when the
 * checkbox is unchecked. The listener then gets the checkbox state and both strings, and the
 * dialog closes.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The dialog is its own checkbox listener and click listener, so checkAll reaches onCheckedChanged
 * and the four text views reach onClick, which tells them apart by view id.
 */
public class SelectValidityDialog extends Dialog implements CompoundButton.OnCheckedChangeListener, View.OnClickListener{
    /**
     * Every method first asks PatchProxy whether a Robust patch replaces it; if so, the call is
     * forwarded and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView cancelView;
    private TextView confirmView;
    private TextView dateFromView;
    private TextView dateEndView;
    private CheckBox checkAll;

    /**
     * These strings, not the text views, are what isValidRange parses and what the listener
     * receives.
     */
    private String startDate;
    private String endDate;
    /**
     * Initial dates in milliseconds from setInitialValues; refreshDates treats 0 as unset and uses
     * today instead.
     */
    private long startTime;
    private long endTime;

    /**
     * Initial state of the open-end checkbox; refreshDates applies it only once.
     */
    boolean initialChecked;
    private OnValidityChangedListener listener;

    public interface OnValidityChangedListener{
        void onValidityChosen(boolean checked, String startDate, String endDate);
    }

    /**
     * With a null listener, confirm only dismisses the dialog until setListener supplies one.
     */
    public SelectValidityDialog(Context context) {
        this(context, null);
    }

    public SelectValidityDialog(@NonNull Context context, OnValidityChangedListener listener) {
        super(context, R.style.sheet_dialog);
        this.listener = listener;
    }

    /**
     * Compares the two stored strings as calendar days, so a start equal to the end counts as
     * valid; for example, a start one day after the end returns false.
     */
    private boolean isValidRange() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18858, null, Boolean.TYPE)){
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18858, null, Boolean.TYPE)).booleanValue();
        }else {
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date from = df.parse(startDate);
                Date end = df.parse(endDate);
                return from.before(end) || from.equals(end);
            } catch (Exception e) {
                return false;
            }
        }
    }


    /**
     * Fills both date fields from startTime and endTime, or from today when a value is 0, so
     * neither startDate nor endDate is null once onCreate has run.
     */
    private void refreshDates() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18855, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18855, null, Void.TYPE);
        }else {
            dateFromView.setClickable(false);
            dateEndView.setClickable(false);

            Date today = new Date();
            String todayStr = FormatUtils.formatChineseDate(today);
            if (startTime == 0) {
                dateFromView.setText(todayStr);
                startDate = FormatUtils.formatDate(today);
            } else {
                dateFromView.setText(CommonUtils.formatMillis(startTime, "yyyy年MM月dd日"));
                startDate = CommonUtils.formatMillis(startTime, "yyyy-MM-dd");
            }

            if (endTime == 0) {
                dateEndView.setText(todayStr);
                endDate = FormatUtils.formatDate(today);
            } else {
                dateEndView.setText(CommonUtils.formatMillis(endTime, "yyyy年MM月dd日"));
                endDate = CommonUtils.formatMillis(endTime, "yyyy-MM-dd");
            }

            dateFromView.setClickable(true);
            dateFromView.setEnabled(true);
            dateEndView.setClickable(true);
            dateEndView.setEnabled(true);

            // The checkbox listener is already registered, so this can call onCheckedChanged; both
            // dates are assigned first, so its unchecked branch finds them non-null and enables
            // confirm.
            checkAll.setChecked(initialChecked);

            dateFromView.setTextColor(getContext().getResources().getColor(R.color.black_001));
            // Greys the end date when the end is open, matching what onCheckedChanged does for
            // later toggles.
            if (checkAll.isChecked()) {
                dateEndView.setTextColor(getContext().getResources().getColor(R.color.gray_105));
            } else {
                dateEndView.setTextColor(getContext().getResources().getColor(R.color.black_001));
            }
        }

    }

    /**
     * Opens a date-only picker for one field, starting at the field's current string or at today
     * when that string is null.
     */
    private void showDatePicker(boolean isStart, String date, TextView target) {
        if(PatchProxy.isSupport(new Object[]{new Boolean(isStart), date, target}, this, changeQuickRedirect, false, 18859, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isStart), date, target}, this, changeQuickRedirect, false, 18859, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE);
        }else {
            String defaultStartDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String defaultEndDate;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // the start date can be picked up to today, the end date up to 100 years ahead
            defaultEndDate = (calendar.get(Calendar.YEAR) + 100) + "-01-01";
            // For a current year Y, the end picker's limit is the string (Y+100)-01-01, while the
            // start picker's limit is today.
            DatePickerDialog2 picker = new DatePickerDialog2(getContext(), new DatePickerDialog2.OnDateSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateSelected(String dateStr) {
                    if (PatchProxy.isSupport(new Object[]{dateStr}, this, changeQuickRedirect, false, 18860, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dateStr}, this, changeQuickRedirect, false, 18860, new Class[]{String.class}, Void.TYPE);
                    } else {
                        // The picked string is stored exactly as the picker returns it; only the
                        // text view gets the Chinese form.
                        target.setText(FormatUtils.toChineseDate(dateStr));
                        // Picking a start date is not compared with the end date here; their order
                        // is checked only when confirm is pressed.
                        if (isStart) {
                            startDate = dateStr;
                            dateEndView.setClickable(true);
                        } else {
                            endDate = dateStr;
                        }
                        // Both dates are always set after refreshDates, so in practice this branch
                        // enables confirm.
                        if (startDate == null || endDate == null) {
                            confirmView.setEnabled(false);
                        } else {
                            confirmView.setEnabled(true);
                        }
                    }
                }
            }, "1900-01-01", isStart ? defaultStartDate : defaultEndDate);
            picker.showSpecificTime(false);
            picker.show(date != null ? date : defaultStartDate);
        }

    }

    public void setListener(OnValidityChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the values only; if called after the dialog is created, the fields do not change,
     * because refreshDates runs only from onCreate.
     */
    public void setInitialValues(long startTime, long endTime, boolean isInfiniteEnd) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.initialChecked = isInfiniteEnd;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 18856, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 18856, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
        }else {
            // Checking the box only greys the end field; endDate keeps its value and is still
            // passed to the listener on confirm.
            if (isChecked) {
                dateEndView.setTextColor(getContext().getResources().getColor(R.color.gray_105));
            } else {
                if (startDate != null) {
                    dateEndView.setClickable(true);
                    dateEndView.setTextColor(getContext().getResources().getColor(R.color.black_001));
                }
                // Unchecking recomputes both the enabled state and the colour of confirm from
                // whether both dates are set.
                if (startDate == null || endDate == null) {
                    confirmView.setTextColor(getContext().getResources().getColor(R.color.gray_105));
                    confirmView.setEnabled(false);
                } else {
                    confirmView.setTextColor(getContext().getResources().getColor(R.color.green_9));
                    confirmView.setEnabled(true);
                }
            }
        }

    }
    @Override
    public void onClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18857, new Class[]{View.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18857, new Class[]{View.class}, Void.TYPE);
        }else {
            switch (v.getId()) {
                case R.id.txtDateFrom:
                    showDatePicker(true, startDate, dateFromView);
                    break;
                case R.id.txtDateEnd:
                    // Unchecking first runs onCheckedChanged with false, so choosing an end date
                    // always clears the open-end choice, even if the picker is then cancelled.
                    checkAll.setChecked(false);
                    if (startDate != null) {
                        showDatePicker(false, endDate, dateEndView);
                    }
                    break;
                case R.id.txtCancel:
                    dismiss();
                    break;
                case R.id.txtConfirm:
                    // When the end is open, the range check is skipped entirely, so an earlier
                    // endDate than startDate is accepted.
                    if (!checkAll.isChecked() && !isValidRange()) {
                        CommonUtils.showToastWithIcon(getContext(), "截止日期不能小于起始日期", 0, 1);
                    } else {
                        if (listener != null)
                            listener.onValidityChosen(checkAll.isChecked(), startDate, endDate);
                        dismiss();
                    }
                    break;
            }
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18854, new Class[]{Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18854, new Class[]{Bundle.class}, Void.TYPE);
        }else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.select_validity_dialog_layout);

            cancelView = (TextView) findViewById(R.id.txtCancel);
            confirmView = (TextView) findViewById(R.id.txtConfirm);
            dateFromView = (TextView) findViewById(R.id.txtDateFrom);
            dateEndView = (TextView) findViewById(R.id.txtDateEnd);
            checkAll = (CheckBox) findViewById(R.id.checkAll);

            checkAll.setOnCheckedChangeListener(this);
            dateFromView.setOnClickListener(this);
            dateEndView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
            confirmView.setOnClickListener(this);

            // Stretches the window to the full screen width and pins it to the bottom edge, giving
            // the sheet style.
            getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
            getWindow().getAttributes().gravity = Gravity.BOTTOM;

            // The listeners are registered before this call, so the setChecked inside refreshDates
            // goes through onCheckedChanged.
            refreshDates();
        }

    }
}
