package com.velrador.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files.
 */
public class PictureUtil {

    /**
     * Writes the image at srcPath as a JPEG of the given quality (0-100) into the cache dir and
     * returns the new file's path; an unreadable image or a write failure returns srcPath.
     */
    public static String compressImage(Context context, String srcPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        // One name per millisecond, so calls within the same millisecond write the same file.
        // Nothing here deletes these files.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // A quality outside 0-100 makes compress throw IllegalArgumentException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            return out.getPath();
        } catch (IOException e) {
            return srcPath;
        }
    }
}
