// Stand-in for haibin CalendarView 3.7 (not served by any registry): one row with the week of the
// selected day, for a calendar folded to a week; the app's subclasses draw its days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        Calendar selected = mDelegate.selectedCalendar;
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        // The week always starts on Sunday here, whatever the calendar is set to, while the
        // library starts the row on the calendar's chosen first day (Sunday, Monday or Saturday).
        day.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - day.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            Calendar calendar = mDelegate.createCalendar(day.get(java.util.Calendar.YEAR),
                    day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
            drawDay(canvas, calendar, i * mItemWidth, 0, calendar.equals(selected), false, false);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    boolean onDrawSelectedDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isPreSelected, boolean isNextSelected) {
        return onDrawSelected(canvas, calendar, x, hasScheme);
    }

    @Override
    void onDrawSchemeDay(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        onDrawScheme(canvas, calendar, x);
    }

    @Override
    void onDrawTextDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
