/*
 * Pairs a wrapper around the third-party CalendarView with a presenter for date selection. The
 * view shows schemes, start and end labels, ranges, events and tips. The presenter answers per-day
 * status and color queries and handles date picks, range results and month changes.
 */
package com.valsario.jianyitong.contract;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.Map;

public interface CalendarContract {

    interface CalendarView2{
        CalendarView getCalendarView();
        void refreshView();
        void showTips(String startTime,String endTime);
        /**
         * Scheme marks are passed as a map from String keys to Calendar days.
         */
        void setSchemes(Map<String,Calendar> map);
        void showStartLabel(String startLabel,String schemeColor);
        void showEndLabel(String endLabel,String schemeColor);
        void showEvent(String name,String color);
        void showRange(String rangeText,String rangeColor);

        void showRangeLabel(String startLabel,String schemeColor,String rangeText);

        void setStartDate(String startTime ,String endTime);

        void setEndDate(String startTime ,String endTime);

        void refreshMarks();
    }

    interface CalendarPresenter{
        void onDateSelect(Calendar calendarDay);
        /**
         * Status and color are returned as ints per day. Their meaning is left to the
         * implementation.
         */
        int getDayStatus(Calendar day);
        int getDayColor(Calendar day);
        /**
         * The range bounds are ints, while the year arrives as a String. The flag marks an exact
         * selection.
         */
        void onSelectResult(int from, int to,String year, boolean isExact);

        void onMonthChanged(int year,int month);
    }
}
