/*
 * Assigns and later clears the four views that MyLogAndApprovalChildFragment declares with
 * @BindView. Releasing works once per binding: it drops the fragment reference, so the second call
 * throws.
 */
package com.valsario.jianyitong.ui.log.supervisorlog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class MyLogAndApprovalChildFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null from construction until unbind() runs; null marks the bindings as cleared.
   */
  private MyLogAndApprovalChildFragment fragment;

  @UiThread
  public MyLogAndApprovalChildFragment_ViewBinding(MyLogAndApprovalChildFragment frag, View source) {
    this.fragment = frag;
    frag.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    frag.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    frag.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    frag.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyLogAndApprovalChildFragment frag = this.fragment;
    if (frag == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.fragment = null;
      frag.mRecyclerView = null;
      frag.smartRefreshLayout = null;
      frag.loadEmptyLayout = null;
      frag.loadErrorView = null;
    }
  }
}
