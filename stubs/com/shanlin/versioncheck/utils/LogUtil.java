// Stand-in for the version-checker library's log helper (not served): logs through android.util.Log.
package com.shanlin.versioncheck.utils;

import android.util.Log;

/** Info logging under the tag "versionchecker". */
public class LogUtil {

    public static void i(String msg) {
        Log.i("versionchecker", msg);
    }
}
