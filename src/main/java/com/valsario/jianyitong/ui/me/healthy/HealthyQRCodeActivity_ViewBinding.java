/*
 * Binds HealthyQRCodeActivity's annotated view fields from a root view and connects the exit text
 * and back icon to its onViewClicked. unbind clears the fields and listeners. Every lookup is
 * required and fails on a missing id, so binding must come after the activity's layout has been
 * set.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ObservableAlphaScrollView;

public class HealthyQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * A non-null redirect here sends each method in this class to PatchProxy instead of running its
   * body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private HealthyQRCodeActivity target;

  /**
   * The two clickable views are kept apart from the target's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View tvExitView;

  private View ivHeaderLeftView;

  @UiThread
  public HealthyQRCodeActivity_ViewBinding(HealthyQRCodeActivity target) {
    // Delegates to the two-argument constructor, using the decor view of the activity's window as
    // the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyQRCodeActivity_ViewBinding(final HealthyQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the root view, and the message names
    // the field.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    // Both listeners pass along the clicked view, which lets onViewClicked tell exit from back by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,16142,new Class[]{View.class},Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,16142,new Class[]{View.class},Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft' and method 'onViewClicked'");
    target.ivHeaderLeft = Utils.castView(view, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    ivHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,16143,new Class[]{View.class},Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,16143,new Class[]{View.class},Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    // The remaining views have no click handlers; they are only looked up and cast.
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.mLlScHead = Utils.findRequiredViewAsType(source, R.id.mLlScHead, "field 'mLlScHead'", RelativeLayout.class);
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.mObservableScrollView, "field 'mObservableScrollView'", ObservableAlphaScrollView.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    target.tvHeaderText = Utils.findRequiredViewAsType(source, R.id.tv_header_text, "field 'tvHeaderText'", TextView.class);
    target.rlayoutTitle = Utils.findRequiredViewAsType(source, R.id.rlayout_title, "field 'rlayoutTitle'", RelativeLayout.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'llHeaderContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,16141,null,Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,16141,null,Void.TYPE);
    } else {
      HealthyQRCodeActivity target = this.target;
      // Calling unbind twice throws, because target is cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.ivQrcode = null;
      target.tvExit = null;
      target.ivHeaderLeft = null;
      target.layoutRight = null;
      target.tvHeaderTitle = null;
      target.mLlScHead = null;
      target.mObservableScrollView = null;
      target.ivHeaderImg = null;
      target.tvHeaderText = null;
      target.rlayoutTitle = null;
      target.llHeaderContent = null;

      // Listeners are detached before the stored views are dropped, so the views no longer hold
      // references back to the activity through them.
      tvExitView.setOnClickListener(null);
      tvExitView = null;
      ivHeaderLeftView.setOnClickListener(null);
      ivHeaderLeftView = null;
    }
  }
}
