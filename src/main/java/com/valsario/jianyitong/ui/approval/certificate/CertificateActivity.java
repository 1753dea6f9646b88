/*
 * Runs a two-page certificate approval screen. A ViewPager shows CExamineFragment on page 0 and
 * BorrowFragment on page 1. Two tab labels switch pages when tapped and change colour when a page
 * is selected, and an indicator view follows the scroll. The page to open comes from the launching
 * intent's "type" extra, and later from broadcasts with action "com.zjyt.jyt.Certificate", which
 * also refresh the matching fragment. The receiver is registered in onCreate and unregistered in
 * onDestroy, so the two calls must stay paired.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

public class CertificateActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    View mIndicator;
    @BindView(R.id.tabTitle1)
    TextView mTabTitle1;
    @BindView(R.id.tabTitle2)
    TextView mTabTitle2;

    /**
     * Both fragments are created along with the activity. When the pager reuses restored
     * fragments, the adapter's instantiateItem points these fields at them, so showPage and the
     * receiver act on the fragments the pager is showing.
     */
    private CExamineFragment examineFragment = new CExamineFragment();

    /**
     * The adapter and the broadcast receiver reach the fragment instances through these static
     * accessors, passing CertificateActivity.this.
     */
    public static CExamineFragment getExamineFragment(CertificateActivity certificateActivity) {
        return certificateActivity.examineFragment;
    }

    public static BorrowFragment getBorrowFragment(CertificateActivity certificateActivity) {
        return certificateActivity.borrowFragment;
    }

    private BorrowFragment borrowFragment = new BorrowFragment();
    private BroadcastReceiver certificateReceiver;
    /**
     * The x position that centres the indicator over the first tab. Every position computed in
     * onPageScrolled starts from this value.
     */
    private float indicatorOffset;
    private float screenWidth;
    /**
     * Lets onWindowFocusChanged re-centre the indicator only on the first time the window gains
     * focus.
     */
    private boolean indicatorPositioned;

    @BindView(R.id.title_view)
    TitleView titleView;

    /**
     * Centres the indicator within the left half of the screen. For a 1080 px screen and a 60 px
     * indicator: 1080/2/2 - 60/2 = 270 - 30 = 240. The indicator width is divided as an int.
     */
    private void centerIndicator() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.indicatorOffset = (screenWidth / 2 / 2) - mIndicator.getMeasuredWidth() / 2;
        mIndicator.setX(indicatorOffset);
    }

    private CertificateViewPagerAdapter pagerAdapter;

    private void setupViewPager() {
        pagerAdapter = new CertificateViewPagerAdapter(getSupportFragmentManager());
        // There are only two pages, so a limit of 2 keeps both fragments alive while the user
        // swipes.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        centerIndicator();
        // With no extra the type defaults to 0, and showPage(0) does nothing, so the pager stays
        // on page 0.
        int type = getIntent().getIntExtra("type", 0);
        showPage(type);    // 初始化的时候可能有带参数过来。拿到参数后跳转
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certificate_activity);
        ButterKnife.bind(this);
        titleView.setTitleWithLeftIcon("证书借用审批", R.drawable.ic_back_blank, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupViewPager();
        mTabTitle1.setOnClickListener(this);
        mTabTitle2.setOnClickListener(this);
        registerCertificateReceiver();
    }

    private void registerCertificateReceiver() {
        certificateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean sendResult = intent.getAction().equals("com.zjyt.jyt.Certificate");
                if (sendResult) {
                    // Types 0 and 1 pass the type to the examine fragment's refreshTab. Type 2
                    // reloads the borrow list with loadData(1, 1). showPage runs first, so the
                    // pager has already moved before the refresh.
                    int type = intent.getIntExtra("type", 0);
                    showPage(type);
                    switch (type) {
                        case 0:
                            if (getExamineFragment(CertificateActivity.this) != null) {
                                getExamineFragment(CertificateActivity.this).refreshTab(type);
                            }
                            break;
                        case 1:
                            if (getExamineFragment(CertificateActivity.this) != null) {
                                getExamineFragment(CertificateActivity.this).refreshTab(type);
                            }
                            break;
                        case 2:  //证书借用列表刷新
                            if (getBorrowFragment(CertificateActivity.this) != null) {
                                getBorrowFragment(CertificateActivity.this).loadData(1, 1);
                            }
                            break;
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zjyt.jyt.Certificate");
        // Unregistered in onDestroy. The registration happens in onCreate, so the receiver is live
        // for the whole activity lifetime.
        registerReceiver(certificateReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(certificateReceiver);
    }

    /**
     * Type 0 leaves the current page as it is. Type 1 stays on the current page and asks the
     * examine fragment to show its tab 1. Type 2 switches to the borrow page. Any other value is
     * ignored.
     */
    public void showPage(int type) { //跳转对应的页面
        switch (type) {
            case 0:
                break;
            case 1:
                if (examineFragment != null) {
                    examineFragment.showTab(1);
                }
                break;
            case 2:
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each page is half the screen wide. Example, using screenWidth 1080 and indicatorOffset
        // 240: at position 0 with offset 0.5, x = 240 + 0 + 0.5 × 540 = 510; settled on page 1
        // (offset 0), x = 240 + 540 = 780. Both directions use the same sum.
        mIndicator.setX(this.indicatorOffset + position * (screenWidth / 2f) + positionOffset * (screenWidth / 2f));

    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab is drawn in black_9 and the other in gray_105. The adapter has exactly
        // two pages, so these two cases cover every position.
        switch (position) {
            case 0:
                mTabTitle1.setTextColor(getResources().getColor(R.color.black_9));
                mTabTitle2.setTextColor(getResources().getColor(R.color.gray_105));
                break;
            case 1:
                mTabTitle1.setTextColor(getResources().getColor(R.color.gray_105));
                mTabTitle2.setTextColor(getResources().getColor(R.color.black_9));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // The tab labels map directly to pager pages 0 and 1. Page selection then triggers
        // onPageSelected, which recolours the labels.
        switch (v.getId()) {
            case R.id.tabTitle1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tabTitle2:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Serves the activity's two fragment instances by position. Since getCount is fixed at 2, the
     * pager never requests a position that would return null. The titles are empty because the
     * layout draws its own tab labels.
     */
    class CertificateViewPagerAdapter extends FragmentPagerAdapter {
        public CertificateViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return getExamineFragment(CertificateActivity.this);
                case 1:
                    return getBorrowFragment(CertificateActivity.this);
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                examineFragment = (CExamineFragment) fragment;
            } else if (position == 1) {
                borrowFragment = (BorrowFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //恢复indicator的位置
        if (savedInstanceState != null) {
            // Reads the same "curPosition" key that onSaveInstanceState writes, so the indicator
            // reappears where it was and is not re-centred.
            float curPosition = savedInstanceState.getFloat("curPosition");
            mIndicator.setX(curPosition);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("curPosition", mIndicator.getX());
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        //保存当前的indicator的位置
        outState.putFloat("curPosition", mIndicator.getX());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The indicator is first centred in onCreate, before layout, when its measured width is
        // still 0. This re-centres it with the real width. The flag stops later focus gains, such
        // as after a dialog closes, from snapping it back to the first tab.
        if (hasFocus && !indicatorPositioned) {
            centerIndicator();
            indicatorPositioned = true;
        }
    }
}
