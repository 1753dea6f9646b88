/*
 * Connects ContractManageActivity's annotated fields to views in its layout and sends clicks on
 * the two contract entries to onViewClicked. Each lookup uses ButterKnife's Utils, which throws if
 * a required view is missing or has the wrong type; the message strings name the field for that
 * error. The clickable views are stored so that unbind can detach their listeners. Each click
 * handler and unbind first asks Robust's PatchProxy whether a replacement is registered through
 * changeQuickRedirect. If one is, the call is dispatched there and the original body is skipped.
 * unbind can succeed only once.
 */
package com.valsario.jianyitong.ui.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ContractManageActivity_ViewBinding implements Unbinder {
    /**
     * Static hook that PatchProxy consults before running unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  private ContractManageActivity target;

  /**
   * Kept so that unbind can remove the click listener, which captures the target activity.
   */
  private View allContractView;
  private View companyContractView;

  @UiThread
  public ContractManageActivity_ViewBinding(ContractManageActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractManageActivity_ViewBinding(final ContractManageActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lly_all_contract, "field 'llyAllContract' and method 'onViewClicked'");
    target.llyAllContract = Utils.castView(view, R.id.lly_all_contract, "field 'llyAllContract'", LinearLayout.class);
    allContractView = view;
    // ButterKnife's debouncing listener filters repeated rapid taps before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
          // If PatchProxy reports a replacement for this method, the call is forwarded and the
          // return skips target.onViewClicked. The number is this handler's own constant.
          if (PatchProxy.isSupport(new Object[]{p0}, this, this.changeQuickRedirect, false, 4968, new Class[]{View.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{p0}, this, this.changeQuickRedirect, false, 4968, new Class[]{View.class}, Void.TYPE);
              return;
          }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_company_contract, "field 'llyCompanyContract' and method 'onViewClicked'");
    target.llyCompanyContract = Utils.castView(view, R.id.lly_company_contract, "field 'llyCompanyContract'", LinearLayout.class);
    companyContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
          // Same check as the first handler, with its own constant.
          if (PatchProxy.isSupport(new Object[]{p0}, this, this.changeQuickRedirect, false, 4969, new Class[]{View.class}, Void.TYPE)) {
              PatchProxy.accessDispatchVoid(new Object[]{p0}, this, this.changeQuickRedirect, false, 4969, new Class[]{View.class}, Void.TYPE);
              return;
          }
        target.onViewClicked(p0);
      }
    });
    // This text view has no click binding, so it is only looked up and cast.
    target.tvLookContractPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_look_contract_privilege, "field 'tvLookContractPrivilege'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, 4967, null, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[0], this, this.changeQuickRedirect, false, 4967, null, Void.TYPE);
          return;
      }
    ContractManageActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // failing on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mTitleView = null;
    target.llyAllContract = null;
    target.llyCompanyContract = null;
    target.tvLookContractPrivilege = null;

    // Removing the listener drops the view's reference to the closure that captured target.
    allContractView.setOnClickListener(null);
    allContractView = null;
    companyContractView.setOnClickListener(null);
    companyContractView = null;
  }
}
