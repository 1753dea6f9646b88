/*
 * Connects the fragment's view fields to the views in its inflated layout and later clears them
 * again. ButterKnife.bind in the fragment's onCreateView creates this object with the root view.
 * Calling unbind on the returned Unbinder reverses the work, and it may be called only once.
 */
package com.valsario.jianyitong.ui.contract.closeAccounts.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectFileGridView;

public class CloseAccountsBasicInfoFragment_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null after unbind, which marks this binding as already released.
   */
  private CloseAccountsBasicInfoFragment target;

  @UiThread
  public CloseAccountsBasicInfoFragment_ViewBinding(CloseAccountsBasicInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // layout or the view has another type, so a layout change fails here rather than later as a
    // null field.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseAccountsBasicInfoFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the old views; fragment code that touches them after unbind will
    // see null.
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
  }
}
