/*
 * Runs once at process start and fills shared static state that the rest of the app reads. It
 * stores itself as a singleton, creates the shared DataCont, sets up the QR scanning library's
 * display options and copies the package name and version into static fields. It then sets a
 * hidden system flag on Android 9 and later and starts Stetho's debugging support. Before onCreate
 * runs, the singleton and the string fields are null and VERSION_CODE is 1.
 */
package com.velrador.app.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.stetho.Stetho;
import com.velrador.app.utils.sqllit.DataCont;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static MyApplication mInstance;
    /**
     * Stays 1 if the package lookup below fails.
     */
    public static int VERSION_CODE = 1;
    public static DataCont dataCont;

    public static MyApplication getmInstance() {
        return mInstance;
    }

    public static String VERSION_2, PACKAGENAME;
    public static   final  String ENGLISH="en";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        dataCont=new DataCont();
        ZXingLibrary.initDisplayOpinion(this);
        PackageManager pm = getPackageManager();
        try {
            // Looking up the app's own package should succeed; if it does throw, the error is only
            // logged and the three static fields keep their earlier values.
            PackageInfo pack = pm.getPackageInfo(getPackageName(), 0);
            PACKAGENAME = pack.packageName;
            VERSION_2 = pack.versionName;
            VERSION_CODE = pack.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        disableAPIDialog();
        Stetho.initializeWithDefaults(this);
    }

    // 解决9.0 Detected problems with API compatibility 弹窗提示
    private void disableAPIDialog() {
        // Returns at once below API 28, where this flag is not touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            // Uses reflection to get the current ActivityThread and set its private
            // mHiddenApiWarningShown field to true; any reflection failure is logged and startup
            // goes on.
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
