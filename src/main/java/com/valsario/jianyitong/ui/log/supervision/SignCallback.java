/*
 * First link of the signing chain. LookSupervisorActivity.signLog creates it with the activity and
 * the log bean and passes it to setCheckListener. A successful real-name check installs a
 * SignDialogCallback through setActionListener; the start, redirect and cancel outcomes all close
 * the activity instead.
 */
package com.valsario.jianyitong.ui.log.supervision;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.SupervisionLogBean;
import com.valsario.jianyitong.mvp.base.BaseMvpSignetActivity;

/**
 * 电子签章实名校验回调。
 * 校验通过后设置签章操作回调。
 */
public class SignCallback implements BaseMvpSignetActivity.RealNameCheckListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * SignDialogCallback reads the bean and activity through its signCallback field, so both stay
     * set for the whole chain.
     */
    final SupervisionLogBean bean;
    final LookSupervisorActivity activity;

    SignCallback(LookSupervisorActivity activity, SupervisionLogBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onCheckStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14346, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14346, null, Void.TYPE);
        } else {
            // Closes the log screen without setting a result here.
            activity.finish();
        }
    }

    @Override
    public void onAuthenticated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14343, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14343, null, Void.TYPE);
        } else {
            // The next step receives this callback, which is how it reaches the same bean and
            // activity.
            activity.setActionListener(new SignDialogCallback(this));
        }
    }

    @Override
    public void onAuthRedirect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14345, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14345, null, Void.TYPE);
        } else {
            activity.finish();
        }
    }

    @Override
    public void onAuthCancelled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14344, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14344, null, Void.TYPE);
        } else {
            activity.finish();
        }
    }
}
