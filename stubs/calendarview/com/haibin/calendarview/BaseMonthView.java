// Stand-in for haibin CalendarView 3.7 (not served by any registry): a month grid of 7 columns,
// Sunday first, with the trailing days of the month before and the leading days of the month after;
// a tap picks a day and a sideways swipe turns the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds, draws and reads taps and swipes for one month's days in this single view, while the
 * library holds its month views in a paging ViewPager.
 */
public abstract class BaseMonthView extends BaseView {
    List<Calendar> mItems = new ArrayList<>();
    private float mDownX;
    private float mDownY;

    public BaseMonthView(Context context) {
        super(context);
    }

    /** Called before each day is drawn, with the top-left corner of its cell. */
    protected void onLoopStart(int x, int y) {
    }

    /** Builds the days of the shown month's grid. */
    void initMonth() {
        int year = mDelegate.shownYear;
        int month = mDelegate.shownMonth;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int leading = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Only the rows the month spans are built, four to six (February 2015 starts on a Sunday,
        // so (0 + 28 + 6) / 7 * 7 = 28 cells, four rows), while the library by default always
        // shows six rows.
        int cells = (leading + days + 6) / 7 * 7;
        first.add(java.util.Calendar.DAY_OF_MONTH, -leading);
        mItems = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            mItems.add(mDelegate.createCalendar(first.get(java.util.Calendar.YEAR),
                    first.get(java.util.Calendar.MONTH) + 1, first.get(java.util.Calendar.DAY_OF_MONTH)));
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(mItems.size() / 7, 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null || mItems.isEmpty()) {
            return;
        }
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            drawDay(canvas, calendar, x, y, isDaySelected(calendar),
                    i > 0 && isDaySelected(mItems.get(i - 1)),
                    i + 1 < mItems.size() && isDaySelected(mItems.get(i + 1)));
        }
    }

    boolean isDaySelected(Calendar calendar) {
        return mDelegate.multiMode ? mDelegate.multiSelectCalendars.containsKey(calendar.toString())
                : calendar.equals(mDelegate.selectedCalendar);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDelegate == null || mItemWidth == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    ((CalendarView) getParent()).scrollToMonthBy(dx < 0 ? 1 : -1);
                    return true;
                }
                int index = (int) (event.getY() / mItemHeight) * 7 + Math.min((int) (event.getX() / mItemWidth), 6);
                if (index >= 0 && index < mItems.size()) {
                    ((CalendarView) getParent()).onDayClick(mItems.get(index));
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
