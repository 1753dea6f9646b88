/*
 * Horizontal bar split into consecutive parts, one per share given to setShares (percentages in
 * the order remind, warning, alarms, illegal), each part in its own colour.
 */
package com.valsario.jianyitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MultistageProgress extends View {

    /**
     * Colours are chosen by index modulo 4, so a fifth share reuses the first colour.
     */
    private static final int[] STAGE_COLORS = {Color.parseColor("#3A7CFF"), Color.parseColor("#FFC107"),
            Color.parseColor("#FF8A00"), Color.parseColor("#F44336")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * With no shares, only the gray background is drawn.
     */
    private float[] shares = new float[0];

    public MultistageProgress(Context context) {
        super(context);
    }

    public MultistageProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShares(float[] shares) {
        // The caller's array is stored as is, so later changes to it appear on the next redraw.
        // null is turned into an empty array.
        this.shares = shares == null ? new float[0] : shares;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints the whole bar gray first. Whatever the shares leave uncovered stays gray.
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        float left = 0;
        for (int i = 0; i < shares.length; i++) {
            // Each part is its percentage of the full width and starts where the previous part
            // ended. Example: width 400 and shares {10, 20, 30, 15} give 40, 80, 120 and 60 px,
            // ending at 300 with 100 px of gray left.
            float width = getWidth() * shares[i] / 100f;
            paint.setColor(STAGE_COLORS[i % STAGE_COLORS.length]);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
            left += width;
        }
    }
}
