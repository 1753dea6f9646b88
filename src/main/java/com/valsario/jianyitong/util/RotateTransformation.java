/*
 * A Glide bitmap transformation that rotates each image by a fixed angle, in degrees, given to the
 * constructor.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransformation {

    /**
     * Rotation angle in degrees; Matrix.postRotate treats positive values as clockwise in screen
     * coordinates.
     */
    private float degrees = 0f;

    public RotateTransformation(Context context, float rotateRotationAngle) {
        degrees = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if(PatchProxy.isSupport(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, 20119, new Class[]{BitmapPool.class, Bitmap.class, int.class, int.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, 20119, new Class[]{BitmapPool.class, Bitmap.class, int.class, int.class}, Bitmap.class);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // createBitmap with a matrix returns the bounding box of the rotated image, so a 100×50
        // source rotated by 90 becomes 50×100. The true flag filters the result, and neither the
        // pool nor outWidth and outHeight are used.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
