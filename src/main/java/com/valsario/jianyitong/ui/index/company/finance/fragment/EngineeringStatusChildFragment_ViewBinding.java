/*
 * Fills the view fields of EngineeringStatusChildFragment from its inflated layout: the list, the
 * empty and error frames, the refresh layout, the time filter and two labels. The constructor
 * binds everything eagerly and sets no listeners. unbind nulls each field exactly once, and it
 * treats a cleared target as a sign that it already ran.
 */
package com.valsario.jianyitong.ui.index.company.finance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.FilterTimeView;

public class EngineeringStatusChildFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment being filled. unbind sets it to null, and that null is what makes a second
     * unbind throw.
     */
    private EngineeringStatusChildFragment target;

    @UiThread
    public EngineeringStatusChildFragment_ViewBinding(EngineeringStatusChildFragment target, View source) {
        this.target = target;

        // Each lookup is required. A layout without one of these ids fails here, with an error
        // that names the field from the description string.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // filterLayout is cast to the app's own FilterTimeView, so the view under
        // R.id.filterLayout must be of that type.
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FilterTimeView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvPrivilege = Utils.findRequiredViewAsType(source, R.id.tvPrivilege, "field 'tvPrivilege'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // Copying target to a local, then clearing the field, lets the resets below proceed. Any
        // later unbind is rejected with IllegalStateException.
        EngineeringStatusChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset so that the fragment does not keep views of a torn-down
        // hierarchy.
        target.recyclerView = null;
        target.loadEmptyLayout = null;
        target.loadErrorView = null;
        target.smartRefreshLayout = null;
        target.filterLayout = null;
        target.tv = null;
        target.tvPrivilege = null;
    }
}
