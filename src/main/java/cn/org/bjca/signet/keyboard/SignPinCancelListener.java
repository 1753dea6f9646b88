/*
 * Cancel handler for SignPinTask's failure dialogs: it closes whichever dialog SignPinTask chose,
 * using the same "请"/"分钟" test on the message. It always reports "E0006" for action 1009, with no
 * -1 check, unlike the other cancel listeners.
 */
package cn.org.bjca.signet.keyboard;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class SignPinCancelListener implements View.OnClickListener {
    private final String errorMessage;
    private SignPinTask task;

    SignPinCancelListener(SignPinTask task, String errorMessage) {
        this.task = task;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void onClick(View v) {
        if (errorMessage.contains("请") || errorMessage.contains("分钟")) {
            DialogUtils.dismissAlert();
        } else {
            DialogUtils.dismissAlert();
        }
        ErrorReporter errorReporter = new ErrorReporter(task.activity);
        errorReporter.report("", "", task.signDataJobId, "E0006", 1009);
    }
}
