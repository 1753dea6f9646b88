/*
 * Builds a confirm dialog with no title, showing a message and cancel and confirm buttons, passing
 * either press to a ButtonClickListener and then always closing. Views are inflated in the
 * constructor and attached as content only in onCreate, so the setters can run before show(). Each
 * text setter ignores null and keeps the layout's existing text.
 */
package com.valsario.jianyitong.dialog.standard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valsario.jianyitong.R;

public class CustomA3Dialog extends Dialog implements View.OnClickListener {

    private TextView messageView;
    private Button   cancelButton;
    private Button   confirmButton;
    private ButtonClickListener listener;
    /**
     * Inflated with no parent; it becomes the content view in onCreate.
     */
    private View                rootView;


    public interface ButtonClickListener {
        /**
         * 标准取消按钮回调
         *
         * @param view 被点击的按钮
         */
        void onCancelClick(View view);

        /**
         * 标准确认按钮回调
         *
         * @param view 被点击的按钮
         */
        void onConfirmClick(View view);
    }

    /**
     * initViews must run before bindListeners, because bindListeners uses the buttons that
     * initViews finds.
     */
    public CustomA3Dialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        //初始化View
        initViews();
        //绑定View事件
        bindListeners();
    }

    /**
     * 绑定View事件
     */
    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        rootView = getLayoutInflater().inflate(R.layout.custom_a3_dialog, null);
        messageView = rootView.findViewById(R.id.txtMsg);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        confirmButton = rootView.findViewById(R.id.btnInputSign);
    }


    /**
     * 设置对话框内容
     *
     * @param message  内容信息
     * @param listener 按钮回调
     */
    public void setContent( String message, ButtonClickListener listener) {
        // A null message keeps the current text. A null listener clears any earlier one, so clicks
        // then only dismiss.
        setMessage(message);
        setListener(listener);
    }

    /**
     * 设置对话框内容和按钮
     *
     * @param message     内容信息
     * @param cancelText  取消按钮文本
     * @param confirmText 确认按钮文本
     * @param listener    按钮回调
     */
    public void setContentWithButtons( @NonNull String message, @NonNull String cancelText, @NonNull String confirmText, ButtonClickListener listener) {

        // The annotations ask for non-null texts, but setAllTexts still checks each one and skips
        // nulls.
        setAllTexts(message,cancelText,confirmText);
        setListener(listener);
    }
    /**
     * 设置取消按钮文本
     *
     * @param cancelText 取消按钮文本
     */
    public void setCancelText(String cancelText) {
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }
    }

    /**
     * 设置按钮点击回调
     *
     * @param listener 按钮回调
     */
    public void setListener(ButtonClickListener listener) {
        // Replaces any previous listener; null is accepted and onClick checks for it.
        this.listener = listener;
    }
    /**
     * 设置内容信息
     *
     * @param message 内容信息
     */
    public void setMessage(final String message) {
        if (message != null) {
            messageView.setText(message);
        }
    }


      /**
     * 设置所有文本
     *
     * @param message     内容信息
     * @param cancelText  取消按钮文本
     * @param confirmText 确认按钮文本
     */
    public void setAllTexts(String message, String cancelText, String confirmText) {
        // Each of the three texts is applied on its own, so a null in one does not stop the
        // others.
        if (message != null) {
            messageView.setText(message);
        }
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }
        if (confirmText != null) {
            confirmButton.setText(confirmText);
        }
    }
    /**
     * 设置确认按钮文本
     *
     * @param confirmText 确认按钮文本
     */
    public void setConfirmText(final String confirmText) {
        if (confirmText != null) {
            confirmButton.setText(confirmText);
        }
    }
    @Override
    public void onClick(View view) {
        // The button id decides which callback runs; the listener gets the clicked button before
        // the dialog is dismissed.
        switch (view.getId()) {
            case R.id.btnCancel:
                if(listener != null) {
                    listener.onCancelClick(view);
                }
                break;
            case R.id.btnInputSign:
                if(listener != null) {
                    listener.onConfirmClick(view);
                }
                break;
        }
        // Runs for every click, including when no listener is set, so either button always closes
        // the dialog.
        dismiss();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        // The width becomes 70% of the display width in pixels, truncated to int: a 1080 px wide
        // display gives 756 px. The value is written directly into the window's attribute object
        // after the content is set.
        getWindow().getAttributes().width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7);
    }
}
