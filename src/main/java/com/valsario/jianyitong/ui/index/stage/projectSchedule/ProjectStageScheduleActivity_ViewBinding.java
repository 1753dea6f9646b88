/*
 * Connects the activity's four @BindView fields to views in its layout and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each view by id, casts it to the field's type, and assigns it
 * straight into the activity's package-visible fields.
 */
package com.valsario.jianyitong.ui.index.stage.projectSchedule;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ProjectScheduleView;
import com.valsario.jianyitong.view.TitleView;

public class ProjectStageScheduleActivity_ViewBinding implements Unbinder {
    private ProjectStageScheduleActivity target;

    @UiThread
    public ProjectStageScheduleActivity_ViewBinding(ProjectStageScheduleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        ProjectStageScheduleActivity target = this.target;
        // Unbinding works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binder no longer holds
        // the activity.
        this.target = null;
        target.vpMoudleProjectScgedule = null;
        target.psProjectscedlueList = null;
        target.titleView = null;
        target.ll_layout_all_l = null;
    }

    @UiThread
    public ProjectStageScheduleActivity_ViewBinding(ProjectStageScheduleActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing from the layout, and its text
        // argument names the field that could not be bound.
        target.vpMoudleProjectScgedule = Utils.findRequiredViewAsType(source, R.id.vp_projectScgedule_page, "field 'vpMoudleProjectScgedule'", ViewPager.class);
        target.psProjectscedlueList = Utils.findRequiredViewAsType(source, R.id.ps_projectscedlue_list, "field 'psProjectscedlueList'", ProjectScheduleView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.ll_layout_all_l = Utils.findRequiredViewAsType(source, R.id.ll_layout_all_l, "field 'll_layout_all_l'", LinearLayout.class);
    }
}
