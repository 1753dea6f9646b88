/*
 * Connects NewMessageActivity's fourteen view fields to the views in its layout and detaches them
 * in unbind. The fields cover the pager, the normal toolbar, the operation toolbar, the tab
 * parent, MessageOperationView and MagicIndicator. Built from the activity alone, the binding
 * searches that activity's window decor view. The two-argument constructor resolves each id with
 * Utils.findRequiredViewAsType, which throws when an id is absent or its view is not of the stated
 * class. The target is kept only so that unbind can null the same fields later.
 */
package com.valsario.jianyitong.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MessageOperationView;
import com.valsario.jianyitong.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewMessageActivity_ViewBinding implements Unbinder {
  /**
   * Nothing in this class reads or assigns this field.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Non-null from construction until the first unbind; it also serves as the flag that shows
   * whether unbinding has already happened.
   */
  private NewMessageActivity target;
  
  @UiThread
  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    // Binding fails if any of the fourteen ids is missing from the window at this point.
    this(target, target.getWindow().getDecorView());
  }
  
  @Override
  @CallSuper
  public void unbind() {
    NewMessageActivity newMessageActivity = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (newMessageActivity != null) {
      this.target = null;
      newMessageActivity.viewPager = null;
      newMessageActivity.toolbarBack = null;
      newMessageActivity.toolbarTitle = null;
      newMessageActivity.toolbarOperation = null;
      newMessageActivity.toolbarSearch = null;
      newMessageActivity.toolbarNormal = null;
      newMessageActivity.tabLayoutParent = null;
      newMessageActivity.tlOperationCancel = null;
      newMessageActivity.tlOperationName = null;
      newMessageActivity.tlOperationSelectAll = null;
      newMessageActivity.tlOperationSelectCount = null;
      newMessageActivity.tlOperationParent = null;
      newMessageActivity.messageOperationView = null;
      newMessageActivity.magicIndicator = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
  
  @UiThread
  public NewMessageActivity_ViewBinding(NewMessageActivity target, View source) {
    this.target = target;
    // The view with this id must be a NoScrollViewPager or a subclass of it; a plain ViewPager
    // fails the type check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarOperation = Utils.findRequiredViewAsType(source, R.id.toolbar_operation, "field 'toolbarOperation'", TextView.class);
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", TextView.class);
    // toolbarNormal and tlOperationParent are separate RelativeLayouts with their own ids, so the
    // layout must contain both bars at the same time.
    target.toolbarNormal = Utils.findRequiredViewAsType(source, R.id.toolbar_normal, "field 'toolbarNormal'", RelativeLayout.class);
    target.tabLayoutParent = Utils.findRequiredViewAsType(source, R.id.tabLayoutParent, "field 'tabLayoutParent'", LinearLayout.class);
    target.tlOperationCancel = Utils.findRequiredViewAsType(source, R.id.tl_operation_cancel, "field 'tlOperationCancel'", TextView.class);
    target.tlOperationName = Utils.findRequiredViewAsType(source, R.id.tl_operation_name, "field 'tlOperationName'", TextView.class);
    target.tlOperationSelectAll = Utils.findRequiredViewAsType(source, R.id.tl_operation_select_all, "field 'tlOperationSelectAll'", TextView.class);
    target.tlOperationSelectCount = Utils.findRequiredViewAsType(source, R.id.tl_operation_select_count, "field 'tlOperationSelectCount'", TextView.class);
    target.tlOperationParent = Utils.findRequiredViewAsType(source, R.id.tl_operation_parent, "field 'tlOperationParent'", RelativeLayout.class);
    // The two custom views are also checked against their exact classes, so the layout must
    // declare them as those types or subclasses.
    target.messageOperationView = Utils.findRequiredViewAsType(source, R.id.messageOperationView, "field 'messageOperationView'", MessageOperationView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }
}
