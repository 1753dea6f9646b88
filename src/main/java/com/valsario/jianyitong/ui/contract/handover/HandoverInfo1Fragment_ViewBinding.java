/*
 * Fills the fragment's annotated view fields from an inflated layout and later clears them. The
 * constructor resolves every id once. The stored target is its only state and is set to null by
 * the first unbind, so unbind works at most once per binding.
 */
package com.valsario.jianyitong.ui.contract.handover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectFileGridView;

public class HandoverInfo1Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled, and null after unbind, which marks the binding as
   * cleared.
   */
  private HandoverInfo1Fragment target;

  @UiThread
  public HandoverInfo1Fragment_ViewBinding(HandoverInfo1Fragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing from the layout
    // or the view is not of the expected type, and the quoted field name is used in that message.
    target.tvContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tvContractNumber'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
    target.tvPartyA = Utils.findRequiredViewAsType(source, R.id.tv_party_A, "field 'tvPartyA'", TextView.class);
    target.tvPartyB = Utils.findRequiredViewAsType(source, R.id.tv_party_B, "field 'tvPartyB'", TextView.class);
    target.tvContractDate = Utils.findRequiredViewAsType(source, R.id.tv_contract_date, "field 'tvContractDate'", TextView.class);
    target.tvCloseAccountsStyle = Utils.findRequiredViewAsType(source, R.id.tv_close_accounts_style, "field 'tvCloseAccountsStyle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvContractFunds = Utils.findRequiredViewAsType(source, R.id.tv_contract_funds, "field 'tvContractFunds'", TextView.class);
    target.tvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
    target.mWarningRecyclerView = Utils.findRequiredViewAsType(source, R.id.mWarningRecyclerView, "field 'mWarningRecyclerView'", RecyclerView.class);
    target.mContractAnnexGridView = Utils.findRequiredViewAsType(source, R.id.mContractAnnexGridView, "field 'mContractAnnexGridView'", SelectFileGridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying target to a local and clearing the field before the fields are nulled makes a second
    // call fail with IllegalStateException.
    HandoverInfo1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference leaves the fragment holding nothing from the destroyed view
    // hierarchy while the fragment itself stays alive.
    target.tvContractNumber = null;
    target.tvProjectName = null;
    target.tvContractName = null;
    target.tvContractType = null;
    target.tvPartyA = null;
    target.tvPartyB = null;
    target.tvContractDate = null;
    target.tvCloseAccountsStyle = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvContractFunds = null;
    target.tvContractStatus = null;
    target.mWarningRecyclerView = null;
    target.mContractAnnexGridView = null;
  }
}
