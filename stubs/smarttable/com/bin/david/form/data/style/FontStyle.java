// Stand-in for SmartTable 2.2 (not served by any registry): text size, colour and alignment of a
// part of the table.
package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

public class FontStyle {
    private final int textSize;
    private final int textColor;
    private Paint.Align align = Paint.Align.CENTER;

    public FontStyle(Context context, int sp, int textColor) {
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
        this.textColor = textColor;
    }

    public FontStyle setAlign(Paint.Align align) {
        this.align = align;
        return this;
    }

    public void fillPaint(Paint paint) {
        paint.setColor(textColor);
        paint.setTextAlign(align);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
    }
}
