/*
 * Shows a two-page contract handover screen, 基本信息 and 交底信息, each backed by a fragment built once
 * from intent extras and switched through a ViewPager paired with a MagicIndicator tab strip.
 * onCreate sets the layout, reads the extras and builds both fragments, then builds the pager and
 * tabs, so the fragments exist before the pager adapter can return them. The tab adapter stores
 * both title views in fields, and the page listener reads them to swap backgrounds: the selected
 * tab gets -1, the other gets gray_200. The count of two is hard-coded in both adapters and the
 * index-0 branches, so these must change together.
 */
package com.valsario.jianyitong.ui.contract.handover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ContractHandoverDetailActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Built once in initTitleAndFragments and returned by the pager adapter for pages 0 and 1.
     */
    private HandoverInfo1Fragment basicInfoFragment;
    /**
     * Set by the tab adapter when it creates tab 0; null until then, which onPageSelected checks
     * before using it.
     */
    private ColorTransitionPagerTitleView basicInfoTitle;
    private HandoverInfo2Fragment handoverInfoFragment;
    private ColorTransitionPagerTitleView handoverTitle;

    /**
     * These static accessors let the anonymous adapters and listeners reach private fields through
     * the activity passed in; each setter returns the value it stored.
     */
    public static ColorTransitionPagerTitleView getBasicInfoTitle(ContractHandoverDetailActivity activity) {
        return activity.basicInfoTitle;
    }

    public static ColorTransitionPagerTitleView setBasicInfoTitle(ContractHandoverDetailActivity activity, ColorTransitionPagerTitleView title) {
        activity.basicInfoTitle = title;
        return title;
    }

    public static ColorTransitionPagerTitleView getHandoverTitle(ContractHandoverDetailActivity activity) {
        return activity.handoverTitle;
    }

    public static ColorTransitionPagerTitleView setHandoverTitle(ContractHandoverDetailActivity activity, ColorTransitionPagerTitleView title) {
        activity.handoverTitle = title;
        return title;
    }

    public static HandoverInfo1Fragment getBasicInfoFragment(ContractHandoverDetailActivity activity) {
        return activity.basicInfoFragment;
    }

    public static HandoverInfo2Fragment getHandoverInfoFragment(ContractHandoverDetailActivity activity) {
        return activity.handoverInfoFragment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5470, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5470, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before the @BindView fields can hold views, and those fields must
        // be non-null before the calls below dereference mTitleView, magicIndicator and
        // mViewPager.
        setContentView(R.layout.activity_contract_handover_detail);
        ButterKnife.bind(this);
        // The fragments must exist before initMagicIndicator installs the pager adapter whose
        // getItem returns them; in the reverse order getItem would hand back null.
        initTitleAndFragments();
        // Index 0 opens on the 基本信息 page and gives that tab the selected background.
        initMagicIndicator(0);
    }

    private void initTitleAndFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5471, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5471, null, Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        // Missing extras fall back to 0 and are passed on as they are, so a launch without them
        // builds both fragments with id 0.
        int projectId = intent.getIntExtra("projectId", 0);
        int stageName = intent.getIntExtra("stageName", 0);
        int contractId = intent.getIntExtra("contractId", 0);
        this.mTitleView.setTitleWithLeftIcon("合同交底详情", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5474, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5474, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ContractHandoverDetailActivity.this.finish();
            }
        });
        // Basic info takes projectId and contractId; handover info takes projectId and stageName,
        // so contractId and stageName each reach only one fragment.
        this.basicInfoFragment = new HandoverInfo1Fragment(projectId, contractId);
        this.handoverInfoFragment = new HandoverInfo2Fragment(projectId, stageName);
    }

    private void initMagicIndicator(final int currentSelectedIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentSelectedIndex)}, this, changeQuickRedirect, false, 5472, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(currentSelectedIndex)}, this, changeQuickRedirect, false, 5472, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The pager gets its adapter first, so pairing it with the indicator and the
        // setCurrentItem call below act on a populated pager.
        initViewPager();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Tab count
            @Override
            public int getCount() {
                return 2;
            }

            // Tab title view for the given index
            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, 5475, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class)) {
                    return (IPagerTitleView) PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, 5475, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                }
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(14.0f);
                titleView.setNormalColor(context.getResources().getColor(R.color.black_9));
                titleView.setSelectedColor(context.getResources().getColor(R.color.green_500));
                // Each title captures its own index i, so a tap moves the pager to that page,
                // which in turn fires onPageSelected and recolours the tabs.
                titleView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5477, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5477, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        ContractHandoverDetailActivity.this.mViewPager.setCurrentItem(i);
                    }
                });
                // Initial backgrounds follow currentSelectedIndex. With 0, tab 0 gets WHITE and tab 1
                // gets gray_200, the same result onPageSelected(0) would set. The else branch
                // serves every index other than 0, which is only 1 because the count is 2.
                if (i == 0) {
                    if (currentSelectedIndex == 0) {
                        titleView.setBackgroundColor(Color.WHITE);
                    } else {
                        titleView.setBackgroundColor(ContextCompat.getColor(ContractHandoverDetailActivity.this, R.color.gray_200));
                    }
                    titleView.setText("基本信息");
                    // Each call overwrites the stored reference with the newest title view for
                    // that index, and onPageSelected recolours whichever view is stored.
                    ContractHandoverDetailActivity.setBasicInfoTitle(ContractHandoverDetailActivity.this, titleView);
                } else {
                    if (currentSelectedIndex == 1) {
                        titleView.setBackgroundColor(Color.WHITE);
                    } else {
                        titleView.setBackgroundColor(ContextCompat.getColor(ContractHandoverDetailActivity.this, R.color.gray_200));
                    }
                    titleView.setText("交底信息");
                    ContractHandoverDetailActivity.setHandoverTitle(ContractHandoverDetailActivity.this, titleView);
                }
                return titleView;
            }

            // Line indicator under the tabs
            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 5476, new Class[]{Context.class}, IPagerIndicator.class)) {
                    return (IPagerIndicator) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 5476, new Class[]{Context.class}, IPagerIndicator.class);
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The 30dp width and 2dp height are converted to pixels for this context; the
                // colour is green_500, the same as the selected title text.
                indicator.setLineWidth(CommonUtils.dpToPx(context, 30.0f));
                indicator.setLineHeight(CommonUtils.dpToPx(context, 2.0f));
                indicator.setColors(ContextCompat.getColor(ContractHandoverDetailActivity.this, R.color.green_500));
                return indicator;
            }
        });
        this.magicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(this.magicIndicator, this.mViewPager);
        // Runs last, after the navigator and pager are linked, so the opening page matches the
        // backgrounds chosen in the title adapter.
        this.mViewPager.setCurrentItem(currentSelectedIndex);
    }

    private void initViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5473, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5473, null, Void.TYPE);
            return;
        }
        // With a limit of 2 and only two pages, the fragment for the page not shown is kept around
        // as the user switches.
        this.mViewPager.setOffscreenPageLimit(2);
        this.mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @NonNull
            public Fragment getItem(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5478, new Class[]{Integer.TYPE}, Fragment.class)) {
                    return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5478, new Class[]{Integer.TYPE}, Fragment.class);
                } else if (position == 0) {
                    // Any position other than 0 gets the handover fragment; getCount returns 2, so
                    // that is position 1.
                    return ContractHandoverDetailActivity.getBasicInfoFragment(ContractHandoverDetailActivity.this);
                } else {
                    return ContractHandoverDetailActivity.getHandoverInfoFragment(ContractHandoverDetailActivity.this);
                }
            }

            @Override
            public int getCount() {
                // Must match the tab count in the navigator adapter, or tabs and pages fall out of
                // step.
                return 2;
            }
        });
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Highlight the selected tab and grey out the other one
            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5479, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5479, new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (ContractHandoverDetailActivity.getBasicInfoTitle(ContractHandoverDetailActivity.this) == null || ContractHandoverDetailActivity.getHandoverTitle(ContractHandoverDetailActivity.this) == null) {
                } else {
                    // Reached only when both titles exist; before the tab adapter has built them,
                    // a page change leaves the backgrounds untouched.
                    if (position == 0) {
                        ContractHandoverDetailActivity.getHandoverTitle(ContractHandoverDetailActivity.this).setBackgroundColor(ContextCompat.getColor(ContractHandoverDetailActivity.this, R.color.gray_200));
                        ContractHandoverDetailActivity.getBasicInfoTitle(ContractHandoverDetailActivity.this).setBackgroundColor(Color.WHITE);
                        return;
                    }
                    // Example: swiping from page 0 to page 1 calls this with 1, so basic info
                    // turns gray_200 and handover turns WHITE.
                    ContractHandoverDetailActivity.getBasicInfoTitle(ContractHandoverDetailActivity.this).setBackgroundColor(ContextCompat.getColor(ContractHandoverDetailActivity.this, R.color.gray_200));
                    ContractHandoverDetailActivity.getHandoverTitle(ContractHandoverDetailActivity.this).setBackgroundColor(Color.WHITE);
                }
            }
        });
    }
}
