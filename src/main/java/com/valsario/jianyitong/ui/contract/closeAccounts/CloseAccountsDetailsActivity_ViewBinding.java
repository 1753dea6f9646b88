/*
 * Connects the activity's fields to views in its layout and routes both tab clicks to
 * onViewClicked; ButterKnife.bind(this) in the activity creates it, and unbind reverses it. Each
 * lookup throws if the id is missing or the view has the wrong type, naming the field in the
 * message, so a layout change fails at bind time rather than later.
 */
package com.valsario.jianyitong.ui.contract.closeAccounts;

import android.view.View;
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

public class CloseAccountsDetailsActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Null after unbind; a second unbind call sees this and throws.
   */
  private CloseAccountsDetailsActivity target;

  /**
   * Kept so unbind can detach the click listeners set on these views.
   */
  private View basicInfoView;
  private View settlementRecordView;

  @UiThread
  public CloseAccountsDetailsActivity_ViewBinding(CloseAccountsDetailsActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseAccountsDetailsActivity_ViewBinding(CloseAccountsDetailsActivity target, View source) {
    this.target = target;

    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'mViewTitle'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_basic_information, "field 'tvBasicInformation' and method 'onViewClicked'");
    target.tvBasicInformation = Utils.castView(view, R.id.tv_basic_information, "field 'tvBasicInformation'", TextView.class);
    basicInfoView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 5438, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 5438, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.tv_settlement_record, "field 'tvSettlementRecord' and method 'onViewClicked'");
    target.tvSettlementRecord = Utils.castView(view, R.id.tv_settlement_record, "field 'tvSettlementRecord'", TextView.class);
    settlementRecordView = view;
    // Both tabs share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 5439, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 5439, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(p0);
      }
    });;
    target.vpSwitchPage = Utils.findRequiredViewAsType(source, R.id.vp_switch_page, "field 'vpSwitchPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5437, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5437, null, void.class);
      return;
    }
    CloseAccountsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail on the check above.
    this.target = null;

    // Nulling the fields and removing the listeners lets the activity and its views be released;
    // after this the activity must not touch these fields.
    target.mViewTitle = null;
    target.tvBasicInformation = null;
    target.tvSettlementRecord = null;
    target.vpSwitchPage = null;

    basicInfoView.setOnClickListener(null);
    basicInfoView = null;
    settlementRecordView.setOnClickListener(null);
    settlementRecordView = null;
  }
}
