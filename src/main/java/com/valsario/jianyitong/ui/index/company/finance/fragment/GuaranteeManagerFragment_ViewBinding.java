/*
 * Binds GuaranteeManagerFragment's four annotated fields to views found under a source root, and
 * routes clicks on searchLayout to onViewClicked. unbind undoes all of it. The required-view
 * lookups fail when an id is missing or has the wrong type. The click handler and unbind each
 * first ask PatchProxy whether to divert the call, and when it does, the rest of that body is
 * skipped.
 */
package com.valsario.jianyitong.ui.index.company.finance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class GuaranteeManagerFragment_ViewBinding implements Unbinder {
  /**
   * A static field passed to every PatchProxy check in unbind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private GuaranteeManagerFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View searchLayoutView;

  @UiThread
  public GuaranteeManagerFragment_ViewBinding(final GuaranteeManagerFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the searchLayout field and the click listener.
    searchLayoutView = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(searchLayoutView, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    // DebouncingOnClickListener ignores extra clicks that arrive before the first one has been
    // handled, so a quick double tap opens the search screen once.
    searchLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View view) {
          // When PatchProxy takes the click, onViewClicked is not invoked at all.
          if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6894, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6894, new Class[]{View.class}, Void.TYPE);
            return;
          }

        target.onViewClicked();
      }
    });
    target.tvPrivilege = Utils.findRequiredViewAsType(source, R.id.tvPrivilege, "field 'tvPrivilege'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaranteeManagerFragment target = this.target;
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 6893, new Class[]{}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 6893, new Class[]{}, Void.TYPE);
      return;
    }
    // A second unbind call reaches this check and throws, because target was already set to null
    // on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.frameLayout = null;
    target.mRecyclerView = null;
    target.searchLayout = null;
    target.tvPrivilege = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment through target.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
