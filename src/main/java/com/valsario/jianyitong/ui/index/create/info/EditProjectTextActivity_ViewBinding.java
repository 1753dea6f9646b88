/*
 * Connects EditProjectTextActivity's titleView, editText and tvIsVisibility to the views with
 * matching ids, and clears them on unbind. Lookups use the window's decor view unless a source
 * view is given. Each lookup throws an exception naming the field if the view is missing or has
 * the wrong type.
 */
package com.valsario.jianyitong.ui.index.create.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class EditProjectTextActivity_ViewBinding implements Unbinder {
  private EditProjectTextActivity target;

  @UiThread
  public EditProjectTextActivity_ViewBinding(EditProjectTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProjectTextActivity_ViewBinding(EditProjectTextActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.tvIsVisibility = Utils.findRequiredViewAsType(source, R.id.tv_isVisibility, "field 'tvIsVisibility'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProjectTextActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.editText = null;
    target.tvIsVisibility = null;
  }
}
