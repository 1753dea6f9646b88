/*
 * ButterKnife binding for OpinionFeedbackActivity. The constructor looks up each @BindView field's
 * view by id under a root view and stores it in the activity. unbind clears those fields again and
 * may run only once per binding.
 */
package com.valsario.jianyitong.ui.me;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.ScrollEditText;
import com.valsario.jianyitong.view.TitleView;

public class OpinionFeedbackActivity_ViewBinding implements Unbinder {
  private OpinionFeedbackActivity target;

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target) {
    // The window's decor view is the root, so the search covers the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is missing or has another type, and
    // the quoted field name appears in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.imgRecyclerView, "field 'imgRecyclerView'", RecyclerView.class);
    target.addPhotoIcon = Utils.findRequiredViewAsType(source, R.id.addPhotoIcon, "field 'addPhotoIcon'", ImageView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.inputText, "field 'inputText'", ScrollEditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", ContainsEmojiEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the check above and throw.
    this.target = null;

    target.titleView = null;
    target.imgRecyclerView = null;
    target.addPhotoIcon = null;
    target.inputText = null;
    target.inputEmail = null;
  }
}
