/*
 * Connects the authentication result fragment to its layout. The constructor looks up each
 * required view in the given root, stores it in the fragment's fields, and routes taps on the
 * look-detail text and the bottom button to the fragment's single onViewClicked handler. The two
 * clickable views are also kept here so unbind can detach their listeners. Create one binding per
 * inflated view and call unbind exactly once when that view is torn down; a second call throws.
 */
package com.valsario.jianyitong.ui.me.authentication;

import android.view.View;
import android.widget.Button;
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

public class IdentityAuthenticationResultFragment_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook. When PatchProxy reports a redirect for a method of this class, that method's
     * body is skipped and the call is dispatched through the redirect instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields are filled here. unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private IdentityAuthenticationResultFragment target;
    /**
     * Kept only so unbind can remove the click listener from the look-detail view.
     */
    private View lookDetailView;
    private View confirmView;

    @UiThread
    public IdentityAuthenticationResultFragment_ViewBinding(final IdentityAuthenticationResultFragment fragment, View source) {
        this.target = fragment;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. A
        // layout change that drops tvName therefore fails here, not later as a null field.
        fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        fragment.tvIcNumber = Utils.findRequiredViewAsType(source, R.id.tvIcNumber, "field 'tvIcNumber'", TextView.class);
        // Looked up as a plain View because it is used twice: cast into tvLookDetail and given a
        // click listener.
        View lookDetail = Utils.findRequiredView(source, R.id.tvLookDetail, "field 'tvLookDetail' and method 'onViewClicked'");
        fragment.tvLookDetail = Utils.castView(lookDetail, R.id.tvLookDetail, "field 'tvLookDetail'", TextView.class);
        this.lookDetailView = lookDetail;
        // DebouncingOnClickListener drops a second tap that arrives in quick succession, so one
        // double tap does not run onViewClicked twice.
        lookDetail.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15932, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15932, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Both clickable views share this handler, and the fragment tells them apart by
                // view id.
                fragment.onViewClicked(view);
            }
        });
        fragment.llyPass = Utils.findRequiredViewAsType(source, R.id.llyPass, "field 'llyPass'", LinearLayout.class);
        fragment.tvNoPassCause = Utils.findRequiredViewAsType(source, R.id.tvNoPassCause, "field 'tvNoPassCause'", TextView.class);
        fragment.llyNoPass = Utils.findRequiredViewAsType(source, R.id.llyNoPass, "field 'llyNoPass'", LinearLayout.class);
        fragment.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        // The bottom button, with id btn, is bound the same way as the look-detail text.
        View confirm = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        fragment.btn = Utils.castView(confirm, R.id.btn, "field 'btn'", Button.class);
        this.confirmView = confirm;
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15933, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15933, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                fragment.onViewClicked(view);
            }
        });
        fragment.lly = Utils.findRequiredViewAsType(source, R.id.lly, "field 'lly'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // As with the click listeners, an installed patch replaces the whole unbind.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15931, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15931, null, Void.TYPE);
            return;
        }
        IdentityAuthenticationResultFragment identityAuthenticationResultFragment = this.target;
        // target is non-null only before the first unbind; clearing it first marks the bindings as
        // released.
        if (identityAuthenticationResultFragment != null) {
            this.target = null;
            identityAuthenticationResultFragment.tvName = null;
            identityAuthenticationResultFragment.tvIcNumber = null;
            identityAuthenticationResultFragment.tvLookDetail = null;
            identityAuthenticationResultFragment.llyPass = null;
            identityAuthenticationResultFragment.tvNoPassCause = null;
            identityAuthenticationResultFragment.llyNoPass = null;
            identityAuthenticationResultFragment.tvHint = null;
            identityAuthenticationResultFragment.btn = null;
            identityAuthenticationResultFragment.lly = null;
            // Listeners are removed so the detached views stop holding references to the fragment.
            this.lookDetailView.setOnClickListener(null);
            this.lookDetailView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        // Reached only when unbind runs a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
