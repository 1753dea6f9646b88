/*
 * Hosts a tabbed query screen: a RadioGroup of tabs above a ViewPager, with a half-screen-wide
 * line under the tabs that slides as pages scroll. onCreate looks up the views and builds the
 * pager, then adds the page listener and sets the title. Tabs and pages stay in step through two
 * listeners: a checked tab moves the pager and recolours the tabs, and a selected page checks the
 * tab at the same index. The line's width and left margin come from halfWidth, which is measured
 * once from the display. Every method first offers its call to a Robust patch through PatchProxy.
 */
package com.valsario.jianyitong.ui.index.enterprise.query;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

/**
 * 企业/人员查询
 */
public class EnterprisePersonnelQueryActivity extends BaseFragmentActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Robust patch hook: when a patch is installed for a method, PatchProxy.isSupport returns true
     * and the call is forwarded to the patch with the same arguments, so the method body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RadioGroup radioGroup;
    private RadioButton enterpriseButton, personnelButton;

    private TitleView titleView;

    private ViewPager viewPager;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Pages backing the ViewPager, shared by reference with MyFragmentPagerAdapter and built in
     * initViews.
     */
    private Fragment[] fragments = null;

    /**
     * Half the screen width in pixels, set in initViews; it is both the indicator line's width and
     * the step its left margin moves per page in onPageScrolled.
     */
    private int halfWidth;
    /**
     * Scales page scroll pixels to indicator pixels: a page spans the full screen while the line
     * moves in half-screen steps, so dividing by 2 keeps the two in proportion.
     */
    private int marginDivisor = 2;
    private Display display;//获取屏幕控件信息
    /**
     * Layout params of lineView, kept so onPageScrolled can change leftMargin directly; null until
     * initViews runs.
     */
    private LinearLayout.LayoutParams lineParams;
    private View lineView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12043, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12043, new Class[]{Bundle.class}, void.class);
            return;
        }

        // initViews must run before the other two: initListeners uses viewPager and initTitle uses
        // titleView, and both are looked up there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprisepersonnelquery_activity);
        initViews();
        initListeners();
        initTitle();
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12044, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12044, null, void.class);
            return;
        }

        titleView = (TitleView) findViewById(R.id.enterprisepersonnelquery_titleView);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        enterpriseButton = (RadioButton) findViewById(R.id.enterprise_query);
        personnelButton = (RadioButton) findViewById(R.id.personnel_query);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        lineView = findViewById(R.id.view_line);

        // The checked-change listener is registered here; initListeners adds only the page
        // listener.
        radioGroup.setOnCheckedChangeListener(this);

        fragments = new Fragment[2];
        fragments[0] = new QueryEnterpriseFragment();
        fragments[1] = new QueryPersonnelFragment();
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Integer division: a 1080 px wide screen gives 540, and a 1081 px screen also gives 540.
        halfWidth = displayMetrics.widthPixels / 2;
        lineParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
        // The line starts half a screen wide with its layout margin, under the first tab.
        lineParams.width = halfWidth;
        lineView.setLayoutParams(lineParams);
    }

    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12045, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12045, null, void.class);
            return;
        }

        viewPager.addOnPageChangeListener(this);
    }

    public void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12046, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12046, null, void.class);
            return;
        }

        // Passing this as the click listener routes the back icon to onClick, where R.id.left_view
        // finishes the activity.
        titleView.setTitleWithLeftIcon("企业/人员/信用查询", R.drawable.ic_back, this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 12048, new Class[]{RadioGroup.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 12048, new Class[]{RadioGroup.class, int.class}, void.class);
            return;
        }

        Resources resources = getResources();
        // Moves the pager to match the tab and recolours both tabs: the checked button turns green
        // and the other takes mybucard_textColor. Any other id changes nothing.
        switch (checkedId) {
            case R.id.enterprise_query:
                viewPager.setCurrentItem(0);
                enterpriseButton.setTextColor(resources.getColor(R.color.green));
                personnelButton.setTextColor(resources.getColor(R.color.mybucard_textColor));
                break;

            case R.id.personnel_query:
                viewPager.setCurrentItem(1);
                enterpriseButton.setTextColor(resources.getColor(R.color.mybucard_textColor));
                personnelButton.setTextColor(resources.getColor(R.color.green));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12047, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12047, new Class[]{View.class}, void.class);
            return;
        }

        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 12049, new Class[]{int.class, float.class, int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 12049, new Class[]{int.class, float.class, int.class}, void.class);
            return;
        }

        // At rest the offset is 0; the margin is left alone only if it already sits at the page.
        if ((positionOffset == 0.0 || positionOffsetPixels == 0) && lineParams.leftMargin == halfWidth * position) {
            return;
        }
        // Example with halfWidth 540 on a 1080 px screen: position 0 dragged 540 px gives 0 + 540
        // / 2 = 270, halfway along; the margin nears 540 as the next page arrives.
        lineParams.leftMargin = halfWidth * position + positionOffsetPixels / marginDivisor;
        lineView.setLayoutParams(lineParams);
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12050, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12050, new Class[]{int.class}, void.class);
            return;
        }

        // Relies on the RadioGroup's children being the tab buttons in page order. Checking one
        // fires onCheckedChanged, which recolours the tabs and sets the pager to the page already
        // shown.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
        radioButton.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pager adapter over a fixed array: the page count is the array length, and getItem returns
     * the stored instances rather than creating new ones.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private Fragment[] fragments;

        public MyFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }
}
