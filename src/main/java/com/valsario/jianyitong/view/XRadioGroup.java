/*
 * LinearLayout that acts as a radio group for RadioButtons placed at any depth inside it (the
 * platform RadioGroup only sees direct children). Checking one button unchecks the others and
 * reports the new id to the OnCheckedChangeListener; getCheckedRadioButtonId returns it, or -1.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class XRadioGroup extends LinearLayout {

    /**
     * View.NO_ID (-1) means no button is checked. getCheckedRadioButtonId returns it as is.
     */
    private int checkedId = View.NO_ID;
    /**
     * Set while setCheckedId unchecks the old button. It keeps childListener from reacting to that
     * programmatic change.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking is ignored. Only a button becoming checked changes the selection, and the
            // group itself unchecks the previous one.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public XRadioGroup(Context context) {
        super(context);
        watchHierarchy();
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        watchHierarchy();
    }

    private void watchHierarchy() {
        // Fires for views added directly to this layout at runtime. attach then walks into the
        // added view's own subtree.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                attach(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private void attach(View view) {
        if (view instanceof RadioButton) {
            // Selection is tracked by id and found again with findViewById, so a button without an
            // id gets a generated one.
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
            // A button that is already checked becomes the selection. If several are, each later
            // one unchecks the one before.
            if (((RadioButton) view).isChecked()) {
                setCheckedId(view.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaches every child once inflation is complete, so buttons declared in the layout are
        // wired up and a pre-checked one sets the starting id.
        for (int i = 0; i < getChildCount(); i++) {
            attach(getChildAt(i));
        }
    }

    private void setCheckedId(int id) {
        // findViewById searches the whole subtree, so a previously checked button is found at any
        // depth. It is unchecked only when the id actually changes.
        if (checkedId != View.NO_ID && checkedId != id) {
            View old = findViewById(checkedId);
            if (old instanceof RadioButton) {
                protectFromCheckedChange = true;
                ((RadioButton) old).setChecked(false);
                protectFromCheckedChange = false;
            }
        }
        // The listener is told on every call, including when the same id is set again.
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, int checkedId);
    }
}
