/*
 * Hosts a two-tab people-management screen for a site platform: a ViewPager shows a labor
 * real-name fragment and a statistics fragment, and two tab TextViews both switch pages and show
 * which page is selected. onCreate binds the views, builds the title bar, creates the fragments
 * and tab lists, then posts the ViewPager setup to run later on the UI thread. The title bar's
 * search icon opens SearchAlertActivity. The project ids it returns are flattened into one
 * comma-separated string in the shared CommListBean, and both fragments are re-initialised with
 * that string. Every method first lets a loaded Robust patch run in its place.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.wisdomsite.CommListBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsitePlatform.alertmanage.SearchAlertActivity;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.ArrayList;
import java.util.List;

public class PlatformPeopleHomeActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    @BindView(R.id.tabTitle1)
    TextView tabTitle1;
    @BindView(R.id.tabTitle2)
    TextView tabTitle2;
    @BindView(R.id.vierPager)
    ViewPager vierPager;
    @BindView(R.id.finsh_back)
    RelativeLayout backWisHome;



    /**
     * Both lists are filled in the same order, so index i of tabTitles always belongs to page i of
     * fragments; onPageSelected depends on this to highlight the right tab.
     */
    private List<TextView> tabTitles;
    private List<Fragment> fragments;
    private PlatformLaborRealnameFragment laborRealnameFragment;
    private PlatformStatisticsFragment statisticsFragment;
    /**
     * Holds the project-id filter that both fragments share. It starts as a fresh CommListBean and
     * is overwritten by each accepted search result.
     */
    private CommListBean commList;

    /**
     * Assigned to the newest instance in onCreate and cleared in onDestroy when it still points
     * at the activity being destroyed.
     */
    public static PlatformPeopleHomeActivity instance;

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When Robust has a patch for this method, PatchProxy runs the patched body and the return
        // skips the original. Every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19313, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19313, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.wisdom_site_back));
        // The layout must be inflated before ButterKnife.bind, because binding looks up required
        // views in it and throws if one is missing.
        setContentView(R.layout.activity_platform_people_home);
        instance = this;
        ButterKnife.bind(this);
        // This order matters: setupTitleBar and initFragments both read bound views, and the pager
        // setup is posted so it runs only after onCreate has returned.
        setupTitleBar();
        initFragments();
        postSetupViewPager();

    }
    private void setupTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19314, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19314, null, Void.TYPE);
            return;
        }
        titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        titleText.setTitleTextColor(getResources().getColor(R.color.white));
        // The left icon closes the screen, the second right icon opens the search, and the first
        // right action does nothing.
        titleText.setTitleWithRight2(R.drawable.white_page_return, R.drawable.search_icon, "人员管理", " ", new TitleViewFormSearch.TitleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void clickLeft(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19322, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19322, new Class[]{View.class}, Void.TYPE);
                } else {
                    finish();
                }
            }

            @Override
            public void clickRight1(View view) {
            }

            @Override
            public void clickRight2(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19323, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19323, new Class[]{View.class}, Void.TYPE);
                } else {
                    Intent intent = new Intent(PlatformPeopleHomeActivity.this, SearchAlertActivity.class);
                    // Request code 2000 is the only one that onActivityResult accepts, so the two
                    // values must stay in step.
                    startActivityForResult(intent, 2000);
                }
            }
        });
        titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        // The right view gets the title bar's background colour, and a text size of 0 keeps its
        // blank " " label from drawing any visible text.
        titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        titleText.getRight2View().setTextSize(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19320, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19320, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, another result code, or no data Intent are ignored,
        // and the current filter stays as it was.
        if (requestCode == 2000 && resultCode == SearchAlertActivity.resultCode && data != null) {
            ArrayList<String> projectIds = data.getStringArrayListExtra(SearchAlertActivity.resultDataKey);
            // Flattens the list's toString form: ["12", "34"] becomes "[12, 34]", and stripping
            // brackets and spaces gives "12,34".
            commList.projectIds = projectIds.toString().replace("[", "").replace("]", "").replace(" ", "");
            // Both fragments get the same filter, so the two tabs always show data for the same
            // projects.
            laborRealnameFragment.init(this, commList.projectIds);
            statisticsFragment.init(this, commList.projectIds);
        }
    };


    /**
     * Must run after ButterKnife.bind, because it stores the bound tabTitle1 and tabTitle2 in
     * tabTitles.
     */
    private void initFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19315, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19315, null, Void.TYPE);
            return;
        }
        commList = new CommListBean();
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        laborRealnameFragment = new PlatformLaborRealnameFragment();
        statisticsFragment = new PlatformStatisticsFragment();

        fragments.add(laborRealnameFragment);
        fragments.add(statisticsFragment);

        tabTitles.add(tabTitle1);
        tabTitles.add(tabTitle2);
    }

    /**
     * A static wrapper that the posted Runnable calls to reach the private setupViewPager on the
     * given activity.
     */
    public static void runSetupViewPager(PlatformPeopleHomeActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 19321, new Class[]{PlatformPeopleHomeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 19321, new Class[]{PlatformPeopleHomeActivity.class}, Void.TYPE);
            return;
        }
        activity.setupViewPager();
    }

    private void postSetupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19319, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19319, null, Void.TYPE);
        } else {
            // Posting to tabTitle1 queues the setup as a later message on the UI thread, so the
            // adapter is attached after onCreate finishes rather than during it.
            tabTitle1.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19327, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19327, null, Void.TYPE);
                        return;
                    }
                    runSetupViewPager(PlatformPeopleHomeActivity.this);
                }
            });
        }
    }

    private void setupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19316, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19316, null, Void.TYPE);
            return;
        }
        // getItem hands back the two instances made in initFragments, but FragmentPagerAdapter
        // asks it only when the fragment manager has no fragment for that position yet, so
        // instantiateItem stores the fragment actually attached (a restored one after recreation)
        // in fragments and in the two fields.
        vierPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19325, null, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19325, null, Integer.TYPE)).intValue();
                } else {
                    return fragments.size();
                }
            }

            @Override
            public Fragment getItem(int index) {
                if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 19324, new Class[]{Integer.TYPE}, Fragment.class)) {
                    return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 19324, new Class[]{Integer.TYPE}, Fragment.class);
                } else {
                    return fragments.get(index);
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                if (position == 0) {
                    laborRealnameFragment = (PlatformLaborRealnameFragment) fragment;
                } else {
                    statisticsFragment = (PlatformStatisticsFragment) fragment;
                }
                return fragment;
            }
        });

        vierPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 19326, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 19326, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Example: selecting position 1 gives tabTitle2 white text on the blue gradient,
                // and tabTitle1 gets gray_blue_1 text on a transparent background.
                for (int pos = 0; pos < tabTitles.size(); pos++) {
                    TextView tabTitle = tabTitles.get(pos);
                    if (pos == position) {
                        tabTitle.setTextColor(getResources().getColor(R.color.white));
                        tabTitle.setBackgroundResource(R.drawable.gradual_change_blue_shape);
                    } else {
                        tabTitle.setTextColor(getResources().getColor(R.color.gray_blue_1));
                        tabTitle.setBackgroundResource(R.color.transparent);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs never
        // tears one down. Set after the adapter, it populates the pager at once, so both fragments
        // have their views before the first loads below reply.
        vierPager.setOffscreenPageLimit(2);
        vierPager.setCurrentItem(0);
        // The first init uses whatever projectIds a new CommListBean holds, before any search has
        // been made.
        laborRealnameFragment.init(this,commList.projectIds);
        statisticsFragment.init(this,commList.projectIds);
    }

    /**
     * Compares by identity, not equals. A fragment that is not in the list maps to 0, the first
     * page.
     */
    private int indexOfFragment(Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, 19318, new Class[]{Fragment.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, 19318, new Class[]{Fragment.class}, Integer.TYPE)).intValue();
        } else {
            for (int idx = 0; idx < fragments.size(); idx++) {
                if (fragment == fragments.get(idx)) {
                    return idx;
                }
            }
            return 0;
        }
    }

    /**
     * The click listeners set up by the ViewBinding class all forward here, and this method
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.tabTitle1, R.id.tabTitle2, R.id.finsh_back})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19317, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19317, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.tabTitle1:
                // laborRealnameFragment was added first, so this resolves to page 0, and
                // statisticsFragment resolves to page 1.
                vierPager.setCurrentItem(indexOfFragment(laborRealnameFragment));
                break;
            case R.id.tabTitle2:
                vierPager.setCurrentItem(indexOfFragment(statisticsFragment));
                break;
            case R.id.finsh_back:
                // Closes the screen, the same as the title bar's left icon.
                finish();
                break;
        }

    }
}
