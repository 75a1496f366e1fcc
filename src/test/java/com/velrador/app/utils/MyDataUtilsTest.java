/*
 * Checks barcode clean-up and the correction factors used for battery results. dealBarCode keeps
 * only the code, whether it is padded with spaces, ends a URL path or sits in a code query, and it
 * returns null for null.
 */
package com.velrador.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MyDataUtilsTest {

    @Test
    public void aScannedBarcodeKeepsOnlyItsCode() {
        assertEquals("6901234500011", MyDataUtils.dealBarCode(" 6901234500011 "));
        assertEquals("6901234500011", MyDataUtils.dealBarCode("https://battery.example/b/6901234500011"));
        assertEquals("6901234500011", MyDataUtils.dealBarCode("https://battery.example/b?code=6901234500011"));
        assertNull(MyDataUtils.dealBarCode(null));
    }

    @Test
    public void lifeAndCcaCorrectionFactors() {
        // 105 against 210 gives 50.0. geTa and getVa return factors above 1 at 15 and 12.0, and
        // exactly 1.0 at 30 and 12.8.
        assertEquals(50.0, MyDataUtils.txfloat(105, 210), 0);
        assertEquals(1.1, MyDataUtils.geTa(15), 1e-9);
        assertEquals(1.0, MyDataUtils.geTa(30), 0);
        assertEquals(1.05, MyDataUtils.getVa(12.0), 1e-9);
        assertEquals(1.0, MyDataUtils.getVa(12.8), 0);
    }
}
