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
public class PercentValueFormatter extends e.c.a.a.g.l_2 {
    private DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0");


    @Override
    public String b(float v, Entry entry, int i, e.c.a.a.o.l_2 mViewPortHandler) {


        return decimalFormat.format(v) + " %";
    }

    @Override
    public String h(float value) {
        return decimalFormat.format(value) + " %";
    }
}
