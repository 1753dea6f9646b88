/*
 * Binds the views of the project stage edit screen into fields of ProjectStageEditActivity and
 * routes clicks on four of them to the activity's single onViewClicked method. The constructor
 * looks up each view by id in a source view, assigns it to the activity and, for the clickable
 * ones, keeps the view in a field here so unbind can detach its listener later. Every click
 * handler, and unbind itself, first asks the Robust PatchProxy whether a patch replaces it and
 * returns early if so. unbind may run only once; afterwards the activity's bound fields are null.
 */
package com.valsario.jianyitong.ui.index.stage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;

public class ProjectStageEditActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy; nothing shown here assigns it, so without a patch every call
     * takes the normal path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and cleared in unbind, so a null value marks the binding as already
     * released.
     */
    private ProjectStageEditActivity activity;
    /**
     * These four click targets are kept only so unbind can remove their listeners; the other bound
     * views need no reference here.
     */
    private View startTimeClickView;
    private View endTimeClickView;
    private View processStatusClickView;
    private View commitClickView;

    @UiThread
    public ProjectStageEditActivity_ViewBinding(ProjectStageEditActivity activity) {
        // Binding against the decor view means each id below may sit anywhere in the activity's
        // window hierarchy.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ProjectStageEditActivity_ViewBinding(final ProjectStageEditActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message. A layout change that drops one of these ids therefore fails
        // here at bind time instead of leaving a null field.
        activity.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_titleView, "field 'tvTitleView'", TitleView.class);
        activity.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        // The view is looked up once, then cast for the field and reused as the click target. The
        // description names both the field and the method, so an error points at both bindings.
        View view2 = Utils.findRequiredView(source, R.id.rlt_start_time, "field 'rltStartTime' and method 'onViewClicked'");
        activity.rltStartTime = Utils.castView(view2, R.id.rlt_start_time, "field 'rltStartTime'", RelativeLayout.class);
        startTimeClickView = view2;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // processed, so a fast double tap calls onViewClicked only once.
        startTimeClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // When a patch is registered for this handler it handles the click, and the return
                // skips the activity call.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12566,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12566,
                            new Class[]{View.class}, void.class);
                    return;
                }
                // All four click targets share onViewClicked, which has to tell them apart by the
                // view it receives.
                activity.onViewClicked(view);
            }
        });

        activity.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.rlt_end_time, "field 'rltEndTime' and method 'onViewClicked'");
        activity.rltEndTime = Utils.castView(view6, R.id.rlt_end_time, "field 'rltEndTime'", RelativeLayout.class);
        endTimeClickView = view6;
        endTimeClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12567,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12567,
                            new Class[]{View.class}, void.class);
                    return;
                }
                activity.onViewClicked(view);
            }
        });

        activity.tvProcessStatus = Utils.findRequiredViewAsType(source, R.id.tv_process_status, "field 'tvProcessStatus'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.rlt_process_status, "field 'rltProcessStatus' and method 'onViewClicked'");
        activity.rltProcessStatus = Utils.castView(view7, R.id.rlt_process_status, "field 'rltProcessStatus'", RelativeLayout.class);
        processStatusClickView = view7;
        processStatusClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12568,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12568,
                            new Class[]{View.class}, void.class);
                    return;
                }
                activity.onViewClicked(view);
            }
        });

        // The remaining views are bound as fields only; no listener is attached to them here.
        activity.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
        activity.editProcess = Utils.findRequiredViewAsType(source, R.id.edit_process, "field 'editProcess'", ContainsEmojiEditText.class);
        activity.rltProcess = Utils.findRequiredViewAsType(source, R.id.rlt_process, "field 'rltProcess'", RelativeLayout.class);
        activity.editDescription = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'editDescription'", ContainsEmojiEditText.class);
        activity.mSelectFileGridView = Utils.findRequiredViewAsType(source, R.id.mSelectFileGridView, "field 'mSelectFileGridView'", SelectFileGridView.class);
        // The commit button follows the same find, cast and listen pattern as the three rows
        // above.
        View view9 = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        activity.tvCommit = Utils.castView(view9, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitClickView = view9;
        commitClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12569,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12569,
                            new Class[]{View.class}, void.class);
                    return;
                }
                activity.onViewClicked(view);
            }
        });

        // Each lookup is independent, so binding this last has no effect on the others; unbind
        // clears it with the rest.
        activity.tvStageName = Utils.findRequiredViewAsType(source, R.id.tv_stage_name, "field 'tvStageName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A loaded hot-fix patch takes over this method
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12565, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12565, null, Void.TYPE);
            return;
        }
        // The local copy lets the method null this.activity while it still clears the activity's
        // fields through the old reference.
        ProjectStageEditActivity projectStageEditActivity = this.activity;
        if (projectStageEditActivity == null) {
            // A second call reaches this branch because the first call set activity to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            projectStageEditActivity.tvTitleView = null;
            projectStageEditActivity.tvStartTime = null;
            projectStageEditActivity.rltStartTime = null;
            projectStageEditActivity.tvEndTime = null;
            projectStageEditActivity.rltEndTime = null;
            projectStageEditActivity.tvProcessStatus = null;
            projectStageEditActivity.rltProcessStatus = null;
            projectStageEditActivity.tvSymbol = null;
            projectStageEditActivity.editProcess = null;
            projectStageEditActivity.rltProcess = null;
            projectStageEditActivity.editDescription = null;
            projectStageEditActivity.mSelectFileGridView = null;
            projectStageEditActivity.tvCommit = null;
            projectStageEditActivity.tvStageName = null;
            // Each listener is removed before its reference is dropped, so a view that outlives
            // the binding can no longer call back into the activity.
            this.startTimeClickView.setOnClickListener(null);
            this.startTimeClickView = null;
            this.endTimeClickView.setOnClickListener(null);
            this.endTimeClickView = null;
            this.processStatusClickView.setOnClickListener(null);
            this.processStatusClickView = null;
            this.commitClickView.setOnClickListener(null);
            this.commitClickView = null;
        }
    }
}
