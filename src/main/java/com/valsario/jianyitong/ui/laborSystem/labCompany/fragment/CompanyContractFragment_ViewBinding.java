/*
 * Fills the four view fields of a CompanyContractFragment from an inflated layout when the binding
 * is built, and sets them back to null in unbind so the fragment keeps no views after its layout
 * is released. The constructor must run on the UI thread, and unbind may run only once per
 * binding.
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

public class CompanyContractFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private CompanyContractFragment target;

  @UiThread
  public CompanyContractFragment_ViewBinding(CompanyContractFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source lacks the id or the view
    // found is not of the given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyContractFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.loadErrorView = null;
    target.loadEmptyLayout = null;
  }
}
