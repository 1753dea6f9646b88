/*
 * Formats pie slice values, which are percents, as whole numbers with a percent sign: 40.0 becomes
 * "40%".
 */
package com.valsario.jianyitong.util;

import java.text.DecimalFormat;

public class PieValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    private DecimalFormat decimalFormat = new DecimalFormat("##0");

    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value) + "%";
    }
}
