package com.velrador.app.utils;

/**
 * Numbers of the battery calculation (factors to 25 °C and 12.6 V) and the battery barcode.
 */
public class MyDataUtils {

    /**
     * a / b as a percentage with two decimals, e.g. (105, 210) gives 50.0.
     */
    public static double txfloat(double a, double b) {
        // Math.round goes half up, so (1, 3) gives 33.33. A b of 0 throws nothing, and 0 / 0 gives
        // 0.
        return Math.round(a / b * 10000) / 100.0;
    }

    /**
     * Temperature factor: 1 at 25 °C and above, plus 1 % per degree below 25 °C.
     */
    public static double geTa(int temp) {
        // For example, 15 °C gives 1.1 and 24 °C gives 1.01.
        return temp < 25 ? 1 + 0.01 * (25 - temp) : 1;
    }

    /**
     * Open-circuit voltage factor: 12.6 / ocv below 12.6 V, else 1.
     */
    public static double getVa(double ocv) {
        // For example, 12.0 V gives 1.05. Zero or negative gives 1 rather than a division by zero.
        return ocv > 0 && ocv < 12.6 ? 12.6 / ocv : 1;
    }

    /**
     * The code of a scanned battery barcode: trimmed, and from a link only the part after its last
     * '/' or '='. Null stays null.
     */
    public static String dealBarCode(String barCode) {
        if (barCode == null) {
            return null;
        }
        String code = barCode.trim();
        // With no '/' or '=', the index is -1 + 1 = 0 and the whole code stays. A trailing '/'
        // gives "".
        return code.substring(Math.max(code.lastIndexOf('/'), code.lastIndexOf('=')) + 1);
    }
}
