/*
 * Connects MessageDetailActivity's annotated view fields to the views in its layout and detaches
 * them again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor assigns each field through Utils lookups that fail when an id is missing or has the
 * wrong type. unbind nulls the same fields and may run only once.
 */
package com.valsario.jianyitong.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private MessageDetailActivity target;
  
  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // The search covers the whole window, so every bound id must be in the content set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }
  
  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity messageDetailActivity = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling again.
    if (messageDetailActivity != null) {
      this.target = null;
      messageDetailActivity.mTitleView = null;
      messageDetailActivity.mTxtName = null;
      messageDetailActivity.mTxtTime = null;
      messageDetailActivity.mTxtContent = null;
      messageDetailActivity.mTxtScan = null;
      messageDetailActivity.mLoadView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
  
  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.letterUserName, "field 'mTxtName'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTxtTime'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTxtContent'", TextView.class);
    target.mTxtScan = Utils.findRequiredViewAsType(source, R.id.txtScan, "field 'mTxtScan'", TextView.class);
    // mLoadView is looked up as a plain View, so any view class with this id is accepted.
    target.mLoadView = Utils.findRequiredView(source, R.id.loadErrorView, "field 'mLoadView'");
  }
}
