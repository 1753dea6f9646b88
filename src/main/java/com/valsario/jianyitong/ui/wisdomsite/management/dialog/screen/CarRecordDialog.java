/*
 * Bottom-sheet filter dialog for car records, where the user picks a start date and an end date,
 * types a car number, and the choice is handed to a ConfirmListener. Clicks on the views wired in
 * onCreate all land in onClick, which either opens a date picker through showDatePicker or reports
 * the current values. The picker callback writes the chosen date into startTime or endTime, checks
 * their order, and enables the confirm button only when both dates are set and in order. The end
 * date can be picked only once startTime is non-null.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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

public class CarRecordDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.car_no)
    EditText carNo;
    boolean cleared;
    private ConfirmListener listener;
    /**
     * Dates are held as the raw string from the picker, while the text views show
     * FormatUtils.toChineseDate of it; null means not yet chosen.
     */
    private String startTime;
    private boolean startTimeReset;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    private String endTime;
    private boolean endTimeReset;
    @BindView(R.id.tv_exit)
    ImageView tvExit;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    /**
     * Called from both the Clear and the confirm button; after Clear both dates arrive as empty
     * strings.
     */
    public interface ConfirmListener {
        void onConfirm(String startTime, String endTime, String carNo);
    }

    public CarRecordDialog(Activity activity, ConfirmListener listener) {
        super(activity, R.style.sheet_dialog);
        this.listener = listener;
    }

    /**
     * isStartTime chooses which field receives the picked date, dateStr is the date to preselect,
     * and textView shows the formatted result; the picker is limited to dates from 1980-01-01
     * through today.
     */
    private void showDatePicker(boolean isStartTime, String dateStr, final TextView textView) {
        // Robust hotfix hook: run the installed patch instead of this body when one is present
        if (PatchProxy.isSupport(new Object[]{new Boolean(isStartTime), dateStr, textView}, this, changeQuickRedirect, false, 18393, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isStartTime), dateStr, textView}, this, changeQuickRedirect, false, 18393, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE);
            return;
        }
        // The anonymous listener below reads this final copy of the flag.
        final boolean isStartTimeTemp = isStartTime;
        // Today's date in the same yyyy-MM-dd form is both the picker's upper bound and the
        // fallback selection.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        DatePickerDialog2 picker = new DatePickerDialog2(getContext(), new DatePickerDialog2.OnDateSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateSelected(String dateStrTemp) {
                if (PatchProxy.isSupport(new Object[]{dateStrTemp}, this, changeQuickRedirect, false, 18394, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{dateStrTemp}, this, changeQuickRedirect, false, 18394, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                textView.setText(FormatUtils.toChineseDate(dateStrTemp));
                if (isStartTimeTemp) {
                    CarRecordDialog.this.startTime = dateStrTemp;
                    // Choosing a start date makes the end-date view clickable.
                    CarRecordDialog.this.tvEndTime.setClickable(true);
                } else {
                    CarRecordDialog.this.endTime = dateStrTemp;
                }
                // Runs after the new date is stored, so it compares the updated pair; for example,
                // a start of 2020-03-10 with an end of 2020-03-01 fails, blanks the text just set
                // and shows an error toast.
                if (!CommonUtils.isDateNotAfter(CarRecordDialog.this.startTime, CarRecordDialog.this.endTime)) {
                    textView.setText("");
                    if (isStartTimeTemp) {
                        CarRecordDialog.this.startTime = null;
                    } else {
                        CarRecordDialog.this.endTime = null;
                    }
                    CarRecordDialog.this.tvAffirm.setEnabled(false);
                    CommonUtils.showErrorToast(CarRecordDialog.this.getContext(), "开始时间不能大于结束时间！");
                } else if (CarRecordDialog.this.startTime == null || CarRecordDialog.this.endTime == null) {
                    CarRecordDialog.this.tvAffirm.setEnabled(false);
                } else {
                    CarRecordDialog.this.tvAffirm.setEnabled(true);
                }
            }
        }, "1980-01-01", today);
        picker.setCyclic(false);
        // With no previous choice the picker opens on today.
        if (dateStr == null || TextUtils.isEmpty(dateStr)) {
            dateStr = today;
        }
        picker.show(dateStr);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Same hotfix redirect as in showDatePicker, with its own method key.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18392, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18392, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            // Clear blanks the three views, resets both dates to null and enables confirm, then
            // notifies the listener at once with empty dates and the car number.
            case R.id.tvClear:
                this.cleared = true;
                this.tvStartTime.setText("");
                this.tvEndTime.setText("");
                this.carNo.setText("");
                this.startTime = null;
                this.endTime = null;
                this.tvAffirm.setEnabled(true);
                ConfirmListener confirmListener = this.listener;
                if (confirmListener != null) {
                    confirmListener.onConfirm("", "", this.carNo.getText().toString().trim());
                    return;
                }
                return;
            case R.id.tv_affirm:
                if (this.listener != null) {
                    // Passes the stored raw date strings and the trimmed car number; this branch
                    // does not dismiss the dialog.
                    this.listener.onConfirm(this.startTime, this.endTime, this.carNo.getText().toString().trim());
                    return;
                }
                return;
            case R.id.tv_end_time:
                // When the matching reset flag is set, the stored date is dropped and the flag
                // cleared before the picker opens, so the picker falls back to today.
                if (this.endTimeReset) {
                    this.endTime = null;
                    this.endTimeReset = false;
                }
                // Without a start date, a click on the end date does nothing.
                if (this.startTime != null) {
                    showDatePicker(false, this.endTime, this.tvEndTime);
                    return;
                }
                return;
            case R.id.tv_exit:
                dismiss();
                return;
            case R.id.tv_start_time:
                if (this.startTimeReset) {
                    this.startTime = null;
                    this.startTimeReset = false;
                }
                showDatePicker(true, this.startTime, this.tvStartTime);
                return;
            default:
                return;
        }
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18391, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18391, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the content view set first, and the listener calls below need the
        // fields it fills.
        setContentView(R.layout.dialog_screen_car_record);
        ButterKnife.bind(this);
        // Makes the window as wide as the display.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        this.tvExit.setOnClickListener(this);
        this.tvAffirm.setOnClickListener(this);
        this.tvStartTime.setOnClickListener(this);
        this.tvEndTime.setOnClickListener(this);
        this.tvClear.setOnClickListener(this);
    }
}
