// Stand-in for MPAndroidChart v3.1 (not served by any registry): number formatting and the SDK level.
package com.github.mikephil.charting.utils;

import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The number rounded to digitCount decimals, with thousands separated by commas if asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal rounded = new BigDecimal(Float.toString(number)).setScale(Math.max(digitCount, 0), RoundingMode.HALF_UP);
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) {
            pattern.append('.');
            for (int i = 0; i < digitCount; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(rounded);
    }
}
