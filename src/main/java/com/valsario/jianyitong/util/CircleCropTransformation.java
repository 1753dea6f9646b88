/*
 * A Glide bitmap transformation that center-crops an image to a square and paints it as an
 * anti-aliased circle. transform passes the source straight to circleCrop and ignores the
 * requested output size, so the result's side always equals the source's shorter edge.
 */
package com.valsario.jianyitong.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;

/**
 * 圆形裁剪
 */
public class CircleCropTransformation extends BitmapTransformation {

    /**
     * For a 300×200 source, size is 200, x is 50 and y is 0, so the middle 200×200 square is kept.
     */
    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if(PatchProxy.isSupport(new Object[]{pool, source}, null, changeQuickRedirect, true, 19906, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, source}, null, changeQuickRedirect, true, 19906, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
        }
        // A null source gives a null result rather than an exception.
        if (source == null) return null;

        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // A bitmap from Glide's pool is reused when one is available; otherwise a new one is
        // allocated. ARGB_8888 is needed so the area outside the circle can carry alpha.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // squared and result are both size×size from the origin, so the shader maps source pixels
        // one-to-one. The circle with radius size/2 centered at (r, r) fills the inscribed disc,
        // and the corners are never drawn on.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if(PatchProxy.isSupport(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, 19905, new Class[]{BitmapPool.class, Bitmap.class, int.class, int.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, 19905, new Class[]{BitmapPool.class, Bitmap.class, int.class, int.class}, Bitmap.class);
        }
        // outWidth and outHeight are not used; the output size comes only from the source bitmap.
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
