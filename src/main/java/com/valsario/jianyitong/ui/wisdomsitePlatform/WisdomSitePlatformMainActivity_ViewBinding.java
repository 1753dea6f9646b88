/*
 * Binds the views of WisdomSitePlatformMainActivity's layout to the activity's fields, wires up
 * the clicks of its navigation items, and unbind releases both. The constructor resolves every
 * required id under one root view. For the close icon, the project link and the seven tab rows, it
 * also installs a debounced listener that forwards to the activity's shared onViewClicked. The
 * remaining views are bound as fields only: statistics views, key and value text pairs, car
 * counters, a line chart with its empty label, a title line, a scroll view and a banner. The
 * binding keeps private references to the nine clickable views so that unbind can strip their
 * listeners after clearing the activity's fields.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MyScrollView;
import com.valsario.jianyitong.view.StatisticsView;
import com.zhouwei.mzbanner.MZBannerView;

public class WisdomSitePlatformMainActivity_ViewBinding implements Unbinder {
  /**
   * Hook consulted by PatchProxy. While it is null, or does not claim a method, that method runs
   * its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Activity being populated. unbind sets it to null, which makes any later unbind throw.
   */
  private WisdomSitePlatformMainActivity target;

  /**
   * This field and the eight below mirror the clickable views. They exist only so that unbind can
   * call setOnClickListener(null) on each one.
   */
  private View iconCloseView;

  private View toProjectWisView;

  private View tabToVideoView;

  private View tabToTjView;

  private View tabToSjjView;

  private View tabToEnvironmentView;

  private View tabToPersonView;

  private View tabToCarView;

  private View tabToWarnView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   * Otherwise the first required lookup throws.
   */
  @UiThread
  public WisdomSitePlatformMainActivity_ViewBinding(WisdomSitePlatformMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root may be any view that contains every id bound below. A single missing id aborts
   * binding at that point, and the fields bound before it stay set.
   */
  @UiThread
  public WisdomSitePlatformMainActivity_ViewBinding(final WisdomSitePlatformMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException whose message names the field and method when the id is absent
    // from the root.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
    // The cast throws if the view is not an ImageView. The same object is reused for the listener
    // and the stored reference.
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
    iconCloseView = view;
    // Debouncing drops taps that arrive in quick succession. The anonymous listener captures the
    // final target parameter, which ties the activity's lifetime to this view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        // When an installed patch supports this doClick, it takes the call and onViewClicked is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19195, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19195, new Class[]{View.class}, Void.TYPE); return;
        }
        // All nine listeners route to this one method, so it must branch on the clicked view's id
        // to know which item was tapped.
        target.onViewClicked(clickedView);
      }
    });
    // No listener is attached, so findRequiredViewAsType is enough, and the binding keeps no
    // reference of its own.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_project_wis, "field 'toProjectWis' and method 'onViewClicked'");
    // Cast to TextView here, while the seven tab rows below are cast to RelativeLayout. The
    // layout's view types must match these casts or binding throws.
    target.toProjectWis = Utils.castView(view, R.id.to_project_wis, "field 'toProjectWis'", TextView.class);
    toProjectWisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19196, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19196, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    // The tab rows follow one fixed pattern: lookup, cast to RelativeLayout, keep the reference,
    // then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tab_to_video, "field 'tabToVideo' and method 'onViewClicked'");
    target.tabToVideo = Utils.castView(view, R.id.tab_to_video, "field 'tabToVideo'", RelativeLayout.class);
    tabToVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        // A patch that supports this doClick handles the click in place of the activity.
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19197, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19197, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_to_tj, "field 'tabToTj' and method 'onViewClicked'");
    target.tabToTj = Utils.castView(view, R.id.tab_to_tj, "field 'tabToTj'", RelativeLayout.class);
    tabToTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19198, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19198, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_to_sjj, "field 'tabToSjj' and method 'onViewClicked'");
    target.tabToSjj = Utils.castView(view, R.id.tab_to_sjj, "field 'tabToSjj'", RelativeLayout.class);
    tabToSjjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19199, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19199, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_to_environment, "field 'tabToEnvironment' and method 'onViewClicked'");
    target.tabToEnvironment = Utils.castView(view, R.id.tab_to_environment, "field 'tabToEnvironment'", RelativeLayout.class);
    tabToEnvironmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19200, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19200, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_to_person, "field 'tabToPerson' and method 'onViewClicked'");
    target.tabToPerson = Utils.castView(view, R.id.tab_to_person, "field 'tabToPerson'", RelativeLayout.class);
    tabToPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19201, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19201, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_to_car, "field 'tabToCar' and method 'onViewClicked'");
    target.tabToCar = Utils.castView(view, R.id.tab_to_car, "field 'tabToCar'", RelativeLayout.class);
    tabToCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19202, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19202, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_to_warn, "field 'tabToWarn' and method 'onViewClicked'");
    target.tabToWarn = Utils.castView(view, R.id.tab_to_warn, "field 'tabToWarn'", RelativeLayout.class);
    tabToWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 19203, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 19203, new Class[]{View.class}, Void.TYPE); return;
        }
        target.onViewClicked(clickedView);
      }
    });
    // From here on, views are bound without listeners. Each one still has to exist with the right
    // type, and a StatisticsView or MZBannerView missing from the layout fails here.
    target.statisticsViewHj = Utils.findRequiredViewAsType(source, R.id.statisticsView_hj, "field 'statisticsViewHj'", StatisticsView.class);
    target.hjPm25Value = Utils.findRequiredViewAsType(source, R.id.hj_pm25_value, "field 'hjPm25Value'", TextView.class);
    target.hjPm10Value = Utils.findRequiredViewAsType(source, R.id.hj_pm10_value, "field 'hjPm10Value'", TextView.class);
    target.hjNoiseValue = Utils.findRequiredViewAsType(source, R.id.hj_noise_value, "field 'hjNoiseValue'", TextView.class);
    // Text fields are bound as key and value pairs with one shared naming scheme. Adding a pair
    // means adding the same-named fields to the activity and clearing them in unbind.
    target.tjOnKey = Utils.findRequiredViewAsType(source, R.id.tj_on_key, "field 'tjOnKey'", TextView.class);
    target.tjOnValue = Utils.findRequiredViewAsType(source, R.id.tj_on_value, "field 'tjOnValue'", TextView.class);
    target.tjOffKey = Utils.findRequiredViewAsType(source, R.id.tj_off_key, "field 'tjOffKey'", TextView.class);
    target.tjOffValue = Utils.findRequiredViewAsType(source, R.id.tj_off_value, "field 'tjOffValue'", TextView.class);
    target.tjDcKey = Utils.findRequiredViewAsType(source, R.id.tj_dc_key, "field 'tjDcKey'", TextView.class);
    target.tjDcValue = Utils.findRequiredViewAsType(source, R.id.tj_dc_value, "field 'tjDcValue'", TextView.class);
    target.tjYjKey = Utils.findRequiredViewAsType(source, R.id.tj_yj_key, "field 'tjYjKey'", TextView.class);
    target.tjYjValue = Utils.findRequiredViewAsType(source, R.id.tj_yj_value, "field 'tjYjValue'", TextView.class);
    target.sjjOnKey = Utils.findRequiredViewAsType(source, R.id.sjj_on_key, "field 'sjjOnKey'", TextView.class);
    target.sjjOnValue = Utils.findRequiredViewAsType(source, R.id.sjj_on_value, "field 'sjjOnValue'", TextView.class);
    target.sjjOffKey = Utils.findRequiredViewAsType(source, R.id.sjj_off_key, "field 'sjjOffKey'", TextView.class);
    target.sjjOffValue = Utils.findRequiredViewAsType(source, R.id.sjj_off_value, "field 'sjjOffValue'", TextView.class);
    target.sjjDcKey = Utils.findRequiredViewAsType(source, R.id.sjj_dc_key, "field 'sjjDcKey'", TextView.class);
    target.sjjDcValue = Utils.findRequiredViewAsType(source, R.id.sjj_dc_value, "field 'sjjDcValue'", TextView.class);
    target.sjjYjKey = Utils.findRequiredViewAsType(source, R.id.sjj_yj_key, "field 'sjjYjKey'", TextView.class);
    target.sjjYjValue = Utils.findRequiredViewAsType(source, R.id.sjj_yj_value, "field 'sjjYjValue'", TextView.class);
    target.statisticsViewCar = Utils.findRequiredViewAsType(source, R.id.statisticsView_car, "field 'statisticsViewCar'", StatisticsView.class);
    target.carInNum = Utils.findRequiredViewAsType(source, R.id.car_in_num, "field 'carInNum'", TextView.class);
    target.carOutNum = Utils.findRequiredViewAsType(source, R.id.car_out_num, "field 'carOutNum'", TextView.class);
    // The chart and the label below it are separate fields. The activity decides which one to
    // show.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.chartEmpty = Utils.findRequiredViewAsType(source, R.id.chart_empty, "field 'chartEmpty'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    // Cast to the app's own MyScrollView, so a plain ScrollView under this id would fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A supporting patch replaces the entire unbind, including the check against being called
    // twice.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19194, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19194, null, Void.TYPE); return;
    }
    WisdomSitePlatformMainActivity target = this.target;
    // Guards against a second unbind. The first call left target as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the activity's fields are cleared, so every later call trips the check above.
    this.target = null;

    // Every field the constructor assigned is cleared, including those without listeners. Any
    // field added to the constructor must be added here too.
    target.iconClose = null;
    target.title = null;
    target.toProjectWis = null;
    target.tabToVideo = null;
    target.tabToTj = null;
    target.tabToSjj = null;
    target.tabToEnvironment = null;
    target.tabToPerson = null;
    target.tabToCar = null;
    target.tabToWarn = null;
    target.statisticsViewHj = null;
    target.hjPm25Value = null;
    target.hjPm10Value = null;
    target.hjNoiseValue = null;
    target.tjOnKey = null;
    target.tjOnValue = null;
    target.tjOffKey = null;
    target.tjOffValue = null;
    target.tjDcKey = null;
    target.tjDcValue = null;
    target.tjYjKey = null;
    target.tjYjValue = null;
    target.sjjOnKey = null;
    target.sjjOnValue = null;
    target.sjjOffKey = null;
    target.sjjOffValue = null;
    target.sjjDcKey = null;
    target.sjjDcValue = null;
    target.sjjYjKey = null;
    target.sjjYjValue = null;
    target.statisticsViewCar = null;
    target.carInNum = null;
    target.carOutNum = null;
    target.lineChart = null;
    target.chartEmpty = null;
    target.titleLine = null;
    target.scrollView = null;
    target.bannerView = null;

    // Removing each listener drops the reference it holds to the activity. A view kept alive
    // elsewhere therefore no longer pins the activity or forwards clicks to it. This relies on the
    // constructor having finished, because a binding that failed part-way has null references
    // here.
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    toProjectWisView.setOnClickListener(null);
    toProjectWisView = null;
    tabToVideoView.setOnClickListener(null);
    tabToVideoView = null;
    tabToTjView.setOnClickListener(null);
    tabToTjView = null;
    tabToSjjView.setOnClickListener(null);
    tabToSjjView = null;
    tabToEnvironmentView.setOnClickListener(null);
    tabToEnvironmentView = null;
    tabToPersonView.setOnClickListener(null);
    tabToPersonView = null;
    tabToCarView.setOnClickListener(null);
    tabToCarView = null;
    tabToWarnView.setOnClickListener(null);
    tabToWarnView = null;
  }
}
