package cn.org.bjca.signet.main;

import android.view.View;

/**
 * Accepts the picture: after the front, the back is captured; after the back, the capture ends
 * with result 1.
 */
final class ConfirmClickListener implements View.OnClickListener {

    private final CaptureIdCardActivity activity;

    ConfirmClickListener(CaptureIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.captureCount >= 2) {
            activity.setResult(1);
            activity.finish();
        } else if (activity.camera != null) {
            activity.headPhotoLabel.setText("国徽面");
            activity.camera.startPreview();
            activity.previewing = true;
            activity.handler.sendEmptyMessageDelayed(CaptureIdCardActivity.MSG_CHECK_PREVIEW, 1000);
        }
    }
}
