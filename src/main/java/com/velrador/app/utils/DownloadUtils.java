package com.velrador.app.utils;

import android.content.Context;

/**
 * Kept by MainActivity; the update download itself runs in the version checker, so nothing more
 * of it is used.
 */
public class DownloadUtils {

    /**
     * The context is neither used nor kept.
     */
    public DownloadUtils(Context context) {
    }
}
