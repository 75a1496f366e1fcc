/*
 * Posts the message to the main looper and shows it there as a short toast on the application
 * context, so no screen needs to be alive.
 */
package com.velrador.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.velrador.app.app.MyApplication;

/**
 * Toasts without a Context; may be called from any thread.
 */
public class DkToastUtils {

    public static void showToast(final String msg) {
        // The toast is built inside the posted Runnable, so it is always created on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getmInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
