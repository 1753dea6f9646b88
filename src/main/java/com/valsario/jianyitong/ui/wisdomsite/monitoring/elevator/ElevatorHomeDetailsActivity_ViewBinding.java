/*
 * Looks up the views of the elevator details screen and stores them in the fields of an
 * ElevatorHomeDetailsActivity, then clears them again. The two-argument constructor does every
 * lookup against the root view it is given. The one-argument form passes the activity window's
 * decor view, so it only works after the activity's content view is set. unbind drops the link to
 * the activity and nulls every field it filled, and it can run only once.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.elevator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.TitleViewFormSearch;

/** 
 * 升降机详情
 */
public class ElevatorHomeDetailsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are filled; it is set in the constructor and reset to null by
     * unbind, which uses the null to detect a second call.
     */
    private ElevatorHomeDetailsActivity target;

    @UiThread
    public ElevatorHomeDetailsActivity_ViewBinding(ElevatorHomeDetailsActivity target) {
        // getWindow().getDecorView() is the root of the whole window, so every id below is
        // searched across the activity's full view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElevatorHomeDetailsActivity_ViewBinding(ElevatorHomeDetailsActivity target, View source) {
      this.target = target;
        // Each lookup finds the view by id under source and casts it to the given class. If the id
        // is absent or the view has another type, an IllegalStateException is thrown with the
        // quoted field name in its message. A layout missing any of these 24 ids therefore fails
        // the whole binding rather than leaving one field null.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        target.statisticsView = Utils.findRequiredViewAsType(source, R.id.statistics_view, "field 'statisticsView'", StatisticsView.class);
        target.jinriLayout = Utils.findRequiredViewAsType(source, R.id.jinri_layout, "field 'jinriLayout'", LinearLayout.class);
        // chartMyFofLineChart and twoLineachart are both LineChart fields, so swapping their ids
        // would still pass the type check and bind the two charts the wrong way round.
        target.chartMyFofLineChart = Utils.findRequiredViewAsType(source, R.id.chart_my_fof_line_chart, "field 'chartMyFofLineChart'", LineChart.class);
        target.twoLineachart = Utils.findRequiredViewAsType(source, R.id.two_lineachart, "field 'twoLineachart'", LineChart.class);
        target.elevateTvYujing = Utils.findRequiredViewAsType(source, R.id.elevate_tv_yujing, "field 'elevateTvYujing'", TextView.class);
        target.loadPercentage = Utils.findRequiredViewAsType(source, R.id.loadPercentage, "field 'loadPercentage'", TextView.class);
        target.elevatorName = Utils.findRequiredViewAsType(source, R.id.elevatorName, "field 'elevatorName'", TextView.class);
        target.loadThreshold = Utils.findRequiredViewAsType(source, R.id.loadThreshold, "field 'loadThreshold'", TextView.class);
        target.scrollviewLayoutView = Utils.findRequiredViewAsType(source, R.id.scrollview_layout_view, "field 'scrollviewLayoutView'", ScrollView.class);
        target.showorhideLayout = Utils.findRequiredViewAsType(source, R.id.showorhide_layout, "field 'showorhideLayout'", RelativeLayout.class);
        target.LookOperator = Utils.findRequiredViewAsType(source, R.id.Look_Operator, "field 'LookOperator'", TextView.class);
        target.tvalarms = Utils.findRequiredViewAsType(source, R.id.tv_alarms, "field 'tvalarms'", TextView.class);
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        target.illegalTv = Utils.findRequiredViewAsType(source, R.id.illegalTv, "field 'illegalTv'", TextView.class);
        target.remindTV = Utils.findRequiredViewAsType(source, R.id.remindTV, "field 'remindTV'", TextView.class);
        target.warningTv = Utils.findRequiredViewAsType(source, R.id.warningTv, "field 'warningTv'", TextView.class);
        target.userNumber = Utils.findRequiredViewAsType(source, R.id.userNumber, "field 'userNumber'", TextView.class);
        target.isplay_tv = Utils.findRequiredViewAsType(source, R.id.isplay_tv, "field 'isplay_tv'", TextView.class);
        target.height_tv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'height_tv'", TextView.class);
        target.speed_tv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speed_tv'", TextView.class);
        target.HistoryTv = Utils.findRequiredViewAsType(source, R.id.History_Tv, "field 'HistoryTv'", TextView.class);
        target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
        target.DriverLayout = Utils.findRequiredViewAsType(source, R.id.Driver_layout, "field 'DriverLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ElevatorHomeDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled through the local copy, so this binding
        // no longer refers to the activity once unbind returns.
        this.target = null;
        
        // Every field set in the constructor is reset here in the same order; a field added above
        // needs a matching line below, or the activity keeps its old view.
        target.titleText = null;
        target.statisticsView = null;
        target.jinriLayout = null;
        target.chartMyFofLineChart = null;
        target.twoLineachart = null;
        target.elevateTvYujing = null;
        target.loadPercentage = null;
        target.elevatorName = null;
        target.loadThreshold = null;
        target.scrollviewLayoutView = null;
        target.showorhideLayout = null;
        target.LookOperator = null;
        target.tvalarms = null;
        target.llTotal = null;
        target.illegalTv = null;
        target.remindTV = null;
        target.warningTv = null;
        target.userNumber = null;
        target.isplay_tv = null;
        target.height_tv = null;
        target.speed_tv = null;
        target.HistoryTv = null;
        target.tvYears = null;
        target.DriverLayout = null;
    }
}
