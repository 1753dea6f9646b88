/*
 * Null-tolerant BigDecimal arithmetic, conversion and formatting helpers. Most operations return
 * null when any operand is null. The two additions instead treat a null operand as absent.
 * Conversions from boxed numbers go through toString, so the decimal text rather than the binary
 * value becomes the BigDecimal. divideSafe feeds its result through stripZeros, and toPlainString
 * prints values that stripZeros may have put in exponent form. Each method asks PatchProxy first
 * and returns the patched result when one is present.
 */
package com.valsario.jianyitong.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtil {

    /**
     * Patch redirect checked by PatchProxy.isSupport at the top of every method that has a guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * BigDecimal类型相加
     * 可以防止出现精度丢失的问题
     */
    public static BigDecimal addNullable(BigDecimal num1, BigDecimal num2) {
        if (PatchProxy.isSupport(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19788, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19788, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class);
        }
        // A null num1 returns num2 as is, so two null operands give null.
        if (num1 == null) {
            return num2;
        }

        if (num2 == null) {
            // A null num2 counts as zero, so (2.5, null) returns 0 + 2.5 = 2.5 and never null.
            num2 = new BigDecimal("0");
        }
        // The addends are swapped compared with addSafe; addition is commutative, and the result
        // scale is the larger of the two scales either way.
        return num2.add(num1);

    }

    /**
     * BigDecimal类型相加
     * 可以防止出现精度丢失的问题
     */
    public static BigDecimal addSafe(BigDecimal num1, BigDecimal num2) {
        if (PatchProxy.isSupport(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19786, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19786, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class);
        }
        // A null operand is dropped: (null, 3) returns the same 3 object, and (null, null) returns
        // null.
        if (num1 == null) {
            return num2;
        }

        if (num2 == null) {
            return num1;
        }
        return num1.add(num2);

    }

    public static BigDecimal addFour(BigDecimal num1, BigDecimal num2, BigDecimal num3, BigDecimal num4) {

        if (PatchProxy.isSupport(new Object[]{num1, num2, num3, num4}, null, changeQuickRedirect, true, 19787, new Class[]{BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{num1, num2, num3, num4}, null, changeQuickRedirect, true, 19787, new Class[]{BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class}, BigDecimal.class);
        }
        // Nulls are skipped pairwise: (1, null, 2, 3) gives 1 + 5 = 6, and only four nulls give
        // null.
        BigDecimal num12 = addSafe(num1, num2);
        BigDecimal num34 = addSafe(num3, num4);
        return addSafe(num12, num34);

    }

    /**
     * BigDecimal类型 divide
     * 可以防止出现精度丢失的问题
     */
    public static BigDecimal divideSafe(BigDecimal num1, BigDecimal num2) {
        if (PatchProxy.isSupport(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19791, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19791, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class);
        }
        BigDecimal result;

        // Unlike the additions, a null operand here gives null rather than being skipped.
        if (num1 == null || num2 == null) {
            return null;
        }

        // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero and give null instead of
        // an ArithmeticException.
        if (num2.compareTo(BigDecimal.ZERO) == 0) {
            return null;
        }
        // Rounds to 20 decimal places, half-up: 1 / 3 gives 0.33333333333333333333, and 2 / 3 ends
        // in ...67.
        result = num1.divide(num2, 20, BigDecimal.ROUND_HALF_UP);

        // Trailing zeros are removed: 10 / 4 becomes 2.5 rather than 2.50000000000000000000. 100 /
        // 1 becomes 1E+2, so print it with toPlainString.
        return stripZeros(result);

    }

    /**
     * 将Double 保留两位小数（向上舍入）输出，整数时不带小数部分
     */
    public static String formatDouble(double num) {
        if (!PatchProxy.isSupport(new Object[]{new Double(num)}, null, changeQuickRedirect, true, 19801, new Class[]{Double.TYPE}, String.class)) {
            // valueOf goes through Double.toString, then UP rounds away from zero at two places:
            // 1.231 becomes 1.24, -1.231 becomes -1.24, and 2.001 becomes 2.01.
            num = BigDecimal.valueOf(num).setScale(2, RoundingMode.UP).doubleValue();

            // A whole result prints without a fraction: 3.0 gives "3". Any other value prints
            // through Double.toString, so 1.10 gives "1.1".
            if (Math.round(num) - num == 0) {
                return String.valueOf((long) num);
            }
            return String.valueOf(num);

        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(num)}, null, changeQuickRedirect, true, 19801, new Class[]{Double.TYPE}, String.class);
        }
    }

    /**
     * BigDecimal 与 Integer的乘法运算
     */
    public static BigDecimal multiplyByInteger(BigDecimal num1, Integer num2) {
        if (PatchProxy.isSupport(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19799, new Class[]{BigDecimal.class, Integer.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19799, new Class[]{BigDecimal.class, Integer.class}, BigDecimal.class);
        }
        BigDecimal bigDecimal;

        if (num1 == null || num2 == null) {
            return null;
        }
        // Converted through the Integer's text, so the product keeps num1's scale: 2.50 × 3 gives
        // 7.50.
        bigDecimal = fromInteger(num2);

        return multiplySafe(num1, bigDecimal);
    }

    /**
     * BigDecimal类型 multiply 乘法
     * 可以防止出现精度丢失的问题
     */
    public static BigDecimal multiplySafe(BigDecimal num1, BigDecimal num2) {
        if (PatchProxy.isSupport(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19790, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19790, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class);
        }
        // Returns null if either factor is null. The product's scale is the sum of both scales, so
        // 1.5 × 1.25 gives 1.875.
        if (num1 == null || num2 == null) {
            return null;
        }
        return num1.multiply(num2);

    }

    /**
     * BigDecimal保留位数舍入方式
     *
     * @param newScale 保留位数
     */
    public static BigDecimal setScaleSafe(BigDecimal num, int newScale) {
        if (PatchProxy.isSupport(new Object[]{num, new Integer(newScale)}, null, changeQuickRedirect, true, 19793, new Class[]{BigDecimal.class, Integer.TYPE}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{num, new Integer(newScale)}, null, changeQuickRedirect, true, 19793, new Class[]{BigDecimal.class, Integer.TYPE}, BigDecimal.class);
        }
        if (num == null) {
            return null;
        }
        // Rounds half-up: 2.345 at scale 2 gives 2.35, and 2.344 gives 2.34. A negative scale
        // rounds to tens or hundreds, e.g. 1234 at -2 gives 1.2E+3.
        return num.setScale(newScale, RoundingMode.HALF_UP);

    }

    /**
     * BigDecimal类型，小数点后面末尾有0时去除末尾的0
     */
    public static BigDecimal stripZeros(BigDecimal num) {
        if (PatchProxy.isSupport(new Object[]{num}, null, changeQuickRedirect, true, 19800, new Class[]{BigDecimal.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{num}, null, changeQuickRedirect, true, 19800, new Class[]{BigDecimal.class}, BigDecimal.class);
        }
        if (num == null) {
            return null;
        }
        // Removes zeros from the unscaled value, which can make the scale negative: 1.500 becomes
        // 1.5, but 100 becomes 1E+2.
        return num.stripTrailingZeros();

    }

    public static BigDecimal subtractSafe(BigDecimal num1, BigDecimal num2) {
        if (PatchProxy.isSupport(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19789, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{num1, num2}, null, changeQuickRedirect, true, 19789, new Class[]{BigDecimal.class, BigDecimal.class}, BigDecimal.class);
        }
        // Unlike the additions, a null operand is not treated as zero; it makes the whole result
        // null.
        if (num1 == null || num2 == null) {
            return null;
        }
        return num1.subtract(num2);

    }

    /**
     * Double转换为BigDecimal
     */
    public static BigDecimal fromDouble(Double value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 19796, new Class[]{Double.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 19796, new Class[]{Double.class}, BigDecimal.class);
        }
        if (value == null) {
            return null;
        } else {
            // Double.toString gives the shortest decimal text for the value, so 0.1 becomes
            // exactly 0.1, not the long binary expansion. NaN or Infinity throws
            // NumberFormatException.
            return new BigDecimal(value.toString());
        }
    }

    public static BigDecimal fromFloat(Float value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 19797, new Class[]{Float.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 19797, new Class[]{Float.class}, BigDecimal.class);
        }
        if (value == null) {
            return null;
        } else {
            // Float.toString keeps float precision, so 0.1f becomes 0.1 rather than its widened
            // double value.
            return new BigDecimal(value.toString());
        }
    }

    /**
     * Integer转换为BigDecimal
     */
    public static BigDecimal fromInteger(Integer value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 19794, new Class[]{Integer.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 19794, new Class[]{Integer.class}, BigDecimal.class);
        }
        if (value == null) {
            return null;
        } else {
            // The text of an int has no fraction, so the result always has scale 0.
            return new BigDecimal(value.toString());
        }
    }

    /**
     * Long转换为BigDecimal
     */
    public static BigDecimal fromLong(Long value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 19795, new Class[]{Long.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 19795, new Class[]{Long.class}, BigDecimal.class);
        }
        if (value == null) {
            return null;
        } else {
            return new BigDecimal(value.toString());
        }
    }

    /**
     * Object转换为BigDecimal
     */
    public static BigDecimal fromObject(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, 19798, new Class[]{Object.class}, BigDecimal.class)) {
            return (BigDecimal) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, 19798, new Class[]{Object.class}, BigDecimal.class);
        }
        if (value == null) {
            return null;
        } else {
            BigDecimal bigDecimal = null;
            try {
                // Any object whose toString is not a decimal number, such as "abc", is logged and
                // returns null rather than throwing.
                bigDecimal = new BigDecimal(value.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bigDecimal;
        }
    }

    /**
     * 字符串转换为BigDecimal
     */
    public static BigDecimal fromString(String value) {
        if (value == null) {
            return null;
        } else {
            // Text that isn't a valid decimal throws NumberFormatException to the caller, unlike
            // fromObject.
            return new BigDecimal(value);
        }
    }

    /**
     * BigDecimal转换为字符串不使用科学
     * 计数法表示
     */
    public static String toPlainString(BigDecimal num) {
        if (PatchProxy.isSupport(new Object[]{num}, null, changeQuickRedirect, true, 19792, new Class[]{BigDecimal.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{num}, null, changeQuickRedirect, true, 19792, new Class[]{BigDecimal.class}, String.class);
        }
        if (num == null) {
            return null;
        }
        // Expands exponent form, so 1E+2 from stripZeros prints as "100".
        return num.toPlainString();

    }
}
