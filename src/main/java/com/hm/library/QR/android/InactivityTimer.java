/*
 * Finishes the activity once INACTIVITY_DELAY_MS passes on the main looper with no onActivity
 * call. The constructor starts the countdown; onActivity and onResume restart it, while onPause
 * and shutdown cancel it.
 */
package com.hm.library.QR.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanner after five minutes without a scan, so the camera does not stay on.
 */
public final class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        this.finisher = activity::finish;
        onActivity();
    }

    public void onActivity() {
        // The pending finish is removed first so only one is ever queued and each call restarts
        // the full delay.
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        handler.removeCallbacks(finisher);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finisher);
    }
}
