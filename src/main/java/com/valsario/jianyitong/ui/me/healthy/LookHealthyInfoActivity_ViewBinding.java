/*
 * Connects LookHealthyInfoActivity's mFrameLayout field to the view with that id and sets it back
 * to null on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws when the id is missing or the view has another type.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class LookHealthyInfoActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;   //补丁
  private LookHealthyInfoActivity target;

  @UiThread
  public LookHealthyInfoActivity_ViewBinding(LookHealthyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookHealthyInfoActivity_ViewBinding(LookHealthyInfoActivity target, View source) {
    this.target = target;

    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookHealthyInfoActivity target = this.target;
    // A binding can be cleared only once: target is nulled just below, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
  }
}
