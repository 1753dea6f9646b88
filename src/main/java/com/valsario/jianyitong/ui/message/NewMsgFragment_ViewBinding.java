/*
 * Binds the message list fragment's views from a root view the caller supplies, then clears them
 * in unbind(). There is no one-argument constructor because a fragment has no window of its own;
 * the fragment passes the view it inflated, so binding has to follow inflation, and unbind() pairs
 * with view teardown.
 */
package com.valsario.jianyitong.ui.message;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;

public class NewMsgFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private NewMsgFragment target;

  @UiThread
  public NewMsgFragment_ViewBinding(NewMsgFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound as the ViewStub itself, not the layout it inflates into; once inflated the stub
    // replaces itself in its parent, so this field no longer points at the visible content.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ViewStub.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMsgFragment target = this.target;
    // A second call finds null here and throws, because the reference is dropped just below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.smartRefreshLayout = null;
    target.loadErrorView = null;
  }
}
