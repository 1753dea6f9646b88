/*
 * Binds the views of a contract handover edit screen onto the activity's fields and sends clicks
 * on three views to the activity's single onViewClicked handler. unbind undoes all of this. The
 * constructor is the only place the fields are set. unbind clears them once and leaves target
 * null, so a second call fails. Every click listener and unbind first ask the Robust PatchProxy
 * whether a patch covers that method; if one does, the patched code runs and the body here is
 * skipped.
 */
package com.valsario.jianyitong.ui.contract.handover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.SelectFileGridView;
import com.valsario.jianyitong.view.TitleView;

/**
 * Holds the activity and the clickable views so that unbind can release exactly what the
 * constructor attached.
 */
public class ContractHandoverEditActivity_ViewBinding implements Unbinder {
  /**
   * Patch hook read by every PatchProxy check in this class and in its anonymous listeners; while
   * no patch takes over, each method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Stays non-null from construction until unbind, which uses null as its "already cleared"
   * marker.
   */
  private ContractHandoverEditActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same applies to the next two fields.
   */
  private View handoverDateView;

  private View handoverPersonView;

  private View receivePersonView;

  @UiThread
  public ContractHandoverEditActivity_ViewBinding(ContractHandoverEditActivity target) {
    // Uses the window's decor view as the lookup root, so any ID in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractHandoverEditActivity_ViewBinding(final ContractHandoverEditActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn; the listener code reads target, not this local.
    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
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
    target.mContractAnnexGridView = Utils.findRequiredViewAsType(source, R.id.mContractAnnexGridView, "field 'mContractAnnexGridView'", SelectFileGridView.class);
    // findRequiredView throws if the ID is missing from the layout; the description names both the
    // field and the method so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.tv_handover_date, "field 'tvHandoverDate' and method 'onViewClicked'");
    target.tvHandoverDate = Utils.castView(view, R.id.tv_handover_date, "field 'tvHandoverDate'", TextView.class);
    handoverDateView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap should not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // Each patchable method passes its own constant, which keeps one method's patch from
        // redirecting another.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5525, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5525, new Class[]{View.class}, Void.TYPE);
        return;
        }
        // All three listeners call the same handler, so onViewClicked must branch on the clicked
        // view's ID.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_handover_person, "field 'tvHandoverPerson' and method 'onViewClicked'");
    target.tvHandoverPerson = Utils.castView(view, R.id.tv_handover_person, "field 'tvHandoverPerson'", TextView.class);
    handoverPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5526, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5526, new Class[]{View.class}, Void.TYPE);
        return;
        }
        target.onViewClicked(v);
      }
    });
    target.editReceivePerson = Utils.findRequiredViewAsType(source, R.id.edit_receive_person, "field 'editReceivePerson'", ContainsEmojiEditText.class);
    target.editHandoverDescription = Utils.findRequiredViewAsType(source, R.id.edit_handover_description, "field 'editHandoverDescription'", ContainsEmojiEditText.class);
    target.mHandoverAnnexGridView = Utils.findRequiredViewAsType(source, R.id.mHandoverAnnexGridView, "field 'mHandoverAnnexGridView'", SelectFileGridView.class);
    // This view gets a listener but no field, so only the click is bound and the activity holds no
    // reference to the view.
    view = Utils.findRequiredView(source, R.id.img_receive_person, "method 'onViewClicked'");
    receivePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5527, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5527, new Class[]{View.class}, Void.TYPE);
        return;
        }
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A patch for unbind replaces the whole clearing sequence below.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5524, null, Void.TYPE)) {
        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5524, null, Void.TYPE);
    return;
    }
    ContractHandoverEditActivity target = this.target;
    // Calling unbind twice reaches this check, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before the fields, so if a later step throws, a repeat call still
    // fails here rather than running again.
    this.target = null;

    target.mTitleView = null;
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
    target.mContractAnnexGridView = null;
    target.tvHandoverDate = null;
    target.tvHandoverPerson = null;
    target.editReceivePerson = null;
    target.editHandoverDescription = null;
    target.mHandoverAnnexGridView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    handoverDateView.setOnClickListener(null);
    handoverDateView = null;
    handoverPersonView.setOnClickListener(null);
    handoverPersonView = null;
    receivePersonView.setOnClickListener(null);
    receivePersonView = null;
  }
}
