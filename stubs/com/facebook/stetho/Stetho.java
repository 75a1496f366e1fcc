// Stand-in for Stetho (not served): the debug bridge is not started.
package com.facebook.stetho;

import android.content.Context;

/** Does nothing. */
public class Stetho {

    /**
     * Empty in this stub, unlike Stetho, which starts the Chrome DevTools debug bridge.
     */
    public static void initializeWithDefaults(Context context) {
    }
}
