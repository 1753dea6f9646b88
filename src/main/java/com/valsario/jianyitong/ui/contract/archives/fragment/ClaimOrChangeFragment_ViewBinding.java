/*
 * Binds and clears the fragment's view fields by resource id. The constructor finds each view in
 * the given root and casts it to the field's type, failing if a view is missing or of another
 * type. unbind then nulls the target and every field, and may run only once per binding.
 */
package com.valsario.jianyitong.ui.contract.archives.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class ClaimOrChangeFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ClaimOrChangeFragment target;

    @UiThread
    public ClaimOrChangeFragment_ViewBinding(ClaimOrChangeFragment target, View source) {
        this.target = target;

        // Every lookup is required, so a layout missing any of these ids fails at bind time, and
        // the quoted field name appears in the message.
        target.rvClaimList = Utils.findRequiredViewAsType(source, R.id.rv_claim_list, "field 'rvClaimList'", RecyclerView.class);
        target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
        target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClaimOrChangeFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so the check above catches any later call.
            this.target = null;
            target.rvClaimList = null;
            target.loadEmptyLayout = null;
            target.showMessage = null;
            target.imgErrorImg = null;
            target.tvErrorHint = null;
            target.btnReload = null;
            target.reloadLayout = null;
            target.loadEmptyText = null;
        }
    }
}
