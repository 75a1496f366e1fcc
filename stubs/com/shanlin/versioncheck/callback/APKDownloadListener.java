// Stand-in for the version-checker library (not served): download progress callbacks.
package com.shanlin.versioncheck.callback;

import java.io.File;

/** Called on the main thread while the apk downloads. */
public interface APKDownloadListener {

    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
