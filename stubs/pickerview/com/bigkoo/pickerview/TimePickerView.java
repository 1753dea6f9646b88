// Stand-in for Android-PickerView 3.x (not served by any registry): a date and time picker dialog
// with a wheel for each of year, month, day, hour, minute and second that setType turns on, kept
// within the range; confirm reports the picked time.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener timeSelectListener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar startDate;
    private final Calendar endDate;
    /** The shown time; fields without a wheel keep their value from here. */
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;
        private String titleText = "";
        private int titleSize = 18;
        private int subCalSize = 17;
        private int titleColor = Color.BLACK;
        private int titleBgColor = Color.WHITE;
        private int cancelColor = Color.BLUE;
        private int submitColor = Color.BLUE;
        private int dividerColor = Color.LTGRAY;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** Which wheels show: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String label_year, String label_month, String label_day, String label_hours,
                                String label_mins, String label_seconds) {
            this.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        /** Text size of the cancel and confirm buttons. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private TimePickerView(Builder builder) {
        super(builder.context);
        timeSelectListener = builder.timeSelectListener;
        type = builder.type;
        labels = builder.labels;
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        if (start == null || end == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        } else if (start.after(end)) {
            Calendar swap = start;
            start = end;
            end = swap;
        }
        startDate = start;
        endDate = end;
        initViews(builder.layoutRes, builder.customListener, builder.titleText, builder.titleSize,
                builder.titleColor, builder.titleBgColor, builder.subCalSize, builder.cancelColor,
                builder.submitColor, builder.dividerColor, true);
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                final int index = i;
                final String label = labels[i] == null ? "" : labels[i];
                wheels[i] = addWheel();
                wheels[i].setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return (index == 1 ? value + 1 : value) + label;
                    }
                });
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        if (index <= 1) {
                            // a new year or month keeps the day inside that month
                            int day = date.get(Calendar.DAY_OF_MONTH);
                            date.set(Calendar.DAY_OF_MONTH, 1);
                            date.set(FIELDS[index], newVal);
                            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        } else {
                            date.set(FIELDS[index], newVal);
                        }
                        updateWheels();
                    }
                });
            }
        }
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        updateWheels();
    }

    /** Clamps the time into the range and sets each wheel's bounds and value from it. */
    private void updateWheels() {
        if (date.before(startDate)) {
            date.setTimeInMillis(startDate.getTimeInMillis());
        } else if (date.after(endDate)) {
            date.setTimeInMillis(endDate.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = atStart ? startDate.get(field) : date.getActualMinimum(field);
            int max = atEnd ? endDate.get(field) : date.getActualMaximum(field);
            if (i == 0) {
                min = startDate.get(field);
                max = endDate.get(field);
            }
            if (wheels[i] != null) {
                wheels[i].setMinValue(0);
                wheels[i].setMaxValue(max);
                wheels[i].setMinValue(min);
                wheels[i].setValue(date.get(field));
            }
            atStart = atStart && date.get(field) == startDate.get(field);
            atEnd = atEnd && date.get(field) == endDate.get(field);
        }
    }

    @Override
    public void returnData() {
        if (timeSelectListener != null) {
            // The view argument is always null here, whereas Android-PickerView passes
            // onTimeSelect the confirm view that was clicked.
            timeSelectListener.onTimeSelect(date.getTime(), null);
        }
    }
}
