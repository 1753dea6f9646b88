/*
 * Shows a progress dialog, styled with LoadProgressDialog, that contains one text message. The
 * text lives in a field. onCreate inflates the layout, applies the outside-touch cancel flag and
 * shows the stored text. setMessage replaces the field and posts message 0 to handler, which
 * copies the current field into the view on the handler's thread. Call setMessage only after the
 * dialog has been created, because the view is assigned in onCreate.
 */
package com.valsario.jianyitong.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

/**
 * 通用进度对话框，用于耗时操作时显示等待进度。
 */
public class LoadingDialog2 extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView messageView;
    private String message;
    private boolean canceledOnOutside;
    /**
     * A Handler built with no Looper binds to the thread that constructs the dialog, so the text
     * update runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 20553, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 20553, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            // Only what 0 is handled; it reads message when delivered, so quick successive calls
            // show the latest text.
            switch (msg.what) {
                case 0:
                    //更新UI
                    messageView.setText(message);
                    break;
            }
        }
    };

    public LoadingDialog2(Context context, String msg) {
        // Defaults to letting a touch outside the dialog cancel it.
        this(context, msg, true);
    }

    public LoadingDialog2(Context context, String msg, boolean canceledOnOutside) {
        super(context, R.style.LoadProgressDialog);
        message = msg;
        this.canceledOnOutside = canceledOnOutside;
    }

    /**
     * 设置加载信息，通过Handler更新UI
     */
    public void setMessage(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 20551, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 20551, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Writing the field before posting ensures both the handler and a later onCreate see the
        // new text.
        message = msg;
        handler.sendEmptyMessage(0);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20552, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20552, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loadprogress);
        messageView = findViewById(R.id.tv_message);

        // Applied here, after the content is set, so the flag from the constructor takes effect
        // when the dialog is first created.
        setCanceledOnTouchOutside(canceledOnOutside);
        messageView.setText(message);
    }
}
