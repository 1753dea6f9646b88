/*
 * Fills BorrowFragment's four @BindView fields from the inflated root view, and clears them again
 * on unbind. ButterKnife.bind in onCreateView creates this object and returns it as the fragment's
 * unbinder.
 */
package com.valsario.jianyitong.ui.approval.certificate;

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

public class BorrowFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind; this also marks the binding as already cleared.
     */
    private BorrowFragment target;

    @UiThread
    public BorrowFragment_ViewBinding(BorrowFragment target, View source) {
        this.target = target;
        // Throws IllegalStateException if the id is missing or the view has another type; the
        // quoted text names the field in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SmartRefreshLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BorrowFragment target = this.target;
        // A second unbind finds target null and fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are nulled, so any later unbind call fails at the check above.
        this.target = null;
        target.mRecyclerView = null;
        target.pullToRefresh = null;
        target.loadErrorView = null;
        target.loadEmptyLayout = null;
    }
}
