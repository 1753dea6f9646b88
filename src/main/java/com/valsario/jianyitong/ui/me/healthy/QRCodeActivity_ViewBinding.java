/*
 * Binds six views of QRCodeActivity and routes clicks on four of them to the activity's
 * onViewClicked. The two scanner views, viewfinderView and previewView, get no listener. The
 * constructor stores each clickable view in its own field so that unbind can later remove its
 * listener. Each listener is ButterKnife's DebouncingOnClickListener, which ignores clicks that
 * come too soon after one already handled, and passes the clicked view so onViewClicked can tell
 * the four apart by id. unbind clears the activity fields first, then the listeners and stored
 * views.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.library.QR.view.ViewfinderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;   //补丁
  private QRCodeActivity target;

  /**
   * Kept only so unbind can detach this view's listener after the target's own field has been
   * nulled.
   */
  private View ivHeaderLeftView;

  private View tvHeaderTitleView;

  private View txtPersonView;

  private View txtEnterpriseView;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", SurfaceView.class);
    // view is reused for each clickable lookup. findRequiredView and then castView give separate
    // errors for a missing id and a wrong type, each naming the field and the method.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft' and method 'onViewClicked'");
    target.ivHeaderLeft = Utils.castView(view, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    ivHeaderLeftView = view;
    // Each handler is its own anonymous class with its own changeQuickRedirect, so a patch can
    // replace one handler without touching the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;   //补丁

      @Override
      public void doClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,16202,new Class[] { View.class },Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,16202,new Class[] { View.class },Void.TYPE);
          return;
        }
        // Uses the final constructor parameter, not this.target, so the call does not depend on
        // the binding's field, which unbind sets to null.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle' and method 'onViewClicked'");
    target.tvHeaderTitle = Utils.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    tvHeaderTitleView = view;
    // Same debounced forwarding, here for the header title text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;   //补丁

      @Override
      public void doClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,16203,new Class[] { View.class },Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,16203,new Class[] { View.class },Void.TYPE);
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPerson, "field 'txtPerson' and method 'onViewClicked'");
    target.txtPerson = Utils.castView(view, R.id.txtPerson, "field 'txtPerson'", TextView.class);
    txtPersonView = view;
    // Same debounced forwarding for txtPerson; onViewClicked receives this view and can tell it
    // apart from txtEnterprise by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;   //补丁

      @Override
      public void doClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,16204,new Class[] { View.class },Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,16204,new Class[] { View.class },Void.TYPE);
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEnterprise, "field 'txtEnterprise' and method 'onViewClicked'");
    target.txtEnterprise = Utils.castView(view, R.id.txtEnterprise, "field 'txtEnterprise'", TextView.class);
    txtEnterpriseView = view;
    // Last of the four handlers; like the others, it is left in place until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;   //补丁

      @Override
      public void doClick(View v) {
        if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,16205,new Class[] { View.class },Void.TYPE)){
          PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,16205,new Class[] { View.class },Void.TYPE);
          return;
        }
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // When patched, the whole unbind is replaced, including the check for a second call below.
    if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,16201,null,Void.TYPE)){
      PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,16201,null,Void.TYPE);
      return;
    }
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so a repeated unbind throws at the check above.
    this.target = null;

    target.viewfinderView = null;
    target.previewView = null;
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.txtPerson = null;
    target.txtEnterprise = null;

    // Removing each listener drops the anonymous handler, which holds a reference to the activity.
    // These stored view fields are nulled last because they are the only remaining route to those
    // views.
    ivHeaderLeftView.setOnClickListener(null);
    ivHeaderLeftView = null;
    tvHeaderTitleView.setOnClickListener(null);
    tvHeaderTitleView = null;
    txtPersonView.setOnClickListener(null);
    txtPersonView = null;
    txtEnterpriseView.setOnClickListener(null);
    txtEnterpriseView = null;
  }
}
