/*
 * Links the title view and team row of ProjectName_Activity to their views by id, and nulls them
 * on unbind. A lookup throws, naming the field, if an id is missing or has the wrong type.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ProjectName_Activity_ViewBinding implements Unbinder {
  private ProjectName_Activity target;

  @UiThread
  public ProjectName_Activity_ViewBinding(ProjectName_Activity target) {
    // Searches from the window's decor view, which holds the whole content layout, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectName_Activity_ViewBinding(ProjectName_Activity target, View source) {
    this.target = target;

    target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleView.class);
    target.Team_layout = Utils.findRequiredViewAsType(source, R.id.Team_layout, "field 'Team_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectName_Activity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlbu_titleView = null;
    target.Team_layout = null;
  }
}
