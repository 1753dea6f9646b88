/*
 * Draws the image of its BitmapDrawable as a centred circle, with no, one or two concentric border
 * rings around it. The ring count depends on which colors hold the unsetColor value. onDraw does
 * all the drawing itself: it reads the view size on each draw, shrinks the radius by the ring
 * widths, strokes the rings with drawBorder, and then draws the bitmap that createCircleBitmap
 * square-crops, scales and masks. The border width and both colors are read from styled attributes
 * only when an AttributeSet is given.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class RoundImageView extends AppCompatImageView {

    /**
     * Used by the PatchProxy.isSupport check at the top of each method. When that check succeeds,
     * the call is handed to PatchProxy and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int borderWidth = 0;
    /**
     * Value that onDraw compares both colors with. A color equal to it gets no ring and uses none
     * of the radius.
     */
    private int unsetColor = -1;
    private int borderColor = 0;
    private int secondaryBorderColor = 0;
    private Context context;
    /**
     * Refreshed from getWidth/getHeight on each draw where they are nonzero, so every draw is
     * centred using the current size.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    /**
     * Without attributes the fields keep their starting values: borderWidth 0, borderColor 0, and
     * secondaryBorderColor equal to unsetColor. onDraw therefore takes its borderColor-only branch
     * with zero width and color 0.
     */
    public RoundImageView(Context context) {
        super(context);
        this.context = context;
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setCustomAttributes(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setCustomAttributes(attrs);
    }

    /**
     * Strokes a circle centred on the cached view size. The stroke is centred on radius, so half
     * of borderWidth falls inside it and half outside. Callers pass radius plus borderWidth/2 so
     * that the ring lies just outside the image circle.
     */
    private void drawBorder(Canvas canvas, int radius, int borderColor) {
        if (PatchProxy.isSupport(new Object[]{canvas, new Integer(radius), new Integer(borderColor)}, this, changeQuickRedirect, false, 20901, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, new Integer(radius), new Integer(borderColor)}, this, changeQuickRedirect, false, 20901, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
    }

    /**
     * Reads the RoundImageView styleable. Index 2 is the border width in pixels, defaulting to 1.
     * Index 1 is borderColor, defaulting to the gray_114 color resource. Index 0 is
     * secondaryBorderColor, defaulting to unsetColor, which means no inner ring.
     */
    private void setCustomAttributes(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, 20898, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attrs}, this, changeQuickRedirect, false, 20898, new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        borderWidth = typedArray.getDimensionPixelSize(2, 1);
        borderColor = typedArray.getColor(1, context.getResources().getColor(R.color.gray_114));
        secondaryBorderColor = typedArray.getColor(0, unsetColor);
        typedArray.recycle();
    }

    /**
     * Returns a new ARGB_8888 bitmap of side radius*2. It holds a centred square crop of the
     * source, scaled to that side, with everything outside the inscribed circle transparent.
     */
    public Bitmap createCircleBitmap(Bitmap bitmap, int radius) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(radius)}, this, changeQuickRedirect, false, 20900, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(radius)}, this, changeQuickRedirect, false, 20900, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        }
        int diameter = radius * 2;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Bitmap copyBitmap = bitmap;
        // Centre crop to a square. A 200×300 source is cut to the 200×200 region starting at y =
        // 50, and a 300×200 source to the region starting at x = 50.
        if (bitmapHeight > bitmapWidth) { // 上下切
            copyBitmap = Bitmap.createBitmap(bitmap, 0, (bitmapHeight - bitmapWidth) / 2, bitmapWidth, bitmapWidth);
        } else if (bitmapHeight < bitmapWidth) { // 左右切
            copyBitmap = Bitmap.createBitmap(bitmap, ((bitmapWidth - bitmapHeight) / 2), 0, bitmapHeight, bitmapHeight);
        }
        // Scales the square to the diameter, with filtering on. For radius 32, a 200×200 crop
        // becomes 64×64. A crop that is already that size is used as it is.
        if (copyBitmap.getWidth() != diameter || copyBitmap.getHeight() != diameter) {
            copyBitmap = Bitmap.createScaledBitmap(copyBitmap, diameter, diameter, true);
        }
        Bitmap circleBitmap = Bitmap.createBitmap(copyBitmap.getWidth(), copyBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleBitmap);
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, copyBitmap.getWidth(), copyBitmap.getHeight());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // The canvas is cleared to fully transparent, so only the circle drawn next has any alpha.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(copyBitmap.getWidth() / 2, copyBitmap.getHeight() / 2, copyBitmap.getWidth() / 2, paint);
        // SRC_IN keeps the source only where the destination has alpha, so the bitmap shows
        // through just inside the circle that was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(copyBitmap, rect, rect, paint);
        return circleBitmap;
    }

    /**
     * Draws the whole view and never calls the superclass onDraw. It returns without drawing when
     * there is no drawable, when the view has zero size, or when the drawable's class is exactly
     * NinePatchDrawable or it is not a BitmapDrawable. Any other drawable is cast to BitmapDrawable.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20899, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20899, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        measure(0, 0);
        if (drawable.getClass() == NinePatchDrawable.class || !(drawable instanceof BitmapDrawable)) {
            return;
        }
        Bitmap b = ((BitmapDrawable) drawable).getBitmap();
        // The crop and scale steps are given an ARGB_8888 copy rather than the drawable's own
        // bitmap.
        Bitmap bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Half of the shorter side. The image is drawn at centre minus radius, so it stays
        // centred. For a 100×80 view the radius starts at 40, and a 64-pixel image ends up at (18,
        // 8) once 8 pixels of rings are taken off.
        int radius = (viewWidth >= viewHeight ? viewHeight : viewWidth) / 2;
        // 自定义边框
        if (secondaryBorderColor != unsetColor && borderColor != unsetColor) {
            // Two rings take two widths. With radius 40 and borderWidth 4, the image gets radius
            // 32. The inner ring is stroked at 34, covering 32–36, and the outer ring at 38,
            // covering 36–40.
            radius -= borderWidth * 2;
            drawBorder(canvas, radius + borderWidth / 2, secondaryBorderColor);
            drawBorder(canvas, radius + borderWidth + borderWidth / 2, borderColor);
        } else if (secondaryBorderColor != unsetColor && borderColor == unsetColor) {
            // Only the secondary color is set, so one ring sits just outside the smaller image
            // circle. With radius 40 and borderWidth 4, the image gets 36 and the ring is stroked
            // at 38.
            radius -= borderWidth;
            drawBorder(canvas, radius + borderWidth / 2, secondaryBorderColor);
        } else if (secondaryBorderColor == unsetColor && borderColor != unsetColor) {
            radius -= borderWidth;
            // Only borderColor is set, so there is one ring of borderWidth. With an odd width such
            // as 3, borderWidth/2 rounds down to 1 in integer division.
            drawBorder(canvas, radius + borderWidth / 2, borderColor);
        }
        // 绘制图像
        canvas.drawBitmap(createCircleBitmap(bitmap, radius), viewWidth / 2 - radius, viewHeight / 2 - radius, null);
    }

}
