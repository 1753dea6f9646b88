/*
 * Static bitmap helpers. One draws one image over the bottom-right corner of another, one renders
 * a line of text into a fixed-size bitmap, and one writes a bitmap to a file as JPEG. The methods
 * share no state. Each first lets a Robust patch claiming its id supply the result through
 * PatchProxy.
 */
package com.valsario.jianyitong.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class BitmapUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BitmapUtils2() {
    }

    /**
     * Only src is null-checked; a null overlay throws NullPointerException at getWidth. The output
     * always has src's size and ARGB_8888 pixels.
     */
    public static Bitmap overlayBitmap(Bitmap src, Bitmap overlay) {
        if (PatchProxy.isSupport(new Object[]{src, overlay}, (Object)null, changeQuickRedirect, true, 19707, new Class[]{Bitmap.class, Bitmap.class}, Bitmap.class)) {
            return (Bitmap)PatchProxy.accessDispatch(new Object[]{src, overlay}, (Object)null, changeQuickRedirect, true, 19707, new Class[]{Bitmap.class, Bitmap.class}, Bitmap.class);
        } else if (src == null) {
            return null;
        } else {
            int wSrc = src.getWidth();
            int hSrc = src.getHeight();
            int wOverlay = overlay.getWidth();
            int hOverlay = overlay.getHeight();
            Bitmap newBitmap = Bitmap.createBitmap(wSrc, hSrc, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(src, 0.0F, 0.0F, (Paint)null);
            // The overlay is shifted 5 px past the bottom-right corner, so 5 px of it are clipped
            // on the right and bottom. For example, a 100x100 source with a 20x20 overlay draws it
            // at (85,85), extending to 105.
            canvas.drawBitmap(overlay, (float)(wSrc - wOverlay + 5), (float)(hSrc - hOverlay + 5), (Paint)null);
            canvas.save();
            canvas.restore();
            return newBitmap;
        }
    }

    public static Bitmap createTextBitmap(String contain) {
        if (PatchProxy.isSupport(new Object[]{contain}, (Object)null, changeQuickRedirect, true, 19706, new Class[]{String.class}, Bitmap.class)) {
            return (Bitmap)PatchProxy.accessDispatch(new Object[]{contain}, (Object)null, changeQuickRedirect, true, 19706, new Class[]{String.class}, Bitmap.class);
        } else {
            // The canvas is always 2000x150 whatever the text length, so text wider than 2000 px
            // is cut off. ARGB_4444 stores 16 bits per pixel.
            Bitmap bitmap = Bitmap.createBitmap(2000, 150, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            Typeface font = Typeface.create("宋体", Typeface.BOLD);
            paint.setColor(Color.YELLOW);
            paint.setTypeface(font);
            paint.setTextSize(50.0F);
            // Draws at text size 50 with the baseline at y=100, leaving room for descenders below
            // it within the 150 px height.
            canvas.drawText(contain, 0.0F, 100.0F, paint);
            return bitmap;
        }
    }

    /**
     * Returns false on any exception, for example a bare file name with no parent. In that case
     * getParent returns null and new File(null) throws. Missing parent directories are created
     * before writing.
     */
    public static Boolean saveBitmap(Bitmap bitmap, String path) {
        if (PatchProxy.isSupport(new Object[]{bitmap, path}, (Object)null, changeQuickRedirect, true, 19708, new Class[]{Bitmap.class, String.class}, Boolean.class)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{bitmap, path}, (Object)null, changeQuickRedirect, true, 19708, new Class[]{Bitmap.class, String.class}, Boolean.class);
        } else {
            boolean result = false;

            try {
                File imageFile = new File(path);
                File parent = new File(imageFile.getParent());
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                OutputStream fout = new BufferedOutputStream(new FileOutputStream(imageFile));
                try {
                    // The result is compress's own success flag, written as JPEG at quality 100.
                    result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                    fout.flush();
                } finally {
                    fout.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }
}
