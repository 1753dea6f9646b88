/*
 * Connects GroupPersonActivity's four @BindView fields to views in its layout when
 * ButterKnife.bind runs, and clears them again on unbind.
 */
package com.valsario.jianyitong.ui.labour.group.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class GroupPersonActivity_ViewBinding implements Unbinder {
  private GroupPersonActivity target;

  @UiThread
  public GroupPersonActivity_ViewBinding(GroupPersonActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set; that is
    // why onCreate calls bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPersonActivity_ViewBinding(GroupPersonActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleView.class);
    target.project_count = Utils.findRequiredViewAsType(source, R.id.project_count, "field 'project_count'", TextView.class);
    target.group_list_person = Utils.findRequiredViewAsType(source, R.id.group_list_person, "field 'group_list_person'", RecyclerView.class);
    target.tvSelectOverview = Utils.findRequiredViewAsType(source, R.id.tvSelect_overview, "field 'tvSelectOverview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPersonActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of quietly
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlbu_titleView = null;
    target.project_count = null;
    target.group_list_person = null;
    target.tvSelectOverview = null;
  }
}
