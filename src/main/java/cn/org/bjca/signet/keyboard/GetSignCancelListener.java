/*
 * Back handler for a failed GetSignDataTask: it closes the choice dialog and, unless actionCode is
 * -1, reports "E0001" with the job id taken from the task's UserGetSignDataResponse rather than
 * from a separate field.
 */
package cn.org.bjca.signet.keyboard;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class GetSignCancelListener implements View.OnClickListener {
    private GetSignDataTask task;

    GetSignCancelListener(GetSignDataTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        int actionCode = task.actionCode;
        DialogUtils.dismissAlert();
        if (actionCode != -1) {
            ErrorReporter errorReporter = new ErrorReporter(task.activity);
            errorReporter.report("", "", task.signDataResponse.getSignDataJobID(), "E0001", task.actionCode);
        }
    }
}
