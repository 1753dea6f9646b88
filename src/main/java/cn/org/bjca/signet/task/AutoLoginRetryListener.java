/*
 * Close-button handler for the failed auto-login alert: it dismisses the alert and reports error
 * E0006 with the task's actionCode through ErrorReporter, using the task's context.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class AutoLoginRetryListener implements View.OnClickListener {

    private AutoLoginTask task;

    AutoLoginRetryListener(AutoLoginTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        new ErrorReporter(task.context).report("", "", "", "E0006",
                task.actionCode);
    }
}
