// Stand-in for haibin CalendarView 3.7 (not served by any registry): the month grid of calendars
// that pick several days; the app's subclasses draw each picked day knowing whether its neighbours
// are picked too.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MultiMonthView extends BaseMonthView {
    public MultiMonthView(Context context) {
        super(context);
    }

    /** Draws a picked day's background; true asks for the scheme to be drawn over it too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    boolean onDrawSelectedDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isPreSelected, boolean isNextSelected) {
        return onDrawSelected(canvas, calendar, x, y, hasScheme, isPreSelected, isNextSelected);
    }

    @Override
    void onDrawSchemeDay(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        onDrawScheme(canvas, calendar, x, y, isSelected);
    }

    @Override
    void onDrawTextDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
