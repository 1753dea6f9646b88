/*
 * Holds one calendar day: year, month, day and week numbers, plus flags for whether it is today
 * and whether it falls in the current month. Every field has a getter and a setter, so instances
 * are mutable after construction.
 */
package com.valsario.jianyitong.view.catalogue.bottom;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p>Name  :日历
 */
public class CalendarBean {
    /**
     * Only toString checks this hook; the getters and setters always run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int year;

    private int month;

    private int day;

    private int week;

    private boolean isToday;

    private boolean isCurMonth;

    /**
     * The order differs from the field order: isCurMonth comes before isToday, so swapping the
     * last two arguments silently swaps the flags.
     */
    public CalendarBean(int year, int month, int day, int week, boolean isCurMonth, boolean isToday) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.isCurMonth = isCurMonth;
        this.isToday = isToday;
    }


    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }

    public boolean isCurMonth() {
        return isCurMonth;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setCurMonth(boolean curMonth) {
        isCurMonth = curMonth;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Lists every field, including both flags, which makes it usable in log output when comparing
     * days.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21229, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21229, null, String.class);
        }
        return "CaledarBean{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", week=" + week +
                ", isToday=" + isToday +
                ", isCurMonth=" + isCurMonth +
                '}';
    }
}
