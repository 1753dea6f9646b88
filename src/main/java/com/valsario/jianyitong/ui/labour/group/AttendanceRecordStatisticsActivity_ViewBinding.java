/*
 * Connects each @BindView field of the statistics activity to the view with the matching id under
 * a root view, and clears those fields again in unbind. ButterKnife.bind on the activity reaches
 * it through the one-argument constructor, which uses the window's decor view as the root. The
 * activity's content must therefore already be set when it runs. Every field assigned in the
 * constructor is nulled in unbind, so a new @BindView field needs a line in both places.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.MyDateSelectView;
import com.valsario.jianyitong.view.TitleView;

public class AttendanceRecordStatisticsActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from construction until unbind; nulling it marks the binding as cleared.
     */
    private AttendanceRecordStatisticsActivity target;

    @UiThread
    public AttendanceRecordStatisticsActivity_ViewBinding(AttendanceRecordStatisticsActivity attendanceRecordStatisticsActivity) {
        // Delegates with the decor view so that the lookups search the whole window content.
        this(attendanceRecordStatisticsActivity, attendanceRecordStatisticsActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendanceRecordStatisticsActivity attendanceRecordStatisticsActivity = this.target;
        if (attendanceRecordStatisticsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        attendanceRecordStatisticsActivity.mTitleView = null;
        attendanceRecordStatisticsActivity.tvGroupName = null;
        attendanceRecordStatisticsActivity.tvUnitName = null;
        attendanceRecordStatisticsActivity.tvProjectName = null;
        attendanceRecordStatisticsActivity.mMyDateSelectView = null;
        attendanceRecordStatisticsActivity.mMultiplePartPieChart = null;
        attendanceRecordStatisticsActivity.tvKey1 = null;
        attendanceRecordStatisticsActivity.tvValue1 = null;
        attendanceRecordStatisticsActivity.tvKey2 = null;
        attendanceRecordStatisticsActivity.tvValue2 = null;
        attendanceRecordStatisticsActivity.mRecyclerView = null;
    }

    @UiThread
    public AttendanceRecordStatisticsActivity_ViewBinding(AttendanceRecordStatisticsActivity attendanceRecordStatisticsActivity, View view) {
        // Each lookup passes the layout id, a field description and the expected class for one
        // activity field. The ids and classes must match the activity's @BindView declarations.
        this.target = attendanceRecordStatisticsActivity;
        attendanceRecordStatisticsActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        attendanceRecordStatisticsActivity.tvGroupName = Utils.findRequiredViewAsType(view, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
        attendanceRecordStatisticsActivity.tvUnitName = Utils.findRequiredViewAsType(view, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
        attendanceRecordStatisticsActivity.tvProjectName = Utils.findRequiredViewAsType(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
        attendanceRecordStatisticsActivity.mMyDateSelectView = Utils.findRequiredViewAsType(view, R.id.mMyDateSelectView, "field 'mMyDateSelectView'", MyDateSelectView.class);
        attendanceRecordStatisticsActivity.mMultiplePartPieChart = Utils.findRequiredViewAsType(view, R.id.mMultiplePartPieChart, "field 'mMultiplePartPieChart'", CustomMultiplePartPieChart.class);
        attendanceRecordStatisticsActivity.tvKey1 = Utils.findRequiredViewAsType(view, R.id.tvKey1, "field 'tvKey1'", TextView.class);
        attendanceRecordStatisticsActivity.tvValue1 = Utils.findRequiredViewAsType(view, R.id.tvValue1, "field 'tvValue1'", TextView.class);
        attendanceRecordStatisticsActivity.tvKey2 = Utils.findRequiredViewAsType(view, R.id.tvKey2, "field 'tvKey2'", TextView.class);
        attendanceRecordStatisticsActivity.tvValue2 = Utils.findRequiredViewAsType(view, R.id.tvValue2, "field 'tvValue2'", TextView.class);
        attendanceRecordStatisticsActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }
}
