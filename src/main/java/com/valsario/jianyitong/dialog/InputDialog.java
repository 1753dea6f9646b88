/*
 * Shows a centred single-field text-input dialog and hands the entered text to a ValueCallback.
 * The views exist only once onCreate has inflated the layout. onClick then validates the text and
 * either shows a toast or delivers the value and closes. The constructor used decides the rest:
 * the first sets custom title, button labels and hint, while the second only toggles the reminder
 * row. Each constructor also sets its own empty-input message.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.ValueCallback;

public class InputDialog extends Dialog implements View.OnClickListener {
    /**
     * Hook for the Robust library: when a redirect is installed here, PatchProxy runs a
     * replacement body in place of the method bodies below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ValueCallback callback;
    private Context context;
    private TextView titleView, cancelButton, okButton;
    private EditText inputEdit;
    /**
     * Any of these left null or empty keeps whatever text the layout already defines, because
     * onCreate only overrides non-empty values.
     */
    private String title, cancelText, okText, hint, emptyMessage;
    private LinearLayout reminderLayout;
    /**
     * Defaults to false, so the first constructor always hides the reminder row.
     */
    private boolean showReminder = false;

    public InputDialog(Context context, String title, String cancelText, String okText,
                       String hint, ValueCallback callback) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.callback = callback;
        this.title = title;
        this.cancelText = cancelText;
        this.okText = okText;
        this.hint = hint;
        emptyMessage = "请输入您添加的标签";
    }

    /**
     * Leaves title, button labels and hint null, so the layout's own texts stay and no length
     * filter is applied in onCreate.
     */
    public InputDialog(Context context, boolean showReminder, ValueCallback callback) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.showReminder = showReminder;
        this.callback = callback;
        emptyMessage = "请输入您的姓名";
    }

    @Override
    public void onClick(View v) {
        // If the redirect claims this method, the redirected version handles the click and the
        // switch below never runs.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1617, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1617, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.input_dialog_cancel:
                dismiss();
                break;
            case R.id.input_dialog_ok:
                // TextUtils.isEmpty only rejects zero-length text, so input of just spaces passes
                // and reaches the callback.
                if (TextUtils.isEmpty(inputEdit.getText().toString())) {
                    Toast.makeText(context, emptyMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The callback runs before dismiss, so it sees the dialog still showing and gets
                // the text exactly as typed, untrimmed.
                callback.onValue(inputEdit.getText().toString());
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1616, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1616, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inputname_dialog);
        // Sizes the window to 70% of the screen width, truncated to int; for example 1080 px gives
        // 756 px.
        getWindow().getAttributes().width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7);
        titleView = (TextView) findViewById(R.id.txtTitle);
        cancelButton = (TextView) findViewById(R.id.input_dialog_cancel);
        okButton = (TextView) findViewById(R.id.input_dialog_ok);
        // These lookups must follow setContentView; onClick relies on inputEdit being set here.
        inputEdit = (EditText) findViewById(R.id.input_dialog_edit);
        reminderLayout = (LinearLayout) findViewById(R.id.reminder);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }
        // The 10-character limit is applied only when a hint was given, so dialogs built with the
        // second constructor accept any length.
        if (!TextUtils.isEmpty(hint)) {
            inputEdit.setHint(hint);
            inputEdit.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(10)
            });
        }
        // The reminder row shows only when the second constructor was called with true.
        if (!showReminder) {
            reminderLayout.setVisibility(View.GONE);
        } else {
            reminderLayout.setVisibility(View.VISIBLE);
        }
    }
}
