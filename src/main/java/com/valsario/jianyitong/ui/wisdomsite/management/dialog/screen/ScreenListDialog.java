/*
 * Shows a bottom sheet with a wheel of strings and reports the row the user confirms. onCreate
 * inflates the layout, binds the views and calls setupWheel, which picks the starting row and
 * registers wheel listeners that keep selectedItem and selectedIndex in step with the wheel.
 * Pressing the affirm view passes those two fields to the ItemSelectListener and dismisses, while
 * the exit view only dismisses. setInitialValue matters only if it is called before onCreate runs,
 * because locateInitialValue reads the value once inside setupWheel. Every method first asks
 * PatchProxy whether changeQuickRedirect takes over its id, and if so skips its own body.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.StringWheelAdapter;
import com.valsario.jianyitong.util.CalendarTextUtil;
import com.valsario.jianyitong.view.wheelview.OnWheelChangedListener;
import com.valsario.jianyitong.view.wheelview.OnWheelScrollListener;
import com.valsario.jianyitong.view.wheelview.WheelView;

import java.util.ArrayList;

public class ScreenListDialog extends Dialog implements View.OnClickListener {
    /**
     * Static hook that every PatchProxy.isSupport call below checks. While it takes over a method
     * id, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    private ItemSelectListener listener;
    /**
     * Rows shown on the wheel. The field keeps the caller's list reference and hands the same
     * reference to the adapter.
     */
    private ArrayList<String> items;
    /**
     * Last text and position reported by the wheel's change listener. These two are what affirm
     * delivers.
     */
    private String selectedItem;
    private int selectedIndex;
    private String initialValue;
    private StringWheelAdapter adapter;
    /**
     * Empty by default, so with the three-argument constructor setupWheel always falls through to
     * the initial-value row.
     */
    private String monitorType = "";

    public ScreenListDialog(Activity activity, ArrayList<String> items, ItemSelectListener listener) {
        super(activity, R.style.sheet_dialog);
        this.items = items;
        this.listener = listener;
    }

    public ScreenListDialog(Activity activity, String monitorType, ArrayList<String> items, ItemSelectListener listener) {
        super(activity, R.style.sheet_dialog);
        this.items = items;
        this.listener = listener;
        this.monitorType = monitorType;
    }


    /**
     * Sets selectedIndex to the position of initialValue in items, compared with equals. The loop
     * has no break, so with duplicates the last match wins: items [A, B, A] with initialValue A
     * gives 2. With no match, or either value null, selectedIndex keeps its prior value, which is
     * 0 for a new dialog.
     */
    private void locateInitialValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18416, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18416, null, Void.TYPE);
            return;
        }
        if (items != null && initialValue != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equals(initialValue)) {
                    selectedIndex = i;
                }
            }
        }
    }

    /**
     * Must run after ButterKnife.bind because it uses wheelView. It resolves the initial index
     * first so the fallback branch below can use it, then attaches an adapter using
     * CalendarTextUtil's selected and normal text sizes and shows five rows.
     */
    private void setupWheel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18413, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18413, null, Void.TYPE);
            return;
        }
        locateInitialValue();
        adapter = new StringWheelAdapter(getContext(), items, 0,
                CalendarTextUtil.selectedTextSize,
                CalendarTextUtil.normalTextSize);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(adapter);
        // Known monitor types open on a fixed row; otherwise on the row matching the initial value
        if (monitorType.equals("塔机")) {
            wheelView.setCurrentItem(1);
        } else if (monitorType.equals("升降机")) {
            wheelView.setCurrentItem(2);
        } else if (monitorType.equals("环境")) {
            wheelView.setCurrentItem(3);
        } else if (monitorType.equals("汛期")) {
            wheelView.setCurrentItem(4);
        } else {
            wheelView.setCurrentItem(selectedIndex);
        }


        // Seeded from the row chosen above, until the first change event replaces it.
        selectedIndex = wheelView.getCurrentItem();
        selectedItem = (String) adapter.getItemText(selectedIndex);
        // On every position change, copies the new row's text and index into selectedItem and
        // selectedIndex, then has CalendarTextUtil restyle the adapter around that text.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (!PatchProxy.isSupport(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 18417, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    String currentValue = (String) adapter.getItemText(wheel.getCurrentItem());
                    selectedItem = currentValue;
                    selectedIndex = wheel.getCurrentItem();
                    CalendarTextUtil.highlightSelected(currentValue, adapter);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 18417, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            }
        });
        // When scrolling stops, applies the highlight again for the row the wheel settled on. The
        // start of scrolling needs no action.
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (!PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 18418, new Class[]{WheelView.class}, Void.TYPE)) {
                    CalendarTextUtil.highlightSelected((String) adapter.getItemText(wheel.getCurrentItem()), adapter);
                } else {
                    PatchProxy.accessDispatchVoid(new Object[]{wheel}, this, changeQuickRedirect, false, 18418, new Class[]{WheelView.class}, Void.TYPE);
                }
            }
        });
    }

    /**
     * Does nothing before onCreate, because wheelView is still null until ButterKnife binds it.
     */
    public void resetWheel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18411, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18411, null, Void.TYPE);
        } else if (wheelView != null) {
            wheelView.setCurrentItem(0);
        }

    }

    /**
     * Only locateInitialValue reads this, during setupWheel in onCreate. Calling it after the
     * dialog has been created changes nothing.
     */
    public void setInitialValue(String value) {
        this.initialValue = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18412, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18412, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_list);
        ButterKnife.bind(this);
        // Makes the window as wide as the display in pixels and anchors it to the bottom edge.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Wheel setup comes after binding. Both text views then route clicks to onClick.
        setupWheel();
        tvExit.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18414, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18414, null, Void.TYPE);
            return;
        }
        // super.show creates the dialog on first use, so setupWheel has already chosen a row by
        // this point. This call then keeps the wheel on the selected row, on the first show and on
        // every later one.
        super.show();
        if (wheelView != null) {
            wheelView.setCurrentItem(selectedIndex);
        }

    }

    @Override
    public void onClick(View v) {
        // Affirm passes the current selectedItem and selectedIndex to the listener, if there is
        // one, before dismissing. Exit dismisses without calling it, and other ids are ignored.
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18415, new Class[]{View.class}, Void.TYPE)) {
            int id = v.getId();
            if (id == R.id.tv_affirm) {
                if (listener != null) {
                    listener.onItemSelected(selectedItem, selectedIndex);
                }
                dismiss();
            } else if (id == R.id.tv_exit) {
                dismiss();
            }

        } else {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18415, new Class[]{View.class}, Void.TYPE);
        }
    }

    /**
     * Receives the confirmed row text and its position in items.
     */
    public interface ItemSelectListener {
        void onItemSelected(String item, int index);
    }
}
