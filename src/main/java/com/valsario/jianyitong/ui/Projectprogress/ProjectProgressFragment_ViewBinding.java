/*
 * Connects the fragment's four view fields to views in the inflated layout, and later disconnects
 * them. The constructor fills each field from source by its id. unbind sets the fields to null and
 * drops the target.
 */
package com.valsario.jianyitong.ui.Projectprogress;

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

public class ProjectProgressFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The fragment whose fields are filled; it is set to null by unbind.
   */
  private ProjectProgressFragment target;

  @UiThread
  public ProjectProgressFragment_ViewBinding(ProjectProgressFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectProgressFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadEmptyLayout = null;
    target.loadErrorView = null;
    target.smartRefreshLayout = null;
  }
}
