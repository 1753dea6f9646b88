/*
 * Click handler for the close button of the failed-fingerprint dialog: it closes the dialog, then
 * reports the failure text to the task's MSSPMainActivity.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.MSSPMainActivity;

final class FingerprintFailListener implements View.OnClickListener {
    private FingerprintCheckTask task;

    FingerprintFailListener(FingerprintCheckTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.dismissAlert();
        ((MSSPMainActivity) task.context).reportResult("指纹设置失败", "指纹设置失败");
    }
}
