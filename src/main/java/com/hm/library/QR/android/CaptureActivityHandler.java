/*
 * Drives the camera scan with two handlers. The preview thread's one-shot callback sends each
 * frame to decodeHandler on the "decode" thread, which decodes it and posts MSG_DECODED or
 * MSG_NOT_FOUND back to this handler on the main looper. A miss asks for the next frame, so one
 * frame is decoded at a time. A hit stops the loop and finishes the activity. quitSynchronously
 * must run before the camera is closed; it stops the loop and drops results still queued.
 */
package com.hm.library.QR.android;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.hm.library.QR.bean.ZxingConfig;
import com.hm.library.QR.camera.CameraManager;
import com.hm.library.QR.view.ViewfinderView;

/**
 * Runs the scan: starts the preview and decodes frame after frame off the main thread; the first
 * code found beeps and ends the scanner with RESULT_OK and the code under "codedContent".
 */
public final class CaptureActivityHandler extends Handler {

    private static final int MSG_FRAME = 1;
    private static final int MSG_DECODED = 2;
    private static final int MSG_NOT_FOUND = 3;

    private final Activity activity;
    private final CameraManager cameraManager;
    private final InactivityTimer inactivityTimer;
    private final BeepManager beepManager;
    private final ViewfinderView viewfinderView;
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running = true;

    public CaptureActivityHandler(Activity activity, ZxingConfig config, CameraManager cameraManager,
                                  InactivityTimer inactivityTimer, BeepManager beepManager,
                                  ViewfinderView viewfinderView) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        this.inactivityTimer = inactivityTimer;
        this.beepManager = beepManager;
        this.viewfinderView = viewfinderView;
        decodeThread.start();
        // Every message reaching this handler is treated as a frame, whatever its what value.
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                decode((byte[]) msg.obj);
            }
        };
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(decodeHandler, MSG_FRAME);
    }

    private void decode(byte[] data) {
        Result result = null;
        try {
            Point size = cameraManager.getPreviewSize();
            // The luminance plane of the full preview frame is read, cropped at (0, 0) to the
            // whole preview size, not to the framing square; for example, 1280 by 720 reads 921600
            // bytes.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.x, size.y, 0, 0, size.x, size.y, false))));
        } catch (Exception e) {
            // Any decoding exception, including no code found, becomes a miss, so the loop moves
            // on to the next frame.
            result = null;
        } finally {
            // decodeWithState keeps reader state between calls; resetting it after each frame
            // keeps frames independent.
            reader.reset();
        }
        if (result != null) {
            obtainMessage(MSG_DECODED, result).sendToTarget();
        } else {
            obtainMessage(MSG_NOT_FOUND).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // After quitSynchronously, results that slip past the removal are ignored.
        if (!running) {
            return;
        }
        if (msg.what == MSG_DECODED) {
            inactivityTimer.onActivity();
            beepManager.playBeepSoundAndVibrate();
            // putExtra adds to the activity's own launch intent, so its existing extras are
            // returned along with the code text.
            activity.setResult(Activity.RESULT_OK,
                    activity.getIntent().putExtra("codedContent", ((Result) msg.obj).getText()));
            activity.finish();
        } else if (msg.what == MSG_NOT_FOUND) {
            cameraManager.requestPreviewFrame(decodeHandler, MSG_FRAME);
        }
    }

    public void quitSynchronously() {
        // Clearing running first stops handleMessage from acting on late results; stopping the
        // preview makes any further frame request a no-op.
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // The decode thread gets up to 500 ms to finish; the interrupt flag is restored if the
            // wait is interrupted.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(MSG_DECODED);
        removeMessages(MSG_NOT_FOUND);
    }
}
