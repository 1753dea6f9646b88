/*
 * Lets the user tick a check box for all files or pick a start and end date, then passes that
 * choice to a ConfirmListener and closes. onCreate inflates the layout, routes the check box and
 * four text views to this object's own listener methods, pins the window full width at the bottom
 * and seeds both dates with today. Tapping a date clears the check box and opens a
 * DatePickerDialog2, whose callback stores the picked string in startDate or endDate. The
 * checked-change handler, that callback and the range check all read these two shared fields.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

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
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OptionDialog extends Dialog implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * When PatchProxy reports a redirect through this field, each method hands its call to that
     * redirect and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView cancelView;
    private TextView confirmView;
    private TextView dateFromView;
    private TextView dateEndView;
    private CheckBox checkAllBox;

    /**
     * Held as yyyy-MM-dd strings, the format isDateRangeValid parses; null means that end of the
     * range is not yet chosen.
     */
    private String startDate;
    private String endDate;

    private ConfirmListener confirmListener;

    /**
     * When false, the picker's upper limit becomes January 1 of a later year instead of today.
     */
    private boolean useToday = true;
    /**
     * Years added to the current year for the picker's upper limit; used only when useToday is
     * false.
     */
    private int yearOffset = 10;

    public OptionDialog(Context context) {
        // Without a listener, confirm still validates and dismisses but reports nothing until
        // setConfirmListener is called.
        this(context, null);
    }

    public OptionDialog(@NonNull Context context, ConfirmListener listener) {
        super(context, R.style.sheet_dialog);
        confirmListener = listener;
    }

    /**
     * Both two-argument paths keep useToday at its default of true; only this constructor can turn
     * it off.
     */
    public OptionDialog(@NonNull Context context, ConfirmListener listener, boolean useToday) {
        super(context, R.style.sheet_dialog);
        confirmListener = listener;
        this.useToday = useToday;

    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every method opens with this guard; if a redirect is reported, the call is dispatched
        // there and the rest of the body never runs.
        if (PatchProxy.isSupport(new Object[]{buttonView, isChecked}, this, changeQuickRedirect, false, 3398, new Class[]{CompoundButton.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{buttonView, isChecked}, this, changeQuickRedirect, false, 3398, new Class[]{CompoundButton.class, boolean.class}, void.class);
            return;
        }
        // Unchecking restores the date fields; the start field becomes tappable at once, but the
        // end field only once a start date exists.
        if (!isChecked) {
            dateFromView.setTextColor(getContext().getResources().getColor(R.color.black_001));
            dateFromView.setClickable(true);
            if (startDate != null) {
                dateEndView.setClickable(true);
                dateEndView.setTextColor(getContext().getResources().getColor(R.color.black_001));
            }
            // Confirm is enabled only when both ends of the range are set, so an unchecked box
            // with a missing date cannot be confirmed.
            if (startDate != null && endDate != null) {
                confirmView.setTextColor(getContext().getResources().getColor(R.color.green_9));
                confirmView.setEnabled(true);
            } else {
                confirmView.setTextColor(getContext().getResources().getColor(R.color.gray_105));
                confirmView.setEnabled(false);
            }
        } else {
            // Checking greys the date fields but leaves confirm enabled, because confirming all
            // files needs no dates.
            dateFromView.setTextColor(getContext().getResources().getColor(R.color.gray_105));
            dateEndView.setTextColor(getContext().getResources().getColor(R.color.gray_105));
            confirmView.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3399, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3399, new Class[]{View.class}, void.class);
            return;
        }
        switch (v.getId()) {
            case R.id.txtDateFrom:
                // Unchecking first fires onCheckedChanged, which restores the date colours before
                // the picker opens.
                checkAllBox.setChecked(false);
                showDatePicker(true, startDate, dateFromView);
                break;
            case R.id.txtDateEnd:
                checkAllBox.setChecked(false);
                // The end picker opens only after a start date exists; otherwise the tap only
                // clears the check box.
                if (startDate != null) {
                    showDatePicker(false, endDate, dateEndView);
                }
                break;
            case R.id.txtCancel:
                dismiss();
                break;
            case R.id.txtConfirm:
                // The range is validated even when all files is checked, so both stored dates must
                // parse and be in order before the listener is called.
                if (!isDateRangeValid()) {
                    CommonUtils.showToastWithIcon(getContext(), "截止日期不能小于起始日期", 0, 1);
                    return;
                }
                // The listener receives the check box state together with both date strings.
                if (confirmListener != null) {
                    confirmListener.onConfirm(checkAllBox.isChecked(), startDate, endDate);
                }
                dismiss();
                break;
        }
    }

    /**
     * 检查日期范围是否有效
     */
    private boolean isDateRangeValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3400, null, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3400, null, boolean.class);
        }
        // A null or unparsable date makes parse throw, and the catch reports the range as invalid.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date start = sdf.parse(startDate);
            // Equal dates count as valid, so a one-day range where start and end are the same
            // passes.
            Date end = sdf.parse(endDate);

            // 起始日期必须早于或等于截止日期
            return start.before(end) || start.equals(end);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3396, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3396, new Class[]{Bundle.class}, void.class);
            return;
        }
        // Views exist only after setContentView, so the lookups, listener wiring and
        // initDefaultDates must follow it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_approval_option_dialog_layout);

        // 初始化控件
        cancelView = findViewById(R.id.txtCancel);
        confirmView = findViewById(R.id.txtConfirm);
        dateFromView = findViewById(R.id.txtDateFrom);
        dateEndView = findViewById(R.id.txtDateEnd);
        checkAllBox = findViewById(R.id.checkAll);

        // 添加事件监听器
        checkAllBox.setOnCheckedChangeListener(this);
        dateFromView.setOnClickListener(this);
        dateEndView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // 设置对话框宽度和位置
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        // The width set above is the full screen width in pixels; together with bottom gravity the
        // dialog sits as a sheet along the lower edge.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        // 初始化默认日期为当天
        initDefaultDates();
    }

    /**
     * 初始化默认日期为当天
     */
    private void initDefaultDates() {
        // Runs once from onCreate, so reopening the same instance keeps any dates picked earlier.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3397, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3397, null, void.class);
            return;
        }
        // 禁用日期点击，等待初始化完成
        dateFromView.setClickable(false);
        // Clicks are switched off here and back on below within the same call.
        dateEndView.setClickable(false);

        // 获取当天日期
        Date todayDate = new Date();

        // 格式化显示
        String todayChinese = FormatUtils.formatChineseDate(todayDate);
        dateFromView.setText(todayChinese);
        dateEndView.setText(todayChinese);

        // 启用日期点击
        dateFromView.setClickable(true);
        dateFromView.setEnabled(true);
        dateEndView.setClickable(true);
        dateEndView.setEnabled(true);

        // 设置日期字符串
        startDate = FormatUtils.formatDate(todayDate);
        // The stored form uses formatDate, while the text views show formatChineseDate; the two
        // must stay in step for isDateRangeValid to parse the stored values.
        endDate = FormatUtils.formatDate(todayDate);
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker(final boolean isFrom, String time, final TextView dateView) {
        if (PatchProxy.isSupport(new Object[]{isFrom, time, dateView}, this, changeQuickRedirect, false, 3401, new Class[]{boolean.class, String.class, TextView.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{isFrom, time, dateView}, this, changeQuickRedirect, false, 3401, new Class[]{boolean.class, String.class, TextView.class}, void.class);
            return;
        }
        // Today, as yyyy-MM-dd, serves as the picker's upper limit and as its initial value when
        // no date is stored.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if(!useToday){
            Calendar calendar =  Calendar.getInstance();
            calendar.setTime(new Date());
            // Integer addition runs before string concatenation, so a current year N yields N plus
            // 10 followed by -01-01 00:00.
            currentDate = calendar.get(Calendar.YEAR) + yearOffset + "-" + "01-01 00:00";
        }

        // The picker's range starts at the fixed lower limit below and ends at currentDate.
        DatePickerDialog2 datePicker = new DatePickerDialog2(getContext(),
                new DatePickerDialog2.OnDateSelectedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDateSelected(String time) {
                        // The inner listener carries its own redirect field and guard, separate
                        // from the dialog's.
                        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 3402, new Class[]{String.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{time}, this, changeQuickRedirect, false, 3402, new Class[]{String.class}, void.class);
                            return;
                        }
                        // 格式化显示
                        dateView.setText(FormatUtils.toChineseDate(time));

                        // 记录日期
                        if (isFrom) {
                            // Choosing a start date makes the end field tappable, the only path
                            // besides unchecking the box.
                            startDate = time;
                            // 启用截止日期选择
                            dateEndView.setClickable(true);
                        } else {
                            endDate = time;
                        }

                        // 启用/禁用确认按钮
                        if (startDate != null && endDate != null) {
                            // Range order is not checked here; confirm is only enabled, and
                            // ordering is left to isDateRangeValid.
                            confirmView.setEnabled(true);
                        } else {
                            confirmView.setEnabled(false);
                        }


                    }
                },
                "1980-01-01",
                currentDate
        );
        // Only a date is picked, which matches the yyyy-MM-dd format the range check parses.
        datePicker.showSpecificTime(false);

        // A previously stored date reopens the picker at that value; otherwise it starts at
        // currentDate.
        datePicker.show(time != null ? time : currentDate);
    }
    /**
     * allFile is the check box state; dateFrom and dateEnd are passed even when allFile is true.
     */
    public interface ConfirmListener {
        void onConfirm(boolean allFile, String dateFrom, String dateEnd);
    }
}
