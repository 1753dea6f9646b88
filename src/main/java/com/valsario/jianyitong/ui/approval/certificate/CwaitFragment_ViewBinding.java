/*
 * Connects a CwaitFragment to its layout. The constructor fills the fragment's four view fields by
 * id from the given root view; unbind nulls those fields and forgets the target.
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

public class CwaitFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CwaitFragment target;

    @UiThread
    public CwaitFragment_ViewBinding(CwaitFragment target, View source) {
        this.target = target;
        // Each lookup passes Utils.findRequiredViewAsType the view id, a field description for messages, and the expected
        // view class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SmartRefreshLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag. It is cleared right after the check, so a second
        // unbind finds null and throws IllegalStateException instead of touching the fragment
        // again.
        CwaitFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.pullToRefresh = null;
        target.loadErrorView = null;
        target.loadEmptyLayout = null;
    }
}
