/*
 * Draws month cells for the calendar library's MonthView. onDrawSelected() fills a rounded rectangle with the
 * inherited paint mSelectedPaint, and onDrawText() writes the day number with a paint chosen from the selection, the
 * scheme and the isCurrentDay()/isCurrentMonth() results. onPreviewHook() derives radius and switches paint mSchemePaint to stroke style. The
 * constructor puts the view in a software layer using paint mSelectedPaint.
 */
package com.valsario.jianyitong.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class LabourSimpleMonthView extends MonthView {

    public LabourSimpleMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
    }

    private  int radius;

    @Override
    protected void onLoopStart(int w, int h) {

    }


    @Override
    protected void onPreviewHook() {
        // The division happens before the doubling, so a minimum of 52 for mItemWidth and mItemHeight gives 20.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 7;
        int dx = x + mItemWidth - mItemWidth / 7;
        // rounded rect two thirds of the item height, vertically centred
        int cy = y + (mItemHeight - mItemHeight * 2 / 3) / 2;
        // With mItemHeight = 100, mItemHeight*2/3 is 66, so cy is y+17 and dy is y+83. Integer division can leave the
        // box a pixel off centre.
        int dy = cy + mItemHeight * 2 / 3;
        RectF rectF = new RectF(cx,cy,dx,dy);

        canvas.drawRoundRect(rectF, 10, 10, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;

        // mSelectTextPaint wins when the day is selected. Otherwise mCurDayTextPaint is used when isCurrentDay() holds, then mSchemeTextPaint or mCurMonthTextPaint
        // (depending on hasScheme) when isCurrentMonth() holds, and mOtherMonthTextPaint for everything else.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth()  ? mSchemeTextPaint:
                                    mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth()  ? mCurMonthTextPaint:
                                    mOtherMonthTextPaint);
        }

    }


}
