/*
 * Connects PayrollDetailsDialog's nine annotated fields to the views of its inflated layout, then
 * clears them on unbind. ButterKnife.bind in the dialog's onCreate reaches this class, which
 * searches the given root, or by default the window's decor view. It throws if any required id is
 * missing or has another class. unbind forgets the dialog and nulls each field; a second call
 * throws IllegalStateException.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;

public class PayrollDetailsDialog_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private PayrollDetailsDialog target;

  @UiThread
  public PayrollDetailsDialog_ViewBinding(PayrollDetailsDialog target) {
    // Defaults the search root to the decor view, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayrollDetailsDialog_ViewBinding(PayrollDetailsDialog target, View source) {
    this.target = target;

    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.layoutStaff = Utils.findRequiredViewAsType(source, R.id.layout_staff, "field 'layoutStaff'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mSelectImgGridView = Utils.findRequiredViewAsType(source, R.id.mSelectImgGridView, "field 'mSelectImgGridView'", SelectImgGridView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tvPayDate, "field 'tvPayDate'", TextView.class);
    target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tvDateRange, "field 'tvDateRange'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayrollDetailsDialog target = this.target;
    // A null this.target means unbind already ran, so repeating it fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references lets the view tree be collected while the dialog object is still
    // referenced.
    target.tvExit = null;
    target.layoutTitle = null;
    target.layoutStaff = null;
    target.scrollView = null;
    target.mSelectImgGridView = null;
    target.tvPayDate = null;
    target.tvDateRange = null;
    target.tvMoney = null;
    target.tvUnitName = null;
  }
}
