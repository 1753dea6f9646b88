/*
 * Shows a centered text-input dialog whose views are inflated in the constructor, so every setter
 * works before the dialog is shown. Callers set the title, hint, text, button labels, length cap
 * and empty-input tip, usually through setup. The confirm button checks that the trimmed input is
 * non-empty, passes the untrimmed text to InputConfirmListener.onConfirm and then dismisses.
 * Cancel dismisses first and then notifies the listener. onCreate only attaches the prebuilt view
 * and sizes the window.
 */
package com.valsario.jianyitong.dialog.standard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

/**
 * @ Description: 自定义输入弹窗
 */
public class CustomC2Dialog extends Dialog implements View.OnClickListener {
    private Button cancelButton, confirmButton;
    private TextView title;
    private EditText editText;
    private View contentView;
    private InputConfirmListener listener;
    /**
     * Cap on typed characters, applied as a LengthFilter in the constructor and again by
     * setMaxLength.
     */
    private int maxLength=40;//最大输入长度
    /**
     * When this is empty, onClick falls back to its built-in prompt text.
     */
    private String emptyTip="";

    public CustomC2Dialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        // initViews must run before bindListeners, because the buttons are only found while
        // inflating.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }


    private void initViews() {
        // The view is inflated with no parent and kept until onCreate, which lets setters reach
        // child views before show().
        contentView = getLayoutInflater().inflate(R.layout.custom_c2_dialog, null);
        title = contentView.findViewById(R.id.txtTitle);
        editText = contentView.findViewById(R.id.edit);
        cancelButton = contentView.findViewById(R.id.btnCancel);
        confirmButton = contentView.findViewById(R.id.btnInputSign);
        applyMaxLength();
    }

    /**
     * Installs a single LengthFilter, replacing any filters set on the field earlier.
     */
    private void applyMaxLength() {
        if (editText != null) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        //宽度占屏幕的百分比
        double percentage = 0.7;
        // The width is 70% of the screen width, truncated to int; for example, 1080 px gives 756.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * percentage);
    }


    /**
     * A null title leaves the layout's default title untouched.
     */
    public void setup(String t, InputConfirmListener cl) {
        setTitleText(t);
        setListener(cl);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setText(String text) {
        editText.setText(text);
        // Puts the cursor after the last character of the new text.
        editText.setSelection(text.length());
    }

    public void setCancelText(String cancel) {
        if (cancel != null) {
            cancelButton.setText(cancel);
        }
    }

    public void setListener(InputConfirmListener l) {
        listener = l;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        applyMaxLength();
    }

    public void setConfirmText(String confirm) {
        if (confirm != null) {
            confirmButton.setText(confirm);
        }
    }

    /**
     * Sets the plain number class with no decimal or sign flags, so only digits can be typed.
     */
    public void setNumericInput() {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setTitleText(String t) {
        if (t != null) {
            title.setText(t);
        }
    }

    public void setEmptyTip(String s) {
        emptyTip=s;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss();
                if (listener != null) {
                    listener.onCancelClick(view);
                }
                break;
            case R.id.btnInputSign:
                // Input made only of whitespace counts as empty. It shows a toast, and break
                // leaves the dialog open.
                if (editText.getText().toString().trim().length() == 0) {
                    CommonUtils.showToastWithIcon(getContext(),
                            TextUtils.isEmpty(emptyTip)?"请输入名称":emptyTip, Toast.LENGTH_SHORT, 1);
                    break;
                }
                if (listener != null) {
                    // The text is passed as typed, with no trimming, even though the emptiness
                    // check trimmed it.
                    listener.onConfirm(view, editText.getText().toString());
                }
                dismiss();
                break;
            default:
                break;
        }
    }



    //输入确认监听
    public interface InputConfirmListener {
        /**
         * Called only for non-empty input, before the dialog dismisses itself.
         */
        void onConfirm(View view, String inputStr);

        void onCancelClick(View view);
    }
}
