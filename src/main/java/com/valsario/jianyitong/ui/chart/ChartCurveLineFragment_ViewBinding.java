/*
 * Binds the views of a ChartCurveLineFragment from its inflated layout into the fragment's fields,
 * sends clicks on the year row to the fragment's onViewClicked, and undoes all of it in unbind.
 * The constructor must run once the layout exists, because every lookup is required and fails if a
 * view id is absent. unbind may run only once afterwards. The bound fragment and the year row view
 * are the only state kept, and both are cleared together.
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

public class ChartCurveLineFragment_ViewBinding implements Unbinder {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Set by the constructor and nulled by unbind; a null value marks the bindings as already
    * cleared.
    */
   private ChartCurveLineFragment fragment;
   /**
    * Kept only so unbind can detach the click listener, which holds a reference to the fragment.
    */
   private View tvYearLlyView;

   @UiThread
   public ChartCurveLineFragment_ViewBinding(final ChartCurveLineFragment fragment, View source) {
      this.fragment = fragment;
      fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field \'tabLayout\'", TabLayout.class);
      fragment.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field \'tvYear\'", TextView.class);
      fragment.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tvMoneyTotal, "field \'tvMoneyTotal\'", TextView.class);
      fragment.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field \'chart\'", LineChart.class);
      fragment.showYearMonthLly = Utils.findRequiredViewAsType(source, R.id.showYearMonthLly, "field \'showYearMonthLly\'", LinearLayout.class);
      // Found as a plain View rather than a typed field, since the row only needs to be clickable;
      // the description names the handler, so a missing id reports which method lost its view.
      View view = Utils.findRequiredView(source, R.id.tvYearLly, "method \'onViewClicked\'");
      this.tvYearLlyView = view;
      view.setOnClickListener (new DebouncingOnClickListener() {
         public static ChangeQuickRedirect changeQuickRedirect;

         @Override
         public void doClick(View view) {
            // When a Robust patch is registered in changeQuickRedirect, the click is dispatched to
            // it and the fragment is not called.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4463, new Class[]{View.class}, Void.TYPE)) {
               PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4463, new Class[]{View.class}, Void.TYPE);
            } else {
               fragment.onViewClicked(view);
            }

         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4462, (Class[])null, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4462, (Class[])null, Void.TYPE);
      } else {
         // Reading into a local first lets the field be nulled before the views are cleared, so
         // any second call hits the exception.
         ChartCurveLineFragment fragment = this.fragment;
         if(fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            this.fragment = null;
            fragment.tabLayout = null;
            fragment.tvYear = null;
            fragment.tvMoneyTotal = null;
            fragment.chart = null;
            fragment.showYearMonthLly = null;
            // Removing the listener drops the anonymous class's reference to the fragment, so the
            // row view no longer keeps it reachable.
            this.tvYearLlyView.setOnClickListener(null);
            this.tvYearLlyView = null;
         }
      }
   }
}
