/*
 * Binds UnitDetial_Activity's six annotated view fields to views found by id under a root view and
 * clears them again on unbind. ButterKnife.bind(activity) reaches this class and runs the
 * two-argument constructor with the window's decor view; the one-argument constructor does the
 * same explicitly.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class UnitDetial_Activity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only so unbind can reach the activity; a null value marks the binding as already
     * released.
     */
    private UnitDetial_Activity target;

    @UiThread
    public UnitDetial_Activity_ViewBinding(UnitDetial_Activity unitDetial_Activity) {
        this(unitDetial_Activity, unitDetial_Activity.getWindow().getDecorView());
    }

    @UiThread
    public UnitDetial_Activity_ViewBinding(UnitDetial_Activity unitDetial_Activity, View view) {
        this.target = unitDetial_Activity;
        unitDetial_Activity.controlbu_titleView = Utils.findRequiredViewAsType(view, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleView.class);
        unitDetial_Activity.labour_name = Utils.findRequiredViewAsType(view, R.id.labour_name, "field 'labour_name'", TextView.class);
        unitDetial_Activity.company_tv = Utils.findRequiredViewAsType(view, R.id.company_tv, "field 'company_tv'", TextView.class);
        unitDetial_Activity.labour_activty = Utils.findRequiredViewAsType(view, R.id.labour_activty, "field 'labour_activty'", LinearLayout.class);
        unitDetial_Activity.projectname_tv = Utils.findRequiredViewAsType(view, R.id.projectname_tv, "field 'projectname_tv'", TextView.class);
        unitDetial_Activity.recyclerview_list = Utils.findRequiredViewAsType(view, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitDetial_Activity unitDetial_Activity = this.target;
        if (unitDetial_Activity == null) {
            // A second unbind fails here rather than silently nulling the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so the binding itself stops holding the activity.
        this.target = null;
        unitDetial_Activity.controlbu_titleView = null;
        unitDetial_Activity.labour_name = null;
        unitDetial_Activity.company_tv = null;
        unitDetial_Activity.labour_activty = null;
        unitDetial_Activity.projectname_tv = null;
        unitDetial_Activity.recyclerview_list = null;
    }
}
