/*
 * Connects the fragment's chart field to the chartBar view found in the inflated layout. unbind
 * drops the stored fragment reference and then clears its chart field, so the binding can be
 * released only once.
 */
package com.valsario.jianyitong.ui.chart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.valsario.jianyitong.R;

public class ChartAnotherBarFragment_ViewBinding implements Unbinder {
  private ChartAnotherBarFragment target;

  @UiThread
  public ChartAnotherBarFragment_ViewBinding(ChartAnotherBarFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chartBar, "field 'chart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartAnotherBarFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws here instead of clearing
    // anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
