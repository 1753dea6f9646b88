/*
 * Fills the activity's title bar, reason input and counter fields with views found by id under a
 * root view, and unbind() clears them again. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set. A binding can be cleared only once.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class ApprovePassRejectOnlyTextActivity_ViewBinding implements Unbinder {
  private ApprovePassRejectOnlyTextActivity activity;

  @UiThread
  public ApprovePassRejectOnlyTextActivity_ViewBinding(
      ApprovePassRejectOnlyTextActivity activity
    ) {
    // Delegates to the two-argument constructor, with the whole window as the search root.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovePassRejectOnlyTextActivity activity = this.activity;
    if (activity == null) {
      // A second unbind() fails here because the first call already dropped the reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are nulled, so any later unbind() is caught by
    // the check above.
    this.activity = null;

    activity.titleView = null;
    activity.editCause = null;
    activity.tvNumber = null;
  }

  @UiThread
  public ApprovePassRejectOnlyTextActivity_ViewBinding(
      ApprovePassRejectOnlyTextActivity activity, View source) {
    this.activity = activity;

    // Each lookup fails with a message naming the field if the id is missing or the view has
    // another type.
    activity.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    activity.editCause = Utils.findRequiredViewAsType(source, R.id.editCause, "field 'editCause'", ContainsEmojiEditText.class);
    activity.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
  }
}
