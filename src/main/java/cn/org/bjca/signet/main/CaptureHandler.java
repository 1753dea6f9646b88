package cn.org.bjca.signet.main;

import android.os.Handler;
import android.os.Message;

/**
 * Checks the preview (message 110): while the camera previews, focuses it; a sharp focus takes the
 * picture (AutoFocusCallbackImpl).
 */
final class CaptureHandler extends Handler {

    private final CaptureIdCardActivity activity;

    CaptureHandler(CaptureIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 110 && activity.camera != null && activity.previewing) {
            try {
                activity.camera.autoFocus(activity.autoFocusCallback);
            } catch (RuntimeException e) {
                sendEmptyMessageDelayed(110, 1000);
            }
        }
        super.handleMessage(msg);
    }
}
