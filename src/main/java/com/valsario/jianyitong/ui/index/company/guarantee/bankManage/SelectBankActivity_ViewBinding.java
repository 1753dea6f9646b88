/*
 * Connects SelectBankActivity's annotated fields and its add-button handler to the views in its
 * layout, and undoes that on unbind. The constructor looks up each required view by id, assigns it
 * into the activity's package-visible fields, and routes add-button clicks to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener and may run only once
 * per binding.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.bankManage;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class SelectBankActivity_ViewBinding implements Unbinder {
  /**
   * Patch field, don't modify
   */
  public static transient ChangeQuickRedirect changeQuickRedirect;

  private SelectBankActivity target;

  private View addBankView;

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target) {
    // Without an explicit view, lookups search the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankActivity_ViewBinding(final SelectBankActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The add button is also kept in addBankView, so unbind can still remove its listener after
    // the activity's field has been nulled.
    view = Utils.findRequiredView(source, R.id.addBank, "field 'addBank' and method 'onViewClicked'");
    target.addBank = Utils.castView(view, R.id.addBank, "field 'addBank'", Button.class);
    addBankView = view;
    // DebouncingOnClickListener ignores repeat clicks until it resets, so a rapid double tap does
    // not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      /**
       * Patch field, don't modify
       */
      public static transient ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 7055, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 7055, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked();
      }
    });
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7054, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7054, null, Void.TYPE);
      return;
    }
    SelectBankActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.addBank = null;
    target.loadErrorView = null;
    target.loadEmptyLayout = null;

    // Removing the listener drops the anonymous listener, which holds the captured target
    // activity.
    addBankView.setOnClickListener(null);
    addBankView = null;
  }
}
