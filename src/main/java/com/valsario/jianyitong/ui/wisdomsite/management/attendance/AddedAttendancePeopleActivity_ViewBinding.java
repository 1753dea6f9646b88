/*
 * Fills the activity's two @BindView fields by resource ID when ButterKnife.bind(this) runs in
 * onCreate, and sets them back to null on unbind.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class AddedAttendancePeopleActivity_ViewBinding implements Unbinder {
  private AddedAttendancePeopleActivity target;

  @UiThread
  public AddedAttendancePeopleActivity_ViewBinding(AddedAttendancePeopleActivity target) {
    // With no source view given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddedAttendancePeopleActivity_ViewBinding(AddedAttendancePeopleActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, and the
    // field name is used in the error message.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title,
        "field 'viewTitle'", TitleView.class);
    target.rvAddedPersonnelList = Utils.findRequiredViewAsType(source, R.id.rv_added_personnel_list,
        "field 'rvAddedPersonnelList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddedAttendancePeopleActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewTitle = null;
    target.rvAddedPersonnelList = null;
  }
}
