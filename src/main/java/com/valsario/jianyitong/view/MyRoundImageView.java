/*
 * Displays an image clipped to a rounded rectangle, with an optional stroked border, by filling
 * the view's bounds with a BitmapShader instead of letting ImageView draw the drawable. Every
 * image setter turns the new image into sourceBitmap. updateShader then rebuilds the shader, the
 * border paint and the inset rectangle, and updateMatrix scales and centres the bitmap in that
 * rectangle in centre-crop fashion. onSizeChanged and setBorderWidth rerun the same path because
 * the geometry depends on the view size and border width. updateShader waits until the constructor
 * has read the XML attributes, then replays one deferred request.
 */
package com.valsario.jianyitong.view;

import com.valsario.jianyitong.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyRoundImageView extends AppCompatImageView {
    /**
     * Hook passed to every PatchProxy.isSupport check in this class; when a check returns true,
     * the call goes to PatchProxy.accessDispatch or accessDispatchVoid with the same arguments and
     * the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constant to represent the value "one".
     */
    private static final int VALUE_ONE = 1;

    /**
     * The constant to represent the value "zero".
     */
    private static final int VALUE_ZERO = 0;

    /**
     * The constant to represent the default color of the border.
     */
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;

    /**
     * The scale type of the image view.
     */
    private static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;

    /**
     * The configuration of bitmap used for shader.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Area the bitmap is fitted into: the view rectangle inset by borderWidth on every side, so a
     * 100x100 view with a 4 px border gives 4,4 to 96,96, which is 92x92.
     */
    private final RectF innerRect = new RectF();
    /**
     * Whole view from 0,0 to getWidth() by getHeight(), refreshed on each updateShader.
     */
    private final RectF viewRect = new RectF();
    /**
     * Reused scale-and-translate matrix for the shader; it is reset at the start of every
     * updateMatrix call.
     */
    private final Matrix shaderMatrix = new Matrix();
    /**
     * Fills the rounded rectangle in onDraw; it carries the BitmapShader once updateShader has run
     * with a non-null bitmap.
     */
    private final Paint bitmapPaint = new Paint();
    /**
     * Stroke paint for the border, configured in updateShader from borderColor and borderWidth.
     */
    private final Paint borderPaint = new Paint();
    /**
     * The bitmap that provide resource to be shown.
     */
    private Bitmap sourceBitmap;
    /**
     * The bitmap shader.
     */
    private BitmapShader shader;
    /**
     * Bitmap size cached by updateShader for updateMatrix, where both values are used as divisors.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Black unless the three-argument constructor reads styleable index 1 or setBorderColor is
     * called.
     */
    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth = 0;
    /**
     * The radius of outer circle. It is the border of the host view.
     */
    private float outerRadius;
    /**
     * The radius of inner circle. It is the border of the bitmap.
     */
    private float innerRadius;
    private float cornerRadius; //圆角半径
    /**
     * Set at the end of the three-argument constructor, or right after super in the one-argument
     * one; until then updateShader only records that it was asked.
     */
    private boolean attributesLoaded;
    /**
     * Remembers a call to updateShader made before the attributes were loaded, so the constructor
     * can run it once afterwards.
     */
    private boolean pendingUpdate;

    private RectF drawRect = new RectF();  //绘制的内切矩形

    /**
     * Only this constructor skips attribute loading, so the defaults are kept and attributesLoaded
     * is set here directly.
     */
    public MyRoundImageView(Context context) {
        super(context);
        attributesLoaded = true;
    }

    /**
     * Passes defStyle 0, so the three-argument constructor reads the attributes with no default
     * style.
     */
    public MyRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        // If the superclass constructor sets an image from XML, it does so before this class's
        // field initializers run. This is why updateShader must return before touching the paints
        // while attributesLoaded is false.
        super(context, attrs, defStyle);
        // Calls the superclass directly because the override below only validates the type and
        // never passes it on.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRoundImageView, defStyle, 0);
        // styleable indices: 0 corner radius, 1 border color, 2 border width
        borderWidth = a.getDimensionPixelSize(2, 0);
        borderColor = a.getColor(1, DEFAULT_BORDER_COLOR);
        // getDimension returns pixels as a float, and the fallback 20 is used as raw pixels.
        cornerRadius = a.getDimension(0, 20); //默认圆角为20，0表示直角
        // The TypedArray is not read after this point, so it can be handed back here.
        a.recycle();
        attributesLoaded = true;
        // Replays a request made during super(...), now that borderWidth, borderColor and the
        // paints exist.
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    /**
     * Converts the given drawable to bitmap.
     *
     * @param drawable The drawable to be converted.
     * @return The converted bitmap.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 20738, new Class[]{Drawable.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 20738, new Class[]{Drawable.class}, Bitmap.class);
        }

        // A null drawable gives a null bitmap, which updateShader treats as nothing to draw.
        if (drawable == null) {
            return null;
        }

        // The drawable's own bitmap is returned as is, and no new bitmap is allocated.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            final Bitmap bitmap;
            // A ColorDrawable, or any drawable without an intrinsic size, gets a 1x1 bitmap;
            // with CLAMP tiling and updateMatrix's scale it fills the area, e.g. a 100x100 inner
            // area gives scale 100 and dy 0.
            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0
                    || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(VALUE_ONE, VALUE_ONE, BITMAP_CONFIG);
            } else {
                // Any other drawable is rasterised at its intrinsic width and height in ARGB_8888.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            final Canvas canvas = new Canvas(bitmap);
            // The bounds must match the canvas so the drawable paints the whole bitmap rather than
            // whatever bounds it had before.
            drawable.setBounds(VALUE_ZERO, VALUE_ZERO, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } catch (final OutOfMemoryError e) {
            // A bitmap too large to allocate yields null instead of an error; updateShader then
            // returns early and leaves the existing shader in place.
            return null;
        }
    }

    /**
     * Updates the shader of bitmap.
     */
    private void updateShader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20739, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20739, null, void.class);
            return;
        }

        // Before the styleable attributes are read, the paints and rectangles may not be
        // initialised yet, so the request is only recorded.
        if (!attributesLoaded) {
            pendingUpdate = true;
            return;
        }

        // With no bitmap there is nothing to shade, and the geometry is left untouched until one
        // arrives.
        if (null == sourceBitmap) {
            return;
        }

        // CLAMP repeats the bitmap's edge pixels over any part of the view the scaled bitmap does
        // not reach, such as the borderWidth band outside innerRect.
        shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // Cached here because updateMatrix uses these values, not the bitmap itself.
        bitmapHeight = sourceBitmap.getHeight();
        bitmapWidth = sourceBitmap.getWidth();

        // Uses the current size, so a call before layout works on zero sizes; onSizeChanged reruns
        // this once the real size is known.
        viewRect.set(VALUE_ZERO, VALUE_ZERO, getWidth(), getHeight());
        outerRadius = Math.min((viewRect.height() - borderWidth) / 2, (viewRect.width() - borderWidth) / 2);

        // For a 120x80 view with a 10 px border, this gives 10,10 to 110,70, an area of 100x60.
        innerRect.set(borderWidth, borderWidth,
                viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        innerRadius = Math.min(innerRect.height() / 2, innerRect.width() / 2);

        // Must come after the shader, innerRect and bitmap size are set, because updateMatrix
        // reads all three.
        updateMatrix();
        invalidate();
    }

    /**
     * Updates the matrix.
     */
    private void updateMatrix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20740, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20740, null, void.class);
            return;
        }

        float scale;
        float dx = VALUE_ZERO;
        float dy = VALUE_ZERO;

        // Reset so that scale and translation from the previous layout do not pile up.
        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying, so there is no division. A relatively wider
        // bitmap is scaled to the area's height and centred horizontally; otherwise it is scaled
        // to the width and centred vertically. Example: a 400x200 bitmap in a 100x100 area gives
        // scale 0.5 and dx = (100 - 200) * 0.5 = -50.
        if (bitmapWidth * innerRect.height() > innerRect.width() * bitmapHeight) {
            scale = innerRect.height() / bitmapHeight;
            dx = (innerRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = innerRect.width() / bitmapWidth;
            dy = (innerRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // The offset is rounded by adding 0.5 and casting, then moved by borderWidth to the corner
        // of innerRect. The cast truncates toward zero, so a dx of -50 becomes (int)(-49.5) = -49.
        shaderMatrix.postTranslate((int)(dx + 0.5f) + borderWidth, (int)(dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Always reports CENTER_CROP, the only type setScaleType accepts.
     */
    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20731, new Class[]{Canvas.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20731, new Class[]{Canvas.class}, void.class);
            return;
        }

        // Nothing is drawn without a drawable or without a bitmap made from it.
        final Drawable drawable = getDrawable();

        if (null == drawable || null == sourceBitmap) {
            return;
        }

        // 圆角矩形覆盖整个视图
        drawRect.left = VALUE_ZERO;
        drawRect.right = getWidth();
        drawRect.top = VALUE_ZERO;
        drawRect.bottom = getHeight();
        // super.onDraw is never called, so the drawable is not drawn directly; only the
        // shader-filled rounded rectangle appears, covering the whole view including the border
        // band.
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, bitmapPaint);

        // The stroke is centred on drawRect's edge, so only the inner half of borderWidth lies
        // inside the view.
        if (0 != borderWidth) {
            canvas.drawRoundRect(drawRect,  cornerRadius, cornerRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height), new Integer(oldWidth), new Integer(oldHeight)}, this, changeQuickRedirect, false, 20732, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(width), new Integer(height), new Integer(oldWidth), new Integer(oldHeight)}, this, changeQuickRedirect, false, 20732, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A new size changes viewRect and innerRect, so the shader and matrix are rebuilt.
        updateShader();
    }

    public void setBorderColor(int borderColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(borderColor)}, this, changeQuickRedirect, false, 20733, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(borderColor)}, this, changeQuickRedirect, false, 20733, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // An unchanged colour returns early and skips the redraw.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // Only the paint colour changes, so the shader does not need to be rebuilt.
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(borderWidth)}, this, changeQuickRedirect, false, 20734, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(borderWidth)}, this, changeQuickRedirect, false, 20734, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // The border width moves innerRect and the matrix offset, so the whole updateShader path
        // runs.
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 20735, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bitmap}, this, changeQuickRedirect, false, 20735, new Class[]{Bitmap.class}, Void.TYPE);
            return;
        }
        // Calls super first so getDrawable, which onDraw checks, reflects the new image;
        // sourceBitmap is then set to the given bitmap itself.
        super.setImageBitmap(bitmap);
        sourceBitmap = bitmap;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 20736, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{drawable}, this, changeQuickRedirect, false, 20736, new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        super.setImageDrawable(drawable);
        // Converted after super so ImageView already holds the drawable that onDraw checks.
        sourceBitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 20737, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 20737, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.setImageResource(resId);
        // Only resId is passed in, so the drawable is read back after super has loaded the
        // resource.
        sourceBitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (PatchProxy.isSupport(new Object[]{scaleType}, this, changeQuickRedirect, false, 20730, new Class[]{ScaleType.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{scaleType}, this, changeQuickRedirect, false, 20730, new Class[]{ScaleType.class}, Void.TYPE);
            return;
        }
        // Any other type throws; CENTER_CROP is accepted but not forwarded, since the constructor
        // already set it on the superclass.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
}
