/*
 * Draws a pull-to-refresh indicator: a centred logo bitmap with a grey ring around it whose look
 * depends on state. While idle, the caller drives setScale, which grows or shrinks the logo and
 * the stroke and lengthens a partial arc. startAnimation switches to a rotating half ring driven
 * by a Timer thread. complete stops the rotation and shows a full ring until reset. onDraw always
 * paints the logo first, because drawLogo fills the image position and size fields that every ring
 * method reads.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.valsario.jianyitong.R;

import java.util.Timer;
import java.util.TimerTask;

public class MyCustomRefreshView extends View {
    private int viewWidth;
    private int viewHeight;

    /**
     * Top-left corner and size of the scaled logo, rewritten by drawLogo on every frame; the ring
     * rectangles and the rotation centre are derived from them.
     */
    private int imageX;
    private int imageY;

    private int imageWidth;
    private int imageHeight;

    //缩放比例
    private float scale = 1f;

    /**
     * setScale clamps to these bounds, and MIN_SCALE also means an empty progress arc.
     */
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 1f;

    //原始绘制画笔
    private Paint arcPaint;
    /**
     * drawProgress and drawCompleteRing refill this rectangle on each frame, while drawLoading
     * reuses whatever they last stored in it.
     */
    private RectF arcRect;

    //旋转动画画笔
    private Paint rotatingPaint;
    /**
     * Degrees in the range 0 to 359, stepped by the timer thread and reset to 0 on stop or reset.
     */
    private int rotateAngle;

    private float baseStrokeWidth; // 基础线宽
    /**
     * Always baseStrokeWidth times the current scale; setScale recomputes it and pushes it to both
     * paints.
     */
    private float strokeWidth;
    private float arcPadding;

    //是否正在运行
    private boolean isRunning;
    /**
     * onDraw checks isRunning before isComplete, so a running animation hides the completed ring;
     * isComplete stays set until reset.
     */
    private boolean isComplete;

    //动画定时器
    private Timer timer;

    public MyCustomRefreshView(Context context) {
        this(context, null);
    }

    public MyCustomRefreshView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCustomRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the timer thread from posting invalidates after the view has left
        // the window.
        stopAnimation(); // 确保定时器取消
        super.onDetachedFromWindow();
    }

    private void initPaints(Context context) {
         // Starting at MIN_SCALE makes the first frame show the smallest logo and no progress arc.
         scale = MIN_SCALE;
         arcPadding = dpToPx(context, 4); // 弧线与图标的间距

         baseStrokeWidth = dpToPx(context, 1.3f);
         strokeWidth = baseStrokeWidth * scale;
        // 静态背景弧画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(Color.parseColor("#ababab"));
        arcRect = new RectF();

        // 旋转动画画笔
        rotatingPaint = new Paint();
        rotatingPaint.setAntiAlias(true);
        rotatingPaint.setStrokeCap(Paint.Cap.ROUND);
        rotatingPaint.setStyle(Paint.Style.STROKE);
        rotatingPaint.setStrokeWidth(strokeWidth);
        rotatingPaint.setColor(Color.parseColor("#ababab"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLogo(canvas); // 始终绘制 Logo
        if (isRunning) {
            drawLoading(canvas); // 绘制加载动画
        } else if (isComplete) {
            drawCompleteRing(canvas); // 绘制完成状态的线圈
        } else {
            drawProgress(canvas); // 绘制进度线圈
        }
    }

    /**
     * On each call the bitmap is decoded, scaled through the matrix, drawn and recycled, so
     * nothing is cached between frames.
     */
    private void drawLogo(Canvas canvas) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_refresh_log);
        Bitmap destBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);

        // 计算居中位置
        imageY = (viewHeight - destBitmap.getHeight()) / 2;
        imageX = (viewWidth - destBitmap.getWidth()) / 2;

        imageWidth = destBitmap.getWidth();
        imageHeight = destBitmap.getHeight();

        canvas.drawBitmap(destBitmap, imageX, imageY, null);
        logoBitmap.recycle();
        destBitmap.recycle(); // 回收位图
    }

    private void drawLoading(Canvas canvas) {
        // 旋转动画逻辑
        setupGradient();
        // The rotation turns around the logo centre. The shader is applied in the rotated canvas
        // coordinates, so its colours turn together with the arc.
        canvas.rotate(rotateAngle, imageX + imageWidth / 2f, imageY + imageHeight / 2f);
        // Sweeps 180° clockwise from 90° (six o'clock), covering the left half, inside the
        // rectangle set by the last non-running frame.
        canvas.drawArc(arcRect, 90, 180, false, rotatingPaint);
    }

    private void drawCompleteRing(Canvas canvas) {
        RectF rect = this.arcRect;
        rect.left = imageX - arcPadding;
        rect.top = imageY - arcPadding;
        rect.right = imageX + imageWidth + arcPadding;
        rect.bottom = imageY + imageHeight + arcPadding;
        canvas.drawArc(rect, 90, 360, false, arcPaint);
    }

    private void drawProgress(Canvas canvas) {
        // 计算进度线圈的绘制区域
        RectF rect = this.arcRect;
        rect.left = imageX - arcPadding;
        rect.top = imageY - arcPadding;
        rect.right = imageX + imageWidth + arcPadding;
        rect.bottom = imageY + imageHeight + arcPadding;

        // 根据缩放比例计算扫过的角度
        float sweepAngle = getSweepAngle(scale);
        canvas.drawArc(rect, 90, sweepAngle, false, arcPaint);
    }

    // 将缩放比例转换为扫过的角度
    private float getSweepAngle(float scale) {
        if (scale == MIN_SCALE) return 0f;
        // Scale maps linearly to degrees; for example, scale 0.75 gives 720 × 0.25 = 180, a half
        // ring starting at six o'clock.
        return 720f * (scale - MIN_SCALE); // 范围为 [0, 360]
    }

    /**
     * Clears the fields only: it requests no redraw and leaves the stroke width from the last
     * setScale in place.
     */
    public void reset() {
        scale = MIN_SCALE; // 重置缩放比例
        rotateAngle = 0; // 重置旋转角度
        isRunning = false; // 停止动画
        isComplete = false; // 重置完成状态
    }

    private void setupGradient() {
        int[] colors = new int[]{
                Color.WHITE, // 白色阴影
                Color.parseColor("#ababab") // 主色
        };

        // 保持梯度范围的完整性
        SweepGradient gradient = new SweepGradient(
                imageX + imageWidth / 2f, imageY + imageHeight / 2f, // 使用相同的梯度中心
                colors,
                new float[]{0.1f, 1f} // 梯度范围从0.1到1，确保梯度不过快
        );

        // 应用梯度
        rotatingPaint.setShader(gradient);
    }

    // 设置缩放比例的方法
    public void setScale(float scale) {
        // Ignoring calls while the loading animation runs keeps gesture updates from resizing the
        // logo or ring as it spins.
        if (isRunning) {
            return; // 正在运行时不更新缩放
        }
        if (scale < MIN_SCALE) {
            this.scale = MIN_SCALE; // 限制缩放范围
        } else if (scale > MAX_SCALE) {
            this.scale = MAX_SCALE; // 限制缩放范围
        } else {
            this.scale = scale;
        }
        // 更新线宽
        strokeWidth = baseStrokeWidth * this.scale;
        arcPaint.setStrokeWidth(strokeWidth);
        rotatingPaint.setStrokeWidth(strokeWidth);
        postInvalidate(); // 重新绘制
    }

    // 开始加载动画
    public void startAnimation() {
        if (isRunning) {
            return; // 避免重复启动
        }
        isRunning = true;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                rotateAngle += 5;
                if (rotateAngle >= 360) {
                    rotateAngle = 0;
                }
                postInvalidate();
            }
        };
        // The task runs on the Timer's own thread, hence postInvalidate. The first tick comes
        // after 100 ms, then one every 10 ms; at 5° per tick, a full turn takes 72 ticks, about
        // 720 ms. A new Timer is made for each start because a cancelled Timer cannot schedule
        // again.
        timer.schedule(task, 100, 10);
    }

    // 停止加载动画
    public void stopAnimation() {
        if (timer != null) {
            timer.cancel();
            // Resetting the angle makes the next start begin from the same orientation. If no
            // timer was ever created, nothing changes here.
            rotateAngle = 0;
            isRunning = false; // 更新运行状态
        }
    }

    public void complete() {
        // Stopping first clears isRunning, so the next onDraw reaches the completed-ring branch.
        stopAnimation(); // 停止旋转动画
        isComplete = true; // 设置完成标志
        postInvalidate(); // 触发重绘
    }

    private static float dpToPx(Context context, float dp) {
        // Adds 0.5 but keeps the float, so 4 dp at density 2 gives 8.5 px.
        return (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
