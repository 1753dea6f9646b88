/*
 * Retry handler for SignPinTask: it closes the choice dialog and reopens the number keyboard for
 * action 1009 with the task's callback and job id. In the position where other callers pass a
 * certificate id, it passes a freshly read access token.
 */
package cn.org.bjca.signet.keyboard;

import android.view.View;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.utils.DialogUtils;

final class SignPinRetryListener implements View.OnClickListener {
    private SignPinTask task;

    SignPinRetryListener(SignPinTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        KeyBoardUtils.showNumKeyBoard(null, task.userId, task.webView, task.activity, null, SignetPrefs.getString(task.activity, "KEY_ACCESS_TOKEN" + task.userId), 1009, task.callbackName, task.signDataJobId, null, null);
    }
}
