/*
 * Back handler for a failed AddSignDataTask: it closes the choice dialog and, unless actionCode is
 * -1, reports code "E0001" with the task's job id through ErrorReporter.
 */
package cn.org.bjca.signet.keyboard;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class SignCancelListener implements View.OnClickListener {
    private AddSignDataTask task;

    SignCancelListener(AddSignDataTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        int actionCode = task.actionCode;
        DialogUtils.dismissAlert();
        if (actionCode != -1) {
            ErrorReporter errorReporter = new ErrorReporter(task.activity);
            errorReporter.report("", "", task.signDataJobId, "E0001", task.actionCode);
        }
    }
}
