package com.velrador.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text helpers.
 */
public class DkWYUtils {

    /**
     * The value cut (not rounded) to two decimals, with a '.' point, e.g. 1.239 gives "1.23".
     */
    public static String getTwoNumStr(double value) {
        // valueOf keeps the printed decimal, so 1.23 stays exact. DOWN cuts towards zero, so
        // -1.239 gives "-1.23".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
