/*
 * ButterKnife binding for DetailsAtivity. The constructor finds the title view, list and refresh
 * layout by id in the source view, which defaults to the window's decor view, and assigns them to
 * the activity's fields; unbind clears those fields again.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class DetailsAtivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private DetailsAtivity target;

  @UiThread
  public DetailsAtivity_ViewBinding(DetailsAtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsAtivity_ViewBinding(DetailsAtivity target, View source) {
    this.target = target;

    // Each lookup is a required find: a missing id or a wrong view type fails, and the field name
    // serves as the description.
    target.controlbuTitleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbuTitleView'", TitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsAtivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlbuTitleView = null;
    target.listView = null;
    target.refreshLayout = null;
  }
  
}
