package cn.org.bjca.signet.main;

import android.os.Handler;
import android.os.Message;

/**
 * Checks the preview (message MSG_CHECK_PREVIEW): while the camera previews, focuses it; a sharp focus takes the
 * picture (AutoFocusCallbackImpl).
 */
final class CaptureHandler extends Handler {

    private final CaptureIdCardActivity activity;

    CaptureHandler(CaptureIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == CaptureIdCardActivity.MSG_CHECK_PREVIEW && activity.camera != null && activity.previewing) {
            try {
                activity.camera.autoFocus(activity.autoFocusCallback);
            } catch (RuntimeException e) {
                sendEmptyMessageDelayed(CaptureIdCardActivity.MSG_CHECK_PREVIEW, 1000);
            }
        }
        super.handleMessage(msg);
    }
}
