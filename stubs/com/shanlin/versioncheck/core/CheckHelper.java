// Stand-in for the version-checker library (not served): opens the app's update dialog activity.
package com.shanlin.versioncheck.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts the custom download activity of the params; there is no polling to cancel. */
public class CheckHelper {

    static final String EXTRA_PARAMS = "VERSION_PARAMS";

    public static void cancelMission() {
    }

    public static void startVersionCheck(Context context, VersionParams params) {
        Intent intent = new Intent(context, params.getCustomDownloadActivityClass()).putExtra(EXTRA_PARAMS, params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
