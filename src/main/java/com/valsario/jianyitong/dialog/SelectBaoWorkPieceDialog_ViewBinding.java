/*
 * Looks up SelectBaoWorkPieceDialog's five annotated views in its window, assigns them to the
 * dialog's fields, and nulls them again on unbind. The one-argument constructor uses the decor
 * view, so it works only after the dialog's content is set. unbind throws if called a second time.
 */
package com.valsario.jianyitong.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class SelectBaoWorkPieceDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectBaoWorkPieceDialog target;

    @UiThread
    public SelectBaoWorkPieceDialog_ViewBinding(SelectBaoWorkPieceDialog selectBaoWorkPieceDialog) {
        this(selectBaoWorkPieceDialog, selectBaoWorkPieceDialog.getWindow().getDecorView());
    }

    @UiThread
    public SelectBaoWorkPieceDialog_ViewBinding(SelectBaoWorkPieceDialog selectBaoWorkPieceDialog, View view) {
        this.target = selectBaoWorkPieceDialog;
        selectBaoWorkPieceDialog.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
        // Each lookup throws, with the quoted field name, if the id is missing or the view has the
        // wrong type, so the layout must contain all five ids.
        selectBaoWorkPieceDialog.confirm = Utils.findRequiredViewAsType(view, R.id.confirm, "field 'confirm'", TextView.class);
        selectBaoWorkPieceDialog.mTitleText = Utils.findRequiredViewAsType(view, R.id.mTitleText, "field 'mTitleText'", TextView.class);
        selectBaoWorkPieceDialog.tvDate = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        selectBaoWorkPieceDialog.editCount = Utils.findRequiredViewAsType(view, R.id.editCount, "field 'editCount'", EditText.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SelectBaoWorkPieceDialog selectBaoWorkPieceDialog = this.target;
        if (selectBaoWorkPieceDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail at the null check above.
        this.target = null;
        selectBaoWorkPieceDialog.cancel = null;
        selectBaoWorkPieceDialog.confirm = null;
        selectBaoWorkPieceDialog.mTitleText = null;
        selectBaoWorkPieceDialog.tvDate = null;
        selectBaoWorkPieceDialog.editCount = null;
    }
}
