/*
 * ButterKnife binding for FinanceManagementTabActivity. It looks up the title, the tab headers,
 * the indicator and the pager in the activity's view tree, and gives tab1 and tab2 debounced click
 * listeners that call onViewClicked. unbind reverses this by nulling the activity's fields and
 * removing both listeners.
 */
package com.valsario.jianyitong.ui.index.company.finance;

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
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 财务管理
 */
public class FinanceManagementTabActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private FinanceManagementTabActivity target;

  /**
   * Kept apart from target.tab1 so that unbind can still remove the listener after target's fields
   * have been nulled.
   */
  private View tab1View;

  private View tab2View;

  @UiThread
  public FinanceManagementTabActivity_ViewBinding(FinanceManagementTabActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceManagementTabActivity_ViewBinding(final FinanceManagementTabActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.tabTitle1 = Utils.findRequiredViewAsType(source, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
    View view;
    // findRequiredView throws if tab1 is absent; the description names both the field and the
    // click method for that error message.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before it is stored in the activity.
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", RelativeLayout.class);
    tab1View = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable runs, then calls doClick for the click it accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // This guard uses else instead of return, but the effect is the same: onViewClicked runs
        // only when PatchProxy does not take the call.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6606, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6606, new Class[]{View.class}, void.class);
        } else {
          target.onViewClicked(v);

        }
      }
    });
    target.tabTitle2 = Utils.findRequiredViewAsType(source, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
    // Same steps as for tab1: the view is found, cast, kept in tab2View and given its own
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", RelativeLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6607, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6607, new Class[]{View.class}, void.class);
        } else {
          target.onViewClicked(v);

        }
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6605, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6605, null, void.class);
      return;
    }
    FinanceManagementTabActivity target = this.target;
    // A second unbind throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.tabTitle1 = null;
    target.tab1 = null;
    target.tabTitle2 = null;
    target.tab2 = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // The listeners are removed through the stored views, because target.tab1 and target.tab2 are
    // already null at this point.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;

  }
}
