// Stand-in for Android-PickerView 3.x (not served by any registry): the bottom dialog shared by the
// pickers: a header (cancel, title, confirm, or the caller's own layout) over a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout wheelsLayout;
    private final LinearLayout rootLayout;
    protected int textColorCenter = 0;
    protected int contentTextSize = 0;

    protected BasePickerView(Context context) {
        this.context = context;
        // This stub always shows the picker as a Dialog anchored to the bottom of the screen.
        // Android-PickerView by default attaches its view to the activity's decor view, and uses a
        // dialog only when set to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
    }

    /** Builds the header and the wheel row; the confirm button calls returnData and closes the dialog. */
    protected void initViews(int layoutRes, CustomListener customListener, String titleText, int titleSize,
                             int titleColor, int titleBgColor, int buttonTextSize, int cancelColor,
                             int submitColor, int dividerColor, boolean outSideCancelable) {
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, rootLayout, false);
            rootLayout.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            header.setBackgroundColor(titleBgColor);
            TextView cancel = headerText("取消", buttonTextSize, cancelColor);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            TextView title = headerText(titleText, titleSize, titleColor);
            TextView submit = headerText("确定", buttonTextSize, submitColor);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            header.addView(cancel);
            header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            header.addView(submit);
            rootLayout.addView(header);
        }
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        rootLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        rootLayout.addView(wheelsLayout);
        dialog.setContentView(rootLayout);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView headerText(String text, int textSizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setTextColor(color);
        return textView;
    }

    /** A new wheel in the wheel row. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker gains setTextColor and setTextSize only on Android 10, so in this stub the
        // centre colour and content size have no effect on older devices. Even on Android 10 and
        // up, the colour is applied to every entry, not only the centre one. Android-PickerView
        // applies both on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (textColorCenter != 0) {
                wheel.setTextColor(textColorCenter);
            }
            if (contentTextSize != 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
        }
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Reports the wheels' current values to the picker's listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
