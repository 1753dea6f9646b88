/*
 * Binds the activity's title, search entries, list, refresh layout, add button, empty and error
 * placeholders and a check box from a view tree into its fields. Clicks on the time search, more
 * search and add views all go to the activity's onViewClicked, each passing the clicked view. The
 * binding keeps its own references to those three views so unbind can detach their listeners after
 * clearing the activity fields. Each listener and unbind first ask PatchProxy whether a
 * replacement is installed and, if so, delegate to it and return. unbind works once.
 */
package com.valsario.jianyitong.ui.index.document.materials.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class InventoryMaterialsActivity_ViewBinding implements Unbinder {
    /**
     * Static redirect slot passed to PatchProxy.isSupport in unbind; each click listener class
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private InventoryMaterialsActivity target;

    /**
     * Held apart from the activity field because unbind nulls target.tvSearchTimedata before it
     * removes this view's listener.
     */
    private View viewTvSearchTimedata;
    private View viewTvSearchMore;
    private View viewBtnAdd;

    @UiThread
    public InventoryMaterialsActivity_ViewBinding(InventoryMaterialsActivity target) {
        // The activity must already have a window, since its decor view is the tree searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InventoryMaterialsActivity_ViewBinding(final InventoryMaterialsActivity target, View source) {
        this.target = target;

        // Reused for the three views that need both a field and a listener: each is found untyped
        // first, so a lookup failure names both the field and the method, and is then cast for the
        // field.
        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.tv_search_timedata, "field 'tvSearchTimedata' and method 'onViewClicked'");
        target.tvSearchTimedata = Utils.castView(view, R.id.tv_search_timedata, "field 'tvSearchTimedata'", TextView.class);
        viewTvSearchTimedata = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When PatchProxy.isSupport reports a patch for this method, accessDispatchVoid
                // runs it with the same argument and the call to the activity is skipped.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9600, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9600, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // target here is the final constructor parameter, so it stays set after unbind
                // clears this.target; the listener must be removed for clicks to stop reaching the
                // activity.
                target.onViewClicked(v);
            }
        });
        // Same pattern as the time search view, with the same click handler.
        view = Utils.findRequiredView(source, R.id.tv_search_more, "field 'tvSearchMore' and method 'onViewClicked'");
        target.tvSearchMore = Utils.castView(view, R.id.tv_search_more, "field 'tvSearchMore'", TextView.class);
        viewTvSearchMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9601, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9601, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.layoutIsHint = Utils.findRequiredViewAsType(source, R.id.layout_is_hint, "field 'layoutIsHint'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // Bound as an ImageView, so castView throws if btn_add in the layout is any other type.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageView.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9602, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9602, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // The empty and error state views, including btnReload, get fields only; no listener is
        // set on any of them here.
        target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.relatedToMeCheck = Utils.findRequiredViewAsType(source, R.id.relatedToMe_check, "field 'relatedToMeCheck'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The patch check runs before the already-cleared guard, so a patched unbind never reaches
        // that guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9599, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9599, null, Void.TYPE);
            return;
        }
        InventoryMaterialsActivity target = this.target;
        // Calling unbind twice throws rather than detaching listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tvSearchTimedata = null;
        target.tvSearchMore = null;
        target.layoutIsHint = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.btnAdd = null;
        target.loadEmptyText = null;
        target.loadEmptyLayout = null;
        target.showMessage = null;
        target.imgErrorImg = null;
        target.tvErrorHint = null;
        target.btnReload = null;
        target.reloadLayout = null;
        target.loadErrorView = null;
        target.relatedToMeCheck = null;

        // Detaching each listener releases the activity, which the anonymous listeners still hold
        // through the final constructor parameter; the binding's own view references are then
        // dropped.
        viewTvSearchTimedata.setOnClickListener(null);
        viewTvSearchTimedata = null;
        viewTvSearchMore.setOnClickListener(null);
        viewTvSearchMore = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
