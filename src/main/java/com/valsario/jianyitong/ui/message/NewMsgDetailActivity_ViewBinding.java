/*
 * Wires the message detail screen's views into NewMsgDetailActivity fields and later releases
 * them. The one-argument constructor uses the activity window's decor view as the lookup root and
 * hands off to the two-argument one. That constructor resolves each id under the root and stores
 * the cast view straight into the activity's field, so it must run after the activity's content
 * view is set. unbind() reverses this exactly once, nulling every field.
 */
package com.valsario.jianyitong.ui.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MessageOperationView;
import com.valsario.jianyitong.view.TitleView;

public class NewMsgDetailActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Activity whose fields are filled; it becomes null after unbind(), which is how a repeated
   * unbind() is detected.
   */
  private NewMsgDetailActivity target;

  @UiThread
  public NewMsgDetailActivity_ViewBinding(NewMsgDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMsgDetailActivity_ViewBinding(NewMsgDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source or the view is not of the given
    // class, the library throws IllegalStateException naming the quoted field, so a removed or
    // retyped id fails at bind time instead of later as a NullPointerException.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageView.class);
    target.clickLook = Utils.findRequiredViewAsType(source, R.id.clickLook, "field 'clickLook'", TextView.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.letterUserIcon = Utils.findRequiredViewAsType(source, R.id.letterUserIcon, "field 'letterUserIcon'", ImageView.class);
    // The centre lines are taken as plain View with no cast, so any widget type under these ids is
    // accepted.
    target.centerLine = Utils.findRequiredView(source, R.id.centerLine, "field 'centerLine'");
    target.letterUserName = Utils.findRequiredViewAsType(source, R.id.letterUserName, "field 'letterUserName'", TextView.class);
    target.letterTime = Utils.findRequiredViewAsType(source, R.id.letterTime, "field 'letterTime'", TextView.class);
    target.letterDirect = Utils.findRequiredViewAsType(source, R.id.letterDirect, "field 'letterDirect'", TextView.class);
    target.letterLayout = Utils.findRequiredViewAsType(source, R.id.letterLayout, "field 'letterLayout'", RelativeLayout.class);
    target.centerLine1 = Utils.findRequiredView(source, R.id.centerLine1, "field 'centerLine1'");
    target.bcBelongCompany = Utils.findRequiredViewAsType(source, R.id.bcBelongCompany, "field 'bcBelongCompany'", TextView.class);
    target.bcCompany = Utils.findRequiredViewAsType(source, R.id.bcCompany, "field 'bcCompany'", TextView.class);
    target.bcTime = Utils.findRequiredViewAsType(source, R.id.bcTime, "field 'bcTime'", TextView.class);
    target.bcParent = Utils.findRequiredViewAsType(source, R.id.bcParent, "field 'bcParent'", RelativeLayout.class);
    target.centerLine2 = Utils.findRequiredView(source, R.id.centerLine2, "field 'centerLine2'");
    target.bc2Time = Utils.findRequiredViewAsType(source, R.id.bc2Time, "field 'bc2Time'", TextView.class);
    target.bc2Parent = Utils.findRequiredViewAsType(source, R.id.bc2Parent, "field 'bc2Parent'", RelativeLayout.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'messageContent'", TextView.class);
    target.bcProjectName = Utils.findRequiredViewAsType(source, R.id.bcProjectName, "field 'bcProjectName'", TextView.class);
    target.bc2Channel = Utils.findRequiredViewAsType(source, R.id.bc2Channel, "field 'bc2Channel'", TextView.class);
    // Checked against the project's own MessageOperationView class, so the layout must declare
    // that view or a subclass under this id.
    target.messageOperationView = Utils.findRequiredViewAsType(source, R.id.messageOperationView, "field 'messageOperationView'", MessageOperationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the instance reference has been dropped.
    NewMsgDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field lets the views be collected while the activity object may live on; the
    // activity must not read these fields after unbind().
    target.mTitleView = null;
    target.star = null;
    target.clickLook = null;
    target.loadErrorView = null;
    target.loadEmptyLayout = null;
    target.letterUserIcon = null;
    target.centerLine = null;
    target.letterUserName = null;
    target.letterTime = null;
    target.letterDirect = null;
    target.letterLayout = null;
    target.centerLine1 = null;
    target.bcBelongCompany = null;
    target.bcCompany = null;
    target.bcTime = null;
    target.bcParent = null;
    target.centerLine2 = null;
    target.bc2Time = null;
    target.bc2Parent = null;
    target.messageContent = null;
    target.bcProjectName = null;
    target.bc2Channel = null;
    target.messageOperationView = null;
  }
}
