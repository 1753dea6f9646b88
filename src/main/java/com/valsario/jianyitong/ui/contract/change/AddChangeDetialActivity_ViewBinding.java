/*
 * Connects the view fields of AddChangeDetialActivity to views in its layout and routes clicks on
 * two text views to the activity's onViewClicked handler. The constructor looks up each view by id
 * under a root view and writes it straight into the activity's fields, so the content view must
 * already be set. It keeps the activity and the two clickable views so that unbind can later null
 * the fields and detach the listeners. unbind may run only once. Each method first asks PatchProxy
 * whether a replacement is dispatched and runs its own body only when none is.
 */
package com.valsario.jianyitong.ui.contract.change;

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

public class AddChangeDetialActivity_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy so that a method can be redirected. unbind checks it before running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity. The constructor sets it and unbind clears it, and unbind uses null here
     * to detect a second call.
     */
    private AddChangeDetialActivity activity;
    /**
     * Kept only so that unbind can remove the click listener from this view. The activity also
     * holds the same view as tvClaimTime.
     */
    private View claimTimeView;
    private View processingStatusView;

    @UiThread
    public AddChangeDetialActivity_ViewBinding(AddChangeDetialActivity addChangeDetialActivity) {
        // Uses the window's decor view as root, so every id below is searched across the whole
        // activity layout.
        this(addChangeDetialActivity, addChangeDetialActivity.getWindow().getDecorView());
    }

    @UiThread
    public AddChangeDetialActivity_ViewBinding(AddChangeDetialActivity addChangeDetialActivity, View root) {
        super();
        this.activity = addChangeDetialActivity;
        // Each findRequiredViewAsType looks up the id under root and casts the result. A missing
        // view or a wrong type throws an exception whose message names the quoted field, so the
        // layout must contain every id listed here.
        addChangeDetialActivity.mTitleView = Utils.findRequiredViewAsType(root, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        addChangeDetialActivity.tvContractNo = Utils.findRequiredViewAsType(root, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
        addChangeDetialActivity.tvProjectName = Utils.findRequiredViewAsType(root, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        addChangeDetialActivity.layoutProjectName = Utils.findRequiredViewAsType(root, R.id.layout_project_name, "field 'layoutProjectName'", LinearLayout.class);
        addChangeDetialActivity.tvContractName = Utils.findRequiredViewAsType(root, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
        addChangeDetialActivity.tvContractType = Utils.findRequiredViewAsType(root, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
        addChangeDetialActivity.tvPartyA = Utils.findRequiredViewAsType(root, R.id.tv_party_a, "field 'tvPartyA'", TextView.class);
        addChangeDetialActivity.tvPartyB = Utils.findRequiredViewAsType(root, R.id.tv_party_b, "field 'tvPartyB'", TextView.class);
        addChangeDetialActivity.tvSignedDate = Utils.findRequiredViewAsType(root, R.id.tv_signed_date, "field 'tvSignedDate'", TextView.class);
        addChangeDetialActivity.tvSettlementMethod = Utils.findRequiredViewAsType(root, R.id.tv_settlement_method, "field 'tvSettlementMethod'", TextView.class);
        addChangeDetialActivity.tvStartingTime = Utils.findRequiredViewAsType(root, R.id.tv_starting_time, "field 'tvStartingTime'", TextView.class);
        addChangeDetialActivity.tvDeadline = Utils.findRequiredViewAsType(root, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        addChangeDetialActivity.tvContractAmount = Utils.findRequiredViewAsType(root, R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
        addChangeDetialActivity.tvContractStatus = Utils.findRequiredViewAsType(root, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
        addChangeDetialActivity.rvWarningdata = Utils.findRequiredViewAsType(root, R.id.rv_warningdata, "field 'rvWarningdata'", RecyclerView.class);
        addChangeDetialActivity.layoutWarningdata = Utils.findRequiredViewAsType(root, R.id.layout_warningdata, "field 'layoutWarningdata'", LinearLayout.class);
        addChangeDetialActivity.sfgLookFileList = Utils.findRequiredViewAsType(root, R.id.sfg_look_file_list, "field 'sfgLookFileList'", SelectFileGridView.class);
        addChangeDetialActivity.layoutFileList = Utils.findRequiredViewAsType(root, R.id.layout_file_list, "field 'layoutFileList'", LinearLayout.class);
        addChangeDetialActivity.layoutBasicInfo = Utils.findRequiredViewAsType(root, R.id.layout_basic_info, "field 'layoutBasicInfo'", LinearLayout.class);
        // The claim time view is first fetched untyped because it is both a field and a click
        // target. The quoted text names both uses in any failure message.
        View claimTimeView = Utils.findRequiredView(root, R.id.tv_claim_time, "field 'tvClaimTime' and method 'onViewClicked'");
        addChangeDetialActivity.tvClaimTime = Utils.castView(claimTimeView, R.id.tv_claim_time, "field 'tvClaimTime'", TextView.class);
        this.claimTimeView = claimTimeView;
        // The debouncing listener ignores repeated clicks that arrive before the previous one has
        // been handled. It captures the activity, which is why unbind must remove it.
        claimTimeView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If PatchProxy reports a dispatch for this listener, the click goes there.
                // Otherwise it reaches the activity's shared handler, which receives the view and
                // so can tell this view apart from the processing status view.
                if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, 5279, new Class[] { View.class }, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[] { v }, this, changeQuickRedirect, false, 5279, new Class[] { View.class }, Void.TYPE);
                } else {
                    addChangeDetialActivity.onViewClicked(v);
                }
            }
        });
        // Follows the same pattern as the claim time view, and both clicks end in the same
        // onViewClicked method.
        View processingStatusView = Utils.findRequiredView(root, R.id.tv_processing_status, "field 'tvProcessingStatus' and method 'onViewClicked'");
        addChangeDetialActivity.tvProcessingStatus = Utils.castView(processingStatusView, R.id.tv_processing_status, "field 'tvProcessingStatus'", TextView.class);
        this.processingStatusView = processingStatusView;
        processingStatusView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, 5280, new Class[] { View.class }, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[] { v }, this, changeQuickRedirect, false, 5280, new Class[] { View.class }, Void.TYPE);
                } else {
                    addChangeDetialActivity.onViewClicked(v);
                }
            }
        });
        addChangeDetialActivity.etClaimStatement = Utils.findRequiredViewAsType(root, R.id.et_claim_statement, "field 'etClaimStatement'", EditText.class);
        addChangeDetialActivity.sfgAddFileList = Utils.findRequiredViewAsType(root, R.id.sfg_add_file_list, "field 'sfgAddFileList'", SelectFileGridView.class);
        addChangeDetialActivity.layoutAddClaimInfo = Utils.findRequiredViewAsType(root, R.id.layout_add_claim_info, "field 'layoutAddClaimInfo'", LinearLayout.class);
        addChangeDetialActivity.llChangesTypes = Utils.findRequiredViewAsType(root, R.id.ll_changes_types, "field 'llChangesTypes'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A dispatched replacement takes the place of the whole unbind, including the
        // already-cleared check below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5278, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5278, null, Void.TYPE);
            return;
        }
        AddChangeDetialActivity target = this.activity;
        // A second unbind finds activity null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that the binding no longer keeps the activity reachable.
        this.activity = null;
        target.mTitleView = null;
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
        target.layoutAddClaimInfo = null;
        target.llChangesTypes = null;
        // The listeners are removed from the kept views because each one holds the activity.
        // Without this step the views could keep the activity alive after unbind.
        this.claimTimeView.setOnClickListener(null);
        this.claimTimeView = null;
        this.processingStatusView.setOnClickListener(null);
        this.processingStatusView = null;
    }
}
