/*
 * Connects ProjectStageConstructionFragment to its inflated layout. The constructor finds the
 * RecyclerView with id rcv_project_proposal_fragment in the given root view and stores it in the
 * fragment's field. unbind later clears that field so the fragment no longer holds the view.
 */
package com.valsario.jianyitong.ui.index.stage.projectSchedule.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class ProjectStageConstructionFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment whose field is filled; it is null once unbind has run.
     */
    private ProjectStageConstructionFragment target;

    @UiThread
    public ProjectStageConstructionFragment_ViewBinding(ProjectStageConstructionFragment projectStageConstructionFragment, View view) {
        this.target = projectStageConstructionFragment;
        // Throws if the root view has no view with this id or that view is not a RecyclerView, so
        // the field is set whenever construction completes.
        projectStageConstructionFragment.rcvProjectProposalFragment = Utils.findRequiredViewAsType(view, R.id.rcv_project_proposal_fragment, "field 'rcvProjectProposalFragment'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectStageConstructionFragment projectStageConstructionFragment = this.target;
        if (projectStageConstructionFragment == null) {
            // A second call to unbind reaches here because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        projectStageConstructionFragment.rcvProjectProposalFragment = null;
    }
}
