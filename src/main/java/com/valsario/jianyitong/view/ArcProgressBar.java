/*
 * Draws a 270-degree arc track with a coloured arc over the share progress / maxProgress, and the
 * second text (for example a number of days) centred inside the arc.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgressBar extends View {

    /**
     * Android measures arc angles clockwise from 3 o'clock. Starting at 135 degrees and sweeping
     * 270 runs the arc from the lower left, over the top, to the lower right (405, which is 45
     * degrees), so a 90-degree gap sits centred at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Used as the divisor in onDraw. When it is zero or negative, no coloured arc is drawn, so
     * there is no division by zero.
     */
    private float maxProgress = 100;
    private float progress;
    private String secondText = "";

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        // Copies the track's stroke style, round cap and width into the progress paint, so both
        // arcs line up exactly. It must run after the track is set up and before the progress
        // colour is set.
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.parseColor("#3A7CFF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the oval by the full stroke width keeps
        // the whole stroke inside the view.
        float inset = trackPaint.getStrokeWidth();
        // Uses the shorter side so the arc stays circular. In a non-square view it sits in the
        // top-left square.
        float size = Math.min(getWidth(), getHeight());
        arcRect.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // Example: progress 30 and maxProgress 120 give a share of 0.25, so the sweep is 67.5
        // degrees. A share above 1 is capped here, and a negative share is raised to 0 on the next
        // line.
        float share = maxProgress > 0 ? Math.min(progress / maxProgress, 1f) : 0f;
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * Math.max(share, 0f), false, progressPaint);
        if (secondText != null) {
            // ascent is negative and descent is positive, so subtracting half their sum moves the
            // baseline until the text's visual middle sits on the arc's centre.
            canvas.drawText(secondText, arcRect.centerX(),
                    arcRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
