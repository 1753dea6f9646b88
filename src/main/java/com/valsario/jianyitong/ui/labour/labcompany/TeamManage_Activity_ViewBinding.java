/*
 * Connects TeamManage_Activity's title bar and team list fields to views found by resource id
 * under a root view, and releases them again in unbind(). unbind() may run only once: the first call nulls
 * target, and a second call throws IllegalStateException.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class TeamManage_Activity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TeamManage_Activity target;

    @UiThread
    public TeamManage_Activity_ViewBinding(TeamManage_Activity teamManage_Activity) {
        // The window's decor view is used as the root so that ids anywhere in the activity's
        // layout can be found.
        this(teamManage_Activity, teamManage_Activity.getWindow().getDecorView());
    }

    @UiThread
    public TeamManage_Activity_ViewBinding(TeamManage_Activity teamManage_Activity, View view) {
        this.target = teamManage_Activity;
        teamManage_Activity.controlbu_titleView = Utils.findRequiredViewAsType(view, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleViewFormSearch.class);
        teamManage_Activity.team_list = Utils.findRequiredViewAsType(view, R.id.team_list, "field 'team_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamManage_Activity teamManage_Activity = this.target;
        if (teamManage_Activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any repeated unbind hits the null check above.
        this.target = null;
        teamManage_Activity.controlbu_titleView = null;
        teamManage_Activity.team_list = null;
    }
}
