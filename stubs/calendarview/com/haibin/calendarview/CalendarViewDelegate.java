// Stand-in for haibin CalendarView 3.7 (not served by any registry): the state a CalendarView shares
// with its month view: today, the allowed range, the shown month, the selection, the schemes, the
// listeners and the default paints' colours.
package com.haibin.calendarview;

import android.graphics.Color;

import java.util.LinkedHashMap;
import java.util.Map;

final class CalendarViewDelegate {
    final int curYear;
    final int curMonth;
    final int curDay;
    int minYear = 1971, minYearMonth = 1, minYearDay = 1;
    int maxYear = 2055, maxYearMonth = 12, maxYearDay = 31;
    int shownYear;
    int shownMonth;
    Calendar selectedCalendar;
    boolean multiMode;
    int maxMultiSelectSize = Integer.MAX_VALUE;
    final Map<String, Calendar> multiSelectCalendars = new LinkedHashMap<>();
    Map<String, Calendar> schemeDates = new LinkedHashMap<>();
    CalendarView.OnCalendarSelectListener calendarSelectListener;
    CalendarView.OnMonthChangeListener monthChangeListener;
    CalendarView.OnYearChangeListener yearChangeListener;
    CalendarView.OnCalendarInterceptListener calendarInterceptListener;
    CalendarView.OnCalendarMultiSelectListener calendarMultiSelectListener;

    /**
     * These colours are fixed in this stub, whereas the library's delegate takes them from the
     * CalendarView's layout attributes, such as its current-month text, selected theme and scheme
     * theme colours.
     */
    final int curMonthTextColor = 0xFF333333;
    final int otherMonthTextColor = 0xFFE1E1E1;
    final int selectedThemeColor = 0xFF50AAE9;
    final int selectedTextColor = Color.WHITE;
    final int schemeThemeColor = 0xFF3F51B5;
    final int curDayTextColor = 0xFFFF5064;

    CalendarViewDelegate() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selectedCalendar = createCalendar(curYear, curMonth, curDay);
    }

    /** A day with today's and the shown month's flags and the scheme the scheme map holds for it. */
    Calendar createCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentDay(year == curYear && month == curMonth && day == curDay);
        calendar.setCurrentMonth(year == shownYear && month == shownMonth);
        Calendar scheme = schemeDates == null ? null : schemeDates.get(calendar.toString());
        if (scheme != null) {
            calendar.mergeScheme(scheme);
        }
        return calendar;
    }

    boolean isInRange(Calendar calendar) {
        int value = (calendar.getYear() * 100 + calendar.getMonth()) * 100 + calendar.getDay();
        int min = (minYear * 100 + minYearMonth) * 100 + minYearDay;
        int max = (maxYear * 100 + maxYearMonth) * 100 + maxYearDay;
        return value >= min && value <= max;
    }

    boolean isIntercepted(Calendar calendar) {
        return calendarInterceptListener != null && calendarInterceptListener.onCalendarIntercept(calendar);
    }
}
