// Stand-in for haibin CalendarView 3.7 (not served by any registry): the month grid of single-pick
// calendars; the app's subclasses draw the selected background, the scheme marks and the numbers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseMonthView {
    public MonthView(Context context) {
        super(context);
    }

    /** Draws the selected day's background; true asks for the scheme to be drawn over it too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    boolean onDrawSelectedDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isPreSelected, boolean isNextSelected) {
        return onDrawSelected(canvas, calendar, x, y, hasScheme);
    }

    @Override
    void onDrawSchemeDay(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        onDrawScheme(canvas, calendar, x, y);
    }

    @Override
    void onDrawTextDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
