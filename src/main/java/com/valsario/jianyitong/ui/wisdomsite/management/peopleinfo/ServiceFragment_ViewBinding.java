/*
 * Binds the fragment's layout to its view fields and routes four taps to its click handler. The
 * constructor finds each required view in source by resource id, casts it to the field's type and
 * stores it on target. The add-salary, screen, export-attendance and management views also get a
 * debounced listener that calls target.onViewClicked. The binding keeps the fragment and those
 * four views so that unbind can later null the fields and detach the listeners. Build it once
 * after the layout is inflated and call unbind once when the view is torn down; every method first
 * lets PatchProxy run a replacement instead of its own body.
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

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Passed to every PatchProxy check in this class; nothing shown here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * The fragment being filled in; unbind sets it back to null, which is how a second unbind call
   * is detected.
   */
  private ServiceFragment target;
  
  /**
   * The raw views carrying click listeners are kept here because unbind nulls the fragment's typed
   * fields first and still needs these references to detach the listeners.
   */
  private View viewAddSalary;
  
  private View viewScreen;
  
  private View viewExportAttendance;
  
  private View viewManagement;
  
  /**
   * Any missing id makes Utils throw, and the quoted description string goes into the message;
   * fields assigned before the failure stay set on target. Views must be touched on the UI thread,
   * hence the annotation.
   */
  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleState = Utils.findRequiredViewAsType(source, R.id.tv_title_state, "field 'tvTitleState'", TextView.class);
    // Looked up as a plain View and then cast, because the same object is stored both as the typed
    // field and as the listener holder.
    View view = Utils.findRequiredView(source, R.id.add_salary, "field 'addSalary' and method 'onViewClicked'");
    target.addSalary = Utils.castView(view, R.id.add_salary, "field 'addSalary'", TextView.class);
    viewAddSalary = view;
    // The debouncing listener drops further clicks until the main thread re-enables clicks, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View v) {
            // Robust hot-patch dispatch
            if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, 18692, new Class[] { View.class }, void.class)) {
              // When a replacement runs, it returns here and the fragment's own handler is skipped
              // for this click.
              PatchProxy.accessDispatchVoid(new Object[] { v }, this, changeQuickRedirect, false, 18692, new Class[] { View.class }, void.class);
              return;
            } 
            // All four listeners call the same method, so onViewClicked has to tell the buttons
            // apart by the clicked view's id.
            target.onViewClicked(v);
          }
        });
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
    target.listSize = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'listSize'", TextView.class);
    // Same pattern for the screen view; the number handed to isSupport and accessDispatchVoid
    // inside each listener must match.
    View view1 = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view1, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    viewScreen = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, 18693, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { v }, this, changeQuickRedirect, false, 18693, new Class[] { View.class }, void.class);
              return;
            } 
            target.onViewClicked(v);
          }
        });
    // The views from here to the search layout get no listeners; they are only found, type-checked
    // and assigned.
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
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.tvAddPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_person_info, "field 'tvAddPersonInfo'", TextView.class);
    // findRequiredViewAsType throws if the layout holds a view of another class under this id.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    View view2 = Utils.findRequiredView(source, R.id.tv_export_attendance, "field 'tvExportAttendance' and method 'onViewClicked'");
    target.tvExportAttendance = Utils.castView(view2, R.id.tv_export_attendance, "field 'tvExportAttendance'", TextView.class);
    viewExportAttendance = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, 18694, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { v }, this, changeQuickRedirect, false, 18694, new Class[] { View.class }, void.class);
              return;
            } 
            target.onViewClicked(v);
          }
        });
    // The fourth and last view with a click handler in this binding.
    View view3 = Utils.findRequiredView(source, R.id.tv_management, "field 'tvManagement' and method 'onViewClicked'");
    target.tvManagement = Utils.castView(view3, R.id.tv_management, "field 'tvManagement'", TextView.class);
    this.viewManagement = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, 18695, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { v }, this, changeQuickRedirect, false, 18695, new Class[] { View.class }, void.class);
              return;
            } 
            target.onViewClicked(v);
          }
        });
    // clearSearchText is bound here without any click listener.
    target.layoutFeatures = Utils.findRequiredViewAsType(source, R.id.layout_features, "field 'layoutFeatures'", LinearLayout.class);
    target.clearSearchText = Utils.findRequiredViewAsType(source, R.id.clearSearchText, "field 'clearSearchText'", ImageView.class);
    target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
  }
  
  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // If PatchProxy takes the call, nothing below runs and no field is cleared.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18691, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18691, null, void.class);
      return;
    } 
    ServiceFragment serviceFragment = this.target;
    if (serviceFragment != null) {
      // Clearing target first means a repeated call finds null and reaches the exception instead
      // of clearing twice.
      this.target = null;
      // Nulling every bound field stops the fragment from holding on to the destroyed view tree.
      serviceFragment.tvTitle = null;
      serviceFragment.tvTitleState = null;
      serviceFragment.addSalary = null;
      serviceFragment.listTitle = null;
      serviceFragment.listSize = null;
      serviceFragment.tvScreen = null;
      serviceFragment.recycelView = null;
      serviceFragment.loadEmptyLayout = null;
      serviceFragment.showMessage = null;
      serviceFragment.imgErrorImg = null;
      serviceFragment.tvErrorHint = null;
      serviceFragment.btnReload = null;
      serviceFragment.reloadLayout = null;
      serviceFragment.loadErrorView = null;
      serviceFragment.smartRefreshLayout = null;
      serviceFragment.layoutIshide1 = null;
      serviceFragment.layoutIshide = null;
      serviceFragment.scrollView = null;
      serviceFragment.toolbar = null;
      serviceFragment.appbarLayout = null;
      serviceFragment.tvAddPersonInfo = null;
      serviceFragment.searchEditText = null;
      serviceFragment.searchLayout = null;
      serviceFragment.tvExportAttendance = null;
      serviceFragment.tvManagement = null;
      serviceFragment.layoutFeatures = null;
      serviceFragment.clearSearchText = null;
      serviceFragment.loadEmptyText = null;
      // Each anonymous listener holds the final target parameter, so the listener is removed to
      // keep the view from keeping the fragment alive.
      this.viewAddSalary.setOnClickListener(null);
      this.viewAddSalary = null;
      this.viewScreen.setOnClickListener(null);
      this.viewScreen = null;
      this.viewExportAttendance.setOnClickListener(null);
      this.viewExportAttendance = null;
      this.viewManagement.setOnClickListener(null);
      this.viewManagement = null;
      return;
    } 
    // Reached only when unbind is called again after a completed unbind, or on a binding whose
    // target is already null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
