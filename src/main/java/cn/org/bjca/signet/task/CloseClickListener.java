package cn.org.bjca.signet.task;

import android.content.Context;
import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

/**
 * The close button of a failed key-state query or ID card details upload: ends the request with
 * E0006.
 */
final class CloseClickListener implements View.OnClickListener {

    private final Context context;
    private final int requestCode;

    CloseClickListener(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        new ErrorReporter(context).report("", "", "", "E0006", requestCode);
    }
}
