/*
 * Click handler that dismisses the current alert. When the owning ActiveDeviceTask's webView has
 * an empty URL, it also reports error E0006 with the owner's mode through ErrorReporter; otherwise
 * it only closes the alert.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.mssp.clientalg.util.StringUtil;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class EmptyUrlClickListener implements View.OnClickListener {

    private ActiveDeviceTask owner;

    EmptyUrlClickListener(ActiveDeviceTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        if (StringUtil.isEmpty(owner.webView.getUrl())) {
            new ErrorReporter(owner.context).report("", "", "", "E0006",
                    owner.mode);
        }
    }
}
