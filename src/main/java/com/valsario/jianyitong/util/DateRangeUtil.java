/*
 * Answers questions about time spans and calendar values: whether two Date or LocalDateTime ranges
 * overlap, which month comes before or after a yyyy-MM string, and how two HH:mm:ss clock strings
 * compare. The public overlap checks wrap their endpoints in the nested range types, whose
 * constructors put each pair in order. They then sort the two ranges by start and combine the
 * private endsBefore, isEntirelyAfter and touching helpers. Every method except createRange first
 * asks the Robust PatchProxy whether a patch is registered and, if so, returns the patched result
 * instead of running its own body.
 */
package com.valsario.jianyitong.util;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Date;

public class DateRangeUtil {
    /**
     * Hook that each PatchProxy check below consults; when it carries a patch for a method, that
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Closed interval whose constructor guarantees start is not after end, which every helper
     * comparison relies on.
     */
    static class DateRange {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Date start;
        private Date end;

        public DateRange(Date start, Date end) {
            // Reversed input is swapped, so new DateRange(later, earlier) still stores earlier as
            // start; equal dates keep the given order, and a null argument throws from after().
            if (start.after(end)) {
                this.end = start;
                this.start = end;
            } else {
                this.start = start;
                this.end = end;
            }
        }
    }

    /**
     * Public so callers can build ranges, directly or through createRange, for
     * isDisjointDateTimes; the java.time type is why it needs API level O.
     */
    public static class LocalDateTimeRange {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LocalDateTime start;
        private LocalDateTime end;

        @RequiresApi(api = Build.VERSION_CODES.O)
        public LocalDateTimeRange(LocalDateTime start, LocalDateTime end) {
            // Same ordering rule as DateRange: isAfter is strict, so equal endpoints are stored
            // unchanged.
            if (start.isAfter(end)) {
                this.end = start;
                this.start = end;
            } else {
                this.start = start;
                this.end = end;
            }
        }
    }


