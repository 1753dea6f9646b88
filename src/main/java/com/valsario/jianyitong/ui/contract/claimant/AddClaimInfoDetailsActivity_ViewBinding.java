/*
 * Connects an AddClaimInfoDetailsActivity to its layout: the constructors look up every required
 * view by id, write each one into a field of the activity, and attach click listeners to the
 * claim-time and processing-status views. Both listeners call the same target.onViewClicked(v), so
 * the activity tells them apart by the view passed in. unbind() reverses all of this, clearing the
 * fields and detaching both listeners; it can run only once per binding.
 */
package com.valsario.jianyitong.ui.contract.claimant;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;

public class AddClaimInfoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Static patch slot consulted by the PatchProxy guards in unbind and in both click handlers.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private AddClaimInfoDetailsActivity target;

  /**
   * Held only so unbind() can detach this view's click listener and then drop the view.
   */
  private View claimTimeView;

  /**
   * Same role as claimTimeView, for the processing-status view.
   */
  private View processingStatusView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's window.
   */
  @UiThread
  public AddClaimInfoDetailsActivity_ViewBinding(AddClaimInfoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClaimInfoDetailsActivity_ViewBinding(final AddClaimInfoDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each view that is both stored in a field and given a click listener.
    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another class,
    // so a layout mismatch fails when the activity binds.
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
    // Looked up as a plain View first, because the same instance is needed both as a typed field
    // and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_claim_time, "field 'tvClaimTime' and method 'onViewClicked'");
    target.tvClaimTime = Utils.castView(view, R.id.tv_claim_time, "field 'tvClaimTime'", TextView.class);
    claimTimeView = view;
    // A DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        // When a patch is registered, the click goes to it and onViewClicked is never called.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5350, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5350, new Class[]{View.class}, void.class);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    // Same pattern as the claim-time view; both click handlers share one target method.
    view = Utils.findRequiredView(source, R.id.tv_processing_status, "field 'tvProcessingStatus' and method 'onViewClicked'");
    target.tvProcessingStatus = Utils.castView(view, R.id.tv_processing_status, "field 'tvProcessingStatus'", TextView.class);
    processingStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View v) {
        // The patched path replaces the call to onViewClicked in the same way as the first
        // handler.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5351, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5351, new Class[]{View.class}, void.class);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    // The remaining fields need no listeners, so they are looked up directly with their types.
    target.etClaimStatement = Utils.findRequiredViewAsType(source, R.id.et_claim_statement, "field 'etClaimStatement'", EditText.class);
    target.sfgAddFileList = Utils.findRequiredViewAsType(source, R.id.sfg_add_file_list, "field 'sfgAddFileList'", SelectFileGridView.class);
    target.etProcessResult = Utils.findRequiredViewAsType(source, R.id.et_process_result, "field 'etProcessResult'", EditText.class);
    target.layoutAddClaimInfo = Utils.findRequiredViewAsType(source, R.id.layout_add_claim_info, "field 'layoutAddClaimInfo'", LinearLayout.class);
    target.layoutProcessResult = Utils.findRequiredViewAsType(source, R.id.layout_process_result, "field 'layoutProcessResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a patch handles unbind, none of the clearing below runs and the fields stay set.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5349, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5349, null, void.class);
    } else {
      AddClaimInfoDetailsActivity target = this.target;
      // A second unbind throws instead of silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is dropped first, so the binding no longer holds the activity even while its
      // fields are being cleared.
      this.target = null;

      // After this, every bound field on the activity is null; code that uses them after unbinding
      // would throw NullPointerException.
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
      target.tvClaimTime = null;
      target.tvProcessingStatus = null;
      target.etClaimStatement = null;
      target.sfgAddFileList = null;
      target.etProcessResult = null;
      target.layoutAddClaimInfo = null;
      target.layoutProcessResult = null;

      // The listeners are detached because each one holds the activity as its captured target;
      // removing them lets the views stop referring to it.
      claimTimeView.setOnClickListener(null);
      claimTimeView = null;
      processingStatusView.setOnClickListener(null);
      processingStatusView = null;
    }
  }
}
