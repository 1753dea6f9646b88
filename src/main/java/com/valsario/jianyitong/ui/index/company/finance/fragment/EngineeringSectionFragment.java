/*
 * Hosts the engineering payment screen: three status tabs and a statistics tab swap child
 * fragments inside frameLayout, while the checklist entry opens MaterialsInventoryActivity.
 * onActivityCreated reads two permissions; with payment permission it creates the four children
 * and shows the first tab, and without it the privilege notice shows and no child exists.
 * selectTab updates the highlights and calls showFragment, which adds a child the first time,
 * resets and reshows it later, and hides the previous one.
 */
package com.valsario.jianyitong.ui.index.company.finance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.company.MaterialsInventoryActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.ShareData;

/**
 * 工程部款
 */


public class EngineeringSectionFragment extends BaseFragmentV4 {
    /**
     * Each overridable method passes this and its own number to PatchProxy; when PatchProxy
     * reports support, it handles the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.waite_appropriation)
    TextView waiteAppropriation;
    @BindView(R.id.waite_collect_money)
    TextView waiteCollectMoney;
    @BindView(R.id.company_collect_money)
    TextView companyCollectMoney;
    @BindView(R.id.statisticsLayout)
    LinearLayout statisticsLayout;
    @BindView(R.id.checkListLayout)
    LinearLayout checkListLayout;
    @BindView(R.id.imgStatistics)
    ImageView imgStatistics;
    @BindView(R.id.tvStatistics)
    TextView tvStatistics;
    @BindView(R.id.imgCheckList)
    ImageView imgCheckList;
    @BindView(R.id.tvCheckList)
    TextView tvCheckList;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields, so the views
     * are usable only between those calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tvPrivilege)
    TextView tvPrivilege;

    /**
     * Status children get tab index 0, 1 or 2 through newInstance, and exist only with payment
     * permission.
     */
    private EngineeringStatusChildFragment waitAppropriationFragment;
    private EngineeringStatusChildFragment waitCollectMoneyFragment;
    private EngineeringStatusChildFragment companyCollectMoneyFragment;
    private EngineeringStatisticsChildFragment statisticsFragment;

    /**
     * Null until the first selectTab; showFragment hides it when another child is shown.
     */
    private Fragment currentFragment;

    private boolean hasPaymentPermission;
    private boolean hasInventoryPermission;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6800, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6800, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without a parent because the fragment framework attaches the returned view;
        // binding here fills every bound field before onActivityCreated uses them.
        View rootView = inflater.inflate(R.layout.fragment_es, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6801, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6801, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);

        // Must come first, since the check below reads the flag it sets.
        checkPermissions();

        // Without payment permission no child is created and no tab is selected, so frameLayout
        // stays empty.
        if (hasPaymentPermission) {
            waitAppropriationFragment = EngineeringStatusChildFragment.newInstance(0);
            waitCollectMoneyFragment = EngineeringStatusChildFragment.newInstance(1);
            companyCollectMoneyFragment = EngineeringStatusChildFragment.newInstance(2);
            statisticsFragment = new EngineeringStatisticsChildFragment();

            selectTab(0);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6802, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6802, null, Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Clears only the bound view fields; the child fragment fields are left as they are.
        unbinder.unbind();
    }

    /**
     * Example: first switch from tab 0 to 1 adds waitCollectMoneyFragment to frameLayout and hides
     * waitAppropriationFragment; switching back finds tab 0's child already added, so its filters
     * are reset and it is shown again.
     */
    private void showFragment(Fragment newFragment) {
        if (PatchProxy.isSupport(new Object[]{newFragment}, this, changeQuickRedirect, false, 6806, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newFragment}, this, changeQuickRedirect, false, 6806, new Class[]{Fragment.class}, Void.TYPE);
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (newFragment.isAdded()) {
            refreshFragment(newFragment);
            transaction.show(newFragment);
        } else {
            transaction.add(R.id.frameLayout, newFragment);
        }

        // Skips hiding when the same child is chosen again, which would hide the child just shown.
        if (currentFragment != null && currentFragment.isAdded() && currentFragment != newFragment) {
            transaction.hide(currentFragment);
        }
        currentFragment = newFragment;
        // commitNow applies the change synchronously, so isAdded is already true for this child
        // when the next tab is chosen.
        transaction.commitNow();
    }

