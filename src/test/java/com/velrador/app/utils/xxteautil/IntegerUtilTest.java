/*
 * Checks that IntegerUtil.parseUnsignedInt reads decimal words as unsigned 32-bit values. The
 * largest value, 4294967295, wraps to -1 as an int, while 4294967296 and any minus sign throw
 * NumberFormatException.
 */
package com.velrador.app.utils.xxteautil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntegerUtilTest {

    @Test
    public void readsTheTestersWordsAsUnsigned32Bit() {
        assertEquals(123456789, IntegerUtil.parseUnsignedInt("123456789"));
        assertEquals(-1, IntegerUtil.parseUnsignedInt("4294967295"));
    }

    @Test(expected = NumberFormatException.class)
    public void refusesAWordPast32Bits() {
        IntegerUtil.parseUnsignedInt("4294967296");
    }

    @Test(expected = NumberFormatException.class)
    public void refusesAMinus() {
        IntegerUtil.parseUnsignedInt("-1");
    }
}
