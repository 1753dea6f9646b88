/*
 * Shows a two-page pager holding a building-project fragment and a history-project fragment, with
 * two text tabs and a sliding indicator. onCreate builds both fragments before the adapter,
 * because the adapter fetches them through the static getters. configureTabs then reads two
 * permissions. If only one is granted, the pager is locked to that page and the other tab and the
 * indicator are hidden. The indicator is first centred under the build tab once the window gains
 * focus. After that it moves between the two tab centres as the pager scrolls, while
 * onPageSelected restyles the tabs and records the page in selectedTab.
 */
package com.valsario.jianyitong.ui.index.document;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.NoScrollViewPager;

public class ProjectDocumentActivity2 extends BaseFragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    private TextView buildTab;
    private TextView historyTab;

    private ImageButton backButton;
    private View indicator;
    /**
     * Set after the first alignment on window focus, so later focus changes never pull the
     * indicator back under the build tab.
     */
    private boolean indicatorPositioned;

    private NoScrollViewPager viewPager;
    private BuildProjectFragment buildFragment;
    private HistoryProjectFragment historyFragment;
    private ProjectPagerAdapter pagerAdapter;

    /**
     * Static, so it is shared by every instance; onPageSelected writes 0 for the build page and 1
     * for the history page.
     */
    public static int selectedTab;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.document_projects_activity);

        buildTab = (TextView) findViewById(R.id.txtBuild);
        historyTab = (TextView) findViewById(R.id.txtHistory);
        backButton = (ImageButton) findViewById(R.id.btnBack);
        indicator = findViewById(R.id.indicator);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);

        buildFragment = new BuildProjectFragment();
        historyFragment = new HistoryProjectFragment();

        buildTab.setOnClickListener(this);
        historyTab.setOnClickListener(this);
        backButton.setOnClickListener(this);

        pagerAdapter = new ProjectPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(this);

        configureTabs();
    }

    private void configureTabs() {
        // When both permissions or neither are granted, neither branch runs, so both tabs stay
        // visible and the pager starts on page 0.
        boolean buildP = PermissionManager.checkPermission("company.project.building");
        boolean historyP = PermissionManager.checkPermission("company.project.history");

        if (buildP && !historyP) {
            viewPager.setNoScroll(true);
            // Called directly so the build tab gets its selected styling without waiting for a
            // page-change callback.
            onPageSelected(0);
            indicator.setVisibility(View.GONE);
            historyTab.setVisibility(View.GONE);
        } else if (!buildP && historyP) {
            viewPager.setCurrentItem(1);
            viewPager.setNoScroll(true);
            onPageSelected(1);
            indicator.setVisibility(View.GONE);
            buildTab.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) historyTab.getLayoutParams();
            // The build tab is gone, so the history tab's left margin is cleared and it starts at
            // the row's left edge.
            params.leftMargin = 0;
            historyTab.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.txtBuild:
                viewPager.setCurrentItem(0);
                break;
            case R.id.txtHistory:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * The adapter reads the fragments through these, so they must be assigned before setAdapter
     * runs in onCreate.
     */
    public static BuildProjectFragment getBuildFragment(ProjectDocumentActivity2 project) {
        return project.buildFragment;
    }

    public static HistoryProjectFragment getHistoryFragment(ProjectDocumentActivity2 project) {
        return project.historyFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Centres the indicator under a tab: tab screen x + half the tab width − half the
        // indicator width. The history centre uses the build tab's width too. Example: build at
        // x=100, history at x=300, tab width 80, indicator 40 gives start 120 and end 320, and an
        // offset of 0.25 gives 120 + 200 × 0.25 = 170.
        int[] a = new int[2];
        buildTab.getLocationOnScreen(a);
        int aX = a[0];
        int[] b = new int[2];
        historyTab.getLocationOnScreen(b);
        int bX = b[0];
        int w = buildTab.getWidth();
        int iW = indicator.getWidth();
        int start = aX + w / 2 - iW / 2;
        int end = bX + w / 2 - iW / 2;
        // The formula ignores position and only interpolates from build to history. At rest with
        // offset 0 on page 1 it would snap back to the build tab, so that case leaves the last x
        // in place.
        if (positionOffset != 0) {
            int distance = end - start;
            indicator.setX((start + distance * positionOffset));
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            buildTab.setTextColor(getResources().getColor(R.color.white));
            buildTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            buildTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            historyTab.setTextColor(getResources().getColor(R.color.gray_21));
            historyTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            historyTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            selectedTab = 0;
        } else {
            historyTab.setTextColor(getResources().getColor(R.color.white));
            historyTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            historyTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            buildTab.setTextColor(getResources().getColor(R.color.gray_21));
            buildTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            buildTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            selectedTab = 1;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        hideSoftInput();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Tab and indicator widths are only known after layout, which is done by the time the
        // window gains focus; the flag limits this to the first time.
        if (hasFocus && !indicatorPositioned) {
            alignIndicator();
            indicatorPositioned = true;
        }
    }

    private void alignIndicator() {
        int[] buildLoc = new int[2];
        (viewPager.getCurrentItem() == 0 ? buildTab : historyTab).getLocationOnScreen(buildLoc);
        int start = buildLoc[0];
        int width = buildTab.getWidth();
        int iWidth = indicator.getWidth();

        int x = start + width / 2 - iWidth / 2;

        indicator.setX(x);
    }


    /**
     * Two fixed pages: position 0 returns the build fragment and every other position returns the
     * history fragment.
     */
    class ProjectPagerAdapter extends FragmentPagerAdapter {

        public ProjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (position == 0 ? getBuildFragment(ProjectDocumentActivity2.this) : getHistoryFragment(ProjectDocumentActivity2.this));
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
