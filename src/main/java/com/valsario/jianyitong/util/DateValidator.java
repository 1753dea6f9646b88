/*
 * Reports whether a string parses as a date under a given SimpleDateFormat pattern, returning
 * false on any parse failure.
 */
package com.valsario.jianyitong.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;

public class DateValidator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isValidDate( String date, String format ) {
        boolean valid = true;
        if (PatchProxy.isSupport(new Object[]{date, format}, null, changeQuickRedirect, true, 19772, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{date, format}, null, changeQuickRedirect, true, 19772, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // The formatter is built outside the try, so an invalid or null pattern throws to the
        // caller instead of returning false.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // Strict mode rejects out-of-range fields such as month 13 or day 32, which lenient
            // parsing would roll over into the next period.
            sdf.setLenient(false);
            // A null date throws here, inside the try, and so counts as invalid.
            sdf.parse(date);
        } catch (Exception e) {
            valid = false;
        }
        return valid;
    }
}
