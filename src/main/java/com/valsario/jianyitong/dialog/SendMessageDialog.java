/*
 * Shows a centered message editor that passes its text back through OnSendListener with a type
 * code: 1 when the user confirms sending and 0 when they press the select button. The title is the
 * recipient name given to the constructor. Confirming is refused with a toast while that name is
 * empty or the message box is empty, and in that case the dialog stays open. The width is the
 * screen width minus paddingDp, set when the view is built and again after every show().
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

public class SendMessageDialog extends Dialog implements View.OnClickListener {

    /**
     * Margin in dp taken off the screen width to get the dialog width; CommonUtils.dpToPx converts
     * it to pixels.
     */
    private int paddingDp = 22;

    private TextView cancelButton, okButton, selectButton, titleView;
    private View rootView;
    private EditText contentEdit;
    private Context context;
    private OnSendListener listener;
    private String title;
    private String content;

    public interface OnSendListener {
        void onSend(int type, String content);
    }

    public SendMessageDialog(Context context, String name, String defaultContent, OnSendListener listener) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.listener = listener;
        this.title = name;
        this.content = defaultContent;
        setContentView(createView());
    }

    public View createView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.sendmessage_dialog, null);
        cancelButton = rootView.findViewById(R.id.send_dialog_cancel);
        okButton = rootView.findViewById(R.id.send_dialog_ok);
        selectButton = rootView.findViewById(R.id.send_dialog_select);
        contentEdit = rootView.findViewById(R.id.info_content);
        titleView = rootView.findViewById(R.id.send_dialog_text);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        // An empty name leaves the title text from the layout in place.
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        contentEdit.setText(content);
        Window dialogWindow = getWindow();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, paddingDp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_dialog_cancel:
                dismiss();
                break;
            case R.id.send_dialog_ok:
                // An empty title means no recipient has been chosen yet, so sending is blocked and
                // the user is asked to pick someone.
                if(TextUtils.isEmpty(title)) {
                    Toast.makeText(context, "请选择人员", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(TextUtils.isEmpty(contentEdit.getText().toString())) {
                    Toast.makeText(context, "请填写要发送的消息", Toast.LENGTH_SHORT).show();
                    break;
                }
                listener.onSend(1, contentEdit.getText().toString());
                dismiss();
                break;
            case R.id.send_dialog_select:
                // Select skips both checks and passes the current draft, even when empty, with
                // type 0.
                listener.onSend(0, contentEdit.getText().toString());
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // The same width is applied again once the window is shown, so every show() ends with the
        // screen-width-minus-margin size.
        super.show();
        Window dialogWindow = getWindow();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, paddingDp);
        dialogWindow.setAttributes(lp);
    }
}
