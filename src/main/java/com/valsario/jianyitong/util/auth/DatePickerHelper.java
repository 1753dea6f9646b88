/*
 * Manages a start and an end date chosen through two DatePickerDialog2 pickers, keeping each date
 * as text and as millis and reporting every pick to a RangeListener. Picking a start later than
 * the current end clears the end, and picking an end earlier than the start is refused with a
 * warning toast while the old end is kept. Both pickers allow dates from 1980 up to now, or up to
 * 1 January of the year that lies yearOffset years ahead when useCurrentDefault is false. Each
 * dialog is built only once, so its bounds are fixed at that moment and later yearOffset changes
 * do not affect it.
 */
package com.valsario.jianyitong.util.auth;

import android.content.Context;

import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerHelper {

    private Context context;
    private String startText;
    private String endText;

    private DatePickerDialog2 startPicker;
    private DatePickerDialog2 endPicker;

    private long startTime;
    private long endTime;

    private boolean useCurrentDefault;
    /**
     * This is the number of years added to the current year to set the upper bound when
     * useCurrentDefault is false.
     */
    private int yearOffset = 100;

    private RangeListener listener;

    public DatePickerHelper(Context context, boolean useCurrentDefault, RangeListener listener) {
        this.context = context;
        this.useCurrentDefault = useCurrentDefault;
        this.listener = listener;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEndText() {
        return endText;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStartText() {
        return startText;
    }

    /**
     * The texts keep only the day, in yyyy-MM-dd form, while the millis keep full precision; the
     * listener is not notified.
     */
    public void setTimeRange(long start, long end) {
        this.startTime = start;
        this.endTime = end;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.startText = sdf.format(new Date(startTime));
        this.endText = sdf.format(new Date(endTime));
    }

    public void resetToNow() {
        long now = new Date().getTime();
        // Both ends are set to the same instant, so a later start pick that falls after this
        // moment clears the end.
        setTimeRange(now, now);
    }

    public void setYearOffset(int yearOffset) {
        this.yearOffset = yearOffset;
    }

    public void showStartPicker() {
        SimpleDateFormat currentFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String currentDate = currentFormatter.format(new Date());
        String expireDate = currentDate;
        if (!this.useCurrentDefault) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // The two ints are added before the result is joined to the string, because evaluation
            // runs left to right.
            expireDate = calendar.get(Calendar.YEAR) + yearOffset + "-01-01 00:00";
        }

        // Later calls reuse the dialog together with the bounds it was created with.
        if (startPicker == null) {
            startPicker = new DatePickerDialog2(context, new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String time) {
                    startText = time;

                    startTime = CommonUtils.parseDateToMillis(time);
                    // Only a strictly later start clears the end, and an equal one keeps it; a
                    // null text with a time of 0 marks that no end is chosen, and the end picker
                    // then opens on the current date.
                    if (startTime > endTime) {
                        endText = null;
                        endTime = 0;
                    }
                    // The listener is called without a null check, so the constructor must receive
                    // a non-null one.
                    listener.onRangeChanged(
                            getStartText(), getStartTime(),
                            getEndText(), getEndTime()
                    );
                }
            }, "1980-01-01 00:00", expireDate);
            startPicker.showSpecificTime(false);
        }

        // The picker opens on the last chosen start, or on the current date and time if none is
        // set.
        String startDefault = startText == null ? currentDate : startText;
        startPicker.show(startDefault);
    }

    public void showEndPicker() {
        SimpleDateFormat currentFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String currentDate = currentFormatter.format(new Date());
        String expireDate = currentDate;
        if (!useCurrentDefault) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            expireDate = calendar.get(Calendar.YEAR) + yearOffset + "-01-01 00:00";
        }

        if (endPicker == null) {
            endPicker = new DatePickerDialog2(context, new DatePickerDialog2.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String time) {
                    long newEndTime = CommonUtils.parseDateToMillis(time);
                    // An equal date is accepted; until a start is chosen, startTime is 0 and the
                    // end is compared against that value.
                    if (newEndTime >= startTime) {
                        endText = time;
                        endTime = CommonUtils.parseDateToMillis(time);
                    } else {
                        CommonUtils.showWarningToast(context, "截止日期必须等于或晚于开始日期!");
                    }

                    // The listener also fires after a refused pick and reports the unchanged
                    // range.
                    listener.onRangeChanged(
                            getStartText(), getStartTime(),
                            getEndText(), getEndTime()
                    );
                }
            }, "1980-01-01 00:00", expireDate);
            endPicker.showSpecificTime(false);
        }

        // The picker opens on the last chosen end, or on the current date and time when no end is
        // set or it was cleared.
        String endDefault = endText == null ? currentDate : endText;
        endPicker.show(endDefault);
    }

    public interface RangeListener {
        void onRangeChanged(String startTime, long startTs, String endTime, long endTs);
    }
}
