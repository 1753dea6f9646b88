/*
 * Binds ManageWarehouseActivity's view fields to views in a layout and later releases them. The
 * constructor looks up each required view by id, casts it to the field's type, and routes taps on
 * createWarehouse to onViewClicked through a debouncing listener. unbind reverses this by nulling
 * the fields and detaching the listener. The instance holds the target and the clicked view
 * between the two calls, so unbind must follow construction and can succeed only once.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public class ManageWarehouseActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ManageWarehouseActivity target;

    /**
     * Kept so unbind can still detach the click listener after the target's field has been
     * cleared.
     */
    private View createWarehouseView;

    @UiThread
    public ManageWarehouseActivity_ViewBinding(ManageWarehouseActivity activity) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ManageWarehouseActivity_ViewBinding(final ManageWarehouseActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // findRequiredView fails when the id is absent; the message names both the field and the
        // method so the error shows what needed the view.
        View view = Utils.findRequiredView(source, R.id.createWarehouse, "field 'createWarehouse' and method 'onViewClicked'");
        target.createWarehouse = Utils.castView(view, R.id.createWarehouse, "field 'createWarehouse'", ImageView.class);
        createWarehouseView = view;
        // The debouncing listener ignores taps that come too soon after an earlier one, so rapid
        // repeated taps don't each reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When PatchProxy reports a patch for this method, the patch handles the click and
                // onViewClicked is skipped.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10322, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10322, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked();
                }
            }
        });
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same patch check; when it applies, none of the clearing below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10321, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10321, null, Void.TYPE);
            return;
        }
        ManageWarehouseActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mRecyclerView = null;
        target.createWarehouse = null;
        target.mSmartRefreshLayout = null;
        target.loadErrorView = null;
        target.loadEmptyLayout = null;

        // The listener's closure references the target, so removing it stops the view from keeping
        // the activity reachable.
        createWarehouseView.setOnClickListener(null);
        createWarehouseView = null;
    }
}
