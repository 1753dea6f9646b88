/*
 * Shows a bottom sheet of work units as tappable labels in a flexbox, marks the unit whose id
 * matches the given id, and hands the chosen unit to a listener on confirm. The constructor
 * inflates the layout, wires the two buttons, sets it as window content, binds views, sizes the
 * window and then adds one label per unit, in that order. Only one label is selected at a time,
 * because every label is cleared before a tapped one is marked, and selectedUnit always follows
 * the last marked label. setListener has to be called before confirm is tapped, since confirm
 * calls the listener without a null check.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.group.GroupSalaryUnitBean;

import java.util.List;

public class SelectBaoWorkUnitDialog extends Dialog implements View.OnClickListener {
    /**
     * List order sets label order in the flexbox.
     */
    private List<GroupSalaryUnitBean.DataBean> units;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    /**
     * Starts null and is set by the preselect match or by a tap, so confirm passes null when
     * neither happened.
     */
    private GroupSalaryUnitBean.DataBean selectedUnit;
    private OnUnitSelectListener listener;
    /**
     * Compared with each unit's getUnitId() using ==, so when no unit matches, nothing is
     * preselected.
     */
    private int selectedId;  // 用于存储当前选中的 unitId

    // 自定义回调接口
    public interface OnUnitSelectListener {
        void onUnitSelected(GroupSalaryUnitBean.DataBean unit);
    }

    // 构造函数
    public SelectBaoWorkUnitDialog(@NonNull Context context, List<GroupSalaryUnitBean.DataBean> units, int selectedId) {
        super(context, R.style.sheet_dialog);
        this.units = units;
        this.selectedId = selectedId;  // 保存传递过来的 selectedId
        // Views are built in the constructor, so the dialog is ready before show().
        initView(context);
    }

    // 初始化视图
    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.dialog_select_bao_work_unit, null);

        // 设置取消和确认按钮的点击事件
        rootView.findViewById(R.id.cancel).setOnClickListener(this);
        rootView.findViewById(R.id.confirm).setOnClickListener(this);

        Window dialogWindow = getWindow();
        // Content must be set before ButterKnife.bind, which looks up flexboxLayout from the
        // window's decor view.
        dialogWindow.setContentView(rootView);
        ButterKnife.bind(this);

        configureWindow(dialogWindow);
        // Must run after binding, because it adds children to flexboxLayout.
        populateUnits(context, units);
    }

    // 配置窗口属性
    private void configureWindow(Window window) {
        // Anchors the dialog to the bottom at full screen width, with height following its
        // content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    // 填充单位数据
    private void populateUnits(Context context, List<GroupSalaryUnitBean.DataBean> units) {
        for (GroupSalaryUnitBean.DataBean unit : units) {
            // deselectAll relies on this inflated root being a RelativeLayout whose first child is
            // the label.
            View flexboxView = View.inflate(context, R.layout.view_flexboxlayout_child, null);
            TextView textView = flexboxView.findViewById(R.id.label);
            textView.setText(unit.getUnitName());
            flexboxLayout.addView(flexboxView);

            // 设置点击事件
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing all labels first keeps a single selection.
                    deselectAll();
                    textView.setSelected(true);
                    selectedUnit = unit;
                }
            });

            // 如果 selectedId 与当前 unit 的 unitId 相同，则选中该项
            if (unit.getUnitId() == selectedId) {
                textView.setSelected(true);
                selectedUnit = unit;
            }
        }
    }

    // 取消所有选中状态
    private void deselectAll() {
        for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
            // A child that is not a RelativeLayout would throw ClassCastException here.
            RelativeLayout relativeLayout = (RelativeLayout) flexboxLayout.getChildAt(i);
            relativeLayout.getChildAt(0).setSelected(false);
        }
    }

    // 设置监听器
    public void setListener(OnUnitSelectListener listener) {
        this.listener = listener;
    }

    // 按钮点击事件
    @Override
    public void onClick(View v) {
        // Cancel closes with no callback, while confirm reports selectedUnit and then closes.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                listener.onUnitSelected(selectedUnit); // 回调选中项
                dismiss();
                break;
        }
    }
}
