/*
 * Looks up CalreadyFragment's list, refresh layout, error view and empty view in its layout and
 * assigns them to its fields. unbind clears those fields again, so the fragment holds no view
 * references after onDestroyView.
 */
package com.valsario.jianyitong.ui.approval.certificate;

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

public class CalreadyFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private CalreadyFragment target;

  @UiThread
  public CalreadyFragment_ViewBinding(CalreadyFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SmartRefreshLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalreadyFragment target = this.target;
    // Rejects a second unbind; this.target is cleared before the fields, so the check catches any
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.pullToRefresh = null;
    target.loadErrorView = null;
    target.loadEmptyLayout = null;
  }
}
