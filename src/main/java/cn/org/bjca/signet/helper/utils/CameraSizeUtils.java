package cn.org.bjca.signet.helper.utils;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks the camera picture and preview sizes that fit the screen's ratio best.
 */
public final class CameraSizeUtils {

    private static CameraSizeUtils instance;

    private Camera.Size pictureSize;
    private Camera.Size previewSize;

    private CameraSizeUtils() {
    }

    public static synchronized CameraSizeUtils getInstance() {
        if (instance == null) {
            instance = new CameraSizeUtils();
        }
        return instance;
    }

    /**
     * The size whose ratio is nearest to ratio among those at least minWidth wide (and, when
     * maxWidth is not -1, at most maxWidth).
     */
    private static Camera.Size closest(List<Camera.Size> sizes, float ratio, int minWidth, int maxWidth) {
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (size.width < minWidth || (maxWidth != -1 && size.width > maxWidth)) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - ratio);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    public Camera.Size choosePictureSize(List<Camera.Size> sizes, float ratio, int minWidth, int maxWidth) {
        pictureSize = closest(sizes, ratio, minWidth, maxWidth);
        return pictureSize;
    }

    public Camera.Size choosePreviewSize(List<Camera.Size> sizes, float ratio) {
        previewSize = closest(sizes, ratio, 0, -1);
        return previewSize;
    }

    /**
     * Applies the chosen sizes to the camera parameters.
     */
    public void configureParameters(Camera.Parameters parameters) {
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
    }
}
