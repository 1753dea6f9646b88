/*
 * Shows a full-width bottom sheet with add-star, delete-star and cancel options. The chosen option
 * is reported to a SelectionCallback as a small integer. The layout and listeners are set up in
 * the constructor rather than in onCreate, so the buttons exist as soon as the object is built.
 * Every option closes the sheet, and cancel closes it without calling the listener at all.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.SelectionCallback;

public class StarActionDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView addStarButton, deleteStarButton, cancelButton;
    private SelectionCallback listener;

    /**
     * The listener must be non-null; onClick calls it without checking for add and delete.
     */
    public StarActionDialog(@NonNull Context context, SelectionCallback listener) {
        super(context, R.style.sheet_dialog);
        this.listener = listener;
        initViews();
    }

    /**
     * Runs from the constructor, so the content view is set on the window before the dialog is
     * ever shown.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1629, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1629, null, Void.TYPE);
            return;
        }
        getWindow().setContentView(R.layout.dialog_msg_star_add);
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // MATCH_PARENT width plus BOTTOM gravity makes the dialog span the screen edge to edge
        // along the bottom, sized to its content in height.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);

        addStarButton = (TextView) findViewById(R.id.addStar);
        deleteStarButton = (TextView) findViewById(R.id.deleteStar);
        cancelButton = (TextView) findViewById(R.id.cancel);
        addStarButton.setOnClickListener(this);
        deleteStarButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A redirect installed for this method replaces the whole click handling below.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1630, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1630, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.addStar:
                // Option codes are 0 for add and 1 for delete; the receiver must map them the same
                // way, since these classes reuse SelectionCallback with different numbering.
                listener.onSelected(0);
                dismiss();
                break;
            case R.id.deleteStar:
                listener.onSelected(1);
                dismiss();
                break;
            // Cancel only dismisses; the listener hears nothing, so callers cannot tell cancel
            // apart from a back-press dismissal.
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
