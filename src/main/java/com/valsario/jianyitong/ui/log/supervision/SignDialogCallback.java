/*
 * Second link of the signing chain, installed by SignCallback.onAuthenticated through
 * setActionListener. When the certificate is ready, it puts the signing extras on the activity and
 * calls startSign with a SignSubmitCallback. Selecting an option closes the screen, and a data
 * error only shows a warning.
 */
package com.valsario.jianyitong.ui.log.supervision;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.mvp.base.BaseMvpSignetActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 电子签章操作回调。
 * 监听签章流程状态变化，触发提交签章请求。
 */
public class SignDialogCallback implements BaseMvpSignetActivity.SignetActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gives access to the activity and bean of the SignCallback that created this instance.
     */
    final SignCallback signCallback;

    SignDialogCallback(SignCallback signCallback) {
        this.signCallback = signCallback;
    }

    @Override
    public void onStartStep(int step) {
    }

    @Override
    public void onSelectStep(int option) {
        if (PatchProxy.isSupport(new Object[]{new Integer(option)}, this, changeQuickRedirect, false, 14349, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(option)}, this, changeQuickRedirect, false, 14349, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Any selected option closes the log screen; the option value is not read.
        signCallback.activity.finish();
    }

    @Override
    public void onCertReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14347, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14347, null, Void.TYPE);
            return;
        }
        // setExtraParams and supervisionAccept are set before startSign, so the sign request
        // carries the project type as text and an acceptance flag of 1. The bean's approve refId
        // is passed as the first argument.
        Map<String, Object> extra = new HashMap<>();
        extra.put("projectType", String.valueOf(signCallback.bean.getSupervision().getProjectType()));
        extra.put("isSupervisionAccept", 1);
        signCallback.activity.setExtraParams(extra);
        signCallback.activity.supervisionAccept = 1;
        signCallback.activity.startSign(signCallback.bean.getApprove().getRefId(), 6, new SignSubmitCallback(this));
    }

    @Override
    public void onDataError(String context, String errorMessage) {
        if (PatchProxy.isSupport(new Object[]{context, errorMessage}, this, changeQuickRedirect, false, 14348, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, errorMessage}, this, changeQuickRedirect, false, 14348, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Only the message is shown; the context argument is ignored and the screen stays open.
        signCallback.activity.showToastWarning(errorMessage);
    }
}
