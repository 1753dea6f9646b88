/*
 * Hosts a three-tab message screen: a pager of NewMsgFragment pages with a line-indicator tab
 * strip, plus a batch-edit mode that swaps the tab row for a bar with a selection count,
 * select-all and cancel, and shows a three-button MessageOperationView. onCreate binds views,
 * builds the fragment array, and then builds the pager and indicator that read that array. onClick
 * enters and leaves edit mode on whichever page is current. Fragments feed the selection back
 * through updateSelectedCount, which arms the buttons, and can close edit mode for their own page
 * through cancelOperationForType. Every method first asks the Robust PatchProxy whether a patch
 * replaces it; if one does, it forwards its arguments and skips its own body.
 */
package com.valsario.jianyitong.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.dialog.StarActionDialog;
import com.valsario.jianyitong.dialog.standard.CustomA3Dialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.SelectionCallback;
import com.valsario.jianyitong.view.MessageOperationView;
import com.valsario.jianyitong.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class NewMessageActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Robust patch hook read by every PatchProxy.isSupport check in this class; each method's own
     * body runs unless PatchProxy reports a patch for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.toolbar_normal)
    RelativeLayout toolbarNormal;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_search)
    TextView toolbarSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.toolbar_operation)
    TextView toolbarOperation;
    @BindView(R.id.tabLayoutParent)
    LinearLayout tabLayoutParent;
    @BindView(R.id.messageOperationView)
    MessageOperationView messageOperationView;
    @BindView(R.id.tl_operation_parent)
    RelativeLayout tlOperationParent;
    @BindView(R.id.tl_operation_name)
    TextView tlOperationName;
    @BindView(R.id.tl_operation_cancel)
    TextView tlOperationCancel;
    @BindView(R.id.tl_operation_select_all)
    TextView tlOperationSelectAll;
    @BindView(R.id.tl_operation_select_count)
    TextView tlOperationSelectCount;

    private Fragment[] fragments; // 碎片数组
    private String[] titles = {"通知", "私信", "星标"}; // 标题数组

    /**
     * These static accessors let the anonymous and inner classes below reach the private titles
     * and fragments arrays through the outer instance.
     */
    public static String[] getTitles(NewMessageActivity newMessageActivity) {
        return newMessageActivity.titles;
    }

    /**
     * Goes through getCurrentFragment on each call, so a listener created earlier still acts on
     * the page the pager shows at the moment of the click.
     */
    public static NewMsgFragment getCurrentFragmentOf(NewMessageActivity newMessageActivity) {
        if (PatchProxy.isSupport(new Object[]{newMessageActivity}, null, changeQuickRedirect, true, 16277, new Class[]{NewMessageActivity.class}, NewMsgFragment.class)) {
            return (NewMsgFragment) PatchProxy.accessDispatch(new Object[]{newMessageActivity}, null, changeQuickRedirect, true, 16277, new Class[]{NewMessageActivity.class}, NewMsgFragment.class);
        }
        return newMessageActivity.getCurrentFragment();
    }

    /**
     * Both operation-button sets use this for their center button once a selection exists.
     */
    public static void showDeleteDialogOf(NewMessageActivity newMessageActivity) {
        if (PatchProxy.isSupport(new Object[]{newMessageActivity}, null, changeQuickRedirect, true, 16278, new Class[]{NewMessageActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newMessageActivity}, null, changeQuickRedirect, true, 16278, new Class[]{NewMessageActivity.class}, Void.TYPE);
        } else {
            newMessageActivity.showDeleteDialog();
        }
    }

    public static Fragment[] getFragments(NewMessageActivity newMessageActivity) {
        return newMessageActivity.fragments;
    }

    /**
     * Builds one NewMsgFragment per tab in the same order as titles, so an array index is a pager
     * position. The value passed to newInstance at a position is the one cancelOperationForType
     * compares against for that position; for example, position 1 pairs with 34. This must run
     * before initPagerAndIndicator, whose adapter reads this array.
     */
    private void initFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16265, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16265, null, Void.TYPE);
            return;
        }
        fragments = new Fragment[] {
                NewMsgFragment.newInstance(17),
                NewMsgFragment.newInstance(34),
                NewMsgFragment.newInstance(51)
        };
    }

    /**
     * Wires the pager to the fixed fragment array and builds a tab strip whose count and labels
     * come from titles, so titles and fragments must keep the same length and order.
     */
    private void initPagerAndIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16266, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16266, null, Void.TYPE);
            return;
        }
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setNoScroll(true);
        viewPager.setAdapter(myFragmentPagerAdapter); // 通过适配器, 视图翻页
        // With three pages, a limit of 2 keeps every fragment's page alive whichever tab is shown,
        // so switching tabs does not tear a page down.
        viewPager.setOffscreenPageLimit(2); // 预加载页面
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true); // 自动调整模式
        // 导航器需要一个适配器, 主要工作是拼接起tabs和页面
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // 返回有几个tab
            @Override
            public int getCount() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16279, null, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16279, null, Integer.TYPE)).intValue();
                }
                // titles is set in its initializer and never reassigned, so this yields 3.
                return getTitles(NewMessageActivity.this) != null ? getTitles(NewMessageActivity.this).length : 0;
            }

            // 返回指示器, 可以设置各状态的大小、颜色以及形状
            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 16281, new Class[]{Context.class}, IPagerIndicator.class)) {
                    return (IPagerIndicator) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 16281, new Class[]{Context.class}, IPagerIndicator.class);
                }
                // The line indicator is drawn 100 wide in green_500 under the selected title, and
                // each title shifts between gray_105 and black_9 as it loses or gains selection.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(100.0F); // 设定线宽
                indicator.setColors(ContextCompat.getColor(NewMessageActivity.this, R.color.green_500));
                return indicator;
            }

            // 返回tab标题视图
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                if (PatchProxy.isSupport(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 16280, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class)) {
                    return (IPagerTitleView) PatchProxy.accessDispatch(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, 16280, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                }
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // index runs from 0 to getCount()-1, so it is always a valid titles index. It is
                // final so that the click listener below jumps to this tab's page.
                simplePagerTitleView.setText(getTitles(NewMessageActivity.this)[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(NewMessageActivity.this, R.color.gray_105));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(NewMessageActivity.this, R.color.black_9));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() { // 设置点击事件
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16282, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16282, new Class[]{View.class}, Void.TYPE);
                        } else {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's page and scroll events to the indicator, so the line and the title
        // colors follow every page change, including those made by setCurrentItem from a tab tap.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Installs the button set used when the current page is not the star type (see the
     * toolbar_operation branch of onClick). Each button first checks getSelectedStatus, which
     * updateSelectedCount sets true only when at least one message is selected; with nothing
     * selected, the button shows a prompt toast and does not act.
     */
    private void initStarredOperationView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16271, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16271, null, Void.TYPE);
            return;
        }
        messageOperationView.setButtons(false, "标记已读", "删除", "星标", new MessageOperationView.OperationClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16283, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16283, null, Void.TYPE);
                    return;
                }
                if (messageOperationView.getSelectedStatus()) {
                    NewMsgFragment currentFragment = getCurrentFragmentOf(NewMessageActivity.this);
                    currentFragment.deleteMessages(currentFragment.getSelectedIds());
                } else {
                    showSuccessToast("请先勾选消息");
                }
            }

            @Override
            public void onCenterClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16284, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16284, null, Void.TYPE);
                    return;
                }
                if (messageOperationView.getSelectedStatus()) {
                    showDeleteDialogOf(NewMessageActivity.this);
                } else {
                    showSuccessToast("请先勾选消息");
                }
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16285, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16285, null, Void.TYPE);
                    return;
                }
                if (messageOperationView.getSelectedStatus()) {
                    // The dialog reports a choice index. Indexes 0 and 1 each act on the current
                    // page's selected ids, and any other index does nothing.
                    new StarActionDialog(NewMessageActivity.this, new SelectionCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSelected(int which) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(which)}, this, changeQuickRedirect, false, 16286, new Class[]{Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{new Integer(which)}, this, changeQuickRedirect, false, 16286, new Class[]{Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            if (which == 0) {
                                NewMsgFragment currentFragment = getCurrentFragmentOf(NewMessageActivity.this);
                                currentFragment.markMessagesRead(currentFragment.getSelectedIds());
                            } else if (which == 1) {
                                NewMsgFragment currentFragment2 = getCurrentFragmentOf(NewMessageActivity.this);
                                currentFragment2.markMessagesDone(currentFragment2.getSelectedIds());
                            }
                        }
                    }).show();
                } else {
                    showSuccessToast("请先勾选消息");
                }
            }

        });
    }

    /**
     * Installs the button set used when the current page is the star type. Only the right button
     * differs from the other set: it acts at once instead of opening a choice dialog. The same
     * selection guard applies to every button.
     */
    private void initUnstarredOperationView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16272, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16272, null, Void.TYPE);
            return;
        }
        messageOperationView.setButtons(false, "标记已读", "删除", "取消星标", new MessageOperationView.OperationClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16287, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16287, null, Void.TYPE);
                    return;
                }
                if (messageOperationView.getSelectedStatus()) {
                    NewMsgFragment currentFragment = getCurrentFragmentOf(NewMessageActivity.this);
                    currentFragment.deleteMessages(currentFragment.getSelectedIds());
                } else {
                    showSuccessToast("请先勾选消息");
                }
            }

            @Override
            public void onCenterClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16288, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16288, null, Void.TYPE);
                    return;
                }
                if (messageOperationView.getSelectedStatus()) {
                    showDeleteDialogOf(NewMessageActivity.this);
                } else {
                    showSuccessToast("请先勾选消息");
                }
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16289, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16289, null, Void.TYPE);
                    return;
                }
                if (messageOperationView.getSelectedStatus()) {
                    NewMsgFragment currentFragment2 = getCurrentFragmentOf(NewMessageActivity.this);
                    currentFragment2.markMessagesDone(currentFragment2.getSelectedIds());
                } else {
                    showSuccessToast("请先勾选消息");
                }

            }

        });
    }

    /**
     * Uses the pager's current position as an index into the fragment array. This relies on every
     * entry being a NewMsgFragment and on the pager having exactly fragments.length pages, which
     * MyFragmentPagerAdapter.getCount reports.
     */
    private NewMsgFragment getCurrentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16268, null, NewMsgFragment.class)) {
            return (NewMsgFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16268, null, NewMsgFragment.class);
        }
        int currentItem = viewPager.getCurrentItem();
        return (NewMsgFragment) fragments[currentItem];
    }

    /**
     * Asks for confirmation before acting on the current page's selection. The cancel callback is
     * empty, so the selection and edit mode stay as they were.
     */
    private void showDeleteDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16273, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16273, null, Void.TYPE);
            return;
        }
        CustomA3Dialog deleteDialog = new CustomA3Dialog(this);
        deleteDialog.setContent("消息删除无法找回，是否继续？", new CustomA3Dialog.ButtonClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16290, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16290, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                NewMsgFragment currentFragment = getCurrentFragmentOf(NewMessageActivity.this);
                currentFragment.setMessagesStarred(currentFragment.getSelectedIds());
            }

            @Override
            public void onCancelClick(View v) {
            }

        });
        deleteDialog.show();
    }

    /**
     * Switches between the two header states: true shows the batch bar and the operation buttons
     * and hides the tab row, and false does the reverse. Through this method, the tab row and the
     * batch bar are never visible together.
     */
    private void setOperationVisible(boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(isVisible)}, this, changeQuickRedirect, false, 16275, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isVisible)}, this, changeQuickRedirect, false, 16275, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        tlOperationParent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        messageOperationView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tabLayoutParent.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * The batch bar's visibility serves as the single edit-mode flag; cancelOperationForType and
     * onKeyUp test the same view directly.
     */
    public boolean isOperationVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16269, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16269, null, Boolean.TYPE)).booleanValue();
        }
        return tlOperationParent.getVisibility() == View.VISIBLE;
    }

    /**
     * Lets a fragment close edit mode only when it is the page on screen. Example: the pager shows
     * position 1 and type is 34, so flag becomes 1 and cancel is clicked; with type 17 at that
     * same position, flag stays 0 and nothing happens. Outside edit mode the call is ignored.
     */
    public void cancelOperationForType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 16274, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 16274, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (tlOperationParent.getVisibility() == View.VISIBLE) {
            int flag = 0;
            switch (viewPager.getCurrentItem()) {
                case 0:
                    flag = (type == 17) ? 1 : 0;
                    break;
                case 1:
                    flag = (type == 34) ? 1 : 0;
                    break;
                case 2:
                    flag = (type == 51) ? 1 : 0;
                    break;
            }
            if (flag != 0) {
                // performClick reuses onClick's cancel branch, so the header, edit mode and
                // selection reset exactly as they do after a user tap.
                tlOperationCancel.performClick();
            }
        }
    }

    /**
     * Exposes the select-all label, whose text onClick uses as the toggle state; changing its text
     * changes what the next tap does.
     */
    public TextView getSelectAllView() {
        return tlOperationSelectAll;
    }

    /**
     * A count of zero disarms the operation buttons so they only show the toast, and any other
     * count arms them. Example: a count of 3 sets the label to 已选择3条.
     */
    public void updateSelectedCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 16270, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 16270, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        messageOperationView.setSelectedStatus(count != 0);
        tlOperationSelectCount.setText("已选择" + count + "条");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16264, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16264, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        // Binding must happen first because both init methods use the bound views. The adapter
        // built in initPagerAndIndicator reads fragments in getCount and getItem, so it would
        // throw if the array were still null.
        ButterKnife.bind(this);
        initFragments(); // 顺序不能改变, 有依赖
        initPagerAndIndicator();
        // onClick below handles these five views by their ids.
        bindClickListeners(this, toolbarBack, toolbarSearch, toolbarOperation, tlOperationCancel, tlOperationSelectAll);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16267, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16267, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The fragment is fetched for every branch, including back and search, which do not use
        // it.
        NewMsgFragment f = getCurrentFragment();
        switch (v.getId()) {
            case R.id.toolbar_back: // 返回
                finish();
                break;
            case R.id.toolbar_search: // 搜索
                Intent intent = new Intent(this, NewMsgSearchActivity.class);
                // The extra is the pager position, 0 to 2, not the value given to newInstance.
                intent.putExtra("type", viewPager.getCurrentItem());
                startActivity(intent);
                break;
            case R.id.toolbar_operation: // 开启批量操作
                // Edit mode needs the page's adapter to exist. Until it does, only the toast is
                // shown and the header is left unchanged.
                if (!f.hasAdapter()) {
                    showSuccessToast("请在消息加载完成后操作");
                    return;
                }
                setOperationVisible(true);
                tlOperationName.setText(titles[viewPager.getCurrentItem()]);
                // The label is reset to 全选 because the select-all branch reads it to decide which
                // way to toggle.
                tlOperationSelectAll.setText("全选");
                f.setAdapterEditMode(true);
                f.selectAll(false); // 先重置为未选择
                // A star-type page gets the button set from initUnstarredOperationView, and any
                // other page gets the set from initStarredOperationView. The buttons are set again
                // on every entry into edit mode, so they always match the page that is current at
                // that moment.
                if (f.isStarType()) {
                    initUnstarredOperationView();
                } else {
                    initStarredOperationView();
                }
                break;
            // This branch is also reached from cancelOperationForType and from the back key,
            // through performClick.
            case R.id.tl_operation_cancel:
                setOperationVisible(false);
                f.setAdapterEditMode(false);
                f.selectAll(false); // 记得重置为未选择
                break;
            case R.id.tl_operation_select_all:
                // The label text itself holds the state. 全选 means the tap should select everything
                // and flip the label; any other text means the tap clears the selection and
                // restores 全选.
                if (tlOperationSelectAll.getText().toString().equals("全选")) {
                    f.selectAll(true);
                    tlOperationSelectAll.setText("取消全选");
                } else {
                    f.selectAll(false);
                    tlOperationSelectAll.setText("全选");
                }
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 16276, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 16276, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // 4 is KeyEvent.KEYCODE_BACK. In edit mode, back leaves edit mode instead of closing the
        // screen, and returning true stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && tlOperationParent.getVisibility() == View.VISIBLE) {
            tlOperationCancel.performClick();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Serves the prebuilt fragments array by position, so the page count and order come straight
     * from initFragments.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16291, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16291, new Class[]{Integer.TYPE}, Fragment.class);
            }
            // The pager asks for positions 0 to getCount()-1, so position indexes the array
            // directly; the instances returned here are the ones built in initFragments.
            return getFragments(NewMessageActivity.this)[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            getFragments(NewMessageActivity.this)[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16292, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16292, null, Integer.TYPE)).intValue();
            }
            return getFragments(NewMessageActivity.this).length;
        }

    }

}
