/*
 * Does decimal arithmetic on number strings through BigDecimal. Each operand goes through of, and
 * the results come back as plain strings except for div. add and sub are exact, mul rounds to two
 * places, and div rounds to the given scale.
 */
package com.android.autohome.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额运算：用 BigDecimal 计算，避免 double 的精度误差。空值按 0 计算。
 */
public class Arith {

    private Arith() {
    }

    private static BigDecimal of(String value) {
        // Text that is not a number, such as "12a", throws NumberFormatException.
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    public static String add(String v1, String v2) {
        return of(v1).add(of(v2)).toPlainString();
    }

    public static String sub(String v1, String v2) {
        return of(v1).subtract(of(v2)).toPlainString();
    }

    /**
     * 乘法，金额保留 2 位小数，四舍五入
     */
    public static String mul(String v1, String v2) {
        return of(v1).multiply(of(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 除法，保留 scale 位小数，四舍五入
     */
    public static double div(String v1, String v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // A zero divisor, including an empty one, throws ArithmeticException. Example: div("10",
        // "3", 2) gives 3.33.
        return of(v1).divide(of(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
