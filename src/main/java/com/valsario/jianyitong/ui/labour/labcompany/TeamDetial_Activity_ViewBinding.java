/*
 * Fills the twelve @BindView fields of a TeamDetial_Activity with views found by resource id, and
 * nulls them all on unbind. Lookups run against the given root, or against the activity window's
 * decor view for the one-argument constructor, so the activity must have called setContentView
 * first. These fields are the ones the activity's click handlers and network callbacks read.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * 班组详情
 * */
public class TeamDetial_Activity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private TeamDetial_Activity target;

  @UiThread
  public TeamDetial_Activity_ViewBinding(TeamDetial_Activity target) {
    // The decor view is used so the whole window, including the content layout, is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetial_Activity_ViewBinding(TeamDetial_Activity target, View source) {
    this.target = target;

    // A missing id or a view of another class raises an exception naming the field, so every view
    // listed here must exist in the bound layout.
    target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleView.class);
    target.image_Arrow_team = Utils.findRequiredViewAsType(source, R.id.image_Arrow_team, "field 'image_Arrow_team'", ImageView.class);
    target.team_name = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'team_name'", TextView.class);
    target.labour_activty = Utils.findRequiredViewAsType(source, R.id.labour_activty, "field 'labour_activty'", LinearLayout.class);
    target.labour_name = Utils.findRequiredViewAsType(source, R.id.labour_name, "field 'labour_name'", TextView.class);
    target.image_Arrow = Utils.findRequiredViewAsType(source, R.id.image_Arrow, "field 'image_Arrow'", ImageView.class);
    target.lade_name = Utils.findRequiredViewAsType(source, R.id.lade_name, "field 'lade_name'", TextView.class);
    target.teamLeader = Utils.findRequiredViewAsType(source, R.id.teamLeader, "field 'teamLeader'", LinearLayout.class);
    target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", TextView.class);
    target.team_count = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'team_count'", TextView.class);
    target.teamdetial_list = Utils.findRequiredViewAsType(source, R.id.teamdetial_list, "field 'teamdetial_list'", RecyclerView.class);
    target.save_btn_test = Utils.findRequiredViewAsType(source, R.id.save_btn_test, "field 'save_btn_test'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetial_Activity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures the binding stops holding the activity before its fields are
    // reset.
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.controlbu_titleView = null;
    target.image_Arrow_team = null;
    target.team_name = null;
    target.labour_activty = null;
    target.labour_name = null;
    target.image_Arrow = null;
    target.lade_name = null;
    target.teamLeader = null;
    target.project_name = null;
    target.team_count = null;
    target.teamdetial_list = null;
    target.save_btn_test = null;
  }
}
