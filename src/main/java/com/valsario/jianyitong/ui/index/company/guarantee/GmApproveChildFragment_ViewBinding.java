/*
 * Looks up five required views of GmApproveChildFragment's layout in the given root and stores
 * them in the fragment's fields, and unbind clears those fields again. unbind may be called only
 * once after construction; a second call throws because target is already null.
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

public class GmApproveChildFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private GmApproveChildFragment target;

    @UiThread
    public GmApproveChildFragment_ViewBinding(GmApproveChildFragment target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call fails if the id is not in source or the view is not of
        // the given class, and the quoted field name appears in that failure message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadView'", FrameLayout.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FilterTimeView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GmApproveChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind reaches the
        // IllegalStateException above instead of clearing the fields twice.
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;

        target.loadEmptyLayout = null;
        target.loadView = null;
        target.filterLayout = null;
    }
}
