/*
 * Binds six views of GuaranteeMoneyFragment's layout into the fragment's fields and clears them
 * again on unbind. These are the list, its refresh container, the error, empty and frame
 * containers, and the time filter. Unlike the activity binding, it installs no listeners.
 */
package com.valsario.jianyitong.ui.index.company.guarantee;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.FilterTimeView;

public class GuaranteeMoneyFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private GuaranteeMoneyFragment target;

    /**
     * There is no single-argument form here, so the caller supplies the inflated root. Every
     * lookup throws if an id is missing or has another type.
     */
    @UiThread
    public GuaranteeMoneyFragment_ViewBinding(GuaranteeMoneyFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FilterTimeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuaranteeMoneyFragment target = this.target;
        if (target != null) {
            // Nulling target before the fields means a repeat unbind reaches the throw below
            // instead of clearing twice.
            this.target = null;
            target.recyclerView = null;
            target.smartRefreshLayout = null;
            target.loadErrorView = null;
            target.frameLayout = null;
            target.loadEmptyLayout = null;
            target.filterLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
