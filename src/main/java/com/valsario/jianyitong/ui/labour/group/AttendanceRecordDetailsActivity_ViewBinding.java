/*
 * Connects AttendanceRecordDetailsActivity's fields to views in its layout by id, and clears them
 * again in unbind. These fields are the title view, an avatar image, several text labels, a date
 * selector, a pie chart, two key and value pairs, a list and a refresh layout. It attaches no
 * listeners and only assigns fields. Unlike the binding for AttendanceRecordActivity, unbind here
 * runs directly, with no PatchProxy check.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.MyDateSelectView;
import com.valsario.jianyitong.view.TitleView;

public class AttendanceRecordDetailsActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private AttendanceRecordDetailsActivity target;

    @UiThread
    public AttendanceRecordDetailsActivity_ViewBinding(AttendanceRecordDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceRecordDetailsActivity_ViewBinding(AttendanceRecordDetailsActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of the wrong type throws at bind time
        // and names the field in the message, so renaming a layout id breaks binding at once
        // rather than leaving the field null.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.tvWorkTypeName = Utils.findRequiredViewAsType(source, R.id.tvWorkTypeName, "field 'tvWorkTypeName'", TextView.class);
        target.tvWorkGroup = Utils.findRequiredViewAsType(source, R.id.tvWorkGroup, "field 'tvWorkGroup'", TextView.class);
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
        target.mMyDateSelectView = Utils.findRequiredViewAsType(source, R.id.mMyDateSelectView, "field 'mMyDateSelectView'", MyDateSelectView.class);
        // The lookup casts to CustomMultiplePartPieChart, so the view with this id in the layout
        // must be of that type.
        target.mMultiplePartPieChart = Utils.findRequiredViewAsType(source, R.id.mMultiplePartPieChart, "field 'mMultiplePartPieChart'", CustomMultiplePartPieChart.class);
        target.tvKey1 = Utils.findRequiredViewAsType(source, R.id.tvKey1, "field 'tvKey1'", TextView.class);
        target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
        target.tvKey2 = Utils.findRequiredViewAsType(source, R.id.tvKey2, "field 'tvKey2'", TextView.class);
        target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendanceRecordDetailsActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of clearing the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here so the activity holds no view
        // references after unbind; this list must stay in step with the constructor.
        target.mTitleView = null;
        target.imgAvatar = null;
        target.name = null;
        target.tvWorkTypeName = null;
        target.tvWorkGroup = null;
        target.tvUnitName = null;
        target.tvProjectName = null;
        target.mMyDateSelectView = null;
        target.mMultiplePartPieChart = null;
        target.tvKey1 = null;
        target.tvValue1 = null;
        target.tvKey2 = null;
        target.tvValue2 = null;
        target.recyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
