/*
 * Writes numbers in ordinary Chinese numerals. The integer part is built digit by digit with place
 * units and then tidied with regular expressions, and any decimal part follows 点 as single digits.
 * toChineseNumber takes a BigDecimal and passes its integer part to intToChinese.
 */
package com.valsario.jianyitong.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;

public class ChineseNumberConverter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ChineseNumberConverter() {
    }

    private static final String NEGATIVE_SIGN = "负";
    /**
     * 小数点分割符
     */
    private static final String POINT = "点";
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五",
            "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千", "万", "十", "百",
            "千", "亿", "十", "百", "千"};

    /**
     * 格式化数字
     *
     * @param number 将要转换的数字
     * @return 中文
     */
    public static String toChineseNumber(BigDecimal number) {
        if (PatchProxy.isSupport(new Object[]{number}, null, changeQuickRedirect, true, 20020, new Class[]{BigDecimal.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{number}, null, changeQuickRedirect, true, 20020, new Class[]{BigDecimal.class}, String.class);
        }
        if (number == null)
            return DIGITS[0];
        StringBuffer result = new StringBuffer();
        // The value is made absolute, stripped of trailing zeros and put in plain notation, so
        // -12.50 becomes 12.5 and the output is 负一十二点五; the integer part goes through
        // Integer.parseInt, so it must fit in an int.
        String plain = number.abs().stripTrailingZeros().toPlainString();
        String[] split = plain.split("\\.");
        // intToChinese(0) returns an empty string, so a zero integer part is written as 零 here.
        int intPart = Integer.parseInt(split[0]);
        result.append(intPart == 0 ? DIGITS[0] : intToChinese(intPart));
        if (split.length == 2) {
            result.append(POINT);
            char[] arrDecimal = split[1].toCharArray();
            for (int i = 0; i < arrDecimal.length; i++) {
                int idx = Integer.parseInt(String.valueOf(arrDecimal[i]));
                result.append(DIGITS[idx]);
            }
        }
        if (number.signum() == -1)
            result.insert(0, NEGATIVE_SIGN);
        return result.toString();
    }

    /**
     * 将参数为整数的数字转换成中文格式
     *
     * @param number 将要转换的整数
     * @return 中文
     */
    public static String intToChinese(int number) {
        if (PatchProxy.isSupport(new Object[]{number}, null, changeQuickRedirect, true, 20019, new Class[]{int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{number}, null, changeQuickRedirect, true, 20019, new Class[]{int.class}, String.class);
        }
        // 转换之后的结果
        StringBuffer result = new StringBuffer();

        boolean isNegative = false; // 是否为负数
        if (number < 0) {
            isNegative = true;
            number = number * (-1);
        }
        // 位数, 数字数组
        for (int unit = 0, digit; number > 0; number = number / 10, unit++) {
            digit = number % 10;
            // Each digit is prefixed to its place unit, which leaves raw text such as 一万零千零百一十零
            // for 10010.
            result.insert(0, DIGITS[digit] + UNITS[unit]);
        }

        if (isNegative)
            result.insert(0, NEGATIVE_SIGN);

        // The replacements fold 零千, 零百 and 零十 into 零, drop zeros before 万 and 亿, turn 亿万 into 亿零,
        // merge repeated 零 and strip a trailing one, so 10010 ends as 一万零一十.
        return result.toString().replaceAll("零[千百十]", "零").replaceAll("零+万", "万").replaceAll("零+亿", "亿").replaceAll("亿万", "亿零").replaceAll("零+", "零").replaceAll("零$", "");
    }
}
