/*
 * Retry handler for a failed GetSignDataTask: it closes the choice dialog through dismissAlert. It
 * then reopens the auth dialog for an "AUTH" sign type, or the number keyboard with "userSignData"
 * otherwise, passing the task's response and an empty job id.
 */
package cn.org.bjca.signet.keyboard;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class GetSignRetryListener implements View.OnClickListener {
    private GetSignDataTask task;

    GetSignRetryListener(GetSignDataTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        if (task.signType.equalsIgnoreCase("AUTH")) {
            DialogUtils.showAuthDialog(task.userId, task.webView, task.activity, task.signDataResponse, task.certId, task.actionCode, "", null, null);
        } else {
            KeyBoardUtils.showNumKeyBoard(null, task.userId, task.webView, task.activity, task.signDataResponse, task.certId, task.actionCode, "userSignData", "", null, null);
        }
    }
}
