/*
 * Finds views in the inflated layout and stores them in the ChartCurveLine2Fragment's fields. It
 * also sends clicks on the tvYearLly view to onViewClicked. unbind later clears those fields and
 * the listener. The constructor must run first, and unbind works only once.
 */
package com.valsario.jianyitong.ui.chart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class ChartCurveLine2Fragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ChartCurveLine2Fragment target;

  /**
   * The fragment has no field for this view, so it is kept here for unbind to detach its click
   * listener.
   */
  private View yearLlyView;

  @UiThread
  public ChartCurveLine2Fragment_ViewBinding(final ChartCurveLine2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails on a missing or mistyped view, and the quoted string names the
    // field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tvMoneyTotal, "field 'tvMoneyTotal'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.showYearMonthLly = Utils.findRequiredViewAsType(source, R.id.showYearMonthLly, "field 'showYearMonthLly'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tvYearLly, "method 'onViewClicked'");
    yearLlyView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // When PatchProxy reports a redirect through changeQuickRedirect, it handles the click,
        // and the original body is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4437, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4437, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This is the same PatchProxy check, so a redirected call returns without clearing anything.
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 4436, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 4436, null, Void.TYPE);
      return;
    }
    ChartCurveLine2Fragment target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvYear = null;
    target.tvMoneyTotal = null;
    target.chart = null;
    target.showYearMonthLly = null;

    // Removing the listener stops the view from calling back into the released fragment.
    yearLlyView.setOnClickListener(null);
    yearLlyView = null;
  }
}
