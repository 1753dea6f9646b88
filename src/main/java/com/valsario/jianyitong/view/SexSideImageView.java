/*
 * Draws the view's image clipped to a pointy-top hexagon with a soft light rim. onMeasure derives
 * the height from the width so the hexagon fits, and stores both in viewWidth and viewHeight,
 * which every later step reads. On each onDraw the current drawable becomes a bitmap, setupShader
 * wraps it in a BitmapShader scaled to fit, and two hexagons are filled: first the larger
 * background one with the border paint, then the inset one with the image paint. The matrix and
 * both paints are static, so all instances share them and reset them before drawing.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SexSideImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int DEFAULT_LAYER_TYPE = View.LAYER_TYPE_SOFTWARE;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Shared by every instance; setupShader and updateShaderMatrix overwrite each setting they use
     * before any path is drawn, so values left by another instance are replaced first.
     */
    private static final Matrix shaderMatrix = new Matrix();
    private static final Paint bitmapPaint = new Paint();
    private static final Paint borderPaint = new Paint();

    /**
     * Written only by onMeasure and read by the path builders, toBitmap and the shader matrix;
     * both stay 0 until the first measure pass.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    private Bitmap bitmap;

    private BitmapShader shader;
    private int bitmapHeight;
    private int bitmapWidth;
    /**
     * Border thickness in pixels, used as the inset of the image hexagon and as the blur radius of
     * the border paint.
     */
    private float borderWidth = 2;
    /**
     * Created lazily and reused by both path getters, which reset it, so a Path returned by one
     * getter changes on the next call to either and must be drawn before that call.
     */
    private Path hexagonPath = null;

    public SexSideImageView(Context context) {
        super(context);
        init();
    }

    public SexSideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SexSideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A BitmapDrawable hands over its own bitmap, a ColorDrawable is rendered into a 1x1 bitmap,
     * and any other drawable into a bitmap of its intrinsic size, or of the view size when it has
     * none. A null drawable or an OutOfMemoryError gives null, which makes onDraw skip the frame.
     */
    private Bitmap toBitmap(Drawable drawable) {
        // When PatchProxy.isSupport reports a redirect, the call and its result go through
        // PatchProxy.accessDispatch and the body is skipped; every guarded method here works the
        // same way.
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 20985, new Class[]{Drawable.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 20985, new Class[]{Drawable.class}, Bitmap.class);
        } else {
            if (drawable == null) {
                return null;
            } else if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else {
                try {
                    Bitmap bitmap;

                    if (drawable instanceof ColorDrawable) {
                        // One pixel is enough for a flat color: with CLAMP tiling and a scale such
                        // as min(200/1, 230/1) = 200, that pixel covers the whole hexagon.
                        bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
                    } else {
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : viewWidth,
                                drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : viewHeight, BITMAP_CONFIG);
                    }

                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    return bitmap;
                } catch (OutOfMemoryError e) {
                    return null;
                }
            }
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20977, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20977, null, Void.TYPE);
        } else {
            setClickable(true);
            // software layer so the blur mask filter of the border is drawn
            setLayerType(DEFAULT_LAYER_TYPE, borderPaint);
        }
    }

    /**
     * Does nothing while bitmap is null. Needs onMeasure to have run first, because
     * updateShaderMatrix divides the view size by the bitmap size recorded here.
     */
    private void setupShader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20986, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20986, null, Void.TYPE);
        } else {
            if (bitmap != null) {
                shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

                bitmapPaint.setAntiAlias(true);
                bitmapHeight = bitmap.getHeight();
                bitmapWidth = bitmap.getWidth();

                updateShaderMatrix();

                bitmapPaint.setShader(shader);
                borderPaint.setAntiAlias(true);
                borderPaint.setStyle(Paint.Style.FILL);
                // SOLID keeps the filled shape opaque and adds a soft halo of borderWidth pixels
                // outside it.
                borderPaint.setMaskFilter(new BlurMaskFilter(borderWidth, BlurMaskFilter.Blur.SOLID));
                borderPaint.setColor(Color.parseColor("#BFC9EA"));
            }
        }
    }

    /**
     * Scales the bitmap uniformly to fit inside the view and centers it. Example: a 400x400 bitmap
     * in a 200x230 view gives scale = min(0.5, 0.575) = 0.5, a 200x200 image and offsets (0, 15);
     * CLAMP tiling repeats the edge pixels into the 15-pixel bands above and below.
     */
    private void updateShaderMatrix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20987, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20987, null, Void.TYPE);
        } else {
            Matrix matrix = shaderMatrix;
            // Reset to identity first, because the static matrix still holds the previous draw's
            // values.
            matrix.set(null);
            final float scale = Math.min((float) viewWidth / (float) bitmapWidth,
                    (float) viewHeight / (float) bitmapHeight);
            matrix.setScale(scale, scale);
            matrix.postTranslate((viewWidth - bitmapWidth * scale) / 2.0f, (viewHeight - bitmapHeight * scale) / 2.0f);
            shader.setLocalMatrix(matrix);
        }
    }

    /**
     * With viewWidth 200 and borderWidth 2: halfWidth = 98, side = 196 / sqrt(3) ≈ 113.16, startY
     * = 2 + 56.58 = 58.58, endY ≈ 171.74, bottomY = 228 for a height of 230, giving vertices
     * (100,2), (198,58.58), (198,171.74), (100,228), (2,171.74), (2,58.58).
     */
    public Path getHexagonPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20980, null, Path.class)) {
            return (Path) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20980, null, Path.class);
        } else {
            if (hexagonPath == null) {
                hexagonPath = new Path();
            }

            float halfWidth = (viewWidth - borderWidth * 2) / 2;
            // side length of a regular hexagon whose flat-to-flat width is 2 * halfWidth
            float heightOfHexagon = (float) (2 * halfWidth / Math.sqrt(3));

            float paddingLeft = 0 + borderWidth;
            float paddingTop = 0 + borderWidth;

            float startYOfHexagon = paddingTop + heightOfHexagon / 2;
            float endYOfHexagon = startYOfHexagon + heightOfHexagon;


            float bottomY = viewHeight - borderWidth;

            hexagonPath.reset();
            hexagonPath.moveTo(viewWidth / 2f, paddingTop);
            hexagonPath.lineTo(viewWidth - paddingLeft, startYOfHexagon);
            hexagonPath.lineTo(viewWidth - paddingLeft, endYOfHexagon);
            hexagonPath.lineTo(viewWidth / 2f, bottomY);
            hexagonPath.lineTo(0 + paddingLeft, endYOfHexagon);
            hexagonPath.lineTo(0 + paddingLeft, startYOfHexagon);
            hexagonPath.lineTo(viewWidth / 2f, paddingTop);
            return hexagonPath;
        }
    }

    /**
     * Reaches the view edges and is filled first with the border paint, leaving a rim about
     * borderWidth wide around the image hexagon. For the 200x230 example: startY = 56.58 + 1 =
     * 57.58, and the vertices are (100,0), (200,57.58), (200,172.74), (100,230), (0,172.74),
     * (0,57.58).
     */
    public Path getHexagonPathOfBg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20979, null, Path.class)) {
            return (Path) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20979, null, Path.class);
        } else {
            if (hexagonPath == null) {
                hexagonPath = new Path();
            }

            float halfWidth = (viewWidth - borderWidth * 2) / 2;
            float heightOfHexagon = (float) (2 * halfWidth / Math.sqrt(3));

            float paddingLeft = 0;
            float paddingTop = 0;

            float startYOfHexagon = paddingTop + heightOfHexagon / 2 + borderWidth / 2;
            float endYOfHexagon = startYOfHexagon + heightOfHexagon;


            float bottomY = viewHeight;

            hexagonPath.reset();
            hexagonPath.moveTo(viewWidth / 2f, paddingTop);
            hexagonPath.lineTo(viewWidth - paddingLeft, startYOfHexagon);
            hexagonPath.lineTo(viewWidth - paddingLeft, endYOfHexagon + borderWidth);
            hexagonPath.lineTo(viewWidth / 2f, bottomY);
            hexagonPath.lineTo(0 + paddingLeft, endYOfHexagon + borderWidth);
            hexagonPath.lineTo(0 + paddingLeft, startYOfHexagon);
            hexagonPath.lineTo(viewWidth / 2f, paddingTop);
            return hexagonPath;
        }
    }

    /**
     * Width recorded by the last onMeasure; 0 before the first measure.
     */
    public int getmWidth() {
        return viewWidth;
    }

    /**
     * Rebuilds bitmap, shader and paths on every draw. Nothing is drawn without a drawable, with a
     * zero dimension or when toBitmap returns null; super.onDraw is never called, so the image
     * shows only inside the hexagon.
     */
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20978, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20978, new Class[]{Canvas.class}, Void.TYPE);
        } else {
            final Drawable drawable = getDrawable();
            if (drawable != null && (getWidth() * getHeight() != 0)) {
                bitmap = toBitmap(drawable);
                if (bitmap == null) {
                    return;
                }
                setupShader();
                // Drawn before the image so the image hexagon covers its centre; it must be drawn
                // before getHexagonPath resets the shared Path.
                canvas.drawPath(getHexagonPathOfBg(), borderPaint);
                canvas.drawPath(getHexagonPath(), bitmapPaint);
            }
        }
    }

    /**
     * Keeps the width the parent allows and derives the height from it. For a width of 200: (200 -
     * 4) / 2 = 98, side = 196 / sqrt(3) ≈ 113.16, height = (int)(226.32 + 4) = 230.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20981, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20981, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            viewWidth = getMeasuredWidth();
            float heightOfHexagon = (float) (((viewWidth - borderWidth * 2) / 2) * 2 / Math.sqrt(3));

            // height of a pointy-top hexagon is twice its side, plus the border on both ends
            viewHeight = (int) (heightOfHexagon * 2 + 2 * borderWidth);
            setMeasuredDimension(viewWidth, viewHeight);
        }
    }

    /**
     * Each image setter hands the image to ImageView and then requests a redraw, so onDraw
     * converts the new drawable.
     */
    public void setImageBitmap(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 20982, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bitmap}, this, changeQuickRedirect, false, 20982, new Class[]{Bitmap.class}, Void.TYPE);
        } else {
            super.setImageBitmap(bitmap);
            invalidate();
        }
    }

    public void setImageDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 20983, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{drawable}, this, changeQuickRedirect, false, 20983, new Class[]{Drawable.class}, Void.TYPE);
        } else {
            super.setImageDrawable(drawable);
            invalidate();
        }
    }

    public void setImageResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 20984, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 20984, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            super.setImageResource(resId);
            invalidate();
        }
    }
}
