/*
 * Binds the five views of ConstructionLogDraftListActivity by resource id and clears them again.
 * The one-argument constructor uses the window's decor view as the root. The two-argument one
 * passes each id, a field label and the field's class to Utils.findRequiredViewAsType and stores the result in the
 * matching activity field, and unbind nulls those fields afterwards.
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
import com.valsario.jianyitong.view.TitleView;

public class ConstructionLogDraftListActivity_ViewBinding implements Unbinder
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private ConstructionLogDraftListActivity target;

  @UiThread
  public ConstructionLogDraftListActivity_ViewBinding(ConstructionLogDraftListActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionLogDraftListActivity_ViewBinding(ConstructionLogDraftListActivity target, View source)
  {
    this.target = target;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // Copying target and clearing it first means a second unbind call throws IllegalStateException
    // instead of running twice.
    ConstructionLogDraftListActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitleView = null;
    target.recyclerView = null;
    target.loadEmptyLayout = null;
    target.loadErrorView = null;
    target.smartRefreshLayout = null;
  }
}
