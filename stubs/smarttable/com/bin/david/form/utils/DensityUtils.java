// Stand-in for SmartTable 2.2 (not served by any registry): dp to pixels.
package com.bin.david.form.utils;

import android.content.Context;

public class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
