/*
 * Binds the fragment's title bar, status hint, authentication button and fail-reason text from the
 * given root view into the fragment's fields, and sends button clicks to the fragment's
 * onViewClicked. unbind undoes all of this.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class HealthyNoAuthenticationFragment_ViewBinding implements Unbinder {
  /**
   * When a patch redirect is assigned here, each method below hands its call to PatchProxy and
   * skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private HealthyNoAuthenticationFragment target;

  private View toAuthenticationView;

  @UiThread
  public HealthyNoAuthenticationFragment_ViewBinding(final HealthyNoAuthenticationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.tvStatusHint = Utils.findRequiredViewAsType(source, R.id.tvStatusHint, "field 'tvStatusHint'", TextView.class);
    // The button is looked up once as a plain View. That one reference is both cast into the field
    // and kept in toAuthenticationView, so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.to_authentication, "field 'toAuthentication' and method 'onViewClicked'");
    target.toAuthentication = Utils.castView(view, R.id.to_authentication, "field 'toAuthentication'", Button.class);
    toAuthenticationView = view;
    // Clicks go through the debouncing listener, which drops rapid repeats, before they reach the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,16131,new Class[]{View.class},Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,16131,new Class[]{View.class},Void.TYPE);
        } else {
          target.onViewClicked();
        }
      }
    });
    target.failReason = Utils.findRequiredViewAsType(source, R.id.fail_reason, "field 'failReason'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,16130,null,Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,16130,null,Void.TYPE);
    } else {
      HealthyNoAuthenticationFragment target = this.target;
      // target is cleared on the first call, so a second unbind finds null and throws. Unbind must
      // run at most once per binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTitleView = null;
      target.tvStatusHint = null;
      target.toAuthentication = null;
      target.failReason = null;

      toAuthenticationView.setOnClickListener(null);
      toAuthenticationView = null;
    }
  }
}
