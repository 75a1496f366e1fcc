/*
 * Formats a double without fraction digits; DecimalFormat rounds half-even, so 2.5 gives "2".
 */
package com.velrador.app.utils;

import java.text.DecimalFormat;

public class DecimalFormatUtils {
    // 将double类型格式化为只保留整数位
    public static String format(double value) {
        DecimalFormat df = new DecimalFormat("##");
        return df.format(value);
    }
}
