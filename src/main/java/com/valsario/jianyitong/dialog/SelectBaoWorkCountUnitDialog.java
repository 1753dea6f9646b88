/*
 * Bottom-sheet dialog for editing one group member's salary record: it shows the user name, plus a
 * price and a count prefilled from the given GroupUserInfoBean, and a unit label. The constructor
 * binds the views, then posts a request for the unit list. When the list arrives,
 * selectCurrentUnit picks the member's current unit, or the first one, and tvUnit shows its name.
 * Tapping tvUnit opens SelectBaoWorkUnitDialog over the loaded units to change selectedUnit.
 * Confirm and delete both close the dialog and report through OnSalaryActionListener; confirm
 * sends the unit id, the parsed count and price, the record id and the salary id.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.group.GroupSalaryUnitBean;
import com.valsario.jianyitong.model.group.GroupUserInfoBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.MoneyEditText;

import java.text.MessageFormat;
import java.util.List;

public class SelectBaoWorkCountUnitDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ButterKnife.bind in initView fills these fields from the ids in the annotations; they are
     * null before that call.
     */
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.mTitleText)
    TextView mTitleText;
    @BindView(R.id.edtPrice)
    MoneyEditText edtPrice;
    @BindView(R.id.edtCount)
    EditText edtCount;
    @BindView(R.id.tvUnit)
    TextView tvUnit;

    /**
     * Supplies the prefilled texts, salaryRecordId and the salary id; its salary and salary record
     * are dereferenced without checks, so both must be non-null.
     */
    private GroupUserInfoBean.DataBean userInfo;

    /**
     * Null until the unit list arrives or the user picks a unit; the confirm and tvUnit clicks
     * dereference it.
     */
    private GroupSalaryUnitBean.DataBean selectedUnit;
    private int salaryRecordId;

    /**
     * The unit list from the server, set in onDataReceived and null before then.
     */
    private List<GroupSalaryUnitBean.DataBean> units;

    private OnSalaryActionListener listener;

    public interface OnSalaryActionListener {

        void onConfirm(int unitId, int count, int salaryRecordId, int salaryId, double price);

        void onDelete(int salaryRecordId);

    }

    /**
     * salaryRecordId is copied once here, so onDelete and onConfirm report the id as it was at
     * construction. initView runs before loadUnits so that tvUnit is bound before the response
     * handler writes to it.
     */
    public SelectBaoWorkCountUnitDialog(@NonNull Context context, GroupUserInfoBean.DataBean userInfo) {
        super(context, R.style.sheet_dialog);
        this.userInfo = userInfo;
        salaryRecordId = userInfo.getSalaryRecord().getSalaryRecordId();
        initView(context);
        loadUnits();
    }

    /**
     * 获取计量单位列表并选中当前单位
     */
    private void loadUnits() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1757, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1757, null, void.class);
            return;
        }
        // The request is tagged with this dialog, which lets OkGo cancel it by that tag; the
        // callback methods below run when the response is handled.
        OkGo.<GroupSalaryUnitBean>post(ApiUrls.salaryUnitUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<GroupSalaryUnitBean>(getContext(), true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(GroupSalaryUnitBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1761, new Class[]{GroupSalaryUnitBean.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1761, new Class[]{GroupSalaryUnitBean.class}, void.class);
                        } else {
                            // Order matters here: units must be stored before selectCurrentUnit
                            // searches it, and selectedUnit must be set before its name is read
                            // for the label.
                            SelectBaoWorkCountUnitDialog.this.units = data.getData();
                            SelectBaoWorkCountUnitDialog.this.selectCurrentUnit();
                            tvUnit.setText(SelectBaoWorkCountUnitDialog.this.selectedUnit.getUnitName());
                        }
                    }

                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 1762, new Class[]{String.class, String.class}, void.class)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 1762, new Class[]{String.class, String.class}, void.class);
                        } else {
                            // On failure, units and selectedUnit stay unset and only an error
                            // toast is shown.
                            CommonUtils.showErrorToast(SelectBaoWorkCountUnitDialog.this.getContext(), msg);
                        }
                    }
                });
    }

    private void selectCurrentUnit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1758, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1758, null, void.class);
            return;
        }
        // Example: a member whose salary unit id is 3, with units whose ids are 1, 3 and 5,
        // selects the second entry; an id of 9 matches nothing and falls back to the first entry.
        int targetUnitId = userInfo.getSalary().getUnitId();
        boolean hasUnitId = false;
        // The loop stops at the first match, so if ids repeat, the earliest entry wins.
        for (GroupSalaryUnitBean.DataBean bean : units) {
            if (bean.getUnitId() == targetUnitId) {
                selectedUnit = bean;
                hasUnitId = true;
                break;
            }
        }
        if (!hasUnitId) {
            // Requires a non-empty list, since get(0) on an empty list throws
            // IndexOutOfBoundsException.
            selectedUnit = units.get(0);
        }
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1754, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 1754, new Class[]{Context.class}, void.class);
            return;
        }
        View view = View.inflate(context, R.layout.dialog_select_bao_work_count_unit, null);
        Window window = getWindow();
        // Content must be set on the window before ButterKnife.bind(this), because the binding
        // searches the window's decor view for each required id and throws if one is missing.
        window.setContentView(view);
        ButterKnife.bind(this);
        setupWindow(window);
        // All four clicks go to this dialog's onClick, which switches on the view id.
        cancel.setOnClickListener(this);
        delete.setOnClickListener(this);
        confirm.setOnClickListener(this);
        tvUnit.setOnClickListener(this);
        mTitleText.setText(userInfo.getUserName());
        // If getNum returns a number, MessageFormat formats it with locale grouping, so 1234 can
        // appear as 1,234 in the count field.
        edtPrice.setText(CommonUtils.format2Decimals(userInfo.getSalary().getSalary()));
        edtCount.setText(MessageFormat.format("{0}", userInfo.getSalaryRecord().getNum()));
    }

    private void setupWindow(Window window) {
        if (PatchProxy.isSupport(new Object[]{window}, this, changeQuickRedirect, false, 1755, new Class[]{Window.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{window}, this, changeQuickRedirect, false, 1755, new Class[]{Window.class}, void.class);
            return;
        }
        // Pins the sheet to the bottom edge at full screen width, with a height that fits its
        // content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void showUnitDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1759, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1759, null, void.class);
            return;
        }
        // Passes selectedUnit's id as the preselected unit, so this must run only after the unit
        // list has loaded and a unit is selected.
        SelectBaoWorkUnitDialog dialog = new SelectBaoWorkUnitDialog(getContext(), units, selectedUnit.getUnitId());
        dialog.setListener(new SelectBaoWorkUnitDialog.OnUnitSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUnitSelected(GroupSalaryUnitBean.DataBean unit) {
                if (PatchProxy.isSupport(new Object[]{unit}, this, changeQuickRedirect, false, 1764, new Class[]{GroupSalaryUnitBean.DataBean.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{unit}, this, changeQuickRedirect, false, 1764, new Class[]{GroupSalaryUnitBean.DataBean.class}, void.class);
                    return;
                }
                // Updates both the field that confirm reads and the visible label.
                SelectBaoWorkCountUnitDialog.this.selectedUnit = unit;
                SelectBaoWorkCountUnitDialog.this.tvUnit.setText(unit.getUnitName());
            }

        });
        dialog.show();
    }

    public void setListener(OnSalaryActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1756, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1756, new Class[]{View.class}, void.class);
            return;
        }
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.delete:
                // In both delete and confirm, dismiss() runs before the listener call; the
                // listener has no null check, so it must be set beforehand.
                dismiss();
                listener.onDelete(salaryRecordId);
                break;
            case R.id.confirm:
                if (selectedUnit == null) {
                    break;
                }
                dismiss();

                // Both values are read after dismiss(); dismissing only removes the window, and
                // the views keep their text, so the reads still see the user's input.
                int count = CommonUtils.parseIntDigits(edtCount.getText().toString());
                double price = CommonUtils.parseDoubleDigits(edtPrice.getMoneyText());


                // salaryId comes from userInfo, while the unit id is whatever selectedUnit holds
                // at this moment, possibly changed through showUnitDialog.
                listener.onConfirm(selectedUnit.getUnitId(), count, salaryRecordId, userInfo.getSalary().getSalaryId(), price);
                break;
            case R.id.tvUnit:
                if (selectedUnit == null) {
                    break;
                }
                showUnitDialog();
                break;
        }
    }

}
