/*
 * Shows one contract claim as two swipeable pages, basic information and claim information, under
 * two tab labels. onCreate binds the views, reads the ids from the launching Intent and builds
 * both fragments in initClaimData. It then defers the ViewPager setup by posting it to the
 * basic-information label. The order of the fragments list fixes the page indices: 0 is basic
 * information and 1 is claim information. Tab taps only change the current page, and the
 * page-change listener alone recolours the labels, so the labels follow both taps and swipes.
 */
package com.valsario.jianyitong.ui.contract.claimant;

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

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.contract.claimant.fragment.ClaimBasicInformationFragment;
import com.valsario.jianyitong.ui.contract.claimant.fragment.ClaimInformationFragment;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ClaimantDetailsActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_basic_information)
    TextView tvBasicInformation;        //基础信息
    @BindView(R.id.tv_claim_information)
    TextView tvClaimInformation;        //索赔信息
    @BindView(R.id.vp_switch_page)
    ViewPager vpSwitchPage;
    @BindView(R.id.view_title)
    TitleView mViewTitle;


    private ClaimBasicInformationFragment basicInformationFragment;     //基础信息
    private ClaimInformationFragment claimInformationFragment;       //索赔信息
    /**
     * Holds the same two fragment instances for the whole life of the activity; the adapter and
     * getFragmentIndex both rely on their position in this list.
     */
    private List<Fragment> fragments;
    private int claimId;                        //索赔id
    private int contractId;                     //合同id
    private int projectId;                      //项目id
    private int contractType;                       //合同类型


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_claim_details);
        ButterKnife.bind(this);

        mViewTitle.setTitleWithLeftIcon("合同索赔详情", R.drawable.ic_back_blank, view -> onBackClicked(view));
        initClaimData();
        postInitViewPager();
    }

    private void initClaimData() {
        // A missing extra leaves the id at 0, which is still passed on to the fragments unchanged.
        claimId = getIntent().getIntExtra("id", 0);
        contractId = getIntent().getIntExtra("contractId", 0);
        projectId = getIntent().getIntExtra("projectId", 0);
        contractType = getIntent().getIntExtra("contract_type", 0); //合同类型

        basicInformationFragment = new ClaimBasicInformationFragment();
        claimInformationFragment = new ClaimInformationFragment();

        // The basic page receives the contract id and the claim page the claim id; both also
        // receive the contract type and the project id.
        basicInformationFragment.setContractParams(contractType,contractId,projectId);
        claimInformationFragment.setClaimParams(contractType,claimId,projectId);

        fragments = new ArrayList<>();
        fragments.add(basicInformationFragment);
        fragments.add(claimInformationFragment);
    }

    private void initViewPager() {
        // With only two pages, a limit of 2 means neither page is torn down when it is offscreen.
        vpSwitchPage.setOffscreenPageLimit(2);
        // getItem hands back the prebuilt instances, so page i is always fragments.get(i).
        vpSwitchPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        });
        vpSwitchPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 0 highlights the basic label, and any other index highlights the claim
                // label.
                if (position == 0) {
                    tvBasicInformation.setTextColor(getResources().getColor(R.color.green_202));
                    tvClaimInformation.setTextColor(getResources().getColor(R.color.black_9));
                } else {
                    tvBasicInformation.setTextColor(getResources().getColor(R.color.black_9));
                    tvClaimInformation.setTextColor(getResources().getColor(R.color.green_202));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The optional "CurrentItem" extra chooses the opening page. The listener fires only when
        // this differs from the current page, so opening on page 0 keeps the label colours set in
        // the layout.
        vpSwitchPage.setCurrentItem(getIntent().getIntExtra("CurrentItem", 0));
    }


    @OnClick({R.id.tv_basic_information, R.id.tv_claim_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_basic_information:           //基础信息
                // The page index is looked up from the fragment instead of being hard-coded, so
                // reordering the list keeps each tap on its own page.
                vpSwitchPage.setCurrentItem(getFragmentIndex(basicInformationFragment));
                break;
            case R.id.tv_claim_information:          //索赔信息
                vpSwitchPage.setCurrentItem(getFragmentIndex(claimInformationFragment));
                break;
        }
    }

    /**
     * Compares by identity and falls back to page 0 when the fragment is not in the list.
     */
    private int getFragmentIndex(Fragment fragment) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragment == fragments.get(i)) {
                return i;
            }
        }
        return 0;
    }

    private void postInitViewPager() {
        // initViewPager runs later on the main thread rather than inside onCreate, so the adapter
        // and the starting page are set only after onCreate has returned.
        tvBasicInformation.post(new Runnable() {
            @Override
            public void run() {
               initViewPager();
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }
}
