/*
 * Checks a resident identity card number before AuthenticationWorkInfoCommitActivity submits it:
 * 18 characters (17 digits and a digit or X check character that matches the weighted checksum of
 * GB 11643) or the older 15 digits, each with a real birth date in it.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class IdCardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String idNumber) {
        if (idNumber == null) {
            return false;
        }
        String id = idNumber.trim().toUpperCase();
        if (id.matches("\\d{15}")) {
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            format.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
