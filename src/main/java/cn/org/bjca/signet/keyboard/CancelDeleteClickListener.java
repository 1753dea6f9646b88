package cn.org.bjca.signet.keyboard;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;

/**
 * The "no" button of the delete-certificate question: closes the question and keeps the keyboard.
 */
final class CancelDeleteClickListener implements View.OnClickListener {

    private final DeleteCertClickListener deleteCertListener;

    CancelDeleteClickListener(DeleteCertClickListener deleteCertListener) {
        this.deleteCertListener = deleteCertListener;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
    }
}
