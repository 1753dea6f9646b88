// Stand-in for MPAndroidChart v3.1 (not served by any registry): values with a fixed number of decimals, the formatter a data set
// starts with.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.Utils;

public class DefaultValueFormatter extends ValueFormatter {
    private final int mDigits;

    public DefaultValueFormatter(int digits) {
        mDigits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        return Utils.formatNumber(value, mDigits, true);
    }
}
