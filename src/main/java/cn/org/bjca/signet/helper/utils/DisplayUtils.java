/*
 * Converts pixels to density-independent pixels, rounded to the nearest whole dp.
 */
package cn.org.bjca.signet.helper.utils;

import android.content.Context;

/**
 * Screen unit conversion.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int pxToDp(Context context, float px) {
        // Adding 0.5 before the int cast rounds: 75 px at density 2.0 gives 37.5 + 0.5 = 38.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
