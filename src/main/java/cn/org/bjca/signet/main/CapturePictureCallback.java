package cn.org.bjca.signet.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.utils.StringUtils;

import java.util.UUID;

/**
 * Keeps the picture taken: the first one is the card's front (the head side), the next one its
 * back. Each is saved in the app's files folder under its name, which the upload reads from the
 * temporary settings; the confirm button then accepts the card.
 */
final class CapturePictureCallback implements Camera.PictureCallback {

    private final CaptureIdCardActivity activity;

    CapturePictureCallback(CaptureIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            camera.startPreview();
            activity.previewing = true;
            activity.handler.sendEmptyMessageDelayed(CaptureIdCardActivity.MSG_CHECK_PREVIEW, 1000);
            return;
        }
        activity.capturedBitmap = bitmap;
        String suffix = UUID.randomUUID().toString().replace("-", "");
        boolean front = activity.captureCount == 0;
        SignetPrefs.putTempString(activity, front ? "TMP_POSPIC_RANDOM" : "TMP_NEGPIC_RANDOM", suffix);
        activity.saveBitmap(bitmap, (front ? "ID_CARD_PIC_POSITIVE" : "ID_CARD_PIC_NEGTIVE") + suffix);
        if (front) {
            java.io.ByteArrayOutputStream head = new java.io.ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, head);
            SignetPrefs.putTempString(activity, "KEY_IDCARD_HEAD_CODE", StringUtils.base64Encode(head.toByteArray()));
        }
        activity.captureCount++;
        activity.confirmButton.setVisibility(View.VISIBLE);
    }
}
