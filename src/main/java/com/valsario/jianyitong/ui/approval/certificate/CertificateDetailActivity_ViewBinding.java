/*
 * Binds CertificateDetailActivity's views by id and connects the two "look more" text views to the
 * activity's onViewClicked. It keeps its own references to those two views so unbind can detach
 * their listeners. Each click handler and unbind first ask PatchProxy whether a redirect is active
 * on changeQuickRedirect; if so, the call is dispatched there and the normal body is skipped.
 * Required lookups throw if an id is missing or a view has the wrong type.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewForAlpha;

public class CertificateDetailActivity_ViewBinding implements Unbinder {
  /**
   * A single static instance shared by every binding. PatchProxy.isSupport checks it to decide
   * whether a method body is diverted.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private CertificateDetailActivity target;

  /**
   * Kept apart from the target's field because unbind sets the target's fields to null before it
   * removes the listeners. These references are what allow the listeners to be cleared.
   */
  private View qiYeCeLookMoreView;

  private View rYCeLookMoreView;

  @UiThread
  public CertificateDetailActivity_ViewBinding(CertificateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateDetailActivity_ViewBinding(final CertificateDetailActivity target,
      View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleViewForAlpha.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvSubTitleView = Utils.findRequiredViewAsType(source, R.id.tvSubTitleView, "field 'tvSubTitleView'", TextView.class);
    target.subTitleViewParent = Utils.findRequiredViewAsType(source, R.id.subTitleViewParent, "field 'subTitleViewParent'", LinearLayout.class);
    target.qiYeCeDetail = Utils.findRequiredViewAsType(source, R.id.qiYeCeDetail, "field 'qiYeCeDetail'", TextView.class);
    target.qiYeCeRecyclerView = Utils.findRequiredViewAsType(source, R.id.qiYeCeRecyclerView, "field 'qiYeCeRecyclerView'", RecyclerView.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports that the
    // click binding also depended on this view.
    view = Utils.findRequiredView(source, R.id.qiYeCeLookMore, "field 'qiYeCeLookMore' and method 'onViewClicked'");
    target.qiYeCeLookMore = Utils.castView(view, R.id.qiYeCeLookMore, "field 'qiYeCeLookMore'", TextView.class);
    qiYeCeLookMoreView = view;
    // The debouncing listener drops rapid repeat taps before doClick runs, so one tap opens the
    // "look more" action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // If a patch redirect applies, only the patched handler runs and onViewClicked is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3557,
                new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3557,
                  new Class[]{View.class}, void.class);
          return;
        }
        // Both "look more" views call the same onViewClicked with the clicked view. The activity
        // has to tell them apart using v.
        target.onViewClicked(v);
      }
    });
    target.rYCeDetail = Utils.findRequiredViewAsType(source, R.id.rYCeDetail, "field 'rYCeDetail'", TextView.class);
    target.rYCeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rYCeRecyclerView, "field 'rYCeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rYCeLookMore, "field 'rYCeLookMore' and method 'onViewClicked'");
    target.rYCeLookMore = Utils.castView(view, R.id.rYCeLookMore, "field 'rYCeLookMore'", TextView.class);
    rYCeLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3558,
                new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3558,
                  new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    target.approveRecyclerView = Utils.findRequiredViewAsType(source, R.id.approveRecyclerView, "field 'approveRecyclerView'", RecyclerView.class);
    target.ceDetailRootView = Utils.findRequiredViewAsType(source, R.id.ceDetailRootView, "field 'ceDetailRootView'", LinearLayout.class);
    target.qiYeLly = Utils.findRequiredViewAsType(source, R.id.qiYeLly, "field 'qiYeLly'", LinearLayout.class);
    target.rYLly = Utils.findRequiredViewAsType(source, R.id.rYLly, "field 'rYLly'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The patch check comes before any state changes, so a diverted unbind leaves target and all
    // fields untouched.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3556, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3556, null, void.class);
      return;
    }
    CertificateDetailActivity target = this.target;
    // Once target is cleared, any later unbind throws IllegalStateException instead of running a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.scrollView = null;
    target.tvSubTitleView = null;
    target.subTitleViewParent = null;
    target.qiYeCeDetail = null;
    target.qiYeCeRecyclerView = null;
    target.qiYeCeLookMore = null;
    target.rYCeDetail = null;
    target.rYCeRecyclerView = null;
    target.rYCeLookMore = null;
    target.approveRecyclerView = null;
    target.ceDetailRootView = null;
    target.qiYeLly = null;
    target.rYLly = null;
    target.tvTime = null;
    target.loadErrorView = null;
    target.loadEmptyLayout = null;

    // Removing the listeners releases the anonymous listeners, which capture the final target
    // parameter. The views then no longer keep the activity reachable through them.
    qiYeCeLookMoreView.setOnClickListener(null);
    qiYeCeLookMoreView = null;
    rYCeLookMoreView.setOnClickListener(null);
    rYCeLookMoreView = null;
  }
}
