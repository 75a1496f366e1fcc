/*
 * Checks that XXTEA decoding undoes its own encryption in the two string forms used here: unsigned
 * decimal words joined by bars, and words zero-padded to ten digits.
 */
package com.velrador.app.utils.xxteautil;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class XXTEATest {
    private static final int[] WORDS = {1265, 450, 620, 25, 1080, 1420, 12, 20240001};

    @Test
    public void decodesTheTestersBarFormat() {
        StringBuilder s = new StringBuilder();
        for (int x : XXTEA.encrypt(WORDS)) {
            // toUnsignedString keeps words whose top bit is set positive, matching the bar format.
            s.append(s.length() == 0 ? "" : "|").append(Integer.toUnsignedString(x));
        }
        assertArrayEquals(WORDS, XXTEA.getXXTEA(s.toString().split("\\|")));
        // A fixed bar string must also decode to WORDS, which pins the key and the format.
        assertArrayEquals(WORDS, XXTEA.getXXTEA(
                "830693865|2194997504|3679980449|1339756223|1021307714|1095580718|1760651218|485301303".split("\\|")));
    }

    @Test
    public void decodesTheChargersTenDigitWords() {
        int[] words = {100012, 20240001, 3, 85, 100, 1180, 1450, 600, 1, 250, 0};
        int[] encrypted = XXTEA.encrypt(words);
        String[] parts = new String[encrypted.length];
        for (int i = 0; i < parts.length; i++) {
            // Masking into a long gives the unsigned value, and %010d pads it to ten digits, so
            // 12345 becomes 0000012345.
            parts[i] = String.format("%010d", encrypted[i] & 0xFFFFFFFFL);
        }
        assertArrayEquals(words, XXTEA.getXXTEAB(parts));
    }
}
