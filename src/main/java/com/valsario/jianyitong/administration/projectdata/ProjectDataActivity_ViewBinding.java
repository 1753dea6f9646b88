/*
 * Binds and unbinds the two view fields of ProjectDataActivity. The constructor looks up each view
 * by id under a root view and writes it into the activity's field. unbind clears both fields and
 * may be called only once.
 */
package com.valsario.jianyitong.administration.projectdata;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class ProjectDataActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProjectDataActivity activity;

    @UiThread
    public ProjectDataActivity_ViewBinding(ProjectDataActivity activity) {
        // Uses the window's decor view as the root, so the lookup searches the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ProjectDataActivity_ViewBinding(ProjectDataActivity projectDataActivity, View view) {
        this.activity = projectDataActivity;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name is only used in that error message.
        projectDataActivity.barChart1 = Utils.findRequiredViewAsType(view, R.id.bar_chart1, "field 'barChart1'", BarChart.class);
        projectDataActivity.reloadLayout = Utils.findRequiredViewAsType(view, R.id.loadErrorView, "field 'reloadLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectDataActivity activity = this.activity;
        // A second unbind finds activity already null and throws instead of clearing the fields
        // again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.barChart1 = null;
        activity.reloadLayout = null;
    }
}
