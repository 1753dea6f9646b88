/*
 * Decodes a code from an image file on its own thread. It reads the bounds, picks a sample size,
 * decodes the scaled bitmap, copies its ARGB pixels and runs a MultiFormatReader over them. The
 * result goes to the callback, and the callback runs on this worker thread.
 */
package com.hm.library.QR.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Reads a code from the picture at a path (scaled down to at most about 800 pixels a side).
 */
public class DecodeImgThread extends Thread {

    private final String imgPath;
    private final DecodeImgCallback callback;

    public DecodeImgThread(String imgPath, DecodeImgCallback callback) {
        this.imgPath = imgPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, so no pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        // For example, a 4000 by 3000 image gives 4000 / 800 = 5. Sides under 1600 px give 1. An
        // unreadable file reports no size, and max(1, ...) then keeps the value at 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 800);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        // A file that cannot be decoded into a bitmap counts as a failure.
        if (bitmap == null) {
            callback.onImageDecodeFailed();
            return;
        }
        // One int per pixel, filled row by row with the bitmap width as stride, as
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
            callback.onImageDecodeSuccess(result);
        } catch (Exception e) {
            // No code found and any other decoding exception both end as a failure.
            callback.onImageDecodeFailed();
        }
    }
}
