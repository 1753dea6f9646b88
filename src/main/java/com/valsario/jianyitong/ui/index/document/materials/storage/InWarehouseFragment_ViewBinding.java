/*
 * Binds the record list fragment's views to its fields: the list and its pull-to-refresh, the
 * empty and error states with reload, the add and option buttons, the filter area and a checkbox.
 * The constructor looks each one up under the fragment's root view; unbind nulls them all and
 * works only once.
 */
package com.valsario.jianyitong.ui.index.document.materials.storage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class InWarehouseFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind, which makes a second unbind call throw.
     */
    private InWarehouseFragment target;

    /**
     * There is no window to search, so only the form that takes a root view exists; the views must
     * be found under that view.
     */
    @UiThread
    public InWarehouseFragment_ViewBinding(InWarehouseFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, naming the quoted
        // field, so a layout change surfaces as soon as the view is bound.
        target.warehouseRecyclerView = Utils.findRequiredViewAsType(source, R.id.warehouse_recyclerView, "field 'warehouseRecyclerView'", RecyclerView.class);
        target.warehousePullToRefresh = Utils.findRequiredViewAsType(source, R.id.warehouse_pullToRefresh, "field 'warehousePullToRefresh'", SmartRefreshLayout.class);
        target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.addImagebtn = Utils.findRequiredViewAsType(source, R.id.add_imagebtn, "field 'addImagebtn'", ImageButton.class);
        // These two field names differ from their ids, so search for mater_checked_btn and
        // mater_btnOption_tv when tracing them in the layout.
        target.checkedBtn = Utils.findRequiredViewAsType(source, R.id.mater_checked_btn, "field 'checkedBtn'", Button.class);
        target.btnOptionTv = Utils.findRequiredViewAsType(source, R.id.mater_btnOption_tv, "field 'btnOptionTv'", TextView.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", RelativeLayout.class);
        target.relatedToMe = Utils.findRequiredViewAsType(source, R.id.related_to_me, "field 'relatedToMe'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InWarehouseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a repeat unbind throw; the fields are then nulled so the
            // fragment stops holding these views.
            this.target = null;
            target.warehouseRecyclerView = null;
            target.warehousePullToRefresh = null;
            target.loadEmptyText = null;
            target.loadEmptyLayout = null;
            target.showMessage = null;
            target.imgErrorImg = null;
            target.tvErrorHint = null;
            target.btnReload = null;
            target.reloadLayout = null;
            target.loadErrorView = null;
            target.addImagebtn = null;
            target.checkedBtn = null;
            target.btnOptionTv = null;
            target.filterLayout = null;
            target.relatedToMe = null;
        }
    }
}
