/*
 * Connects the dialog's annotated view fields to the views in its window: the constructor finds
 * each id under the given root view and casts it to the field's type, and unbind clears them
 * again. The one-argument constructor searches the window's decor view, so it only finds the views
 * after setContentView has run.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LaborUnitDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LaborUnitDialog target;

    @UiThread
    public LaborUnitDialog_ViewBinding(LaborUnitDialog laborUnitDialog) {
        this(laborUnitDialog, laborUnitDialog.getWindow().getDecorView());
    }

    @UiThread
    public LaborUnitDialog_ViewBinding(LaborUnitDialog laborUnitDialog, View view) {
        this.target = laborUnitDialog;
        // findRequiredViewAsType fails when an id is missing or has another type, so the layout
        // and the field types must match.
        laborUnitDialog.tvExit = Utils.findRequiredViewAsType(view, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        laborUnitDialog.tvAffirm = Utils.findRequiredViewAsType(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        laborUnitDialog.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        laborUnitDialog.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        laborUnitDialog.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LaborUnitDialog laborUnitDialog = this.target;
        // A second unbind throws because the first one cleared target.
        if (laborUnitDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target and every field drops the references the binding set, so none of them
        // still point at the dialog's views.
        this.target = null;
        laborUnitDialog.tvExit = null;
        laborUnitDialog.tvAffirm = null;
        laborUnitDialog.layoutTitle = null;
        laborUnitDialog.magicIndicator = null;
        laborUnitDialog.mRecyclerView = null;
    }
}
