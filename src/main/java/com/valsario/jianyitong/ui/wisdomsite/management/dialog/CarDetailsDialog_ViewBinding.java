/*
 * Wires the views of a CarDetailsDialog's inflated layout into the dialog's package-visible
 * fields, then clears them again. The constructor looks up each id under a root view, checks its
 * class and stores it on the target. unbind drops the reference to the target and nulls every
 * field, so the dialog no longer holds the view tree. Binding must happen after the dialog's
 * content view is set, and unbind can succeed only once per binding.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.StatisticsView;

public class CarDetailsDialog_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The dialog whose fields are filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private CarDetailsDialog target;

  @UiThread
  public CarDetailsDialog_ViewBinding(CarDetailsDialog target) {
    // Uses the window's decor view as the lookup root. The dialog's window must already hold the
    // inflated layout, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailsDialog_ViewBinding(CarDetailsDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in the quoted description, when
    // the id is absent under source or the view is not of the given class. A layout change that
    // drops or retypes any of these 21 views therefore fails here, not later with a null field.
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.statisticsView = Utils.findRequiredViewAsType(source, R.id.statisticsView, "field 'statisticsView'", StatisticsView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvComeOn = Utils.findRequiredViewAsType(source, R.id.tv_come_on, "field 'tvComeOn'", TextView.class);
    target.llComeOn = Utils.findRequiredViewAsType(source, R.id.ll_come_on, "field 'llComeOn'", LinearLayout.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
    target.listSize = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'listSize'", TextView.class);
    target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
    target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
    target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailsDialog target = this.target;
    // The first call nulls this.target, so a repeated unbind throws instead of clearing
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the view hierarchy be collected while the dialog object is still
    // referenced; code that uses these fields after unbind gets null.
    target.tvExit = null;
    target.layoutTitle = null;
    target.statisticsView = null;
    target.tvPlateNumber = null;
    target.tvComeOn = null;
    target.llComeOn = null;
    target.tvCourse = null;
    target.llCourse = null;
    target.listTitle = null;
    target.listSize = null;
    target.recycelView = null;
    target.loadEmptyLayout = null;
    target.showMessage = null;
    target.imgErrorImg = null;
    target.tvErrorHint = null;
    target.btnReload = null;
    target.reloadLayout = null;
    target.loadErrorView = null;
    target.smartRefreshLayout = null;
    target.toolbar = null;
    target.appbarLayout = null;
  }
}
