/*
 * Ends the given activity from a dialog, whether a button is clicked (any button, since its index
 * is ignored) or the dialog is cancelled.
 */
package com.hm.library.QR.android;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the scanner when its error dialog is confirmed or cancelled.
 */
public final class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activityToFinish.finish();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activityToFinish.finish();
    }
}
