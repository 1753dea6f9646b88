/*
 * Close-button handler for the app config alert: it dismisses the alert and reports error E0006
 * when the task's WebView has no page loaded.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.mssp.clientalg.util.StringUtil;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class RetryClickListener implements View.OnClickListener {
    private AppConfigTask parentTask;

    RetryClickListener(AppConfigTask client) {
        this.parentTask = client;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();

        String currentUrl = this.parentTask.webView.getUrl();

        // When a page is loaded, the report is skipped and closing the alert only dismisses it.
        if (StringUtil.isEmpty(currentUrl)) {
            ErrorReporter errorReporter = new ErrorReporter(parentTask.context);
            errorReporter.report("", "", "", "E0006", this.parentTask.requestCode);
        }
    }
}
