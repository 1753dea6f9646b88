/*
 * Keeps an ordered list of items and mirrors it onto a MagicIndicator as one tab per item,
 * followed by a trailing tab that shows title. bindIndicator builds the navigator, its adapter and
 * the helper that wraps the indicator. Every later method that touches navigatorAdapter or
 * indicatorHelper needs bindIndicator to have run first, or it fails with a NullPointerException.
 * Mutators change items and then call notifyDataSetChanged() on the adapter; the add and remove paths also go through
 * refreshIndicator, which can post a delayed selection of the trailing tab through handler. Tab
 * clicks cut the list at the clicked position and report back through TabCallback.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @description:指示器数据列表控制器，列表末尾固定显示一个标题项
 */
public class IndicatorListController<T> {

    /**
     * Shared by every PatchProxy check in this class: whenever isSupport answers true for a
     * method, accessDispatch or accessDispatchVoid runs in place of that method's body, and the
     * code after the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies the text of item tabs and receives tab clicks; only the click listener built in the
     * adapter's getTitleView() calls onItemClick and onHeaderClick.
     */
    public interface TabCallback<T> {
        /**
         * Called each time getTitleView() builds a tab below position items.size(); the trailing tab never
         * goes through it.
         */
        String getItemTitle(T data);

        /**
         * Receives the item that is left last after a click cut the list, together with its index,
         * which is the clicked position minus one.
         */
        void onItemClick(T data, int index);

        /**
         * Called for a click on position 0; by then items has already been emptied.
         */
        void onHeaderClick();

    }

    /**
     * Index i holds the data for tab i; the tab count is always items.size() + 1 because of the
     * trailing title tab.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Set only in setupIndicator around the bound indicator; scrollTo and setupIndicator call handlePageSelected on
     * it.
     */
    private net.lucode.hackware.magicindicator.FragmentContainerHelper indicatorHelper;

    /**
     * Opaque caller value, handed back by getTag and reset to null by clear().
     */
    private Object tag;
    /**
     * Text of the trailing tab, read by getTitleView() whenever it builds the tab at position items.size().
     */
    private String title;
    private Context context;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs this controller; that thread needs a Looper, in practice the main thread.
     */
    private Handler handler = new Handler();

    private TabCallback<T> callback;

    /**
     * In pixels; read each time getIndicator() builds a LinePagerIndicator.
     */
    private int lineWidth;

    /**
     * Assigned in setupIndicator; its getCount() gives the tab count that refreshIndicator and the click
     * listener use to find the trailing tab.
     */
    private net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter navigatorAdapter;

    public IndicatorListController(Context context, String title, TabCallback<T> callback) {
        this.context = context;
        this.callback = callback;
        this.title = title;
        // The default line width is CommonUtils.dpToPx(context, 30.0F) until setLineWidth
        // replaces it.
        lineWidth = CommonUtils.dpToPx(context, 30.0F);
    }

