/*
 * Wires the views of the statistics details layout into the activity's fields and routes clicks on
 * finsh_back to onViewClicked. The constructor does every lookup at once, and unbind reverses it
 * by nulling each field and detaching the click listener; it may run only once.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo;

import android.view.View;
import android.widget.LinearLayout;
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
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;

public class PlatformStatistcsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Redirect hook checked by the PatchProxy guards below, as in the activity.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private PlatformStatistcsDetailsActivity target;
    /**
     * Kept so unbind can remove the click listener after the target's fields are cleared.
     */
    private View finshBackView;

    @UiThread
    public PlatformStatistcsDetailsActivity_ViewBinding(PlatformStatistcsDetailsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformStatistcsDetailsActivity_ViewBinding(final PlatformStatistcsDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is absent or of
        // another type; the quoted text only feeds that message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TitleView.class);
        target.cppTodayProjectTurnOut = Utils.findRequiredViewAsType(source, R.id.cpp_TodayProjectTurnOut, "field 'cppTodayProjectTurnOut'", CustomMultiplePartPieChart.class);
        target.tvTodayCompanyTurnOut = Utils.findRequiredViewAsType(source, R.id.tvTodayCompanyTurnOut, "field 'tvTodayCompanyTurnOut'", TextView.class);
        target.noDataTurnOut = Utils.findRequiredViewAsType(source, R.id.no_Data_turnOut, "field 'noDataTurnOut'", TextView.class);
        target.todayCompanyTurnOutVO = Utils.findRequiredViewAsType(source, R.id.todayCompanyTurnOutVO, "field 'todayCompanyTurnOutVO'", LinearLayout.class);
        target.lineChartTwo = Utils.findRequiredViewAsType(source, R.id.lineChart_two, "field 'lineChartTwo'", LineChart.class);
        View view;
        // Looked up once as a plain View and then cast, because the same view is both a bound
        // field and the click source.
        view = Utils.findRequiredView(source, R.id.finsh_back, "field 'backWisHome' and method 'onViewClicked'");
        target.backWisHome = Utils.castView(view, R.id.finsh_back, "field 'backWisHome'", RelativeLayout.class);
        finshBackView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 19349, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 19349, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.tvRequiredAttendanceNum = Utils.findRequiredViewAsType(source, R.id.tv_requiredAttendanceNum, "field 'tvRequiredAttendanceNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19348, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19348, null, void.class);
            return;
        }
        PlatformStatistcsDetailsActivity target = this.target;
        // A second unbind throws instead of clearing an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.cppTodayProjectTurnOut = null;
        target.tvTodayCompanyTurnOut = null;
        target.noDataTurnOut = null;
        target.todayCompanyTurnOutVO = null;
        target.lineChartTwo = null;
        target.backWisHome = null;
        target.tvRequiredAttendanceNum = null;

        // Detaching the listener drops the anonymous listener, which holds the captured target.
        finshBackView.setOnClickListener(null);
        finshBackView = null;
    }
}
