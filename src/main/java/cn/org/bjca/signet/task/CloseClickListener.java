package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

/**
 * The close button of a failed key-state query: ends the request with E0006.
 */
final class CloseClickListener implements View.OnClickListener {

    private final KeyStateTask task;

    CloseClickListener(KeyStateTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        new ErrorReporter(task.context).report("", "", "", "E0006", task.requestCode);
    }
}
