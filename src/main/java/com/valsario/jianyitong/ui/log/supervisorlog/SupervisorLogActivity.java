/*
 * Shows a two-page screen in which each page is a MyLogAndApprovalFragment, with two tabs and a
 * MagicIndicator above a ViewPager. onCreate sets up the title bar, then initFragments creates
 * both fragments and reads the starting page from the launching intent, then initMagicIndicator
 * posts work that builds the pager and the indicator. When the page changes, currentTab becomes 1
 * or 2 and the tab text colours swap; the search button passes currentTab on to
 * ConstructionLogSearchActivity. Every method first offers itself to PatchProxy, which may run a
 * patch in place of the body.
 */
package com.valsario.jianyitong.ui.log.supervisorlog;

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
import com.valsario.jianyitong.ui.log.construction.ConstructionLogSearchActivity;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SupervisorLogActivity extends BaseFragmentActivity {
    /**
     * Passed to every PatchProxy check in this class; from it the check decides whether a patch
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These view fields are filled by SupervisorLogActivity_ViewBinding when ButterKnife.bind runs
     * and set back to null by its unbind, so they can be used only between those two calls.
     */
    @BindView(R.id.title_view)
    TitleViewFormSearch titleView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tabTitle1)
    TextView tabTitle1;
    @BindView(R.id.tab1)
    RelativeLayout tab1;

    @BindView(R.id.tabTitle2)
    TextView tabTitle2;
    @BindView(R.id.tab2)
    RelativeLayout tab2;

    @BindView(R.id.log_viewPager)
    ViewPager log_viewPager;

    /**
     * Both are created in initFragments and returned by the pager adapter: logFragment for page 0
     * and approvalFragment for page 1.
     */
    private MyLogAndApprovalFragment logFragment;
    private MyLogAndApprovalFragment approvalFragment;

    
    /**
     * Index of the page to open first, taken from the "isApproval" intent extra; the two-page
     * adapter accepts 0 or 1.
     */
    private int initialTab;//初始Tab

    /**
     * Tab number counted from 1, so 1 while page 0 is selected and 2 while page 1 is. It starts at
     * 1 because staying on page 0 at start raises no onPageSelected call, so the default must
     * already match page 0.
     */
    private int currentTab = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If a patch is registered for this method, PatchProxy runs it and the original body is
        // skipped; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14504, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14504, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supervisor_log_activity);
        // Binding must come before titleView is used on the next line, or the field is still null.
        ButterKnife.bind(this);
         // The back icon on the left closes the screen, and the search icon on the right opens the
         // search screen.
         titleView.setTitleWithRight2(R.drawable.ic_back_blank,R.drawable.msg_search,"监理日志","搜索", new TitleViewFormSearch.TitleClickListener() {
             @Override
             public void clickLeft(View v) {
                 if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14510, new Class[]{View.class}, Void.TYPE)) {
                     PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14510, new Class[]{View.class}, Void.TYPE);
                     return;
                 }
                 SupervisorLogActivity.this.finish();
             }

             @Override
             public void clickRight1(View v) {

             }

             @Override
             public void clickRight2(View v) {
                 if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14511, new Class[]{View.class}, Void.TYPE)) {
                     PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14511, new Class[]{View.class}, Void.TYPE);
                     return;
                 }
                 Intent intent = new Intent(SupervisorLogActivity.this, ConstructionLogSearchActivity.class);
                 // The search screen gets page type 1 and the current tab number (1 for page 0, 2
                 // for page 1) as extras.
                 intent.putExtra("page_type_ConstructionLogSearchActivity", 1);
                 intent.putExtra("checkor_log_ConstructionLogSearchActivity", getCurrentTab(SupervisorLogActivity.this));
                 startActivity(intent);

             }
         });
        // initFragments must run first, because the pager adapter built later returns logFragment
        // and approvalFragment, and setupViewPager reads initialTab.
        initFragments();
        initMagicIndicator();
    }

     /**
      * Static accessors let the anonymous adapter and listener classes read and write the
      * activity's private state.
      */
     public static MyLogAndApprovalFragment getLogFragment(SupervisorLogActivity activity) {
            return activity.logFragment;
        }


        public static MyLogAndApprovalFragment getApprovalFragment(SupervisorLogActivity activity) {
            return activity.approvalFragment;
        }

    public static int getCurrentTab(SupervisorLogActivity activity) {
        return activity.currentTab;
    }

    /**
     * Stores the tab number and returns the same value it was given.
     */
    public static int setCurrentTab(SupervisorLogActivity activity, int currentTab) {
        activity.currentTab = currentTab;
        return currentTab;
    }

    /**
     * Static entry point to setupViewPager, called from the runnable posted in initMagicIndicator.
     */
    public static void initViewPager(SupervisorLogActivity supervisorLogActivity) {

        if (PatchProxy.isSupport(new Object[]{supervisorLogActivity}, null, changeQuickRedirect, true, 14509, new Class[]{SupervisorLogActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{supervisorLogActivity}, null, changeQuickRedirect, true, 14509, new Class[]{SupervisorLogActivity.class}, Void.TYPE);
            return;
        }

        supervisorLogActivity.setupViewPager();
    }

    //初始化顶部mag_indicator
    private void initMagicIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14507, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14507, null, Void.TYPE);
            return;
        }
        // Posted so that the work runs after the current message, when the view hierarchy has
        // normally been laid out. tabTitle1.getWidth() gives the indicator line width and returns
        // 0 before layout.
        tabTitle1.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14514, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14514, null, Void.TYPE);
                    return;
                }
                // The pager gets its adapter and starting page before the navigator is attached to
                // it.
                initViewPager(SupervisorLogActivity.this);
                CommonNavigator commonNavigator = new CommonNavigator(SupervisorLogActivity.this);
                commonNavigator.setAdjustMode(true);

                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    // Two titles, to match the two pages of the pager adapter.
                    @Override
                    public int getCount() {
                        return 2;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 14516, new Class[]{Context.class}, IPagerIndicator.class)) {
                            return (IPagerIndicator)PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 14516, new Class[]{Context.class}, IPagerIndicator.class);
                        }
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(2);
                        // The line is as wide as the first tab's label, measured after layout.
                        indicator.setLineWidth(tabTitle1.getWidth());
                        indicator.setColors(ContextCompat.getColor(SupervisorLogActivity.this, R.color.green_500));
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        if (PatchProxy.isSupport(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 14515, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class)) {
                            return (IPagerTitleView)PatchProxy.accessDispatch(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 14515, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                        }
                        ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                        pagerTitleView.setText("");

                        return pagerTitleView;
                    }
                });
                magicIndicator.setNavigator(commonNavigator);
                ViewPagerHelper.bind(magicIndicator, log_viewPager);
            }
        });
    }

    //初始化Fragment
    private void initFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14505, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14505, null, Void.TYPE);
            return;
        }
        logFragment = MyLogAndApprovalFragment.newInstance(19);
        approvalFragment =MyLogAndApprovalFragment.newInstance(20);
        // If the extra is missing the value is 0, which opens the first page.
        initialTab = getIntent().getIntExtra("isApproval", 0);
    }
    @OnClick({R.id.tab1, R.id.tab2})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14508, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 14508, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // tab1 selects page 0 and tab2 selects page 1; a real page change then reaches
        // onPageSelected, which updates currentTab and the colours.
        switch (view.getId()) {
            case R.id.tab1:
                this.log_viewPager.setCurrentItem(0);
                break;
            case R.id.tab2:
                this.log_viewPager.setCurrentItem(1);
                break;
        }
    }
    
    //初始化viewpager
    private void setupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14506, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14506, null, Void.TYPE);
            return;
        }
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // that position yet, so these two instances are used when a page is first created.
        log_viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 14512, new Class[]{Integer.TYPE}, Fragment.class)) {
                    return (Fragment)PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 14512, new Class[]{Integer.TYPE}, Fragment.class);
                }
                // Any position other than 0 gives the approval fragment; getCount limits positions
                // to 0 and 1.
                if (position == 0) {
                    return getLogFragment(SupervisorLogActivity.this);
                } else {
                    return getApprovalFragment(SupervisorLogActivity.this);
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        log_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 14513, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 14513, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Page 0 sets tab number 1 and makes tabTitle1 black_9 with tabTitle2 gray_105.
                // Any other page sets 2 and swaps the colours.
                if (position == 0) {
                    setCurrentTab(SupervisorLogActivity.this, 1);
                    tabTitle1.setTextColor(getResources().getColor(R.color.black_9));
                    tabTitle2.setTextColor(getResources().getColor(R.color.gray_105));
                } else {
                    setCurrentTab(SupervisorLogActivity.this, 2);
                    tabTitle2.setTextColor(getResources().getColor(R.color.black_9));
                    tabTitle1.setTextColor(getResources().getColor(R.color.gray_105));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // For example, isApproval = 1 moves the pager to page 1 and fires onPageSelected(1), so
        // currentTab becomes 2 and tabTitle2 turns black_9. With 0 the pager stays on page 0 and
        // currentTab keeps its default of 1.
        log_viewPager.setCurrentItem(initialTab);

    }

}
