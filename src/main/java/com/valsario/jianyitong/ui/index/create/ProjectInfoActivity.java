/*
 * Shows one project's details as swipeable pages under a row of tab titles, and keeps users from
 * leaving a page that is being edited. onCreate reads the project id, title, type and
 * person-manage flag from the Intent, builds the page list, then wires the tab navigator and the
 * pager to the same ViewPager. Tab taps, swipes, the back key and the left title button all check
 * whether currentFragment is editing. If it is, they open that fragment's save dialog and record
 * the wanted move in scrollDirection. scrollPageByDirection later carries out that recorded move.
 */
package com.valsario.jianyitong.ui.index.create;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ProjectInfoActivity extends BaseFragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public static final String KEY_PROJECT_ID = "key_project_id";
    public static final String KEY_IS_SHOW_PERSON_MANAGE = "key_is_show_person_manage";

    /**
     * Holds the pages in pager order; the adapter and onPageSelected both index into it, so a
     * position must stay below its size.
     */
    private List<BaseFragmentV4> fragments = new ArrayList<>();
    /**
     * Supplies the tab labels only. Their count is independent of the fragments list, which
     * initFragments fills with a single page.
     */
    private List<String> tabTitles = new ArrayList<>(Arrays.asList("基本信息", "中标信息", "合同信息",
            "施工图审查", "施工许可", "质量监督", "安全监督", "竣工验收"));
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private TitleView titleView;
    private BaseFragmentV4 currentFragment;
    private ProjectInfoPagerAdapter pagerAdapter;

    private ProjectBaseInfoFragment baseInfoFragment;
    private ProjectPersonnelFragment personnelFragment;
    private ProjectBiddingInfoFragment biddingInfoFragment;
    private ProjectContractInfoFragment contractInfoFragment;
    private ProjectConstructionPlansFragment constructionPlansFragment;
    private ProjectConsPermissFragment constructionPermitFragment;
    private ProjectQualityFragment qualityFragment;
    private ProjectSaftyFragment safetyFragment;
    private ProjectCompletionFragment completionFragment;

    private int projectId;
    private String title;
    private int type;
    private float touchDownX;
    /**
     * Holds the pending move: 0 means finish the activity, 1 and -1 mean one page forward or back,
     * and a value above 1 is a tab index plus 2 to jump to.
     */
    private int scrollDirection;
    private boolean showPersonManage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_project_info_activity);

        titleView = findViewById(R.id.titleView);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.viewPager);
        // With no extras the flag defaults to true and projectId to 331; a missing type gives 0,
        // which selects the base-info page.
        showPersonManage = getIntent().getBooleanExtra(KEY_IS_SHOW_PERSON_MANAGE, true);
        projectId = getIntent().getIntExtra(KEY_PROJECT_ID, 331);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        // The right-hand save text only appears for users holding the "project.base.operation"
        // permission.
        if (PermissionManager.checkPermission("project.base.operation")) {
            titleView.setTitleWithLeftIconAndRightText(title, R.drawable.ic_back, "保存", this, this);
        } else {
            titleView.setTitleWithLeftIcon(title, R.drawable.ic_back, this);
        }
        initFragments();
        initMagicIndicator();
        pagerAdapter = new ProjectInfoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setOnPageChangeListener(this);
    }

    public int getProjectId() {
        return projectId;
    }

    /**
     * Reads the current page's visibility flag, the same test every navigation path uses to decide
     * whether to show the save dialog first.
     */
    public boolean isEditingCurrentFragment() {
        return currentFragment.isFragmentVisible();
    }

    /**
     * Acts on the scrollDirection recorded when the save dialog was shown. A value of 1 is treated
     * as a one-step move, which only a swipe sets.
     */
    public void scrollPageByDirection() {
        if (scrollDirection == 0) {
            finish();
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        if (scrollDirection > 1) {
            viewPager.setCurrentItem(scrollDirection - 2, true);
        } else {
            // With currentItem 0 and direction -1 the sum is -1, so the move is skipped; the upper
            // test allows sums up to count + 1.
            if (scrollDirection + currentItem <= pagerAdapter.getCount() + 1 && scrollDirection + currentItem >= 0) {
                if (scrollDirection > 0) {
                    viewPager.setCurrentItem(currentItem + 1, true);
                } else if (scrollDirection < 0) {
                    viewPager.setCurrentItem(currentItem - 1, true);
                }
            }
        }
    }

    /**
     * onTouchEvent never records ACTION_DOWN itself, so this setter is the only source of the
     * starting X used for the swipe direction.
     */
    public void setTouchDownX(float touchDownX) {
        this.touchDownX = touchDownX;
    }

    /**
     * The parameter title is the right-hand button text, while this.title stays the page heading;
     * a null button text becomes an empty string.
     */
    public void updateTitleRightAction(boolean isShow, String title) {
        if (isShow && PermissionManager.checkPermission("project.base.operation")) {
            titleView.setTitleWithLeftIconAndRightText(this.title, R.drawable.ic_back, title == null ? "" : title, this, this);
        } else {
            titleView.setTitleWithLeftIcon(this.title, R.drawable.ic_back, this);
        }
    }

    /**
     * Exactly one page is created: type 0 gives base info, 1 gives bidding info, and any other
     * value gives contract info. currentFragment must be set here because the click and key
     * handlers dereference it before any page is selected.
     */
    private void initFragments() {
        switch (type) {
            case 0:
                baseInfoFragment = new ProjectBaseInfoFragment();
                fragments.add(baseInfoFragment);
                break;
            case 1:
                biddingInfoFragment = new ProjectBiddingInfoFragment();
                fragments.add(biddingInfoFragment);
                break;
            default:
                contractInfoFragment = new ProjectContractInfoFragment();
                fragments.add(contractInfoFragment);
                break;
        }
        currentFragment = fragments.get(0);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Keeps the selected tab near 35% of the navigator width while it scrolls.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(i));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray_3));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_2));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While editing, the tapped index plus 2 is stored rather than applied, so
                        // it never collides with finish or a one-step move.
                        if (currentFragment.isFragmentVisible()) {
                            currentFragment.showSaveDialog();
                            scrollDirection = i + 2;
                        } else {
                            viewPager.setCurrentItem(i);
                        }
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(getResources().getColor(R.color.gray_14));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
                // Records 0 so that, after the save dialog, scrollPageByDirection finishes the
                // activity just as the non-editing branch does.
                if (currentFragment.isFragmentVisible()) {
                    currentFragment.showSaveDialog();
                    scrollDirection = 0;
                } else {
                    hideSoftInput();
                    finish();
                }
                break;
            case R.id.right_view:
                // 保存
                currentFragment.initView(v);
                hideSoftInput();
                break;
        }
    }

    // 后退时判断
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so the activity stays open while the save
            // dialog is shown; otherwise super handles back normally.
            if (currentFragment.isFragmentVisible()) {
                currentFragment.showSaveDialog();
                scrollDirection = 0;
                return true;
            } else {
                hideSoftInput();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // This block picks the right-hand text by position. Every path of the next block then
        // calls updateTitleRightAction(true, "保存"), so that later call decides what is shown on
        // every page.
        if (!showPersonManage) {
            if (position == 1) {
                updateTitleRightAction(false, null);
            } else {
                updateTitleRightAction(true, "保存");
            }
        } else {
            if (position == 2) {
                updateTitleRightAction(false, null);
            } else {
                updateTitleRightAction(true, "保存");
            }
        }
        if (showPersonManage) {
            if (position == 1) {
                updateTitleRightAction(true, "保存");
            } else {
                updateTitleRightAction(true, "保存");
            }
        } else {
            updateTitleRightAction(true, "保存");
        }
        // Switching currentFragment here makes later editing checks apply to the newly shown page;
        // position must exist in fragments.
        currentFragment = fragments.get(position);
        hideSoftInput();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float diffX = currentX - touchDownX;
                // Each move event while editing shows the save dialog again and overwrites
                // scrollDirection. For example, a touch-down X of 300 and a current X of 120 give
                // -180, so the direction is 1, the next page.
                if (currentFragment.isFragmentVisible()) {
                    currentFragment.showSaveDialog();
                    if (diffX < 0) {
                        // 向左滑动
                        scrollDirection = 1;
                    } else {
                        // 向右滑动
                        scrollDirection = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Always returns true, so the activity consumes every touch event it receives.
        return true;
    }

    /**
     * Serves pages straight from the shared fragments list, so its count is the number of
     * fragments, not the number of tab titles.
     */
    private class ProjectInfoPagerAdapter extends FragmentPagerAdapter {

        public ProjectInfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
