/*
 * Connects AddCloseAccountsActivity's fields to the views of its layout. Clicks on the time
 * selector and on the two invoice radio buttons go to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set. Each clickable view is kept in a field so that unbind can remove its listener.
 * unbind nulls every bound field, then detaches the three listeners, and a second call throws.
 */
package com.valsario.jianyitong.ui.contract.closeAccounts;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;

public class AddCloseAccountsActivity_ViewBinding implements Unbinder {
  /**
   * Passed to every PatchProxy check in this class; that check decides whether the original body
   * or a dispatched replacement runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Activity receiving the bindings; set to null by the first unbind, which a second unbind
   * detects.
   */
  private AddCloseAccountsActivity target;

  /**
   * Kept only so unbind can detach the time selector's click listener.
   */
  private View selectTimeView;

  /**
   * Kept so unbind can detach the no-invoice button's listener.
   */
  private View noInvoiceView;

  /**
   * Kept so unbind can detach the yes-invoice button's listener.
   */
  private View yesInvoiceView;

  @UiThread
  public AddCloseAccountsActivity_ViewBinding(AddCloseAccountsActivity target) {
    // The decor view covers the whole window, so lookups fail if the activity's content has not
    // been set yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCloseAccountsActivity_ViewBinding(final AddCloseAccountsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in its message when the ID is missing or the view is
    // not of the stated class.
    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'mViewTitle'", TitleView.class);
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.layoutProjectName = Utils.findRequiredViewAsType(source, R.id.layout_project_name, "field 'layoutProjectName'", LinearLayout.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
    target.tvPartyA = Utils.findRequiredViewAsType(source, R.id.tv_party_a, "field 'tvPartyA'", TextView.class);
    target.tvPartyB = Utils.findRequiredViewAsType(source, R.id.tv_party_b, "field 'tvPartyB'", TextView.class);
    target.tvSignedDate = Utils.findRequiredViewAsType(source, R.id.tv_signed_date, "field 'tvSignedDate'", TextView.class);
    target.tvSettlementMethod = Utils.findRequiredViewAsType(source, R.id.tv_settlement_method, "field 'tvSettlementMethod'", TextView.class);
    target.tvStartingTime = Utils.findRequiredViewAsType(source, R.id.tv_starting_time, "field 'tvStartingTime'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.tvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
    target.tvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
    target.rvWarningdata = Utils.findRequiredViewAsType(source, R.id.rv_warningdata, "field 'rvWarningdata'", RecyclerView.class);
    target.layoutWarningdata = Utils.findRequiredViewAsType(source, R.id.layout_warningdata, "field 'layoutWarningdata'", LinearLayout.class);
    target.sfgLookFileList = Utils.findRequiredViewAsType(source, R.id.sfg_look_file_list, "field 'sfgLookFileList'", SelectFileGridView.class);
    target.layoutFileList = Utils.findRequiredViewAsType(source, R.id.layout_file_list, "field 'layoutFileList'", LinearLayout.class);
    target.layoutBasicInfo = Utils.findRequiredViewAsType(source, R.id.layout_basic_info, "field 'layoutBasicInfo'", LinearLayout.class);
    // Views with handlers are first found as plain View and then cast. The description names both
    // the field and onViewClicked for error messages.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    selectTimeView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // If a replacement is dispatched, the forward to the activity is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5422, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5422, new Class[]{View.class}, void.class);
          return;
        }
        // All three views share onViewClicked, which gets the clicked view so it can tell them
        // apart.
        target.onViewClicked(v);
      }
    });
    target.etApplyAmount = Utils.findRequiredViewAsType(source, R.id.et_applyAmount, "field 'etApplyAmount'", MoneyEditText.class);
    target.etPaymentAmount = Utils.findRequiredViewAsType(source, R.id.et_paymentAmount, "field 'etPaymentAmount'", MoneyEditText.class);
    target.etContractSchedule = Utils.findRequiredViewAsType(source, R.id.et_contractSchedule, "field 'etContractSchedule'", EditText.class);
    target.etSettlementContent = Utils.findRequiredViewAsType(source, R.id.et_settlementContent, "field 'etSettlementContent'", EditText.class);
    // A click listener fires on every tap, even on a button that is already checked, unlike a
    // group's checked-change event.
    view = Utils.findRequiredView(source, R.id.rbtn_noinvoice, "field 'rbtnNoinvoice' and method 'onViewClicked'");
    target.rbtnNoinvoice = Utils.castView(view, R.id.rbtn_noinvoice, "field 'rbtnNoinvoice'", RadioButton.class);
    noInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5423, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5423, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_yesinvoice, "field 'rbtnYesinvoice' and method 'onViewClicked'");
    target.rbtnYesinvoice = Utils.castView(view, R.id.rbtn_yesinvoice, "field 'rbtnYesinvoice'", RadioButton.class);
    yesInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5424, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5424, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    // The order of lookups does not matter, since all of them search the same source.
    target.rgInvoice = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'rgInvoice'", RadioGroup.class);
    target.etInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.et_invoiceAmount, "field 'etInvoiceAmount'", MoneyEditText.class);
    target.layoutInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.layout_invoiceAmount, "field 'layoutInvoiceAmount'", LinearLayout.class);
    target.sfgAddFileList = Utils.findRequiredViewAsType(source, R.id.sfg_add_file_list, "field 'sfgAddFileList'", SelectFileGridView.class);
    target.layoutAddFileList = Utils.findRequiredViewAsType(source, R.id.layout_add_file_list, "field 'layoutAddFileList'", LinearLayout.class);
    target.layoutAddClaimInfo = Utils.findRequiredViewAsType(source, R.id.layout_add_claim_info, "field 'layoutAddClaimInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If dispatched, the replacement performs the whole unbind, including the cleared-state check.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5421, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5421, null, void.class);
      return;
    }
    AddCloseAccountsActivity target = this.target;
    // The first unbind nulled target, so this catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed. The three saved views still hold
    // their own references, so they can be detached afterwards.
    target.mViewTitle = null;
    target.tvContractNo = null;
    target.tvProjectName = null;
    target.layoutProjectName = null;
    target.tvContractName = null;
    target.tvContractType = null;
    target.tvPartyA = null;
    target.tvPartyB = null;
    target.tvSignedDate = null;
    target.tvSettlementMethod = null;
    target.tvStartingTime = null;
    target.tvDeadline = null;
    target.tvContractAmount = null;
    target.tvContractStatus = null;
    target.rvWarningdata = null;
    target.layoutWarningdata = null;
    target.sfgLookFileList = null;
    target.layoutFileList = null;
    target.layoutBasicInfo = null;
    target.tvSelectTime = null;
    target.etApplyAmount = null;
    target.etPaymentAmount = null;
    target.etContractSchedule = null;
    target.etSettlementContent = null;
    target.rbtnNoinvoice = null;
    target.rbtnYesinvoice = null;
    target.rgInvoice = null;
    target.etInvoiceAmount = null;
    target.layoutInvoiceAmount = null;
    target.sfgAddFileList = null;
    target.layoutAddFileList = null;
    target.layoutAddClaimInfo = null;

    // Removing each listener drops the anonymous class, which kept a reference to the activity
    // through target.
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    noInvoiceView.setOnClickListener(null);
    noInvoiceView = null;
    yesInvoiceView.setOnClickListener(null);
    yesInvoiceView = null;
  }
}
