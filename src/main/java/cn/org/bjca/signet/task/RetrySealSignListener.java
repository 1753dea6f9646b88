/*
 * Retry button for a failed SealSignTask: it closes the dialog and restarts the job signing
 * through ErrorReporter.startJobSign with the task's user, job, WebView, sign type and request
 * code.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class RetrySealSignListener implements View.OnClickListener {
    
    private SealSignTask task;
    
    RetrySealSignListener(SealSignTask task) {
        this.task = task;
    }
    
    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        new ErrorReporter(task.context).showKeyPinInput(task.userId, task.jobId, task.webView, task.signType, task.requestCode);
    }
}
