/*
 * Binds the four views that PersonContractFragment uses for its list, refresh layout, error
 * container and empty state. They are assigned when the binding is built from the inflated layout
 * and cleared in unbind, which the fragment calls from onDestroyView.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany.fragment;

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

public class PersonContractFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private PersonContractFragment target;

  @UiThread
  public PersonContractFragment_ViewBinding(PersonContractFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source lacks the id or the view
    // found is of a different class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonContractFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.loadErrorView = null;
    target.loadEmptyLayout = null;
  }
}
