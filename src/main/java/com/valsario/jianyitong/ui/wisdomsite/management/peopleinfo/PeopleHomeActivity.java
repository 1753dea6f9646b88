/*
 * Shows a personnel screen for one project, with a title bar and up to three pages in a ViewPager
 * (service, salary, statistics). A page and its tab appear only when the user holds the matching
 * permission. onCreate binds the views and builds the title bar. It then calls initFragments,
 * which reads projectId and projectName from the launching Intent, passes them to the fragments,
 * and fills the parallel lists fragments and tabTitles in permission order. The pager is set up
 * later through a posted runnable, and its adapter and page listener read those two lists.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.warning.WarningHomeActivity;
import com.valsario.jianyitong.util.PermissionManager;
import com.valsario.jianyitong.util.StatusBarUtil;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.util.ArrayList;
import java.util.List;

public class PeopleHomeActivity extends BaseFragmentActivity {
    /**
     * Static redirect slot checked by every PatchProxy call in this class. When PatchProxy reports
     * a patch for a method, the patched version runs and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.titleText)
    TitleViewFormSearch titleText;
    @BindView(R.id.tabTitle1)
    TextView tabTitle1;
    @BindView(R.id.tabTitle2)
    TextView tabTitle2;
    @BindView(R.id.tabTitle3)
    TextView tabTitle3;
    @BindView(R.id.vierPager)
    ViewPager vierPager;


    /**
     * Pages in display order. Only permitted fragments are added, so a fragment's index here is
     * its pager position, not its fixed tab number.
     */
    private List<Fragment> fragments;
    /**
     * Tab views kept parallel to fragments: entry i is the tab for page i, and onPageSelected
     * relies on this to highlight the right tab.
     */
    private List<TextView> tabTitles;

    /**
     * All three fragments are always created, even when their tab is hidden, so indexOfFragment
     * can be asked about any of them.
     */
    private ServiceFragment serviceFragment;
    private SalaryFragment salaryFragment;
    private StatisticsFragment statisticsFragment;

    /**
     * Taken from the Intent's string extra, so it is null when the launcher did not supply it.
     */
    private String projectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If a patch is installed for onCreate, it replaces the whole body, including
        // super.onCreate.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18607, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18607, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.wisdom_site_back));
        setContentView(R.layout.activity_people_home);
        // bind must follow setContentView because it looks views up in the window. initTitleBar
        // and initFragments then use the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        initFragments();
        // The pager is configured last, after initFragments has filled the lists it reads.
        postSetupViewPager();
    }

    /**
     * Queues setupViewPager on tabTitle1's message queue instead of calling it directly, so it
     * runs on the UI thread after onCreate has returned.
     */
    private void postSetupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18613, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18613, null, Void.TYPE);
        } else {
            tabTitle1.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18621, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18621, null, Void.TYPE);
                        return;
                    }
                    // Goes through the static bridge runSetupViewPager, which has its own patch
                    // check.
                    PeopleHomeActivity.runSetupViewPager(PeopleHomeActivity.this);
                }
            });
        }
    }

    /**
     * Linear search by identity (==), not equals. A fragment left out of the list because its
     * permission was denied yields 0, so the pager falls back to the first page.
     */
    private int indexOfFragment(Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, 18612, new Class[]{Fragment.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, 18612, new Class[]{Fragment.class}, Integer.TYPE)).intValue();
        }
        for (int i = 0; i < this.fragments.size(); i++) {
            if (fragment == this.fragments.get(i)) {
                return i;
            }
        }
        return 0;
    }

    private void initFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18609, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18609, null, Void.TYPE);
            return;
        }
        // A missing projectId extra becomes 0 and is passed to all three fragments as is.
        int projectId = getIntent().getIntExtra( "projectId", 0);
        this.projectName = getIntent().getStringExtra("projectName");
        this.fragments = new ArrayList();
        this.tabTitles = new ArrayList();
        this.serviceFragment = new ServiceFragment();
        this.salaryFragment = new SalaryFragment();
        this.statisticsFragment = new StatisticsFragment();
        // Only the service and statistics fragments receive the activity; salary gets just the
        // project id.
        this.serviceFragment.setActivity(this);
        this.statisticsFragment.setActivity(this);
        this.serviceFragment.setArgs(projectId, this.projectName);
        this.salaryFragment.setProjectId(projectId);
        this.statisticsFragment.setProjectId(projectId);
        // Each granted permission appends to both lists in the same order, keeping them parallel.
        // Example: with labor and attendance allowed but salary denied, fragments is [service,
        // statistics] and tabTitles is [tab1, tab3], so page 1 is statistics.
        if (PermissionManager.checkPermission("project.wisdomSite.user.labor")) {
            this.fragments.add(this.serviceFragment);
            this.tabTitles.add(this.tabTitle1);
            this.tabTitle1.setVisibility(View.VISIBLE);
        } else {
            this.tabTitle1.setVisibility(View.GONE);
        }
        if (PermissionManager.checkPermission("project.wisdomSite.user.salary")) {
            this.fragments.add(this.salaryFragment);
            this.tabTitles.add(this.tabTitle2);
            this.tabTitle2.setVisibility(View.VISIBLE);
        } else {
            this.tabTitle2.setVisibility(View.GONE);
        }
        if (PermissionManager.checkPermission("project.wisdomSite.user.attendance")) {
            this.fragments.add(this.statisticsFragment);
            this.tabTitles.add(this.tabTitle3);
            this.tabTitle3.setVisibility(View.VISIBLE);
            // This return and the line below are the two outcomes of the last check; only one of
            // them runs.
            return;
        }
        this.tabTitle3.setVisibility(View.GONE);
    }

    private void setupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18610, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18610, null, Void.TYPE);
            return;
        }
        // With at most three pages, a limit of 2 keeps every page alive. From page 0, pages 1 and
        // 2 stay created, so switching tabs does not recreate fragments.
        this.vierPager.setOffscreenPageLimit(2);
        this.vierPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Fragment getItem(int index) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 18618, new Class[]{Integer.TYPE}, Fragment.class)) {
                    return (Fragment) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 18618, new Class[]{Integer.TYPE}, Fragment.class);
                }
                // The index is bounded by getCount below, which is the size of the same list.
                return fragments.get(index);
            }

            public int getCount() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18619, null, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18619, null, Integer.TYPE)).intValue();
                }
                return fragments.size();
            }
        });
        this.vierPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Highlights the tab at the same index as the selected page and resets all others.
            // This is correct only because tabTitles is parallel to fragments.
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 18620, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 18620, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                for (int i = 0; i < tabTitles.size(); i++) {
                    TextView textView = tabTitles.get(i);
                    if (i == position) {
                        textView.setTextColor(getResources().getColor(R.color.white));
                        textView.setBackgroundResource(R.drawable.gradual_change_blue_shape);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.gray_blue_1));
                        textView.setBackgroundResource(R.color.transparent);
                    }
                }
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // The CurrentItem extra is a position among the permitted pages, not a fixed tab number.
        // With salary hidden, 1 opens statistics; a missing extra means page 0.
        this.vierPager.setCurrentItem(getIntent().getIntExtra("CurrentItem", 0));
    }

    /**
     * Users with the alarm permission get a second right button that opens WarningHomeActivity;
     * everyone else gets a title with only the back button.
     */
    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18608, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18608, null, Void.TYPE);
            return;
        }
        this.titleText.setBackgroundColor(getResources().getColor(R.color.wisdom_site_back));
        this.titleText.setTitleTextColor(getResources().getColor(R.color.white));
        if (PermissionManager.checkPermission("project.wisdomSite.system.alarm")) {
            this.titleText.setTitleWithRight2(R.drawable.white_page_return, R.drawable.ic_whit_alarm, "人员管理", " ", new TitleViewFormSearch.TitleClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void clickLeft(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18615, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18615, new Class[]{View.class}, Void.TYPE);
                    } else {
                        finish();
                    }
                }

                public void clickRight1(View view) {
                }

                public void clickRight2(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18616, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18616, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The warning screen gets projectId read again from the Intent, with the
                        // same default of 0.
                        startActivity(new Intent(PeopleHomeActivity.this, WarningHomeActivity.class).putExtra("projectId", getIntent().getIntExtra("projectId", 0)));
                    }
                }
            });
        } else {
            this.titleText.setSimpleTitle(R.drawable.white_page_return, "人员管理", new TitleViewFormSearch.TitleClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void clickLeft(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18617, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18617, new Class[]{View.class}, Void.TYPE);
                    } else {
                        finish();
                    }
                }

                public void clickRight1(View view) {
                }

                public void clickRight2(View view) {
                }
            });
        }
        // Runs after either title variant has been built.
        this.titleText.setTitleTextColor(Color.parseColor("#ffffff"));
        // The right2 view gets the title bar's background color and a text size of 0, so its text
        // does not show.
        this.titleText.getRight2View().setBackgroundResource(R.color.wisdom_site_back);
        this.titleText.getRight2View().setTextSize(0.0f);
    }

    /**
     * Tabs select their page by fragment identity rather than by tab number, because a hidden tab
     * shifts the positions of the pages after it.
     */
    @OnClick({R.id.tabTitle1, R.id.tabTitle2, R.id.tabTitle3})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18611, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18611, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.tabTitle1:
                this.vierPager.setCurrentItem(indexOfFragment(this.serviceFragment));
                return;
            case R.id.tabTitle2:
                this.vierPager.setCurrentItem(indexOfFragment(this.salaryFragment));
                return;
            case R.id.tabTitle3:
                this.vierPager.setCurrentItem(indexOfFragment(this.statisticsFragment));
                return;
            default:
                return;
        }
    }

    /**
     * Static accessors that hand out the private lists themselves, so changes made through them
     * affect the pager.
     */
    public static List getFragments(PeopleHomeActivity peopleHomeActivity) {
        return peopleHomeActivity.fragments;
    }

    public static List getTabTitles(PeopleHomeActivity peopleHomeActivity) {
        return peopleHomeActivity.tabTitles;
    }

    /**
     * Static bridge called by the posted runnable. Unless a patch replaces it, it only calls
     * setupViewPager.
     */
    public static void runSetupViewPager(PeopleHomeActivity peopleHomeActivity) {
        if (PatchProxy.isSupport(new Object[]{peopleHomeActivity}, null, changeQuickRedirect, true, 18614, new Class[]{PeopleHomeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{peopleHomeActivity}, null, changeQuickRedirect, true, 18614, new Class[]{PeopleHomeActivity.class}, Void.TYPE);
        } else {
            peopleHomeActivity.setupViewPager();
        }
    }
}
