/*
 * Draws a refresh icon centered in the view, with a gradient half-circle arc spinning around it on
 * a background timer. onMeasure stores the view size. Each onDraw then decodes and centers the
 * bitmap in drawIcon, which records the icon bounds that updateShader and drawArc read, so the
 * icon must be drawn before the arc. startAnimation schedules a Timer task that advances
 * sweepAngle and requests a redraw, and stopAnimation cancels it. Attaching to a window starts the
 * animation and detaching stops it.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import java.util.Timer;
import java.util.TimerTask;

public class MyCustomLoadingView extends View {

    /**
     * Shared by every PatchProxy check in this class. When PatchProxy reports support for a
     * method, the call is forwarded through it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 内容区
    private Paint paint;
    private RectF arcRect;

    // 渐变的起始颜色
    private int startColor;

    // 渐变的终止颜色
    private int endColor;

    // 圆弧与图标之间的间距
    private float strokeWidth;

    // 圆弧旋转的角度
    private volatile int sweepAngle;

    private Timer timer;
    private boolean running;

    // 控件的宽和高
    private int viewWidth;
    private int viewHeight;

    // 圆形icon的相关参数
    private int bitmapX;
    private int bitmapY;
    private int bitmapWidth;
    private int bitmapHeight;

    public MyCustomLoadingView(Context context) {
        this(context, null);
    }

    public MyCustomLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCustomLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs, context);
    }

    /**
     * Sets up an anti-aliased, round-capped 1.3 dp stroke, then reads the two gradient colors. The
     * TypedArray is recycled only after both colors have been read.
     */
    private void initPaint(AttributeSet attrs, Context context) {
        if (PatchProxy.isSupport(new Object[]{attrs, context}, this, changeQuickRedirect, false, 20674, new Class[]{AttributeSet.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attrs, context}, this, changeQuickRedirect, false, 20674, new Class[]{AttributeSet.class, Context.class}, Void.TYPE);
            return;
        }
        strokeWidth = dpToPx(context, 4);
        arcRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(context, 1.3F));
        paint.setColor(Color.parseColor("#ababab"));

        // Index 1 gives the start color (default white) and index 0 the end color (default the
        // same gray as the paint). The shader set later takes the place of the paint's plain
        // color.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyCustomLoadingView);
        startColor = typedArray.getColor(1, Color.WHITE);
        endColor = typedArray.getColor(0, Color.parseColor("#ababab"));
        typedArray.recycle();
    }

    /**
     * Centers a sweep gradient on the icon: it is solid startColor for the first 10% of the turn,
     * then blends to endColor at the full turn. The arc spans 90 to 270 degrees, so it shows about
     * fractions 0.25 to 0.75 of it. The shader is rebuilt on each draw because the icon bounds are
     * recomputed on each draw.
     */
    private void updateShader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20672, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20672, null, Void.TYPE);
            return;
        }
        int[] colors = new int[]{startColor, endColor};
        float[] stops = new float[]{0.1f, 1};
        SweepGradient sweepGradient = new SweepGradient(bitmapX + bitmapWidth / 2.0f, bitmapY + bitmapHeight / 2.0f, colors, stops);
        paint.setShader(sweepGradient);
    }

    /**
     * dp转为px
     */
    private static float dpToPx(Context context, float dp) {
        Object[] objArr = {context, new Float(dp)};
        ChangeQuickRedirect changeQuickRedirect = MyCustomLoadingView.changeQuickRedirect;
        Class[] clsArr = new Class[2];
        clsArr[0] = Context.class;
        Class floatType = Float.TYPE;
        clsArr[1] = floatType;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, 20675, clsArr, floatType)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 20675, new Class[]{Context.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        return 0.5f + (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 绘制icon
     */
    private void drawIcon(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20671, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20671, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_refresh_log);

        // Centers the icon in the measured view: a 100x100 view with a 40x40 bitmap gives bitmapX
        // = bitmapY = 30. Integer division drops the half pixel when the difference is odd.
        bitmapY = (viewHeight - bitmap.getHeight()) / 2;
        bitmapX = (viewWidth - bitmap.getWidth()) / 2;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        canvas.drawBitmap(bitmap, bitmapX, bitmapY, null);

        bitmap.recycle();
    }

    /**
     * 绘制圆弧
     */
    private void drawArc(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20673, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20673, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        updateShader();
        // Grows the icon's box by strokeWidth on every side: a 40 px icon at 30,30 with a 12.5 px
        // gap gives edges at 17.5 and 82.5.
        arcRect.left = bitmapX - strokeWidth;
        arcRect.top = bitmapY - strokeWidth;
        arcRect.right = bitmapX + bitmapWidth + strokeWidth;
        arcRect.bottom = bitmapY + bitmapHeight + strokeWidth;

        float centerX = bitmapX + bitmapWidth / 2.0f;
        float centerY = bitmapY + bitmapHeight / 2.0f;
        // The rotation comes after the icon is drawn, so only the arc turns. The gradient turns
        // with the arc because the arc is drawn in the rotated coordinates.
        canvas.rotate(sweepAngle, centerX, centerY);
        // Draws an open 180-degree arc starting at 90 degrees, which is the bottom because Android
        // angles run clockwise from the right, and sweeping through the left side to the top.
        canvas.drawArc(arcRect, 90, 180, false, paint);
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20669, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20669, null, Void.TYPE);
            return;
        }
        if (running) return;

        running = true;
        timer = new Timer();
        TimerTask loadingTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20678, null, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20678, null, Void.TYPE);
                    return;
                }
                // Runs on the Timer's own thread, which is why it calls postInvalidate instead of
                // invalidate. At 5 degrees every 10 ms after a 100 ms delay, a full turn takes 72
                // ticks, about 720 ms, and the angle wraps to 0 on reaching 360.
                synchronized (MyCustomLoadingView.this) {
                    if (!running) {
                        return;
                    }
                    sweepAngle += 5;
                    if (sweepAngle >= 360) {
                        sweepAngle = 0;
                    }
                }
                postInvalidate();
            }
        };
        timer.schedule(loadingTimerTask, 100L, 10L);
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20670, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20670, null, Void.TYPE);
            return;
        }
        // Does nothing if startAnimation was never called. A cancelled Timer cannot be reused, so
        // the next startAnimation creates a new one.
        if (timer != null) {
            timer.cancel();
            synchronized (this) {
                sweepAngle = 0;
                running = false;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20676, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20676, null, Void.TYPE);
            return;
        }
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20677, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20677, null, Void.TYPE);
            return;
        }
        // Stopping before detach ends the timer so it no longer posts redraws for a detached view.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20668, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20668, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);

        // 绘制icon
        drawIcon(canvas);

        // 绘制圆弧
        drawArc(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] objArr = {new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect = MyCustomLoadingView.changeQuickRedirect;
        Class[] clsArr = new Class[2];
        Class intType = Integer.TYPE;
        clsArr[0] = intType;
        clsArr[1] = intType;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 20667, clsArr, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20667, new Class[]{intType, intType}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Saves the size that drawIcon centers against. super.onMeasure must run first so the
        // measured values are set.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
