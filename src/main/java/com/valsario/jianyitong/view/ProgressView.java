/*
 * Draws a ring-style progress indicator: a background arc spanning sweepAngle from startAngle, a
 * second arc covering the fraction progress/100 of that span, and, when showText is on, the
 * whole-number progress centred in the view. The constructor reads the styled attributes before
 * building the paints, because the paints take their colours and text size from those fields.
 * Progress is either written directly and redrawn, or handed to a ProgressAnimation that
 * interpolates it frame by frame through setProgress(float). The animating flag is shared with the
 * animation so that a new animated change clears a running one first.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.DensityUtils2;

/**
 * 环形进度视图
 */
public class ProgressView extends View {

    private float progress; // 进度
    private Paint progressPaint; // 进度画笔
    private Paint trackPaint; // 背景画笔
    private Paint textPaint; // 文字画笔
    private int progressColor; // 进度颜色
    private int trackColor; // 背景颜色
    private float startAngle; // 起始角度
    private float sweepAngle; // 所占扇形总角度
    /**
     * Not read by any code in this class.
     */
    private int cachedIndex = -1;
    /**
     * Filled only in onSizeChanged, so it stays an empty rectangle until the view first receives a
     * non-zero size.
     */
    RectF arcBounds = new RectF();

    private float textSize;// 文本大小

    private boolean showText = false;

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * 返回progress属性
     */
    public int getProgress() {
        // Rounds to the nearest whole number, for example 24.5 becomes 25 and 24.4 becomes 24.
        return (int) (progress + 0.5f);
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        // Always takes the non-animated path, so a negative value is ignored and the view is left
        // unchanged.
        this.setProgressAnimated(progress, false);
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    private void setProgress(float progress) {

        this.progress = progress;

        // Caches the label width for centring, although onDraw measures the text again before
        // drawing.
        textWidth = textPaint.measureText(((int) progress) + "%");

        invalidate();
    }

    /**
     * 设置进度
     *
     * @param progress          进度
     * @param plusProgressColor 进度颜色
     */
    public void setProgressWithColor(float progress, boolean showAnimation, int plusProgressColor) {
        if (showAnimation) {
            if (animating) {
                this.clearAnimation();
            }
            // The colour argument is applied only in the animated branch; the plain branch keeps
            // the current colours.
            this.trackColor = plusProgressColor;
            this.progressPaint.setColor(plusProgressColor);
            textPaint.setColor(plusProgressColor);
            this.startAnimation(new ProgressAnimation(progress));
            animating = true;
        } else {
            if (progress >= 0) {
                this.progress = progress;
                textWidth = textPaint.measureText(progress + "%");
                invalidate();

            }
        }
    }

    private void initPaints() {
        progressPaint = new Paint();
        trackPaint = new Paint();
        textPaint = new Paint();

        // The track and progress arcs share this 7dp stroke width, so the two rings line up
        // exactly.
        float strokeWidth = DensityUtils2.dpToPx(getContext(), 7.0f);

        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);

        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);

        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextSize(textSize);
        textPaint.setColor(progressColor);
        textPaint.setFakeBoldText(true);

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        // Attribute indices follow the order of the CircleProgress styleable, and the fallback
        // values apply when the layout leaves an attribute unset.
        progressColor = progressColor == 0 ? styled.getColor(2, Color.rgb(10, 20, 220)) : progressColor;
        trackColor = styled.getColor(0, Color.rgb(200, 200, 200));

        startAngle = styled.getFloat(4, 90f);
        sweepAngle = styled.getFloat(5, 360f);

        // A missing size gives 0, so the label has no usable text size unless the layout sets one.
        textSize = styled.getDimension(1, 0);

        progress = styled.getInt(3, 0);

        // The number label is always switched on at construction.
        setWithText(true);

        // The TypedArray must be recycled after use, and every value has already been copied into
        // fields.
        styled.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textWidth = this.textPaint.measureText(((int) progress) + "");
        Paint.FontMetrics textFontMetrics = textPaint.getFontMetrics();
        // Finds the offset from the vertical centre to the baseline that centres the glyphs. For
        // example, ascent -30 and descent 8 give (30+8)/2-8 = 11.
        float distance = (-textFontMetrics.ascent + textFontMetrics.descent) / 2 - textFontMetrics.descent;
        textBaseline = distance;

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, trackPaint);

        // Progress is treated as a percentage of the sweep: 25 with a 360 sweep draws a 90-degree
        // arc starting at startAngle.
        canvas.drawArc(arcBounds, startAngle, sweepAngle * progress / 100, false, progressPaint);
        if (showText) {
            canvas.drawText(((int) progress) + "", getWidth() / 2 - textWidth / 2, getHeight() / 2 + textBaseline, textPaint);
        }

    }

    float textWidth;
    float textBaseline;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // 高度为 wrap_content 时让高度与宽度一致
        if (heightMode == MeasureSpec.AT_MOST) {
            int width = getMeasuredWidth();
            int heightSize = width;
            // For wrap_content height, measures again with the height fixed to the measured width,
            // which makes the view square.
            int heightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightSpec);
        }

        textWidth = this.textPaint.measureText(((int) progress) + "");

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Ignores zero sizes and repeated calls with unchanged dimensions.
        if (w > 0 && h > 0 && (w != oldw || h != oldh)) {
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();
            int top = paddingTop;
            int bottom = h - paddingBottom;
            int left = paddingLeft;
            int right = w - paddingRight;
            arcBounds.set(left, top, right, bottom);
        }
    }

    public void setWithText(boolean withText) {
        this.showText = withText;
    }

    // 动画
    private boolean animating = false;

    /**
     * Negative targets are dropped only when there is no animation; an animated call passes any
     * value through to ProgressAnimation.
     */
    public void setProgressAnimated(float progress, boolean showAnimation) {
        if (showAnimation) {
            if (animating) {
                // Stops an animation already running before the new one starts from the value
                // currently shown.
                this.clearAnimation();
            }
            this.startAnimation(new ProgressAnimation(progress));
            animating = true;
        } else {
            if (progress >= 0) {
                this.progress = progress;
                textWidth = textPaint.measureText("" + progress);
                invalidate();
            }
        }
    }

    public class ProgressAnimation extends Animation {

        float startProgress;
        float targetProgress;

        public void setProgressColor(int color) {
            progressColor = color;
        }

        public ProgressAnimation(float progress) {
            super();
            // Starts from the rounded current value, so the fractional part is dropped at the
            // start of a new animation.
            this.startProgress = getProgress();
            this.targetProgress = progress;

            float progressOffset = Math.abs(progress - startProgress);
            if (progressOffset >= 1.0f) {
                // Duration grows with the square root of the distance: a change of 25 takes 1000
                // ms and a change of 100 takes 2000 ms. Changes smaller than 1 keep the Animation
                // default duration.
                this.setDuration((long) (Math.sqrt(progressOffset) * 200));
            }
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear interpolation from start to target, passed through the interpolator's time
            // and applied on every frame.
            applyProgress(ProgressView.this, startProgress + (targetProgress - startProgress) * interpolatedTime);

            if (interpolatedTime == 1.0f) {
                animating = false;
            }
        }

        @Override
        public boolean willChangeBounds() {
            // Only the drawn content changes, never the view's bounds.
            return false;
        }

        @Override
        public void start() {
            super.start();
            animating = true;
        }

        @Override
        public void cancel() {
            super.cancel();
            animating = false;
        }
    }

    public static void applyProgress(ProgressView progressView, float progress) {
        // Each frame goes through the private float setter, which stores the value and invalidates
        // the view.
        progressView.setProgress(progress);
    }

}
