/*
 * Connects the fragment's four view fields to views found by id in the given root view, and clears
 * them again on unbind. The fragment keeps the returned Unbinder and calls unbind when its view is
 * destroyed.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class PlatformLaborRealnameFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private PlatformLaborRealnameFragment fragment;
  
  @UiThread
  public PlatformLaborRealnameFragment_ViewBinding(PlatformLaborRealnameFragment target, View source) {
    this.fragment = target;
    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    PlatformLaborRealnameFragment target = this.fragment;
    // The target reference is cleared first, so a second unbind finds null and throws instead of
    // passing silently.
    if (target != null) {
      this.fragment = null;
      target.recycelView = null;
      target.tvNodata = null;
      target.scrollView = null;
      target.smartRefreshLayout = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
