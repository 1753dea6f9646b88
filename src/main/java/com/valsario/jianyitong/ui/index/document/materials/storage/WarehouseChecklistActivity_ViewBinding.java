/*
 * Fills the view fields of WarehouseChecklistActivity from its layout and clears them again.
 * Either constructor leads to the two-argument one, which looks up each id under the given root
 * with Utils.findRequiredViewAsType and assigns the result straight to the activity's
 * package-visible fields. unbind reverses this by nulling the same thirteen fields and the stored
 * activity, and it may run only once per binding. A field added to the activity with @BindView
 * needs a matching lookup in the constructor and a matching clear in unbind.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class WarehouseChecklistActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity; it stays set from construction until unbind, and null means the bindings
     * have already been cleared.
     */
    private WarehouseChecklistActivity activity;

    @UiThread
    public WarehouseChecklistActivity_ViewBinding(WarehouseChecklistActivity warehouseChecklistActivity) {
        // The window's decor view is the root of the whole window, so every id in the activity's
        // content view can be found under it.
        this(warehouseChecklistActivity, warehouseChecklistActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        WarehouseChecklistActivity warehouseChecklistActivity = this.activity;
        // A second unbind finds activity null and throws, so a double unbind is reported instead
        // of passing silently.
        if (warehouseChecklistActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity once unbind returns.
        this.activity = null;
        // Each view assigned in the constructor is cleared here, so the activity keeps no view
        // references after unbinding.
        warehouseChecklistActivity.mTitleView = null;
        warehouseChecklistActivity.warehouseList = null;
        warehouseChecklistActivity.titleNameTv = null;
        warehouseChecklistActivity.refreshlayoutView = null;
        warehouseChecklistActivity.totleTv = null;
        warehouseChecklistActivity.loadEmptyText = null;
        warehouseChecklistActivity.loadEmptyLayout = null;
        warehouseChecklistActivity.showMessage = null;
        warehouseChecklistActivity.imgErrorImg = null;
        warehouseChecklistActivity.tvErrorHint = null;
        warehouseChecklistActivity.btnReload = null;
        warehouseChecklistActivity.reloadLayout = null;
        warehouseChecklistActivity.loadErrorView = null;
    }

    @UiThread
    public WarehouseChecklistActivity_ViewBinding(WarehouseChecklistActivity warehouseChecklistActivity, View view) {
        // Stored first so that unbind can later reach the same activity whose fields are filled
        // below.
        this.activity = warehouseChecklistActivity;
        // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
        // under the root or the view has another type, so a layout that lacks any of these
        // thirteen views fails during construction.
        warehouseChecklistActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        warehouseChecklistActivity.warehouseList = Utils.findRequiredViewAsType(view, R.id.warehouse_list, "field 'warehouseList'", RecyclerView.class);
        warehouseChecklistActivity.titleNameTv = Utils.findRequiredViewAsType(view, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
        warehouseChecklistActivity.refreshlayoutView = Utils.findRequiredViewAsType(view, R.id.refreshlayout_view, "field 'refreshlayoutView'", SmartRefreshLayout.class);
        warehouseChecklistActivity.totleTv = Utils.findRequiredViewAsType(view, R.id.totle_tv, "field 'totleTv'", TextView.class);
        warehouseChecklistActivity.loadEmptyText = Utils.findRequiredViewAsType(view, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        warehouseChecklistActivity.loadEmptyLayout = Utils.findRequiredViewAsType(view, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        warehouseChecklistActivity.showMessage = Utils.findRequiredViewAsType(view, R.id.show_message, "field 'showMessage'", TextView.class);
        warehouseChecklistActivity.imgErrorImg = Utils.findRequiredViewAsType(view, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        warehouseChecklistActivity.tvErrorHint = Utils.findRequiredViewAsType(view, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        warehouseChecklistActivity.btnReload = Utils.findRequiredViewAsType(view, R.id.btnReload, "field 'btnReload'", Button.class);
        warehouseChecklistActivity.reloadLayout = Utils.findRequiredViewAsType(view, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        warehouseChecklistActivity.loadErrorView = Utils.findRequiredViewAsType(view, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    }
}
