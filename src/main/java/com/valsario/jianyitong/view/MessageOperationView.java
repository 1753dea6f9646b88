/*
 * A horizontal strip of three text buttons for message actions, inflated from a layout into this
 * LinearLayout. setButtons supplies the labels, the selected state and a listener in one call.
 * Each button click is sent to the listener method for that position. The selected flag is applied
 * to all three buttons together, so selector backgrounds or text colours can react to it, and it
 * is kept for getSelectedStatus.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

/**
 * 消息操作项目View
 */
public class MessageOperationView extends LinearLayout implements View.OnClickListener {
    /**
     * When PatchProxy.isSupport reports support through this static field, the method body is
     * skipped and the call goes to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView leftButton;

    private TextView centerButton;

    private TextView rightButton;

    private OperationClickListener listener;

    /**
     * Mirrors the selected state last applied to the buttons through setSelectedStatus.
     */
    private boolean selected;

    public MessageOperationView(Context context) {
        this(context, null);
    }

    public MessageOperationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageOperationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 20572, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 20572, new Class[]{Context.class}, void.class);
            return;
        }
        // Passing this as the root attaches the inflated children directly to this view, so the
        // three ids must exist in that layout or the listener calls below throw.
        View view = LayoutInflater.from(context).inflate(R.layout.message_opration_layout, this);
        leftButton = view.findViewById(R.id.movLeftBtn);
        centerButton = view.findViewById(R.id.movCenterBtn);
        rightButton = view.findViewById(R.id.movRightBtn);
        leftButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener; the texts go straight to setText, so a null text shows as
     * empty.
     */
    public void setButtons(boolean selected, String leftTxt, String centerTxt, String rightTxt, OperationClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(selected), leftTxt, centerTxt, rightTxt, clickListener}, this, changeQuickRedirect, false, 20573, new Class[]{boolean.class, String.class, String.class, String.class, OperationClickListener.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(selected), leftTxt, centerTxt, rightTxt, clickListener}, this, changeQuickRedirect, false, 20573, new Class[]{boolean.class, String.class, String.class, String.class, OperationClickListener.class}, void.class);
            return;
        }
        this.listener = clickListener;
        // Selection is applied before the texts are set; both only change button state and need no
        // particular order.
        setSelectedStatus(selected);
        leftButton.setText(leftTxt);
        centerButton.setText(centerTxt);
        rightButton.setText(rightTxt);
    }

    public void hideLeftButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20574, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20574, null, void.class);
            return;
        }
        // Nothing in this class sets the button visible again once it has been hidden.
        leftButton.setVisibility(GONE);
    }

    public boolean getSelectedStatus() {
        return this.selected;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 20576, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 20576, new Class[]{View.class}, void.class);
            return;
        }
        // Clicks made before setButtons, or with a null listener, do nothing.
        if (listener == null) {
            return;
        }
        // Dispatches by view id, so each button's id decides which callback runs.
        switch (v.getId()) {
            case R.id.movLeftBtn:
                listener.onLeftClick();
                break;
            case R.id.movCenterBtn:
                listener.onCenterClick();
                break;
            case R.id.movRightBtn:
                listener.onRightClick();
                break;
            default:
                break;
        }

    }

    public void setSelectedStatus(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(selected)}, this, changeQuickRedirect, false, 20575, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(selected)}, this, changeQuickRedirect, false, 20575, new Class[]{boolean.class}, void.class);
            return;
        }
        // Sets the selected state on each button so that state-based drawables switch together.
        leftButton.setSelected(selected);
        centerButton.setSelected(selected);
        rightButton.setSelected(selected);
        this.selected = selected;
    }

    public interface OperationClickListener {

        void onLeftClick();

        void onCenterClick();

        void onRightClick();

    }

}
