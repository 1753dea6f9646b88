/*
 * Binds the statistics fragment's layout to its view fields and sends five views' taps to its
 * click handler. The constructor resolves each required view by id, checks its class, assigns it
 * to target, and puts a debounced listener that calls target.onViewClicked on add salary, screen,
 * clear search text, export attendance and management. Those five views and the fragment are
 * remembered so unbind can null the fields and remove the listeners. The lifecycle is fixed:
 * construct once after inflation, then unbind exactly once; each method first gives PatchProxy the
 * chance to run a replacement.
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

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Shared by the PatchProxy checks of the constructor's owner class and of unbind; the shown code
   * never writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private StatisticsFragment target;
  
  /**
   * The five views with listeners are held here, apart from the fragment's fields, so unbind can
   * still reach them after those fields are nulled.
   */
  private View viewAddSalary;
  
  private View viewScreen;
  
  private View viewClearSearchText;
  
  private View viewExportAttendance;
  
  private View viewManagement;
  
  /**
   * A missing id or a wrong view class throws from Utils, with the quoted text naming the field;
   * anything assigned before the throw remains on target. Must run on the UI thread.
   */
  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleState = Utils.findRequiredViewAsType(source, R.id.tv_title_state, "field 'tvTitleState'", TextView.class);
    // findRequiredView then castView is used where the view needs a listener, since the untyped
    // View is kept for unbind and the typed one goes to the field.
    View view = Utils.findRequiredView(source, R.id.add_salary, "field 'addSalary' and method 'onViewClicked'");
    target.addSalary = Utils.castView(view, R.id.add_salary, "field 'addSalary'", TextView.class);
    viewAddSalary = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread
    // re-enables clicking, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View v) {
            // Robust hot-patch dispatch
            if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, 18723, new Class[] { View.class }, void.class)) {
              // A replacement handler, when present, runs instead and the fragment never sees the
              // click.
              PatchProxy.accessDispatchVoid(new Object[] { v }, this, changeQuickRedirect, false, 18723, new Class[] { View.class }, void.class);
              return;
            } 
            // Every listener forwards to the same method, which must branch on the clicked view's
            // id.
            target.onViewClicked(v);
          }
        });
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
    target.listSize = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'listSize'", TextView.class);
    // The screen view follows the same find, cast, store and listen sequence; each listener uses
    // its own number, given identically to both PatchProxy calls.
    View view1 = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view1, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    viewScreen = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, 18724, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { v }, this, changeQuickRedirect, false, 18724, new Class[] { View.class }, void.class);
              return;
            } 
            target.onViewClicked(v);
          }
        });
    // From here to load_empty_text the views are only found and assigned; none gets a listener.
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
    // The search field must be a ContainsEmojiEditText in the layout, or the typed lookup throws.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ContainsEmojiEditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
    // Unlike the plain views around it, clearSearchText gets a click listener, so tapping it
    // reaches onViewClicked.
    View view2 = Utils.findRequiredView(source, R.id.clearSearchText, "field 'clearSearchText' and method 'onViewClicked'");
    target.clearSearchText = Utils.castView(view2, R.id.clearSearchText, "field 'clearSearchText'", ImageView.class);
    viewClearSearchText = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, 18725, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { v }, this, changeQuickRedirect, false, 18725, new Class[] { View.class }, void.class);
              return;
            } 
            // The clear-search tap shares the handler with the other four views.
            target.onViewClicked(v);
          }
        });
    // Export attendance is bound the same way as the views above, with its own listener.
    View view3 = Utils.findRequiredView(source, R.id.tv_export_attendance, "field 'tvExportAttendance' and method 'onViewClicked'");
    target.tvExportAttendance = Utils.castView(view3, R.id.tv_export_attendance, "field 'tvExportAttendance'", TextView.class);
    viewExportAttendance = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, 18726, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { v }, this, changeQuickRedirect, false, 18726, new Class[] { View.class }, void.class);
              return;
            } 
            target.onViewClicked(v);
          }
        });
    // Management is the last of the five views with listeners in this binding.
    View view4 = Utils.findRequiredView(source, R.id.tv_management, "field 'tvManagement' and method 'onViewClicked'");
    target.tvManagement = Utils.castView(view4, R.id.tv_management, "field 'tvManagement'", TextView.class);
    this.viewManagement = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void doClick(View v) {
            if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, 18727, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { v }, this, changeQuickRedirect, false, 18727, new Class[] { View.class }, void.class);
              return;
            } 
            target.onViewClicked(v);
          }
        });
    target.layoutFeatures = Utils.findRequiredViewAsType(source, R.id.layout_features, "field 'layoutFeatures'", LinearLayout.class);
    // The add-person-info view is bound last and without a listener; its field is still cleared by
    // unbind.
    target.tvAddPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_person_info, "field 'tvAddPersonInfo'", TextView.class);
  }
  
  /**
   * Overrides of unbind in subclasses are required to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A replacement, if PatchProxy supports one, runs instead and the fields below are left as
    // they are.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18722, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18722, null, void.class);
      return;
    } 
    StatisticsFragment statisticsFragment = this.target;
    if (statisticsFragment != null) {
      // Target is cleared before anything else so that a second call sees null and throws rather
      // than repeating the work.
      this.target = null;
      // Each bound field is set to null so the fragment does not keep references into a view tree
      // that is being destroyed.
      statisticsFragment.tvTitle = null;
      statisticsFragment.tvTitleState = null;
      statisticsFragment.addSalary = null;
      statisticsFragment.listTitle = null;
      statisticsFragment.listSize = null;
      statisticsFragment.tvScreen = null;
      statisticsFragment.recycelView = null;
      statisticsFragment.loadEmptyLayout = null;
      statisticsFragment.showMessage = null;
      statisticsFragment.imgErrorImg = null;
      statisticsFragment.tvErrorHint = null;
      statisticsFragment.btnReload = null;
      statisticsFragment.reloadLayout = null;
      statisticsFragment.loadErrorView = null;
      statisticsFragment.smartRefreshLayout = null;
      statisticsFragment.layoutIshide1 = null;
      statisticsFragment.layoutIshide = null;
      statisticsFragment.scroll_view = null;
      statisticsFragment.toolbar = null;
      statisticsFragment.appbarLayout = null;
      statisticsFragment.searchEditText = null;
      statisticsFragment.searchLayout = null;
      statisticsFragment.loadEmptyText = null;
      statisticsFragment.clearSearchText = null;
      statisticsFragment.tvExportAttendance = null;
      statisticsFragment.tvManagement = null;
      statisticsFragment.layoutFeatures = null;
      statisticsFragment.tvAddPersonInfo = null;
      // The listeners captured target, so removing them breaks the path from each view back to the
      // fragment; the binding's own references are then dropped too.
      this.viewAddSalary.setOnClickListener(null);
      this.viewAddSalary = null;
      this.viewScreen.setOnClickListener(null);
      this.viewScreen = null;
      this.viewClearSearchText.setOnClickListener(null);
      this.viewClearSearchText = null;
      this.viewExportAttendance.setOnClickListener(null);
      this.viewExportAttendance = null;
      this.viewManagement.setOnClickListener(null);
      this.viewManagement = null;
      return;
    } 
    // Thrown on any unbind after the first, since target is null by then.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
