/*
 * Handles the confirm dialog's main button by running the approve or reject chosen on the
 * SubmitClickListener it wraps: mode 0 approves and any other mode rejects. The other dialog
 * actions do nothing.
 */
package com.valsario.jianyitong.ui.approval.minewaitapprovalactivity;

import android.view.View;

import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;

public class ConfirmDialogListener implements DialogActionListener {
    final SubmitClickListener submitListener;

    ConfirmDialogListener(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }


    @Override
    public void onMainClick(View view) {
        if (submitListener.mode == 0) {
            MineWaitApprovalDetailActivity.doApprove(submitListener.activity);
        } else {
            MineWaitApprovalDetailActivity.doReject(submitListener.activity);
        }
    }

    @Override
    public void onSecondClick(View view) {

    }

    @Override
    public void onDismiss() {

    }
}
