/*
 * Last link of the signing chain, created in SignDialogCallback.onCertReady and passed to
 * startSign. Success shows a toast, sets RESULT_OK and closes the log screen; an error only shows
 * a warning and leaves the screen open.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.mvp.base.BaseMvpSignetActivity;

/**
 * 电子签章提交成功/失败回调。
 * 签章成功后关闭页面，失败时显示错误提示。
 */
public class SignSubmitCallback implements BaseMvpSignetActivity.SignResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reaches the activity through dialogCallback.signCallback.activity, so it acts on the screen
     * that started the chain.
     */
    final SignDialogCallback dialogCallback;

    SignSubmitCallback(SignDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onSignSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14350, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14350, null, Void.TYPE);
            return;
        }
        dialogCallback.signCallback.activity.showToast("提交成功");
        // RESULT_OK is set before finish, so the screen that opened the log gets it, just as after
        // a pass or reject.
        dialogCallback.signCallback.activity.setResult(Activity.RESULT_OK);
        dialogCallback.signCallback.activity.finish();
    }

    @Override
    public void onSignError(String error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 14351, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 14351, new Class[]{String.class}, Void.TYPE);
            return;
        }
        dialogCallback.signCallback.activity.showToastWarning(error);
    }
}
