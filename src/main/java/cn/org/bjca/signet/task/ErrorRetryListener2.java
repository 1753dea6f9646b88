/*
 * Click handler that closes the current dialog and reports error code E0006 through ErrorReporter,
 * using the owning RegisterAccountTask's context and loginFlag.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class ErrorRetryListener2 implements View.OnClickListener {
    private RegisterAccountTask owner;
    ErrorRetryListener2(RegisterAccountTask registerAccountTask) {
        this.owner = registerAccountTask;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.dismissAlert();
        new ErrorReporter(this.owner.context).report("", "", "", "E0006", this.owner.loginFlag);
    }
}
