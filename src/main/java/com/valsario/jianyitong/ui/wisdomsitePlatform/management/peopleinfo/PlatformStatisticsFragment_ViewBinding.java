/*
 * Binds the fragment's four view fields to views in the inflated layout and clears them again on
 * unbind. The constructor fills recycelView, tvNodata, scrollView and smartRefreshLayout from
 * source by id. unbind sets the same fields and the target to null, so a second unbind throws.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class PlatformStatisticsFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private PlatformStatisticsFragment target;

    @UiThread
    public PlatformStatisticsFragment_ViewBinding(PlatformStatisticsFragment fragment, View source) {
        this.target = fragment;
        // Each lookup gives the view id, a field description and the expected class, matching the
        // fragment's @BindView declarations.
        fragment.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
        fragment.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformStatisticsFragment fragment = this.target;
        // The first call releases the views; any later call finds target null and reaches the
        // exception.
        if (fragment != null) {
            this.target = null;
            fragment.recycelView = null;
            fragment.tvNodata = null;
            fragment.scrollView = null;
            fragment.smartRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
