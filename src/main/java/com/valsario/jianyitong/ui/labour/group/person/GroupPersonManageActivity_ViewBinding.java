/*
 * Connects GroupPersonManageActivity's ten @BindView fields to views found under a root view, and
 * releases them on unbind. The constructor fills each field by id and checks its type. unbind
 * nulls the same fields and refuses to run twice.
 */
package com.valsario.jianyitong.ui.labour.group.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class GroupPersonManageActivity_ViewBinding implements Unbinder {
  private GroupPersonManageActivity target;

  @UiThread
  public GroupPersonManageActivity_ViewBinding(GroupPersonManageActivity target) {
    // This constructor searches the whole window through its decor view. It therefore works only
    // after setContentView, which is the order onCreate uses.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPersonManageActivity_ViewBinding(GroupPersonManageActivity target, View source) {
    // The target is stored so that unbind can later clear the same fields it sets here.
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different class. The layout must therefore contain all ten ids, even those the activity
    // never reads after binding.
    target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleView.class);
    target.labour_name = Utils.findRequiredViewAsType(source, R.id.labour_name, "field 'labour_name'", TextView.class);
    target.team_zhu = Utils.findRequiredViewAsType(source, R.id.team_zhu, "field 'team_zhu'", TextView.class);
    target.labour_activty = Utils.findRequiredViewAsType(source, R.id.labour_activty, "field 'labour_activty'", LinearLayout.class);
    target.team_name = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'team_name'", TextView.class);
    target.compan_name_tv = Utils.findRequiredViewAsType(source, R.id.compan_name_tv, "field 'compan_name_tv'", TextView.class);
    target.project_name_tv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'project_name_tv'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.group_list = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'group_list'", RecyclerView.class);
    target.teamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'teamCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPersonManageActivity target = this.target;
    // The target is nulled before the fields, so a second unbind throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's assignments. Any field left out would keep its view
    // referenced after unbind.
    target.controlbu_titleView = null;
    target.labour_name = null;
    target.team_zhu = null;
    target.labour_activty = null;
    target.team_name = null;
    target.compan_name_tv = null;
    target.project_name_tv = null;
    target.tv_add = null;
    target.group_list = null;
    target.teamCount = null;
  }
}
