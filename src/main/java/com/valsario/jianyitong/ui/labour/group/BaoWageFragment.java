/*
 * Lets the user set a 包工 wage for a group member. When the view is created, it reads the member's
 * current salary from the host SetLabourWageActivity. It then requests the salary unit list and,
 * once that arrives, preselects the member's unit and fills in the price. Tapping the unit row
 * opens a dialog that replaces the chosen unit. The host is expected to call isInputValid before
 * reading getPrice and getUnitId.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.org.bjca.mssp.clientalg.util.StringUtil;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.SelectBaoWorkUnitDialog;
import com.valsario.jianyitong.model.group.GroupSalaryUnitBean;
import com.valsario.jianyitong.model.group.GroupUserInfoBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.MoneyEditText;

import java.util.List;

/**
 * use：包工
 */
public class BaoWageFragment extends BaseFragmentV4 {
    Unbinder unbinder;
    /**
     * Null until the unit list has loaded. After that it holds either an entry chosen from
     * salaryUnits or the item returned by the dialog.
     */
    private GroupSalaryUnitBean.DataBean selectedUnit;
    private List<GroupSalaryUnitBean.DataBean> salaryUnits;
    @BindView(R.id.tvBaoWorkUnit)
    TextView tvBaoWorkUnit;
    @BindView(R.id.tvBaoWorkUnitPrice)
    MoneyEditText tvBaoWorkUnitPrice;

    private GroupUserInfoBean.DataBean groupUserInfo;

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bao_wage, null);
        unbinder = ButterKnife.bind(this, view);
        // The cast means this fragment can only be attached to SetLabourWageActivity. Any other
        // host throws ClassCastException here.
        groupUserInfo = ((SetLabourWageActivity) getActivity()).getDataBean();
        requestSalaryUnits();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView and clears the bound view fields, so they must not
        // be used after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.rlyBaoWorkUnit})
    public void onViewClicked(View view) {
        // Before the unit list has loaded there is no unit to change.
        if (view.getId() == R.id.rlyBaoWorkUnit && selectedUnit != null) {
            showUnitDialog();
        }
    }


    /**
     * 获取单位列表
     */
    private void requestSalaryUnits() {
        OkGo.<GroupSalaryUnitBean>post(ApiUrls.salaryUnitUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<GroupSalaryUnitBean>(getContext(), true) {
                    @Override
                    public void onDataReceived(GroupSalaryUnitBean data) {
                        onSalaryUnitsLoaded(data);
                    }

                    @Override
                    public void showError(String msg, String code) {
                        showToastCenter(msg);
                    }
                });
    }

    /**
     * Runs only after the unit request succeeds. Until then, selectedUnit stays null and the unit
     * text stays empty.
     */
    private void onSalaryUnitsLoaded(GroupSalaryUnitBean data) {
        salaryUnits = data.getData();
        selectCurrentUnit();
        tvBaoWorkUnit.setText(selectedUnit.getUnitName());
        // A price is prefilled only when the existing salary has type 3. For example, a type 3
        // salary of 120 is shown through format2Decimals, while any other type, or no salary at
        // all, leaves the field empty for the user to fill.
        tvBaoWorkUnitPrice.setText(groupUserInfo.getSalary() != null && groupUserInfo.getSalary().getSalaryType() == 3 ? CommonUtils.format2Decimals(groupUserInfo.getSalary().getSalary()) : "");
    }

    /**
     * Picks the unit whose id matches the saved salary's unitId. It falls back to the first unit
     * when there is no saved salary or no match, so the list must hold at least one unit.
     */
    private void selectCurrentUnit() {
        if (groupUserInfo.getSalary() == null) {
            selectedUnit = salaryUnits.get(0);
            return;
        }
        for (GroupSalaryUnitBean.DataBean salaryUnit : salaryUnits) {
            if (salaryUnit.getUnitId() == groupUserInfo.getSalary().getUnitId()) {
                selectedUnit = salaryUnit;
                return;
            }
        }
        selectedUnit = salaryUnits.get(0);
    }

    /**
     * 弹出单位选择框，选择工资单位
     */
    private void showUnitDialog() {
        // Passes the current unit id so the dialog knows the existing choice. This dereferences
        // selectedUnit, so it relies on the unit list having loaded.
        SelectBaoWorkUnitDialog dialog = new SelectBaoWorkUnitDialog(getContext(), salaryUnits, selectedUnit.getUnitId());
        dialog.setListener(new SelectBaoWorkUnitDialog.OnUnitSelectListener() {
            @Override
            public void onUnitSelected(GroupSalaryUnitBean.DataBean item) {
                // Only the unit changes here; the price the user has typed is left as it is.
                selectedUnit = item;
                tvBaoWorkUnit.setText(item.getUnitName());
            }
        });
        dialog.show();
    }

    public boolean isInputValid() {
        // Fails when no unit has loaded yet or the price text is empty, and shows a toast in that
        // case.
        if (selectedUnit == null || StringUtil.isEmpty(tvBaoWorkUnitPrice.getMoneyText())) {
            showToastCenter("请填写工资后保存！");
            return false;
        }
        return true;
    }

    public double getPrice() {
        // Parses the money text without re-checking it, so it relies on isInputValid having passed
        // first.
        return CommonUtils.parseDoubleDigits(tvBaoWorkUnitPrice.getMoneyText());
    }

    public int getUnitId() {
        return selectedUnit.getUnitId();
    }
}
