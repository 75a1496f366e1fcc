// Stand-in for the version-checker library (not served): the update dialog activity, downloading the apk with okhttp.
package com.shanlin.versioncheck.core;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.shanlin.versioncheck.callback.APKDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the {@link VersionParams} it was started with; the subclass draws the dialog. {@link #dealAPK()}
 * downloads the apk to the external files dir (or files dir) as update.apk.
 */
public abstract class VersionDialogActivity extends AppCompatActivity {

    private VersionParams mParams;
    private APKDownloadListener mListener;
    private int mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParams = (VersionParams) getIntent().getSerializableExtra(CheckHelper.EXTRA_PARAMS);
        showVersionDialog();
    }

    /** Shows the update offer. */
    protected abstract void showVersionDialog();

    /** Shows the download progress in percent. */
    public abstract void showLoadingDialog(int progress);

    public VersionParams getVersionParams() {
        return mParams;
    }

    public void setApkDownloadListener(APKDownloadListener listener) {
        mListener = listener;
    }

    /** Downloads the apk from the params' URL, reporting to the listener on the main thread. */
    public void dealAPK() {
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        final File file = new File(dir, "update.apk");
        mProgress = 0;
        showLoadingDialog(0);
        Request request = new Request.Builder().url(mParams.getDownloadUrl()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(-1, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body();
                     InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            report((int) (done * 100 / total), null);
                        }
                    }
                } catch (IOException e) {
                    report(-1, null);
                    return;
                }
                report(100, file);
            }
        });
    }

    /** Progress -1 is a failure; a file is the success. */
    private void report(final int progress, final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress < 0) {
                    mListener.onDownloadFail();
                } else if (file != null) {
                    mListener.onDownloadSuccess(file);
                } else if (progress != mProgress) {
                    mProgress = progress;
                    showLoadingDialog(progress);
                    mListener.onDownloading(progress);
                }
            }
        });
    }
}
