/*
 * An ImageView that draws its drawable with rounded corners. On each draw, onDraw renders the
 * drawable into a bitmap at its intrinsic size, and roundCorners masks that bitmap with a rounded
 * rectangle of radius 12 px. The result is then stretched over the full view bounds. The shared
 * paint keeps the anti-alias flag and the SRC_IN mode set in roundCorners, so onDraw resets it
 * before drawing to the view's canvas. With no drawable, the normal ImageView drawing runs.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XCRoundRectImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by roundCorners and onDraw; its state carries over from one to the other, which is
     * why onDraw resets it.
     */
    private Paint paint = new Paint();

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Bitmap roundCorners(Bitmap bitmap, int roundPixelSize) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(roundPixelSize)}, this, changeQuickRedirect, false, 21157, new Class[]{Bitmap.class, int.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(roundPixelSize)}, this, changeQuickRedirect, false, 21157, new Class[]{Bitmap.class, int.class}, Bitmap.class);
        }

        // ARGB_8888 keeps an alpha channel, so the area outside the rounded corners can stay
        // transparent.
        Bitmap afterBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(afterBitmap);

        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so only the rounded rectangle drawn next has
        // any alpha.
        canvas.drawARGB(0, 0, 0, 0);
        // Only this mask's opaque alpha matters to SRC_IN; its grey RGB does not appear in the
        // result.
        paint.setColor(0xff424242);
        int width = bitmap.getWidth();
        canvas.drawRoundRect(rectF, roundPixelSize, roundPixelSize, paint);

        // Keep only the source pixels that fall inside the rounded rectangle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return afterBitmap;
    }


    public Bitmap drawableToBitmap(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 21155, new Class[]{Drawable.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 21155, new Class[]{Drawable.class}, Bitmap.class);
        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth();

            int intrinsicHeight = drawable.getIntrinsicHeight();

            // Opaque drawables use RGB_565 at 2 bytes per pixel, while any transparency needs
            // ARGB_8888 at 4. The intrinsic width and height must be positive, because
            // createBitmap rejects the -1 that drawables with no intrinsic size report.
            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bitmap);

            // Makes the drawable fill the whole bitmap before it is drawn.
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);

            drawable.draw(canvas);

            return bitmap;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 21156, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 21156, new Class[]{Canvas.class}, Void.TYPE);
        } else {
            Drawable drawable = getDrawable();
            if (null != drawable) {
                // The 12 px radius is applied in the bitmap's own pixels before scaling, so the
                // radius on screen grows with the ratio of view size to intrinsic size: a 100 px
                // image in a 200 px view shows corners of about 24 px.
                Bitmap b = roundCorners(drawableToBitmap(drawable), 12);

                Rect rectSrc = new Rect(0, 0, b.getWidth(), b.getHeight());

                // The destination is the whole view, so the image is stretched to getWidth() by
                // getHeight() whatever its aspect ratio.
                Rect rectDest = new Rect(0, 0, getWidth(), getHeight());
                // Clears the SRC_IN mode left by roundCorners; otherwise the bitmap would be
                // blended against the pixels already on the view's canvas.
                paint.reset();
                canvas.drawBitmap(b, rectSrc, rectDest, paint);
            } else {
                super.onDraw(canvas);
            }
        }

    }
}
