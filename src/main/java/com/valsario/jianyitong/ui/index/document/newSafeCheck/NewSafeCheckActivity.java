/*
 * Runs a three-tab screen that lists checks for one project, either quality checks or safety
 * checks depending on the launching intent. onCreate builds the views, binds a ViewPager to three
 * fragments held in fields, and registers a broadcast receiver that onDestroy unregisters. Taps on
 * the tab headers move the pager, and the pager's scroll callbacks slide a shared indicator view
 * whose geometry is cached in screenWidth and indicatorStartX. A choice dialog starts one of two
 * follow-up screens for result, and a RESULT_OK return or a matching broadcast makes the fragments
 * reload from page 1.
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.ChoiceDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;

public class NewSafeCheckActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Static patch hook for PatchProxy; each PatchProxy guard below forwards to an installed patch
     * and skips the method body when one covers that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewPager viewPager;
    private View indicator;
    /**
     * Left x of the indicator when tab 0 is selected; scroll positions are offsets from it.
     */
    private float indicatorStartX;
    /**
     * Set once the first window focus has re-run positionIndicator, so later focus changes leave
     * the indicator where scrolling put it.
     */
    private boolean indicatorInitialized;
    /**
     * Cached display width in pixels; each tab is taken to be one third of it.
     */
    private float screenWidth;
    /**
     * Offset last seen by onPageScrolled, compared with the new one to decide which branch moves
     * the indicator.
     */
    private float lastOffset;

    private TextView titleText;
    private View searchButton;
    private View backButton;

    //Tab 相关变量
    private View tab1;
    private View tab2;
    private View tab3;

    private TextView tab1Title;
    private TextView tab2Title;
    private TextView tab3Title;

    private TextView tab1Count;
    private TextView tab2Count;

    /**
     * 1 质量检查
     * 0 安全检查
     */
    private int checkType;
    private long projectId;

    /**
     * Created eagerly and replaced in instantiateItem by the instances the pager actually holds,
     * so the adapter, the receiver and onActivityResult all reach the same instances; the null
     * checks on them therefore never fail in the shown code.
     */
    private SafeCheckTab1Fragment tab1Fragment = new SafeCheckTab1Fragment();
    private SafeCheckTab2Fragment tab2Fragment = new SafeCheckTab2Fragment();
    private SafeCheckTab3Fragment tab3Fragment = new SafeCheckTab3Fragment();

    private SafeCheckViewPagerAdapter pagerAdapter;
    /**
     * Held in a field so onDestroy can unregister the same instance that registerRefreshReceiver
     * registered.
     */
    private BroadcastReceiver refreshReceiver;

    /**
     * Centers the indicator under the pager's current tab of three equal tabs and caches the width
     * and the first tab's start x for scrolling.
     */
    private void positionIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11330, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11330, null, Void.TYPE);
            return;
        }
        this.screenWidth = (float) getResources().getDisplayMetrics().widthPixels;
        // Center of the first third: on a 1080 px screen, 1080 / 3 / 2 = 180.
        this.indicatorStartX = (this.screenWidth / 3.0f) / 2.0f;
        // Shifts left by half the indicator's measured width, so a 60 px indicator starts at 150.
        // Integer division drops an odd pixel, and before layout the measured width is 0, which is
        // why onWindowFocusChanged calls this again.
        this.indicatorStartX -= (float) (this.indicator.getMeasuredWidth() / 2);
        this.indicator.setX(this.indicatorStartX + (((float) this.viewPager.getCurrentItem()) * this.screenWidth) / 3.0f);
    }

    /**
     * Binds the adapter and page listener, then takes a first, pre-layout indicator position.
     */
    private void setupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11325, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11325, null, Void.TYPE);
            return;
        }
        pagerAdapter = new SafeCheckViewPagerAdapter(getSupportFragmentManager());
        // A limit of 3 covers both other pages, so none of the three fragments is torn down while
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // Registers this activity so onPageScrolled and onPageSelected drive the indicator and
        // title colors.
        viewPager.addOnPageChangeListener(this);
        positionIndicator();
    }


    /**
     * Listens for two refresh actions: Tab1 reloads the first two fragments, Tab2 reloads only the
     * second.
     */
    private void registerRefreshReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11326, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11326, null, Void.TYPE);
            return;
        }
        refreshReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 11337, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 11337, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }

                // getAction() is never null here because the filter only admits the two named
                // actions.
                if (intent.getAction().equals("com.zjyt.jyt.NewSafeCheckTab1")) {
                    if (NewSafeCheckActivity.this.tab1Fragment != null) {
                        NewSafeCheckActivity.this.tab1Fragment.loadData(1);
                    }
                    if (NewSafeCheckActivity.this.tab2Fragment != null) {
                        NewSafeCheckActivity.this.tab2Fragment.loadData(1);
                    }
                } else if (intent.getAction().equals("com.zjyt.jyt.NewSafeCheckTab2")) {
                    if (NewSafeCheckActivity.this.tab2Fragment != null) {
                        NewSafeCheckActivity.this.tab2Fragment.loadData(1);
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.NewSafeCheckTab1");
        filter.addAction("com.zjyt.jyt.NewSafeCheckTab2");
        // Registered in onCreate and paired with unregisterReceiver in onDestroy.
        registerReceiver(refreshReceiver, filter);
    }

    /**
     * Returns the value read from the "type" extra in initViews; 0 when the extra was absent.
     */
    public int getCheckType() {
        return this.checkType;
    }

    /**
     * Empty; onCreate still calls it after initViews and initListeners.
     */
    public void initData12() {

    }

    /**
     * Empty; click listeners are set in initViews instead.
     */
    public void initListeners() {

    }

    /**
     * Finds the views, wires the pager and click handlers, then reads the launch extras and sets
     * the title from checkType.
     */
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11324, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11324, null, Void.TYPE);
            return;
        }
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.indicator = findViewById(R.id.indicator);
        this.titleText = (TextView) findViewById(R.id.txt_title);
        this.searchButton = findViewById(R.id.btn_search);
        this.backButton = findViewById(R.id.btn_back);

        this.tab1 = findViewById(R.id.tab1);
        this.tab2 = findViewById(R.id.tab2);
        this.tab3 = findViewById(R.id.tab3);

        // The title and count views are looked up inside each tab container, so the ids only need
        // to be unique within that tab.
        this.tab1Title = (TextView) this.tab1.findViewById(R.id.tabTitle1);
        this.tab2Title = (TextView) this.tab2.findViewById(R.id.tabTitle2);
        this.tab3Title = (TextView) this.tab3.findViewById(R.id.tabTitle3);

        this.tab1Count = (TextView) this.tab1.findViewById(R.id.tabCount1);
        this.tab2Count = (TextView) this.tab2.findViewById(R.id.tabCount2);

        // Runs before checkType and projectId are read from the intent.
        setupViewPager();

        this.tab1.setOnClickListener(this);
        this.tab2.setOnClickListener(this);
        this.tab3.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.searchButton.setOnClickListener(this);

        // Any value other than 1 falls through to the safety-check title below.
        this.checkType = getIntent().getIntExtra("type", 0);
        // Defaults to -1 when the "project_id" extra is missing; the launched screens receive it
        // under "projectId".
        this.projectId = getIntent().getLongExtra("project_id", -1L);

        if (this.checkType == 1) {
            titleText.setText("质量检查");
        } else {
            titleText.setText("安全检查");
        }
    }

    /**
     * Returns the value read in initViews, or -1 when the launching intent had no "project_id".
     */
    public long getProjectId() {
        return this.projectId;
    }

    /**
     * Shows a badge with the count when it is positive and hides it for zero or negative counts;
     * the string concatenation turns the int into text.
     */
    public void setTab1Count(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 11327, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 11327, new Class[]{Integer.TYPE}, Void.TYPE);

            return;
        }

        if (count > 0) {
            this.tab1Count.setVisibility(View.VISIBLE);
            this.tab1Count.setText("" + count);
        } else {
            this.tab1Count.setVisibility(View.GONE);
        }
    }

    /**
     * Handles returns from both screens started by the choice dialog, request codes 0 and 1 alike.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 11335, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 11335, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        //返回 RESULT_OK 时刷新列表
        if (resultCode == RESULT_OK) {
            // Only the first tab is reloaded, from page 1, and only on RESULT_OK; canceled returns
            // leave the lists as they were.
            // Right after a restore the result comes before the pager has handed over its
            // restored fragments, which load their lists themselves.
            if (this.tab1Fragment != null && this.tab1Fragment.isAdded()) this.tab1Fragment.loadData(1);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11328, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11328, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Tab headers map to pages 0, 1 and 2; setCurrentItem then triggers onPageSelected for the
        // color change.
        switch (v.getId()) {
            case R.id.tab1: {
                viewPager.setCurrentItem(0);
                break;
            }

            case R.id.tab2: {
                viewPager.setCurrentItem(1);
                break;
            }

            case R.id.tab3: {
                viewPager.setCurrentItem(2);
                break;
            }
            case R.id.btn_back: {
                finish();
                break;
            }
            case R.id.btn_search: {
                // The button held in searchButton opens a two-choice dialog; each choice forwards
                // checkType and projectId to its screen.
                ChoiceDialog.ChoiceListener listener = new ChoiceDialog.ChoiceListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLaunchInspection() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11338, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11338, null, Void.TYPE);
                            return;
                        }
                        // Request code 0; the result comes back through onActivityResult.
                        Intent intent = new Intent(NewSafeCheckActivity.this, InitiateSafeCheckActivity.class);
                        intent.putExtra("type", NewSafeCheckActivity.this.checkType);
                        intent.putExtra("projectId", NewSafeCheckActivity.this.projectId);
                        NewSafeCheckActivity.this.startActivityForResult(intent, 0);
                    }

                    @Override
                    public void onCreateInspection() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11339, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11339, null, Void.TYPE);
                            return;
                        }
                        // Request code 1; the result comes back through onActivityResult.
                        Intent intent = new Intent(NewSafeCheckActivity.this, WriteConsequenceActivity.class);
                        intent.putExtra("projectId", NewSafeCheckActivity.this.projectId);
                        intent.putExtra("type", NewSafeCheckActivity.this.checkType);
                        NewSafeCheckActivity.this.startActivityForResult(intent, 1);
                    }
                };

                // checkType 0 gives the safety-check title, and every other value the
                // quality-check one.
                new ChoiceDialog(this, (this.checkType == 0 ? "发起安全检查" : "发起质量检查"), listener).show();
            }
        }
    }

    /**
     * The order matters: initViews must find the views before the receiver can call into fragments
     * held by the adapter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11323, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11323, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_safe_check_activity);
        initViews();
        initListeners();
        initData12();
        // Registered last, after the fragments and pager exist, so an early broadcast has targets
        // to reload.
        registerRefreshReceiver();
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11336, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11336, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Moves the indicator along with the swipe, using the page index plus the fraction of the next
     * page shown.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 11333, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 11333, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (positionOffset - this.lastOffset > 0.0f) {
            // Position and offset are turned into pixels: with startX 150 on a 1080 px screen,
            // page 1 at offset 0.5 gives 150 + 360 + 180 = 690.
            this.indicator.setX((this.indicatorStartX + (((float) position) * this.screenWidth) / 3.0f) + ((this.screenWidth / 3.0f) * positionOffset));
        } else if (positionOffset - this.lastOffset < 0.0f) {
            this.indicator.setX((this.indicatorStartX + (((float) position) * this.screenWidth) / 3.0f) - ((this.screenWidth / 3.0f) * positionOffset));
        } else {
            // lastOffset is only stored when the offset has not changed since the previous
            // callback.
            this.lastOffset = positionOffset;
        }
    }

    /**
     * Colors the selected tab's title black_9 and the other two gray_105; indices beyond 2 change
     * no colors.
     */
    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11334, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11334, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (position) {
            case 0:
                this.tab1Title.setTextColor(getResources().getColor(R.color.black_9));
                this.tab2Title.setTextColor(getResources().getColor(R.color.gray_105));
                this.tab3Title.setTextColor(getResources().getColor(R.color.gray_105));
                break;
            case 1:
                this.tab1Title.setTextColor(getResources().getColor(R.color.gray_105));
                this.tab2Title.setTextColor(getResources().getColor(R.color.black_9));
                this.tab3Title.setTextColor(getResources().getColor(R.color.gray_105));
                break;
            case 2:
                this.tab1Title.setTextColor(getResources().getColor(R.color.gray_105));
                this.tab2Title.setTextColor(getResources().getColor(R.color.gray_105));
                this.tab3Title.setTextColor(getResources().getColor(R.color.black_9));
                break;
        }

        // Runs on every page change, not only when leaving the third tab.
        if (this.tab3Fragment != null) {
            this.tab3Fragment.dismissPopup();
        }
    }

    /**
     * Restores the indicator x saved under "curPosition" by onSaveInstanceState.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11332, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11332, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            this.indicator.setX(savedInstanceState.getFloat("curPosition"));
        }
    }

    /**
     * Stores the indicator's current x under "curPosition" for onRestoreInstanceState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        if (PatchProxy.isSupport(new Object[]{outState, outPersistentState}, this, changeQuickRedirect, false, 11331, new Class[]{Bundle.class, PersistableBundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{outState, outPersistentState}, this, changeQuickRedirect, false, 11331, new Class[]{Bundle.class, PersistableBundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState, outPersistentState);

        outState.putFloat("curPosition", this.indicator.getX());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("curPosition", this.indicator.getX());
    }

    /**
     * Positions the tab indicator the first time the window gains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(hasFocus)}, this, changeQuickRedirect, false, 11329, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(hasFocus)}, this, changeQuickRedirect, false, 11329, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Only the first gain of focus repositions, since by then layout has given the indicator a
        // measured width.
        if (hasFocus && !this.indicatorInitialized) {
            positionIndicator();
            this.indicatorInitialized = true;
        }
    }

    /**
     * Serves the three fragment fields in tab order to the ViewPager.
     */
    class SafeCheckViewPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SafeCheckViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    tab1Fragment = (SafeCheckTab1Fragment) fragment;
                    break;
                case 1:
                    tab2Fragment = (SafeCheckTab2Fragment) fragment;
                    break;
                case 2:
                    tab3Fragment = (SafeCheckTab3Fragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11340, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11340, new Class[]{Integer.TYPE}, Fragment.class);
            }
            // Returns the existing field instances instead of new fragments, so the activity and
            // the pager share them.
            switch (position) {
                case 0:
                    return tab1Fragment;
                case 1:
                    return tab2Fragment;
                case 2:
                    return tab3Fragment;
                // Unreachable while getCount returns 3.
                default:
                    return null;
            }
        }

        /**
         * Fixed at 3 to match the three tab headers and the indicator's one-third step.
         */
        @Override
        public int getCount() {
            return 3;
        }

        /**
         * Empty titles, because each tab's title lives in its own header view.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
