/*
 * Click handler for the SignIdTask failure dialog. It closes the alert, then reports error code
 * E0012 through ErrorReporter with the errorCode the owning task was constructed with.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class SignErrorListener implements View.OnClickListener{
    private SignIdTask task;

    SignErrorListener(SignIdTask task) { super(); this.task = task; }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        new ErrorReporter(task.context).report("","","","E0012",task.errorCode);
    }
}
