/*
 * A bottom-sheet filter for warning lists: the user picks a start date, an end date and a safety
 * category, and OnConfirmListener receives both dates and the category key. warningType, fixed at
 * construction, only selects the category row's first label in onCreate. Date rows open
 * DatePickerDialog2 through showDatePicker, whose callback stores the date in startTime or
 * endTime, checks their order and enables confirm once both are set. The category row opens a
 * ScreenListDialog over InfoDictionaries.SAFETY_CATEGORIES, built once and reused. Clear blanks
 * every value, reports the blanks, and sets flags that the next taps use to reset the date fields
 * and the wheel.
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
import com.valsario.jianyitong.ui.index.create.info.InfoDictionaries;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.FormatUtils;
import com.valsario.jianyitong.view.datepicker.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WarningManageDialog extends Dialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;

    public interface OnConfirmListener {
        void onConfirm(String startTime, String endTime, int index);
    }

    private OnConfirmListener listener;
    /**
     * Read only in onCreate to choose the initial category label.
     */
    private int warningType;

    /**
     * Kept across taps, so the wheel keeps its position until a clear sets needsReset.
     */
    private ScreenListDialog carNoDialog;
    @BindView(R.id.tv_exit)
    ImageView tvExit;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.car_no)
    TextView carNo;
    @BindView(R.id.tvClear)
    TextView tvClear;

    /**
     * Hold the raw date strings from the picker, not the displayed labels; null until picked and
     * "" after clear.
     */
    private String startTime;
    private String endTime;
    /**
     * Set by clear so the next tap on that row turns "" back into null, which the end-row guard
     * and the confirm check read as not picked.
     */
    private boolean startCleared;
    private boolean endCleared;
    /**
     * Dictionary key of the chosen category, found from its text; 0 initially and after clear.
     */
    private int selectedIndex;
    /**
     * Makes the next category tap call resetWheel once before showing the list.
     */
    private boolean needsReset;

    public WarningManageDialog(Activity activity, int warningType, OnConfirmListener listener) {
        super(activity, R.style.sheet_dialog);
        this.activity = activity;
        this.warningType = warningType;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18477, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18477, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_warning_manage);
        ButterKnife.bind(this);
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Ranges map to labels: 1–19 塔机, 20–29 升降机, 30–39 环境, 40–42 汛期; 25 gives 升降机, while 0,
        // negatives and values above 42 leave the row blank.
        if (warningType > 0 && warningType < 20) {
            carNo.setText("\t\t\t\t\t 塔机");
        } else if (warningType >= 20 && warningType < 30) {
            carNo.setText("\t\t\t\t\t 升降机");
        } else if (warningType >= 30 && warningType <= 39) {
            carNo.setText("\t\t\t\t\t 环境");
        } else if (warningType >= 40 && warningType <= 42) {
            carNo.setText("\t\t\t\t\t 汛期");
        } else {
            carNo.setText("");
        }
        tvExit.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        carNo.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18478, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18478, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_start_time:
                if (startCleared) {
                    startTime = null;
                    startCleared = false;
                }
                showDatePicker(true, startTime, tvStartTime);
                break;
            case R.id.tv_end_time:
                if (endCleared) {
                    endTime = null;
                    endCleared = false;
                }
                // The end picker opens only once startTime is non-empty; before that the tap does
                // nothing.
                if (!TextUtils.isEmpty(startTime)) {
                    showDatePicker(false, endTime, tvEndTime);
                }
                break;
            case R.id.car_no:
                if (carNoDialog == null) {
                    // The cast requires getValues to return an ArrayList; any other list type
                    // throws ClassCastException.
                    ArrayList<String> companyNames = (ArrayList<String>) InfoDictionaries.getValues(InfoDictionaries.SAFETY_CATEGORIES);
                    // The row's current text, trimmed of its leading tabs, is passed along with
                    // the category names.
                    carNoDialog = new ScreenListDialog(activity, carNo.getText().toString().trim(), companyNames, new ScreenListDialog.ItemSelectListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onItemSelected(String content, int position) {
                            if (PatchProxy.isSupport(new Object[]{content, new Integer(position)}, this, changeQuickRedirect, false, 18480, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{content, new Integer(position)}, this, changeQuickRedirect, false, 18480, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            carNo.setText(String.format("\t\t\t\t%s", content));
                            // The key is looked up by the chosen text, so it is the dictionary key
                            // rather than the wheel position.
                            selectedIndex = InfoDictionaries.findKeyByValue(InfoDictionaries.SAFETY_CATEGORIES, content);
                        }
                    });
                }
                // The flag is consumed on this tap, so the wheel is reset once per clear.
                if (needsReset) {
                    carNoDialog.resetWheel();
                    needsReset = false;
                }
                carNoDialog.show();
                break;
            case R.id.tvClear:
                needsReset = true;
                startCleared = true;
                endCleared = true;
                tvStartTime.setText("");
                tvEndTime.setText("");
                carNo.setText("");
                selectedIndex = 0;
                // The dates become "" and the key 0, so the listener receives ("", "", 0) before
                // the dialog closes.
                startTime = "";
                endTime = "";
                tvAffirm.setEnabled(true);
                if (listener != null) {
                    listener.onConfirm(startTime, endTime, selectedIndex);
                }
                dismiss();
                break;
            case R.id.tv_affirm:
                if (listener != null) {
                    // Passes the raw values as stored, so a never-picked date arrives as null.
                    listener.onConfirm(startTime, endTime, selectedIndex);
                }
                dismiss();
                break;
            case R.id.tv_exit:
                dismiss();
                break;
        }
    }

    /**
     * Opens a date-only picker limited to 1980-01-01 through today and routes the picked date into
     * startTime or endTime, depending on isStart.
     */
    private void showDatePicker(boolean isStart, String defaultDate, TextView target) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isStart), defaultDate, target}, this, changeQuickRedirect, false, 18479, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isStart), defaultDate, target}, this, changeQuickRedirect, false, 18479, new Class[]{Boolean.TYPE, String.class, TextView.class}, Void.TYPE);
            return;
        }
        String minDate = "1980-01-01";
        // Recomputed on each call in the default time zone, so the upper bound follows the current
        // day.
        String maxDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        DatePickerDialog2 dateDialog = new DatePickerDialog2(getContext(), new DatePickerDialog2.OnDateSelectedListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateSelected(String date) {
                if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 18481, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false, 18481, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The label shows FormatUtils.toChineseDate(date) while the field keeps the raw
                // picker string.
                target.setText(FormatUtils.toChineseDate(date));
                if (isStart) {
                    startTime = date;
                    tvEndTime.setClickable(true);
                } else {
                    endTime = date;
                }
                // Compares the raw start and end strings; on failure the label and the picked value
                // are cleared, confirm is disabled, a toast says the start may not be after the
                // end, and the method returns.
                if (!CommonUtils.isDateNotAfter(startTime, endTime)) {
                    target.setText("");
                    if (isStart) {
                        startTime = null;
                    } else {
                        endTime = null;
                    }
                    tvAffirm.setEnabled(false);
                    CommonUtils.showErrorToast(getContext(), "开始时间不能大于结束时间！");
                    return;
                }
                // Confirm is enabled only when both values are non-null; "" left by a clear counts
                // as set.
                if (startTime != null && endTime != null) {
                    tvAffirm.setEnabled(true);
                } else {
                    tvAffirm.setEnabled(false);
                }
            }
        }, minDate, maxDate);
        dateDialog.showSpecificTime(false);

        // A null or empty default opens the picker at today's date.
        if (defaultDate != null && !TextUtils.isEmpty(defaultDate)) {
            dateDialog.show(defaultDate);
        } else {
            dateDialog.show(maxDate);
        }
    }
}
