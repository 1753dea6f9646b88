/*
 * Renders day cells for the calendar library's multi-month view. y() and x() both fill the same
 * inset rounded rectangle in one fixed hex colour, and z() draws the day number with a paint
 * picked from the selection, scheme and range state. All geometry comes from the inherited fields
 * q and p, so the shapes follow whatever sizes the base view sets before it draws.
 */
package com.valsario.jianyitong.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

public class CustomMultiMonthView extends MultiMonthView {

    public CustomMultiMonthView(Context context) {
        super(context);
    }

    /**
     * Set in h() from the smaller of q and p. The division happens before the doubling, so a
     * minimum of 52 gives 52/5*2 = 20.
     */
    private  int radius;

    @Override
    protected void h() {
        radius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean y(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isWeekEnd, boolean isMonthOfToday) {
        // The box is inset by a seventh of q on the left and right and by 20 on the top and
        // bottom. With q = 140 and p = 100 it spans x+20..x+120 and y+20..y+80.
        int cx = x + q / 7;
        int cy = y + 20;
        int dx = x + q - q / 7;
        int dy = y+ p - 20;
        RectF rectF = new RectF(cx,cy,dx,dy);
        // The colour is set on the shared paint i on every call, so any later drawing with i also
        // uses it.
        i.setColor(Color.parseColor("#8B69FF"));
        canvas.drawRoundRect(rectF, 10, 10, i);
        return false;
    }

    @Override
    protected void x(Canvas canvas, Calendar calendar, int x, int y, boolean isCurMonth) {
        // This is the same box and colour as y(), so both hooks paint an identical shape.
        int cx = x + q / 7;
        int cy = y + 20;
        int dx = x + q - q / 7;
        int dy = y+ p - 20;
        RectF rectF = new RectF(cx,cy,dx,dy);
        i.setColor(Color.parseColor("#8B69FF"));
        canvas.drawRoundRect(rectF, 10, 10, i);
    }

    @Override
    protected void z(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + r;
        int cx = x + q / 2;
        boolean isInRange = d(calendar);
        boolean isEnable = !f(calendar);

        // The paint is chosen in this order: k when selected. Otherwise l when C() holds.
        // Otherwise j (with a scheme) or b (without one) only when D(), d() and the negation of
        // f() all hold. Anything else gets c.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.i()), cx, baselineY, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.i()),
                    cx,
                    baselineY, calendar.C() ? l :
                            calendar.D() && isInRange && isEnable ? j :
                                    c);
        } else {
            canvas.drawText(String.valueOf(calendar.i()),
                    cx,
                    baselineY, calendar.C() ? l :
                            calendar.D() && isInRange && isEnable ? b :
                                    c);
        }
    }
}
