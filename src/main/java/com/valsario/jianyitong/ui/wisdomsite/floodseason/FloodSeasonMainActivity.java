/*
 * Hosts a water-level fragment and a rainfall fragment in a pager, with two text tabs above it.
 * onCreate binds views, builds the title bar, creates both fragments with the projectId taken from
 * the launching Intent, and then defers pager setup to a posted Runnable. The fragments and
 * tabTitles lists share indices, so tab i, page i and fragment i correspond. onPageSelected
 * restyles the tabs by that index, and a tab click maps back to a page through indexOfFragment.
 * The starting page comes from the Intent's CurrentItem extra.
 */
package com.valsario.jianyitong.ui.wisdomsite.floodseason;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.NoScrollViewPager;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.ArrayList;
import java.util.List;

public class FloodSeasonMainActivity extends BaseFragmentActivity {
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    @BindView(R.id.tabTitle1)
    TextView tabTitle1;
    @BindView(R.id.tabTitle2)
    TextView tabTitle2;
    @BindView(R.id.vierPager)
    NoScrollViewPager vierPager;

    /**
     * Tab views in page order; index i here must match index i in fragments, because
     * onPageSelected highlights tabTitles.get(position).
     */
    private List<TextView> tabTitles;
    private List<Fragment> fragments;
    /**
     * Kept as fields so tab clicks can look up each fragment's page index by reference.
     */
    private WaterLevelFragment waterLevelFragment;
    private RainfallFragment rainfallFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_flood_season);
        // Must run before setupTitleBar and initFragments, which read the bound titleText,
        // tabTitle1 and tabTitle2 fields.
        ButterKnife.bind(this);
        setupTitleBar();
        initFragments();
        // Pager wiring is posted rather than run here; see scheduleViewPagerSetup.
        scheduleViewPagerSetup();

    }


    /*************************************/
    /*                                   */
    /*          加载fragment             */
    /*                                   */
    /*************************************/

    /**
     * fragment加载
     */
    private void initFragments() {
        // Defaults to 0 when the launching Intent carries no projectId extra; both fragments
        // receive the same value before they are attached.
        int projectId = getIntent().getIntExtra("projectId",0);

        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        waterLevelFragment = new WaterLevelFragment();//水位检测
        rainfallFragment = new RainfallFragment();//雨量检测

        waterLevelFragment.setProjectId(projectId);
        rainfallFragment.setProjectId(projectId);

        waterLevelFragment.setProjectId(projectId);
        rainfallFragment.setProjectId(projectId);


        // Insertion order sets page positions: water level is page 0, rainfall is page 1.
        fragments.add(waterLevelFragment);
        fragments.add(rainfallFragment);

        tabTitles.add(tabTitle1);
        tabTitles.add(tabTitle2);
    }

    /*************************************/
    /*                                   */
    /*           初始化viewpager         */
    /*                                   */
    /*************************************/

    private void setupViewPager() {
        // With only two pages, a limit of 2 keeps both fragments' views alive when switching
        // between them.
        vierPager.setOffscreenPageLimit(2);
        vierPager.setNoScroll(true);
        // The adapter hands back the prebuilt instances from fragments rather than creating a new
        // fragment per position.
        vierPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        vierPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: position 1 gives tabTitle2 white text on the violet gradient, and
                // tabTitle1 gray-blue text on a transparent background.
                for (int i = 0; i < tabTitles.size(); i++) {
                    TextView textView = tabTitles.get(i);
                    if (i == position) {
                        textView.setTextColor(getResources().getColor(R.color.white));
                        textView.setBackgroundResource(R.drawable.gradual_change_violet_shape);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.gray_blue_1));
                        textView.setBackgroundResource(R.color.transparent);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The CurrentItem extra picks the starting page, 0 by default. The listener is registered
        // first, so a value of 1 fires onPageSelected and styles the tabs. With 0 no page change
        // occurs, and the tabs keep their layout-defined styling.
        int currentItem = getIntent().getIntExtra("CurrentItem", 0);
        vierPager.setCurrentItem(currentItem);
    }

    private void scheduleViewPagerSetup() {
        // Posting through tabTitle1 runs setupViewPager later on the main thread, after onCreate
        // has returned.
        tabTitle1.post(new Runnable() {
            @Override
            public void run() {
                setupViewPager();
            }
        });
    }

    /**
     * Compares by reference, so waterLevelFragment gives 0 and rainfallFragment gives 1; a
     * fragment not in the list also yields 0.
     */
    private int indexOfFragment(Fragment target) {
        for (int i = 0; i < fragments.size(); i++) {
            if (target == fragments.get(i)) {
                return i;
            }
        }
        return 0;
    }

    //初始化toolBar
    private void setupTitleBar() {
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleTextColor(getResources().getColor(R.color.white));
        // Only the left icon has an action, which closes the activity; both right-side callbacks
        // do nothing.
        titleText.setSimpleTitle(R.drawable.white_page_return, "汛期监测", new TitleViewFormSearch.TitleClickListener() {
            @Override
            public void clickLeft(View view) {
                finish();
            }

            @Override
            public void clickRight1(View view) {
            }

            @Override
            public void clickRight2(View view) {

            }
        });
        titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        titleText.getRight2View().setTextSize(0);
    }

    /*************************************/
    /*                                   */
    /*              点击事件             */
    /*                                   */
    /*************************************/

    @OnClick({R.id.tabTitle1, R.id.tabTitle2})
    public void onViewClicked(View view) {
        // Each tab jumps to its fragment's page; setCurrentItem then fires onPageSelected, which
        // restyles the tabs.
        switch (view.getId()) {
            case R.id.tabTitle1:
                vierPager.setCurrentItem(indexOfFragment(waterLevelFragment));
                break;
            case R.id.tabTitle2:
                vierPager.setCurrentItem(indexOfFragment(rainfallFragment));
                break;
        }
    }
}
