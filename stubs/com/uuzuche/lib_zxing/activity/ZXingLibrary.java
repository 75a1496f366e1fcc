// Stand-in for the lib_zxing library (not served): library set-up.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    /** Nothing to set up: the stand-in's camera frame is an image file, not a sized preview. */
    public static void initDisplayOpinion(Context context) {
    }
}
