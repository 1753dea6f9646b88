package cn.org.bjca.signet.main;

import android.view.View;

/**
 * The home button of the capture screen: leaves it as the back key does.
 */
final class HomeClickListener implements View.OnClickListener {

    private final CaptureIdCardActivity activity;

    HomeClickListener(CaptureIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
