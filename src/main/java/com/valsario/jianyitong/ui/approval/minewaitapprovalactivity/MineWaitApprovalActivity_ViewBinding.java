/*
 * Binds the activity's three views by id and clears them again. The one-argument constructor
 * searches the window's decor view. The two-argument one looks up each id in the given view and
 * fails if a view is missing or of the wrong type. unbind may be called only once per binding.
 */
package com.valsario.jianyitong.ui.approval.minewaitapprovalactivity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class MineWaitApprovalActivity_ViewBinding implements Unbinder {
  private MineWaitApprovalActivity target;

  @UiThread
  public MineWaitApprovalActivity_ViewBinding(MineWaitApprovalActivity target) {
    // Searches the whole window content, so the layout holding these ids must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWaitApprovalActivity_ViewBinding(MineWaitApprovalActivity target, View source) {
    this.target = target;

    target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
    target.refreshLoadMoreView = Utils.findRequiredViewAsType(source, R.id.refresh_load_more_view, "field 'refreshLoadMoreView'", SmartRefreshLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWaitApprovalActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbind.
    target.rvDataList = null;
    target.refreshLoadMoreView = null;
    target.loadErrorView = null;
  }
}
