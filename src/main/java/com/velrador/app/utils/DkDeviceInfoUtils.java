package com.velrador.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velrador.app.app.MyApplication;

/**
 * Device information read through the application context.
 */
public class DkDeviceInfoUtils {

    /**
     * The connected network's type name ("WIFI", "MOBILE" ...), or "" when offline.
     */
    public static String getNetworkTypeName() {
        // The application instance is used, so this works without a caller's context and from any
        // screen.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getmInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as offline and gives "", like no
        // network.
        return info != null && info.isConnected() ? info.getTypeName() : "";
    }
}
