/*
 * Looks up the title bar, list, message text, error frame, refresh layout and empty frame in a
 * root view and stores them in the activity's fields, then clears those fields again on unbind.
 * The constructor must run after the layout is set, and unbind may be called only once.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class CompanyApplyListActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  private CompanyApplyListActivity target;

  @UiThread
  public CompanyApplyListActivity_ViewBinding(CompanyApplyListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyApplyListActivity_ViewBinding(CompanyApplyListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name is used in that error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.applyListRecyclerView = Utils.findRequiredViewAsType(source, R.id.applyListRecyclerView, "field 'applyListRecyclerView'", RecyclerView.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyApplyListActivity target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.applyListRecyclerView = null;
    target.showMessage = null;
    target.loadErrorView = null;
    target.smartRefreshLayout = null;
    target.loadEmptyLayout = null;
  }
}
