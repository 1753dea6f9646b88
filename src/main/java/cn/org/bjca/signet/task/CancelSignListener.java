/*
 * Dismisses the dialog when the user backs out of a failed signing. Unless requestCode is -1, it
 * reports error E0001 with the response's job ID through ErrorReporter.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class CancelSignListener implements View.OnClickListener {
    
    private PinSignTask task;
    
    CancelSignListener(PinSignTask task) {
        this.task = task;
    }
    
    @Override
    public final void onClick(View v) {
        int requestCode = task.requestCode;
        DialogUtils.dismissAlert();
        if (requestCode != -1) {
            new ErrorReporter(task.activity).report("", "", task.signDataResponse.getSignDataJobID(), "E0001", task.requestCode);
        }
    }
}
