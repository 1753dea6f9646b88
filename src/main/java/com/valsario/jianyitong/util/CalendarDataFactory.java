/*
 * Builds the cell lists for a month-view calendar grid. These are seven weekday header cells
 * labelled from Sunday, and 42 day cells that begin with the tail of the previous month, run
 * through the requested month and pad with the start of the next month. buildMonthDays relies on
 * getFirstWeekday and getDaysInMonth, which both take a 1-based month, and on the current year,
 * month and day, read once, to flag today's cell. Every cell's week column is its list index
 * modulo 7. This lines up with the headers because weekdays are counted with Sunday as 0.
 */
package com.valsario.jianyitong.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.model.CustomCalendarDataBean;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarDataFactory {
    /**
     * Shared by all the static methods here; each one passes its own method id along with it to
     * PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new list with the seven header cells first and then the given day cells in their
     * original order. dayList itself is not modified, and a null dayList makes addAll throw
     * NullPointerException.
     */
    public static List<CustomCalendarDataBean> prependWeekHeaders(List<CustomCalendarDataBean> dayList) {
        if (PatchProxy.isSupport(new Object[]{dayList}, null, changeQuickRedirect, true, 19660, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{dayList}, null, changeQuickRedirect, true, 19660, new Class[]{List.class}, List.class);
        }
        final List<CustomCalendarDataBean> header = new ArrayList<>();
        List<CustomCalendarDataBean> dates = new ArrayList<>();
        Observable.range(0, 7).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onNextValue(Integer number) {
                String text;
                if (PatchProxy.isSupport(new Object[]{number}, this, changeQuickRedirect, false, 19670, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{number}, this, changeQuickRedirect, false, 19670, new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                // Values 0 through 6 map to the Sunday through Saturday labels, matching
                // getFirstWeekday's 0 = Sunday. Any other value gets an empty label.
                switch (number.intValue()) {
                    case 0:
                        text = "日";
                        break;
                    case 1:
                        text = "一";
                        break;
                    case 2:
                        text = "二";
                        break;
                    case 3:
                        text = "三";
                        break;
                    case 4:
                        text = "四";
                        break;
                    case 5:
                        text = "五";
                        break;
                    case 6:
                        text = "六";
                        break;
                    default:
                        text = "";
                        break;
                }
                // Header cells use item type 1 and carry no year, month or day number, only the
                // label and the column.
                CustomCalendarDataBean model = new CustomCalendarDataBean.Build()
                        .setItemType(1)
                        .setText(text)
                        .setWeek(number.intValue())
                        .setToShowMonth(false)
                        .build();
                header.add(model);
            }

            @Override
            public void onNext(Object value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 19671, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 19671, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The raw value is cast to Integer, so a value of any other type would throw
                // ClassCastException here.
                onNextValue((Integer) value);
            }
        });
        dates.addAll(header);
        dates.addAll(dayList);
        return dates;
    }

    /**
     * Takes a 1-based month, where 1 is January, and fills six rows of seven cells. Padding cells
     * carry their own year and month, which differ from the requested ones, while every cell also
     * records the requested year and month as the page's.
     */
    public static List<CustomCalendarDataBean> buildMonthDays(final int year, final int month) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(year), Integer.valueOf(month)}, null, changeQuickRedirect, true, 19662, new Class[]{Integer.TYPE, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(year), Integer.valueOf(month)}, null, changeQuickRedirect, true, 19662, new Class[]{Integer.TYPE, Integer.TYPE}, List.class);
        }
        int realLastYear = year;
        // The previous month rolls the year back, so month 1 gives December of year - 1.
        int realLastMonth = month - 1;
        if (realLastMonth == 0) {
            realLastYear--;
            realLastMonth = 12;
        }
        final int currentMonthFirstWeek = getFirstWeekday(year, month);
        final int currentMonthDays = getDaysInMonth(year, month);
        final int lastMonthMax = getDaysInMonth(realLastYear, realLastMonth);
        final List<CustomCalendarDataBean> dates = new ArrayList<>();
        // Today is read once here and captured by the callbacks, so all three groups of cells
        // compare against the same date.
        final int currentYear = getCurrentYear();
        final int currentMonth = getCurrentMonth();
        final int currentDay = getCurrentDay();
        final int lastYear = realLastYear;
        final int lastMonth = realLastMonth;
        // trailing days of the previous month before the first weekday
        Observable.range(1, currentMonthFirstWeek).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onNextValue(Integer number) {
                boolean isToday = true;
                if (PatchProxy.isSupport(new Object[]{number}, this, changeQuickRedirect, false, 19674, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{number}, this, changeQuickRedirect, false, 19674, new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                // Counts back from the previous month's last day. With a 30-day previous month and
                // a first weekday of 3, n = 1 gives 28 and n = 3 gives 30, which fill the Sunday
                // to Tuesday columns.
                int date = (lastMonthMax - currentMonthFirstWeek) + number.intValue();
                // A leading padding cell is flagged as today only when the previous month is the
                // current month, which happens when the page shows the month after the current
                // one.
                if (!(lastYear == currentYear && lastMonth == currentMonth && date == currentDay)) {
                    isToday = false;
                }
                // setToShowMonth is true only for the requested month's own days; padding cells
                // from both sides get false.
                CustomCalendarDataBean model = new CustomCalendarDataBean.Build()
                        .setItemType(0)
                        .setYear(lastYear)
                        .setMonth(lastMonth)
                        .setNumber(date)
                        .setText(String.valueOf(date))
                        .setToday(isToday)
                        .setToShowMonth(false).setCurrenPageMonth(month)
                        .setCurrenPageYear(year)
                        .build();
                dates.add(model);
            }

            @Override
            public void onNext(Object value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 19675, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 19675, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onNextValue((Integer) value);
            }
        });
        Observable.range(1, currentMonthDays).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onNextValue(Integer number) {
                boolean isToday = true;
                if (PatchProxy.isSupport(new Object[]{number}, this, changeQuickRedirect, false, 19676, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{number}, this, changeQuickRedirect, false, 19676, new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                // Today is the cell whose year, month and day all equal the captured current date.
                if (year != currentYear || month != currentMonth || number.intValue() != currentDay) {
                    isToday = false;
                }
                CustomCalendarDataBean model = new CustomCalendarDataBean.Build()
                        .setItemType(0)
                        .setYear(year)
                        .setMonth(month)
                        .setNumber(number)
                        .setText(String.valueOf(number))
                        .setToday(isToday)
                        .setToShowMonth(true).setCurrenPageMonth(month)
                        .setCurrenPageYear(year)
                        .build();
                dates.add(model);
            }

            @Override
            public void onNext(Object value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 19677, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 19677, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onNextValue((Integer) value);
            }
        });
        int realNextYear = year;
        // The next month rolls the year forward, so month 12 gives January of year + 1.
        int nextIncrement = month + 1;
        if (nextIncrement > 12) {
            realNextYear++;
            nextIncrement = 1;
        }
        final int finalRealNextYear = realNextYear;
        final int finalNextIncrement = nextIncrement;
        // fill the 6x7 grid with leading days of the next month
        Observable.range(1, 42 - dates.size()).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onNextValue(Integer number) {
                boolean isToday = true;
                if (PatchProxy.isSupport(new Object[]{number}, this, changeQuickRedirect, false, 19678, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{number}, this, changeQuickRedirect, false, 19678, new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                // With 3 leading cells and a 31-day month, 34 cells exist before this step, so 42
                // - 34 = 8 come from the next month. At most 6 + 31 = 37 cells can precede this
                // step, so at least 5 next-month cells are always added.
                if (finalRealNextYear != currentYear || finalNextIncrement != currentMonth || number.intValue() != currentDay) {
                    isToday = false;
                }
                CustomCalendarDataBean model = new CustomCalendarDataBean.Build()
                        .setItemType(0)
                        .setYear(finalRealNextYear)
                        .setMonth(finalNextIncrement)
                        .setNumber(number)
                        .setToday(isToday)
                        .setToShowMonth(false).setCurrenPageMonth(month)
                        .setCurrenPageYear(year)
                        .setText(String.valueOf(number))
                        .build();
                dates.add(model);
            }

            @Override
            public void onNext(Object value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 19679, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 19679, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onNextValue((Integer) value);
            }
        });
        Observable.range(0, dates.size()).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onNextValue(Integer index) {
                if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 19680, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{index}, this, changeQuickRedirect, false, 19680, new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                // The column is the index modulo 7, so index 0 is Sunday and index 9 is Tuesday of
                // the second row. This is correct because the number of leading padding cells
                // equals the first weekday, which puts day 1 in its true column.
                dates.get(index.intValue()).setWeek(index.intValue() % 7);
            }

            @Override
            public void onNext(Object value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 19681, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 19681, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onNextValue((Integer) value);
            }
        });
        // Returns the same list that the three filling callbacks appended to, with its columns now
        // set.
        return dates;
    }

    /**
     * Builds the same seven header cells as prependWeekHeaders and returns them alone, without day
     * cells.
     */
    public static List<CustomCalendarDataBean> buildWeekHeaders() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19661, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19661, null, List.class);
        }
        final List<CustomCalendarDataBean> header = new ArrayList<>();
        Observable.range(0, 7).subscribe(new SimpleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onNextValue(Integer number) {
                String text;
                if (PatchProxy.isSupport(new Object[]{number}, this, changeQuickRedirect, false, 19672, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{number}, this, changeQuickRedirect, false, 19672, new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                switch (number.intValue()) {
                    case 0:
                        text = "日";
                        break;
                    case 1:
                        text = "一";
                        break;
                    case 2:
                        text = "二";
                        break;
                    case 3:
                        text = "三";
                        break;
                    case 4:
                        text = "四";
                        break;
                    case 5:
                        text = "五";
                        break;
                    case 6:
                        text = "六";
                        break;
                    default:
                        text = "";
                        break;
                }
                CustomCalendarDataBean model = new CustomCalendarDataBean.Build()
                        .setItemType(1)
                        .setText(text)
                        .setWeek(number.intValue())
                        .setToShowMonth(false)
                        .build();
                header.add(model);
            }

            @Override
            public void onNext(Object value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 19673, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 19673, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                onNextValue((Integer) value);
            }
        });
        return header;
    }

    /**
     * Takes a 1-based month. Calendar months are 0-based, so the unchanged month points at the
     * following month, and day 0 of that month rolls back to this month's last day. For example,
     * month 2 yields February's last day: 29 in a leap year, 28 otherwise. December is first
     * mapped to January of the next year, which keeps the month inside 0 to 11.
     */
    public static int getDaysInMonth(int year, int month) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(year), Integer.valueOf(month)}, null, changeQuickRedirect, true, 19669, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(year), Integer.valueOf(month)}, null, changeQuickRedirect, true, 19669, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        if (month == 12) {
            year++;
            month = 0;
        }
        Calendar calendar = Calendar.getInstance();
        // day 0 of the following month is the last day of this month
        calendar.set(year, month, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Takes a 1-based month and returns the weekday of its first day, with Sunday as 0 and
     * Saturday as 6. This is because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7
     * for Saturday.
     */
    public static int getFirstWeekday(int year, int month) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(year), Integer.valueOf(month)}, null, changeQuickRedirect, true, 19668, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(year), Integer.valueOf(month)}, null, changeQuickRedirect, true, 19668, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static int getCurrentMonth() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19664, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19664, null, Integer.TYPE)).intValue();
        }
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based months
        // used throughout this class.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19663, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19663, null, Integer.TYPE)).intValue();
        }
        // DAY_OF_MONTH is already 1-based.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentWeekday() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19666, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19666, null, Integer.TYPE)).intValue();
        }
        // Uses the same 0 = Sunday scale as getFirstWeekday, applied to the current time.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static int getCurrentYear() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 19665, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 19665, null, Integer.TYPE)).intValue();
        }
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Converts epoch milliseconds in the default time zone to a full weekday name, using the same
     * 0 = Sunday index. DAY_OF_WEEK is always 1 to 7, so every case is covered and the empty
     * starting value is never returned.
     */
    public static String getWeekdayName(long millis) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(millis)}, null, changeQuickRedirect, true, 19667, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Long.valueOf(millis)}, null, changeQuickRedirect, true, 19667, new Class[]{Long.TYPE}, String.class);
        }
        String weekday = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(millis));
        switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
            case 0:
                weekday = "星期日";
                break;
            case 1:
                weekday = "星期一";
                break;
            case 2:
                weekday = "星期二";
                break;
            case 3:
                weekday = "星期三";
                break;
            case 4:
                weekday = "星期四";
                break;
            case 5:
                weekday = "星期五";
                break;
            case 6:
                weekday = "星期六";
                break;
        }
        return weekday;
    }
}
