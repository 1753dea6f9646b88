/*
 * Draws a battery level from two values: the clamped power field and the view's size. onDraw draws
 * a gray outline over the body and a gray cap in the rightmost 8% of the width. It then fills the
 * inside from the left in proportion to power, in red below 20 and green otherwise.
 */
package com.hm.library.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal battery: an outline with a cap, filled to the given power (0-100), red below 20.
 */
public class BatteryView extends View {

    private int power;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(int power) {
        // Values are clamped to 0 to 100, so 150 draws as 100 and -5 as 0; the initial 0 draws an
        // empty red battery.
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 2f;
        // For example, a 100 by 40 view has an 8 px cap and a body ending at x = 92.
        float capWidth = getWidth() * 0.08f;
        float bodyRight = getWidth() - capWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.GRAY);
        canvas.drawRect(stroke, stroke, bodyRight - stroke, getHeight() - stroke, paint);
        paint.setStyle(Paint.Style.FILL);
        // The cap spans the middle 40% of the height and reuses the gray set for the outline.
        canvas.drawRect(bodyRight, getHeight() * 0.3f, getWidth(), getHeight() * 0.7f, paint);
        paint.setColor(power < 20 ? Color.RED : Color.GREEN);
        float inner = stroke * 2;
        // The fill starts 4 px in and is at most body width minus 8 px: in the 100 by 40 example,
        // power 50 fills from x = 4 to x = 46 and power 100 to x = 88.
        canvas.drawRect(inner, inner, inner + (bodyRight - inner * 2) * power / 100f, getHeight() - inner, paint);
    }
}
