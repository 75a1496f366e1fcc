package com.velrador.app.utils;

/**
 * Vehicle identification number rule.
 */
public class CheckUtils {

    /**
     * 17 digits or capital letters, without I, O and Q; the check digit is not tested.
     */
    public static boolean isLegalVin(String vin) {
        // matches needs the whole string, so lower case or surrounding spaces fail.
        return vin != null && vin.matches("[A-HJ-NPR-Z0-9]{17}");
    }
}
