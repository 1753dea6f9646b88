/*
 * Fills the view fields of EngineeringStatisticsChildFragment from its inflated layout: the pie
 * chart, the list, the empty-state frame, the search box, two refresh layouts and the privilege
 * label. None of these views has a listener. So unbind only has to null the fields once, and it
 * uses the cleared target to reject a second call.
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
import com.valsario.jianyitong.view.ClearEditText;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;

public class EngineeringStatisticsChildFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment being filled. unbind sets it to null, and a later call uses that null to detect
     * that it already ran.
     */
    private EngineeringStatisticsChildFragment target;

    @UiThread
    public EngineeringStatisticsChildFragment_ViewBinding(EngineeringStatisticsChildFragment target, View source) {
        this.target = target;

        // Every view is required. If any of these ids is missing from the layout, the lookup
        // fails, and the description string names the field that was missing.
        target.mMultiplePartPieChart = Utils.findRequiredViewAsType(source, R.id.mMultiplePartPieChart, "field 'mMultiplePartPieChart'", SmartMultiplePartPieChart.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.clearEditText = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'clearEditText'", ClearEditText.class);
        // The top and bottom refresh layouts are distinct ids bound to separate fields. The layout
        // must contain both of them.
        target.topSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.topSmartRefreshLayout, "field 'topSmartRefreshLayout'", SmartRefreshLayout.class);
        target.bottomSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bottomSmartRefreshLayout, "field 'bottomSmartRefreshLayout'", SmartRefreshLayout.class);
        target.tvPrivilege = Utils.findRequiredViewAsType(source, R.id.tvPrivilege, "field 'tvPrivilege'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // Copying target to a local before clearing the field lets the fields below be reset. A
        // repeated unbind then throws IllegalStateException.
        EngineeringStatisticsChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field keeps the fragment from holding the destroyed views. Because no
        // listeners were set, nothing else needs detaching.
        target.mMultiplePartPieChart = null;
        target.recyclerView = null;
        target.loadEmptyLayout = null;
        target.clearEditText = null;
        target.topSmartRefreshLayout = null;
        target.bottomSmartRefreshLayout = null;
        target.tvPrivilege = null;
    }
}
