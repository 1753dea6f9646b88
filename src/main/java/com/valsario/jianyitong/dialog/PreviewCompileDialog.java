/*
 * Shows a full-width bottom sheet offering preview or compile, and reports the choice to a
 * SelectionCallback as 1 or 2. The content view is inflated and attached in the constructor, so
 * the buttons are live immediately. show() applies the full-width setting again after the window
 * appears. There is no cancel button, so the only way out without a choice is whatever dismissal
 * the dialog style allows.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.SelectionCallback;

public class PreviewCompileDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private View contentView;

    private TextView compileButton, previewButton;
    private SelectionCallback listener;
    private int margin = 22;

    /**
     * createView runs here, so getWindow() and the inflated views are ready before show is called.
     */
    public PreviewCompileDialog(Context context , SelectionCallback listener) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.listener = listener;
        setContentView(createView());
    }

    public View createView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1651, null, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1651, null, View.class);
        }
        // Inflated with a null parent, so the root's layout params come from setContentView rather
        // than from a container.
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.previewandcompile_dialog, (ViewGroup) null);
        this.previewButton = (TextView) this.contentView.findViewById(R.id.preview);
        this.compileButton = (TextView) this.contentView.findViewById(R.id.compile);
        this.previewButton.setOnClickListener(this);
        this.compileButton.setOnClickListener(this);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams attributes = window.getAttributes();
        // Pins the dialog full-width to the bottom edge.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
        return this.contentView;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1653, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1653, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.preview:
                // Codes start at 1 here (1 preview, 2 compile), unlike the 0-based codes in the
                // other sheet dialogs.
                listener.onSelected(1);
                dismiss();
                break;
            case R.id.compile:
                listener.onSelected(2);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1652, null, Void.TYPE)) {
            // A redirect for show() replaces the whole method, including the super.show() call.
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1652, null, Void.TYPE);
            return;
        }
        super.show();
        // Repeats the MATCH_PARENT width from createView on the window as it is shown.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }
}
