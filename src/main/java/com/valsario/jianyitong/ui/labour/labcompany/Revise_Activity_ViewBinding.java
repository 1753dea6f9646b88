/*
 * Links the title view and edit field of Revise_Activity to their views by id, and nulls them on
 * unbind. A missing or mistyped id throws, with the field's name in the message.
 */
package com.valsario.jianyitong.ui.labour.labcompany;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class Revise_Activity_ViewBinding implements Unbinder {
  private Revise_Activity target;

  @UiThread
  public Revise_Activity_ViewBinding(Revise_Activity target) {
    // Uses the decor view as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Revise_Activity_ViewBinding(Revise_Activity target, View source) {
    this.target = target;

    target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleView.class);
    target.content_editext = Utils.findRequiredViewAsType(source, R.id.content_editext, "field 'content_editext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Revise_Activity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlbu_titleView = null;
    // Nulling the fields lets go of the views the activity held.
    target.content_editext = null;
  }
}
