/*
 * Binds the eleven views of activity_elevator_home into ElevatorHomeActivity's fields by id and
 * clears them again in unbind. No listeners are attached, so binding consists only of field
 * assignments. The one-argument constructor searches from the activity window's decor view, and
 * the two-argument one searches under whatever root it is given.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.elevator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.StatisticsView;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class ElevatorHomeActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook field; none of the methods in this class check it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ElevatorHomeActivity target;

    @UiThread
    public ElevatorHomeActivity_ViewBinding(ElevatorHomeActivity target) {
        // Searches the decor view, so the content view must be set before this runs or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElevatorHomeActivity_ViewBinding(ElevatorHomeActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // or the view has another type; the activity's init code relies on all eleven fields being
        // set.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        target.ssvStatisticsView = Utils.findRequiredViewAsType(source, R.id.ssv_statistics_view, "field 'ssvStatisticsView'", StatisticsView.class);
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
        target.elecatorList = Utils.findRequiredViewAsType(source, R.id.elecator_list, "field 'elecatorList'", RecyclerView.class);
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
        target.totalAlarm = Utils.findRequiredViewAsType(source, R.id.totalAlarm, "field 'totalAlarm'", TextView.class);
        target.totalLiftingNum = Utils.findRequiredViewAsType(source, R.id.totalLiftingNum, "field 'totalLiftingNum'", TextView.class);
        target.towerCraneName = Utils.findRequiredViewAsType(source, R.id.towerCraneName, "field 'towerCraneName'", TextView.class);
        target.employtLayout = Utils.findRequiredViewAsType(source, R.id.employt_layout, "field 'employtLayout'", RelativeLayout.class);
        target.CallthePoliceLayout = Utils.findRequiredViewAsType(source, R.id.CallthePoliceLayout, "field 'CallthePoliceLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ElevatorHomeActivity target = this.target;
        if (target == null) {
            // A second unbind fails here, since the first call cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references lets the views be collected even while the activity object
        // lives on; reads of these fields after unbind see null.
        target.titleText = null;
        target.ssvStatisticsView = null;
        target.llTotal = null;
        target.llNone = null;
        target.elecatorList = null;
        target.nestedscrollview = null;
        target.totalAlarm = null;
        target.totalLiftingNum = null;
        target.towerCraneName = null;
        target.employtLayout = null;
        target.CallthePoliceLayout = null;
    }
}
