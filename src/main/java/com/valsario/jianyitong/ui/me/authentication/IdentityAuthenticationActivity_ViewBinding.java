/*
 * Connects the two @BindView fields of IdentityAuthenticationActivity to its layout and clears
 * them again. The one-argument constructor searches the window's decor view, so the content view
 * must already be set when it runs. unbind nulls target first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.valsario.jianyitong.ui.me.authentication;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private IdentityAuthenticationActivity target;

    @UiThread
    public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target and then nulling it before the fields are cleared makes unbind a one-shot
        // operation.
        IdentityAuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.frameLayout = null;
    }
}
