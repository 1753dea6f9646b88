/*
 * Close-button handler for the crash upload alert: it dismisses the alert and reports error E0006
 * through ErrorReporter, using the task's activity and request code.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class CrashRetryClickListener implements View.OnClickListener {
    private CrashLogUploadTask parentTask;

    CrashRetryClickListener(CrashLogUploadTask client) {
        this.parentTask = client;
    }

    @Override
    public final void onClick(View v) {

        DialogUtils.dismissAlert();

        ErrorReporter errorReporter = new ErrorReporter(this.parentTask.activity);
        errorReporter.report("", "", "", "E0006", this.parentTask.requestCode);
    }
}
