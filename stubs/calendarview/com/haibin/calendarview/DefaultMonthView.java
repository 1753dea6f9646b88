// Stand-in for haibin CalendarView 3.7 (not served by any registry): the month view used when the
// layout names none: a filled circle behind the selected day, a dot under days with a scheme.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

final class DefaultMonthView extends MonthView {
    DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                        : !calendar.isCurrentMonth() ? mOtherMonthTextPaint
                        : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
    }
}
