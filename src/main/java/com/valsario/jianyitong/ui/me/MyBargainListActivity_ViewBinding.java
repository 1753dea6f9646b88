/*
 * Finds the activity's three views inside a given root view, assigns them to its fields, and
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as the root. For each view, findRequiredViewAsType receives the id, a field description for its
 * error message, and the expected class.
 */
package com.valsario.jianyitong.ui.me;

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

public class MyBargainListActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private MyBargainListActivity activity;

  @UiThread
  public MyBargainListActivity_ViewBinding(MyBargainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBargainListActivity_ViewBinding(MyBargainListActivity target, View source) {
    // The activity is kept so unbind can later null its fields.
    this.activity = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBargainListActivity target = this.activity;
    // A second unbind call throws, because the first one already set the stored activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
