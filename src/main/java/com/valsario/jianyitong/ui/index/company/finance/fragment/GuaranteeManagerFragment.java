/*
 * Shows guarantee-money records filtered by status, but only to users who hold the
 * "company.finance.deposit" permission. After the activity is created, checkPrivilege sets
 * hasDepositPrivilege and toggles the no-privilege hint. Only when the permission is held does
 * initTabs build a horizontal strip of status tabs. Each tab selection marks one status as
 * enabled, refreshes the strip and swaps a new GuaranteeMoneyFragment into frameLayout through the
 * child fragment manager. The search row opens GuaranteeMoneySearchActivity with the same
 * isFinance flag.
 */
package com.valsario.jianyitong.ui.index.company.finance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.SwitchGuaranteeTypeAdapter;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeMoneyFragment;
import com.valsario.jianyitong.ui.index.company.guarantee.GuaranteeMoneyStatus;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneySearchActivity;
import com.valsario.jianyitong.util.PermissionManager;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeManagerFragment extends BaseFragmentV4 implements View.OnClickListener{

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    private SwitchGuaranteeTypeAdapter switchTypeAdapter;

    @BindView(R.id.tvPrivilege)
    TextView tvPrivilege;

    /**
     * Set only by checkPrivilege. When it is false, initTabs never runs, so switchTypeAdapter
     * stays null and no list fragment is shown.
     */
    private boolean hasDepositPrivilege;

    /**
     * Never reassigned here. It is passed both to every GuaranteeMoneyFragment and to the search
     * screen.
     */
    private boolean isFinance = true;

    Unbinder unbinder;
    @Override
    protected void lazyLoad() {
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's own root layout parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_guarantee_manager,null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bound views are needed here: checkPrivilege writes to tvPrivilege and initTabs uses
        // mRecyclerView. Both rely on onCreateView having already bound them.
        checkPrivilege();
        if (hasDepositPrivilege) {
            initTabs();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so nothing may touch them until the view
        // is created again.
        unbinder.unbind();
    }

    private void updateSelection(List<GuaranteeMoneyStatus> switches, GuaranteeMoneyStatus selectedSwitch) {

        for (GuaranteeMoneyStatus statusEnum : switches) {
            // The comparison is by reference, so exactly the items identical to selectedSwitch end
            // up enabled and all others disabled.
            statusEnum.setEnabled(statusEnum == selectedSwitch);
        }
    }
    private List<GuaranteeMoneyStatus> createFilterList() {
        List<GuaranteeMoneyStatus> list = new ArrayList<>();
        list.add(GuaranteeMoneyStatus.ALL);
        list.add(GuaranteeMoneyStatus.PAYMENT_WAIT);
        list.add(GuaranteeMoneyStatus.PAYMENT_COMPLETE_NO_BACK);
        list.add(GuaranteeMoneyStatus.PAYMENT_COMPLETE_CAN_BACK);
        list.add(GuaranteeMoneyStatus.HAND_BACK_WAIT);
        list.add(GuaranteeMoneyStatus.HAND_BACK_TO_CONFIRMED);
        list.add(GuaranteeMoneyStatus.HAND_BACK_COMPLETE);
        // The initial selection is ALL, at index 0. selectTab(0) in initTabs applies the same
        // choice again.
        updateSelection(list,GuaranteeMoneyStatus.ALL);
        return list;
    }
    private void initTabs() {
        switchTypeAdapter = new SwitchGuaranteeTypeAdapter(createFilterList());
        switchTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // i is the adapter position, which matches an index in createFilterList's order.
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                selectTab(i);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(switchTypeAdapter);
        // Shows the ALL list straight away, before any user tap.
        selectTab(0);
    }

    private void showMoneyFragment(GuaranteeMoneyStatus status) {
        GuaranteeMoneyFragment moneyFragment = GuaranteeMoneyFragment.newInstance(status,isFinance);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace drops the previous list fragment. Each selection builds a fresh instance, so the
        // earlier list's scroll and loaded state are not kept.
        transaction.replace(R.id.frameLayout, moneyFragment);
        transaction.commit();
    }

    private void selectTab(int index) {
        // index must be between 0 and 6. The enabled flags are set on the adapter's data items
        // themselves, which is why notifyDataSetChanged follows.
        List<GuaranteeMoneyStatus> list = switchTypeAdapter.getData();
        for (GuaranteeMoneyStatus status : list) {
            status.setEnabled(false);
        }
        // For example, tapping position 2 enables PAYMENT_COMPLETE_NO_BACK and leaves the other
        // six statuses disabled.
        list.get(index).setEnabled(true);
        switchTypeAdapter.notifyDataSetChanged();
        mRecyclerView.smoothScrollToPosition(index);
        showMoneyFragment(list.get(index));
    }

    private void checkPrivilege() {
        hasDepositPrivilege = PermissionManager.checkPermission("company.finance.deposit");
        // The hint is visible only when the permission is missing.
        tvPrivilege.setVisibility(hasDepositPrivilege?View.GONE:View.VISIBLE);
    }

    @OnClick({R.id.searchLayout})
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), GuaranteeMoneySearchActivity.class);
        // The "is_finance" extra carries the same flag that the list fragments receive.
        intent.putExtra("is_finance",isFinance);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }
}
