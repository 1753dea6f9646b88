/*
 * Hosts two tabs of business-travel approval lists, each a BusinessTravelApprovalFragment in a
 * ViewPager, with a line indicator and one shared filter bar. The tab in view is tracked in
 * currentTab as 1 or 2. The time range is shared by both tabs and is cleared whenever the page
 * changes. The person selection is kept per tab, in selectedPersons1 or selectedPersons2. The
 * picker result, the time dialog and the REFRESH_ACTION broadcast all end in loadData(), which
 * calls search on the fragment of the current tab only. onCreate must build the fragments before
 * the pager adapter, which is set up later in a posted runnable, can return them.
 */
package com.valsario.jianyitong.ui.businessTravel.approval;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.ui.approval.approvalfile.OptionDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.main.CustomSeclectPersonActivity;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import java.io.Serializable;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

//差旅审批
public class BusinessTravelApprovalActivity extends BaseFragmentActivity {

    /**
     * Shared by every method of the class and checked in each method's leading PatchProxy guard;
     * each anonymous class below declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 通知刷新列表的广播action
    public static final String REFRESH_ACTION = "com.valsario.jianyitong.ui.businessTravel.approval.BusinessTravelApprovalActivity.Refresh";


    public static void reloadList(BusinessTravelApprovalActivity activity) {
        // When PatchProxy.isSupport reports a redirect for this call, the arguments go to
        // accessDispatchVoid and the local body is skipped. Every method below opens with this
        // same guard.
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 4244, new Class[]{BusinessTravelApprovalActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 4244, new Class[]{BusinessTravelApprovalActivity.class}, Void.TYPE);
            return;
        }
        // Static bridge so that inner classes (the receiver and the time dialog listener) can
        // reach the private loadData().
        activity.loadData();
    }

    /**
     * Static bridge to setupViewPager(), used from the runnable posted in initIndicator().
     */
    public static void initFragmentPager(BusinessTravelApprovalActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 4245, new Class[]{BusinessTravelApprovalActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 4245, new Class[]{BusinessTravelApprovalActivity.class}, Void.TYPE);
            return;
        }
        activity.setupViewPager();
    }

    /**
     * Static bridge to resetTimeRange(), used by the page listener and the time dialog listener.
     */
    public static void resetTimeFilter(BusinessTravelApprovalActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 4246, new Class[]{BusinessTravelApprovalActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 4246, new Class[]{BusinessTravelApprovalActivity.class}, Void.TYPE);
            return;
        }
        activity.resetTimeRange();
    }

    /**
     * Reads and writes of currentTab go through these accessors from inner classes. The setter
     * returns the value it just stored.
     */
    public static int getCurrentTab(BusinessTravelApprovalActivity activity) {
        return activity.currentTab;
    }

    public static int setCurrentTab(BusinessTravelApprovalActivity activity, int currentTab) {
        activity.currentTab = currentTab;
        return currentTab;
    }

    /**
     * Lets the pager adapter read fragment1 and fragment2. Both are null until createFragments()
     * has run.
     */
    public static BusinessTravelApprovalFragment getFragment1(BusinessTravelApprovalActivity activity) {
        return activity.fragment1;
    }

    public static BusinessTravelApprovalFragment getFragment2(BusinessTravelApprovalActivity activity) {
        return activity.fragment2;
    }

    /**
     * Reads the per-tab person selections. Neither is used in the methods shown here; they stay
     * null until the picker returns a result for that tab.
     */
    public static List getSelectedPersons1(BusinessTravelApprovalActivity activity) {
        return activity.selectedPersons1;
    }

    public static List getSelectedPersons2(BusinessTravelApprovalActivity activity) {
        return activity.selectedPersons2;
    }

    /**
     * Setters for the time range that return the value they stored. The dialog listener below
     * writes the fields directly instead.
     */
    public static String setStartTime(BusinessTravelApprovalActivity activity, String startTime) {
        activity.startTime = startTime;
        return startTime;
    }

    public static String setEndTime(BusinessTravelApprovalActivity activity, String endTime) {
        activity.endTime = endTime;
        return endTime;
    }

    /**
     * @Desc:初始化指示器
     */

    private void initIndicator() {
        // Wires the indicator and the pager and installs the page listener. The indicator part is
        // posted to tabTitle1 so it runs after layout, when the title view has a measured width.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4236, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4236, null, Void.TYPE);
        } else {
            tabTitle1.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4248, null, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4248, null, Void.TYPE);
                        return;
                    }
                    // The pager adapter is attached here, inside the posted runnable, not directly
                    // in onCreate, so ViewPagerHelper.bind below always sees a pager that already
                    // has its adapter.
                    initFragmentPager(BusinessTravelApprovalActivity.this);

                    CommonNavigator commonNavigator = new CommonNavigator(BusinessTravelApprovalActivity.this);
                    commonNavigator.setAdjustMode(true);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        //返回item的个数
                        public int getCount() {
                            // Must match the pager adapter's count of 2, or the indicator and the
                            // pages would fall out of step.
                            return 2;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 4250, new Class[]{Context.class}, IPagerIndicator.class)) {
                                return (IPagerIndicator) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 4250, new Class[]{Context.class}, IPagerIndicator.class);
                            }
                            //创建指示器（一条线）
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                            // The line is as wide as the first tab title. This is only non-zero
                            // because the call runs after layout.
                            indicator.setLineWidth(tabTitle1.getWidth());
                            indicator.setColors(ContextCompat.getColor(BusinessTravelApprovalActivity.this, R.color.green_500));
                            return indicator;

                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, int index) {
                            if (PatchProxy.isSupport(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 4249, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class)) {
                                return (IPagerTitleView) PatchProxy.accessDispatch(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 4249, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);

                            }
                            ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                            // The navigator titles are blank. The visible labels are the tabTitle1
                            // and tabTitle2 views, recoloured in onPageSelected.
                            colorTransitionPagerTitleView.setText("");
                            return colorTransitionPagerTitleView;
                        }
                    });

                    /**
                     * 管理器和指示器ViewPager关联起来
                     */

                    IndicatorTab.setNavigator(commonNavigator);
                    // Links the indicator to the pager so that scrolling moves the line. Taps go
                    // through onViewClicked instead.
                    ViewPagerHelper.bind(IndicatorTab, viewpagerBusiness);

                }
            });

            /**
             * 输出页面页面切换时字体颜色变化
             */
            viewpagerBusiness.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * viewpager滑动时会调用
                 * @param position
                 * @param positionOffset
                 * @param positionOffsetPixels
                 */

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                /**
                 * 滑动后调用
                 * @param position
                 */

                @Override
                public void onPageSelected(int position) {
                    // Maps the 0-based pager position to the 1-based currentTab: position 0 gives
                    // tab 1, and any other position gives tab 2. The tab in view is set dark and
                    // the other grey. The time filter is cleared first, and the list of the new
                    // tab is then reloaded.
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4251, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4251, new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    /*重置时间筛选*/
                    resetTimeFilter(BusinessTravelApprovalActivity.this);
                    if (position == 0) {
                        setCurrentTab(BusinessTravelApprovalActivity.this, 1);
                        tabTitle1.setTextColor(getResources().getColor(R.color.black_9));
                        tabTitle2.setTextColor(getResources().getColor(R.color.gray_105));
                    } else {
                        setCurrentTab(BusinessTravelApprovalActivity.this, 2);
                        tabTitle1.setTextColor(getResources().getColor(R.color.gray_105));
                        tabTitle2.setTextColor(getResources().getColor(R.color.black_9));
                    }
                    reloadList(BusinessTravelApprovalActivity.this);


                }

                /**
                 * 滑动是当状态改变后调用
                 *
                 */

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        }
    }


    /**
     * Views bound by ButterKnife.bind in onCreate. They stay null before that call.
     */
    @BindView(R.id.checked_btn_tiem)
    Button checkedBtnTiem;
    @BindView(R.id.Indicator_tab)
    MagicIndicator IndicatorTab;
    @BindView(R.id.titleView)
    TitleViewFormSearch titleView;

    @BindView(R.id.viewpager_business)
    ViewPager viewpagerBusiness;
    @BindView(R.id.tabTitle1)
    TextView tabTitle1;
    @BindView(R.id.tab1)
    RelativeLayout tab1;
    @BindView(R.id.tabTitle2)
    TextView tabTitle2;
    @BindView(R.id.tab2)
    RelativeLayout tab2;

    /**
     * Created in createFragments() and returned by the pager adapter for positions 0 and 1; the
     * adapter then replaces them with the instances the pager actually holds.
     */
    private BusinessTravelApprovalFragment fragment1, fragment2;
    /**
     * 1-based (1 or 2), unlike pager positions. It starts at 1 to match the first page, since
     * onPageSelected does not fire for the initial page.
     */
    private int currentTab = 1;
    private OptionDialog optionDialog;
    /**
     * Time range passed to search. Both are null until a reset or a dialog confirmation. A reset
     * sets them to "", and a confirmation sets them to date-plus-time strings.
     */
    private String startTime, endTime;
    // 选择人员
    private List<CustomSeclectPersonBean.Person> selectedPersons1, selectedPersons2;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters. Views must be bound before initTitleBar and initIndicator use them, and
        // the fragments must exist before the posted runnable builds the adapter.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4233, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4233, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_approval);
        ButterKnife.bind(BusinessTravelApprovalActivity.this);

        createFragments();
        initTitleBar();//初始化标题
        initIndicator();

        // The receiver is registered here and unregistered in onDestroy, so the pair spans the
        // activity's lifetime.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REFRESH_ACTION);
        registerReceiver(refreshReceiver, intentFilter);
    }

    private void createFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4234, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4234, null, Void.TYPE);
        } else {
            //创建两个fragment
            fragment1 = BusinessTravelApprovalFragment.newInstance(1);
            fragment2 = BusinessTravelApprovalFragment.newInstance(2);

        }
    }


    /**
     * @Desc：退出移除广播
     */
    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4235, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4235, null, Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregistering balances the registerReceiver call in onCreate. Without it, the receiver
        // would stay registered after the activity is destroyed.
        unregisterReceiver(refreshReceiver);
    }

    /**
     * @Desc:收到广播刷新list
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 4247, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 4247, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            reloadList(BusinessTravelApprovalActivity.this);
        }
    };


    /**
     * @Desc:初始化标题
     */
    private void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4238, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4238, null, Void.TYPE);
        } else {
            // The left icon closes the screen and the second right action opens the person picker.
            // The first right action does nothing.
            titleView.setTitleWithRight2(R.drawable.ic_back_blank, R.drawable.msg_search, "出差审批", "搜索", new TitleViewFormSearch.TitleClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void clickLeft(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4253, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4253, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    finish();

                }

                @Override
                public void clickRight1(View v) {

                }

                @Override
                public void clickRight2(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4254, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4254, new Class[]{View.class}, Void.TYPE);
                        return;
                    } else {
                        // Opens the multi-select person picker, pre-filled with the selection of
                        // the current tab only. If currentTab were neither 1 nor 2, no selection
                        // would be sent.
                        Intent intent = new Intent(BusinessTravelApprovalActivity.this, CustomSeclectPersonActivity.class);
                        intent.putExtra("titleName", "选择用户");
                        intent.putExtra("type", 1);
                        intent.putExtra("isMultiple", true);
                        intent.putExtra("isMe", true);
                        if (currentTab == 1) {
                            intent.putExtra("selectedPerson", (Serializable) selectedPersons1);
                        } else if (currentTab == 2) {
                            intent.putExtra("selectedPerson", (Serializable) selectedPersons2);
                        }
                        intent.putExtra("canNoSelect", true);
                        // Request code 34; the result comes back through onActivityResult.
                        startActivityForResult(intent, 34);
                    }


                }
            });
        }
    }

    private void setupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4237, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4237, null, Void.TYPE);
        } else {
            // A limit of 2 covers both pages, so neither fragment is torn down while the other is
            // shown.
            viewpagerBusiness.setOffscreenPageLimit(2);
            viewpagerBusiness.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Fragment getItem(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4252, new Class[]{Integer.TYPE}, Fragment.class)) {
                        return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4252, new Class[]{Integer.TYPE}, Fragment.class);
                    }
                    // Positions other than 0 and 1 would return null. getCount of 2 keeps the
                    // pager from asking for them.
                    BusinessTravelApprovalFragment fragment = null;
                    switch (position) {
                        case 0:

                            fragment = getFragment1(BusinessTravelApprovalActivity.this);
                            break;
                        case 1:

                            fragment = getFragment2(BusinessTravelApprovalActivity.this);
                            break;
                    }
                    return fragment;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    Object item = super.instantiateItem(container, position);
                    if (position == 0) {
                        fragment1 = (BusinessTravelApprovalFragment) item;
                    } else if (position == 1) {
                        fragment2 = (BusinessTravelApprovalFragment) item;
                    }
                    return item;
                }

                @Override
                public int getCount() {
                    return 2;
                }
            });

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4243, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4243, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Only RESULT_OK with non-null data changes anything. A cancelled picker leaves both
        // selections and the list as they are.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<CustomSeclectPersonBean.Person> selectedPerson = (List<CustomSeclectPersonBean.Person>) data.getSerializableExtra("selectedPerson");
            // The returned list replaces the selection of whichever tab is current, then that tab
            // is searched again with the current time range.
            if (this.currentTab == 1) {
                selectedPersons1 = selectedPerson;
            } else if (this.currentTab == 2) {
                selectedPersons2 = selectedPerson;
            }

            loadData();
        }
    }

    private void resetTimeRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4242, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4242, null, Void.TYPE);
            return;
        }
        // Clears the shared time range and restores the button's default label. The list is not
        // reloaded here; callers decide when to reload.
        startTime = "";
        endTime = "";
        checkedBtnTiem.setText("申请时间");

    }

    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4241, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4241, null, Void.TYPE);
            return;
        }
        // Only the fragment of the current tab is searched. The other tab keeps its old results
        // until it becomes current and something triggers a reload.
        if (this.currentTab == 1) {
            fragment1.search(startTime, endTime, selectedPersons1);

        } else if (this.currentTab == 2) {
            fragment2.search(startTime, endTime, selectedPersons2);

        }
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.checked_btn_tiem})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4239, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4239, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Tapping a tab only moves the pager. currentTab, the colours and the time reset all
        // follow from onPageSelected.
        switch (view.getId()) {


            case R.id.tab1:
                viewpagerBusiness.setCurrentItem(0);
                break;
            case R.id.tab2:
                viewpagerBusiness.setCurrentItem(1);
                break;
            case R.id.checked_btn_tiem:

                showTimeDialog();
                break;

        }
    }

    private void showTimeDialog() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4240, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4240, null, Void.TYPE);
        } else {
            // The dialog is created once and reused, so it keeps its own state between openings.
            if (optionDialog == null) {
                optionDialog = new OptionDialog(this, new OptionDialog.ConfirmListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onConfirm(boolean clearOptionFilter,String startDate, String endDate) {
                      if (PatchProxy.isSupport(new Object[]{new Boolean(clearOptionFilter),startDate, endDate}, this,changeQuickRedirect,false, 4255, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(clearOptionFilter),startDate, endDate}, this, changeQuickRedirect, false, 4255, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
                            return;
                        }
                        // If clear is chosen, the range is reset and the dates are ignored.
                        // Otherwise the range is widened to whole days: startDate d1 and endDate
                        // d2 become "d1 00:00" and "d2 23:59", and the button shows "d1至d2".
                        if (clearOptionFilter) {
                            resetTimeFilter(BusinessTravelApprovalActivity.this);
                        } else {
                            BusinessTravelApprovalActivity.this.startTime = startDate + " 00:00";
                            BusinessTravelApprovalActivity.this.endTime = endDate + " 23:59";
                            checkedBtnTiem.setText(startDate + "至" + endDate);
                        }
                        // Both branches reload, so the list of the current tab always reflects the
                        // dialog's choice.
                        reloadList(BusinessTravelApprovalActivity.this);
                    }
                });
            }
            optionDialog.show();

        }

    }

}
