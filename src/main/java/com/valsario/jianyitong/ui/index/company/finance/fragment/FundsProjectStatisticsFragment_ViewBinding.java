/*
 * Fills the four view fields of FundsProjectStatisticsFragment from its inflated layout: the list,
 * the refresh layout and two state frames. It sets no listeners. unbind nulls each field exactly
 * once, and a second call fails because the target is already cleared.
 */
package com.valsario.jianyitong.ui.index.company.finance.fragment;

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

public class FundsProjectStatisticsFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment being filled. It is nulled by unbind, which is how a repeated unbind is
     * detected.
     */
    private FundsProjectStatisticsFragment target;

    @UiThread
    public FundsProjectStatisticsFragment_ViewBinding(FundsProjectStatisticsFragment target, View source) {
        this.target = target;

        // All four ids are required. The fragment's setupRefresh and bindAdapter rely on
        // recyclerView and mSmartRefreshLayout being non-null once binding succeeds.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // Copying target to a local before nulling the field lets the resets proceed. Any later
        // unbind throws IllegalStateException.
        FundsProjectStatisticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mSmartRefreshLayout = null;
        target.loadErrorView = null;
        target.loadEmptyLayout = null;
    }
}
