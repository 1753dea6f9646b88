/*
 * Draws its image as a circle, cropped to fill, with an optional ring border around it. Every
 * image setter stores a Bitmap (drawables are converted through getBitmapFromDrawable) and calls
 * updateShader. updateShader rebuilds the BitmapShader, paints and radii from the current view
 * size and border width, then updateShaderMatrix maps the bitmap into imageBounds. onDraw only
 * draws two circles with the prepared paints. ready and pendingUpdate hold back that rebuild when
 * it is asked for before the three-argument constructor has finished, and onSizeChanged repeats it
 * whenever the view size changes.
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

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自定义圆形ImageView
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Static hook checked at the start of every method below: when PatchProxy.isSupport reports a
     * replacement for the method, the call is handed to PatchProxy.accessDispatch and the rest of
     * that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //默认边线宽度
    private static final int DEFAULT_BORDER_WIDTH = 0;
    //默认边线颜色
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    //图片缩放类型
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;

    //默认常量
    private static final int DEFAULT_VALUE_ONE = 1;
    //位图像素配置
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    //边界
    private final RectF imageBounds = new RectF();
    //视图边界
    private final RectF viewBounds = new RectF();
    //位图着色器
    private BitmapShader shader;
    //位图
    private Bitmap bitmap;
    //位图宽度
    private int bitmapWidth;
    //位图高度
    private int bitmapHeight;
    //图形边界半径
    private float imageRadius;
    //边框半径
    private float borderRadius;

    //着色器矩阵
    private final Matrix shaderMatrix = new Matrix();
    //位图画笔
    private final Paint imagePaint = new Paint();
    //边线的画笔
    private final Paint borderPaint = new Paint();

    //边框宽度，默认为0
    private int borderWidth = DEFAULT_BORDER_WIDTH;
    //边线的颜色，默认色为黑色
    private int borderColor = DEFAULT_BORDER_COLOR;

    //标注着色是否已经加载
    private boolean ready;
    //标注着色器需要更新
    private boolean pendingUpdate;

    /**
     * Uses the field defaults: border width 0 and a black border color.
     */
    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so no theme default style is consulted when the border
        // attributes are read.
        this(context, attrs, 0);
    }



    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // If the superclass constructor calls the overridden image setters, ready is still false
        // at that point, so updateShader only sets pendingUpdate. ready, pendingUpdate and bitmap
        // have no field initializers, so the values written during super() survive it, whereas
        // fields that do have initializers are reset once super() returns.
        super(context, attrs, defStyleAttr);

        // Calls the superclass directly because the override below only checks the value and never
        // forwards it.
        super.setScaleType(DEFAULT_SCALE_TYPE);

        //对所有的自定义属性进行集合
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);

        //设置边框宽度
        borderWidth = a.getDimensionPixelSize(1, DEFAULT_BORDER_WIDTH);
        //设置边框颜色
        borderColor = a.getColor(0, DEFAULT_BORDER_COLOR);

        //获得属性值后，都需要调用这个函数对这组属性进行资源回收
        a.recycle();

        //标注着色已经初始化
        ready = true;

        //如果着色需要更新，更新位图着色器
        if (pendingUpdate) {
            // Replays a rebuild that was requested during super() now that the border attributes
            // are loaded, so an early image is shaded with the final border width.
            updateShader();
            pendingUpdate = false;
        }
    }

    /**
     * Turns any drawable into a Bitmap for the shader. null yields null, and a BitmapDrawable
     * yields its own bitmap. A ColorDrawable is drawn into a 1x1 bitmap; one pixel is enough
     * because the shader matrix stretches it over the circle. Anything else is drawn at its
     * intrinsic size, and one without an intrinsic size (width or height below 1) yields null.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 20397, new Class[]{Drawable.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 20397, new Class[]{Drawable.class}, Bitmap.class);
        }

        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(DEFAULT_VALUE_ONE, DEFAULT_VALUE_ONE, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            // The drawable paints into its current bounds, so they are set to the full canvas
            // before drawing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;

        } catch (OutOfMemoryError | IllegalArgumentException e) {
            // On allocation failure, or for a drawable without an intrinsic size, null is
            // returned; updateShader then returns early and the previously prepared shader stays
            // on imagePaint.
            return null;
        }
    }

    /**
     * Rebuilds everything onDraw relies on from the current bitmap, border width, border color and
     * view size, so it must run after any of these changes.
     */
    private void updateShader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20398, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20398, null, Void.TYPE);
            return;
        }

        //如果着色器没有加载完毕，标注着色器需要更新
        if (!ready) {
            // Requested before the three-argument constructor finished; the constructor replays it
            // once the border attributes are read.
            pendingUpdate = true;
            return;
        }

        //如果位图为空，则直接返回
        if (bitmap == null) {
            // Nothing is rebuilt without a bitmap, so shader, paints and radii keep their previous
            // values; before the first image the shader is null and both radii are 0.
            return;
        }

        //构造位图着色器,设置着色模式为CLAMP
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        //开启抗锯齿
        imagePaint.setAntiAlias(true);
        // CLAMP never tiles the bitmap; the matrix set in updateShaderMatrix decides which part of
        // it lands inside the circle.
        imagePaint.setShader(shader);

        //设置画笔构造风格
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        //设置边框画笔的颜色及宽度
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        //记录位图宽度和高度
        bitmapHeight = bitmap.getHeight();
        // Worked geometry for a 100x100 view with borderWidth 4: borderRadius = min(96 / 2, 96 /
        // 2) = 48, and imageBounds = (4, 4, 96, 96), which is 92 wide, so imageRadius = 46. The
        // stroke is centered on radius 48 and is 4 wide, so it covers 46 to 50: it starts where
        // the image circle ends and reaches the view edge.
        bitmapWidth = bitmap.getWidth();


        //设置视图边界
        viewBounds.set(0, 0, getWidth(), getHeight());
        //设置边框半径
        borderRadius = Math.min((viewBounds.height() - borderWidth) / 2, (viewBounds.width() - borderWidth) / 2);

        //设置图片边界
        imageBounds.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        //设置图片半径
        imageRadius = Math.min(imageBounds.height() / 2, imageBounds.width() / 2);


        //更新着色器矩阵
        updateShaderMatrix();

        //重绘
        invalidate();
    }

    /**
     * Center-crop mapping: picks the scale that makes the bitmap cover imageBounds completely and
     * centers the overflowing axis. It then shifts by borderWidth so the bitmap's origin lines up
     * with the left and top edge of imageBounds. shader is non-null here because the only caller,
     * updateShader, has just created it.
     */
    private void updateShaderMatrix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20399, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20399, null, Void.TYPE);
            return;
        }

        //单位矩阵
        shaderMatrix.set(null);

        float scale;
        float dx = 0;
        float dy = 0;

        //按较短的一边缩放，另一边居中
        if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {

            // The cross-multiplied test found the bitmap relatively wider than the bounds, so
            // height sets the scale and the extra width is split evenly. Example: a 200x100 bitmap
            // into 100x100 bounds gives scale 1 and dx = (100 - 200) * 0.5 = -50.
            scale = imageBounds.height() / (float) bitmapHeight;
            dx = (imageBounds.width() - bitmapWidth * scale) * 0.5f;
        } else {

            // Bitmap relatively taller, or of the same aspect: width sets the scale and dy centers
            // the vertical excess; the same aspect gives dy 0.
            scale = imageBounds.width() / (float) bitmapWidth;
            dy = (imageBounds.height() - bitmapHeight * scale) * 0.5f;
        }

        //图片着色器配置变换矩阵
        shaderMatrix.setScale(scale, scale);
        // Adding 0.5f and casting to int truncates toward zero, so the -50 from the example
        // becomes (int) -49.5 = -49 before borderWidth is added.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);

        shader.setLocalMatrix(shaderMatrix);
    }

    /**
     * 获取边框颜色
     *
     * @return 边框颜色
     */
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * 获取边框宽度
     *
     * @return 边框宽度
     */
    public int getBorderWidth() {
        return borderWidth;
    }


    @Override
    public ScaleType getScaleType() {
        // Always reports CENTER_CROP, the only value setScaleType accepts and the mapping
        // updateShaderMatrix applies.
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20390, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20390, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }

        // Without a drawable nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return;
        }

        //绘制位图
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);

        //如果边框宽度不为0，绘制边框
        if (borderWidth != 0) {
            // The ring shares the image circle's center; with the radius from updateShader the
            // stroke lies between the image edge and the view edge.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.isSupport(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 20391, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 20391, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        //改变大小时，更新显示图片
        super.onSizeChanged(w, h, oldw, oldh);
        // The view size feeds borderRadius, imageBounds and the matrix, so every size change needs
        // the full rebuild.
        updateShader();
    }

    /**
     * 设置边框颜色
     *
     * @param borderColor 边框颜色
     */
    public void setBorderColor(int borderColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(borderColor)}, this, changeQuickRedirect, false, 20392, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(borderColor)}, this, changeQuickRedirect, false, 20392, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // An unchanged color returns without redrawing. Color does not affect geometry, so
        // updating the paint and invalidating is enough.
        if (borderColor == this.borderColor) {
            return;
        }

        //更新边框颜色
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * 设置边框宽度
     *
     * @param borderWidth 边框宽度
     */
    public void setBorderWidth(int borderWidth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(borderWidth)}, this, changeQuickRedirect, false, 20393, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(borderWidth)}, this, changeQuickRedirect, false, 20393, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Unlike the color, the width changes both radii and the shader offset, so the full
        // rebuild runs.
        if (borderWidth == this.borderWidth) {
            return;
        }

        //更新边框宽度
        this.borderWidth = borderWidth;
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (PatchProxy.isSupport(new Object[]{bm}, this, changeQuickRedirect, false, 20394, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bm}, this, changeQuickRedirect, false, 20394, new Class[]{Bitmap.class}, Void.TYPE);
            return;
        }

        //更新image
        super.setImageBitmap(bm);
        // The bitmap is kept as given; a null bm makes updateShader return early.
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 20395, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{drawable}, this, changeQuickRedirect, false, 20395, new Class[]{Drawable.class}, Void.TYPE);
            return;
        }

        //更新image
        super.setImageDrawable(drawable);
        // Converted after the superclass stores the drawable, so getDrawable() and bitmap describe
        // the same image.
        bitmap = getBitmapFromDrawable(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 20396, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 20396, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        //更新image
        super.setImageResource(resId);
        // Only an id is passed in, so the drawable the superclass resolved from resId is read back
        // and converted.
        bitmap = getBitmapFromDrawable(getDrawable());
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (PatchProxy.isSupport(new Object[]{scaleType}, this, changeQuickRedirect, false, 20389, new Class[]{ScaleType.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{scaleType}, this, changeQuickRedirect, false, 20389, new Class[]{ScaleType.class}, Void.TYPE);
            return;
        }

        // Only CENTER_CROP is accepted, and even that value is not forwarded; any other type
        // throws IllegalArgumentException naming the rejected type.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
}
