/*
 * Wires the fragment's four annotated view fields to views looked up by id in the inflated layout,
 * and clears them again. The constructor fills the fields as soon as ButterKnife binds the
 * fragment. unbind nulls every field and the stored target. A second unbind call throws, so each
 * bind must be followed by exactly one unbind.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue.fragment;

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

public class IssueApproveFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; unbind uses it to detect a repeated call.
     */
    private IssueApproveFragment target;

    @UiThread
    public IssueApproveFragment_ViewBinding(IssueApproveFragment target, View source) {
        this.target = target;

        // Each id and field here matches the fragment's @BindView declaration of the same name.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueApproveFragment target = this.target;
        // Reached on a repeated unbind, which throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
            target.mSmartRefreshLayout = null;
            target.loadErrorView = null;
            target.loadEmptyLayout = null;
        }
    }

}
