/*
 * Cancel button for a failed SealSignTask: it closes the dialog and reports error E0006 with empty
 * values and the task's request code, without checking for -1.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class CancelSealSignListener implements View.OnClickListener {
    
    private SealSignTask task;
    
    CancelSealSignListener(SealSignTask task) {
        this.task = task;
    }
    
    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        new ErrorReporter(task.context).report("", "", "", "E0006", task.requestCode);
    }
}
