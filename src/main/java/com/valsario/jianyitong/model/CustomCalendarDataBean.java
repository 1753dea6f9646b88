/*
 * One cell of the month grid CalendarDataFactory builds: a weekday header (item type 1, with its
 * label and column) or a day (item type 0, with its year, month, day number, whether it is today,
 * whether it belongs to the shown month, and the year and month of the page shown).
 */
package com.valsario.jianyitong.model;

public class CustomCalendarDataBean {

    private int itemType;
    private int year;
    private int month;
    private int number;
    private String text;
    private boolean today;
    private boolean toShowMonth;
    private int currenPageYear;
    private int currenPageMonth;
    private int week;

    public void setWeek(int week) {
        this.week = week;
    }

    public static class Build {
        private final CustomCalendarDataBean bean = new CustomCalendarDataBean();

        public Build setItemType(int itemType) {
            bean.itemType = itemType;
            return this;
        }

        public Build setYear(int year) {
            bean.year = year;
            return this;
        }

        public Build setMonth(int month) {
            bean.month = month;
            return this;
        }

        public Build setNumber(int number) {
            bean.number = number;
            return this;
        }

        public Build setText(String text) {
            bean.text = text;
            return this;
        }

        public Build setToday(boolean today) {
            bean.today = today;
            return this;
        }

        public Build setToShowMonth(boolean toShowMonth) {
            bean.toShowMonth = toShowMonth;
            return this;
        }

        public Build setCurrenPageYear(int currenPageYear) {
            bean.currenPageYear = currenPageYear;
            return this;
        }

        public Build setCurrenPageMonth(int currenPageMonth) {
            bean.currenPageMonth = currenPageMonth;
            return this;
        }

        public Build setWeek(int week) {
            bean.week = week;
            return this;
        }

        public CustomCalendarDataBean build() {
            return bean;
        }
    }
}
