/*
 * Connects an EnvironmentalActivity to the views of its layout. The constructor looks up each
 * required view by resource id and stores it in a field of the activity. It also hooks the close
 * icon and the switch-device button to the activity's click handler. The binding holds the
 * activity and those two clickable views until unbind runs once, which clears every field and
 * listener. Each click hook and unbind first let a Robust patch, if one is loaded, run instead of
 * the built-in body.
 */
package com.valsario.jianyitong.ui.wisdomsite.environmental;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.valsario.jianyitong.view.StatisticsView;

public class EnvironmentalActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; unbind uses null to detect a second call.
     */
    private EnvironmentalActivity target;

    /**
     * Kept only so unbind can detach the click listeners it installed.
     */
    private View iconCloseView;
    private View btnSwitchDeviceView;

    /**
     * Binds against the window's decor view, so ids are searched across the whole window; the
     * layout must already be set or the required lookups fail.
     */
    @UiThread
    public EnvironmentalActivity_ViewBinding(EnvironmentalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnvironmentalActivity_ViewBinding(final EnvironmentalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the description text if the id is absent, and castView then
        // checks the type, so a layout mismatch fails here at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
        target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
        iconCloseView = view;
        // The debouncing listener drops clicks that arrive too soon after one already handled, so
        // a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // If a Robust patch is loaded for this method, PatchProxy runs it and the early
                // return skips the built-in call; otherwise the click goes to the activity.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 17785,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 17785,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.tvCurDevice = Utils.findRequiredViewAsType(source, R.id.tv_cur_device, "field 'tvCurDevice'", TextView.class);
        // Shares onViewClicked with the close icon; the handler gets the clicked view as its
        // argument.
        view = Utils.findRequiredView(source, R.id.btn_switch_device, "field 'btnSwitchDevice' and method 'onViewClicked'");
        target.btnSwitchDevice = Utils.castView(view, R.id.btn_switch_device, "field 'btnSwitchDevice'", Button.class);
        btnSwitchDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 17786,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 17786,
                            new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The remaining views are plain required lookups with no listener; any missing id or wrong
        // type aborts binding with an exception.
        target.tvCurPm10Rank = Utils.findRequiredViewAsType(source, R.id.tv_cur_pm10_rank, "field 'tvCurPm10Rank'", TextView.class);
        target.tvCurPm10Value = Utils.findRequiredViewAsType(source, R.id.tv_cur_pm10_value, "field 'tvCurPm10Value'", TextView.class);
        target.tvCurPm25Rank = Utils.findRequiredViewAsType(source, R.id.tv_cur_pm25_rank, "field 'tvCurPm25Rank'", TextView.class);
        target.tvCurPm25Value = Utils.findRequiredViewAsType(source, R.id.tv_cur_pm25_value, "field 'tvCurPm25Value'", TextView.class);
        target.tvCurAir = Utils.findRequiredViewAsType(source, R.id.tv_cur_air, "field 'tvCurAir'", TextView.class);
        target.tvCurHumidity = Utils.findRequiredViewAsType(source, R.id.tv_cur_humidity, "field 'tvCurHumidity'", TextView.class);
        target.tvCurWind = Utils.findRequiredViewAsType(source, R.id.tv_cur_wind, "field 'tvCurWind'", TextView.class);
        target.statisticsViewYj = Utils.findRequiredViewAsType(source, R.id.statisticsView_yj, "field 'statisticsViewYj'", StatisticsView.class);
        target.tvPm25Num = Utils.findRequiredViewAsType(source, R.id.tv_pm25_num, "field 'tvPm25Num'", TextView.class);
        target.tvPm10Num = Utils.findRequiredViewAsType(source, R.id.tv_pm10_num, "field 'tvPm10Num'", TextView.class);
        target.tvNoiseNum = Utils.findRequiredViewAsType(source, R.id.tv_noise_num, "field 'tvNoiseNum'", TextView.class);
        target.chartYj = Utils.findRequiredViewAsType(source, R.id.chart_yj, "field 'chartYj'", LineChart.class);
        target.chartYc = Utils.findRequiredViewAsType(source, R.id.chart_yc, "field 'chartYc'", LineChart.class);
        target.chart15day = Utils.findRequiredViewAsType(source, R.id.chart_15day, "field 'chart15day'", LineChart.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.yjEmpty = Utils.findRequiredViewAsType(source, R.id.yj_empty, "field 'yjEmpty'", TextView.class);
        target.ycEmpty = Utils.findRequiredViewAsType(source, R.id.yc_empty, "field 'ycEmpty'", TextView.class);
        target.dayEmpty = Utils.findRequiredViewAsType(source, R.id.day_empty, "field 'dayEmpty'", TextView.class);
        target.pm10RankEmpty = Utils.findRequiredViewAsType(source, R.id.pm10_rank_empty, "field 'pm10RankEmpty'", TextView.class);
        target.pm25RankEmpty = Utils.findRequiredViewAsType(source, R.id.pm25_rank_empty, "field 'pm25RankEmpty'", TextView.class);
        target.key3 = Utils.findRequiredViewAsType(source, R.id.key3, "field 'key3'", TextView.class);
        target.tvCurWindKey = Utils.findRequiredViewAsType(source, R.id.tv_cur_wind_key, "field 'tvCurWindKey'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same patch check as the click handlers: a loaded patch replaces the whole unbind body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17784, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17784, null, void.class);
            return;
        }
        EnvironmentalActivity target = this.target;
        // A second unbind throws here, because the first one set target to null before clearing
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to the view tree, so it must
        // cover every field the constructor set.
        target.iconClose = null;
        target.tvCurDevice = null;
        target.btnSwitchDevice = null;
        target.tvCurPm10Rank = null;
        target.tvCurPm10Value = null;
        target.tvCurPm25Rank = null;
        target.tvCurPm25Value = null;
        target.tvCurAir = null;
        target.tvCurHumidity = null;
        target.tvCurWind = null;
        target.statisticsViewYj = null;
        target.tvPm25Num = null;
        target.tvPm10Num = null;
        target.tvNoiseNum = null;
        target.chartYj = null;
        target.chartYc = null;
        target.chart15day = null;
        target.scrollView = null;
        target.yjEmpty = null;
        target.ycEmpty = null;
        target.dayEmpty = null;
        target.pm10RankEmpty = null;
        target.pm25RankEmpty = null;
        target.key3 = null;
        target.tvCurWindKey = null;

        // The listeners are anonymous classes holding target, so they are detached before the
        // saved views are released.
        iconCloseView.setOnClickListener(null);
        iconCloseView = null;
        btnSwitchDeviceView.setOnClickListener(null);
        btnSwitchDeviceView = null;
    }
}
