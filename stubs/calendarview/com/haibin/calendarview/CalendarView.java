// Stand-in for haibin CalendarView 3.7 (not served by any registry): shows one month at a time in
// the month view the layout names (app:month_view, the name of a MonthView or MultiMonthView class;
// the app declares the attribute as <attr name="month_view" format="string"/>) and reports
// the picked day, or the picked days of a multi-pick view, through the listeners; days outside the
// range or kept by the intercept listener are not picked. A sideways swipe turns the month.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a single month view and turns the month by rebuilding that view's days in place, so months
 * switch with no paging or sliding, unlike the library, which pages month views in a ViewPager.
 */
public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    private final CalendarViewDelegate mDelegate = new CalendarViewDelegate();
    private final BaseMonthView mMonthView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthViewClass = null;
        int monthViewAttr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        if (attrs != null && monthViewAttr != 0) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{monthViewAttr});
            monthViewClass = array.getString(0);
            array.recycle();
        }
        BaseMonthView monthView = new DefaultMonthView(context);
        if (monthViewClass != null && !monthViewClass.isEmpty()) {
            try {
                monthView = (BaseMonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view " + monthViewClass + " is no MonthView with a (Context) constructor", e);
            }
        }
        mMonthView = monthView;
        // A MultiMonthView alone turns on multi-pick here; in the library the pick mode comes from
        // the select_mode attribute or setSelectMultiMode, not from the view class.
        mDelegate.multiMode = monthView instanceof MultiMonthView;
        mMonthView.setup(mDelegate);
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthView.initMonth();
    }

    public int getCurDay() {
        return mDelegate.curDay;
    }

    public int getCurMonth() {
        return mDelegate.curMonth;
    }

    public int getCurYear() {
        return mDelegate.curYear;
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.selectedCalendar;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mDelegate.minYear = minYear;
        mDelegate.minYearMonth = minYearMonth;
        mDelegate.minYearDay = minYearDay;
        mDelegate.maxYear = maxYear;
        mDelegate.maxYearMonth = maxYearMonth;
        mDelegate.maxYearDay = maxYearDay;
        mMonthView.invalidate();
    }

    /** Marks the days of the map (keyed by Calendar.toString()) with their schemes. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.schemeDates = schemeDates == null ? new LinkedHashMap<String, Calendar>() : schemeDates;
        Calendar selected = mDelegate.selectedCalendar;
        if (selected != null) {
            mDelegate.selectedCalendar = mDelegate.createCalendar(selected.getYear(), selected.getMonth(), selected.getDay());
        }
        mMonthView.initMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.yearChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mDelegate.calendarInterceptListener = listener;
        mMonthView.invalidate();
    }

    /** A multi-pick listener makes the calendar pick several days, as a MultiMonthView does. */
    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        mDelegate.calendarMultiSelectListener = listener;
        // Setting this listener also switches to multi-pick here, while the library only stores
        // the listener and leaves the mode as select_mode set it.
        mDelegate.multiMode = true;
        mMonthView.invalidate();
    }

    public void setMaxMultiSelectSize(int maxMultiSelectSize) {
        mDelegate.maxMultiSelectSize = maxMultiSelectSize;
    }

    /** Picks the days of a multi-pick calendar without telling the listener. */
    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            if (calendar != null) {
                mDelegate.multiSelectCalendars.put(calendar.toString(), calendar);
            }
        }
        mMonthView.invalidate();
    }

    /** The picked days of a multi-pick calendar, earliest first. */
    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> calendars = new ArrayList<>(mDelegate.multiSelectCalendars.values());
        Collections.sort(calendars, new Comparator<Calendar>() {
            @Override
            public int compare(Calendar a, Calendar b) {
                return Long.compare(a.getTimeInMillis(), b.getTimeInMillis());
            }
        });
        return calendars;
    }

    /** Shows the month of the day and picks it if it is in range, telling the select listener. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = mDelegate.createCalendar(year, month, day);
        if (!mDelegate.isInRange(calendar)) {
            return;
        }
        showMonth(year, month);
        if (!mDelegate.multiMode) {
            mDelegate.selectedCalendar = mDelegate.createCalendar(year, month, day);
            if (mDelegate.calendarSelectListener != null) {
                mDelegate.calendarSelectListener.onCalendarSelect(mDelegate.selectedCalendar, false);
            }
        }
        mMonthView.invalidate();
    }

    /** Shows today's month and picks today. */
    public void scrollToCurrent() {
        scrollToCalendar(mDelegate.curYear, mDelegate.curMonth, mDelegate.curDay);
    }

    /** Shows the month of the picked day. */
    public void scrollToSelectCalendar() {
        showMonth(mDelegate.selectedCalendar.getYear(), mDelegate.selectedCalendar.getMonth());
    }

    /** smoothScroll is accepted for the library's signature; the month changes at once. */
    public void scrollToNext(boolean smoothScroll) {
        // The flag is dropped here, while the library slides to the next month when it is true and
        // jumps there when it is false.
        scrollToMonthBy(1);
    }

    public void scrollToPre(boolean smoothScroll) {
        scrollToMonthBy(-1);
    }

    /** Draws the days again. */
    public void update() {
        mMonthView.initMonth();
    }

    void scrollToMonthBy(int months) {
        int index = mDelegate.shownYear * 12 + mDelegate.shownMonth - 1 + months;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year * 100 + month < mDelegate.minYear * 100 + mDelegate.minYearMonth
                || year * 100 + month > mDelegate.maxYear * 100 + mDelegate.maxYearMonth) {
            return;
        }
        showMonth(year, month);
    }

    private void showMonth(int year, int month) {
        if (year == mDelegate.shownYear && month == mDelegate.shownMonth) {
            return;
        }
        boolean yearChanged = year != mDelegate.shownYear;
        mDelegate.shownYear = year;
        mDelegate.shownMonth = month;
        mMonthView.initMonth();
        if (mDelegate.monthChangeListener != null) {
            mDelegate.monthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && mDelegate.yearChangeListener != null) {
            mDelegate.yearChangeListener.onYearChange(year);
        }
    }

    /** A tap on a day of the month view. */
    void onDayClick(Calendar calendar) {
        if (!mDelegate.isInRange(calendar)) {
            if (mDelegate.multiMode) {
                if (mDelegate.calendarMultiSelectListener != null) {
                    mDelegate.calendarMultiSelectListener.onCalendarMultiSelectOutOfRange(calendar);
                }
            } else if (mDelegate.calendarSelectListener != null) {
                mDelegate.calendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (mDelegate.isIntercepted(calendar)) {
            mDelegate.calendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (mDelegate.multiMode) {
            Map<String, Calendar> picked = mDelegate.multiSelectCalendars;
            OnCalendarMultiSelectListener listener = mDelegate.calendarMultiSelectListener;
            String key = calendar.toString();
            if (picked.containsKey(key)) {
                picked.remove(key);
            } else if (picked.size() >= mDelegate.maxMultiSelectSize) {
                if (listener != null) {
                    listener.onMultiSelectOutOfSize(calendar, mDelegate.maxMultiSelectSize);
                }
                return;
            } else {
                picked.put(key, calendar);
            }
            mMonthView.invalidate();
            if (listener != null) {
                listener.onCalendarMultiSelect(calendar, picked.size(), mDelegate.maxMultiSelectSize);
            }
            return;
        }
        showMonth(calendar.getYear(), calendar.getMonth());
        mDelegate.selectedCalendar = mDelegate.createCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        calendar = mDelegate.selectedCalendar;
        mMonthView.invalidate();
        if (mDelegate.calendarSelectListener != null) {
            mDelegate.calendarSelectListener.onCalendarSelect(calendar, true);
        }
    }
}
