package cn.org.bjca.signet.main;

import android.hardware.Camera;

/**
 * The focus callback of continuous focus: checks the preview again a second later.
 */
final class ContinuousFocusCallback implements Camera.AutoFocusCallback {

    private final CaptureIdCardActivity activity;

    ContinuousFocusCallback(CaptureIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        activity.handler.sendEmptyMessageDelayed(CaptureIdCardActivity.MSG_CHECK_PREVIEW, 1000);
    }
}
