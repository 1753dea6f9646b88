/*
 * Spells a BigDecimal amount as Chinese uppercase currency text, such as 壹仟贰佰叁拾肆圆伍角 for 1234.50.
 * The amount is rounded half-up to whole cents. Its digits are then read from the lowest place up,
 * and each digit and its unit from UNITS are inserted at the front of the result.
 */
package com.valsario.jianyitong.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;

public class ChineseCurrency {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 空字符串
     */
    private static final String EMPTY = "";
    /**
     * 角分进位制(角、分)
     */
    private static final int DECIMAL_PLACES = 2;
    /**
     * 整零圆
     */
    private static final String ZERO_YUAN = "零圆";
    /**
     * 金额负数
     */
    private static final String NEGATIVE_SIGN = "负";
    /**
     * 金额小写数字转元的大写形式
     */
    private static final String[] DIGITS_UPPER = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * 大写金额单位
     */
    private static final String[] UNITS = {"分", "角", "圆", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "兆", "拾", "佰", "仟"};

    /**
     * 金额数字转换为中文大写金额
     *
     * @param amount 金额
     * @return 中文大写金额
     */
    public static String toChineseCurrency(BigDecimal amount) {
        if (PatchProxy.isSupport(new Object[]{amount}, null, changeQuickRedirect, true, 20018, new Class[]{BigDecimal.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{amount}, null, changeQuickRedirect, true, 20018, new Class[]{BigDecimal.class}, String.class);
        }
        // 存放最终结果
        StringBuffer result = new StringBuffer();
        int signum = amount.signum();// 正负号
        // 0圆整
        if (signum == 0 || amount.movePointRight(DECIMAL_PLACES).setScale(0, BigDecimal.ROUND_HALF_UP).signum() == 0) {
            // An exact zero lands here, and so does an amount such as 0.001 that rounds to zero
            // cents.
            return ZERO_YUAN;
        }
        // 数字
        long number = amount.movePointRight(DECIMAL_PLACES).setScale(0, BigDecimal.ROUND_HALF_UP).abs().longValue();
        // 分数
        long scale = number % 100;
        // index points into UNITS (0 分, 1 角, 2 圆); starting at 1 or 2 drops a trailing zero 分 or
        // 角.
        int index = 0;
        // A zero digit is written only when the place below it held a nonzero digit, so 1.05 gives
        // 壹圆零伍分 and 100 gives 壹佰圆.
        boolean noZero = false;
        // 没有角和分
        if (!(scale > 0)) {
            index = 2;
            number = number / 100;
            noZero = true;
        }
        // 没有分
        if ((scale > 0) && !(scale % 10 > 0)) {
            index = 1;
            number = number / 10;
            noZero = true;
        }
        int zeroSize = 0;
        while (true) {
            if (number <= 0) {
                break;
            }
            // 取最后一位数字
            int digit = (int) (number % 10);
            if (digit > 0) {
                // When 万 through 佰万 are all zero, 万 is added here before a 仟万 digit, so 10000000
                // gives 壹仟万圆; index 13 does the same for 亿.
                if (index == 9 && zeroSize >= 3) {
                    result.insert(0, UNITS[6]);
                }
                if (index == 13 && zeroSize >= 3) {
                    result.insert(0, UNITS[10]);
                }
                result.insert(0, UNITS[index]);
                result.insert(0, DIGITS_UPPER[digit]);
                noZero = false;
                zeroSize = 0;
            } else {
                ++zeroSize;
                if (!(noZero)) {
                    if (index != 2) {
                        result.insert(0, DIGITS_UPPER[digit]);
                    }
                }
                if (index == 2) {
                    if (number > 0) {
                        result.insert(0, UNITS[index]);
                    }
                } else if (((index - 2) % 4 == 0) && (number % 1000 > 0)) {
                    // A zero at 万, 亿 or 兆 (index 6, 10, 14) keeps its unit only if one of the two
                    // places above it is nonzero.
                    result.insert(0, UNITS[index]);
                }
                noZero = true;
            }
            number = number / 10;
            // UNITS ends at index 17, so amounts must stay below 10^16 yuan.
            ++index;
        }
        if (signum == -1) {
            result.insert(0, NEGATIVE_SIGN);
        }
        // 小数结尾
        if (!(scale > 0)) {
            result.append(EMPTY);
        }
        return result.toString();
    }

    public static String toChineseUpper(BigDecimal amount) {
        return toChineseCurrency(amount);
    }
}
