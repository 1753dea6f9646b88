/*
 * Connects RecordWorkStatisticsDetailActivity's fields to views found by id under a root view.
 * These are the title bar, the worker name, group, unit and project labels, the date selector, the
 * pie chart, two key/value text pairs, the list and a SmartRefreshLayout. No listeners are
 * attached, so unbind() only has to null those fields. unbind() may run only once: the first call nulls
 * target, and a second call throws IllegalStateException.
 */
package com.valsario.jianyitong.ui.labour.worker;

import android.view.View;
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

public class RecordWorkStatisticsDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecordWorkStatisticsDetailActivity target;

    @UiThread
    public RecordWorkStatisticsDetailActivity_ViewBinding(RecordWorkStatisticsDetailActivity recordWorkStatisticsDetailActivity) {
        // The window's decor view serves as the root, so every id in the activity's layout can be
        // looked up from it.
        this(recordWorkStatisticsDetailActivity, recordWorkStatisticsDetailActivity.getWindow().getDecorView());
    }

    @UiThread
    public RecordWorkStatisticsDetailActivity_ViewBinding(RecordWorkStatisticsDetailActivity recordWorkStatisticsDetailActivity, View view) {
        // The activity is stored so that unbind() knows which instance's fields to clear and can tell
        // whether it has already run.
        this.target = recordWorkStatisticsDetailActivity;
        recordWorkStatisticsDetailActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        recordWorkStatisticsDetailActivity.tvWorkName = Utils.findRequiredViewAsType(view, R.id.tvWorkName, "field 'tvWorkName'", TextView.class);
        recordWorkStatisticsDetailActivity.tvWorkGroup = Utils.findRequiredViewAsType(view, R.id.tvWorkGroup, "field 'tvWorkGroup'", TextView.class);
        recordWorkStatisticsDetailActivity.tvUnitName = Utils.findRequiredViewAsType(view, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
        recordWorkStatisticsDetailActivity.tvProjectName = Utils.findRequiredViewAsType(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
        recordWorkStatisticsDetailActivity.mMyDateSelectView = Utils.findRequiredViewAsType(view, R.id.mMyDateSelectView, "field 'mMyDateSelectView'", MyDateSelectView.class);
        recordWorkStatisticsDetailActivity.mMultiplePartPieChart = Utils.findRequiredViewAsType(view, R.id.mMultiplePartPieChart, "field 'mMultiplePartPieChart'", CustomMultiplePartPieChart.class);
        recordWorkStatisticsDetailActivity.tvKey1 = Utils.findRequiredViewAsType(view, R.id.tvKey1, "field 'tvKey1'", TextView.class);
        recordWorkStatisticsDetailActivity.tvValue1 = Utils.findRequiredViewAsType(view, R.id.tvValue1, "field 'tvValue1'", TextView.class);
        recordWorkStatisticsDetailActivity.tvKey2 = Utils.findRequiredViewAsType(view, R.id.tvKey2, "field 'tvKey2'", TextView.class);
        recordWorkStatisticsDetailActivity.tvValue2 = Utils.findRequiredViewAsType(view, R.id.tvValue2, "field 'tvValue2'", TextView.class);
        recordWorkStatisticsDetailActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The refresh container is bound like the other fields. Its listeners, if any, are not set
        // here.
        recordWorkStatisticsDetailActivity.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets target be nulled first while the fields below are still cleared on
        // the same activity.
        RecordWorkStatisticsDetailActivity recordWorkStatisticsDetailActivity = this.target;
        if (recordWorkStatisticsDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Once unbind() has run, every view field of the activity is null, so the activity must not
        // touch these views after unbinding.
        recordWorkStatisticsDetailActivity.mTitleView = null;
        recordWorkStatisticsDetailActivity.tvWorkName = null;
        recordWorkStatisticsDetailActivity.tvWorkGroup = null;
        recordWorkStatisticsDetailActivity.tvUnitName = null;
        recordWorkStatisticsDetailActivity.tvProjectName = null;
        recordWorkStatisticsDetailActivity.mMyDateSelectView = null;
        recordWorkStatisticsDetailActivity.mMultiplePartPieChart = null;
        recordWorkStatisticsDetailActivity.tvKey1 = null;
        recordWorkStatisticsDetailActivity.tvValue1 = null;
        recordWorkStatisticsDetailActivity.tvKey2 = null;
        recordWorkStatisticsDetailActivity.tvValue2 = null;
        recordWorkStatisticsDetailActivity.recyclerView = null;
        recordWorkStatisticsDetailActivity.mSmartRefreshLayout = null;
    }
}
