/*
 * Connects a SalaryFragment to the views of its inflated layout and later disconnects them. The
 * constructor looks up each required view by resource id in the source view and stores it in the
 * matching fragment field. It also attaches debounced click listeners to the add-salary and screen
 * views, and both forward to the fragment's onViewClicked(View). unbind must be called once, after
 * the constructor, to null every field and detach those two listeners; a second call throws.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;

public class SalaryFragment_ViewBinding implements Unbinder {
  /**
   * Robust hot-patch hook: when a patch is loaded for a method, PatchProxy.isSupport returns true
   * and the patched code runs instead of the body that follows.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Fragment whose fields are filled here. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SalaryFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View addSalaryView;

  private View tvScreenView;

  @UiThread
  public SalaryFragment_ViewBinding(final SalaryFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleState = Utils.findRequiredViewAsType(source, R.id.tv_title_state, "field 'tvTitleState'", TextView.class);
    // findRequiredView throws if the layout has no view with this id, so the layout and the
    // fragment's fields must stay in step. The description string names both the field and the
    // click method for that error message.
    View view = Utils.findRequiredView(source, R.id.add_salary, "field 'addSalary' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so changing the widget type in the
    // layout requires changing the field type too.
    target.addSalary = Utils.castView(view, R.id.add_salary, "field 'addSalary'", TextView.class);
    addSalaryView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its next queued message, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 18644, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 18644, new Class[]{View.class}, void.class);
        } else {
          // Both clickable views call the same fragment method, so the fragment must tell them
          // apart by the id of p0.
          target.onViewClicked(p0);
        }
      }
    });
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
    target.listSize = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'listSize'", TextView.class);
    // The local view variable is reused here; the previous value is already saved in addSalaryView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 18645, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 18645, new Class[]{View.class}, void.class);
        } else {
          target.onViewClicked(p0);
        }
      }
    });
    target.recycelView = Utils.findRequiredViewAsType(source, R.id.recycelView, "field 'recycelView'", RecyclerView.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
    target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
    target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutIshide1 = Utils.findRequiredViewAsType(source, R.id.layout_ishide_1, "field 'layoutIshide1'", LinearLayout.class);
    target.layoutIshide = Utils.findRequiredViewAsType(source, R.id.layout_ishide, "field 'layoutIshide'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.tvExportAttendance = Utils.findRequiredViewAsType(source, R.id.tv_export_attendance, "field 'tvExportAttendance'", TextView.class);
    target.tvManagement = Utils.findRequiredViewAsType(source, R.id.tv_management, "field 'tvManagement'", TextView.class);
    target.layoutFeatures = Utils.findRequiredViewAsType(source, R.id.layout_features, "field 'layoutFeatures'", LinearLayout.class);
    target.tvAddPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_person_info, "field 'tvAddPersonInfo'", TextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
    target.clearSearchText = Utils.findRequiredViewAsType(source, R.id.clearSearchText, "field 'clearSearchText'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A patched unbind returns here without clearing anything below.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18643, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18643, null, void.class);
      return;
    }    SalaryFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so any repeated call stops at the check above.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the destroyed view hierarchy.
    target.tvTitle = null;
    target.tvTitleState = null;
    target.addSalary = null;
    target.listTitle = null;
    target.listSize = null;
    target.tvScreen = null;
    target.recycelView = null;
    target.loadEmptyLayout = null;
    target.showMessage = null;
    target.imgErrorImg = null;
    target.tvErrorHint = null;
    target.btnReload = null;
    target.reloadLayout = null;
    target.loadErrorView = null;
    target.smartRefreshLayout = null;
    target.layoutIshide1 = null;
    target.layoutIshide = null;
    target.scroll_view = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.tvExportAttendance = null;
    target.tvManagement = null;
    target.layoutFeatures = null;
    target.tvAddPersonInfo = null;
    target.searchEditText = null;
    target.clearSearchText = null;
    target.searchLayout = null;
    target.loadEmptyText = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    addSalaryView.setOnClickListener(null);
    addSalaryView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}
