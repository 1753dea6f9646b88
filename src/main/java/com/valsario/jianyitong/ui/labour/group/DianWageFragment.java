/*
 * Edits a group member's wage under one of two schemes: a day-rate scheme (wage type 1) or a
 * monthly scheme (wage type 2). When the view is created, the current salary is read from the host
 * activity's data bean and copied into six double fields. After that, hour dialogs and price-field
 * observers keep those fields up to date. The public getters and validateWage read only the fields
 * of the scheme whose checkbox is checked. The host must be SetLabourWageActivity, and callers are
 * expected to call validateWage before reading the getters.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.SetDianWorkHoursDialog;
import com.valsario.jianyitong.model.group.GroupUserInfoBean;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.MoneyEditText;

import com.jakewharton.rxbinding4.widget.RxTextView;

public class DianWageFragment extends BaseFragmentV4 {
    @BindView(R.id.dayWageNormCheckBox)
    CheckBox dayWageNormCheckBox;
    @BindView(R.id.dayWageNormRly)
    RelativeLayout dayWageNormRly;
    @BindView(R.id.day_whiteDayWageTv)
    TextView dayWhiteDayWageTv;
    @BindView(R.id.day_nightDayWageTv)
    TextView dayNightDayWageTv;
    @BindView(R.id.day_unitPriceEdit)
    MoneyEditText dayUnitPriceEdit;
    @BindView(R.id.day_WageLayout)
    LinearLayout dayWageLayout;

    @BindView(R.id.mothWageNormCheckBox)
    CheckBox mothWageNormCheckBox;
    @BindView(R.id.mothWageNormRly)
    RelativeLayout mothWageNormRly;
    @BindView(R.id.moth_whiteDayWageTv)
    TextView mothWhiteDayWageTv;
    @BindView(R.id.moth_nightDayWageTv)
    TextView mothNightDayWageTv;
    @BindView(R.id.moth_unitPriceEdit)
    MoneyEditText mothUnitPriceEdit;
    @BindView(R.id.moth_WageLayout)
    LinearLayout mothWageLayout;
    Unbinder unbinder;

    /**
     * Taken from the host activity in onCreateView; only its salary is read, in loadSalary.
     */
    private GroupUserInfoBean.DataBean wageInfo;

    /**
     * Each scheme keeps its own hours and price, so switching schemes keeps the entries of the
     * hidden scheme; the getters pick which set to return.
     */
    private double dayWhiteHours;
    private double dayNightHours;
    private double monthWhiteHours;
    private double monthNightHours;
    private double dayUnitPrice;
    private double monthUnitPrice;

    /**
     * Only the white hours and the unit price are required; night hours may stay 0. Which scheme
     * is checked depends only on dayWageNormCheckBox. For example, in the day scheme with
     * dayWhiteHours = 8 and dayUnitPrice = 0, this shows the toast and returns false.
     */
    public boolean validateWage() {
        if (dayWageNormCheckBox.isChecked()) {
            if (dayWhiteHours > 0 && dayUnitPrice > 0) {
                return true;
            }
        } else {
            if (monthWhiteHours > 0 && monthUnitPrice > 0) {
                return true;
            }
        }
        showToastCenter("请填写工资后保存！");
        return false;
    }

    public double getNightHours() {
        if (dayWageNormCheckBox.isChecked()) {
            return dayNightHours;
        } else {
            return monthNightHours;
        }
    }

    public double getUnitPrice() {
        if (dayWageNormCheckBox.isChecked()) {
            return dayUnitPrice;
        } else {
            return monthUnitPrice;
        }
    }

    /**
     * The values 1 and 2 match the salary types that loadSalary accepts.
     */
    public int getWageType() {
        if (dayWageNormCheckBox.isChecked()) {
            return 1;
        } else {
            return 2;
        }
    }

    public double getWhiteHours() {
        if (dayWageNormCheckBox.isChecked()) {
            return dayWhiteHours;
        } else {
            return monthWhiteHours;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before loadSalary writes to them, and the price observers are
        // attached before the saved price is put into the edits.
        View view = inflater.inflate(R.layout.fragment_hours_wage, null);
        unbinder = ButterKnife.bind(this, view);
        // This throws ClassCastException if the fragment is attached to any other activity.
        wageInfo = ((SetLabourWageActivity) getActivity()).getDataBean();
        bindUnitPriceInputs();
        loadSalary();
        return view;
    }

    /**
     * Zero or negative hours, including an hours field that was never set, display "无" instead of
     * a number.
     */
    private String formatDayRate(double hours) {
        if (hours > 0) {
            return CommonUtils.formatOneDecimal(hours) + "小时算一个工";
        }
        return "无";
    }

    private String formatMonthRate(double hours) {
        if (hours > 0) {
            return CommonUtils.formatOneDecimal(hours) + "小时/天";
        }
        return "无";
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * A null salary or salary type 3 falls back to the day scheme with all fields left at 0. Type
     * 1 fills only the day fields and type 2 fills only the month fields. Any other type leaves
     * both the fields and the checkboxes untouched.
     */
    private void loadSalary() {
        GroupUserInfoBean.SalaryBean salary = wageInfo.getSalary();
        if (salary == null || salary.getSalaryType() == 3) {
            setWageType(true);
            return;
        }

        if (salary.getSalaryType() == 1) {
            // The fields are assigned before their labels are set so that the getters and the
            // labels agree.
            dayWhiteHours = salary.getDayTime();
            dayNightHours = salary.getNightTime();
            dayUnitPrice = salary.getSalary();
            setWageType(true);
            dayWhiteDayWageTv.setText(formatDayRate(dayWhiteHours));
            dayNightDayWageTv.setText(formatDayRate(dayNightHours));
            dayUnitPriceEdit.setText(CommonUtils.format2Decimals(dayUnitPrice));
        } else if (salary.getSalaryType() == 2) {
            monthWhiteHours = salary.getDayTime();
            monthNightHours = salary.getNightTime();
            monthUnitPrice = salary.getSalary();
            setWageType(false);
            mothWhiteDayWageTv.setText(formatMonthRate(monthWhiteHours));
            mothNightDayWageTv.setText(formatMonthRate(monthNightHours));
            mothUnitPriceEdit.setText(CommonUtils.format2Decimals(monthUnitPrice));
        }
    }

    //type == 1代表白天，type == 2代表夜晚，type == 3代表白天，type == 4代表夜晚
    private void showWageDialog(final int type, boolean day) {
        // A new dialog is built on every click; only its callback changes state here.
        SetDianWorkHoursDialog setDianWorkHoursDialog = new SetDianWorkHoursDialog(getContext());
        setDianWorkHoursDialog.setTitleAndOptions(day, "设置工资");
        setDianWorkHoursDialog.setListener(new SetDianWorkHoursDialog.WorkHourSetListener() {
            @Override
            public void onWorkHourSet(String workHour, double workHours) {
                // Only the numeric workHours is stored; the field that type selects is updated and
                // its label is redrawn with the matching formatter.
                if (type == 1) {
                    dayWhiteHours = workHours;
                    dayWhiteDayWageTv.setText(formatDayRate(workHours));
                } else if (type == 2) {
                    dayNightHours = workHours;
                    dayNightDayWageTv.setText(formatDayRate(workHours));
                } else if (type == 3) {
                    monthWhiteHours = workHours;
                    mothWhiteDayWageTv.setText(formatMonthRate(workHours));
                } else if (type == 4) {
                    monthNightHours = workHours;
                    mothNightDayWageTv.setText(formatMonthRate(workHours));
                }
            }
        });

        setDianWorkHoursDialog.show();
    }

    /**
     * Keeps the two checkboxes mutually exclusive and shows only the chosen scheme's layout. The
     * hidden layout's values stay in their fields.
     */
    private void setWageType(boolean isDayWork) {
        dayWageNormCheckBox.setChecked(isDayWork);
        mothWageNormCheckBox.setChecked(!isDayWork);
        dayWageLayout.setVisibility(isDayWork ? View.VISIBLE : View.GONE);
        mothWageLayout.setVisibility(isDayWork ? View.GONE : View.VISIBLE);
    }

    /**
     * Each observer ignores the value it receives and reparses the edit's getMoneyText, so the
     * price field follows whatever is currently typed.
     */
    private void bindUnitPriceInputs() {
        RxTextView.textChanges(dayUnitPriceEdit)
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(Object o) {
                        onTextChange((CharSequence) o);
                    }

                    public void onTextChange(CharSequence charSequence) {
                        dayUnitPrice = CommonUtils.parseDoubleDigits(dayUnitPriceEdit.getMoneyText());
                    }
                });
        RxTextView.textChanges(mothUnitPriceEdit)
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(Object o) {
                        onTextChange((CharSequence) o);
                    }

                    public void onTextChange(CharSequence charSequence) {
                        monthUnitPrice = CommonUtils.parseDoubleDigits(mothUnitPriceEdit.getMoneyText());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unbinding releases the view references once the view has been destroyed; the fields keep
        // their values.
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.day_whiteDayWageRly, R.id.day_nightDayWageRly,
            R.id.moth_whiteDayWageRly, R.id.moth_nightDayWageRly,
            R.id.dayWageNormRly, R.id.dayWageNormCheckBox,
            R.id.mothWageNormCheckBox, R.id.mothWageNormRly})
    public void onViewClicked(View view) {
        // A CheckBox toggles itself before this runs, so calling setWageType again re-checks the
        // box just clicked. As a result, clicking the checked box cannot leave both boxes
        // unchecked.
        switch (view.getId()) {
            case R.id.day_whiteDayWageRly:
                // White rows use dialog types 1 and 3 with day = false; night rows use types 2 and
                // 4 with day = true.
                showWageDialog(1, false);
                break;
            case R.id.day_nightDayWageRly:
                showWageDialog(2, true);
                break;
            case R.id.moth_whiteDayWageRly:
                showWageDialog(3, false);
                break;
            case R.id.moth_nightDayWageRly:
                showWageDialog(4, true);
                break;
            case R.id.dayWageNormRly:
            case R.id.dayWageNormCheckBox:
                setWageType(true);
                break;
            case R.id.mothWageNormCheckBox:
            case R.id.mothWageNormRly:
                setWageType(false);
                break;
        }
    }
}
