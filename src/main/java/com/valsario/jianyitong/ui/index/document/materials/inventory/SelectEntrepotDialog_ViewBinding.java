/*
 * Binds the exit button, confirm button and WheelView of SelectEntrepotDialog from the dialog's
 * view tree into its fields, and clears them again on unbind. The constructor that takes only the
 * dialog searches the window's decor view. unbind is valid once and throws on a repeat call.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.wheelview.WheelView;

public class SelectEntrepotDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectEntrepotDialog target;

    @UiThread
    public SelectEntrepotDialog_ViewBinding(SelectEntrepotDialog selectEntrepotDialog) {
        // Because the decor view is searched, this needs the dialog's content view to be set
        // already, as onCreate does before ButterKnife.bind.
        this(selectEntrepotDialog, selectEntrepotDialog.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectEntrepotDialog selectEntrepotDialog = this.target;
        // A second unbind reaches this check with target already null and throws instead of
        // clearing the fields again.
        if (selectEntrepotDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        selectEntrepotDialog.tvExit = null;
        selectEntrepotDialog.tvAffirm = null;
        selectEntrepotDialog.wheelView = null;
    }

    @UiThread
    public SelectEntrepotDialog_ViewBinding(SelectEntrepotDialog selectEntrepotDialog, View view) {
        // The search root is the view passed in, so every id below must exist inside it.
        this.target = selectEntrepotDialog;
        selectEntrepotDialog.tvExit = Utils.findRequiredViewAsType(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        selectEntrepotDialog.tvAffirm = Utils.findRequiredViewAsType(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        selectEntrepotDialog.wheelView = Utils.findRequiredViewAsType(view, R.id.wheelView, "field 'wheelView'", WheelView.class);
    }
}
