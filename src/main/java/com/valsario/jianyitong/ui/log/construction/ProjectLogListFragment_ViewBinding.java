/*
 * Fills and clears the four @BindView view fields of ProjectLogListFragment by id; the fragment
 * keeps this object as its Unbinder and calls unbind from onDestroyView.
 */
package com.valsario.jianyitong.ui.log.construction;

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

public class ProjectLogListFragment_ViewBinding implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ProjectLogListFragment target;

  @UiThread
  public ProjectLogListFragment_ViewBinding(ProjectLogListFragment target, View source) {
    this.target = target;

    // Each field is assigned from Utils.findRequiredViewAsType, given the root view, the view id, a field description and
    // the expected view class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectLogListFragment target = this.target;
    if (target == null) {
      // A second call to unbind throws here instead of clearing fields a second time.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.recyclerView = null;
      target.loadEmptyLayout = null;
      target.loadErrorView = null;
      target.smartRefreshLayout = null;
    }
  }
}
