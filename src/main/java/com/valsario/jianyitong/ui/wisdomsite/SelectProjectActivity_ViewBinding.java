/*
 * Fills the four view fields of SelectProjectActivity by id from a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity's decor view as that root, so
 * the content view must be set before binding.
 */
package com.valsario.jianyitong.ui.wisdomsite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

public class SelectProjectActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SelectProjectActivity target;

  @UiThread public SelectProjectActivity_ViewBinding(SelectProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProjectActivity_ViewBinding(SelectProjectActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleViewFormSearch.class);
    target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    SelectProjectActivity target = this.target;
    // Clearing sets target to null, so a second call throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recycelView = null;
    target.tvNodata = null;
    target.smartRefreshLayout = null;
  }
}
