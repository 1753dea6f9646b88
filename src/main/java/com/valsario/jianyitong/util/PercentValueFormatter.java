/*
 * Formats chart values as whole numbers with thousands separators, then appends a space and a
 * percent sign: 1234.6 becomes "1,235 %". The value is not multiplied by 100, so 12 becomes "12
 * %".
 */
package com.valsario.jianyitong.util;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * 设置图表显示内容的格式
 */
public class PercentValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    private DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0");


    @Override
    public String getFormattedValue(float v, Entry entry, int i, com.github.mikephil.charting.utils.ViewPortHandler mViewPortHandler) {


        return decimalFormat.format(v) + " %";
    }

    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value) + " %";
    }
}
