/*
 * Runs a three-page approval screen for guarantee deposits, where two pages come from
 * GmApproveFragment with different arguments and the third from ApprovalTab5Fragment, all hosted
 * in one ViewPager. onCreate sets the layout, creates the fragments and configures the title bar,
 * then posts the pager and indicator setup so it runs after the first tab title has been laid out.
 * The row of layout tabs moves the pager through onViewClicked, the pager's page listener recolors
 * those tab titles, and a MagicIndicator underline follows the pager's scrolling.
 * loadApproveCounts asks the server for approval counts and shows them as badges on the first two
 * tabs.
 */
package com.valsario.jianyitong.ui.index.company.guarantee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.guarantee.GmApproveCount;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.approval.approvalfile.ApprovalTab5Fragment;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneyApplyActivity;
import com.valsario.jianyitong.ui.index.company.guarantee.operation.GuaranteeMoneySearchActivity;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.text.MessageFormat;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Implements TitleClickListener so the title bar's back, search and apply buttons call clickLeft,
 * clickRight1 and clickRight2 here.
 */
public class GuaranteeMoneyApproveListActivity extends BaseFragmentActivity implements TitleViewFormSearch.TitleClickListener {
    /**
     * Hot-patch hook checked at the top of every method through PatchProxy.isSupport; when a patch
     * is reported, the call goes to accessDispatch and the method's own body is skipped. Each
     * anonymous class below declares its own copy of this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in initFragments and returned by the pager adapter for every request of page 0,
     * so the adapter never builds a new instance.
     */
    private GmApproveFragment approveByUserFragment;
    /**
     * Page 1 fragment, the same class as page 0 but created with a different newInstance argument.
     */
    private GmApproveFragment organizeApproveFragment;
    /**
     * Page 2 fragment; unlike the first two, its count badge tabCount3 is never written in this
     * class.
     */
    private ApprovalTab5Fragment approvalFragment;
    @BindView(R.id.titleView)
    TitleViewFormSearch titleView;
    @BindView(R.id.tabTitle1)
    TextView tabTitle1;
    /**
     * Badge for page 0, filled or hidden only by applyTab1Count.
     */
    @BindView(R.id.tabCount1)
    TextView tabCount1;
    @BindView(R.id.tabTitle2)
    TextView tabTitle2;
    /**
     * Badge for page 1, filled or hidden only by applyTab2Count.
     */
    @BindView(R.id.tabCount2)
    TextView tabCount2;
    @BindView(R.id.tabTitle3)
    TextView tabTitle3;
    @BindView(R.id.tabCount3)
    TextView tabCount3;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tab1)
    RelativeLayout tab1;
    @BindView(R.id.tab2)
    RelativeLayout tab2;
    @BindView(R.id.tab3)
    RelativeLayout tab3;

    public GuaranteeMoneyApproveListActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Every method opens with this same check: when a patch exists, the call is forwarded with
        // the same arguments and this body does not run.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6944, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6944, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // The layout must be set before the init calls, because initTitleView and the posted
            // indicator setup use the views declared above.
            this.setContentView(R.layout.activity_gm_approve_list);
            ButterKnife.bind(this);
            // Fragments must exist before initMagicIndicator, since its posted runnable installs
            // the pager adapter that returns these fields.
            this.initFragments();
            this.initTitleView();
            this.initMagicIndicator();
        }
    }

    private void initMagicIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6951, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6951, null, Void.TYPE);
        } else {
            // Posted so the indicator line can take the laid-out width of the first tab title
            this.tabTitle1.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6961, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6961, null, Void.TYPE);
                    } else {
                        // The pager adapter is installed here, inside the posted runnable, so it
                        // is in place before ViewPagerHelper.bind connects the indicator to the
                        // pager.
                        GuaranteeMoneyApproveListActivity.this.setupViewPager();
                        CommonNavigator commonNavigator = new CommonNavigator(GuaranteeMoneyApproveListActivity.this);
                        // Adjust mode makes the three navigator slots share the indicator's width
                        // evenly, so each underline sits beneath one of the three layout tabs.
                        commonNavigator.setAdjustMode(true);
                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public int getCount() {
                                // Must match the pager adapter's count of 3 and the three tabs in
                                // the layout, or the underline positions drift away from the
                                // pages.
                                return 3;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 6963, new Class[]{Context.class}, IPagerIndicator.class)) {
                                    return (IPagerIndicator)PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 6963, new Class[]{Context.class}, IPagerIndicator.class);
                                } else {
                                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                                    // The width of tabTitle1 is 0 until layout has run, which is
                                    // why this adapter is built inside the posted runnable; all
                                    // three underlines use this one width.
                                    indicator.setLineWidth(GuaranteeMoneyApproveListActivity.this.tabTitle1.getWidth());
                                    indicator.setColors(ContextCompat.getColor(GuaranteeMoneyApproveListActivity.this, R.color.green_500));
                                    return indicator;
                                }
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, int index) {
                                if (PatchProxy.isSupport(new Object[]{context, index}, this, changeQuickRedirect, false, 6962, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class)) {
                                    return (IPagerTitleView)PatchProxy.accessDispatch(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 6962, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                                } else {
                                    ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                                    // Navigator titles are left empty because the visible labels
                                    // are the tabTitle views in the layout; these entries exist
                                    // only to give the underline its positions.
                                    simplePagerTitleView.setText("");
                                    return simplePagerTitleView;
                                }
                            }
                        });
                        GuaranteeMoneyApproveListActivity.this.magicIndicator.setNavigator(commonNavigator);
                        // Forwards the pager's scroll and selection events to the indicator so the
                        // underline slides along with swipes.
                        ViewPagerHelper.bind(GuaranteeMoneyApproveListActivity.this.magicIndicator, GuaranteeMoneyApproveListActivity.this.viewPager);
                    }
                }
            });
        }
    }

    private void initFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6945, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6945, null, Void.TYPE);
        } else {
            // Both approval pages share GmApproveFragment and differ only in the argument passed
            // here, which the fragment reads for itself.
            this.approveByUserFragment = GmApproveFragment.newInstance(19);
            this.organizeApproveFragment = GmApproveFragment.newInstance(20);
            this.approvalFragment = new ApprovalTab5Fragment();
        }
    }

    private void initTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6946, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6946, null, Void.TYPE);
        } else {
            // Sets the back icon, the search and apply icons, the title "保证金审批" and the labels
            // "搜索" and "发起", and passes this activity as the click listener.
            this.titleView.setFullTitle(R.drawable.ic_back_blank, R.drawable.msg_search, R.drawable.apply_guarantee_money, "保证金审批", "搜索", "发起", this);
        }
    }

    @Override
    public void clickLeft(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6947, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6947, new Class[]{View.class}, Void.TYPE);
        } else {
            // The back button only closes this screen and sends no result.
            this.finish();
        }

    }

    @Override
    public void clickRight1(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6948, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6948, new Class[]{View.class}, Void.TYPE);
        } else {
            Intent intent = new Intent(this, GuaranteeMoneySearchActivity.class);
            // Opens the search screen with is_finance set to false; the flag is read by
            // GuaranteeMoneySearchActivity.
            intent.putExtra("is_finance", false);
            this.startActivity(intent);
        }

    }

    @Override
    public void clickRight2(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6949, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6949, new Class[]{View.class}, Void.TYPE);
        } else {
            Intent intent = new Intent(this, GuaranteeMoneyApplyActivity.class);
            // Opens the apply screen with is_apply set to true, so GuaranteeMoneyApplyActivity can
            // treat it as a new application.
            intent.putExtra("is_apply", true);
            this.startActivity(intent);
        }
    }

    private void setupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6950, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6950, null, Void.TYPE);
        } else {
            // With three pages, a limit of 2 keeps every other page alive from any position; from
            // page 0 both pages 1 and 2 stay in memory, so no page's view state is ever torn down
            // while swiping.
            this.viewPager.setOffscreenPageLimit(2);
            this.viewPager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getCount() {
                    return 3;
                }

                @Override
                public Fragment getItem(int position) {
                    if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 6959, new Class[]{Integer.TYPE}, Fragment.class)) {
                        return (Fragment)PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6959, new Class[]{Integer.TYPE}, Fragment.class);
                    } else {
                        BaseFragmentV4 fragment = null;
                        switch(position) {
                            case 0:
                                fragment = GuaranteeMoneyApproveListActivity.this.approveByUserFragment;
                                break;
                            case 1:
                                fragment = GuaranteeMoneyApproveListActivity.this.organizeApproveFragment;
                                break;
                            case 2:
                                fragment = GuaranteeMoneyApproveListActivity.this.approvalFragment;
                        }

                        return fragment;
                    }
                }
            });
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 6960, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 6960, new Class[]{Integer.TYPE}, Void.TYPE);
                    } else if (position == 0) {
                        GuaranteeMoneyApproveListActivity.this.tabTitle1.setTextColor(GuaranteeMoneyApproveListActivity.this.getResources().getColor(R.color.black_9));
                        GuaranteeMoneyApproveListActivity.this.tabTitle2.setTextColor(GuaranteeMoneyApproveListActivity.this.getResources().getColor(R.color.gray_105));
                        GuaranteeMoneyApproveListActivity.this.tabTitle3.setTextColor(GuaranteeMoneyApproveListActivity.this.getResources().getColor(R.color.gray_105));
                    } else if (position == 1) {
                        GuaranteeMoneyApproveListActivity.this.tabTitle1.setTextColor(GuaranteeMoneyApproveListActivity.this.getResources().getColor(R.color.gray_105));
                        GuaranteeMoneyApproveListActivity.this.tabTitle2.setTextColor(GuaranteeMoneyApproveListActivity.this.getResources().getColor(R.color.black_9));
                        GuaranteeMoneyApproveListActivity.this.tabTitle3.setTextColor(GuaranteeMoneyApproveListActivity.this.getResources().getColor(R.color.gray_105));
                    } else {
                        GuaranteeMoneyApproveListActivity.this.tabTitle1.setTextColor(GuaranteeMoneyApproveListActivity.this.getResources().getColor(R.color.gray_105));
                        GuaranteeMoneyApproveListActivity.this.tabTitle2.setTextColor(GuaranteeMoneyApproveListActivity.this.getResources().getColor(R.color.gray_105));
                        GuaranteeMoneyApproveListActivity.this.tabTitle3.setTextColor(GuaranteeMoneyApproveListActivity.this.getResources().getColor(R.color.black_9));
                    }

                }

                // Scroll callbacks are needed by the interface but left empty, since the underline
                // motion is handled by the indicator binding.
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    private void applyTab1Count(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, 6954, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 6954, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (count > 0) {
            // MessageFormat formats the number with the default locale's grouping, so in an
            // English locale 1234 is shown as "1,234" and 5 as "5".
            this.tabCount1.setText(MessageFormat.format("{0}", count));
            this.tabCount1.setVisibility(View.VISIBLE);
        } else {
            this.tabCount1.setVisibility(View.GONE);
        }

    }

    /**
     * Same rule as applyTab1Count, applied to the page 1 badge.
     */
    private void applyTab2Count(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, 6955, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 6955, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (count > 0) {
            this.tabCount2.setText(MessageFormat.format("{0}", count));
            this.tabCount2.setVisibility(View.VISIBLE);
        } else {
            this.tabCount2.setVisibility(View.GONE);
        }

    }

    /**
     * Public entry point that posts to depositOwnApproveCountUrl with this activity as the OkGo
     * request tag; the callback is built with this activity as context and false as its second
     * argument. The reply updates the badges on the first two tabs only.
     */
    public void loadApproveCounts(String startDate, String endDate) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, 6953, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, 6953, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            ((PostRequest)OkGo.post(ApiUrls.depositOwnApproveCountUrl).tag(this)).execute(new CustomJsonCallBack<GmApproveCount>(GuaranteeMoneyApproveListActivity.this, false) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(GmApproveCount data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6966, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 6966, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleApproveCount(data);
                    }

                }

                @Override
                public void showError(String showMessage, String serverDetailMessage) {
                    if (PatchProxy.isSupport(new Object[]{showMessage, serverDetailMessage}, this, changeQuickRedirect, false, 6965, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{showMessage, serverDetailMessage}, this, changeQuickRedirect, false, 6965, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // A failed request changes no badge and only shows the message as a toast,
                        // so the counts from the last successful load stay on screen.
                        GuaranteeMoneyApproveListActivity.this.showSuccessToast(showMessage);
                    }

                }

                public void handleApproveCount(GmApproveCount approveCount) {
                    if (PatchProxy.isSupport(new Object[]{approveCount}, this, changeQuickRedirect, false, 6964, new Class[]{GmApproveCount.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{approveCount}, this, changeQuickRedirect, false, 6964, new Class[]{GmApproveCount.class}, Void.TYPE);
                    } else {
                        // Only a reply with code 1 updates the badges; any other code leaves both
                        // of them as they were.
                        if (approveCount.getCode() == 1) {
                            // Page 0 shows the count returned by getApproveByApproveUserIdCount
                            // and page 1 the count from getApproveByOrganizeUserIdCount, matching
                            // the order in which the two GmApproveFragment pages were created.
                            GuaranteeMoneyApproveListActivity.this.applyTab1Count(approveCount.getData().getApproveByApproveUserIdCount());
                            GuaranteeMoneyApproveListActivity.this.applyTab2Count(approveCount.getData().getApproveByOrganizeUserIdCount());
                        }

                    }
                }
            });
        }
    }

    /**
     * Click handler for the ids listed in the annotation; the switch matches the clicked view
     * against the tab ids and moves the pager to the matching page.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6952, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6952, new Class[]{View.class}, Void.TYPE);
        } else {
            // Tapping the tab that is already selected sets the same item again, so the pager
            // keeps its place and onPageSelected does not fire; an id not listed in the switch is
            // ignored.
            switch(view.getId()) {
                case R.id.tab1:
                    this.viewPager.setCurrentItem(0);
                    break;
                case R.id.tab2:
                    this.viewPager.setCurrentItem(1);
                    break;
                case R.id.tab3:
                    this.viewPager.setCurrentItem(2);
            }

        }
    }
}
