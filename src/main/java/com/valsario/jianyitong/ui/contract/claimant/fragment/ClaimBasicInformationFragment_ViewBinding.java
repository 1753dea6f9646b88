/*
 * Links the @BindView fields of ClaimBasicInformationFragment to views under a given root, and
 * later sets them back to null. The constructor finds each id under source with
 * findRequiredViewAsType, which fails and names the field if the view is missing or has another
 * type. It assigns each view straight to the fragment's package-visible field. No click listeners
 * are attached, so unbind only clears fields, and it may run once per instance.
 */
package com.valsario.jianyitong.ui.contract.claimant.fragment;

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

public class ClaimBasicInformationFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is set to null by unbind, and that null is what the guard there checks.
     */
    private ClaimBasicInformationFragment target;

    /**
     * There is only the two-argument form. The caller supplies the root, which in the fragment is
     * the inflated rootView.
     */
    @UiThread
    public ClaimBasicInformationFragment_ViewBinding(ClaimBasicInformationFragment target, View source) {
        this.target = target;

        // Every view here is required. If the layout lacks any of these ids, the constructor
        // throws at that point, and the fields after it stay unset.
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
        // These two are cast to their exact classes, so the layout must declare those view types
        // or subclasses of them.
        target.rvWarningdata = Utils.findRequiredViewAsType(source, R.id.rv_warningdata, "field 'rvWarningdata'", RecyclerView.class);
        target.sfgLookFileList = Utils.findRequiredViewAsType(source, R.id.sfg_look_file_list, "field 'sfgLookFileList'", SelectFileGridView.class);
        target.layoutWarningdata = Utils.findRequiredViewAsType(source, R.id.layout_warningdata, "field 'layoutWarningdata'", LinearLayout.class);
        target.layoutFileList = Utils.findRequiredViewAsType(source, R.id.layout_file_list, "field 'layoutFileList'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is read into a local and cleared at once, so a second unbind throws
        // IllegalStateException instead of nulling the fields again.
        ClaimBasicInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the fragment, including a load callback that
        // arrives later, finds null.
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
        target.sfgLookFileList = null;
        target.layoutWarningdata = null;
        target.layoutFileList = null;
    }
}
