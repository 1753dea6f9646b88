/*
 * Close button of the failed ID card details upload: it dismisses the alert and reports error
 * E0006 with the task's requestCode through ErrorReporter, using the task's activity.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class UploadIdCardCloseListener implements View.OnClickListener {

    private final UploadIdCardTask2 task;

    UploadIdCardCloseListener(UploadIdCardTask2 task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        new ErrorReporter(task.activity).report("", "", "", "E0006", task.requestCode);
    }
}
