/*
 * Shows the finance management screen as two swipeable pages, an EngineeringSectionFragment and a
 * GuaranteeManagerFragment, with a MagicIndicator line under two tab headers. onCreate binds the
 * views, builds both fragments, and posts the work that attaches the pager adapter and the
 * indicator once layout has measured the headers; companyId is then read from the launching
 * Intent. Clicks on the tab headers and on the title's back icon all go to onViewClicked, which
 * switches pages or finishes. onPageSelected keeps the headers' selected state in step with the
 * pager.
 */
package com.valsario.jianyitong.ui.index.company.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.valsario.jianyitong.ui.index.company.finance.fragment.EngineeringSectionFragment;
import com.valsario.jianyitong.ui.index.company.finance.fragment.GuaranteeManagerFragment;
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 财务管理
 */
public class FinanceManagementTabActivity extends BaseFragmentActivity implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.tabTitle1)
    TextView tabTitle1;
    @BindView(R.id.tab1)
    RelativeLayout tab1;
    @BindView(R.id.tabTitle2)
    TextView tabTitle2;
    @BindView(R.id.tab2)
    RelativeLayout tab2;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Created once in initViews and kept for the activity's life; the pager adapter hands out
     * these same instances instead of building new ones.
     */
    private EngineeringSectionFragment engineeringFragment;
    private GuaranteeManagerFragment guaranteeFragment;
    private int companyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6592,
                new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6592,
                    new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_financemanagement);
        // Binding must come before initViews, which uses mTitleView and tabTitle1 straight away.
        ButterKnife.bind(this);
        initViews();
        // This runs after the views and fragments are built, so nothing in initViews can rely on
        // companyId.
        readCompanyId();
    }

    private void readCompanyId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6594, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6594, null, void.class);
            return;
        }
        Intent mIntent = getIntent();
        // getIntExtra returns 0 when the launching Intent carries no companyId.
        companyId = mIntent.getIntExtra("companyId", 0);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6593, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6593, null, void.class);
            return;
        }
        // Passing this as the listener sends the title's clicks to onClick and then to
        // onViewClicked, where a view with id left_view finishes the activity.
        mTitleView.setTitleWithLeftIcon("财务管理",R.drawable.ic_back_blank, this);
        engineeringFragment = new EngineeringSectionFragment();
        guaranteeFragment = new GuaranteeManagerFragment();
        // Opens on the first page, but the pager and indicator are only wired later, inside the
        // Runnable posted by setupTabs.
        setupTabs(0);
    }
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6598, new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6598,
                    new Class[]{View.class}, void.class);
            return;
        }
        // Forwards to the same handler that the ButterKnife binding attaches to tab1 and tab2, so
        // all click sources share one switch.
        onViewClicked(v);
    }

    @OnClick({R.id.tab1, R.id.tab2})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6597, new Class[]{View.class},
                void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6597,
                    new Class[]{View.class}, void.class);
            return;
        }
        // Matches on the clicked view's id. left_view closes the screen, tab1 and tab2 select
        // pages 0 and 1, and any other id is ignored.
        switch (view.getId()) {
            case R.id.left_view:
                finish();
                break;
            case R.id.tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab2:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    private void setupTabs(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 6595,
                new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 6595,
                    new Class[]{int.class}, void.class);
            return;
        }
        // Posting to tabTitle1 delays the setup until after the current layout pass. That way
        // tabTitle1.getWidth() below returns its measured width rather than 0 when it sizes the
        // indicator line.
        tabTitle1.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6600, null, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6600, null,
                            void.class);
                    return;
                }
                // The pager adapter is attached first, so that ViewPagerHelper.bind and
                // setCurrentItem further down act on a populated pager.
                setupViewPager(FinanceManagementTabActivity.this);

                final CommonNavigator commonNavigator = new CommonNavigator(FinanceManagementTabActivity.this);
                // Adjust mode spreads the two navigator items evenly across the indicator's width
                // instead of letting them scroll.
                commonNavigator.setAdjustMode(true);

                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public int getCount() {
                        // Must match the pager adapter's count of 2, so that each page has one
                        // indicator slot.
                        return 2;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 6602,
                                new Class[]{Context.class}, IPagerIndicator.class)) {
                            return (IPagerIndicator) PatchProxy.accessDispatch(new Object[]{context}, this,
                                    changeQuickRedirect, false, 6602, new Class[]{Context.class},
                                    IPagerIndicator.class);
                        }
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        // The line is as wide as the first tab header, which is why this only runs
                        // from the posted Runnable after layout.
                        indicator.setLineWidth(tabTitle1.getWidth());
                        indicator.setColors(ContextCompat.getColor(FinanceManagementTabActivity.this, R.color.green_500));
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int position) {
                        if (PatchProxy.isSupport(new Object[]{context, new Integer(position)}, this,
                                changeQuickRedirect, false, 6601, new Class[]{Context.class, int.class},
                                IPagerTitleView.class)) {
                            return (IPagerTitleView) PatchProxy.accessDispatch(
                                    new Object[]{context, new Integer(position)}, this, changeQuickRedirect, false,
                                    6601, new Class[]{Context.class, int.class}, IPagerTitleView.class);
                        }
                        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                        // The titles carry empty text, so the navigator draws only the moving
                        // line; the labels the user reads are the separate tabTitle1 and tabTitle2
                        // views.
                        simplePagerTitleView.setText("");
                        return simplePagerTitleView;
                    }
                });

                magicIndicator.setNavigator(commonNavigator);
                // Links the indicator to the pager, so its line follows swipes and page changes.
                ViewPagerHelper.bind(magicIndicator, viewPager);
                // index is the value passed to setupTabs, which initViews sets to 0. It is applied
                // after binding, so the indicator starts on the same page as the pager.
                viewPager.setCurrentItem(index);
                tabTitle1.setSelected(index == 0);
                tabTitle2.setSelected(index == 1);

            }
        });
    }

    /**
     * Static entry point that runs initViewPager on the given activity from inside the posted
     * Runnable.
     */
    public static void setupViewPager(FinanceManagementTabActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 6599,
                new Class[]{FinanceManagementTabActivity.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 6599,
                    new Class[]{FinanceManagementTabActivity.class}, void.class);
            return;
        }
        activity.initViewPager();
    }

    private void initViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6596, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6596, null, void.class);
            return;
        }
        // A limit of 2 is more than the single neighbour a two-page pager has, so both fragments
        // stay attached while the user swipes.
        viewPager.setOffscreenPageLimit(2);

        // FragmentPagerAdapter keeps added fragments in the FragmentManager and only calls getItem
        // for a position that has no fragment yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Fragment getItem(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6603,
                        new Class[]{int.class}, Fragment.class)) {
                    return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this,
                            changeQuickRedirect, false, 6603, new Class[]{int.class}, Fragment.class);
                }
                FinanceManagementTabActivity activity = FinanceManagementTabActivity.this;
                // Position 0 gives the engineering fragment; every other position, which with a
                // count of 2 means 1, gives the guarantee fragment.
                return (position == 0) ? getEngineeringFragment(activity) : getGuaranteeFragment(activity);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6604,
                        new Class[]{int.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                            false, 6604, new Class[]{int.class}, void.class);
                    return;
                }
                // Exactly one header is marked selected: page 0 selects tabTitle1 and page 1
                // selects tabTitle2.
                tabTitle1.setSelected(position == 0);
                tabTitle2.setSelected(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Reads the fragment created in initViews; it returns null if called before initViews has run.
     */
    public static GuaranteeManagerFragment getGuaranteeFragment(FinanceManagementTabActivity activity) {
        return activity.guaranteeFragment;
    }

    /**
     * Same as above for the engineering fragment, which the adapter uses for position 0.
     */
    public static EngineeringSectionFragment getEngineeringFragment(FinanceManagementTabActivity activity) {
        return activity.engineeringFragment;
    }
}
