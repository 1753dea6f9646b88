/*
 * Wraps a call to KeyBoardUtils.setBackgroundAlpha with the given activity and 0.7, so the call
 * can be posted and run later instead of immediately.
 */
package cn.org.bjca.signet.keyboard;

import android.app.Activity;

final class BackgroundAlphaRunnable implements Runnable
{
    BackgroundAlphaRunnable(Activity activity)
    {
        this.activity = activity;
    }

    private final Activity activity;

    @Override
    public final void run() {
        KeyBoardUtils.setBackgroundAlpha(activity, 0.7f);
    }
}
