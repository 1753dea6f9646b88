/*
 * Shows a project's files on three pages (all files, recent uploads, templates) with a sliding
 * third-width indicator, and serves a second mode chosen by the "type" extra. Type 0 browses by
 * project id. Any other type takes a non-empty file list and a current file id from the intent,
 * hides the type header, and finishes when the refresh_File_Move broadcast arrives. The fragments
 * read projectId, type, files and curFileId back through the public getters. A search fragment can
 * be laid over the pager with toggleSearch. The title back control and the back key close that
 * search first, and permission results are passed on to the search and recent-upload fragments.
 */
package com.valsario.jianyitong.ui.index.document;

import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.ProjectFileBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ProjectFileActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final String EXTRA_PROJECT_ID = "project_id";
    public static final String EXTRA_PROJECT_TYPE = "project_type";

    private ViewPager viewPager;
    private View indicator;
    private TextView allFileTab, recentTab, templateTab;
    private TitleView titleView;
    private FrameLayout searchContainer;
    private FrameLayout titleTypeLayout;

    private AllFilesFragment allFilesFragment;
    private RecentUploadFragment recentUploadFragment;
    private TemplateFragment templateFragment;
    /**
     * List order fixes pager positions: 0 all files, 1 recent uploads, 2 templates. The adapter
     * sizes itself from this list, so it must be filled before setAdapter.
     */
    private List<BaseFragmentV4> fragments;

    private int projectId;
    /**
     * 0 means browsing; any other value means move mode, which changes how initIntentData reads
     * the intent and how the receiver reacts.
     */
    private int type;
    private int curFileId;
    private List<ProjectFileBean> files = new ArrayList<>();

    private FilesSearchFragment searchFragment;

    private FileFragmentPagerAdapter pagerAdapter;
    /**
     * One-based: onPageSelected stores position + 1, and this value is passed to each new search
     * fragment.
     */
    private int currentPage;

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only move mode reacts, by closing the screen; in browse mode the broadcast is
            // ignored.
            if (intent.getAction().equals("com.zjyt.jyt.refresh_File_Move")) {
                if (type != 0) {
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_project_doc_profile_activity);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indicator = findViewById(R.id.viewIndicator);
        allFileTab = (TextView) findViewById(R.id.txtAllFile);
        recentTab = (TextView) findViewById(R.id.txtRecent);
        templateTab = (TextView) findViewById(R.id.txtTemplate);
        titleView = (TitleView) findViewById(R.id.titleView);
        searchContainer = (FrameLayout) findViewById(R.id.container);
        titleTypeLayout = (FrameLayout) findViewById(R.id.titleType);

        // Must come before the adapter is created, because it runs initFragments, which builds the
        // list getCount and getItem read.
        initIntentData();

        pagerAdapter = new FileFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        templateTab.setOnClickListener(this);
        recentTab.setOnClickListener(this);
        allFileTab.setOnClickListener(this);

        // With three pages, a limit of 3 keeps every page's fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zjyt.jyt.refresh_File_Move");
        // Paired with unregisterReceiver in onDestroy. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two calls must stay matched.
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    private void initFragments() {
        fragments = new ArrayList<>();

        allFilesFragment = new AllFilesFragment();
        recentUploadFragment = new RecentUploadFragment();
        templateFragment = new TemplateFragment();

        fragments.add(allFilesFragment);
        fragments.add(recentUploadFragment);
        fragments.add(templateFragment);
    }

    private void setIndicatorWidth() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Each tab spans a third of the screen, e.g. 1080 px wide gives a 360 px indicator.
        int indicatorWidth = screenWidth / 3;

        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.width = indicatorWidth;
        indicator.setLayoutParams(params);
    }

    private void initIntentData() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            projectId = getIntent().getIntExtra("project_id", 0);
            titleView.setTitleWithLeftIcon("项目文件", R.drawable.ic_back, this);
        } else {
            curFileId = getIntent().getIntExtra("curFileId",0);
            files = (List<ProjectFileBean>) getIntent().getSerializableExtra("data");
            // In move mode the project id comes from the first file, so the "data" list must be
            // non-empty.
            projectId = files.get(0).getProjectId();
            titleTypeLayout.setVisibility(View.GONE);
            titleView.setTitleWithLeftIcon("文件移动到", R.drawable.ic_back, this);
        }

        initFragments();
        setIndicatorWidth();
        // Matches the pager's initial page 0 under the position + 1 rule.
        currentPage = 1;
    }

    public List<ProjectFileBean> getFiles() {
        return files;
    }

    public int getCurFileId() {
        return curFileId;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getType() {
        return type;
    }

    public void toggleSearch(boolean show) {
        // Showing creates a fresh search fragment each time and places it in the container with
        // the current page. Hiding removes it and hides the keyboard. commitAllowingStateLoss lets
        // the change commit even after state is saved, at the cost of losing it if the activity is
        // restored.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (show) {
            searchFragment = new FilesSearchFragment();
            transaction.add(R.id.container, searchFragment);
            transaction.show(searchFragment);
            searchFragment.setMode(currentPage);
        } else {
            transaction.hide(searchFragment);
            transaction.remove(searchFragment);
            hideSoftInput();
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title's back control, wired to this listener through setTitleWithBack. It closes
            // an open search first and finishes the screen only otherwise.
            case R.id.left_view:
                if (searchFragment != null && searchFragment.isVisible()) {
                    toggleSearch(false);
                } else {
                    finish();
                }
                break;

            case R.id.txtAllFile:
                viewPager.setCurrentItem(0);
                break;
            case R.id.txtRecent:
                viewPager.setCurrentItem(1);
                break;
            case R.id.txtTemplate:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Moves the indicator by a third of the page offset, plus one third of the screen when
        // scrolling from page 1. Example at 1080 px: position 1 with 540 offset pixels gives 360 +
        // 180 = 540. A zero offset returns early and keeps the last x.
        if (positionOffsetPixels == 0) {
            return;
        }

        if (position == 1) {
            int index1Left = getResources().getDisplayMetrics().widthPixels / 3;
            indicator.setX(index1Left + positionOffsetPixels / 3);
        } else {
            indicator.setX(positionOffsetPixels / 3);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position + 1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open search consumes the back key and is closed instead of the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchFragment != null && searchFragment.isVisible()) {
                toggleSearch(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // the search fragment only exists once search has been opened
        if (searchFragment != null) {
            searchFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // The recent-upload fragment is always created in initFragments, so it receives every
        // result.
        recentUploadFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Serves pages straight from the fragments list, so page count and order follow that list.
     */
    private class FileFragmentPagerAdapter extends FragmentPagerAdapter {

        public FileFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
