/*
 * Renders day cells for a WeekView subclass. onPreviewHook() computes a circle radius from mItemWidth and mItemHeight and sets mSchemePaint
 * to outline style; onDrawScheme and onDrawSelected draw circles of that radius at (x + mItemWidth / 2, mItemHeight / 2); and onDrawText writes
 * calendar.getDay() at baseline mTextBaseLine. The radius is shared state, so onDrawScheme and onDrawSelected draw with radius 0 unless onPreviewHook()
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
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
    }

    @Override
    protected void onPreviewHook() {
        //圆形背景的半径
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        //设置paint的样式为空心
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        // This override takes no y, so the baseline is mTextBaseLine alone, with no row offset.
        float baselineY = mTextBaseLine;

        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Both arms of the calendar.isCurrentMonth() test pick mSchemeTextPaint, so the paint is mCurDayTextPaint when calendar.isCurrentDay() is
            // true and mSchemeTextPaint otherwise; the next line does the same with mCurMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }
}
