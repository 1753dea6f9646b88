/*
 * Wires IdentityAuthenticationDetailActivity's title bar, eight identity text fields and submit
 * button to its layout, and routes submit clicks to the activity's onViewClicked. The constructor
 * fills every field from source by view id and keeps the submit view so that unbind can detach its
 * listener later. unbind may run at most once: it clears the target reference first, nulls each
 * field, and then removes the click listener.
 */
package com.valsario.jianyitong.ui.me.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class IdentityAuthenticationDetailActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private IdentityAuthenticationDetailActivity target;

    private View submitAuditView;

    @UiThread
    public IdentityAuthenticationDetailActivity_ViewBinding(IdentityAuthenticationDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view has to
        // be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityAuthenticationDetailActivity_ViewBinding(IdentityAuthenticationDetailActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
        target.tvNational = Utils.findRequiredViewAsType(source, R.id.tvNational, "field 'tvNational'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tvIdNumber, "field 'tvIdNumber'", TextView.class);
        target.tvLicenseIssuingAgencies = Utils.findRequiredViewAsType(source, R.id.tvLicenseIssuingAgencies, "field 'tvLicenseIssuingAgencies'", TextView.class);
        target.tvValidTerm = Utils.findRequiredViewAsType(source, R.id.tvValidTerm, "field 'tvValidTerm'", TextView.class);
        View view;
        // The submit view is found once through findRequiredView and then serves both the button
        // field and the click listener below.
        view = Utils.findRequiredView(source, R.id.btnSubmitAudit, "field 'btnSubmitAudit' and method 'onViewClicked'");
        target.btnSubmitAudit = Utils.castView(view, R.id.btnSubmitAudit, "field 'btnSubmitAudit'", Button.class);
        // Stored in its own field because target is nulled during unbind, while the listener still
        // has to be removed from this view afterwards.
        submitAuditView = view;
        // A click reaches doClick, which forwards the clicked view to the activity's onViewClicked
        // unless PatchProxy takes over the call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15924, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15924, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15923, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15923, null, Void.TYPE);
            return;
        }
        IdentityAuthenticationDetailActivity target = this.target;
        // A null target means unbind already ran; throwing here stops a second pass from touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.tvName = null;
        target.tvBirthday = null;
        target.tvGender = null;
        target.tvNational = null;
        target.tvAddress = null;
        target.tvIdNumber = null;
        target.tvLicenseIssuingAgencies = null;
        target.tvValidTerm = null;
        target.btnSubmitAudit = null;

        // Removing the listener drops the anonymous listener's reference to target, which it
        // captured when the constructor ran.
        submitAuditView.setOnClickListener(null);
        submitAuditView = null;
    }
}
