/*
 * Formats bar values, which are counts, as whole numbers: 12.0 becomes "12".
 */
package com.valsario.jianyitong.util;

import java.text.DecimalFormat;

public class BarValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    private DecimalFormat decimalFormat = new DecimalFormat("##0");

    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value);
    }
}
