/*
 * Binds the tower crane home screen's views from a root view into TowerCraneHomeActivity's fields,
 * and releases them again. The constructors look up each required id, check its type and assign
 * it. unbind() clears the same fields and may run only once. ButterKnife.bind(this) in the
 * activity's onCreate is what uses this class.
 */
package com.valsario.jianyitong.ui.wisdomsite.monitoring.towercrane;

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

public class TowerCraneHomeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only while bound; unbind() uses its null value to detect that it has already run.
     */
    private TowerCraneHomeActivity target;

    @UiThread
    public TowerCraneHomeActivity_ViewBinding(TowerCraneHomeActivity towerCraneHomeActivity) {
        // Searches from the decor view, so it must run after setContentView; onCreate keeps that
        // order.
        this(towerCraneHomeActivity, towerCraneHomeActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        TowerCraneHomeActivity towerCraneHomeActivity = this.target;
        if (towerCraneHomeActivity != null) {
            // Clearing target first makes any later unbind() call fail, and the ten fields cleared
            // below match the ten assigned in the constructor.
            this.target = null;
            towerCraneHomeActivity.titleText = null;
            towerCraneHomeActivity.ssvStatisticsView = null;
            towerCraneHomeActivity.llTotal = null;
            towerCraneHomeActivity.elecatorList = null;
            towerCraneHomeActivity.nestedscrollview = null;
            towerCraneHomeActivity.towerCraneName = null;
            towerCraneHomeActivity.employtLayout = null;
            towerCraneHomeActivity.CallThePoliceLayout = null;
            towerCraneHomeActivity.totalAlarm = null;
            towerCraneHomeActivity.totalLiftingNum = null;
            return;
        }
        // Reached only when unbind() has already cleared this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public TowerCraneHomeActivity_ViewBinding(TowerCraneHomeActivity towerCraneHomeActivity, View view) {
        this.target = towerCraneHomeActivity;
        // Each lookup throws, naming the quoted field, when the id is absent or has another view
        // type, so a layout change shows up as soon as onCreate binds.
        towerCraneHomeActivity.titleText = Utils.findRequiredViewAsType(view, R.id.titleText, "field 'titleText'", TitleViewFormSearch.class);
        towerCraneHomeActivity.ssvStatisticsView = Utils.findRequiredViewAsType(view, R.id.ssv_statistics_view, "field 'ssvStatisticsView'", StatisticsView.class);
        towerCraneHomeActivity.llTotal = Utils.findRequiredViewAsType(view, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        towerCraneHomeActivity.elecatorList = Utils.findRequiredViewAsType(view, R.id.elecator_list, "field 'elecatorList'", RecyclerView.class);
        towerCraneHomeActivity.nestedscrollview = Utils.findRequiredViewAsType(view, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
        towerCraneHomeActivity.towerCraneName = Utils.findRequiredViewAsType(view, R.id.towerCraneName, "field 'towerCraneName'", TextView.class);
        towerCraneHomeActivity.employtLayout = Utils.findRequiredViewAsType(view, R.id.employt_layout, "field 'employtLayout'", RelativeLayout.class);
        towerCraneHomeActivity.CallThePoliceLayout = Utils.findRequiredViewAsType(view, R.id.CallThePoliceLayout, "field 'CallThePoliceLayout'", RelativeLayout.class);
        towerCraneHomeActivity.totalAlarm = Utils.findRequiredViewAsType(view, R.id.totalAlarm, "field 'totalAlarm'", TextView.class);
        towerCraneHomeActivity.totalLiftingNum = Utils.findRequiredViewAsType(view, R.id.totalLiftingNum, "field 'totalLiftingNum'", TextView.class);
    }
}
