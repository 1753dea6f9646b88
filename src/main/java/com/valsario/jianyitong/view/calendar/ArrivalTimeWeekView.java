/*
 * Renders day cells for a WeekView subclass. h() computes a circle radius from q and p and sets h
 * to outline style; u and v draw circles of that radius at (x + q / 2, p / 2); and w writes
 * calendar.i() at baseline r. The radius is shared state, so u and v draw with radius 0 unless h()
 * has run first.
 */
package com.valsario.jianyitong.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ArrivalTimeWeekView extends WeekView {
    private int radius;
    public ArrivalTimeWeekView(Context context) {
        super(context);
        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, i);
    }

    @Override
    protected void h() {
        //圆形背景的半径
        radius = Math.min(q, p) / 5 * 2;
        //设置paint的样式为空心
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void u(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + q / 2, p / 2, radius, h);
    }

    @Override
    protected boolean v(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, p / 2, radius, i);
        return false;
    }

    @Override
    protected void w(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        // This override takes no y, so the baseline is r alone, with no row offset.
        float baselineY = r;

        int cx = x + q / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.i()), cx, baselineY, k);
        } else if (hasScheme) {
            // Both arms of the calendar.D() test pick j, so the paint is l when calendar.C() is
            // true and j otherwise; the next line does the same with b.
            canvas.drawText(String.valueOf(calendar.i()), cx, baselineY, calendar.C() ? l : calendar.D() ? j : j);
        } else {
            canvas.drawText(String.valueOf(calendar.i()), cx, baselineY, calendar.C() ? l : calendar.D() ? b : b);
        }
    }
}
