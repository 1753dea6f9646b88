/*
 * Retry handler for UserSignInitTask: it closes the choice dialog, then opens the auth dialog when
 * the response's sign type is "AUTH" (ignoring case), or the number keyboard with
 * "userSignDataFinish" otherwise. Both receive the task's saved inputs and its
 * UserSignInitResponse.
 */
package cn.org.bjca.signet.keyboard;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class InitRetryListener implements View.OnClickListener
{
    private UserSignInitTask task;

    InitRetryListener(UserSignInitTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        if(!task.signInitResponse.getSignType().equalsIgnoreCase("AUTH")) {
            KeyBoardUtils.showNumKeyBoard(null, task.userId, task.webView, task.activity, null, task.certId, task.actionCode, "userSignDataFinish", task.signDataJobId, task.signInitResponse, null);
        } else {
            DialogUtils.showAuthDialog(task.userId, task.webView, task.activity, null, task.certId, task.actionCode, task.signDataJobId, task.signInitResponse, null);
        }
    }
}
