/*
 * Draws two concentric rings, each a gray full track under a colored arc, and can step them toward
 * new values on a background timer. The paints are built in the constructor, onMeasure stores the
 * size and rebuilds both rectangles, and onDraw only reads those fields. The rectangles therefore
 * exist only after a measure pass. setProgress either sets both values at once or starts a
 * java.util.Timer that moves them one unit per tick. While that timer runs, further calls do
 * nothing.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.Timer;
import java.util.TimerTask;

// 内外双圈自定义进度条
public class PairedCircleProgressView extends View {
    /**
     * These are sweep angles in degrees, since onDraw passes them straight to drawArc: 360 fills a
     * ring and 90 fills a quarter.
     */
    private int outerTarget, innerTarget;
    private int outerProgress, innerProgress;
    private Timer timer;
    /**
     * Volatile because the timer thread clears it while setProgress reads it on the caller's
     * thread.
     */
    private volatile boolean animating;

    private Paint trackPaint, outerProgressPaint, innerProgressPaint;
    private RectF outerRect, innerRect;
    private Context context;
    private float viewWidth, viewHeight;
    private int strokeWidth;
    public static ChangeQuickRedirect changeQuickRedirect;

    public PairedCircleProgressView(Context context) {
        this(context, null);
    }

    public PairedCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PairedCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initPaints();
    }

    private void initPaints() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20844, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20844, null, Void.TYPE);
            return;
        }
        // One width, converted from 10 dp, is shared by the track and both arc paints, so each
        // colored arc exactly covers its track.
        strokeWidth = CommonUtils.dpToPx(context, 10);

        trackPaint = new Paint();
        trackPaint.setColor(ContextCompat.getColor(context, R.color.gray_224));
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);

        outerProgressPaint = new Paint();
        outerProgressPaint.setColor(Color.parseColor("#11C9A1"));
        outerProgressPaint.setAntiAlias(true);
        outerProgressPaint.setStrokeWidth(strokeWidth);
        outerProgressPaint.setStyle(Paint.Style.STROKE);
        outerProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        innerProgressPaint = new Paint();
        innerProgressPaint.setColor(Color.parseColor("#FF843E"));
        innerProgressPaint.setAntiAlias(true);
        innerProgressPaint.setStrokeWidth(strokeWidth);
        innerProgressPaint.setStyle(Paint.Style.STROKE);
        innerProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initRects() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20842, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20842, null, Void.TYPE);
            return;
        }
        float padding = 20;
        // The outer diameter comes from the height alone. The stroke is centered on the path, so
        // subtracting one stroke width plus 20 leaves 10 px above and below. For example, height
        // 300 and stroke 30 give a 250 px diameter.
        float outCircleWidth = viewHeight - trackPaint.getStrokeWidth() - padding;
        // Centering uses the width, so a view wider than it is tall keeps the rings in the middle:
        // width 400 with a 250 px diameter puts the left edge at 75.
        float outCircleLeft = (viewWidth - outCircleWidth) / 2;
        float outCircleTop = (viewHeight - outCircleWidth) / 2;
        outerRect = new RectF(outCircleLeft, outCircleTop, outCircleLeft + outCircleWidth, outCircleTop + outCircleWidth);
        // The inner ring is narrower by gap, which is 2 * strokeWidth plus dpToPx of 12, and it keeps
        // the same center.
        float gap = 2 * strokeWidth + CommonUtils.dpToPx(context, 12);
        float inCircleWidth = outCircleWidth - gap;
        float inCircleLeft = (viewWidth - inCircleWidth) / 2;
        float inCircleTop = (viewHeight - inCircleWidth) / 2;
        innerRect = new RectF(inCircleLeft, inCircleTop, inCircleLeft + inCircleWidth, inCircleTop + inCircleWidth);
    }

    public void setProgress(int targetOuterProgress, int targetInnerProgress, boolean animation) {
        if (PatchProxy.isSupport(new Object[]{new Integer(targetOuterProgress), new Integer(targetInnerProgress), new Boolean(animation)}, this, changeQuickRedirect, false, 20845, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(targetOuterProgress), new Integer(targetInnerProgress), new Boolean(animation)}, this, changeQuickRedirect, false, 20845, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (!this.animating) {
            this.outerTarget = targetOuterProgress;
            this.innerTarget = targetInnerProgress;

            // The timer starts only when at least one value differs from its target. Otherwise, or
            // when animation is false, both values are set at once.
            if (animation && (innerTarget != innerProgress || outerTarget != outerProgress)) {
                this.timer = new Timer();

                TimerTask task = new TimerTask() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20846, null, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 20846, null, Void.TYPE);
                            return;
                        }
                        // Each tick moves each value one degree toward its own target, so a
                        // finished ring stays still while the other keeps moving. Going from 0 to
                        // outer 90 and inner 45, the inner ring stops at tick 45 and the outer at
                        // tick 90.
                        if (innerTarget - innerProgress > 0) {
                            innerProgress++;
                        } else if (innerTarget - innerProgress < 0) {
                            innerProgress--;
                        }
                        if (outerTarget - outerProgress > 0) {
                            outerProgress++;
                        } else if (outerTarget - outerProgress < 0) {
                            outerProgress--;
                        }

                        // The task runs on the timer's thread, so the redraw is requested with
                        // postInvalidate rather than invalidate.
                        postInvalidate();

                        // The stop check runs after the step. cancel ends the timer and purge
                        // drops the task, and only then is animating cleared so new calls are
                        // accepted.
                        if (innerTarget == innerProgress && outerTarget == outerProgress) {
                            timer.cancel();
                            timer.purge();
                            animating = false;
                        }
                    }
                };
                // Set before scheduling, so a call that arrives during the 500 ms start delay is
                // already refused.
                this.animating = true;

                // The first step comes after 500 ms, then one every 5 ms, so the 90-step example
                // takes about 450 ms after the delay.
                timer.schedule(task, 500, 5);
            } else {
                this.outerProgress = targetOuterProgress;
                this.innerProgress = targetInnerProgress;

                postInvalidate();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 20843, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 20843, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        canvas.drawArc(outerRect, 0, 360, false, trackPaint);
        canvas.drawArc(innerRect, 0, 360, false, trackPaint);

        // Arcs start at -90 degrees, the top of the ring, and sweep clockwise by the current
        // value. They are drawn after the tracks so they cover them.
        canvas.drawArc(outerRect, -90, this.outerProgress, false, outerProgressPaint);
        canvas.drawArc(innerRect, -90, this.innerProgress, false, innerProgressPaint);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20841, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 20841, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the sizes from the measure specs and rebuilds the rectangles on every measure
        // pass.
        this.viewWidth = (float) MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = (float) MeasureSpec.getSize(heightMeasureSpec);
        initRects();
    }
}
