// Stand-in for the lvrenyang printer library (not served): bitmap helpers for raster label items.
package com.lvrenyang.io;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImageProcessing {
    /** PNG bytes of the bitmap in Base64 with the given android.util.Base64 flags. */
    public static String BitmapToBase64String(Bitmap bitmap, int flags) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), flags);
    }

    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** One grey level (0-255) per ARGB pixel. */
    public static byte[] GrayImage(int[] argb) {
        byte[] gray = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            gray[i] = (byte) ((((c >> 16) & 0xFF) * 30 + ((c >> 8) & 0xFF) * 59 + (c & 0xFF) * 11) / 100);
        }
        return gray;
    }

    /** Marks as black (true) every pixel darker than mid-grey. */
    public static void format_K_threshold(int width, int height, byte[] gray, boolean[] black) {
        for (int i = 0; i < width * height; i++) {
            black[i] = (gray[i] & 0xFF) < 128;
        }
    }

    /** Packs the pixels eight to a byte, leftmost pixel in the high bit; width is a multiple of 8. */
    public static byte[] Image1ToRasterData(int width, int height, boolean[] black) {
        byte[] data = new byte[width / 8 * height];
        for (int i = 0; i < width * height; i++) {
            if (black[i]) {
                data[i / 8] |= (byte) (0x80 >> (i % 8));
            }
        }
        return data;
    }
}
