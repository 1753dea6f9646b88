/*
 * Renders day cells for the calendar library's multi-month view. onDrawSelected() and onDrawScheme() both fill the same
 * inset rounded rectangle in one fixed hex colour, and onDrawText() draws the day number with a paint
 * picked from the selection, scheme and range state. All geometry comes from the inherited fields
 * mItemWidth and mItemHeight, so the shapes follow whatever sizes the base view sets before it draws.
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
     * Set in onPreviewHook() from the smaller of mItemWidth and mItemHeight. The division happens before the doubling, so a
     * minimum of 52 gives 52/5*2 = 20.
     */
    private  int radius;

    @Override
    protected void onPreviewHook() {
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isWeekEnd, boolean isMonthOfToday) {
        // The box is inset by a seventh of mItemWidth on the left and right and by 20 on the top and
        // bottom. With mItemWidth = 140 and mItemHeight = 100 it spans x+20..x+120 and y+20..y+80.
        int cx = x + mItemWidth / 7;
        int cy = y + 20;
        int dx = x + mItemWidth - mItemWidth / 7;
        int dy = y+ mItemHeight - 20;
        RectF rectF = new RectF(cx,cy,dx,dy);
        // The colour is set on the shared paint mSelectedPaint on every call, so any later drawing with mSelectedPaint also
        // uses it.
        mSelectedPaint.setColor(Color.parseColor("#8B69FF"));
        canvas.drawRoundRect(rectF, 10, 10, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isCurMonth) {
        // This is the same box and colour as onDrawSelected(), so both hooks paint an identical shape.
        int cx = x + mItemWidth / 7;
        int cy = y + 20;
        int dx = x + mItemWidth - mItemWidth / 7;
        int dy = y+ mItemHeight - 20;
        RectF rectF = new RectF(cx,cy,dx,dy);
        mSelectedPaint.setColor(Color.parseColor("#8B69FF"));
        canvas.drawRoundRect(rectF, 10, 10, mSelectedPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);

        // The paint is chosen in this order: mSelectTextPaint when selected. Otherwise mCurDayTextPaint when isCurrentDay() holds.
        // Otherwise mSchemeTextPaint (with a scheme) or mCurMonthTextPaint (without one) only when isCurrentMonth(), isInRange() and the negation of
        // onCalendarIntercept() all hold. Anything else gets mOtherMonthTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint :
                                    mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint :
                                    mOtherMonthTextPaint);
        }
    }
}