    private static boolean isBeforeOrTouching(DateRange range1, DateRange range2) {
        // If a patch is installed for this method, its boolean result is returned and the
        // comparison below never runs; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19776, new Class[]{DateRange.class, DateRange.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19776, new Class[]{DateRange.class, DateRange.class}, Boolean.TYPE);
        }
        // The equals test is needed because before() is strict: range1 ending exactly where range2
        // starts counts as touching, so spans sharing one instant are treated as not overlapping.
        return endsBefore(range1, range2) || range1.end.equals(range2.start);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isBeforeOrTouchingDateTimes(LocalDateTimeRange range1, LocalDateTimeRange range2) {
        if (PatchProxy.isSupport(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19775, new Class[]{LocalDateTimeRange.class, LocalDateTimeRange.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19775, new Class[]{LocalDateTimeRange.class, LocalDateTimeRange.class}, Boolean.TYPE);
        }
        // isEqual compares the instants on the local time line, matching equals for the Date
        // version.
        return endsBeforeDateTimes(range1, range2) || range1.end.isEqual(range2.start);
    }

    private static boolean endsBefore(DateRange range1, DateRange range2) {
        if (PatchProxy.isSupport(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19778, new Class[]{DateRange.class, DateRange.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19778, new Class[]{DateRange.class, DateRange.class}, Boolean.TYPE);
        }
        // Strict: an end equal to range2's start gives false here and is caught by the touching
        // test instead.
        return range1.end.before(range2.start);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean endsBeforeDateTimes(LocalDateTimeRange range1, LocalDateTimeRange range2) {
        if (PatchProxy.isSupport(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19777, new Class[]{LocalDateTimeRange.class, LocalDateTimeRange.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19777, new Class[]{LocalDateTimeRange.class, LocalDateTimeRange.class}, Boolean.TYPE);
        }
        return range1.end.isBefore(range2.start);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isAfterOrTouchingDateTimes(LocalDateTimeRange range1, LocalDateTimeRange range2) {
        if (PatchProxy.isSupport(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19774, new Class[]{LocalDateTimeRange.class, LocalDateTimeRange.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19774, new Class[]{LocalDateTimeRange.class, LocalDateTimeRange.class}, Boolean.TYPE);
        }
        // Mirror of isBeforeOrTouchingDateTimes: true when range1 starts after range2 ends or
        // exactly at that end.
        return isEntirelyAfterDateTimes(range1, range2) || range2.end.isEqual(range1.start);
    }

    private static boolean isEntirelyAfter(DateRange range1, DateRange range2) {
        if (PatchProxy.isSupport(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19780, new Class[]{DateRange.class, DateRange.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19780, new Class[]{DateRange.class, DateRange.class}, Boolean.TYPE);
        }
        // True only when range1 starts strictly after range2 ends.
        return range2.end.before(range1.start);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isEntirelyAfterDateTimes(LocalDateTimeRange range1, LocalDateTimeRange range2) {
        if (PatchProxy.isSupport(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19779, new Class[]{LocalDateTimeRange.class, LocalDateTimeRange.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19779, new Class[]{LocalDateTimeRange.class, LocalDateTimeRange.class}, Boolean.TYPE);
        }
        return range2.end.isBefore(range1.start);
    }

    /**
     * Returns true when the two spans share more than a single touching instant. With hours as an
     * example, spans 1–5 and 3–8 give true (5 is after 3), while 1–3 and 3–5 give false because
     * they only touch at 3.
     */
    public static Boolean isDisjoint(Date start1, Date end1, Date start2, Date end2) {
        if (PatchProxy.isSupport(new Object[]{start1, end1, start2, end2}, null, changeQuickRedirect, true, 19781, new Class[]{Date.class, Date.class, Date.class, Date.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{start1, end1, start2, end2}, null, changeQuickRedirect, true, 19781, new Class[]{Date.class, Date.class, Date.class, Date.class}, Boolean.class);
        }
        // Wrapping reorders each pair, so start1 and end1 may be passed in either order.
        DateRange range1 = new DateRange(start1, end1);
        DateRange range2 = new DateRange(start2, end2);

        // 确保earlierRange总是在laterRange之前
        DateRange earlierRange = range1.start.before(range2.start) ? range1 : range2;
        // On equal starts neither test picks range1, so earlierRange is range2 and laterRange is
        // range1; the result is the same either way because both begin together.
        DateRange laterRange = range2.start.after(range1.start) ? range2 : range1;

        // 两个时间范围有重叠时返回true
        return !isEntirelyAfter(earlierRange, laterRange) && !isBeforeOrTouching(earlierRange, laterRange);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static LocalDateTimeRange createRange(LocalDateTime startDate, LocalDateTime endDate) {
        // Builds the range with the constructor's endpoint ordering; this method has no patch
        // hook.
        return new LocalDateTimeRange(startDate, endDate);
    }

    /**
     * Same rule as isDisjoint, but the ranges arrive already ordered, so no wrapping is done here.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean isDisjointDateTimes(LocalDateTimeRange range1, LocalDateTimeRange range2) {
        if (PatchProxy.isSupport(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19773, new Class[]{LocalDateTimeRange.class, LocalDateTimeRange.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{range1, range2}, null, changeQuickRedirect, true, 19773, new Class[]{LocalDateTimeRange.class, LocalDateTimeRange.class}, Boolean.TYPE);
        }
        // 确保 earlierRange 总是在 laterRange 之前
        LocalDateTimeRange earlierRange = range1.start.isBefore(range2.start) ? range1 : range2;
        // Equal starts again make range2 the earlier range and range1 the later one.
        LocalDateTimeRange laterRange = range2.start.isAfter(range1.start) ? range2 : range1;

        // 两个时间范围有重叠时返回true
        return !isEntirelyAfterDateTimes(earlierRange, laterRange) && !isBeforeOrTouchingDateTimes(earlierRange, laterRange);
    }


    // 返回指定月份的上一个月
    public static String previousMonth(String date) throws ParseException {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 19783, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 19783, new Class[]{String.class}, String.class);
        }
        // The pattern carries only year and month, so the parsed Date is the first day of that
        // month at midnight in the default zone; starting from day one, subtracting a month never
        // overflows the day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // Throws ParseException when the text does not begin with a year and month in this form.
        Date d = sdf.parse(date);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Calendar carries the year, so a January input yields December of the previous year.
        c.add(Calendar.MONTH, -1);
        return sdf.format(c.getTime());
    }

    // 返回指定月份的下一个月
    public static String nextMonth(String date) throws ParseException {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 19782, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 19782, new Class[]{String.class}, String.class);
        }
        // Parsing to day one likewise keeps the month step free of day overflow.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date d = sdf.parse(date);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // A December input rolls over to January of the following year.
        c.add(Calendar.MONTH, 1);
        return sdf.format(c.getTime());
    }

    // 比较两个 HH:mm:ss 格式的时间，换算成秒后比较
    public static boolean isTimeAfter(String timeStr1, String timeStr2) {
        if (PatchProxy.isSupport(new Object[]{timeStr1, timeStr2}, null, changeQuickRedirect, true, 19785, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{timeStr1, timeStr2}, null, changeQuickRedirect, true, 19785, new Class[]{String.class, String.class}, Boolean.TYPE);
        }
        // NumberFormatException and ArrayIndexOutOfBoundsException are caught, from a part that is
        // not an integer or is missing.
        try {
            // Requires just one colon in each string; without one, the method prints a message and
            // returns false.
            if (timeStr1.indexOf(":") >= 0 && timeStr2.indexOf(":") >= 0) {
                // timeStr1是否在timeStr2之后
                String[] value1 = timeStr1.split(":");
                // Seconds since midnight, e.g. 01:02:03 gives 3600 + 120 + 3 = 3723; hours are not
                // limited to 23.
                int s1 = Integer.valueOf(value1[0]).intValue() * 60 * 60 + Integer.valueOf(value1[1]).intValue() * 60 + Integer.valueOf(value1[2]).intValue();
                String[] value2 = timeStr2.split(":");
                int s2 = Integer.valueOf(value2[0]).intValue() * 60 * 60 + Integer.valueOf(value2[1]).intValue() * 60 + Integer.valueOf(value2[2]).intValue();
                int s = s1 - s2;
                // Strict: identical times give false.
                return s > 0;
            }
            System.out.println("格式不正确");
            return false;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // Any part that is missing or not an integer makes the method report false.
            return false;
        }
    }

    // 比较两个 HH:mm:ss 格式的时间，换算成秒后比较
    public static boolean isTimeOnOrAfter(String timeStr1, String timeStr2) {
        if (PatchProxy.isSupport(new Object[]{timeStr1, timeStr2}, null, changeQuickRedirect, true, 19784, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{timeStr1, timeStr2}, null, changeQuickRedirect, true, 19784, new Class[]{String.class, String.class}, Boolean.TYPE);
        }
        try {
            // Same parsing and colon check as isTimeAfter; only the final comparison differs.
            if (timeStr1.indexOf(":") >= 0 && timeStr2.indexOf(":") >= 0) {
                // timeStr1是否在timeStr2之后或与其相同
                String[] value1 = timeStr1.split(":");
                int s1 = Integer.valueOf(value1[0]).intValue() * 60 * 60 + Integer.valueOf(value1[1]).intValue() * 60 + Integer.valueOf(value1[2]).intValue();
                String[] value2 = timeStr2.split(":");
                int s2 = Integer.valueOf(value2[0]).intValue() * 60 * 60 + Integer.valueOf(value2[1]).intValue() * 60 + Integer.valueOf(value2[2]).intValue();
                int s = s1 - s2;
                // Inclusive: identical times such as 08:00:00 and 08:00:00 give 0, so true.
                return s >= 0;
            }
            System.out.println("格式不正确");
            return false;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // As in isTimeAfter, a part that is missing or not an integer gives false.
            return false;
        }
    }

    public static Boolean datesOverlap(Date start1, Date end1, Date start2, Date end2) {
        return isDisjoint(start1, end1, start2, end2);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean rangesOverlap(LocalDateTimeRange range1, LocalDateTimeRange range2) {
        return isDisjointDateTimes(range1, range2);
    }
}
