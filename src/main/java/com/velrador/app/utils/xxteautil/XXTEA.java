package com.velrador.app.utils.xxteautil;

/**
 * Decodes the battery tester's QR data: each word is a decimal unsigned 32-bit number, and the
 * word array is one XXTEA block (delta 0x9E3779B9) under the app's 128-bit key.
 */
public class XXTEA {
    private static final int DELTA = 0x9E3779B9;
    private static final int[] KEY = {0x56454C52, 0x41444F52, 0x54455354, 0x51524B59};

    /**
     * Decodes the '|' format, e.g. message.split("\\|"); returns the plain words.
     */
    public static int[] getXXTEA(String[] parts) {
        return decrypt(parse(parts));
    }

    /**
     * Decodes the fixed-width format: each part is one word as 10 zero-padded decimal digits.
     */
    public static int[] getXXTEAB(String[] parts) {
        return decrypt(parse(parts));
    }

    /**
     * Encrypts plain words with the same key (what the tester does); the array is not changed.
     */
    public static int[] encrypt(int[] words) {
        int[] v = words.clone();
        int n = v.length;
        // The count is 6 + 52 / n rounds: n = 2 gives 32 and n = 10 gives 11. An empty array
        // divides by zero.
        int rounds = 6 + 52 / n;
        int sum = 0;
        int z = v[n - 1];
        while (rounds-- > 0) {
            sum += DELTA;
            int e = (sum >>> 2) & 3;
            for (int p = 0; p < n; p++) {
                int y = v[(p + 1) % n];
                // Each word is updated in place and becomes z for the next one, wrapping from the
                // last word to the first.
                z = v[p] += mx(sum, y, z, p, e);
            }
        }
        return v;
    }

    /**
     * Decodes in place. The array comes fresh from parse, so no caller's data changes.
     */
    private static int[] decrypt(int[] v) {
        int n = v.length;
        int rounds = 6 + 52 / n;
        // int overflow wraps like unsigned 32-bit arithmetic, so sum equals encrypt's final sum.
        int sum = rounds * DELTA;
        int y = v[0];
        while (rounds-- > 0) {
            int e = (sum >>> 2) & 3;
            for (int p = n - 1; p >= 0; p--) {
                int z = v[(p + n - 1) % n];
                // Undoes encrypt's steps in reverse order, last word first.
                y = v[p] -= mx(sum, y, z, p, e);
            }
            sum -= DELTA;
        }
        return v;
    }

    private static int mx(int sum, int y, int z, int p, int e) {
        // The shifts must stay >>> (unsigned); >> would change results for words with the top bit
        // set.
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (KEY[(p & 3) ^ e] ^ z));
    }

    private static int[] parse(String[] parts) {
        int[] v = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Values above Integer.MAX_VALUE are kept as negative ints with the same 32 bits.
            v[i] = IntegerUtil.parseUnsignedInt(parts[i].trim());
        }
        return v;
    }
}
