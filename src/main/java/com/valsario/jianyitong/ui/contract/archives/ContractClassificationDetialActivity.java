/*
 * Shows one contract's details as two swipeable pages, a basic-information fragment and a related
 * fragment, under a title bar whose back icon closes the activity. onCreate reads projectId,
 * contractId and page_type from the intent. loadFragments then builds both fragments from those
 * values, and setupPager attaches them to the ViewPager, so the extras must be read before
 * loadFragments runs. The two tab titles move the pager to page 0 or 1, and the page listener
 * recolours them so the selected title is green and the other grey. Each method first offers its
 * call to PatchProxy and skips its own body when PatchProxy handles it.
 */
package com.valsario.jianyitong.ui.contract.archives;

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
import com.valsario.jianyitong.ui.contract.archives.fragment.ContactRelevantFragment;
import com.valsario.jianyitong.view.TitleView;

public class ContractClassificationDetialActivity extends BaseFragmentActivity {
    /**
     * Redirect hook read by every PatchProxy.isSupport check in this class's own methods; each
     * anonymous class below declares its own separate hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ContactBasicInformationFragment basicFragment;
    /**
     * contractId, projectId and pageType are filled from intent extras in onCreate, and each
     * defaults to -1 when its extra is absent.
     */
    private int contractId;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    private int pageType;

    @BindView(R.id.page_view)
    ViewPager pageView;
    private int projectId;
    private ContactRelevantFragment relevantFragment;

    @BindView(R.id.tab1)
    RelativeLayout tab1;

    @BindView(R.id.tab2)
    RelativeLayout tab2;

    @BindView(R.id.tabTitle1)
    TextView tabTitle1;

    @BindView(R.id.tabTitle2)
    TextView tabTitle2;

    /**
     * Static accessors let the anonymous pager adapter reach the private fragment fields. Both
     * return null until loadFragments has assigned them.
     */
    public static ContactBasicInformationFragment getBasicFragment(ContractClassificationDetialActivity contractClassificationDetialActivity) {
        return contractClassificationDetialActivity.basicFragment;
    }

    public static ContactRelevantFragment getRelevantFragment(ContractClassificationDetialActivity contractClassificationDetialActivity) {
        return contractClassificationDetialActivity.relevantFragment;
    }

    private void setupPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5170, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5170, null, Void.TYPE);
            return;
        }
        // FragmentPagerAdapter calls getItem only when the fragment manager does not already hold
        // a fragment for that position. It returns the instances built in loadFragments, and any
        // position other than 0 maps to the related fragment.
        this.pageView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Fragment getItem(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5174, new Class[]{Integer.TYPE}, Fragment.class)) {
                    return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5174, new Class[]{Integer.TYPE}, Fragment.class);
                } else if (position == 0) {
                    return ContractClassificationDetialActivity.getBasicFragment(ContractClassificationDetialActivity.this);
                } else {
                    return ContractClassificationDetialActivity.getRelevantFragment(ContractClassificationDetialActivity.this);
                }
            }

            @Override
            public int getCount() {
                // Fixed at two pages to match the two tab titles. Raising it without extending
                // getItem would show the related fragment again at every extra position.
                return 2;
            }
        });
        this.pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5175, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5175, new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (position == 0) {
                    // Page 0 makes the first title green and the second grey, and any other page
                    // swaps the colours, so exactly one title is highlighted at a time.
                    ContractClassificationDetialActivity.this.tabTitle1.setTextColor(ContractClassificationDetialActivity.this.getResources().getColor(R.color.green_202));
                    ContractClassificationDetialActivity.this.tabTitle2.setTextColor(ContractClassificationDetialActivity.this.getResources().getColor(R.color.black_9));
                } else {
                    ContractClassificationDetialActivity.this.tabTitle2.setTextColor(ContractClassificationDetialActivity.this.getResources().getColor(R.color.green_202));
                    ContractClassificationDetialActivity.this.tabTitle1.setTextColor(ContractClassificationDetialActivity.this.getResources().getColor(R.color.black_9));
                }
            }
        });
        // Starts on the basic-information page. The listener above only recolours the titles when
        // the selected page changes.
        this.pageView.setCurrentItem(0);
    }

    private void loadFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5168, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5168, null, Void.TYPE);
            return;
        }
        // Both fragments receive the same three values read in onCreate. setupPager, called next,
        // needs both instances to be non-null before the adapter can hand them out.
        this.basicFragment = ContactBasicInformationFragment.newInstance(this.projectId, this.contractId, this.pageType);
        this.relevantFragment = ContactRelevantFragment.newInstance(this.projectId, this.contractId, this.pageType);
        setupPager();
    }

    private void setupTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5169, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5169, null, Void.TYPE);
        } else {
            // The back icon's listener finishes the activity without setting a result.
            this.mTitleView.setTitleWithLeftIcon("合同档案详情", R.drawable.ic_back, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5173, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5173, new Class[]{View.class}, Void.TYPE);
                    } else {
                        ContractClassificationDetialActivity.this.finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5167, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5167, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because the generated binding looks up views
        // in the window's decor view. Binding earlier would throw on the first required view it
        // cannot find.
        setContentView(R.layout.contract_classification_detial_activity);
        ButterKnife.bind(this);
        // Missing extras fall back to -1, which is passed unchanged to both fragments.
        this.projectId = getIntent().getIntExtra("projectId", -1);
        this.contractId = getIntent().getIntExtra("contractId", -1);
        this.pageType = getIntent().getIntExtra("page_type", -1);
        // The title bar and pager are set up before the tab listeners are attached. The listeners
        // rely on pageView already having its adapter and page listener.
        setupTitleBar();
        loadFragments();
        this.tabTitle1.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5171, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5171, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The tap only moves the pager. The recolouring happens in onPageSelected, so
                    // taps and swipes share one path for highlighting the titles.
                    ContractClassificationDetialActivity.this.pageView.setCurrentItem(0);
                }
            }
        });
        this.tabTitle2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5172, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5172, new Class[]{View.class}, Void.TYPE);
                } else {
                    ContractClassificationDetialActivity.this.pageView.setCurrentItem(1);
                }
            }
        });
    }
}
