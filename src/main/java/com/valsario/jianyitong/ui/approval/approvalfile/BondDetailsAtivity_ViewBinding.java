/*
 * Connects the three @BindView fields of BondDetailsAtivity to views found by id, and sets them
 * back to null on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root. findRequiredViewAsType throws if an id is
 * missing or has the wrong type.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class BondDetailsAtivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private BondDetailsAtivity target;

  @UiThread
  public BondDetailsAtivity_ViewBinding(BondDetailsAtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BondDetailsAtivity_ViewBinding(BondDetailsAtivity target, View source) {
    this.target = target;

    target.controlbuTitleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbuTitleView'", TitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BondDetailsAtivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the activity's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlbuTitleView = null;
    target.listView = null;
    target.refreshLayout = null;
  }
}
