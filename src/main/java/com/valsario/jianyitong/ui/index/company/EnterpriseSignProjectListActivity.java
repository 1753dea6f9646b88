/*
 * Hosts a two-page ViewPager: page 0 holds the waiting-to-sign list fragment and page 1 the signed
 * one. The user switches pages by tapping the txtWaite or txtSigned labels or by swiping. The
 * activity listens to its own pager, recolors the selected label and slides an indicator view
 * between the labels' centers during a swipe. The indicator is first placed once the window gains
 * focus, after layout has given the views real sizes. Both fragments are kept as fields and
 * returned by the inner adapter, so onActivityResult can forward results to them directly.
 */
package com.valsario.jianyitong.ui.index.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class EnterpriseSignProjectListActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created with the activity, or taken from the fragment manager when it restores them, and the
     * pager adapter returns these same instances rather than building new ones.
     */
    private EnterpriseWaiteSignProjectListFragment waiteFragment = new EnterpriseWaiteSignProjectListFragment();
    private EnterpriseSignedProjectListFragment signedFragment = new EnterpriseSignedProjectListFragment();
    private SignFilesPagerAdapter pagerAdapter;
    private TitleView titleView;
    private ViewPager viewPager;
    private TextView waiteTab;
    private TextView signedTab;
    private View indicator;
    /**
     * Set after the first placement, so later focus changes leave the indicator where swipes put
     * it.
     */
    private boolean indicatorAligned;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6407, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6407, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EnterpriseWaiteSignProjectListFragment) {
                waiteFragment = (EnterpriseWaiteSignProjectListFragment) fragment;
            } else if (fragment instanceof EnterpriseSignedProjectListFragment) {
                signedFragment = (EnterpriseSignedProjectListFragment) fragment;
            }
        }
        setContentView(R.layout.company_sign_files_activity);
        titleView = (TitleView) findViewById(R.id.titleView);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        waiteTab = (TextView) findViewById(R.id.txtWaite);
        signedTab = (TextView) findViewById(R.id.txtSigned);
        indicator = findViewById(R.id.indicator);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6408, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6408, null, Void.TYPE);
            return;
        }
        titleView.setTitleWithLeftIcon("等待盖章", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6415, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6415, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The back icon in the title closes the activity.
                finish();
            }
        });
        pagerAdapter = new SignFilesPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        signedTab.setOnClickListener(this);
        waiteTab.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 6410, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 6410, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int[] startPos = new int[2];
        waiteTab.getLocationOnScreen(startPos);
        int startX = startPos[0];
        int[] endPos = new int[2];
        signedTab.getLocationOnScreen(endPos);
        int endX = endPos[0];
        int waiteTabWidth = waiteTab.getWidth();
        int indicatorWidth = indicator.getWidth();
        // Centers the indicator under a tab: tab left edge + half the tab width − half the
        // indicator width. Both tabs use waiteTab's width, so the tabs are assumed to be equally
        // wide. Example: waiteTab at x=0, signedTab at x=200, tab width 200 and indicator width 40
        // give startX=80 and endX=280.
        startX = startX + waiteTabWidth / 2 - indicatorWidth / 2;
        endX = endX + waiteTabWidth / 2 - indicatorWidth / 2;
        // Linear interpolation on the swipe fraction; position is unused because, with two pages,
        // any nonzero offset comes from position 0. With offset 0.5 in the example, x = 200×0.5+80
        // = 180.
        float x = (endX - startX) * positionOffset + startX;
        // Skipped when settled on page 1, because a settled page reports offset 0, which would snap
        // the indicator back to startX even while page 1 is showing.
        if (positionOffset != 0 || position == 0) {
            indicator.setX(x);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6409, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6409, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 12345 with RESULT_OK is passed on, and
        // both fragments get the result whichever tab started the request.
        if (requestCode == 12345 && resultCode == RESULT_OK) {
            waiteFragment.onActivityResult(requestCode, resultCode, data);
            signedFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6411, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6411, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Position 0 is the waiting tab, and any other position is treated as the signed tab,
        // matching getCount of 2.
        if (position == 0) {
            waiteTab.setTextColor(getResources().getColor(R.color.green_15));
            signedTab.setTextColor(getResources().getColor(R.color.black_001));
        } else {
            signedTab.setTextColor(getResources().getColor(R.color.green_15));
            waiteTab.setTextColor(getResources().getColor(R.color.black_001));
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(hasFocus)}, this, changeQuickRedirect, false, 6412, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(hasFocus)}, this, changeQuickRedirect, false, 6412, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Focus arrives after the first layout, when getWidth and getLocationOnScreen return real
        // values; in onCreate the widths would still be 0.
        if (hasFocus && !indicatorAligned) {
            alignIndicator();
            indicatorAligned = true;
        }
    }

    private void alignIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6414, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6414, null, Void.TYPE);
            return;
        }
        int[] startPos = new int[2];
        waiteTab.getLocationOnScreen(startPos);
        int startX = startPos[0];
        int waiteTabWidth = waiteTab.getWidth();
        int indicatorWidth = indicator.getWidth();
        startX = startX + waiteTabWidth / 2 - indicatorWidth / 2;
        // Same center as startX in onPageScrolled, so the resting position matches where a swipe
        // starts.
        indicator.setX(startX);
    }

    /**
     * Not needed: the indicator follows scroll offsets only.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6413, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6413, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Moving the pager here triggers onPageSelected and onPageScrolled, which update the
        // colors and the indicator; any other id does nothing.
        int id = v.getId();
        switch (id) {
            case R.id.txtSigned:
                viewPager.setCurrentItem(1);
                break;
            case R.id.txtWaite:
                viewPager.setCurrentItem(0);
                break;
        }
    }

    /**
     * An inner, non-static class, so getItem can return the activity's fragment fields.
     */
    class SignFilesPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SignFilesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6416, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6416, new Class[]{Integer.TYPE}, Fragment.class);
            } else if (position == 0) {
                return waiteFragment;
            } else {
                return signedFragment;
            }
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two tab labels and the pages onClick selects.
            return 2;
        }
    }


}
