/*
 * Sets ClaimInformationFragment's six view fields from a source view by ID, and clears them again
 * on unbind. Each required lookup casts the view to the field's type and fails if it is missing.
 * unbind nulls the same fields and may run only once.
 */
package com.valsario.jianyitong.ui.contract.claimant.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectFileGridView;

public class ClaimInformationFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind; this marks the binding as cleared.
     */
    private ClaimInformationFragment target;

    @UiThread
    public ClaimInformationFragment_ViewBinding(ClaimInformationFragment target, View source) {
        this.target = target;

        // Fails with a message naming the field when the ID is absent or the view has another
        // type.
        target.tvClaimTime = Utils.findRequiredViewAsType(source, R.id.tv_claim_time, "field 'tvClaimTime'", TextView.class);
        target.tvClaimStatus = Utils.findRequiredViewAsType(source, R.id.tv_claim_status, "field 'tvClaimStatus'", TextView.class);
        target.tvClaimReason = Utils.findRequiredViewAsType(source, R.id.tv_claim_reason, "field 'tvClaimReason'", TextView.class);
        target.tvClaimResult = Utils.findRequiredViewAsType(source, R.id.tv_claim_result, "field 'tvClaimResult'", TextView.class);
        target.sfgLookFileList = Utils.findRequiredViewAsType(source, R.id.sfg_look_file_list, "field 'sfgLookFileList'", SelectFileGridView.class);
        target.layoutFileList = Utils.findRequiredViewAsType(source, R.id.layout_file_list, "field 'layoutFileList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClaimInformationFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClaimTime = null;
        target.tvClaimStatus = null;
        target.tvClaimReason = null;
        target.tvClaimResult = null;
        target.sfgLookFileList = null;
        target.layoutFileList = null;
    }
}
