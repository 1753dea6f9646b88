/*
 * Click handler for the CertApplyTask failure alert; it closes the alert through
 * DialogUtils.dismissAlert.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class DismissClickListener implements View.OnClickListener {

    private CertApplyTask task;

    DismissClickListener(CertApplyTask owner) {
    }

    @Override
    public final void onClick(final View v) {

        DialogUtils.dismissAlert();
    }
}
