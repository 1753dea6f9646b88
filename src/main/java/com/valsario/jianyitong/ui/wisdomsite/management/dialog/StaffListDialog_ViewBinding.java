/*
 * Connects StaffListDialog's @BindView fields to the views of its inflated layout and later clears
 * them. The one-argument constructor searches the dialog window's decor view, so it has to run
 * after the dialog's content view is set. The two-argument constructor assigns every field from
 * whatever root it is given. unbind reverses this only once, dropping the target and every view
 * reference.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class StaffListDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while the bindings are live; unbind sets it to null and uses that as its
     * already-cleared marker.
     */
    private StaffListDialog target;


    /**
     * Uses the window's decor view as the search root, so the views added by setContentView in
     * StaffListDialog.onCreate are found; it must follow that call.
     */
    @UiThread
    public StaffListDialog_ViewBinding(StaffListDialog target) {
        this(target, target.getWindow().getDecorView());
    }


    /**
     * Assigns each bound field in turn from source, passing Utils.findRequiredViewAsType the view id, a field
     * description and the expected view class.
     */
    @UiThread
    public StaffListDialog_ViewBinding(StaffListDialog target, View source) {
        this.target = target;

        // These ids match the @BindView annotations in StaffListDialog, so renaming an id in the
        // layout or in the dialog means changing it here as well.
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.tvTitleDatatime = Utils.findRequiredViewAsType(source, R.id.tv_title_datatime, "field 'tvTitleDatatime'", TextView.class);
        target.tvGrantTime = Utils.findRequiredViewAsType(source, R.id.tv_grant_time, "field 'tvGrantTime'", TextView.class);
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
        target.listSize = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'listSize'", TextView.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_scroll_view, "field 'nScrollView'", NestedScrollView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        StaffListDialog target = this.target;
        // A second call to unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments every view field of the dialog is null, so any later use of them
        // in StaffListDialog would throw NullPointerException.
        target.tvExit = null;
        target.layoutTitle = null;
        target.tvTitleDatatime = null;
        target.tvGrantTime = null;
        target.tvUnitName = null;
        target.toolbar = null;
        target.listTitle = null;
        target.listSize = null;
        target.appbarLayout = null;
        target.recycelView = null;
        target.loadEmptyLayout = null;
        target.showMessage = null;
        target.imgErrorImg = null;
        target.tvErrorHint = null;
        target.btnReload = null;
        target.reloadLayout = null;
        target.loadErrorView = null;
        target.nScrollView = null;
    }
}
