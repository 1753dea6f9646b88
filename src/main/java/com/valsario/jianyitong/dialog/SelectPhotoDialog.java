/*
 * Shows a full-width bottom sheet with album, camera and optional file choices, reporting the pick
 * to a SelectionCallback as 0, 1 or 2. Views are built in the constructor. At that point showFile
 * is still false, so the file row and its divider always start hidden. Only a later showFileOption
 * call reveals them. Every choice and cancel closes the sheet, and cancel skips the listener.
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

public class SelectPhotoDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View contentView, fileLine;
    private TextView albumButton, photographButton, fileButton, cancelButton;
    /**
     * Never assigned in the shown code, so it stays null.
     */
    private Context context;
    private SelectionCallback listener;
    /**
     * Read only once, in initViews, which runs inside the constructor before any caller can set
     * it; afterwards only showFileOption changes visibility.
     */
    private boolean showFile;

    public SelectPhotoDialog(@NonNull Context context, SelectionCallback listener) {
        super(context, R.style.sheet_dialog);
        this.listener = listener;
        initViews();
    }

    /**
     * Sets the content on the window directly so the findViewById calls below resolve during
     * construction.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1794, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1794, null, Void.TYPE);
            return;
        }
        getWindow().setContentView(R.layout.seclectphoto_dialog);
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);

        albumButton = (TextView) findViewById(R.id.photo_album);
        photographButton = (TextView) findViewById(R.id.photograph);
        fileLine = findViewById(R.id.v_file_line);
        fileButton = (TextView) findViewById(R.id.tv_file);
        cancelButton = (TextView) findViewById(R.id.cancel);
        albumButton.setOnClickListener(this);
        photographButton.setOnClickListener(this);
        fileButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // showFile is always false at this point, so both views start GONE.
        if (!showFile) {
            fileLine.setVisibility(View.GONE);
            fileButton.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called after construction, which is always true for an external caller because
     * initViews runs in the constructor.
     */
    public void setPhotographText(String pText) {
        if (PatchProxy.isSupport(new Object[]{pText}, this, changeQuickRedirect, false, 1796, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{pText}, this, changeQuickRedirect, false, 1796, new Class[]{String.class}, Void.TYPE);
            return;
        }
        photographButton.setText(pText);
    }

    public TextView getAlbumButton() {
        return albumButton;
    }

    public TextView getPhotographButton() {
        return photographButton;
    }

    /**
     * Only the field is replaced; no click listener is attached to the new view here, so clicks
     * still come only from views wired in initViews.
     */
    public void setAlbumButton(TextView albumButton) {
        this.albumButton = albumButton;
    }

    public void setPhotographButton(TextView photographButton) {
        this.photographButton = photographButton;
    }

    public void showFileOption() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1793, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1793, null, Void.TYPE);
            return;
        }
        // Sets the flag and, because the views already exist after construction, makes the file
        // row and divider visible immediately.
        showFile = true;
        // The null check covers a redirected initViews that left these fields unset.
        if (fileLine != null && fileButton != null) {
            fileLine.setVisibility(View.VISIBLE);
            fileButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1795, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1795, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            case R.id.photo_album:
                // Codes: 0 album, 1 photograph, 2 file; the receiver must use the same mapping.
                listener.onSelected(0);
                dismiss();
                break;
            case R.id.photograph:
                listener.onSelected(1);
                dismiss();
                break;
            case R.id.tv_file:
                listener.onSelected(2);
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
