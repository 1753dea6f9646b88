/*
 * Connects ProjectStageDetailsActivity's view fields to views in a source view by id, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source, and the two-argument one assigns each field from Utils.findRequiredViewAsType with that field's id,
 * description and class. unbind nulls every field, which is the condition the activity's response
 * handler checks before touching views, and it may run only once.
 */
package com.valsario.jianyitong.ui.index.stage;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ProjectStageDetailsActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind so the fields can be cleared; a null value afterwards marks the binding as
     * spent.
     */
    private ProjectStageDetailsActivity target;

    @UiThread
    public ProjectStageDetailsActivity_ViewBinding(ProjectStageDetailsActivity target) {
        // Uses the decor view so the lookups cover the whole window. ButterKnife.bind in onCreate
        // runs after setContentView, so these ids are present by then.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectStageDetailsActivity_ViewBinding(ProjectStageDetailsActivity target, View source) {
        this.target = target;

        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TitleView.class);
        target.rvStageDetailsList = Utils.findRequiredViewAsType(source, R.id.rv_stage_details_list, "field 'rvStageDetailsList'", RecyclerView.class);
        target.sflStageDetailsList = Utils.findRequiredViewAsType(source, R.id.sfl_stage_details_list, "field 'sflStageDetailsList'", SmartRefreshLayout.class);
        target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectStageDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so from here the binding no longer holds the
        // activity.
        this.target = null;

        // Nulling rvStageDetailsList here is what makes the activity's handleData ignore responses
        // that arrive late.
        target.viewTitle = null;
        target.rvStageDetailsList = null;
        target.sflStageDetailsList = null;
        target.loadEmptyText = null;
        target.loadEmptyLayout = null;
        target.showMessage = null;
        target.imgErrorImg = null;
        target.tvErrorHint = null;
        target.btnReload = null;
        target.reloadLayout = null;
        target.loadErrorView = null;
    }
}
