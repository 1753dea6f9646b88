package cn.org.bjca.signet.main;

import android.hardware.Camera;

/**
 * Takes the picture once the camera focused; otherwise checks the preview again a second later.
 */
final class AutoFocusCallbackImpl implements Camera.AutoFocusCallback {

    private final CaptureIdCardActivity activity;

    AutoFocusCallbackImpl(CaptureIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        if (success && activity.previewing) {
            activity.previewing = false;
            camera.takePicture(activity.shutterCallback, null, activity.pictureCallback);
        } else {
            activity.handler.sendEmptyMessageDelayed(CaptureIdCardActivity.MSG_CHECK_PREVIEW, 1000);
        }
    }
}
