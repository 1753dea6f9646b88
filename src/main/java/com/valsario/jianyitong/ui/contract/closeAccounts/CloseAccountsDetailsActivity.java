/*
 * Shows a contract's settlement details as two swipeable pages, a basic-information page and a
 * settlement-record page, under two text tabs that switch pages and show which one is current.
 * onCreate binds the views, reads the contract, project and type ids from the launching intent and
 * hands them to both page fragments, then defers building the pager by posting it to a view. The
 * fragments list is the shared state: it fixes page order for the adapter, the tab clicks and the
 * tab colours. Every method first asks PatchProxy and, if a patch takes the call, runs that
 * instead of the body.
 */
package com.valsario.jianyitong.ui.contract.closeAccounts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.contract.closeAccounts.fragment.CloseAccountsBasicInfoFragment;
import com.valsario.jianyitong.ui.contract.closeAccounts.fragment.CloseAccountsRecordingFragment;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class CloseAccountsDetailsActivity extends BaseFragmentActivity {
    // Robust hot-patch redirect; when a patch is loaded, calls are dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ButterKnife fills these four views during bind; they are null before that and again after
     * the binding's unbind.
     */
    @BindView(R.id.view_title)
    TitleView mViewTitle;
    @BindView(R.id.tv_basic_information)
    TextView tvBasicInformation;
    @BindView(R.id.tv_settlement_record)
    TextView tvSettlementRecord;
    @BindView(R.id.vp_switch_page)
    ViewPager vpSwitchPage;
    /**
     * Page order: index 0 is basicInfoFragment, index 1 is recordingFragment; built once in
     * initFragments.
     */
    private List<Fragment> fragments;
    private CloseAccountsBasicInfoFragment basicInfoFragment;
    private CloseAccountsRecordingFragment recordingFragment;
    /**
     * These three ids stay 0 until initFragments reads the intent, and stay 0 if an extra is
     * missing.
     */
    private int contractId = 0;
    private int contractType = 0;
    private int projectId=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5425, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5425, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the views up in it;
        // mViewTitle is only usable after bind.
        setContentView(R.layout.activity_close_accounts_details);
        ButterKnife.bind(this);
        mViewTitle.setTitleWithLeftIcon("合同结算详情", R.drawable.ic_back_blank, view -> onBackClicked(view));
        // initFragments must run before the pager is set up, because the adapter reads the
        // fragments list it creates.
        initFragments();
        postPagerSetup();
    }
    private void postPagerSetup(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5430, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5430, null, void.class);
            return;
        }
        // Posting to a view's queue runs setupViewPager after onCreate has returned rather than
        // inline, once the view hierarchy is attached.
        tvBasicInformation.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5436, null, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5436, null, void.class);
                    return;
                }
                setupViewPager();
            }
        });
    }
    /**
     * Finds a fragment's page index by reference identity, not equals; a fragment not in the list
     * falls back to 0, the first page. With the list from initFragments, basicInfoFragment gives 0
     * and recordingFragment gives 1.
     */
    private int indexOfFragment(Fragment fragment){
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, 5429, new Class[]{Fragment.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, 5429, new Class[]{Fragment.class}, int.class);
        }
        int index = 0;
        for (int i = 0 ; i < fragments.size(); i++){
            if(fragment == fragments.get(i)){
                index = i;
                break;
            }
        }
        return index;
    }
    private void initFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5426, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5426, null, void.class);
            return;
        }
        // Missing extras read as 0 and are not checked, so both fragments would receive the zeros.
        contractId = getIntent().getIntExtra("id", 0);
        projectId=getIntent().getIntExtra("projectId",0);
        contractType = getIntent().getIntExtra("contract_type", 0);
        basicInfoFragment = new CloseAccountsBasicInfoFragment();
        recordingFragment = new CloseAccountsRecordingFragment();
        // Parameters are set on the fragments before any fragment manager holds them, so they are
        // present when the pager first attaches the pages.
        basicInfoFragment.setArguments(contractType,contractId,projectId);
        recordingFragment.setContractParams(contractType,contractId,projectId);
        fragments = new ArrayList<>();
        fragments.add(basicInfoFragment);
        fragments.add(recordingFragment);
    }
    private void setupViewPager(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5427, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5427, null, void.class);
            return;
        }
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // tears a page down.
        vpSwitchPage.setOffscreenPageLimit(2);
        // The adapter hands out the prebuilt instances from fragments instead of creating new
        // ones, so page count and order follow that list.
        vpSwitchPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5434, null, int.class)) {
                    return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5434, null, int.class);
                }
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                if (PatchProxy.isSupport(new Object[]{i}, this, changeQuickRedirect, false, 5433, new Class[]{int.class}, Fragment.class)) {
                    return (Fragment) PatchProxy.accessDispatch(new Object[]{i}, this, changeQuickRedirect, false, 5433, new Class[]{int.class}, Fragment.class);
                }
                return fragments.get(i);
            }
        });
        vpSwitchPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 5435, new Class[]{int.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 5435, new Class[]{int.class}, void.class);
                    return;
                }
                // Only index 0 is tested; any other index highlights the settlement-record tab.
                if (position == 0) {
                    tvBasicInformation.setTextColor(getResources().getColor(R.color.green_202));
                    tvSettlementRecord.setTextColor(getResources().getColor(R.color.black_9));
                } else {
                    tvBasicInformation.setTextColor(getResources().getColor(R.color.black_9));
                    tvSettlementRecord.setTextColor(getResources().getColor(R.color.green_202));
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The CurrentItem extra picks the opening page, default 0. Because the listener is already
        // added, a value of 1 fires onPageSelected(1) and turns the record tab green; a value of 0
        // is no change, so the listener does not fire and the tab colours stay as they were.
        vpSwitchPage.setCurrentItem(getIntent().getIntExtra("CurrentItem",0));
    }

    private void onBackClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5431, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5431, new Class[]{View.class}, void.class);
            return;
        }
        // The title's back icon only finishes the activity; no result is set.
        finish();
    }

    @OnClick({R.id.tv_basic_information, R.id.tv_settlement_record})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5428, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5428, new Class[]{View.class}, void.class);
            return;
        }
        // Each tab reaches its page through indexOfFragment, so reordering the fragments list
        // keeps each tab on its own fragment.
        switch (view.getId()) {
            case R.id.tv_basic_information:
                vpSwitchPage.setCurrentItem(indexOfFragment(this.basicInfoFragment));
                break;
            case R.id.tv_settlement_record:
                vpSwitchPage.setCurrentItem(indexOfFragment(this.recordingFragment));
                break;
        }
    }
}
