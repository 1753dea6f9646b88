/*
 * Shows warehouse records as two pages in a ViewPager, switched by two custom tab headers and
 * marked by an indicator view that slides under them. onCreate binds the views, reads the
 * projectId extra, builds the pager and hooks up the tab clicks. The inner adapter reads the
 * activity's count and fragments through the static accessors. Page callbacks move the indicator
 * and recolour the titles, and the first focused window places the indicator again once its width
 * is known. Every method first offers its call to PatchProxy and returns without running its own
 * body if a patch handles it.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

public class InWarehouseActivity extends BaseFragmentActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.tabTitle1)
    TextView tabTitle1;
    @BindView(R.id.tabCount1)
    TextView tabCount1;
    @BindView(R.id.tab1)
    RelativeLayout tab1;
    @BindView(R.id.tabTitle2)
    TextView tabTitle2;
    @BindView(R.id.tabCount2)
    TextView tabCount2;
    @BindView(R.id.tab2)
    RelativeLayout tab2;

    @BindView(R.id.materials_indicator)
    View materialsIndicator;
    @BindView(R.id.materials_viewPager)
    ViewPager materialsViewPager;

    private WarehViewPagerAdapter pagerAdapter;
    /**
     * Centre of the first tab minus half the indicator width, in pixels; every indicator position
     * is an offset from it.
     */
    private float indicatorStartX;
    /**
     * Set on the first focus gain so the indicator is placed only once from onWindowFocusChanged.
     */
    private boolean indicatorPositioned;
    private float screenWidth;
    private Fragment currentFragment;

    private FragmentManager fragmentManager;
    private int projectId;
    /**
     * Both fragments are created with the activity; the adapter calls newInstance on them to get
     * its pages.
     */
    private InWarehouseFragment fragmentIn = new InWarehouseFragment();
    private InWarehouseFragment fragmentOut = new InWarehouseFragment();
    /**
     * Page count, and also the divisor for tab width and the pager's offscreen limit.
     */
    private int tabCount = 2;
    private String startTime;
    private String endTime;
    private String startTimeText = "所有时间";
    private String endTimeText = "所有时间";

    /**
     * Static accessors the inner adapter uses to read the activity's private state.
     */
    public static int getTabCount(InWarehouseActivity instance) {
        return instance.tabCount;
    }

    public static int getProjectId(InWarehouseActivity instance) {
        return instance.projectId;
    }

    public static InWarehouseFragment getFragmentIn(InWarehouseActivity instance) {
        return instance.fragmentIn;
    }

    public static InWarehouseFragment getFragmentOut(InWarehouseActivity instance) {
        return instance.fragmentOut;
    }

    /**
     * Places the indicator under the middle of the current tab. With a 1080 px screen and two tabs
     * each tab is 540 px wide with its centre at 270; a 60 px indicator moves that back by 30 to
     * 240. Half the width uses integer division, so a 61 px indicator also subtracts 30. Before
     * layout the measured width is 0, so an early call puts the left edge at the centre.
     */
    private void initIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9854, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9854, null, Void.TYPE);
            return;
        }
        this.screenWidth = (float) getResources().getDisplayMetrics().widthPixels;
        this.indicatorStartX = (this.screenWidth / ((float) this.tabCount)) / 2.0f;
        this.indicatorStartX -= (float) (this.materialsIndicator.getMeasuredWidth() / 2);
        this.materialsIndicator.setX(this.indicatorStartX + (this.screenWidth / ((float) this.tabCount)) * this.materialsViewPager.getCurrentItem());
    }

    private void initViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9852, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9852, null, Void.TYPE);
            return;
        }
        this.pagerAdapter = new WarehViewPagerAdapter(getSupportFragmentManager());
        // A limit of tabCount keeps both pages alive, so swiping between them does not recreate
        // either.
        this.materialsViewPager.setOffscreenPageLimit(this.tabCount);
        this.materialsViewPager.setAdapter(this.pagerAdapter);
        this.materialsViewPager.addOnPageChangeListener(this);
        // Runs before layout, so the indicator width may still be 0; onWindowFocusChanged places
        // it again.
        initIndicator();
        currentFragment = fragmentIn;
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9849, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9849, null, Void.TYPE);
            return;
        }
        // Falls back to -1 when the intent has no projectId extra; the value is passed unchanged
        // to both pages.
        projectId = getIntent().getIntExtra("projectId", -1);
        fragmentManager = getSupportFragmentManager();
        mTitleView.setTitleWithLeftIcon("入库", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9857, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9857, new Class[]{View.class}, Void.TYPE);
                } else {
                    finish();
                }
            }
        });
    }

    private void initTabListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9850, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9850, null, Void.TYPE);
            return;
        }
        this.tab1.setOnClickListener(this);
        this.tab2.setOnClickListener(this);
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9851, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9851, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A tab click only changes the page; the title colours follow from onPageSelected.
        switch (v.getId()) {
            case R.id.tab1:
                this.materialsViewPager.setCurrentItem(0);
                break;
            case R.id.tab2:
                this.materialsViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9848, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9848, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials_in_warehouse);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because each step uses bound views; projectId is read before
        // the adapter can ask for any page.
        initTitleBar();
        initViewPager();
        initTabListeners();
    }


    /**
     * Moves the indicator with the swipe: start plus position tab widths plus the offset fraction
     * of one tab, in either direction. With start 240, tab width 540, position 0 and offset 0.5 this
     * gives 240 + 0 + 270 = 510, halfway to the second tab at 780.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 9855, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 9855, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            this.materialsIndicator.setX((((this.indicatorStartX + ((((float) position) * this.screenWidth) / ((float) this.tabCount))) + ((this.screenWidth / ((float) this.tabCount)) * positionOffset))));
        }
    }

    /**
     * Records the selected page's fragment and shows its title in black_9 and the other in
     * gray_105; any position other than 0 or 1 changes nothing.
     */
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9856, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9856, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (position) {
            case 0:
                this.currentFragment = this.fragmentIn;
                this.tabTitle1.setTextColor(getResources().getColor(R.color.black_9));
                this.tabTitle2.setTextColor(getResources().getColor(R.color.gray_105));
                return;
            case 1:
                this.currentFragment = this.fragmentOut;
                this.tabTitle1.setTextColor(getResources().getColor(R.color.gray_105));
                this.tabTitle2.setTextColor(getResources().getColor(R.color.black_9));
                return;
            default:
                return;
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(hasFocus)}, this, changeQuickRedirect, false, 9853, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(hasFocus)}, this, changeQuickRedirect, false, 9853, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // The indicator width is only measured once the window has focus
        if (hasFocus && !this.indicatorPositioned) {
            initIndicator();
            // The flag stops later focus gains, such as returning from another screen, from moving
            // the indicator back to the first tab while the second page is shown.
            this.indicatorPositioned = true;
        }
    }

    /**
     * Provides the pager's pages; FragmentPagerAdapter calls getItem only when the fragment
     * manager has no fragment for that position yet.
     */
    class WarehViewPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WarehViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9858, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9858, null, Integer.TYPE)).intValue();
            }
            return getTabCount(InWarehouseActivity.this);
        }

        public Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9859, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9859, new Class[]{Integer.TYPE}, Fragment.class);
            }
            // Position 0 gets type 1 and position 1 gets type 2, each with the activity's
            // projectId; other positions return null, which a count of 2 never asks for.
            switch (position) {
                case 0:
                    return getFragmentIn(InWarehouseActivity.this).newInstance(1, getProjectId(InWarehouseActivity.this));
                case 1:
                    return getFragmentOut(InWarehouseActivity.this).newInstance(2, getProjectId(InWarehouseActivity.this));
                default:
                    return null;
            }
        }

        /**
         * Empty, since the tab headers are separate views in the layout.
         */
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
