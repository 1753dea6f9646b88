/*
 * Click handler for an error dialog raised from PrecheckTask. It closes the alert and then, except
 * when the task's accountType is 1012 or 1014, reports error code E0004 together with that
 * accountType through ErrorReporter.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class ErrorDialogListener implements View.OnClickListener{
    private PrecheckTask errorInfo;

    ErrorDialogListener(PrecheckTask errorInfo) {
        super();
        this.errorInfo = errorInfo;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();

        //当accountType=1012或1014时,不执行错误上报操作
        if(errorInfo.accountType != 1012 && errorInfo.accountType != 1014)
            new ErrorReporter(errorInfo.context).report("","","","E0004",errorInfo.accountType);
    }
}
