package com.hm.library.QR.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.hm.library.QR.bean.ZxingConfig;

import java.io.IOException;

/**
 * The scanner's camera: opens it onto the preview surface, hands preview frames to the decoder
 * and knows the framing square in the middle of the screen.
 */
public final class CameraManager {

    private final Context context;
    private final ZxingConfig config;
    private Camera camera;
    private boolean previewing;
    private Rect framingRect;

    public CameraManager(Context context, ZxingConfig config) {
        this.context = context;
        this.config = config;
    }

    public synchronized boolean isOpenDriver() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }
        theCamera.setDisplayOrientation(90);
        theCamera.setPreviewDisplay(holder);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The preview size of the open camera.
     */
    public synchronized Point getPreviewSize() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        return new Point(size.width, size.height);
    }

    /**
     * Sends the next preview frame to handler as message what (obj: the frame bytes).
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback((data, cam) -> handler.obtainMessage(what, data).sendToTarget());
        }
    }

    /**
     * The square in the middle of the screen, five eighths of the shorter side wide, where the code
     * is framed.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
            int left = (metrics.widthPixels - side) / 2;
            int top = (metrics.heightPixels - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
