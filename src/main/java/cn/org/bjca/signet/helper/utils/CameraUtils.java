/*
 * Picks the camera preview size closest to the screen, measuring the screen's long side against
 * each size's width and its short side against each size's height, which matches a landscape
 * preview.
 */
package cn.org.bjca.signet.helper.utils;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

/**
 * The camera resolution that matches the screen.
 */
public final class CameraUtils {

    private CameraUtils() {
    }

    /**
     * The supported preview size nearest to the screen (landscape), as a point.
     */
    public static Point getCameraResolution(Camera camera, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        // This is the default if the camera lists no preview sizes: the screen's own size, long
        // side first.
        Point best = new Point(screenLong, screenShort);
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : camera.getParameters().getSupportedPreviewSizes()) {
            // The distance is the sum of both side gaps; for example, a 1920x1080 screen against a
            // 1280x720 size gives 640 + 360 = 1000.
            long diff = Math.abs(size.width - screenLong) + Math.abs(size.height - screenShort);
            // The strict less-than keeps the first of several equally near sizes.
            if (diff < bestDiff) {
                bestDiff = diff;
                best = new Point(size.width, size.height);
            }
        }
        return best;
    }
}
