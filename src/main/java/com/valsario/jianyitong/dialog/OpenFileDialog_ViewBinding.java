/*
 * Connects OpenFileDialog's view fields to the views in its window and disconnects them again. The
 * one-argument constructor uses the dialog's decor view as the lookup root and delegates to the
 * two-argument form. That form fills each field with Utils.findRequiredViewAsType, failing if an
 * id is absent or the view has the wrong type. unbind nulls the same fields and can succeed only
 * once, since it clears its target reference first.
 */
package com.valsario.jianyitong.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class OpenFileDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between construction and unbind; null marks the binding as already released.
     */
    private OpenFileDialog target;

    @UiThread
    public OpenFileDialog_ViewBinding(OpenFileDialog target) {
        // The decor view holds the inflated layout only after setContentView, so the dialog must
        // set its content before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        OpenFileDialog openFileDialog = target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (openFileDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so the binding stops holding the dialog.
            target = null;
            openFileDialog.tvTitlePdf = null;
            openFileDialog.fileIconEdit = null;
            openFileDialog.fileIconDel = null;
            openFileDialog.fileIconMove = null;
            openFileDialog.fileIconRename = null;
            openFileDialog.fileIconInfo = null;
            openFileDialog.fileIconMsg = null;
            openFileDialog.fileIconAttachment = null;
            openFileDialog.fileIconMore = null;
            openFileDialog.flexboxLayout = null;
            openFileDialog.tvExit = null;
            openFileDialog.fileDownload = null;
        }
    }

    @UiThread
    public OpenFileDialog_ViewBinding(OpenFileDialog target, View source) {
        this.target = target;
        // Each lookup names its field in the failure message, and the requested class must match
        // the view in dialog_openflie, e.g. tv_title_pdf must be a TextView.
        target.tvTitlePdf = Utils.findRequiredViewAsType(source, R.id.tv_title_pdf, "field 'tvTitlePdf'", TextView.class);
        target.fileIconEdit = Utils.findRequiredViewAsType(source, R.id.file_icon_edit, "field 'fileIconEdit'", LinearLayout.class);
        target.fileIconDel = Utils.findRequiredViewAsType(source, R.id.file_icon_del, "field 'fileIconDel'", LinearLayout.class);
        target.fileIconMove = Utils.findRequiredViewAsType(source, R.id.file_icon_move, "field 'fileIconMove'", LinearLayout.class);
        target.fileIconRename = Utils.findRequiredViewAsType(source, R.id.file_icon_rename, "field 'fileIconRename'", LinearLayout.class);
        target.fileIconInfo = Utils.findRequiredViewAsType(source, R.id.file_icon_info, "field 'fileIconInfo'", LinearLayout.class);
        target.fileIconMsg = Utils.findRequiredViewAsType(source, R.id.file_icon_msg, "field 'fileIconMsg'", LinearLayout.class);
        target.fileIconAttachment = Utils.findRequiredViewAsType(source, R.id.file_icon_attachment, "field 'fileIconAttachment'", LinearLayout.class);
        target.fileIconMore = Utils.findRequiredViewAsType(source, R.id.file_icon_more, "field 'fileIconMore'", LinearLayout.class);
        target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.fileDownload = Utils.findRequiredViewAsType(source, R.id.file_download, "field 'fileDownload'", LinearLayout.class);
    }
}
