/*
 * Looks up the views of an IssueMaterialsActivity screen by resource id, stores them in the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor passes
 * the window's decor view as the search root to the two-argument constructor, which does every
 * lookup. unbind nulls the same sixteen fields and the stored target, so it can run only once per
 * binding instance. Construction must happen on the UI thread after the activity's content view is
 * set, because every lookup requires its view to exist.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class IssueMaterialsActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the bound activity until unbind runs. A null value afterwards is how a second unbind is
   * detected.
   */
  private IssueMaterialsActivity target;

  @UiThread
  public IssueMaterialsActivity_ViewBinding(IssueMaterialsActivity target) {
    // The decor view lets the lookups search the whole window, including the content added by
    // setContentView. Calling this before the layout is inflated makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueMaterialsActivity_ViewBinding(IssueMaterialsActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. A missing id or
    // a wrong type throws, with the quoted field description in the message, so these ids must
    // match the layout.
    target.materCheckedBtn = Utils.findRequiredViewAsType(source, R.id.IssueMaterials_checked_btn, "field 'materCheckedBtn'", Button.class);
    target.materBtnOptionTv = Utils.findRequiredViewAsType(source, R.id.IssueMaterials_btnOption_tv, "field 'materBtnOptionTv'", TextView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", RelativeLayout.class);
    target.warehouseRecyclerView = Utils.findRequiredViewAsType(source, R.id.warehouse_recyclerView, "field 'warehouseRecyclerView'", RecyclerView.class);
    target.warehousePullToRefresh = Utils.findRequiredViewAsType(source, R.id.warehouse_pullToRefresh, "field 'warehousePullToRefresh'", SmartRefreshLayout.class);
    target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
    target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
    target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.addIssue = Utils.findRequiredViewAsType(source, R.id.add_Issue, "field 'addIssue'", ImageButton.class);
    target.relatedToMe = Utils.findRequiredViewAsType(source, R.id.relatedToMe, "field 'relatedToMe'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueMaterialsActivity target = this.target;
    // The first call clears target, so any later call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views. This list must mirror the
    // fields assigned in the constructor, or a view stays referenced after unbinding.
    target.materCheckedBtn = null;
    target.materBtnOptionTv = null;
    target.filterLayout = null;
    target.warehouseRecyclerView = null;
    target.warehousePullToRefresh = null;
    target.loadEmptyText = null;
    target.loadEmptyLayout = null;
    target.showMessage = null;
    target.imgErrorImg = null;
    target.tvErrorHint = null;
    target.btnReload = null;
    target.reloadLayout = null;
    target.loadErrorView = null;
    target.mTitleView = null;
    target.addIssue = null;
    target.relatedToMe = null;
  }
}
