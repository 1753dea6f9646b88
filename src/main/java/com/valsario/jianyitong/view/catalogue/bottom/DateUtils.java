/*
 * Converts millisecond times to yyyy/MM/dd strings, counts inclusive day or month spans between
 * two times, and builds lists of CalendarBean entries that step by day or by month, each flagged
 * against the current date. Every span and list method parses its yyyy/MM/dd strings again with
 * the default locale and the default Calendar time zone. The index finders then scan a built list
 * for today or for the current month.
 */
package com.valsario.jianyitong.view.catalogue.bottom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 功能：日期工具类
 */
public class DateUtils {

    /**
     * Time of day is dropped here, so countSpan compares calendar dates only. A new formatter is
     * built on each call, so no formatter instance is shared between callers.
     */
    public static String formatDate(long date) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(date));
    }

    /**
     * 功能：形成指定格式的日历数据集合
     *
     * @param formatDays true：按天，false：按月
     */
    public static List<CalendarBean> buildDateList(String startTime, String endTime, boolean formatDays) {
        // Either branch returns an empty list only when a string fails to parse; otherwise the
        // list always holds at least the start entry.
        return formatDays ? buildDayList(startTime, endTime) : buildMonthList(startTime, endTime);
    }

    /**
     * 功能：查找今天在列表中的位置，未找到时返回列表长度
     */
    public static int findTodayIndex(List<CalendarBean> list) {
        // Linear scan in which bean months are 1-based, matching the +1 applied here and in the
        // builders. An empty list or a miss returns list.size(), so check the result against the
        // size before using it as a position.
        int index = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        for (CalendarBean bean : list) {
            if (bean.getYear() == currentYear && bean.getMonth() == currentMonth && bean.getDay() == currentDay) {
                break;
            }
            index++;
        }
        return index;
    }

    /**
     * 功能：查找本月在列表中的位置，未找到时返回列表长度
     */
    public static int findCurrentMonthIndex(List<CalendarBean> list) {
        // Same scan as findTodayIndex but ignoring the day, so on a day list it stops at the first
        // day of this month. For example, a list that starts on the 29th of a 31-day previous
        // month gives index 3.
        int index = 0;
        int currentYear, currentMonth;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        for (CalendarBean bean : list) {
            if (bean.getYear() == currentYear && bean.getMonth() == currentMonth) {
                break;
            }
            index++;
        }
        return index;
    }

    /**
     * 功能：计算两个日期之间的天数
     *
     * @param startTime yyyy/MM/dd 格式的时间
     * @param endTime   yyyy/MM/dd 格式的时间
     * @return start——end 的天数
     */
    private static long countDaysBetween(String startTime, String endTime) {
        long startDate, endDate;
        long days = 0;
        try {
            // Both strings are parsed to local midnight. A parse failure returns 0, the same
            // result as a start after the end.
            startDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(startTime).getTime();
            endDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        if (startDate <= endDate) {
            // Inclusive count: 2020/01/01 to 2020/01/03 is two days of milliseconds divided by
            // 86,400,000 and rounded, plus 1, giving 3. Equal dates give 1.
            days = Math.round((endDate - startDate) / (double) (24 * 60 * 60 * 1000)) + 1;
        }
        return days;
    }

    /**
     * 功能：计算两个日期之间的时间差
     *
     * @param startDate 毫秒数时间
     * @param endDate   毫秒数时间
     * @param formatDay true : 计算天数
     *                  false : 计算月份
     * @return :返回天数或月份数
     */
    public static long countSpan(long startDate, long endDate, boolean formatDay) {
        if (formatDay) {
            // Both times are first cut to their dates, so 23:00 on one day and 01:00 on the next
            // count as 2 days.
            return countDaysBetween(formatDate(startDate), formatDate(endDate));
        } else {
            return countMonthsBetween(formatDate(startDate), formatDate(endDate));
        }
    }

    /**
     * 功能：计算两个日期之间 形成的月份的
     */
    private static long countMonthsBetween(String startTime, String endTime) {
        long months = 0;
        long startDate, endDate;
        try {
            startDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(startTime).getTime();
            endDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Calendar ending = Calendar.getInstance();
        Date endingDate = new Date(endDate);
        ending.setTime(endingDate);
        int endYear = ending.get(Calendar.YEAR);
        int endMonth = ending.get(Calendar.MONTH) + 1;
        Calendar starting = Calendar.getInstance();
        Date startingDate = new Date(startDate);
        starting.setTime(startingDate);
        // A start after the end yields 0 months; both calendars are already set but nothing has
        // been counted yet.
        if (startDate > endDate) {
            return months;
        }
        int startingYear = starting.get(Calendar.YEAR);
        // startingMonth stays 0-based, hence the +1 in the loop condition against the 1-based
        // endMonth.
        int startingMonth = starting.get(Calendar.MONTH);
        // Counts every calendar month touched, both ends included: 2020/11/15 to 2021/02/03 counts
        // Nov, Dec, Jan and Feb, giving 4. Adding a month to a day like the 31st clamps to the
        // shorter month's end, but each step still advances exactly one month.
        while (startingYear < endYear || (startingYear == endYear && startingMonth + 1 <= endMonth)) {
            months++;
            starting.add(Calendar.MONTH, 1);
            startingYear = starting.get(Calendar.YEAR);
            startingMonth = starting.get(Calendar.MONTH);
        }
        return months;
    }

    /**
     * 功能：形成指定格式的日历数据集合（按天）
     */
    private static List<CalendarBean> buildDayList(String startTime, String endTime) {
        List<CalendarBean> list = new ArrayList<>();
        CalendarBean bean;
        long startDate, endDate;
        int currentYear, currentMonth, currentDay;
        int year, month, day, week;
        Calendar calendar = Calendar.getInstance();
        // Today's fields are read once, before the loop, and are used to set isSameMonth and
        // isSameDay on every bean.
        calendar.setTime(new Date());
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        try {
            startDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(startTime).getTime();
            endDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns the empty list instead of throwing.
            return list;
        }
        Calendar starting = Calendar.getInstance();
        Date startingDate = new Date(startDate);
        starting.setTime(startingDate);
        // The do-while always adds the start day, so a start after the end still yields one bean.
        do {
            year = starting.get(Calendar.YEAR);
            month = starting.get(Calendar.MONTH) + 1;
            day = starting.get(Calendar.DAY_OF_MONTH);
            week = starting.get(Calendar.DAY_OF_WEEK);
            boolean isSameMonth = currentYear == year && currentMonth == month;
            boolean isSameDay = currentYear == year && currentMonth == month && currentDay == day;
            bean = new CalendarBean(year, month, day, week, isSameMonth, isSameDay);
            list.add(bean);
            // Adding to DAY_OF_YEAR rolls over month and year ends. Both bounds are local
            // midnights, so the end date itself is the last day added.
            starting.add(Calendar.DAY_OF_YEAR, 1);
        } while (starting.getTimeInMillis() <= endDate);
        return list;
    }

    /**
     * 功能：形成指定格式的日历数据集合（按月）
     */
    private static List<CalendarBean> buildMonthList(String startTime, String endTime) {
        List<CalendarBean> list = new ArrayList<>();
        CalendarBean bean;
        long startDate, endDate;
        int currentYear, currentMonth, currentDay;
        int year, month, day, week;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        try {
            startDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(startTime).getTime();
            endDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return list;
        }
        Calendar starting = Calendar.getInstance();
        Date startingDate = new Date(startDate);
        starting.setTime(startingDate);
        Calendar ending = Calendar.getInstance();
        ending.setTimeInMillis(endDate);
        // Each step keeps the start's day of month, clamped in shorter months, so every bean
        // carries that day. A month is added while its stepped month is not after the end's month:
        // 2020/01/01 to 2020/03/10 yields January, February and March.
        do {
            year = starting.get(Calendar.YEAR);
            month = starting.get(Calendar.MONTH) + 1;
            day = starting.get(Calendar.DAY_OF_MONTH);
            week = starting.get(Calendar.DAY_OF_WEEK);
            boolean isSameMonth = currentYear == year && currentMonth == month;
            boolean isSameDay = currentYear == year && currentMonth == month && currentDay == day;
            bean = new CalendarBean(year, month, day, week, isSameMonth, isSameDay);
            list.add(bean);
            starting.add(Calendar.MONTH, 1);
        } while (starting.get(Calendar.YEAR) * 12 + starting.get(Calendar.MONTH)
                <= ending.get(Calendar.YEAR) * 12 + ending.get(Calendar.MONTH));
        return list;
    }
}
