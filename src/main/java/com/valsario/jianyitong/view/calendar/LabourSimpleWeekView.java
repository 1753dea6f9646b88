/*
 * Draws one week row for the calendar library's WeekView. onDrawSelected() fills a rounded rectangle two thirds
 * of mItemHeight tall, onDrawText() writes the day number, and onDrawScheme() strokes a circle of radius around the cell centre
 * with paint mSchemePaint. Vertical positions are measured from the row top at 0, because the week hooks get
 * only x. onPreviewHook() sets radius, which onDrawScheme() reads, so a circle drawn before onPreviewHook() runs has radius 0.
 */
package com.valsario.jianyitong.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class LabourSimpleWeekView extends WeekView {

    public LabourSimpleWeekView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
    }

    private  int radius;


    @Override
    protected void onPreviewHook() {
        // For min(mItemWidth, mItemHeight) = 52 this gives 52/5*2 = 20, because the division runs first.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 7;
        int dx = x + mItemWidth - mItemWidth / 7;
        // rounded rect two thirds of the item height, vertically centred
        int cy = (mItemHeight - mItemHeight * 2 / 3) / 2;
        // Because there is no y offset, mItemHeight = 90 gives cy = 15 and dy = 75 within the row.
        int dy = cy + mItemHeight * 2 / 3;
        RectF rectF = new RectF(cx,cy,dx,dy);
        canvas.drawRoundRect(rectF, 10, 10, mSelectedPaint);

        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline sits mTextBaseLine below the top of the row, since a week row has only one line.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Unselected text uses mCurDayTextPaint when isCurrentDay() holds. Otherwise it uses mSchemeTextPaint with a scheme or mCurMonthTextPaint
            // without one, whatever isCurrentMonth() returns.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth()  ?mSchemeTextPaint:
                                    mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth()  ?mCurMonthTextPaint:
                                    mCurMonthTextPaint);
        }

    }
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The circle is centred at the middle of the cell and at mItemHeight/2. Paint mSchemePaint was switched to
        // STROKE in onPreviewHook(), so this draws only an outline.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSchemePaint);
    }
}
