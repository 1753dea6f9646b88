/*
 * Click handler that closes the current dialog and, unless the host task's requestCode is -1,
 * reports error code E0001 with the host's userTag through ErrorReporter, using empty values for
 * the first two arguments.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class ErrorRetryListener implements View.OnClickListener {
    
    private UserSignDataTask host;
    
    ErrorRetryListener(UserSignDataTask host) {
        this.host = host;
    }
    
    @Override
    public final void onClick(View v) {
        int requestCode = host.requestCode;
        DialogUtils.dismissAlert();
        if (requestCode != -1) {
            new ErrorReporter(host.activity).report("", "", host.userTag, "E0001", host.requestCode);
        }
    }
}
