/*
 * Static helpers that turn doubles, epoch millis, Date objects and date strings into display text,
 * plus two list-to-comma-string joiners. Every method except classifyMagnitude first asks Robust's
 * PatchProxy whether a patch claims its integer id through the shared changeQuickRedirect field,
 * and returns the dispatched result if so. The date helpers build a new SimpleDateFormat on each
 * call, using the default locale and time zone, so calls share no formatter state. They turn null
 * input, zero millis or any parse or format exception into an empty string instead of throwing. No
 * call order is required.
 */
package com.valsario.jianyitong.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class FormatUtils {
    /**
     * Static with no initializer, so it is null until something assigns it. Every method passes it
     * to PatchProxy together with its own id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FormatUtils() {
    }

    public static String formatGroupedDecimal(double num) {
        if (PatchProxy.isSupport(new Object[]{new Double(num)}, (Object)null, changeQuickRedirect, true, 20177, new Class[]{Double.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Double(num)}, (Object)null, changeQuickRedirect, true, 20177, new Class[]{Double.TYPE}, String.class);
        } else {
            // Groups thousands and keeps at most two fraction digits, dropping trailing zeros. For
            // example, 1234567.891 gives "1,234,567.89" and 5.0 gives "5". Separator symbols come
            // from the default locale.
            DecimalFormat df = new DecimalFormat("###,###.##");
            return df.format(num);
        }
    }

    /**
     * Expresses num in units of ten thousand, truncated to two decimals.
     */
    public static String formatTenThousand(double num) {
        if (PatchProxy.isSupport(new Object[]{new Double(num)}, (Object)null, changeQuickRedirect, true, 20176, new Class[]{Double.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Double(num)}, (Object)null, changeQuickRedirect, true, 20176, new Class[]{Double.TYPE}, String.class);
        } else {
            DecimalFormat df = new DecimalFormat("###,##0.00");
            df.setMaximumFractionDigits(2);
            // Building from String.valueOf uses the decimal text of the double, not its exact
            // binary expansion, so 123456.7 stays 123456.7 before dividing.
            BigDecimal b1 = new BigDecimal(String.valueOf(num));
            BigDecimal b2 = new BigDecimal("10000");
            // The result is truncated, not rounded.
            // For example, 123456 / 10000 = 12.3456 becomes 12.34, and 129999 becomes 12.99.
            double r = b1.divide(b2, 2, BigDecimal.ROUND_DOWN).doubleValue();
            // Any num of 99 or less, including every negative value, short-circuits to the fixed
            // "0.00".
            return num > 99 ? df.format(r) : "0.00";
        }
    }

    /**
     * Joins with a bare comma and no spaces, so ["a","b"] gives "a,b". A null list returns null,
     * an empty list gives an empty string, and a null element is appended as "null".
     */
    public static String joinStrings(List<String> items) {
        if (PatchProxy.isSupport(new Object[]{items}, (Object)null, changeQuickRedirect, true, 20195, new Class[]{List.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{items}, (Object)null, changeQuickRedirect, true, 20195, new Class[]{List.class}, String.class);
        } else if (items == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            Iterator<String> iterator = items.iterator();

            while(iterator.hasNext()) {
                String item = iterator.next();
                // The flag puts a separator only between items, never before the first one.
                if (first) {
                    first = false;
                } else {
                    sb.append(",");
                }

                sb.append(item);
            }

            return sb.toString();
        }
    }

    /**
     * Prints whole numbers without decimals and all other values with two. For example, 3.0 gives
     * "3" and 3.456 gives "3.46", using String.format's default-locale rounding.
     */
    public static String formatOptionalDecimal(double num) {
        if (PatchProxy.isSupport(new Object[]{new Double(num)}, (Object)null, changeQuickRedirect, true, 20178, new Class[]{Double.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Double(num)}, (Object)null, changeQuickRedirect, true, 20178, new Class[]{Double.TYPE}, String.class);
        } else {
            // The cast truncates toward zero and saturates at the int range. So 3e9 becomes
            // Integer.MAX_VALUE, fails the equality test, and prints as "3000000000.00".
            int i = (int)num;
            return num != (double)i ? String.format("%.2f", num) : "" + i;
        }
    }

    /**
     * Joins each element's string form with commas, so [1,2,3] gives "1,2,3". A null list throws
     * NullPointerException at size(), unlike joinStrings.
     */
    public static <T> String joinItems(List<T> items) {
        if (PatchProxy.isSupport(new Object[]{items}, (Object)null, changeQuickRedirect, true, 20194, new Class[]{List.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{items}, (Object)null, changeQuickRedirect, true, 20194, new Class[]{List.class}, String.class);
        } else {
            StringBuffer sb = new StringBuffer();
            if (items.size() > 0) {
                for(int i = 0; i <= items.size() - 1; ++i) {
                    // Every element but the last gets a trailing comma, so no separator ends the
                    // result. Elements are fetched with get(i), so each access costs whatever the
                    // list's indexed lookup costs.
                    if (i < items.size() - 1) {
                        sb.append(items.get(i) + ",");
                    } else {
                        sb.append(items.get(i));
                    }
                }
            }

            return sb.toString();
        }
    }

    /**
     * Formats in the default locale with grouping turned off. NumberFormat.getInstance keeps at
     * most three fraction digits, so 1234.5 gives "1234.5" and 2.71828 gives "2.718".
     */
    public static String formatPlain(double num) {
        if (PatchProxy.isSupport(new Object[]{new Double(num)}, (Object)null, changeQuickRedirect, true, 20179, new Class[]{Double.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Double(num)}, (Object)null, changeQuickRedirect, true, 20179, new Class[]{Double.TYPE}, String.class);
        } else {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            return nf.format(num);
        }
    }

    /**
     * Same ten-thousand scaling as formatTenThousand, but it truncates to six decimals
     * (ROUND_DOWN) and has no small-value cutoff. The pattern drops trailing zeros, so 12345678
     * gives "1,234.5678".
     */
    public static String formatTenThousandPrecise(double num) {
        if (PatchProxy.isSupport(new Object[]{new Double(num)}, (Object)null, changeQuickRedirect, true, 20175, new Class[]{Double.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Double(num)}, (Object)null, changeQuickRedirect, true, 20175, new Class[]{Double.TYPE}, String.class);
        } else {
            DecimalFormat df = new DecimalFormat("###,###.######");
            df.setMaximumFractionDigits(6);
            BigDecimal b1 = new BigDecimal(String.valueOf(num));
            BigDecimal b2 = new BigDecimal("10000");
            double r = b1.divide(b2, 6, BigDecimal.ROUND_DOWN).doubleValue();
            return df.format(r);
        }
    }

    /**
     * Zero millis means "no value" and yields an empty string. Other values are printed as a day
     * in the default time zone.
     */
    public static String formatMillisAsDate(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, (Object)null, changeQuickRedirect, true, 20180, new Class[]{Long.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Long(time)}, (Object)null, changeQuickRedirect, true, 20180, new Class[]{Long.TYPE}, String.class);
        } else if (time == 0L) {
            return "";
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                return f.format(new Date(time));
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Rewrites "yyyyMMdd" text as "yyyy-MM-dd". SimpleDateFormat is lenient by default, so an
     * out-of-range month or day rolls over rather than failing, and any text after the parsed
     * digits is ignored.
     */
    public static String convertCompactDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20189, new Class[]{String.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20189, new Class[]{String.class}, String.class);
        } else if (date == null) {
            return "";
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
                Date d = f.parse(date);
                SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd");
                return f2.format(d);
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Returns the epoch millis of local midnight for a "yyyyMMdd" string. Null or unparsable input
     * returns 0, the same value the millis formatters here treat as empty.
     */
    public static long parseCompactDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20188, new Class[]{String.class}, Long.TYPE)) {
            return (Long)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20188, new Class[]{String.class}, Long.TYPE);
        } else if (date == null) {
            return 0L;
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
                return f.parse(date).getTime();
            } catch (Exception e) {
                return 0L;
            }
        }
    }

    /**
     * Parses and reformats with the same pattern, so the string is normalized, not converted.
     * Lenient parsing rolls an hour of 25 into 01 of the next day, and any text after the minutes,
     * such as seconds, is dropped.
     */
    public static String normalizeDateTime(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20193, new Class[]{String.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20193, new Class[]{String.class}, String.class);
        } else if (date == null) {
            return "";
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date d = f.parse(date);
                SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return f2.format(d);
            } catch (Exception e) {
                return "";
            }
        }
    }

    public static String formatDateWithTime(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, (Object)null, changeQuickRedirect, true, 20182, new Class[]{Long.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Long(time)}, (Object)null, changeQuickRedirect, true, 20182, new Class[]{Long.TYPE}, String.class);
        } else if (time == 0L) {
            return "";
        } else {
            try {
                // This pattern puts two spaces between the date and the time.
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                return f.format(new Date(time));
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Like formatDateWithTime, but to minute precision with a single space.
     */
    public static String formatDateTimeMillis(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, (Object)null, changeQuickRedirect, true, 20183, new Class[]{Long.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Long(time)}, (Object)null, changeQuickRedirect, true, 20183, new Class[]{Long.TYPE}, String.class);
        } else if (time == 0L) {
            return "";
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return f.format(new Date(time));
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Takes "yyyy-MM-dd" text and outputs it with the year, month and day markers of the pattern
     * below.
     */
    public static String toChineseDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20184, new Class[]{String.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20184, new Class[]{String.class}, String.class);
        } else if (date == null) {
            return "";
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                Date d = f.parse(date);
                SimpleDateFormat f2 = new SimpleDateFormat("yyyy年MM月dd日");
                return f2.format(d);
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * The caller supplies both patterns. A null or malformed pattern throws inside the try and,
     * like a parse failure, ends up as an empty string.
     */
    public static String reformatDate(String date, String fromPattern, String toPattern) {
        if (PatchProxy.isSupport(new Object[]{date, fromPattern, toPattern}, (Object)null, changeQuickRedirect, true, 20185, new Class[]{String.class, String.class, String.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{date, fromPattern, toPattern}, (Object)null, changeQuickRedirect, true, 20185, new Class[]{String.class, String.class, String.class}, String.class);
        } else if (date == null) {
            return "";
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat(fromPattern);
                Date d = f.parse(date);
                SimpleDateFormat f2 = new SimpleDateFormat(toPattern);
                return f2.format(d);
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Formats a Date directly with the same year, month and day markers that toChineseDate
     * produces.
     */
    public static String formatChineseDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20190, new Class[]{Date.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20190, new Class[]{Date.class}, String.class);
        } else if (date == null) {
            return "";
        } else {
            try {
                SimpleDateFormat f2 = new SimpleDateFormat("yyyy年MM月dd日");
                return f2.format(date);
            } catch (Exception e) {
                return "";
            }
        }
    }

    public static String formatDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20191, new Class[]{Date.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20191, new Class[]{Date.class}, String.class);
        } else if (date == null) {
            return "";
        } else {
            try {
                SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd");
                return f2.format(date);
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Converts dash-separated date-time text to dot-separated text, keeping minute precision.
     */
    public static String toDotDateTime(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20192, new Class[]{String.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20192, new Class[]{String.class}, String.class);
        } else if (date == null) {
            return "";
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date d = f.parse(date);
                SimpleDateFormat f2 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                return f2.format(d);
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Inverse of toChineseDate: parses the marker form back into "yyyy-MM-dd".
     */
    public static String parseChineseDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20186, new Class[]{String.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20186, new Class[]{String.class}, String.class);
        } else if (date == null) {
            return "";
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy年MM月dd日");
                Date d = f.parse(date);
                SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd");
                return f2.format(d);
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Inverse of convertCompactDate: turns "yyyy-MM-dd" into "yyyyMMdd".
     */
    public static String toCompactDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20187, new Class[]{String.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{date}, (Object)null, changeQuickRedirect, true, 20187, new Class[]{String.class}, String.class);
        } else if (date == null) {
            return "";
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                Date d = f.parse(date);
                SimpleDateFormat f2 = new SimpleDateFormat("yyyyMMdd");
                return f2.format(d);
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Zero millis gives an empty string. Otherwise the local day is printed with dots between the
     * fields.
     */
    public static String formatDotDate(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, (Object)null, changeQuickRedirect, true, 20181, new Class[]{Long.TYPE}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{new Long(time)}, (Object)null, changeQuickRedirect, true, 20181, new Class[]{Long.TYPE}, String.class);
        } else if (time == 0L) {
            return "";
        } else {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd");
                return f.format(new Date(time));
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * The only method here without a PatchProxy check, so a patch cannot replace it through this
     * mechanism.
     */
    public static String classifyMagnitude(double size) {
        // Scales size by 1e8, so 250000000 gives a rate of 2.5 and takes the first branch.
        double rate = size / 1.0E8d;
        return rate > 1.0D ? "" : "";
    }

    public static String convertDatePattern(String date, String fromPattern, String toPattern) {
        return reformatDate(date, fromPattern, toPattern);
    }

    public static String formatFund(double num) {
        return formatTenThousand(num);
    }

    public static String formatInTenThousands(double num) {
        return formatTenThousandPrecise(num);
    }

    public static String formatNodeTime(long time) {
        return formatDateWithTime(time);
    }
}
