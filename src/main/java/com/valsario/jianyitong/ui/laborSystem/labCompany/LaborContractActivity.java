/*
 * Shows a contract list as swipeable tabs, where the number of tabs and the fragment behind each
 * depend on the labor role read from ShareData. onCreate binds views, then fills the per-slot
 * titles and fragments by role, then builds the ViewPager and its MagicIndicator tab strip in a
 * posted task. Both the pager adapter and the navigator adapter read the same shared fields
 * (pageCount, the four titles, the four fragments), so those must be set before the posted task
 * runs. Taps on the back icon and the close button both go through onViewClicked.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.laborSystem.LaborRole;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.laborSystem.MainLauncher;
import com.valsario.jianyitong.ui.laborSystem.labCompany.fragment.CompanyContractFragment;
import com.valsario.jianyitong.ui.laborSystem.labCompany.fragment.PersonContractFragment;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LaborContractActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Shared by every PatchProxy guard in this file, including those inside the anonymous classes,
     * which have no field of that name and so resolve it here; when PatchProxy.isSupport reports a
     * handler for a method, the call is sent through PatchProxy and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Read once in onCreate; a role matching none of the branches in initFragmentsByRole leaves
     * pageCount at 0 and every fragment null, so both adapters report no pages.
     */
    private LaborRole role;

    private int pageCount;
    /**
     * These act as slot labels for positions 0 to 3, not as fixed meanings: for company roles
     * pendingTitle holds the "initiated by me" label and signedTitle the "to be signed" label.
     */
    private String pendingTitle, signedTitle, initiatedTitle, awaitingApprovalTitle;

    /**
     * Created eagerly and handed to the pager by reference; slots beyond pageCount stay null and
     * are never requested, since the pager asks only for positions below getCount.
     */
    private Fragment firstFragment, secondFragment, thirdFragment, fourthFragment;

    @Override
    public void onClick(View v) {
        // With no handler registered the guard is false and the click falls through to
        // onViewClicked.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13022, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13022, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The activity is passed as the title bar's left-icon listener, so back taps arrive here
        // and are routed by view id in onViewClicked.
        onViewClicked(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13016, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13016, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labor_contract);
        ButterKnife.bind(this);

        // Must come before initFragmentsByRole, which branches on this value.
        role = ShareData.getLaborRole(this);
        initTitleBar();
        initFragmentsByRole();
        // Always opens on the first tab; the index is captured by the posted task and applied
        // after the pager has an adapter.
        initMagicIndicator(0);
    }

    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13017, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13017, null, Void.TYPE);
            return;
        }
        mTitleView.setTitleWithLeftIcon("合同列表", R.drawable.ic_back_blank, this);
    }

    private void initFragmentsByRole() {
        // Workers get two tabs; the int argument to each fragment equals its 1-based slot, and the
        // boolean is true only in this branch.
        if (role == LaborRole.WORKER) {
            pageCount = 2;
            pendingTitle = "待签合同";
            signedTitle = "已签合同";
            firstFragment = new PersonContractFragment(1, true);
            secondFragment = new PersonContractFragment(2, true);
        } else if (role == LaborRole.TEAM_LEADER) {
            pageCount = 3;
            pendingTitle = "待签合同";
            signedTitle = "已签合同";
            initiatedTitle = "我发起的";
            firstFragment = new PersonContractFragment(1, false);
            secondFragment = new PersonContractFragment(2, false);
            thirdFragment = new PersonContractFragment(3, false);
        } else if (role == LaborRole.LABOR_COMPANY || role == LaborRole.BUILDING_COMPANY) {
            pageCount = 4;
            pendingTitle = "我发起的";
            signedTitle = "待签合同";
            initiatedTitle = "已签合同";
            awaitingApprovalTitle = "待我审批";
            firstFragment = new CompanyContractFragment(1);
            secondFragment = new CompanyContractFragment(2);
            thirdFragment = new CompanyContractFragment(3);
            fourthFragment = new CompanyContractFragment(4);
        }
    }

    @OnClick(R.id.close)
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13021, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 13021, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // left_view only finishes this screen, returning to whatever is below it; close first
        // starts the main screen through MainLauncher and then finishes, and any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.left_view:
                this.finish();
                break;
            case R.id.close:
                MainLauncher.startMainActivity(this);
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * ViewPager + MagicIndicator
     */
    private void initMagicIndicator(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 13018, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 13018, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // The pager and indicator setup is queued on the title view's message queue, so it runs on
        // the main thread after onCreate returns rather than inline.
        mTitleView.post(new Runnable() {
            @Override
            public void run() {
                // Here this is the Runnable, so PatchProxy is given the Runnable instance while
                // the redirect field is still the activity's static one.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13024, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13024, null, Void.TYPE);
                    return;
                }
                // The adapter is attached first so that ViewPagerHelper.bind and setCurrentItem
                // below act on a pager that already has pages.
                initViewPager();

                CommonNavigator commonNavigator = new CommonNavigator(LaborContractActivity.this);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                    @Override
                    public int getCount() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13025, null, Integer.TYPE)) {
                            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13025, null, Integer.TYPE);
                        }
                        // Same source as the pager adapter's count, which keeps the tab strip and
                        // the pages the same length.
                        return pageCount;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 13027, new Class[]{Context.class}, IPagerIndicator.class)) {
                            return (IPagerIndicator) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 13027, new Class[]{Context.class}, IPagerIndicator.class);
                        }
                        // MODE_EXACTLY draws the underline at the fixed 30dp width set below, 2dp
                        // tall, converted to pixels through CommonUtils.dpToPx.
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setLineWidth(CommonUtils.dpToPx(context, 30.0F));
                        indicator.setLineHeight(CommonUtils.dpToPx(context, 2.0F));
                        indicator.setColors(ContextCompat.getColor(LaborContractActivity.this, R.color.green_500));
                        return indicator;

                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int position) {
                        if (PatchProxy.isSupport(new Object[]{context, position}, this, changeQuickRedirect, false, 13026, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class)) {
                            return (IPagerTitleView) PatchProxy.accessDispatch(new Object[]{context, position}, this, changeQuickRedirect, false, 13026, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                        }
                        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                        titleView.setTextSize(14);
                        titleView.setNormalColor(context.getResources().getColor(R.color.gray_2));
                        titleView.setSelectedColor(context.getResources().getColor(R.color.green_500));
                        titleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13028, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13028, new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                // The final position parameter is captured, so each tab jumps the
                                // pager to its own page.
                                mViewPager.setCurrentItem(position);
                            }
                        });
                        // Positions map to the title slots in order; every position of 3 or more
                        // falls to the else branch, but getCount never exceeds 4, so only position
                        // 3 reaches it. For a worker (pageCount 2) only the first two branches are
                        // used.
                        if (position == 0) {
                            titleView.setText(pendingTitle);
                        } else if (position == 1) {
                            titleView.setText(signedTitle);
                        } else if (position == 2) {
                            titleView.setText(initiatedTitle);
                        } else {
                            titleView.setText(awaitingApprovalTitle);
                        }
                        return titleView;
                    }

                });
                magicIndicator.setNavigator(commonNavigator);
                // Links the two so that swiping the pager moves the indicator and its title
                // colours.
                ViewPagerHelper.bind(magicIndicator, mViewPager);

                // Uses the value passed to initMagicIndicator, which onCreate gives as 0.
                mViewPager.setCurrentItem(position);

            }
        });


    }

    private void initViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13019, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13019, null, Void.TYPE);
            return;
        }
        // The limit equals the page count, so with up to four pages every fragment stays resident
        // once created instead of being torn down when off screen.
        mViewPager.setOffscreenPageLimit(pageCount);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13030, null, Integer.TYPE)) {
                    return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13030, null, Integer.TYPE);
                }
                return pageCount;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 13029, new Class[]{Integer.TYPE}, Fragment.class)) {
                    return (Fragment) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 13029, new Class[]{Integer.TYPE}, Fragment.class);
                }
                // Returns the stored instances rather than new ones; for a worker, position 2 and
                // above would return null but is never asked for because getCount is 2.
                if (position == 0) {
                    return firstFragment;
                } else if (position == 1) {
                    return secondFragment;
                } else if (position == 2) {
                    return thirdFragment;
                } else {
                    return fourthFragment;
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 13020, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{intent}, this, changeQuickRedirect, false, 13020, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // No intent data is read; the contract tabs built in onCreate are left unchanged.
        super.onNewIntent(intent);
    }

}
