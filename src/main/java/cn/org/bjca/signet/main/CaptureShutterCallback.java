package cn.org.bjca.signet.main;

import android.hardware.Camera;

/**
 * The shutter moment of the capture; nothing is done then.
 */
final class CaptureShutterCallback implements Camera.ShutterCallback {

    private final CaptureIdCardActivity activity;

    CaptureShutterCallback(CaptureIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShutter() {
    }
}
