/*
 * Connects the views of ContractViewActivity's layout to its fields and sends clicks on the close
 * icon and on the bottomLayout container to the activity's onViewClicked. The two clickable views
 * are also kept here, so that unbind can clear their listeners. unbind nulls the activity's fields
 * and throws if it is called a second time. Each method first checks PatchProxy for a redirect
 * and, when one is supported, runs it instead of its own body.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class ContractViewActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ContractViewActivity target;

  private View closeView;

  private View bottomLayoutView;

  @UiThread
  public ContractViewActivity_ViewBinding(ContractViewActivity target) {
    // The decor view is the root, so the content view must already be set when this is called from
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractViewActivity_ViewBinding(final ContractViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // When a redirect is supported, it takes the close click and onViewClicked is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12925, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12925, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.approveContract = Utils.findRequiredViewAsType(source, R.id.approveContract, "field 'approveContract'", TextView.class);
    // A whole RelativeLayout is the click target, so a tap anywhere inside it that no child
    // consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout' and method 'onViewClicked'");
    target.bottomLayout = Utils.castView(view, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // The same redirect check as the close listener, applied to the bottomLayout click.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12926, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12926, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tvPageIndicator, "field 'tvPageIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12924, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12924, null, void.class);
      return;
    }
    ContractViewActivity target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.close = null;
    target.topLayout = null;
    target.approveContract = null;
    target.bottomLayout = null;
    target.mFrameLayout = null;
    target.tvPageIndicator = null;

    // Detaching listeners drops the anonymous listeners that capture the activity. Each view
    // reference is then cleared.
    closeView.setOnClickListener(null);
    closeView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
  }
}
