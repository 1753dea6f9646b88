/*
 * Binds a ChartData2Activity's bar chart, pager container and pager from a view tree into the
 * activity's fields, and unbind nulls them once. The one-argument constructor searches the
 * window's decor view, so it works only after the content view is set. Each lookup is required and
 * fails on a missing id or on a view of another type.
 */
package com.valsario.jianyitong.ui.chart;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class ChartData2Activity_ViewBinding implements Unbinder {
   public static ChangeQuickRedirect changeQuickRedirect;
   private ChartData2Activity target;

   @UiThread
   public ChartData2Activity_ViewBinding(ChartData2Activity target) {
      // The decor view is the root of the whole window, so ids anywhere in the activity's content
      // are found.
      this(target, target.getWindow().getDecorView());
   }

   @Override
   @CallSuper
   public void unbind() {
      ChartData2Activity target = this.target;
      // A second unbind throws rather than doing nothing, because target was nulled by the first
      // call.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mBarChart = null;
         target.viewPagerContainer = null;
         target.viewPager = null;
      }
   }

   @UiThread
   public ChartData2Activity_ViewBinding(ChartData2Activity target, View source) {
      this.target = target;
      target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field \'mBarChart\'", BarChart.class);
      target.viewPagerContainer = Utils.findRequiredViewAsType(source, R.id.viewPagerContainer, "field \'viewPagerContainer\'", RelativeLayout.class);
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field \'viewPager\'", ViewPager.class);
   }
}
