/*
 * Connects AdminMainActivity to its layout: each view is found by id, cast to its field's type and
 * stored on the activity, and clicks on the three tab buttons are routed to onViewClicked. unbind
 * reverses this by clearing the fields and the listeners. Every method and click handler first
 * asks PatchProxy.isSupport about a redirect through changeQuickRedirect; when one is reported,
 * the call goes to PatchProxy.accessDispatchVoid and the normal body is skipped.
 */
package com.valsario.jianyitong.administration;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.administration.myview.NoScrollViewPager;

public class AdminMainActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The three button views are kept apart from the activity fields, so unbind can still remove
   * their click listeners after those fields are set to null.
   */
  private View rbHomePageView;

  private View rbCourseView;

  private View rbQaaView;

  private AdminMainActivity target;

  @UiThread
  public AdminMainActivity_ViewBinding(AdminMainActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1236,
        null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1236,
          null, void.class);
      return;
    } 
    // target is cleared before anything else, so a second unbind finds null and throws
    // IllegalStateException.
    AdminMainActivity adminMainActivity = this.target;
    if (adminMainActivity != null) {
      this.target = null;
      adminMainActivity.rbHomePage = null;
      adminMainActivity.rbCourse = null;
      adminMainActivity.rbQaa = null;
      adminMainActivity.rgTab = null;
      adminMainActivity.mainDivider = null;
      adminMainActivity.vpHome = null;
      // Removing the listeners drops each view's reference to a handler that holds the activity.
      this.rbHomePageView.setOnClickListener(null);
      this.rbHomePageView = null;
      this.rbCourseView.setOnClickListener(null);
      this.rbCourseView = null;
      this.rbQaaView.setOnClickListener(null);
      this.rbQaaView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }

  @UiThread
  public AdminMainActivity_ViewBinding(AdminMainActivity target, View source) {
    this.target = target;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, instead of leaving the field null.
    View view = Utils.findRequiredView(source, R.id.rb_home_page, "field 'rbHomePage' and method 'onViewClicked'");
    target.rbHomePage = Utils.<AppCompatRadioButton>castView(view, R.id.rb_home_page, "field 'rbHomePage'", AppCompatRadioButton.class);
    this.rbHomePageView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession; doClick passes the
    // remaining click to onViewClicked, where the view's id selects the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(View param1View) {
            if (PatchProxy.isSupport(new Object[] { param1View }, this, changeQuickRedirect, false, 1237, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { param1View }, this, changeQuickRedirect, false, 1237, new Class[] { View.class }, void.class);
              return;
            } 
            target.onViewClicked(param1View);
          }
        });
    view = Utils.findRequiredView(source, R.id.rb_course, "field 'rbCourse' and method 'onViewClicked'");
    target.rbCourse = Utils.<AppCompatRadioButton>castView(view, R.id.rb_course, "field 'rbCourse'", AppCompatRadioButton.class);
    this.rbCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(View param1View) {
            if (PatchProxy.isSupport(new Object[] { param1View }, this, changeQuickRedirect, false, 1238, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { param1View }, this, changeQuickRedirect, false, 1238, new Class[] { View.class }, void.class);
              return;
            } 
            target.onViewClicked(param1View);
          }
        });
    view = Utils.findRequiredView(source, R.id.rb_qaa, "field 'rbQaa' and method 'onViewClicked'");
    target.rbQaa = Utils.<AppCompatRadioButton>castView(view, R.id.rb_qaa, "field 'rbQaa'", AppCompatRadioButton.class);
    this.rbQaaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(View param1View) {
            if (PatchProxy.isSupport(new Object[] { param1View }, this, changeQuickRedirect, false, 1239, new Class[] { View.class }, void.class)) {
              PatchProxy.accessDispatchVoid(new Object[] { param1View }, this, changeQuickRedirect, false, 1239, new Class[] { View.class }, void.class);
              return;
            } 
            target.onViewClicked(param1View);
          }
        });
    // These views have no click handler, so findRequiredViewAsType finds and casts each in one
    // step; mainDivider is kept as a plain View.
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.mainDivider = Utils.findRequiredView(source, R.id.main_divider, "field 'mainDivider'");
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
  }
}
