// Stand-in for the HMS Scan Kit (not served): a decoded code, and decoding of the camera.frame image.
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

public class HmsScan {
    /** The decoded text. */
    public String originalValue;
    private final Rect borderRect = new Rect();

    HmsScan(Result result) {
        originalValue = result.getText();
        ResultPoint first = result.getResultPoints()[0];
        borderRect.set((int) first.getX(), (int) first.getY(), (int) first.getX(), (int) first.getY());
        for (ResultPoint point : result.getResultPoints()) {
            borderRect.union((int) point.getX(), (int) point.getY());
        }
    }

    /** The code's bounds in frame pixels (a 1D code's bounds may be a line). */
    public Rect getBorderRect() {
        return borderRect;
    }

    /**
     * Decodes every code in the camera frame, the image file named by the system property
     * camera.frame; no such file, or no code in it, gives an empty array.
     */
    public static HmsScan[] decodeFrame() {
        String path = System.getProperty("camera.frame");
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        if (frame == null) {
            return new HmsScan[0];
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            HmsScan[] scans = new HmsScan[results.length];
            for (int i = 0; i < results.length; i++) {
                scans[i] = new HmsScan(results[i]);
            }
            return scans;
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
    }
}
