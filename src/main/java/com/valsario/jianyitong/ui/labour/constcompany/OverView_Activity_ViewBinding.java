/*
 * Fills the ten view fields of an OverView_Activity from a view tree, looking each up by id and
 * checking its type, and sets them back to null on unbind so the activity no longer holds the
 * views. ButterKnife.bind in the activity's onCreate leads here, so every field is set before
 * initData and the later setup steps use it.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CustomMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;
import com.valsario.jianyitong.view.VerticalStatisticsView;

public class OverView_Activity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OverView_Activity target;

    /**
     * Uses the window's decor view as the search root, so the activity must have set its content
     * view first or the required lookups fail.
     */
    @UiThread
    public OverView_Activity_ViewBinding(OverView_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after target is nulled, and nulling target
        // first makes a second unbind throw instead of clearing again.
        OverView_Activity overView_Activity = this.target;
        if (overView_Activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        overView_Activity.controlbu_titleView = null;
        overView_Activity.project_count = null;
        overView_Activity.overview_chart = null;
        overView_Activity.tvSelect_overview = null;
        overView_Activity.testVerticalStatisticsView = null;
        overView_Activity.testVerticalStatisticsView1 = null;
        overView_Activity.testVerticalStatisticsView2 = null;
        overView_Activity.testVerticalStatisticsView3 = null;
        overView_Activity.testVerticalStatisticsView4 = null;
        overView_Activity.allType = null;
    }

    @UiThread
    public OverView_Activity_ViewBinding(OverView_Activity target, View source) {
        // Each lookup throws if its id is missing from the layout or names a view of another type,
        // and the message names the field; the all_type id fills the field allType, the only field
        // whose name differs from its id.
        this.target = target;
        target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleView.class);
        target.project_count = Utils.findRequiredViewAsType(source, R.id.project_count, "field 'project_count'", TextView.class);
        target.overview_chart = Utils.findRequiredViewAsType(source, R.id.overview_chart, "field 'overview_chart'", CustomMultiplePartPieChart.class);
        target.tvSelect_overview = Utils.findRequiredViewAsType(source, R.id.tvSelect_overview, "field 'tvSelect_overview'", TextView.class);
        target.testVerticalStatisticsView = Utils.findRequiredViewAsType(source, R.id.testVerticalStatisticsView, "field 'testVerticalStatisticsView'", VerticalStatisticsView.class);
        target.testVerticalStatisticsView1 = Utils.findRequiredViewAsType(source, R.id.testVerticalStatisticsView1, "field 'testVerticalStatisticsView1'", VerticalStatisticsView.class);
        target.testVerticalStatisticsView2 = Utils.findRequiredViewAsType(source, R.id.testVerticalStatisticsView2, "field 'testVerticalStatisticsView2'", VerticalStatisticsView.class);
        target.testVerticalStatisticsView3 = Utils.findRequiredViewAsType(source, R.id.testVerticalStatisticsView3, "field 'testVerticalStatisticsView3'", VerticalStatisticsView.class);
        target.testVerticalStatisticsView4 = Utils.findRequiredViewAsType(source, R.id.testVerticalStatisticsView4, "field 'testVerticalStatisticsView4'", VerticalStatisticsView.class);
        target.allType = Utils.findRequiredViewAsType(source, R.id.all_type, "field 'allType'", LinearLayout.class);
    }
}
