/*
 * Connects StartApprovalHodler's six annotated view fields to views inside a given layout, and
 * clears them again on unbind.
 */
package com.valsario.jianyitong.adapter.startapproval;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class StartApprovalHodler_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields this binding fills; unbind sets it to null so the binding no longer
     * refers to the holder.
     */
    private StartApprovalHodler target;

    @UiThread
    public StartApprovalHodler_ViewBinding(StartApprovalHodler target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or is of another type, naming the field
        // through the description string, so the holder never ends up with a null field here.
        target.tvStutas = Utils.findRequiredViewAsType(source, R.id.tv_stutas, "field 'tvStutas'", AppCompatTextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartApprovalHodler target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStutas = null;
        target.titleTv = null;
        target.usernameTv = null;
        target.timeTv = null;
        target.contentTv = null;
        target.remarkTv = null;
    }
}
