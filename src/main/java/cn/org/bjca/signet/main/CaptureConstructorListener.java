package cn.org.bjca.signet.main;

/**
 * Made by the capture screen's constructor with the screen; it keeps nothing else.
 */
final class CaptureConstructorListener {

    private final CaptureIdCardActivity activity;

    CaptureConstructorListener(CaptureIdCardActivity activity) {
        this.activity = activity;
    }
}
