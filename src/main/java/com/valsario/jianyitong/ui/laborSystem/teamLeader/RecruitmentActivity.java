/*
 * Shows a two-page tab screen of recruitments, with a processing page and a completed page, each a
 * RecruitmentFragment built once in initViews. The tab headers and the ViewPager stay in step both
 * ways: a header click calls updateTabIndicator and then moves the pager, and a swipe moves the
 * pager, whose page listener then calls updateTabIndicator. The release button opens
 * ReleaseRecruitActivity with request code 123, and a RESULT_OK return for that code refreshes
 * only the processing fragment. initViews must run before initTabs, because the pager adapter
 * hands out the fragment fields that initViews fills.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

public class RecruitmentActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;//标题
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.recruitMent_viewpage)
    ViewPager recruitMentViewpage;
    @BindView(R.id.processing_tv)
    TextView processingTv;
    @BindView(R.id.Indicator_one)
    View IndicatorOne;
    @BindView(R.id.completed_tv)
    TextView completedTv;
    @BindView(R.id.Indicator_two)
    View IndicatorTwo;
    @BindView(R.id.processing_layout)
    LinearLayout processingLayout;
    @BindView(R.id.completed_layout)
    LinearLayout completedLayout;
    @BindView(R.id.tvrelease)
    TextView tvrelease;
    /**
     * Taken from the pager's restored page 0 when the activity is recreated, otherwise created
     * once per activity instance, and returned by the adapter for position 0. It is also the only
     * fragment refreshed in onActivityResult.
     */
    private RecruitmentFragment processingFragment;
    private RecruitmentFragment completedFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruitment_activity);
        // Binding must come before initViews, which uses the bound views straight away.
        ButterKnife.bind(this);
        initViews();
        initTabs();
    }

    private void initViews() {
        mTitleView.setTitleWithLeftIcon("我的招募", R.drawable.ic_back, this);
        // Both fragments exist before setupViewPager installs the adapter, so getItem always has a
        // set field for positions 0 and 1.
        Fragment restoredProcessing = getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.recruitMent_viewpage + ":0");
        processingFragment = restoredProcessing instanceof RecruitmentFragment
                ? (RecruitmentFragment) restoredProcessing : RecruitmentFragment.newInstance(2);
        completedFragment = RecruitmentFragment.newInstance(3);
        processingLayout.setOnClickListener(this);
        completedLayout.setOnClickListener(this);
        tvrelease.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    private void initTabs() {
        // Sets the header state to match page 0, the page the pager shows first. The page listener
        // is added later and only reacts to later page changes.
        updateTabIndicator(true);
        setupViewPager();
    }

    private void setupViewPager() {
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild their views.
        recruitMentViewpage.setOffscreenPageLimit(2);
        recruitMentViewpage.setCurrentItem(0);
        recruitMentViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                // The position maps straight to a fragment. getCount returns 2, so only positions
                // 0 and 1 are asked for.
                switch (position) {
                    case 0://进行中
                        fragment = processingFragment;
                        break;
                    case 1://已完成
                        fragment = completedFragment;
                        break;
                    default:
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        recruitMentViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the headers in step when the user swipes. After a header click, this sets
                // the same state a second time.
                if (position == 0) {
                    updateTabIndicator(true);
                } else if (position == 1) {
                    updateTabIndicator(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * With true, the processing header turns green and shows its indicator while the completed
     * header turns grey. False does the reverse, so exactly one indicator is visible at a time.
     */
    private void updateTabIndicator(boolean isSelProcessing) {
        if (isSelProcessing) {
            processingTv.setTextColor(getResources().getColor(R.color.green_500));
            IndicatorOne.setVisibility(View.VISIBLE);
            completedTv.setTextColor(getResources().getColor(R.color.black_9));
            IndicatorTwo.setVisibility(View.GONE);
        } else {
            processingTv.setTextColor(getResources().getColor(R.color.black_9));
            IndicatorOne.setVisibility(View.GONE);
            completedTv.setTextColor(getResources().getColor(R.color.green_500));
            IndicatorTwo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return triggers a refresh. A release screen closed with back returns
        // RESULT_CANCELED by default and leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 123 is the request code passed with ReleaseRecruitActivity in onClick, so both
                // places must change together.
                case 123:
                    processingFragment.reloadData();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
            case R.id.left_view:
                finish();
                break;
            case R.id.processing_layout:
                // The indicator is updated directly before the pager moves. The onPageSelected
                // call that follows then applies the same state again.
                updateTabIndicator(true);
                recruitMentViewpage.setCurrentItem(0);
                break;
            case R.id.completed_layout:
                updateTabIndicator(false);
                recruitMentViewpage.setCurrentItem(1);
                break;
            case R.id.tvrelease:
                startActivityForResult(new Intent(this, ReleaseRecruitActivity.class), 123);
                break;
            default:
                break;
        }
    }
}
