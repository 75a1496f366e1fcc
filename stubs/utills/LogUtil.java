// Stand-in for the utills logging helper (not served): logs through android.util.Log.
package utills;

import android.util.Log;

/** Info logging with a tag. */
public class LogUtil {

    public static void I(String tag, String msg) {
        Log.i(tag, msg);
    }
}
