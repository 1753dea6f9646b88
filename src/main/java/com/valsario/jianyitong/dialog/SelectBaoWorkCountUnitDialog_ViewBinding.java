/*
 * Connects the annotated view fields of SelectBaoWorkCountUnitDialog to views in its window and
 * clears them again. The one-argument constructor searches the dialog's decor view, so the
 * dialog's content must already be set. Every lookup requires its id to exist with the expected
 * type. unbind nulls every field and works only once per binding.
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
import com.valsario.jianyitong.view.MoneyEditText;

public class SelectBaoWorkCountUnitDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes null after unbind; that null is how a second unbind is detected.
     */
    private SelectBaoWorkCountUnitDialog target;

    @UiThread
    public SelectBaoWorkCountUnitDialog_ViewBinding(SelectBaoWorkCountUnitDialog selectBaoWorkCountUnitDialog) {
        this(selectBaoWorkCountUnitDialog, selectBaoWorkCountUnitDialog.getWindow().getDecorView());
    }

    @UiThread
    public SelectBaoWorkCountUnitDialog_ViewBinding(SelectBaoWorkCountUnitDialog selectBaoWorkCountUnitDialog, View view) {
        this.target = selectBaoWorkCountUnitDialog;
        // findRequiredViewAsType throws, naming the field with the text in the third argument, if
        // the id is absent or the view has another type; all seven ids must therefore be in the
        // layout.
        selectBaoWorkCountUnitDialog.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
        selectBaoWorkCountUnitDialog.delete = Utils.findRequiredViewAsType(view, R.id.delete, "field 'delete'", TextView.class);
        selectBaoWorkCountUnitDialog.confirm = Utils.findRequiredViewAsType(view, R.id.confirm, "field 'confirm'", TextView.class);
        selectBaoWorkCountUnitDialog.mTitleText = Utils.findRequiredViewAsType(view, R.id.mTitleText, "field 'mTitleText'", TextView.class);
        selectBaoWorkCountUnitDialog.edtPrice = Utils.findRequiredViewAsType(view, R.id.edtPrice, "field 'edtPrice'", MoneyEditText.class);
        selectBaoWorkCountUnitDialog.edtCount = Utils.findRequiredViewAsType(view, R.id.edtCount, "field 'edtCount'", EditText.class);
        selectBaoWorkCountUnitDialog.tvUnit = Utils.findRequiredViewAsType(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SelectBaoWorkCountUnitDialog selectBaoWorkCountUnitDialog = this.target;
        if (selectBaoWorkCountUnitDialog == null) {
            // A second unbind on the same binding ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding no longer refers to the dialog.
        this.target = null;
        selectBaoWorkCountUnitDialog.cancel = null;
        selectBaoWorkCountUnitDialog.delete = null;
        selectBaoWorkCountUnitDialog.confirm = null;
        selectBaoWorkCountUnitDialog.mTitleText = null;
        selectBaoWorkCountUnitDialog.edtPrice = null;
        selectBaoWorkCountUnitDialog.edtCount = null;
        selectBaoWorkCountUnitDialog.tvUnit = null;
    }
}
