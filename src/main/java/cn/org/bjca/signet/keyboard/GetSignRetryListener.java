/*
 * Retry handler for a failed GetSignDataTask: it hides the dialog by walking up two parent layouts
 * from the clicked button. It then reopens the auth dialog for an "AUTH" sign type, or the number
 * keyboard with "userSignData" otherwise, passing the task's response and an empty job id.
 */
package cn.org.bjca.signet.keyboard;

import android.view.View;
import android.widget.LinearLayout;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class GetSignRetryListener implements View.OnClickListener {
    private GetSignDataTask task;

    GetSignRetryListener(GetSignDataTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        LinearLayout linearTo = (LinearLayout) v.getParent();
        LinearLayout linearToo = (LinearLayout) linearTo.getParent();
        linearToo.setVisibility(View.INVISIBLE);
        if (task.signType.equalsIgnoreCase("AUTH")) {
            DialogUtils.showAuthDialog(task.userId, task.webView, task.activity, task.signDataResponse, task.certId, task.actionCode, "", null, null);
        } else {
            KeyBoardUtils.showNumKeyBoard(null, task.userId, task.webView, task.activity, task.signDataResponse, task.certId, task.actionCode, "userSignData", "", null, null);
        }
    }
}
