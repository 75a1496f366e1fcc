/*
 * Parses a string as an unsigned 32-bit value and returns it in an int, so results above
 * Integer.MAX_VALUE come back as negative ints with the same bits; the one-argument form uses
 * radix 10.
 */
package com.velrador.app.utils.xxteautil;

public class IntegerUtil {
    public static int parseUnsignedInt(String s, int radix) throws NumberFormatException {
        if (s == null) {
            throw new NumberFormatException("null");
        }

        int len = s.length();
        if (len <= 0) {
            throw new NumberFormatException(s);
        }

        if (s.charAt(0) == '-') {
            throw new NumberFormatException(String.format("Illegal leading minus sign " +
                    "on unsigned string %s.", s));
        } else {
            // Strings this short cannot exceed the signed int range, so Integer.parseInt is
            // enough; longer strings are parsed as a long first.
            if (len <= 5 || // Integer.MAX_VALUE in Character.MAX_RADIX is 6 digits
                    (radix == 10 && len <= 9) // Integer.MAX_VALUE in base 10 is 10 digits
                    ) {
                return Integer.parseInt(s, radix);
            } else {
                long ell = Long.parseLong(s, radix);
                long mask = 0xffffffffL;
                // Any bit above the low 32 means the value is beyond 0xffffffff; e.g. "4294967295"
                // passes this check and the cast returns -1.
                if ((ell & mask) != ell) {
                    throw new NumberFormatException(
                            String.format("String value %s exceeds " +
                                    "range of unsigned int.", s));
                }
                return (int) ell;
            }
        }
    }

    public static int parseUnsignedInt(String s) throws NumberFormatException {
        return parseUnsignedInt(s, 10);
    }
}
