/*
 * Binds the tower crane details screen's views from a root view into the activity's fields, and
 * releases them again. The two-argument constructor looks up every required id under the given
 * root, casts it to the expected type and stores it in the activity. The one-argument constructor
 * does the same using the window's decor view as the root. unbind() later nulls the same fields so
 * the activity no longer holds its views, and it may run only once per binding.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.towercrane;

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
 * Implements ButterKnife's Unbinder for TowerCraneDetailsActivity; the activity fields it writes
 * must not be private, because they are assigned directly from this class.
 */
public class TowerCraneDetailsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity while bindings are live; null means unbind() has already run, and that
     * null value is what unbind() checks.
     */
    private TowerCraneDetailsActivity target;

    /**
     * Uses the decor view as the root so the lookups search the whole window's content; the
     * activity must already have called setContentView, or the required views will not be found.
     */
    @UiThread
    public TowerCraneDetailsActivity_ViewBinding(TowerCraneDetailsActivity towerCraneDetailsActivity) {
        this(towerCraneDetailsActivity, towerCraneDetailsActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Reads target into a local first so the fields can still be cleared after target itself
        // is set to null.
        TowerCraneDetailsActivity towerCraneDetailsActivity = this.target;
        if (towerCraneDetailsActivity != null) {
            // target is cleared before the views, so any later call to unbind() sees null and
            // fails instead of clearing twice.
            this.target = null;
            // Each view field that the constructor assigned is set back to null here, and the two
            // lists must cover the same fields; a field added to one but not the other would leave
            // a view reference behind after unbind().
            towerCraneDetailsActivity.titleText = null;
            towerCraneDetailsActivity.statisticsView = null;
            towerCraneDetailsActivity.tvTotal = null;
            towerCraneDetailsActivity.llTotal = null;
            towerCraneDetailsActivity.tvNone = null;
            towerCraneDetailsActivity.llNone = null;
            towerCraneDetailsActivity.jinriLayout = null;
            towerCraneDetailsActivity.lineChartOne = null;
            towerCraneDetailsActivity.lineChartTwo = null;
            towerCraneDetailsActivity.lineChartThree = null;
            towerCraneDetailsActivity.yujinTv = null;
            towerCraneDetailsActivity.windLevel = null;
            towerCraneDetailsActivity.deviceTime = null;
            towerCraneDetailsActivity.loadThreshold = null;
            towerCraneDetailsActivity.armLength = null;
            towerCraneDetailsActivity.towerHeight = null;
            towerCraneDetailsActivity.radiusTv = null;
            towerCraneDetailsActivity.height = null;
            towerCraneDetailsActivity.loadTv = null;
            towerCraneDetailsActivity.rotationAngle = null;
            towerCraneDetailsActivity.oblique = null;
            towerCraneDetailsActivity.tvYears = null;
            towerCraneDetailsActivity.towerCraneName = null;
            towerCraneDetailsActivity.upDownTv = null;
            towerCraneDetailsActivity.momentalPercent = null;
            towerCraneDetailsActivity.allLayoutScrollview = null;
            towerCraneDetailsActivity.showOrHidelayout = null;
            towerCraneDetailsActivity.illegalTv = null;
            towerCraneDetailsActivity.LookOperator = null;
            towerCraneDetailsActivity.windSpeedChart = null;
            towerCraneDetailsActivity.RangeChart = null;
            towerCraneDetailsActivity.towerCraneName_tv = null;
            towerCraneDetailsActivity.SlewingangleTv = null;
            towerCraneDetailsActivity.isplay_tv = null;
            towerCraneDetailsActivity.History_Tv = null;
            towerCraneDetailsActivity.deviceUser = null;
            return;
        }
        // A second unbind() on the same binding lands here and throws.
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Root-view constructor: all lookups search under view, which can be any ancestor of these
     * ids, not only the decor view.
     */
    @UiThread
    public TowerCraneDetailsActivity_ViewBinding(TowerCraneDetailsActivity towerCraneDetailsActivity, View view) {
        this.target = towerCraneDetailsActivity;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field string names the field in that error, so the binding fails at once instead
        // of leaving a null field.
        towerCraneDetailsActivity.titleText = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        towerCraneDetailsActivity.statisticsView = Utils.findRequiredViewAsType(view, R.id.statistics_view, "field 'statisticsView'", StatisticsView.class);
        towerCraneDetailsActivity.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
        towerCraneDetailsActivity.llTotal = Utils.findRequiredViewAsType(view, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        towerCraneDetailsActivity.tvNone = Utils.findRequiredViewAsType(view, R.id.tv_none, "field 'tvNone'", TextView.class);
        towerCraneDetailsActivity.llNone = Utils.findRequiredViewAsType(view, R.id.ll_none, "field 'llNone'", LinearLayout.class);
        towerCraneDetailsActivity.jinriLayout = Utils.findRequiredViewAsType(view, R.id.jinri_layout, "field 'jinriLayout'", LinearLayout.class);
        // The three LineChart fields come from MPAndroidChart and receive the chart views laid out
        // under these ids.
        towerCraneDetailsActivity.lineChartOne = Utils.findRequiredViewAsType(view, R.id.lineChart_one, "field 'lineChartOne'", LineChart.class);
        towerCraneDetailsActivity.lineChartTwo = Utils.findRequiredViewAsType(view, R.id.lineChart_two, "field 'lineChartTwo'", LineChart.class);
        towerCraneDetailsActivity.lineChartThree = Utils.findRequiredViewAsType(view, R.id.lineChart_three, "field 'lineChartThree'", LineChart.class);
        towerCraneDetailsActivity.yujinTv = Utils.findRequiredViewAsType(view, R.id.yujin_tv, "field 'yujinTv'", TextView.class);
        towerCraneDetailsActivity.windLevel = Utils.findRequiredViewAsType(view, R.id.windLevel, "field 'windLevel'", TextView.class);
        towerCraneDetailsActivity.deviceTime = Utils.findRequiredViewAsType(view, R.id.device_time, "field 'deviceTime'", TextView.class);
        towerCraneDetailsActivity.loadThreshold = Utils.findRequiredViewAsType(view, R.id.loadThreshold, "field 'loadThreshold'", TextView.class);
        towerCraneDetailsActivity.armLength = Utils.findRequiredViewAsType(view, R.id.armLength, "field 'armLength'", TextView.class);
        towerCraneDetailsActivity.towerHeight = Utils.findRequiredViewAsType(view, R.id.tower_height, "field 'towerHeight'", TextView.class);
        towerCraneDetailsActivity.radiusTv = Utils.findRequiredViewAsType(view, R.id.radius_tv, "field 'radiusTv'", TextView.class);
        towerCraneDetailsActivity.height = Utils.findRequiredViewAsType(view, R.id.height, "field 'height'", TextView.class);
        towerCraneDetailsActivity.loadTv = Utils.findRequiredViewAsType(view, R.id.load_tv, "field 'loadTv'", TextView.class);
        towerCraneDetailsActivity.rotationAngle = Utils.findRequiredViewAsType(view, R.id.rotationAngle, "field 'rotationAngle'", TextView.class);
        towerCraneDetailsActivity.oblique = Utils.findRequiredViewAsType(view, R.id.oblique, "field 'oblique'", TextView.class);
        towerCraneDetailsActivity.tvYears = Utils.findRequiredViewAsType(view, R.id.tv_years, "field 'tvYears'", TextView.class);
        towerCraneDetailsActivity.towerCraneName = Utils.findRequiredViewAsType(view, R.id.towerCraneName, "field 'towerCraneName'", TextView.class);
        towerCraneDetailsActivity.upDownTv = Utils.findRequiredViewAsType(view, R.id.up_down_tv, "field 'upDownTv'", TextView.class);
        towerCraneDetailsActivity.momentalPercent = Utils.findRequiredViewAsType(view, R.id.momentalPercent, "field 'momentalPercent'", TextView.class);
        // The container fields are typed as ScrollView and RelativeLayout, so the layout must use
        // those classes (or subclasses) for these ids, or the type check fails.
        towerCraneDetailsActivity.allLayoutScrollview = Utils.findRequiredViewAsType(view, R.id.all_layout_scrollview, "field 'allLayoutScrollview'", ScrollView.class);
        towerCraneDetailsActivity.showOrHidelayout = Utils.findRequiredViewAsType(view, R.id.show_or_hidelayout, "field 'showOrHidelayout'", RelativeLayout.class);
        towerCraneDetailsActivity.illegalTv = Utils.findRequiredViewAsType(view, R.id.illegal_tv, "field 'illegalTv'", TextView.class);
        towerCraneDetailsActivity.LookOperator = Utils.findRequiredViewAsType(view, R.id.Look_Operator, "field 'LookOperator'", TextView.class);
        // windSpeedChart and RangeChart are two more LineChart views, in addition to the three
        // numbered charts.
        towerCraneDetailsActivity.windSpeedChart = Utils.findRequiredViewAsType(view, R.id.wind_speed_chart, "field 'windSpeedChart'", LineChart.class);
        towerCraneDetailsActivity.RangeChart = Utils.findRequiredViewAsType(view, R.id.Range_chart, "field 'RangeChart'", LineChart.class);
        towerCraneDetailsActivity.towerCraneName_tv = Utils.findRequiredViewAsType(view, R.id.towerCraneName_tv, "field 'towerCraneName_tv'", TextView.class);
        towerCraneDetailsActivity.SlewingangleTv = Utils.findRequiredViewAsType(view, R.id.SlewingangleTv, "field 'SlewingangleTv'", TextView.class);
        towerCraneDetailsActivity.isplay_tv = Utils.findRequiredViewAsType(view, R.id.isplay_tv, "field 'isplay_tv'", TextView.class);
        towerCraneDetailsActivity.History_Tv = Utils.findRequiredViewAsType(view, R.id.History_Tv, "field 'History_Tv'", TextView.class);
        // deviceUser is a RelativeLayout, not a TextView like most of the other fields, and it is
        // the last field bound.
        towerCraneDetailsActivity.deviceUser = Utils.findRequiredViewAsType(view, R.id.device_user, "field 'deviceUser'", RelativeLayout.class);
    }
}
