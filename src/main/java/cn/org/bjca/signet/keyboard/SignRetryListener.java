/*
 * Retry handler for a failed AddSignDataTask: it closes the choice dialog and reopens input with
 * the task's saved user, web view, activity, certificate, action code, job id and response, using
 * the auth dialog for an "AUTH" sign type and the number keyboard otherwise.
 */
package cn.org.bjca.signet.keyboard;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class SignRetryListener implements View.OnClickListener {
    private AddSignDataTask task;

    SignRetryListener(AddSignDataTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        if ("AUTH".equalsIgnoreCase(task.signType)) {
            DialogUtils.showAuthDialog(task.userId, task.webView, task.activity, null, task.certId, task.actionCode, task.signDataJobId, null, task.signResponse);
        } else {
            // actionCode 1050 uses the "userSignDataFinish" callback name; every other code uses
            // "userSignData".
            if (task.actionCode == 1050) {
                KeyBoardUtils.showNumKeyBoard(null, task.userId, task.webView, task.activity, null, task.certId, task.actionCode, "userSignDataFinish", task.signDataJobId, null, task.signResponse);
            } else {
                KeyBoardUtils.showNumKeyBoard(null, task.userId, task.webView, task.activity, null, task.certId, task.actionCode, "userSignData", task.signDataJobId, null, task.signResponse);
            }
        }
    }
}
