// Stand-in for SmartTable 2.2 (not served by any registry): colour and width of grid lines.
package com.bin.david.form.data.style;

import android.graphics.Color;
import android.graphics.Paint;

public class LineStyle {
    private final float width = 2;
    private final int color = Color.parseColor("#e6e6e6");

    public void fillPaint(Paint paint) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
    }
}
