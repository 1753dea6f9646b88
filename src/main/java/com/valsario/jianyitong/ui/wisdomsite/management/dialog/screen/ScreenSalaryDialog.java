/*
 * Bottom sheet for choosing a start and an end date, which are reported together through
 * DateRangeListener. Clicking a date view calls showDatePicker. Its callback stores the picked
 * string, writes its Chinese-formatted form into the view, and enables affirm only when both dates
 * exist and the start is not after the end. The end view responds only once a start date is
 * stored. Affirm reports the current pair and clear reports two empty strings, and both then
 * dismiss; exit dismisses without reporting.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenSalaryDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_exit)
    ImageView tvExit;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tvClear)
    TextView tvClear;
    private DateRangeListener listener;
    /**
     * Raw date strings from the picker. They are null until picked and again after clear.
     */
    private String startDate;
    private String endDate;

    public ScreenSalaryDialog(Activity activity, DateRangeListener listener) {
        super(activity, R.style.sheet_dialog);
        this.listener = listener;
    }

    /**
     * When one of these is set, the next click on the matching date view forgets the stored date
     * first, so the picker opens on today.
     */
    private boolean resetStartDate;
    private boolean resetEndDate;
    /**
     * Builds a DatePickerDialog2 limited to 1980-01-01 through today, both as yyyy-MM-dd strings.
     * It preselects selectedDate, or today when that is null or empty.
     */
    private void showDatePicker(boolean isStart, String selectedDate, final TextView targetView) {
        if (!PatchProxy.isSupport(new Object[]{isStart, selectedDate, targetView}, this, changeQuickRedirect, false, 18421, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE)) {
            String maxDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String minDate = "1980-01-01";

            DatePickerDialog2 picker = new DatePickerDialog2(getContext(), new DatePickerDialog2.OnDateSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateSelected(String chineseDate) {
                    if (!PatchProxy.isSupport(new Object[]{chineseDate}, this, changeQuickRedirect, false, 18422, new Class[]{String.class}, Void.TYPE)) {
                        // The picker's string is kept raw in the field, while the view shows
                        // FormatUtils.toChineseDate of it.
                        targetView.setText(FormatUtils.toChineseDate(chineseDate));
                        if (isStart) {
                            startDate = chineseDate;
                            // Picking a start makes the end view clickable, but onClick still
                            // requires startDate before it opens the end picker.
                            tvEndTime.setClickable(true);
                        } else {
                            endDate = chineseDate;
                        }
                        boolean inOrder = CommonUtils.isDateNotAfter(startDate, endDate);
                        // On a failed order check, the view text and the rejected string are
                        // both cleared, and affirm is disabled.
                        if (!inOrder) {
                            targetView.setText("");
                            if (isStart) {
                                startDate = null;
                            } else {
                                endDate = null;
                            }
                            tvAffirm.setEnabled(false);
                            CommonUtils.showErrorToast(getContext(), "开始时间不能大于结束时间！");
                        } else if (startDate != null && endDate != null) {
                            tvAffirm.setEnabled(true);
                        } else {
                            tvAffirm.setEnabled(false);
                        }
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{chineseDate}, this, changeQuickRedirect, false, 18422, new Class[]{String.class}, Void.TYPE);
                    }
                }
            }, minDate, maxDate);
            picker.setCyclic(false);
            if (selectedDate != null && !TextUtils.isEmpty(selectedDate)) {
                picker.show(selectedDate);
            } else {
                picker.show(maxDate);
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{isStart, selectedDate, targetView}, this, changeQuickRedirect, false, 18421, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE);
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18420, new Class[]{View.class}, Void.TYPE)) {
            switch (v.getId()) {
                case R.id.tv_exit:
                    dismiss();
                    break;
                case R.id.tv_affirm:
                    if (listener != null) {
                        listener.onDateRangeSelected(startDate, endDate);
                    }

                    dismiss();
                    break;
                case R.id.tv_start_time:
                    // Dropping the stored start makes showDatePicker fall back to today.
                    if (resetStartDate) {
                        startDate = null;
                        resetStartDate = false;
                    }
                    showDatePicker(true, startDate, tvStartTime);
                    break;
                case R.id.tv_end_time:
                    if (resetEndDate) {
                        endDate = null;
                        resetEndDate = false;
                    }
                    // Without a stored start date, the end picker is not opened at all.
                    if (startDate != null) {
                        showDatePicker(false, endDate, tvEndTime);
                    }
                    break;
                // Clear blanks both views and sets the fields back to null, then reports ("", "")
                // and dismisses.
                case R.id.tvClear:
                    tvStartTime.setText("");
                    tvEndTime.setText("");
                    startDate = null;
                    endDate = null;
                    if (listener != null) {
                        listener.onDateRangeSelected("", "");
                    }

                    dismiss();
                    break;
                default:
                    break;
            }

        } else {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18420, new Class[]{View.class}, Void.TYPE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18419, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18419, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_screen_salary);
            ButterKnife.bind(this);
            // Full display width, anchored to the bottom edge.
            getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
            getWindow().getAttributes().gravity = Gravity.BOTTOM;

            tvExit.setOnClickListener(this);
            tvAffirm.setOnClickListener(this);
            tvStartTime.setOnClickListener(this);
            tvEndTime.setOnClickListener(this);
            tvClear.setOnClickListener(this);
        }
    }

    /**
     * Receives the picker's raw start and end strings, or two empty strings after clear.
     */
    public interface DateRangeListener {
        void onDateRangeSelected(String startDate, String endDate);
    }
}
