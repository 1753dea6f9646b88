// Stand-in for SmartTable 2.2 (not served by any registry): text placement helpers for cells.
package com.bin.david.form.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DrawUtils {
    private DrawUtils() {
    }

    /** The baseline that centres a line of the paint's text on centerY. */
    public static float getTextCenterY(int centerY, Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return centerY - (metrics.ascent + metrics.descent) / 2;
    }

    /** The x to draw at so that text with the paint's alignment sits centred between left and right. */
    public static float getTextCenterX(int left, int right, Paint paint) {
        Paint.Align align = paint.getTextAlign();
        if (align == Paint.Align.LEFT) {
            return left;
        }
        return align == Paint.Align.RIGHT ? right : (left + right) / 2f;
    }

    public static void drawSingleText(Canvas c, Paint paint, Rect rect, String text) {
        c.drawText(text, getTextCenterX(rect.left, rect.right, paint), getTextCenterY(rect.centerY(), paint), paint);
    }

    /** Width in pixels of the widest of the lines. */
    public static int getMultiTextWidth(Paint paint, String[] values) {
        int width = 0;
        for (String value : values) {
            if (value != null) {
                width = Math.max(width, (int) Math.ceil(paint.measureText(value)));
            }
        }
        return width;
    }
}
