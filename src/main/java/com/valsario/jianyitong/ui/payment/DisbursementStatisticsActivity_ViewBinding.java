/*
 * Looks up the ten statistics-screen views in a root view and stores them in the activity's
 * fields; unbind nulls them all again. No click listeners are attached, so unbind only clears
 * fields. Calling unbind a second time throws.
 */
package com.valsario.jianyitong.ui.payment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MyLinChart;
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;

public class DisbursementStatisticsActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set by the constructor and nulled by unbind. A null value marks a binding that has already
   * been cleared.
   */
  private DisbursementStatisticsActivity target;

  @UiThread
  public DisbursementStatisticsActivity_ViewBinding(DisbursementStatisticsActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisbursementStatisticsActivity_ViewBinding(DisbursementStatisticsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // has another class. The multi_chart and lineChart views must be the custom chart classes
    // named here.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.multiChart = Utils.findRequiredViewAsType(source, R.id.multi_chart, "field 'multiChart'", SmartMultiplePartPieChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", MyLinChart.class);
    target.noDataBarGraph = Utils.findRequiredViewAsType(source, R.id.no_Data_bar_graph, "field 'noDataBarGraph'", TextView.class);
    target.barGraph = Utils.findRequiredViewAsType(source, R.id.bar_graph, "field 'barGraph'", RecyclerView.class);
    target.chartEmpty = Utils.findRequiredViewAsType(source, R.id.chart_empty, "field 'chartEmpty'", TextView.class);
    target.selectYear1 = Utils.findRequiredViewAsType(source, R.id.selectYear1, "field 'selectYear1'", TextView.class);
    target.selectYear2 = Utils.findRequiredViewAsType(source, R.id.selectYear2, "field 'selectYear2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisbursementStatisticsActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's ChartContract getters return null.
    target.mTitleView = null;
    target.projectName = null;
    target.totalAmount = null;
    target.multiChart = null;
    target.lineChart = null;
    target.noDataBarGraph = null;
    target.barGraph = null;
    target.chartEmpty = null;
    target.selectYear1 = null;
    target.selectYear2 = null;
  }
}
