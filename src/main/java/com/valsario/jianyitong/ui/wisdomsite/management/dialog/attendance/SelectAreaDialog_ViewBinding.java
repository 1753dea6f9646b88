/*
 * Generated ButterKnife binding for SelectAreaDialog, created by ButterKnife.bind in the dialog's
 * onCreate. Its constructor finds the four views in the window's decor view and stores them in the
 * dialog's package-private fields. unbind clears those fields and the target so the views can be
 * released; it may be called only once.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class SelectAreaDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectAreaDialog target;

    @UiThread
    public SelectAreaDialog_ViewBinding(SelectAreaDialog selectAreaDialog) {
        // With no view given, the decor view is used, so the dialog's content view must already be
        // set.
        this(selectAreaDialog, selectAreaDialog.getWindow().getDecorView());
    }

    @UiThread
    public SelectAreaDialog_ViewBinding(SelectAreaDialog selectAreaDialog, View view) {
        this.target = selectAreaDialog;
        // findRequiredViewAsType throws if a view id is missing from the layout or has a different
        // type, so a layout change fails here at bind time, not later with a null field.
        selectAreaDialog.tvExit = Utils.findRequiredViewAsType(view, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        selectAreaDialog.tvAffirm = Utils.findRequiredViewAsType(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        selectAreaDialog.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        selectAreaDialog.rvSelectArea = Utils.findRequiredViewAsType(view, R.id.rv_select_area, "field 'rvSelectArea'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAreaDialog selectAreaDialog = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (selectAreaDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        selectAreaDialog.tvExit = null;
        selectAreaDialog.tvAffirm = null;
        selectAreaDialog.layoutTitle = null;
        selectAreaDialog.rvSelectArea = null;
    }
}
