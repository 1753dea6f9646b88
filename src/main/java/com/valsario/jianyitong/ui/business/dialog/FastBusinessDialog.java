/*
 * A bottom-sheet dialog that lets the user choose one string on a wheel and reports the choice to
 * a ScreenListDialog.ItemSelectListener when they confirm. The constructors store the items and
 * listener, plus an optional enterprise type. onCreate inflates the layout, binds the views,
 * stretches the window across the screen at the bottom, builds the wheel and wires up both
 * buttons. setupWheel picks the starting row from the enterprise type or a preset value. After
 * that, the wheel listeners keep selectedText and selectedIndex in step with the current row, and
 * onClick hands both to the listener on confirm. setPresetValue has to be called before the first
 * show, since setupWheel runs only from onCreate.
 */
package com.valsario.jianyitong.ui.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.StringWheelAdapter;
import com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen.ScreenListDialog;
import com.valsario.jianyitong.util.CalendarTextUtil;
import com.valsario.jianyitong.view.wheelview.WheelView;
import com.valsario.jianyitong.view.wheelview.OnWheelChangedListener;
import com.valsario.jianyitong.view.wheelview.OnWheelScrollListener;

import java.util.ArrayList;

public class FastBusinessDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.wheelView)
    WheelView wheelView;

    private String presetValue;
    /**
     * Defaults to empty, so with the three-argument constructor none of the fixed strings match
     * and setupWheel falls back to the preset index.
     */
    private String enterpriseType = "";
    private ScreenListDialog.ItemSelectListener listener;
    private StringWheelAdapter wheelAdapter;
    private ArrayList<String> items;
    private String selectedText;
    /**
     * Starts at 0, so the first row is used when no preset matches.
     */
    private int selectedIndex;

    public interface OnSelectListener {
        void onSelected(String value, int index);
    }

    public FastBusinessDialog(Activity activity, ArrayList<String> items, ScreenListDialog.ItemSelectListener listener) {
        super(activity, R.style.sheet_dialog);
        this.items = items;
        this.listener = listener;
    }

    public FastBusinessDialog(Activity activity, String enterpriseType, ArrayList<String> items, ScreenListDialog.ItemSelectListener listener) {
        super(activity, R.style.sheet_dialog);
        this.items = items;
        this.listener = listener;
        this.enterpriseType = enterpriseType;
    }

    /**
     * Scans every item without breaking, so with duplicates the last match wins. Example: items
     * [A, B, A] with preset A gives selectedIndex 2. If nothing matches, selectedIndex keeps its
     * earlier value.
     */
    private void matchPresetIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4173, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4173, null, Void.TYPE);
            return;
        }
        if (items != null && presetValue != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equals(presetValue)) {
                    selectedIndex = i;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4169, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4169, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_list);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is set to the display's full pixel width and the gravity to bottom, so the
        // dialog spans the screen along its lower edge.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.BOTTOM;
        // Runs after binding, because it uses wheelView.
        setupWheel();
        tvExit.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
    }

    private void setupWheel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4170, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4170, null, Void.TYPE);
            return;
        }
        matchPresetIndex();
        // The selected-row and normal-row text sizes come from the shared CalendarTextUtil values.
        wheelAdapter = new StringWheelAdapter(getContext(), items, 0, CalendarTextUtil.selectedTextSize, CalendarTextUtil.normalTextSize);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(wheelAdapter);
        // The four listed enterprise-type strings map to fixed rows 1 to 4 no matter what the
        // preset is. For example, "私有企业" starts the wheel on row 2. Any other value falls back to
        // the index found by matchPresetIndex.
        if (enterpriseType.equals("国有企业")) {
            wheelView.setCurrentItem(1);
        } else if (enterpriseType.equals("私有企业")) {
            wheelView.setCurrentItem(2);
        } else if (enterpriseType.equals("有限责任公司")) {
            wheelView.setCurrentItem(3);
        } else if (enterpriseType.equals("股份有限责任公司")) {
            wheelView.setCurrentItem(4);
        } else {
            wheelView.setCurrentItem(selectedIndex);
        }
        // selectedText and selectedIndex start from the wheel's current row. From then on, the
        // changing listener below rewrites both from the wheel's current row.
        selectedIndex = wheelView.getCurrentItem();
        selectedText = (String) wheelAdapter.getItemText(selectedIndex);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (PatchProxy.isSupport(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 4174, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 4174, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Reads the wheel's current row instead of newValue, so the stored text and index
                // always match the row the wheel reports.
                String currentText = (String) wheelAdapter.getItemText(wheel.getCurrentItem());
                // 更新选中项
                selectedText = currentText;
                selectedIndex = wheel.getCurrentItem();
                // 高亮显示当前选中
                CalendarTextUtil.highlightSelected(currentText, wheelAdapter);
            }
        });
        // 添加滚动监听，滚动结束时更新样式
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (PatchProxy.isSupport(new Object[]{wheel}, this, changeQuickRedirect, false, 4175, new Class[]{WheelView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{wheel}, this, changeQuickRedirect, false, 4175, new Class[]{WheelView.class}, Void.TYPE);
                    return;
                }
                // 滚动结束后确保选中项高亮
                String currentText = (String) wheelAdapter.getItemText(wheel.getCurrentItem());
                // Highlighting again after scrolling stops styles the row the wheel finally lands
                // on.
                CalendarTextUtil.highlightSelected(currentText, wheelAdapter);
            }
        });
    }

    /**
     * 重置到第一项
     */
    public void resetToFirst() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4168, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4168, null, Void.TYPE);
            return;
        }
        // wheelView is null until onCreate binds it, so calling this before the first show does
        // nothing.
        if (wheelView != null) {
            wheelView.setCurrentItem(0);
        }
    }

    /**
     * 设置预设值（在 setupWheel 之前调用）
     */
    public void setPresetValue(String value) {
        this.presetValue = value;
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4171, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4171, null, Void.TYPE);
            return;
        }
        super.show();
        // 确保视图已加载后再刷新
        if (wheelView != null) {
            // The first super.show() triggers onCreate, which binds wheelView, so the refresh runs
            // on a wheel that has already been built.
            wheelView.scroll(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4172, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4172, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Both buttons close the dialog, but only confirm reports a choice. With no listener,
        // confirm simply closes.
        switch (v.getId()) {
            case R.id.tv_exit:
                dismiss();
                break;
            case R.id.tv_affirm:
                if (listener != null) {
                    listener.onItemSelected(selectedText, selectedIndex);
                }
                dismiss();
                break;
        }
    }
}
