/*
 * Connects each view field of AddTeam_Activity to its view by id, and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * any root it is given. Each lookup throws an exception naming the field if the id is missing or
 * belongs to a view of another type. unbind nulls every field and marks the binding as spent.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class AddTeam_Activity_ViewBinding implements Unbinder {
  private AddTeam_Activity target;

  @UiThread
  public AddTeam_Activity_ViewBinding(AddTeam_Activity target) {
    // The decor view is the top of the window, so every id in the content layout lies under it.
    // setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeam_Activity_ViewBinding(AddTeam_Activity target, View source) {
    this.target = target;

    target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleView.class);
    target.teamname_edt = Utils.findRequiredViewAsType(source, R.id.teamname_edt, "field 'teamname_edt'", EditText.class);
    target.labour_name = Utils.findRequiredViewAsType(source, R.id.labour_name, "field 'labour_name'", TextView.class);
    target.leade_name = Utils.findRequiredViewAsType(source, R.id.leade_name, "field 'leade_name'", TextView.class);
    target.labour_activty = Utils.findRequiredViewAsType(source, R.id.labour_activty, "field 'labour_activty'", LinearLayout.class);
    target.project_name_t = Utils.findRequiredViewAsType(source, R.id.project_name_t, "field 'project_name_t'", TextView.class);
    target.root_labour_layout = Utils.findRequiredViewAsType(source, R.id.root_labour_layout, "field 'root_labour_layout'", LinearLayout.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeam_Activity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding keeps no reference to the activity afterwards.
    this.target = null;

    target.controlbu_titleView = null;
    target.teamname_edt = null;
    target.labour_name = null;
    target.leade_name = null;
    target.labour_activty = null;
    target.project_name_t = null;
    target.root_labour_layout = null;
    // After this, touching any bound field of the activity gives null, so no view work may follow
    // unbind.
    target.save_btn = null;
  }
}
