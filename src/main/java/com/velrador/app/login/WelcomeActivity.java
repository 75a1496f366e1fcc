/*
 * Splash screen that applies the saved language and, after a delay, goes to login or to the main
 * screen depending on whether a token is stored. It also holds update-check logic. version parses
 * a JSON list of platform entries, picks the Android one, and according to its update type does
 * nothing, reports the app as current, or hands off to updateApk. updateApk starts a download
 * dialog through CheckHelper. Replies that mHelper receives with request code 3 are passed to
 * version with toasts turned off.
 */
package com.velrador.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrador.app.BaseActivity;
import com.velrador.app.MainActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.entity.AppVersionBean;
import com.velrador.app.entity.VersionBean;
import com.velrador.app.utils.DkToastUtils;
import com.velrador.app.utils.LanguageUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.version.CustomVersionDialogActivity;
import com.shanlin.versioncheck.core.CheckHelper;
import com.shanlin.versioncheck.core.VersionParams;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {


    @Override
    protected void getIntentData(Bundle bundle) {
        // The Handler binds to the calling thread's looper, and the runnable fires after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the screen was closed during the delay, no navigation happens.
                if (isFinishing()) {
                    return;
                }
                //如果登陆成功，跳转到主界面，否则跳转到登陆界面
                if (TextUtils.isEmpty(SharedPreferenceUtils.getToken(WelcomeActivity.this))) {
                    setIntentClass(LoginActivity.class);
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                // Both paths finish this screen, so going back does not return to the splash.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void initView() {
        // Any stored language other than "en" selects "zh".
        if (SharedPreferenceUtils.getLanguage(this).equals("en")) {
            LanguageUtils.startLanguage(getApplicationContext(), "en");
        } else {
            LanguageUtils.startLanguage(getApplicationContext(), "zh");
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }



    OkhttpHelper mHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            // Only request code 3 is handled, and other codes are ignored.
            switch (requestCode) {
                case 3:
                    // shows is false on this path, so the up-to-date toast is not shown.
                    version(response, false);
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int requestCode) {

        }
    };

    //检查更新方法
    public void version(String response, boolean shows) {
        try {
            AppVersionBean appVersionBean = new AppVersionBean();
            Type type = new TypeToken<ArrayList<VersionBean>>() {
            }.getType();
            // The response must be a JSON array. A parse error goes to the catch block, and the
            // method does nothing more.
            ArrayList<VersionBean> versionBeans = new Gson().fromJson(response, type);

            if (versionBeans == null || versionBeans.size() == 0) {
                return;
            }
            // Every entry titled "android" overwrites the copied fields, so the last one wins. For
            // example, with an ios entry followed by an android entry, only the android values are
            // used.
            for (int i = 0; i < versionBeans.size(); i++) {
                if (versionBeans.get(i).title.equals("android")) {
                    appVersionBean.updateType = versionBeans.get(i).code;
                    appVersionBean.content = versionBeans.get(i).message;
                    appVersionBean.version = versionBeans.get(i).version;
                    appVersionBean.packageLink = versionBeans.get(i).link;
                }
            }
            if (appVersionBean.updateType == 0 && shows) {
                DkToastUtils.showToast("已是最新版本");
            }


            // Types 1 and 2 differ only in the redownload flag. An update is offered only when the
            // remote version string differs from MyApplication.VERSION_2. For example, type 2 with
            // a different version calls updateApk with redownload true.
            if (appVersionBean.updateType == 1) {
                if (MyApplication.VERSION_2.equals(appVersionBean.version)) {
                    if (shows) {
                        DkToastUtils.showToast("已是最新版本");
                    }
                } else {
                    updateApk(this, false, appVersionBean);
                }

            }

            if (appVersionBean.updateType == 2) {
                if (MyApplication.VERSION_2.equals(appVersionBean.version)) {
                    if (shows) {
                        DkToastUtils.showToast("已是最新版本");
                    }
                } else {
                    updateApk(this, true, appVersionBean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //更新apk
    public void updateApk(final Context context, boolean redownload, AppVersionBean versionBean) {
        //先停止轮询查询任务
        CheckHelper.cancelMission();

        // Set up for download only, with downloading and failure dialogs but no notification.
        // redownload maps to setForceRedownload, and the custom dialog activity shows the title
        // and the update message.
        VersionParams params = new VersionParams.Builder()
                .setForceRedownload(redownload)
                .setSilentDownload(false)
                .setShowNotification(false)
                .setOnlyDownload(true)
                .setShowDownloadingDialog(true)
                .setShowDownLoadFailDialog(true)
                .setDownloadUrl(versionBean.packageLink)
                .setTitle("发现新版本 V" + versionBean.version)
                .setUpdateMsg(versionBean.content)
                .setCustomDownloadActivityClass(CustomVersionDialogActivity.class)
                .build();
        CheckHelper.startVersionCheck(context, params);
    }

}
