/*
 * Builds and shows TimePickerView date pickers. The chosen date goes back through a callback as a
 * "yyyy年MM月dd日" string plus its epoch milliseconds. Every method follows the same order: resolve
 * colors, create one formatter, build the picker with a selection listener, then preselect
 * currentDate if it is non-blank and parses with that same formatter, and only then call show().
 * The variants differ in which wheels are visible, which year bounds are passed to setRangDate,
 * and whether a custom layout with a reset button replaces the stock header.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.valsario.jianyitong.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerUtil {
    /**
     * 选择日期
     */
    public static void showDatePicker(Context context, String title, String currentDate,
                                      DateSelectCallback callback) {
        // Colors come from resources for the given context. The white background color is also
        // used as the divider color and title background, so the wheel dividers blend into the
        // background.
        int bg_color = ContextCompat.getColor(context, R.color.white);
        int title_color = ContextCompat.getColor(context, R.color.black_9);
        int cancel_color = ContextCompat.getColor(context, R.color.gray_106);
        int submit_color = ContextCompat.getColor(context, R.color.green_9);
        // One formatter both formats the result and parses currentDate. currentDate must therefore
        // look like the output: a four-digit year, 年, a two-digit month, 月, a two-digit day, 日.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

        // The listener runs when the user confirms a choice. Date.getTime() gives milliseconds
        // since the epoch, boxed into the Long parameter.
        TimePickerView build = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                callback.onDateSelected(sdf.format(date), date.getTime());
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(bg_color)
                .setTitleText(title)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(title_color)
                .setCancelColor(cancel_color)
                .setSubmitColor(submit_color)
                .setTitleBgColor(bg_color)
                .setLabel("", "", "", "", "", "")
                .build();
        // currentDate must not be null, because trim() would throw. A blank string skips
        // preselection and leaves the builder's default.
        if (!currentDate.trim().isEmpty()) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(currentDate));
                build.setDate(calendar);
            } catch (ParseException e) {
                // An unparsable string is only logged. The picker still opens, just without the
                // preselected date.
                e.printStackTrace();
            }
        }
        // Shown only after the optional preselection has been applied.
        build.show();
    }

    /**
     * 选择日期（可选的范围比较广 前 100年或 后 100年）
     * @param isGreaterToday 为true时可选今天之后的日期，否则可选今天之前的日期
     */
    public static void showDatePickerWithRange(Context context, String title, String currentDate,
                                      boolean isGreaterToday, DateSelectCallback callback) {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//终止时间
        // Exactly one bound moves. If isGreaterToday is true, the range runs from now to now plus
        // 100 years; otherwise from now minus 100 years to now. The other bound stays at the
        // current instant.
        if (isGreaterToday) {
            endDate.add(Calendar.YEAR, 100);
        } else {
            startDate.add(Calendar.YEAR, -100);
        }

        // The flags are in year, month, day, hour, minute, second order, so only the three date
        // wheels are shown.
        boolean[] mTypes = new boolean[]{true, true, true, false, false, false};
        int bg_color = ContextCompat.getColor(context, R.color.white);
        int title_color = ContextCompat.getColor(context, R.color.black_9);
        int cancel_color = ContextCompat.getColor(context, R.color.gray_106);
        int submit_color = ContextCompat.getColor(context, R.color.green_9);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

        // The builder preselects today; the currentDate block below overrides that when it parses.
        TimePickerView build = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                callback.onDateSelected(sdf.format(date), date.getTime());
            }
        })
                .setType(mTypes)
                .setDividerColor(bg_color)
                .setTitleText(title)
                .setRangDate(startDate, endDate)
                .setDate(Calendar.getInstance())
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(title_color)
                .setCancelColor(cancel_color)
                .setSubmitColor(submit_color)
                .setTitleBgColor(bg_color)
                .setLabel("", "", "", "", "", "")
                .build();
        // Same override rule as in showDatePicker: a non-null, non-blank, parsable currentDate
        // replaces the today default, and anything unparsable is only logged.
        if (!currentDate.trim().isEmpty()) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(currentDate));
                build.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        build.show();
    }

    /**
     * 选择日期减去100年
     */
    public static void showPastDatePicker(Context context, String title, String currentDate,
                                           DateSelectCallback callback) {
        int bg_color = ContextCompat.getColor(context, R.color.white);
        int title_color = ContextCompat.getColor(context, R.color.black_9);
        int cancel_color = ContextCompat.getColor(context, R.color.gray_106);
        int submit_color = ContextCompat.getColor(context, R.color.green_9);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

        Calendar endDate = Calendar.getInstance();//当前时间
        Calendar startDate = Calendar.getInstance();//一百年前
        // startDate is moved back 100 calendar years from the current instant before both values
        // are passed to setRangDate.
        startDate.add(Calendar.YEAR, -100);

        // Same result path as showDatePicker: the formatted string and the millis go straight to
        // the callback.
        TimePickerView build = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                callback.onDateSelected(sdf.format(date), date.getTime());
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(bg_color)
                .setTitleText(title)
                .setRangDate(startDate, endDate)
                .setDate(Calendar.getInstance())
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(title_color)
                .setCancelColor(cancel_color)
                .setSubmitColor(submit_color)
                .setTitleBgColor(bg_color)
                .setLabel("", "", "", "", "", "")
                .build();
        if (!currentDate.trim().isEmpty()) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(currentDate));
                build.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        build.show();
    }

    /**
     * 选择日期------只选择年月
     */
    public static void showYearMonthPicker(Context context, String title, String currentDate,
                                           DateSelectCallback callback) {
        int bg_color = ContextCompat.getColor(context, R.color.white);
        int title_color = ContextCompat.getColor(context, R.color.black_9);
        int cancel_color = ContextCompat.getColor(context, R.color.gray_106);
        int submit_color = ContextCompat.getColor(context, R.color.green_9);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

        Calendar endDate = Calendar.getInstance();//当前时间
        Calendar startDate = Calendar.getInstance();//一百年前
        startDate.add(Calendar.YEAR, -100);

        // Only the year and month wheels are visible. The listener still formats with the full day
        // pattern, so the callback string ends in the day value held by the picked Date.
        TimePickerView build = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                callback.onDateSelected(sdf.format(date), date.getTime());
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDividerColor(bg_color)
                .setTitleText(title)
                .setRangDate(startDate, endDate)
                .setDate(Calendar.getInstance())
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(title_color)
                .setCancelColor(cancel_color)
                .setSubmitColor(submit_color)
                .setTitleBgColor(bg_color)
                .setLabel("", "", "", "", "", "")
                .build();
        // currentDate must still include a day part to parse, since the same three-part pattern is
        // used here.
        if (!currentDate.trim().isEmpty()) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(currentDate));
                build.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        build.show();
    }

    /**
     *  选择日期（带重置按钮）
     */
    public static void showResetDatePicker(Context context, String title, String currentDate,
                                              ResetDateCallback callback) {
        // Only the background color is resolved, because the custom layout supplies its own header
        // and the title, cancel and submit color setters are not applied.
        int bg_color = ContextCompat.getColor(context, R.color.white);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);


        Calendar endDate = Calendar.getInstance();//当前时间
        Calendar startDate = Calendar.getInstance();//一百年前
        startDate.add(Calendar.YEAR, -100);

        // 自定义布局的按钮在构建完成后才能拿到选择器
        final TimePickerView[] mPickerView = new TimePickerView[1];

        // setLayoutRes swaps the stock header for R.layout.custom_reset_time. Its buttons control
        // the picker through the mPickerView holder.
        TimePickerView build = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                callback.onDateSelected(sdf.format(date), date.getTime());
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDividerColor(bg_color)
                .setLayoutRes(R.layout.custom_reset_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // These ids must exist in custom_reset_time; a missing view would make the
                        // setText or setOnClickListener calls below throw.
                        final View imgCancel = v.findViewById(R.id.imgCancel);
                        final View btnReset = v.findViewById(R.id.btnReset);
                        final TextView tvTitle = v.findViewById(R.id.tvTitle);
                        final View btnSubmit = v.findViewById(R.id.btnSubmit);
                        // The title is set by hand here because the builder's setTitleText is not
                        // used with this layout.
                        tvTitle.setText(title);

                        imgCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without invoking either callback
                                // method.
                                mPickerView[0].dismiss();
                            }
                        });
                        btnReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset notifies the caller first and then closes; onDateSelected
                                // is not called on this path.
                                callback.reset();
                                mPickerView[0].dismiss();
                            }
                        });
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() makes the picker report its current wheel values
                                // through the OnTimeSelectListener above, so onDateSelected fires
                                // before the dismiss.
                                mPickerView[0].returnData();
                                mPickerView[0].dismiss();
                            }
                        });
                    }
                })
                .setRangDate(startDate, endDate)
                .setDate(Calendar.getInstance())
                .setSubCalSize(14)
                .setTitleSize(18)
                .setLabel("", "", "", "", "", "")
                .build();
        if (!currentDate.trim().isEmpty()) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(currentDate));
                build.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The slot is filled before show(), so the click listeners, which can only fire once the
        // picker is visible, always find it set.
        mPickerView[0] = build;
        build.show();
    }

    /**
     * time carries the epoch milliseconds from Date.getTime(), boxed as a Long.
     */
    public interface DateSelectCallback {
        void onDateSelected(String date, Long time);
    }

    /**
     * The name some screens give DateSelectCallback.
     */
    public interface OnDateSelectedListener extends DateSelectCallback {
    }
    /**
     * reset() is called only from the custom layout's reset button, and always before the picker
     * is dismissed.
     */
    public interface ResetDateCallback {
        void onDateSelected(String date, Long time);
        void reset();
    }

    public static void pickDate(Context context, String title, String currentDate, boolean isGreaterToday, DateSelectCallback callback) {
        showDatePickerWithRange(context, title, currentDate, isGreaterToday, callback);
    }

    public static void pickEndDate(Context context, String title, String currentDate, DateSelectCallback callback) {
        showDatePicker(context, title, currentDate, callback);
    }
}