    /**
     * Reaches only indicators that getIndicator() builds after this call, because getIndicator() reads the field at
     * build time.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * 绑定指示器
     *
     * @param indicator 指示器
     */
    public void bindIndicator(MagicIndicator indicator) {
        if (PatchProxy.isSupport(new Object[]{indicator}, this, changeQuickRedirect, false, 19958, new Class[]{MagicIndicator.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{indicator}, this, changeQuickRedirect, false, 19958, new Class[]{MagicIndicator.class}, Void.TYPE);
            return;
        }
        // Calling bindIndicator again builds a new navigator and adapter and overwrites both
        // fields, so later updates reach only the most recently bound indicator.
        setupIndicator(indicator);
    }

    private void setupIndicator(MagicIndicator indicator) {
        if (PatchProxy.isSupport(new Object[]{indicator}, this, changeQuickRedirect, false, 19972, new Class[]{MagicIndicator.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{indicator}, this, changeQuickRedirect, false, 19972, new Class[]{MagicIndicator.class}, Void.TYPE);
            return;
        }
        // A fresh CommonNavigator per binding; it gets the adapter below before it is attached to
        // the indicator.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator =
                new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(context);
        // The assignment inside the call keeps the adapter in a field, so the other methods can
        // call notifyDataSetChanged() and getCount() on it.
        navigator.setAdapter(navigatorAdapter = new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19975, null, Integer.TYPE)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 19975, null, Integer.TYPE);
                }
                // The extra one is the trailing title tab; with no items the count is 1 and only
                // the title tab exists.
                return items.size() + 1;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 19977, new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class)) {
                    return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 19977, new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
                }
                // One indicator per call, taking lineWidth and the green_500 color as they are at
                // that moment.
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                // 模式 2：指示线使用固定宽度
                indicator.setMode(2);
                indicator.setLineWidth(lineWidth);
                indicator.setColors(ContextCompat.getColor(context, R.color.green_500));
                return indicator;
            }

            @Override
             public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int position) {
                if (PatchProxy.isSupport(new Object[]{context, new Integer(position)}, this, changeQuickRedirect, false, 19976, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class)) {
                    return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) PatchProxy.accessDispatch(new Object[]{context, new Integer(position)}, this, changeQuickRedirect, false, 19976, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
                }
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView colorTransitionPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                // The tab at position items.size() is the trailing one and shows title; every
                // lower position asks the callback. Example: with items [A, B], positions 0 and 1
                // show getItemTitle(A) and getItemTitle(B), and position 2 shows title.
                String text = position == items.size() ? title : callback.getItemTitle(items.get(position));
                colorTransitionPagerTitleView.setText(text);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.gray_2));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.green_500));
                // The listener captures position, so it keeps the position the tab had when getTitleView()
                // built it.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19978, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 19978, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // getCount() - 1 equals items.size() at click time, so a click on the trailing
                        // title tab does nothing; only item tabs pass.
                        if (position < navigatorAdapter.getCount() - 1) {
                            // Removal comes before the callback, so the callback already sees the
                            // shortened list through getItems, and refreshIndicator(true) has
                            // already scheduled selection of the trailing tab.
                            removeItemsFrom(position, true);

                            // 点击下标非0，回调前一子项的点击，否则为头部点击
                            if (position > 0) {
                                // Example: items [A, B, C] and a click on position 2 remove C,
                                // leaving [A, B], and then report B with index 1. Index position -
                                // 1 always survives, since only indexes from position upward were
                                // removed.
                                callback.onItemClick(items.get(position - 1), position - 1);
                            } else {
                                // Position 0 removes every item, so no item is left to report.
                                callback.onHeaderClick();
                            }
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

        });
        indicator.setNavigator(navigator);

        // The helper wraps the indicator; every selection made later by scrollTo goes through its
        // handlePageSelected method.
        indicatorHelper = new net.lucode.hackware.magicindicator.FragmentContainerHelper(indicator);
        // The same handlePageSelected(0, true) call that scrollTo makes when items is empty.
        indicatorHelper.handlePageSelected(0, true);
    }

    /**
     * 从指定位置开始移除子项，并刷新指示器
     *
     * @param startIndex 开始移除的位置
     */
    private void removeItemsFrom(int startIndex, boolean ifDetail) {
        if (PatchProxy.isSupport(new Object[]{new Integer(startIndex), new Boolean(ifDetail)}, this, changeQuickRedirect, false, 19971, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(startIndex), new Boolean(ifDetail)}, this, changeQuickRedirect, false, 19971, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Walks from the end down to startIndex, so each remove(i) takes the current last element
        // and no remaining index shifts. Example: size 3 and startIndex 1 remove indexes 2 then 1,
        // leaving one item. A startIndex at or past items.size() removes nothing, but the refresh
        // below still runs.
        for (int i = items.size() - 1; i >= startIndex; i--) {
            items.remove(i);
        }
        // The click path always passes true, so a click ends with the trailing tab selected.
        refreshIndicator(ifDetail);
    }

    /**
     * Replaces the trailing tab's text and appends data before the single refresh, so one notifyDataSetChanged() call
     * covers both changes.
     */
    public void addItemWithTitle(T data, String title, boolean ifDetail) {
        if (PatchProxy.isSupport(new Object[]{data, title, new Boolean(ifDetail)}, this, changeQuickRedirect, false, 19965, new Class[]{Object.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data, title, new Boolean(ifDetail)}, this, changeQuickRedirect, false, 19965, new Class[]{Object.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.title = title;
        items.add(data);
        refreshIndicator(ifDetail);
    }

    /**
     * 在末尾添加子项，并刷新指示器
     *
     * @param data        子项
     * @param selectToEnd 是否把指示器滚动到最后一项
     */
    public void addItem(T data, boolean selectToEnd) {
        if (PatchProxy.isSupport(new Object[]{data, new Boolean(selectToEnd)}, this, changeQuickRedirect, false, 19964, new Class[]{Object.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data, new Boolean(selectToEnd)}, this, changeQuickRedirect, false, 19964, new Class[]{Object.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The new item takes position items.size() - 1 and pushes the title tab one step right;
        // selectToEnd true then selects the title tab, not the new item.
        items.add(data);
        refreshIndicator(selectToEnd);
    }

    public void addItems(List<T> items, boolean ifDetail) {
        if (PatchProxy.isSupport(new Object[]{items, new Boolean(ifDetail)}, this, changeQuickRedirect, false, 19970, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items, new Boolean(ifDetail)}, this, changeQuickRedirect, false, 19970, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Appends in the argument's order; the elements are copied in, and the argument list
        // itself is not kept.
        this.items.addAll(items);
        refreshIndicator(ifDetail);
    }

    /**
     * Overwrites positions 0 to items.size() - 1 of the argument in place and never changes the
     * list length. An argument longer than the current list makes set throw
     * IndexOutOfBoundsException partway, after earlier positions were already replaced; a shorter
     * one leaves the remaining items as they were.
     */
    public void updateItems(List<T> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 19967, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 19967, new Class[]{List.class}, Void.TYPE);
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            this.items.set(i, items.get(i));
        }
        // Unlike the add paths, no refreshIndicator call here, so the selection is not moved.
        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * index must lie in 0..items.size() - 1; the trailing title tab cannot be set through this
     * method.
     */
    public void setItem(int index, T item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), item}, this, changeQuickRedirect, false, 19966, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index), item}, this, changeQuickRedirect, false, 19966, new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        this.items.set(index, item);
        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * Clears first and copies after, so passing the list returned by getItems leaves it empty:
     * once cleared, the loop sees size 0.
     */
    public void resetItems(List<T> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 19968, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 19968, new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.items.clear();
        // add(i, ...) with i equal to the current size appends, so the argument's order is kept.
        for (int i = 0; i < items.size(); i++) {
            this.items.add(i, items.get(i));
        }
        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * Same as resetItems, but also replaces the trailing tab's text before the single notifyDataSetChanged() call.
     */
    public void resetItemsWithTitle(List<T> items, String title) {
        if (PatchProxy.isSupport(new Object[]{items, title}, this, changeQuickRedirect, false, 19969, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{items, title}, this, changeQuickRedirect, false, 19969, new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        this.title = title;
        this.items.clear();
        for (int i = 0; i < items.size(); i++) {
            this.items.add(i, items.get(i));
        }
        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecked cast to whatever type the caller assigns the result to; a mismatched type shows up
     * as a ClassCastException at the caller, not here.
     */
    public <Y> Y getTag() {
        if (this.tag != null) {
            return (Y) this.tag;
        }
        return null;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the backing list itself; changes made through it reach the tabs only after a later
     * call that invokes notifyDataSetChanged().
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Counts items only, one less than the tab count getCount() reports.
     */
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19960, null, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 19960, null, Integer.TYPE);
        }
        return items.size();
    }

    /**
     * An empty list gives null, which looks the same as a stored null item.
     */
    public T getLastItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19961, null, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 19961, null, Object.class);
        }
        if (items.size() == 0) {
            return null;
        }
        return items.get(items.size() - 1);
    }

    /**
     * 刷新指示器
     *
     * @param ifDetail 刷新后是否滚动到最后一项
     */
    public void refreshIndicator(boolean ifDetail) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(ifDetail)}, this, changeQuickRedirect, false, 19963, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(ifDetail)}, this, changeQuickRedirect, false, 19963, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        navigatorAdapter.notifyDataSetChanged();
        if (ifDetail) {
            // getCount() - 1 is items.size(), the index of the trailing title tab, taken now; the
            // selection itself happens later in scrollTo's runnable.
            scrollTo(navigatorAdapter.getCount() - 1);
        }
    }

    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19959, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 19959, null, Void.TYPE);
            return;
        }
        items.clear();
        tag = null;
        // With the list empty, this schedules selection of position 0, which is then the title
        // tab.
        refreshIndicator(true);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * position is not checked against the tab count here.
     */
    public void scrollTo(final int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 19962, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 19962, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // 延迟 15 毫秒后再选中指定位置
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19974, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 19974, null, Void.TYPE);
                    return;
                }
                // items is read when the runnable runs, not when it was posted, so a clear() in
                // between turns any requested position into 0.
                if (items.size() > 0) {
                    indicatorHelper.handlePageSelected(position, true);
                } else {
                    indicatorHelper.handlePageSelected(0, true);
                }
            }
        }, 15L);
    }

    /**
     * Changes only the text of the trailing tab; items and the selection stay as they are.
     */
    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 19957, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{title}, this, changeQuickRedirect, false, 19957, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.title = title;
        navigatorAdapter.notifyDataSetChanged();
    }

}
