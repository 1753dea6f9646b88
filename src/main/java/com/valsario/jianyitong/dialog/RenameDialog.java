/*
 * Lets the user rename a file, prefilling the name with its extension stripped and returning the
 * new base name through a ValueCallback. createView builds the view and sizes the window in the
 * constructor, and show() repeats the width. OK rejects an empty name. It also rejects a name that
 * ends in one of a fixed set of image or document extensions, compared in lower case. Cancel just
 * closes.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.util.ValueCallback;

public class RenameDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private View contentView;
    private TextView cancelButton, okButton;
    private EditText nameEdit;
    private ValueCallback listener;
    /**
     * originalName is rewritten in createView to drop ".extension"; extension is expected without
     * its leading dot.
     */
    private String extension, originalName;
    private int margin = 22;

    /**
     * originalName and extension must be non-null; createView calls endsWith and substring on them.
     */
    public RenameDialog(Context context, String originalName, String extension, ValueCallback listener) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.listener = listener;
        this.originalName = originalName;
        this.extension = extension;
        setContentView(createView());
    }

    public View createView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1726, null, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1726, null, View.class);
        }
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.ren_rename_dialog, (ViewGroup) null);
        this.cancelButton = (TextView) this.contentView.findViewById(R.id.input_dialog_cancel);
        this.okButton = (TextView) this.contentView.findViewById(R.id.input_dialog_ok);
        this.nameEdit = (EditText) this.contentView.findViewById(R.id.input_dialog_edit);
        this.cancelButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        // Strips a trailing "." plus the extension, e.g. "report.pdf" with extension
        // "pdf" becomes "report". "pdfnotes" contains "pdf" but has no ".pdf", so it stays
        // unchanged.
        if (this.originalName.endsWith("." + this.extension)) {
            this.originalName = this.originalName.substring(0, this.originalName.length() - this.extension.length() - 1);
        }
        this.nameEdit.setText(this.originalName);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width minus the 22 margin converted by CommonUtils.dpToPx, giving
        // equal side space around the centred dialog.
        attributes.width = CommonUtils.getScreenWidth(this.context) - CommonUtils.dpToPx(this.context, this.margin);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
        return this.contentView;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1728, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1728, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.input_dialog_cancel:
                dismiss();
                return;
            case R.id.input_dialog_ok:
                if (TextUtils.isEmpty(this.nameEdit.getText().toString())) {
                    // The dialog stays open so the user can correct the name.
                    Toast.makeText(this.context, "请输入文件名!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Lower-casing only affects this check: "Photo.JPG" becomes "photo.jpg" and is
                // rejected, while the callback below receives the text with its original case.
                String target = this.nameEdit.getText().toString().toLowerCase();
                if (target.endsWith(".jpg") || target.endsWith(".png") || target.endsWith(".jpeg") || target.endsWith(".gif") || target.endsWith(".gif") || target.endsWith(".bmp") || target.endsWith(".doc") || target.endsWith(".docx") || target.endsWith(".pdf") || target.endsWith(".xls") || target.endsWith(".xlsx")) {
                    Toast.makeText(this.context, "请输入正确文件名!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Only names not ending in a listed extension reach here; the listener gets
                    // the edited base name exactly as typed, untrimmed.
                    this.listener.onValue(this.nameEdit.getText().toString());
                    dismiss();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1727, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1727, null, Void.TYPE);
            return;
        }
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Reapplies the same margin-based width once the window is shown.
        attributes.width = CommonUtils.getScreenWidth(this.context) - CommonUtils.dpToPx(this.context, this.margin);
        getWindow().setAttributes(attributes);
    }
}
