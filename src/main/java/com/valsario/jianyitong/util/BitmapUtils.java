/*
 * Draws text onto bitmaps and resizes them. addTextToBitmap builds an anti-aliased Paint from a
 * color resource and a dp text size, converts the margins to pixels with dp2px, and passes
 * everything to drawTextLines, which writes six stacked lines onto a mutable copy of the image.
 * scaleBitmap resizes to a target pixel size, and mergeBitmap overlays one bitmap on another.
 * Every method first offers the call to PatchProxy through changeQuickRedirect and runs its own
 * body only when no redirect handles it.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BitmapUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new ARGB_8888 bitmap the size of firstBitmap with secondBitmap drawn at the given
     * pixel offset; anything outside that area is clipped, and a null firstBitmap returns null.
     */
    private static Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap, int offset_x, int offset_y) {
        if (PatchProxy.isSupport(new Object[]{firstBitmap, secondBitmap, new Integer(offset_x), new Integer(offset_y)}, (Object) null, changeQuickRedirect, true, 19952, new Class[]{Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{firstBitmap, secondBitmap, new Integer(offset_x), new Integer(offset_y)}, (Object) null, changeQuickRedirect, true, 19952, new Class[]{Bitmap.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        } else if (firstBitmap == null) {
            return null;
        } else {
            int bg_x = firstBitmap.getWidth();
            int bg_y = firstBitmap.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(bg_x, bg_y, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(firstBitmap, 0.0f, 0.0f, (Paint) null);
            canvas.drawBitmap(secondBitmap, (float) offset_x, (float) offset_y, (Paint) null);
            canvas.save();
            canvas.restore();
            return bitmap;
        }
    }

    public static int dp2px(Context context, float dp) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dp)}, (Object) null, changeQuickRedirect, true, 19956, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dp)}, (Object) null, changeQuickRedirect, true, 19956, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        // Rounds rather than truncates: density 1.5 and 3dp give 4.5 + 0.5 = 5.0, so 5, where
        // DensityUtils2.dpToPx returns 4 for the same input.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    // Draws six text lines, 100px apart, onto a mutable copy of the image
    private static Bitmap drawTextLines(Context context, Bitmap image, String text1, String text2, String text3, String text4, String text5, String text6, Paint paint, Rect bounds, int startX, int startY) {
        if (PatchProxy.isSupport(new Object[]{context, image, text1, text2, text3, text4, text5, text6, paint, bounds, new Integer(startX), new Integer(startY)}, (Object) null, changeQuickRedirect, true, 19954, new Class[]{Context.class, Bitmap.class, String.class, String.class, String.class, String.class, String.class, String.class, Paint.class, Rect.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, image, text1, text2, text3, text4, text5, text6, paint, bounds, new Integer(startX), new Integer(startY)}, (Object) null, changeQuickRedirect, true, 19954, new Class[]{Context.class, Bitmap.class, String.class, String.class, String.class, String.class, String.class, String.class, Paint.class, Rect.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        // getConfig can return null when the pixel format has no public Config value, so the copy
        // falls back to ARGB_8888.
        Bitmap.Config bitmapConfig = image.getConfig();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // A Canvas needs a mutable bitmap, so the text goes onto this copy and the caller's image
        // is left as it was.
        Bitmap newImage = image.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(newImage);
        // startY is the first baseline and each later baseline is a fixed 100px lower, whatever
        // the text size: startY 400 puts the sixth line at 900.
        canvas.drawText(text1, (float) startX, (float) startY, paint);
        canvas.drawText(text2, (float) startX, (float) (startY + 100), paint);
        canvas.drawText(text3, (float) startX, (float) (startY + 200), paint);
        canvas.drawText(text4, (float) startX, (float) (startY + 300), paint);
        canvas.drawText(text5, (float) startX, (float) (startY + 400), paint);
        canvas.drawText(text6, (float) startX, (float) (startY + 500), paint);
        return newImage;
    }

    public static Bitmap addTextToBitmap(Context context, Bitmap bitmap, String text1, String text2, String text3, String text4, String text5, String text6, int textSize, int fontColor, int marginLeft, int marginBottom) {
        if (PatchProxy.isSupport(new Object[]{context, (Object) bitmap, text1, text2, text3, text4, text5, text6, new Integer(textSize), new Integer(fontColor), new Integer(marginLeft), new Integer(marginBottom)}, (Object) null, changeQuickRedirect, true, 19953, new Class[]{Context.class, Bitmap.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, bitmap, text1, text2, text3, text4, text5, text6, new Integer(textSize), new Integer(fontColor), new Integer(marginLeft), new Integer(marginBottom)}, (Object) null, changeQuickRedirect, true, 19953, new Class[]{Context.class, Bitmap.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // fontColor is a color resource id, not an ARGB value, and is resolved through the
        // context's resources.
        paint.setColor(context.getResources().getColor(fontColor));
        // textSize is in dp; at density 2, a size of 14 becomes 28px.
        paint.setTextSize((float) dp2px(context, (float) textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text1, 0, text1.length(), bounds);
        // The first baseline is the image height minus marginBottom in pixels: a 1000px-high image
        // at density 2 with marginBottom 300 gives 1000 - 600 = 400. marginLeft is converted the
        // same way for x.
        return drawTextLines(context, bitmap, text1, text2, text3, text4, text5, text6, paint, bounds, dp2px(context, (float) marginLeft), bitmap.getHeight() - dp2px(context, (float) marginBottom));
    }

    public static Bitmap scaleBitmap(Bitmap src, double w, double h) {
        if (PatchProxy.isSupport(new Object[]{src, new Double(w), new Double(h)}, (Object) null, changeQuickRedirect, true, 19955, new Class[]{Bitmap.class, Double.TYPE, Double.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{src, new Double(w), new Double(h)}, (Object) null, changeQuickRedirect, true, 19955, new Class[]{Bitmap.class, Double.TYPE, Double.TYPE}, Bitmap.class);
        } else if (0.0d == w || 0.0d == h || src == null) {
            return src;
        } else {
            int width = src.getWidth();
            int height = src.getHeight();
            Matrix matrix = new Matrix();
            // w and h are target pixel sizes turned into scale factors: a 200x100 source with w
            // 100 and h 100 scales by 0.5 and 1.0.
            matrix.postScale((float) (w / ((double) width)), (float) (h / ((double) height)));
            return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        }
    }
}
