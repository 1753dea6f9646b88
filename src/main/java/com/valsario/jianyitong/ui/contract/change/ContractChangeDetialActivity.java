/*
 * Shows contract change details as two swipeable pages with tab headers: basic contract
 * information and change information. onCreate inflates the layout, binds the views and reads four
 * integer extras from the launching intent, each defaulting to -1. It then builds the title bar
 * and the tabs. setupTabs creates both fragments before setupViewPager installs an adapter that
 * returns them by position. Tab clicks and page changes keep the ViewPager and the tab text
 * colours in step. Each method first lets PatchProxy dispatch a replacement and runs its own body
 * only when none is.
 */
package com.valsario.jianyitong.ui.contract.change;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.contract.archives.fragment.ContactBasicInformationFragment;
import com.valsario.jianyitong.ui.contract.change.fragment.ChangeInfoFragment;
import com.valsario.jianyitong.view.TitleView;

public class ContractChangeDetialActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These values are read in onCreate, where -1 means the intent did not carry them. They are
     * only forwarded to the fragments.
     */
    private int projectId;
    private int contractId;
    /**
     * Created once in setupTabs and served by the adapter at position 0. The change fragment below
     * serves position 1.
     */
    private ContactBasicInformationFragment basicInfoFragment;
    private int pageType;
    private int changeId;
    private ChangeInfoFragment changeInfoFragment;

    /**
     * Filled by ButterKnife.bind in onCreate. These fields are null until that call.
     */
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.tabTitle1)
    TextView tabTitle1;
    @BindView(R.id.tab1)
    RelativeLayout tab1;
    @BindView(R.id.tabTitle2)
    TextView tabTitle2;
    @BindView(R.id.tab2)
    RelativeLayout tab2;
    @BindView(R.id.page_view)
    ViewPager pageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5281, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5281, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_classification_detial_activity);
        // Binding must follow setContentView because views are looked up in the installed layout.
        // setupTitleBar and setupTabs use the bound fields, so they must come after it.
        ButterKnife.bind(this);
        // A missing extra yields -1, which is passed to the fragments unchanged.
        projectId = getIntent().getIntExtra("projectId", -1);
        contractId = getIntent().getIntExtra("contractId",-1);
        pageType = getIntent().getIntExtra("page_type",-1);
        changeId = getIntent().getIntExtra("change_id",-1);
        setupTitleBar();
        setupTabs();
    }

    private void setupTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5283, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5283, null, void.class);
            return;
        }
        // Tapping the left back icon finishes the activity and returns to whatever launched it.
        mTitleView.setTitleWithLeftIcon("合同变更详情", R.drawable.ic_back, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5287, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5287, new Class[]{View.class}, Void.TYPE);
                } else {
                    ContractChangeDetialActivity.this.finish();
                }
            }
        });
    }

    /**
     * Static accessor that the anonymous adapter uses to read the fragment field. It returns null
     * if setupTabs has not run yet.
     */
    public static ContactBasicInformationFragment getBasicInfoFragment(ContractChangeDetialActivity activity) {
        return activity.basicInfoFragment;
    }

    public static ChangeInfoFragment getChangeInfoFragment(ContractChangeDetialActivity activity) {
        return activity.changeInfoFragment;
    }

    private void setupTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5282, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5282, null, Void.TYPE);
            return;
        }
        // Both fragments are built before setupViewPager so the adapter never returns null. The
        // argument orders differ: the basic info fragment takes project, contract and page type,
        // while the change fragment takes page type, project and change id.
        basicInfoFragment = ContactBasicInformationFragment.newInstance(projectId,contractId,pageType);
        changeInfoFragment = ChangeInfoFragment.newInstance(pageType,projectId,changeId);
        setupViewPager();
        // Tapping a header only moves the pager. The colour change happens in onPageSelected, so
        // tapping and swiping share one path.
        tabTitle2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5285, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5285, new Class[]{View.class}, Void.TYPE);
                } else {
                    ContractChangeDetialActivity.this.pageView.setCurrentItem(1);
                }
            }
        });
        tabTitle1.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5286, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5286, new Class[]{View.class}, Void.TYPE);
                } else {
                    ContractChangeDetialActivity.this.pageView.setCurrentItem(0);
                }
            }
        });
        // Only the second header's text is set here. The first keeps whatever text the layout
        // gives it.
        tabTitle2.setText("变更信息");
    }

    private void setupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5284, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5284, null, Void.TYPE);
            return;
        }

        // FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem runs
        // only when a page's fragment is not already there.
        pageView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public Fragment getItem(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5288, new Class[]{Integer.TYPE}, Fragment.class)) {
                    return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5288, new Class[]{Integer.TYPE}, Fragment.class);
                } else if (position == 0) {
                    return ContractChangeDetialActivity.getBasicInfoFragment(ContractChangeDetialActivity.this);
                } else {
                    return ContractChangeDetialActivity.getChangeInfoFragment(ContractChangeDetialActivity.this);
                }
            }

            public int getCount() {
                return 2;
            }
        });

        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5289, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5289, new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (position == 0) {
                    tabTitle1.setTextColor(getResources().getColor(R.color.green_202));
                    tabTitle2.setTextColor(getResources().getColor(R.color.black_9));
                } else {
                    tabTitle2.setTextColor(getResources().getColor(R.color.green_202));
                    tabTitle1.setTextColor(getResources().getColor(R.color.black_9));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the basic information page.
        pageView.setCurrentItem(0);
    }


}
