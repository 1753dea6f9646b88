/*
 * Binds ImSubmitActivity's two views, btnOptionTv and checked_btn, both typed as TextView, and
 * nulls them again on unbind.
 */
package com.valsario.jianyitong.ui.approval.apprivalfunds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class ImSubmitActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImSubmitActivity target;

    @UiThread
    public ImSubmitActivity_ViewBinding(ImSubmitActivity target) {
        // Searches the window's decor view, so the activity's layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImSubmitActivity_ViewBinding(ImSubmitActivity target, View source) {
        this.target = target;
        target.btnOptionTv = Utils.findRequiredViewAsType(source, R.id.btnOption_tv, "field 'btnOptionTv'", TextView.class);
        target.checked_btn = Utils.findRequiredViewAsType(source, R.id.checked_btn, "field 'checked_btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImSubmitActivity target = this.target;
        // Only reached on a second unbind, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnOptionTv = null;
        target.checked_btn = null;
    }
}