    /**
     * Runs only for a child being shown again; only status children have filters, so statistics is
     * left unchanged.
     */
    private void refreshFragment(Fragment newFragment) {
        if (PatchProxy.isSupport(new Object[]{newFragment}, this, changeQuickRedirect, false, 6807, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newFragment}, this, changeQuickRedirect, false, 6807, new Class[]{Fragment.class}, Void.TYPE);
            return;
        }
        if (newFragment instanceof EngineeringStatusChildFragment) {
            ((EngineeringStatusChildFragment) newFragment).resetFilters();
        }
    }

    /**
     * Any index other than 0, 1 or 2 shows the statistics child; index 4 would only change
     * highlighting and is never passed by this class.
     */
    private void selectTab(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 6805, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{index}, this, changeQuickRedirect, false, 6805, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // For index 3 all three status tabs are cleared and the statistics icon and text turn
        // green.
        waiteAppropriation.setSelected(index == 0);
        waiteCollectMoney.setSelected(index == 1);
        companyCollectMoney.setSelected(index == 2);
        imgStatistics.setImageResource(index == 3 ? R.drawable.ic_statistics_green : R.drawable.ic_statistics_gray);
        tvStatistics.setTextColor(index == 3 ? getResources().getColor(R.color.green_202) : getResources().getColor(R.color.gray_105));
        imgCheckList.setImageResource(index == 4 ? R.drawable.ic_checklist_green : R.drawable.ic_checklist_gray);
        tvCheckList.setTextColor(index == 4 ? getResources().getColor(R.color.green_202) : getResources().getColor(R.color.gray_105));

        if (!hasPaymentPermission) {
            return;
        }
        if (index == 0) {
            showFragment(waitAppropriationFragment);
        } else if (index == 1) {
            showFragment(waitCollectMoneyFragment);
        } else if (index == 2) {
            showFragment(companyCollectMoneyFragment);
        } else {
            showFragment(statisticsFragment);
        }
    }

    private void checkPermissions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6804, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6804, null, Void.TYPE);
            return;
        }
        hasPaymentPermission = PermissionManager.checkPermission("company.finance.payment");
        hasInventoryPermission = PermissionManager.checkPermission("company.finance.payment.inventory");

        // The notice shows exactly when payment permission is missing, the case in which no child
        // fragments are created.
        tvPrivilege.setVisibility(hasPaymentPermission ? View.GONE : View.VISIBLE);
        // Without inventory permission the checklist entry is hidden, so its click case can fire
        // only when permission was granted.
        checkListLayout.setVisibility(hasInventoryPermission ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler for all five views, dispatched by id; the checklist leaves the current tab and
     * its highlighting unchanged.
     */
    @OnClick({R.id.waite_appropriation, R.id.waite_collect_money, R.id.company_collect_money, R.id.statisticsLayout, R.id.checkListLayout})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6803, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6803, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.waite_appropriation:
                selectTab(0);
                break;
            case R.id.waite_collect_money:
                selectTab(1);
                break;
            case R.id.company_collect_money:
                selectTab(2);
                break;
            case R.id.statisticsLayout:
                selectTab(3);
                break;
            case R.id.checkListLayout:
                // Passes the company id of ShareData's current user under the extra key companyId.
                Intent checkIntent = new Intent(getContext(), MaterialsInventoryActivity.class);
                checkIntent.putExtra("companyId", ShareData.getUser().getCompanyId());
                startActivity(checkIntent);
                break;
            default:
                break;
        }
    }
}
