/*
 * Shows a bottom sheet with a wheel of strings and reports the chosen string and its index to an
 * OnItemSelectedListener when the confirm view is tapped. Each constructor records either a
 * starting index or a starting string, and initSelection derives the other one. onCreate binds the
 * views, stretches the window and calls initView, which fills the wheel. After that, wheel changes
 * rewrite selectedItem and selectedIndex, and onViewClicked reads them. An empty list shows
 * loadEmptyLayout instead of the wheel and never calls the listener.
 */
package com.valsario.jianyitong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.StringWheelAdapter;
import com.valsario.jianyitong.util.CalendarTextUtil;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.wheelview.OnWheelChangedListener;
import com.valsario.jianyitong.view.wheelview.OnWheelScrollListener;
import com.valsario.jianyitong.view.wheelview.WheelView;

import java.util.ArrayList;

public class StringListDialog extends Dialog {

    /**
     * Stored as passed, not copied, and must be non-null because both constructors call size() on
     * it.
     */
    private ArrayList<String> dataList;
    /**
     * selectedIndex and selectedItem are kept as a pair: initSelection sets both, each wheel
     * change sets both, and the confirm tap passes both to the listener.
     */
    private int selectedIndex;
    private String selectedItem;
    private OnItemSelectedListener listener;
    private StringWheelAdapter adapter;
    private String title;

    /**
     * Starts from an index and lets initSelection look up the matching string. With an empty list
     * nothing is derived, and nothing is ever reported.
     */
    public StringListDialog(Activity activity, ArrayList<String> dataList, int selectedIndex, OnItemSelectedListener listener) {
        super(activity, R.style.sheet_dialog);
        this.dataList = dataList;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
        if (dataList.size() > 0) {
            initSelection();
        }
    }

    /**
     * Starts from a string. selectedIndex keeps its default 0 until initSelection finds an equal
     * entry.
     */
    public StringListDialog(Activity activity, ArrayList<String> dataList, String selectedItem, OnItemSelectedListener listener) {
        super(activity, R.style.sheet_dialog);
        this.dataList = dataList;
        this.selectedItem = selectedItem;
        this.listener = listener;
        if (dataList.size() > 0) {
            initSelection();
        }
    }

    /**
     * Fills whichever of selectedItem or selectedIndex the constructor left unset. With a string,
     * every equal entry overwrites selectedIndex, so with duplicates the last match wins: for [a,
     * b, a] and "a" the index is 2. With only an index, a value outside 0..size-1 leaves
     * selectedItem null.
     */
    private void initSelection() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1812, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1812, null, Void.TYPE);
            return;
        }
        // A string that is absent from the list leaves selectedIndex at 0 and selectedItem
        // unchanged. The fallback below only steps in if isEmptyString reports the item empty.
        if (selectedItem != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).equals(selectedItem)) {
                    selectedIndex = i;
                }
            }
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                if (i == selectedIndex) {
                    selectedItem = dataList.get(i);
                }
            }
        }
        // Falls back to the first entry, so index 7 on a 3-item list ends as index 0 with the
        // first string.
        if (CommonUtils.isEmptyString(selectedItem) && dataList.size() > 0) {
            selectedIndex = 0;
            selectedItem = dataList.get(0);
        }
    }

    /**
     * These fields are filled by StringListDialog_ViewBinding when ButterKnife.bind runs in
     * onCreate. They are null before that and again after unbind.
     */
    @BindView(R.id.mtv_exit)
    TextView mtvExit;
    @BindView(R.id.mtv_Title)
    TextView mtvTitle;
    @BindView(R.id.mtv_affirm)
    TextView mtvAffirm;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.m_wheelView)
    WheelView mWheelView;
    @BindView(R.id.load_empty_layout)
    FrameLayout loadEmptyLayout;

    /**
     * Needs the bound views, so it runs only from onCreate after ButterKnife.bind. The title shown
     * is whatever setTitle stored before the first show.
     */
    private void initView() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1810, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1810, null, Void.TYPE);
            return;
        }
        mtvTitle.setText(title);
        if (dataList.size() > 0) {
            adapter = new StringWheelAdapter(getContext(), dataList, 0, CalendarTextUtil.selectedTextSize, CalendarTextUtil.normalTextSize);
            // Five rows are visible, and setCurrentItem opens the wheel on the index chosen by
            // initSelection.
            mWheelView.setVisibleItems(5);
            mWheelView.setViewAdapter(adapter);
            mWheelView.setCurrentItem(selectedIndex);
            // Each change copies the current row's text and position into the selection fields, so
            // the confirm tap reports whatever row the wheel is on at that moment.
            mWheelView.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if(PatchProxy.isSupport(new Object[]{wheel, oldValue, newValue}, this, changeQuickRedirect, false, 1814, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)){
                        PatchProxy.accessDispatchVoid(new Object[]{wheel, oldValue, newValue}, this, changeQuickRedirect, false, 1814, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                    selectedItem = currentText;
                    selectedIndex = wheel.getCurrentItem();
                    // Runs on every change and again when scrolling finishes, so CalendarTextUtil
                    // re-applies text sizes for the current row.
                    CalendarTextUtil.highlightSelected(currentText, adapter);
                }
            });
            mWheelView.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    if(PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 1815, new Class[]{WheelView.class}, Void.TYPE)){
                        PatchProxy.accessDispatchVoid(new Object[]{wheel}, this, changeQuickRedirect, false, 1815, new Class[]{WheelView.class}, Void.TYPE);
                        return;
                    }
                    String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                    CalendarTextUtil.highlightSelected(currentText, adapter);
                }
            });
        } else {
            // With no data the wheel gets no adapter or listeners, and only the empty layout is
            // shown.
            loadEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overloads Dialog.setTitle for String arguments and only stores the text. The text reaches
     * mtvTitle when initView runs, so it must be set before the first show.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Shared by every PatchProxy check in this class. When a check passes, the dispatched call
     * runs and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1809, new Class[]{Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1809, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the ids up in it. Binding in
        // turn must come before initView, which uses the bound fields.
        setContentView(R.layout.dialog_string_list);
        ButterKnife.bind(this);
        Window window = getWindow();
        // The window width becomes the full screen width in pixels, and the sheet is pinned to the
        // bottom edge.
        window.getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.getAttributes().gravity = Gravity.BOTTOM;
        initView();
    }

    @OnClick({R.id.mtv_affirm, R.id.mtv_exit})
    public void onViewClicked(View view) {
        if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1813, new Class[]{View.class}, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1813, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.mtv_exit:
                dismiss();
                break;
            // Confirm reports the selection only when a listener exists and the list has entries.
            // Both buttons end by dismissing.
            case R.id.mtv_affirm:
                if (listener != null && dataList.size() > 0) {
                    listener.onItemSelected(selectedItem, selectedIndex);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1811, null, Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1811, null, Void.TYPE);
            return;
        }
        // On the first show, super.show runs onCreate, which binds mWheelView. The checks keep the
        // scroll off an unbound or empty wheel.
        super.show();
        if (mWheelView != null && dataList.size() > 0) {
            mWheelView.scroll(0, 0);
        }
    }

    /**
     * Receives the string and its index from the confirm tap. It is never called for an empty
     * list.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String item, int selectedIndex);
    }
}
