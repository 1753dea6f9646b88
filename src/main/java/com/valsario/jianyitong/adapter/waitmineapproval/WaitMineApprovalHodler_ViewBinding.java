/*
 * Connects each annotated field of WaitMineApprovalHodler to its view in the row layout. unbind
 * later clears those references so the views can be released.
 */
package com.valsario.jianyitong.adapter.waitmineapproval;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;

public class WaitMineApprovalHodler_ViewBinding implements Unbinder {
  private WaitMineApprovalHodler target;

  @UiThread
  public WaitMineApprovalHodler_ViewBinding(WaitMineApprovalHodler target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error message.
    target.tvStutas = Utils.findRequiredViewAsType(source, R.id.tv_stutas, "field 'tvStutas'", AppCompatTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitMineApprovalHodler target = this.target;
    // Unbinding twice throws. Clearing target first marks this binding as used before the fields
    // are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStutas = null;
    target.titleTv = null;
    target.usernameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.remarkTv = null;
  }
}
