/*
 * Draws a clock-like ring: a full gray circle and a coloured arc from 12 o'clock over
 * progress percent, with the percentage in the middle. setProgress can animate to the new value.
 */
package com.valsario.jianyitong.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ClockProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private float progress;
    /**
     * Holds the running animation so that a later call can cancel it. Without this, two animators
     * could both write progress.
     */
    private ValueAnimator progressAnimator;

    public ClockProgressView(Context context) {
        this(context, null);
    }

    public ClockProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(6 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.set(trackPaint);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3A7CFF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setProgress(int progress, boolean animate) {
        // Cancelling leaves progress at the last animated value, so the next animation or direct
        // set starts from what is on screen.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (!animate) {
            // The value is stored unclamped. onDraw limits the sweep to 0..100, but the text shows
            // the raw rounded value, so 120 draws a full ring labelled "120%".
            this.progress = progress;
            invalidate();
            return;
        }
        // Animates from the current, possibly mid-animation, value. Example: going from 40 to 75
        // passes through about 57.5 halfway through the 800 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat supplies a boxed Float. Each frame stores it and requests a redraw.
                ClockProgressView.this.progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval, so insetting by its width keeps the ring inside the
        // view. The shorter side keeps it round.
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        ringRect.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(ringRect, 0, 360, false, trackPaint);
        // -90 degrees is 12 o'clock, and the sweep runs clockwise. Example: 25 gives 90 degrees,
        // ending at 3 o'clock. 150 is capped to a full 360, and a negative value draws nothing.
        canvas.drawArc(ringRect, -90, 360 * Math.max(0, Math.min(progress, 100)) / 100f, false, progressPaint);
        // Rounds the float, so 42.6 shows as "43%".
        canvas.drawText(Math.round(progress) + "%", ringRect.centerX(),
                ringRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
