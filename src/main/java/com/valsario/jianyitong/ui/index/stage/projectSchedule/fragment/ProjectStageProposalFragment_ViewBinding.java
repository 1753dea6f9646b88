package com.valsario.jianyitong.ui.index.stage.projectSchedule.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

/**
 * Connects ProjectStageProposalFragment to its layout. The constructor fills
 * rcvProjectProposalFragment from the root view before the fragment's initRecyclerView uses it,
 * and unbind clears the field again.
 */
public class ProjectStageProposalFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProjectStageProposalFragment target;

    @UiThread
    public ProjectStageProposalFragment_ViewBinding(ProjectStageProposalFragment projectStageProposalFragment, View view) {
        this.target = projectStageProposalFragment;
        // Throws when the id is missing from the root view or does not refer to a RecyclerView, so
        // a completed constructor always leaves the field set.
        projectStageProposalFragment.rcvProjectProposalFragment = Utils.findRequiredViewAsType(view, R.id.rcv_project_proposal_fragment, "field 'rcvProjectProposalFragment'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectStageProposalFragment projectStageProposalFragment = this.target;
        if (projectStageProposalFragment == null) {
            // Reached on a repeated unbind, since the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        projectStageProposalFragment.rcvProjectProposalFragment = null;
    }
}
