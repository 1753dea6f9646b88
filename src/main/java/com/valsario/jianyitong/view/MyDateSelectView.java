/*
 * Shows two tappable text fields for a start day and an end day and keeps their values as epoch
 * milliseconds, with 0 meaning not chosen. A tap opens a date picker bounded by today. The chosen
 * day is parsed back to a timestamp and checked against the other side. Only if it keeps start ≤
 * end is it stored, shown and reported to the listener. The listener always receives both sides,
 * with empty text for an unset side.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDateSelectView extends FrameLayout implements View.OnClickListener {

    private Context viewContext;
    private TextView startTimeView;
    private TextView endTimeView;

    /**
     * Midnight timestamps of the chosen days, parsed in the default time zone; 0 means unset and
     * turns off the cross-check against this side.
     */
    private long startTime;
    private long endTime;

    /**
     * 日期变化监听器
     */
    private DateChangeListener dateChangeListener;

    /**
     * 日期变化监听器接口
     */
    public interface DateChangeListener {
        void onDateRangeChanged(long startTime, String startTimeStr, 
                                long endTime, String endTimeStr);
    }

    public MyDateSelectView(@NonNull Context context) {
        this(context, null);
    }

    public MyDateSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDateSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewContext = context;
        initView(context);
    }

    /**
     * 设置日期变化监听器
     */
    public void setDateChangeListener(DateChangeListener listener) {
        this.dateChangeListener = listener;
    }

    /**
     * 通知日期变化
     */
    private void notifyDateChange() {
        if (dateChangeListener != null) {
            // Blanking an unset side means the listener never receives whatever text the view
            // starts with for a side that has no timestamp.
            String startText = startTime == 0 ? "" : startTimeView.getText().toString();
            String endText = endTime == 0 ? "" : endTimeView.getText().toString();
            dateChangeListener.onDateRangeChanged(startTime, startText, endTime, endText);
        }
    }

    private void initView(Context context) {
        // Inflated with no parent, so the layout root's own layout params are dropped; addView
        // then gives it FrameLayout's default params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_my_date_select, null);
        startTimeView = rootView.findViewById(R.id.startTime);
        endTimeView = rootView.findViewById(R.id.endTime);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        this.addView(rootView);
    }

    /**
     * 显示日期选择器
     *
     * @param selectedDate 当前已选择的日期
     * @param timeView     要更新的TextView
     */
    private void showDatePicker(String selectedDate, TextView timeView) {
        // Today's date in the same pattern the parser uses. It serves as the picker's upper bound
        // and as the fallback selection.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // 创建日期选择器对话框
        DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(getContext(), new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // 将日期字符串转换为时间戳用于比较
                long selectedTime = 0;
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    Date dateObj = dateFormat.parse(date);
                    // If parsing fails, selectedTime stays 0, which the checks below and
                    // notifyDateChange treat as unset.
                    selectedTime = dateObj.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // 验证时间逻辑
                if (timeView == startTimeView && endTime != 0 && selectedTime > endTime) {
                    // 开始时间不能大于结束时间
                    CommonUtils.showWarningToast(viewContext, "开始时间不能大于结束时间");
                    return;
                } else if (timeView == endTimeView && startTime != 0 && selectedTime < startTime) {
                    // 结束时间不能小于开始时间
                    CommonUtils.showWarningToast(viewContext, "结束时间不能小于开始时间");
                    return;
                }

                // 更新时间戳
                if (timeView == startTimeView) {
                    // This is reached only when the pick keeps start ≤ end. Equal days pass both
                    // checks, so a one-day range is allowed. A rejected pick returns earlier and
                    // leaves the timestamp, the text and the listener untouched.
                    startTime = selectedTime;
                } else {
                    endTime = selectedTime;
                }

                // 更新TextView
                timeView.setText(date);

                // 触发日期变化回调
                notifyDateChange();
            }
        }, "1980-01-01", currentDate);
        datePickerDialog2.setCyclic(false);
        // 设置当前已选择的日期
        if (StringUtil.isEmpty(selectedDate)) {
            // An empty field pre-selects today in the picker.
            selectedDate = currentDate;
        }
        datePickerDialog2.show(selectedDate);
    }

    @Override
    public void onClick(View v) {
        // The picker receives the field's current text, so it pre-selects the day chosen earlier.
        switch (v.getId()) {
            case R.id.startTime:
                // 点击开始时间，显示当前开始时间并允许选择
                showDatePicker(startTimeView.getText().toString(), startTimeView);
                break;
            case R.id.endTime:
                // 点击结束时间，显示当前结束时间并允许选择
                showDatePicker(endTimeView.getText().toString(), endTimeView);
                break;
        }
    }
}
