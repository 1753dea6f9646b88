/*
 * Connects SupervisorLogActivity's view fields and its tab click handler to the views of a layout,
 * and undoes that in unbind. The constructor looks up each view by id, assigns it to the matching
 * activity field, and gives tab1 and tab2 listeners that forward clicks to onViewClicked. It keeps
 * those two views so that unbind can clear their listeners. After unbind every field is null, and
 * a second unbind fails.
 */
package com.valsario.jianyitong.ui.log.supervisorlog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleViewFormSearch;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SupervisorLogActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private SupervisorLogActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View tab1View;

  private View tab2View;

  @UiThread
  public SupervisorLogActivity_ViewBinding(SupervisorLogActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisorLogActivity_ViewBinding(final SupervisorLogActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field \'titleView\'", TitleViewFormSearch.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field \'magicIndicator\'", MagicIndicator.class);
    target.tabTitle1 = Utils.findRequiredViewAsType(source, R.id.tabTitle1, "field \'tabTitle1\'", TextView.class);
    // The same view serves as the tab1 field and as the click source for onViewClicked.
    View tab1 = Utils.findRequiredView(source, R.id.tab1, "field \'tab1\' and method \'onViewClicked\'");
    target.tab1 = Utils.castView(tab1, R.id.tab1, "field \'tab1\'", RelativeLayout.class);
    tab1View = tab1;
    tab1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14518, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14518, new Class[]{View.class}, Void.TYPE);
          return;
        }
        // Forwards the click to the activity, which picks the pager page by the view's id.
        target.onViewClicked(v);
      }
    });
    target.tabTitle2 = Utils.findRequiredViewAsType(source, R.id.tabTitle2, "field \'tabTitle2\'", TextView.class);
    View tab2 = Utils.findRequiredView(source, R.id.tab2, "field \'tab2\' and method \'onViewClicked\'");
    target.tab2 = Utils.castView(tab2, R.id.tab2, "field \'tab2\'", RelativeLayout.class);
    tab2View = tab2;
    tab2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14519, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14519, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked(v);
      }
    });
    target.log_viewPager = Utils.findRequiredViewAsType(source, R.id.log_viewPager, "field \'log_viewPager\'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14517, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14517, null, Void.TYPE);
      return;
    }
    SupervisorLogActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.magicIndicator = null;
    target.tabTitle1 = null;
    target.tab1 = null;
    target.tabTitle2 = null;
    target.tab2 = null;
    target.log_viewPager = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which keep a
    // reference to the activity.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
  }
}
