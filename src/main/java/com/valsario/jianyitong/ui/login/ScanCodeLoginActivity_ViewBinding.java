/*
 * Binds ScanCodeLoginActivity's btnLogin and titleView, and forwards login-button clicks to
 * onViewClicked. ButterKnife.bind(activity) finds this class by its name and calls the constructor
 * that takes the decor view. The button's view is kept so unbind can remove the listener installed
 * here before clearing the fields; a second unbind throws.
 */
package com.valsario.jianyitong.ui.login;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ScanCodeLoginActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ScanCodeLoginActivity target;
    /**
     * Kept only so unbind can detach the click listener; null after unbind.
     */
    private View loginButtonView;

    @UiThread
    public ScanCodeLoginActivity_ViewBinding(ScanCodeLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeLoginActivity_ViewBinding(final ScanCodeLoginActivity target, View view) {
        this.target = target;
        // One lookup serves both the field and the click binding, so the error text names both
        // when btnLogin is missing.
        View loginView = Utils.findRequiredView(view, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(loginView, R.id.btnLogin, "field 'btnLogin'", Button.class);
        loginButtonView = loginView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap on btnLogin reaches onViewClicked once.
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14652, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14652, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(v);

            }
        });
        target.titleView = Utils.findRequiredViewAsType(view, R.id.titleView, "field 'titleView'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If a patch takes over unbind, none of the clearing below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14651, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14651, null, Void.TYPE);
            return;
        } else {
            ScanCodeLoginActivity target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;
            target.btnLogin = null;
            target.titleView = null;

            // Detaching the listener before dropping the reference stops later taps from calling
            // into an activity whose fields are already null.
            loginButtonView.setOnClickListener(null);
            loginButtonView = null;

        }
    }
}
