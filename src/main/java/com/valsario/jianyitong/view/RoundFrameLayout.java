/*
 * Rounds the four corners of a FrameLayout by first drawing the children into an offscreen layer
 * and then erasing the area outside each corner's quarter circle with a DST_OUT paint. The four
 * radii come from styled attributes or from setCornerRadii/setRoundRadius, and they drive two
 * things: the erase masks built in dispatchDraw, and the corner radii of a plain color or gradient
 * background. Each corner method rebuilds the one shared Path and RectF, and dispatchDraw calls
 * them one after another inside its saved layer. Every method starts with a PatchProxy check that
 * can take over the call and skip its body.
 */
package com.valsario.jianyitong.view;

import com.valsario.jianyitong.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundFrameLayout extends FrameLayout {

    /**
     * Used by the PatchProxy.isSupport check at the top of every method, along with that method's
     * own numeric id. When the check succeeds, the arguments go to PatchProxy.accessDispatch and
     * the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 左上角圆角半径
     */
    protected float topLeftRadius = 0.0f;
    /**
     * 左下角圆角半径
     */
    protected float bottomLeftRadius = 0.0f;
    /**
     * 右上角圆角半径
     */
    protected float topRightRadius = 0.0f;
    /**
     * 右下角圆角半径
     */
    protected float bottomRightRadius = 0.0f;

    /**
     * Set to true at the end of loadAttributes, or by the one-argument constructor once the
     * superclass constructor has returned. While it is false, applyRadiiToBackground returns at
     * once. That covers any background set while the superclass constructor is still running.
     */
    private boolean attributesLoaded = false;

    /**
     * Scratch rectangle shared by dispatchDraw, for the layer bounds, and by the corner methods,
     * for each arc's bounding box. Each caller sets it just before use, so no value carries over
     * between them.
     */
    final RectF rect = new RectF();
    /**
     * Reset at the start of every corner method, so each corner is filled from a fresh path rather
     * than one that still holds the previous corner's shape.
     */
    private final Path clipPath = new Path();
    /**
     * Given DST_OUT by initPaints, so anything drawn with it clears the matching pixels of the
     * layer instead of painting them.
     */
    private final Paint maskPaint = new Paint();
    /**
     * Paint for the offscreen layer in dispatchDraw. Its xfermode is cleared, so the layer is
     * composited back normally when the canvas is restored.
     */
    private final Paint contentPaint = new Paint();

    /**
     * Erases the bottom-left block, from the view edge to the padded corner, except for the
     * quarter circle of the given radius. The shape is traced from the arc's left end, out to the
     * edge, along the bottom and back up to the arc's lower end. The arc then closes the outline.
     */
    private void drawBottomLeftCorner(float radius, Canvas canvas, int height, int paddingLeft, int paddingBottom) {
        if (PatchProxy.isSupport(new Object[]{new Float(radius), canvas, new Integer(height), new Integer(paddingLeft), new Integer(paddingBottom)}, this, changeQuickRedirect, false, 20896, new Class[]{Float.TYPE, Canvas.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(radius), canvas, new Integer(height), new Integer(paddingLeft), new Integer(paddingBottom)}, this, changeQuickRedirect, false, 20896, new Class[]{Float.TYPE, Canvas.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The path is shared with the other three corner methods, so it must be emptied before
        // tracing.
        clipPath.reset();
        clipPath.moveTo(paddingLeft, height - paddingBottom - radius);
        // With zero padding these guarded lines would have zero length, so they are left out and
        // the path goes straight to the view edge.
        if (paddingLeft > 0) {
            clipPath.lineTo(0, height - paddingBottom - radius);
        }
        clipPath.lineTo(0, height);
        clipPath.lineTo(paddingLeft + radius, height);
        if (paddingBottom > 0) {
            clipPath.lineTo(paddingLeft + radius, height - paddingBottom);
        }
        // Box of the circle the arc belongs to, with its bottom-left at the padded corner. With
        // height 100, paddingLeft 0, paddingBottom 0 and radius 10, the box is (0, 80, 20, 100).
        // The arc starting at 90° runs from (10, 100) to (0, 90).
        rect.set(paddingLeft, height - paddingBottom - radius - radius, paddingLeft + radius + radius, height - paddingBottom);
        clipPath.arcTo(rect, 90, 90);
        clipPath.close();
        canvas.drawPath(clipPath, maskPaint);
    }

    /**
     * Same tracing as the bottom-left corner, mirrored to the bottom-right. It starts at the arc's
     * lower end, goes down to the bottom edge, across to the corner and up the right edge. The arc
     * from 0° to 90° then joins the path back to its start.
     */
    private void drawBottomRightCorner(float radius, Canvas canvas, int width, int height, int paddingRight, int paddingBottom) {
        if (PatchProxy.isSupport(new Object[]{new Float(radius), canvas, new Integer(width), new Integer(height), new Integer(paddingRight), new Integer(paddingBottom)}, this, changeQuickRedirect, false, 20897, new Class[]{Float.TYPE, Canvas.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(radius), canvas, new Integer(width), new Integer(height), new Integer(paddingRight), new Integer(paddingBottom)}, this, changeQuickRedirect, false, 20897, new Class[]{Float.TYPE, Canvas.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        clipPath.reset();
        clipPath.moveTo(width - paddingRight - radius, height - paddingBottom);
        if (paddingBottom > 0) {
            clipPath.lineTo(width - paddingRight - radius, height);
        }
        clipPath.lineTo(width, height);
        clipPath.lineTo(width, height - paddingBottom - radius);
        if (paddingRight > 0) {
            clipPath.lineTo(width - paddingRight, height - paddingBottom - radius);
        }
        // Box for the bottom-right arc. With width 200, height 100, no padding and radius 10, the
        // box is (180, 80, 200, 100). The arc runs from (200, 90) to (190, 100).
        rect.set(width - paddingRight - radius - radius, height - paddingBottom - radius - radius, width - paddingRight, height - paddingBottom);
        clipPath.arcTo(rect, 0, 90);
        clipPath.close();
        canvas.drawPath(clipPath, maskPaint);
    }

    /**
     * Erases the top-left block from the view's top-left corner to (paddingLeft + radius,
     * paddingTop + radius), keeping the quarter disc inside it. With paddingLeft 4, paddingTop 6
     * and radius 10, a 14×16 block is erased, leaving the arc centred at (14, 16).
     */
    private void drawTopLeftCorner(float radius, Canvas canvas, int paddingLeft, int paddingTop) {
        if (PatchProxy.isSupport(new Object[]{new Float(radius), canvas, new Integer(paddingLeft), new Integer(paddingTop)}, this, changeQuickRedirect, false, 20894, new Class[]{Float.TYPE, Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(radius), canvas, new Integer(paddingLeft), new Integer(paddingTop)}, this, changeQuickRedirect, false, 20894, new Class[]{Float.TYPE, Canvas.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        clipPath.reset();
        clipPath.moveTo(paddingLeft, paddingTop + radius);
        if (paddingLeft > 0) {
            clipPath.lineTo(0, paddingTop + radius);
        }
        clipPath.lineTo(0, 0);
        clipPath.lineTo(paddingLeft + radius, 0);
        if (paddingTop > 0) {
            clipPath.lineTo(paddingLeft + radius, paddingTop);
        }
        rect.set(paddingLeft, paddingTop, paddingLeft + radius + radius, paddingTop + radius + radius);
        // Starts at the top of the circle, (paddingLeft + radius, paddingTop), which is where the
        // last line ended. It sweeps 90° anticlockwise to the left point, (paddingLeft, paddingTop
        // + radius), so close() gets back to the move-to point.
        clipPath.arcTo(rect, -90, -90);
        clipPath.close();
        canvas.drawPath(clipPath, maskPaint);
    }

    /**
     * Top-right version of the same shape. It goes up from the arc's top end to the top edge,
     * across to the corner, down the right edge and in to the arc's right end.
     */
    private void drawTopRightCorner(float radius, Canvas canvas, int width, int paddingTop, int paddingRight) {
        if (PatchProxy.isSupport(new Object[]{new Float(radius), canvas, new Integer(width), new Integer(paddingTop), new Integer(paddingRight)}, this, changeQuickRedirect, false, 20895, new Class[]{Float.TYPE, Canvas.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(radius), canvas, new Integer(width), new Integer(paddingTop), new Integer(paddingRight)}, this, changeQuickRedirect, false, 20895, new Class[]{Float.TYPE, Canvas.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        clipPath.reset();
        clipPath.moveTo(width - paddingRight - radius, paddingTop);
        if (paddingTop > 0) {
            clipPath.lineTo(width - paddingRight - radius, 0);
        }
        clipPath.lineTo(width, 0);
        clipPath.lineTo(width, paddingTop + radius);
        if (paddingRight > 0) {
            clipPath.lineTo(width - paddingRight, paddingTop + radius);
        }
        rect.set(width - paddingRight - radius - radius, paddingTop, width - paddingRight, paddingTop + radius + radius);
        // Starts at the circle's right point, (width - paddingRight, paddingTop + radius), and
        // sweeps -90° to its top point, which matches the first point of the path.
        clipPath.arcTo(rect, 0, -90);
        clipPath.close();
        canvas.drawPath(clipPath, maskPaint);
    }

    /**
     * Sets up both paints. It then tries to apply the radii to the background, which does nothing
     * unless loadAttributes has already run.
     */
    private void initPaints() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20892, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20892, null, Void.TYPE);
            return;
        }
        this.maskPaint.setAntiAlias(true);
        // DST_OUT keeps the destination only where the source is transparent, so the opaque corner
        // paths cut holes in the layer.
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.contentPaint.setXfermode(null);
        applyRadiiToBackground();
    }

    /**
     * Reads the radii from the RoundFrameLayout styleable. Index 0 gives a shared radius that is
     * the default for each corner, and indexes 2, 1, 4 and 3 can override top-left, bottom-left,
     * top-right and bottom-right one at a time. Values are dimensions in pixels, with 0 when
     * nothing is set.
     */
    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, 20891, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, 20891, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout, defStyleAttr, defStyleRes);

        // index 0 is the shared radius, used as default for every corner
        bottomRightRadius = arr.getDimension(0, 0.0f);
        // Copies the shared value to all four corners, so any corner attribute that is not given
        // falls back to it.
        topRightRadius = topLeftRadius = bottomLeftRadius = bottomRightRadius;

        topLeftRadius = arr.getDimension(2, topLeftRadius);
        bottomLeftRadius = arr.getDimension(1, bottomLeftRadius);
        topRightRadius = arr.getDimension(4, topRightRadius);
        bottomRightRadius = arr.getDimension(3, bottomRightRadius);

        // The TypedArray is handed back once all five values have been read.
        arr.recycle();

        // Set only after the radii are read, so the initPaints call that comes next can reshape
        // the background.
        attributesLoaded = true;
    }

    /**
     * Builds a view with no attributes, so all radii stay 0 until they are set.
     */
    public RoundFrameLayout(Context context) {
        super(context);
        attributesLoaded = true;
        initPaints();
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0, so only the attributes in the layout and the theme are used.
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr, 0);
        initPaints();
    }

    /**
     * Needs API 21 because it calls the four-argument FrameLayout constructor.
     */
    @TargetApi(21)
    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * Copies the four radii onto the current background, if they are known and not all zero. A
     * ColorDrawable is swapped for a GradientDrawable of the same color and alpha with rounded
     * corners. An existing GradientDrawable is changed in place. Any other drawable is left as it
     * is.
     */
    private void applyRadiiToBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20887, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20887, null, Void.TYPE);
            return;
        }
        if (!attributesLoaded) return;

        // When all four radii are zero there is nothing to round, so the background is left alone.
        if (topLeftRadius == 0 && bottomLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0) {
            return;
        }

        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(colorDrawable.getColor() | 0xFF000000);
            gradientDrawable.setAlpha(colorDrawable.getAlpha());
            // GradientDrawable takes eight values, an x,y pair per corner, going clockwise from
            // top-left: top-left, top-right, bottom-right, bottom-left.
            gradientDrawable.setCornerRadii(new float[]{
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
            });
            // Goes straight to FrameLayout, so the new drawable does not come back through this
            // class's setBackground override.
            super.setBackground(gradientDrawable);
        } else if (background instanceof GradientDrawable) {
            // The drawable keeps its color and other settings. Only its corner radii are replaced.
            GradientDrawable gradientDrawable = (GradientDrawable) background.mutate();
            gradientDrawable.setCornerRadii(new float[]{
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
            });
        }
    }

    /**
     * Draws the children into a layer the size of the canvas. It then erases each corner whose
     * radius is above zero and composites the layer back. Padding is read each time, so the
     * rounded outline sits on the padded content box while the padding strips in each corner are
     * erased too.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20893, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20893, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();

        // Size comes from the canvas, not from getWidth/getHeight, and the corner paths and layer
        // bounds are placed by it.
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        rect.set(0, 0, width, height);
        // An offscreen layer is needed so DST_OUT clears only what this view draws, not what is
        // already on the parent's canvas below it.
        canvas.saveLayer(rect, contentPaint, Canvas.ALL_SAVE_FLAG);
        // Children must be drawn before the masks, since DST_OUT can only erase pixels that are
        // already in the layer.
        super.dispatchDraw(canvas);
        // A corner with radius 0 draws nothing, so no path is built for it.
        if (topLeftRadius > 0) {
            drawTopLeftCorner(topLeftRadius, canvas, paddingLeft, paddingTop);
        }
        if (bottomLeftRadius > 0) {
            drawBottomLeftCorner(bottomLeftRadius, canvas, height, paddingLeft, paddingBottom);
        }
        if (topRightRadius > 0) {
            drawTopRightCorner(topRightRadius, canvas, width, paddingTop, paddingRight);
        }
        if (bottomRightRadius > 0) {
            drawBottomRightCorner(bottomRightRadius, canvas, width, height, paddingRight, paddingBottom);
        }
        // Matches saveLayer and composites the layer, with its corners erased, back onto the
        // canvas.
        canvas.restore();
    }

    /**
     * 设置控件四个角的圆角半径
     *
     * @param topLeft     左上
     * @param bottomLeft  左下
     * @param topRight    右上
     * @param bottomRight 右下
     */
    public void setCornerRadii(float topLeft, float bottomLeft, float topRight, float bottomRight) {
        if (PatchProxy.isSupport(new Object[]{new Float(topLeft), new Float(bottomLeft), new Float(topRight), new Float(bottomRight)}, this, changeQuickRedirect, false, 20889, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(topLeft), new Float(bottomLeft), new Float(topRight), new Float(bottomRight)}, this, changeQuickRedirect, false, 20889, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        // Always passes true, so the background is rounded along with the children.
        final boolean shouldUpdate = true;
        setCornerRadiiAndUpdate(topLeft, bottomLeft, topRight, bottomRight, shouldUpdate);
    }

    /**
     * Stores new radii and redraws, but only if at least one value has changed. The radii are
     * pixel values. When shouldUpdate is false, only the dispatchDraw mask picks up the new radii
     * and the background keeps its old corners.
     */
    public void setCornerRadiiAndUpdate(float topLeft, float bottomLeft, float topRight, float bottomRight, boolean shouldUpdate) {
        if (PatchProxy.isSupport(new Object[]{new Float(topLeft), new Float(bottomLeft), new Float(topRight), new Float(bottomRight), new Boolean(shouldUpdate)}, this, changeQuickRedirect, false, 20890, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(topLeft), new Float(bottomLeft), new Float(topRight), new Float(bottomRight), new Boolean(shouldUpdate)}, this, changeQuickRedirect, false, 20890, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // negative radii are ignored
        if (topLeft < 0 || bottomLeft < 0 || topRight < 0 || bottomRight < 0) {
            return;
        }
        // Calling with the current four values does nothing, not even invalidate. For example,
        // setRoundRadius(8) twice in a row redraws only once.
        if (topLeftRadius != topLeft || bottomLeftRadius != bottomLeft || topRightRadius != topRight || bottomRightRadius != bottomRight) {
            topLeftRadius = topLeft;
            bottomLeftRadius = bottomLeft;
            topRightRadius = topRight;
            bottomRightRadius = bottomRight;
            if (shouldUpdate) {
                applyRadiiToBackground();
            }
            // Always runs on a real change, so the corner masks in dispatchDraw are redrawn with
            // the new radii.
            invalidate();
        }
    }

    /**
     * Every way of setting a background is overridden, so a newly set background gets the current
     * radii as soon as it is installed.
     */
    @Override
    public void setBackground(Drawable background) {
        if (PatchProxy.isSupport(new Object[]{background}, this, changeQuickRedirect, false, 20885, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{background}, this, changeQuickRedirect, false, 20885, new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        super.setBackground(background);
        applyRadiiToBackground();
    }

    /**
     * Rounds whatever background the superclass leaves after the color change.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 20884, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 20884, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.setBackgroundColor(color);
        applyRadiiToBackground();
    }

    /**
     * Same as setBackground, for the older API that is still called on views.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        if (PatchProxy.isSupport(new Object[]{background}, this, changeQuickRedirect, false, 20886, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{background}, this, changeQuickRedirect, false, 20886, new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        super.setBackgroundDrawable(background);
        applyRadiiToBackground();
    }

    /**
     * 设置控件圆角半径
     *
     * @param radius 半径像素值
     */
    public void setRoundRadius(float radius) {
        if (PatchProxy.isSupport(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, 20888, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(radius)}, this, changeQuickRedirect, false, 20888, new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // Same radius for all four corners. It goes through setCornerRadii, so the background is
        // rounded too and negative values are ignored.
        setCornerRadii(radius, radius, radius, radius);
    }
}
