/*
 * Connects AddCustomContentActivity's view fields to the views found by id in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, so it must run after setContentView. Each lookup throws an exception naming the field if
 * the id is missing or the view has another type.
 */
package com.valsario.jianyitong.ui.index.create.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class AddCustomContentActivity_ViewBinding implements Unbinder {
  private AddCustomContentActivity target;

  @UiThread
  public AddCustomContentActivity_ViewBinding(AddCustomContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomContentActivity_ViewBinding(AddCustomContentActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.inputTitle, "field 'inputTitle'", ContainsEmojiEditText.class);
    target.inputTitleClean = Utils.findRequiredViewAsType(source, R.id.inputTitleClean, "field 'inputTitleClean'", ImageView.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.inputContent, "field 'inputContent'", ContainsEmojiEditText.class);
    target.inputContentClean = Utils.findRequiredViewAsType(source, R.id.inputContentClean, "field 'inputContentClean'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomContentActivity target = this.target;
    // A second unbind is rejected, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references means the activity object no longer holds its views after
    // unbind.
    target.titleView = null;
    target.inputTitle = null;
    target.inputTitleClean = null;
    target.inputContent = null;
    target.inputContentClean = null;
    target.btnDelete = null;
  }
}
