/*
 * Shows an app-update screen on top of the version-check library's VersionDialogActivity, using
 * its own layout and acting as its own APK download listener. onCreate binds the views and reads
 * the VersionParams, then initDialog fills the message list and shows either the forced-update row
 * or the optional row, chosen by isForceRedownload. Pressing an update button checks the network
 * type and, off Wi-Fi, asks for confirmation before downLoad switches to the progress panel.
 * Download callbacks move the progress bar or restore the buttons, and the isDownloading flag
 * decides whether a key press asks before closing.
 */
package com.velrador.app.version;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrador.app.R;
import com.velrador.app.utils.DkDeviceInfoUtils;
import com.velrador.app.utils.DkToastUtils;
import com.velrador.app.view.DkAlterDialogUtil;
import com.shanlin.versioncheck.callback.APKDownloadListener;
import com.shanlin.versioncheck.core.VersionDialogActivity;
import com.shanlin.versioncheck.core.VersionParams;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 更新弹窗.
 * </pre>
 */
public class CustomVersionDialogActivity extends VersionDialogActivity implements APKDownloadListener {


    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.sv_contanier)
    ScrollView svContanier;
    @BindView(R.id.tv_Update)
    TextView tvUpdate;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    @BindView(R.id.tv_download_progress)
    TextView tvDownloadProgress;
    @BindView(R.id.linear_ProgressDialog)
    LinearLayout linearProgressDialog;
    @BindView(R.id.ll_command)
    LinearLayout llCommand;
    @BindView(R.id.ll_update_must)
    LinearLayout llUpdateMust;
    @BindView(R.id.tv_update_later)
    TextView tvUpdateLater;
    @BindView(R.id.tv_update_now)
    TextView tvUpdateNow;

    /**
     * True when the update is forced; set from isForceRedownload in onCreate and used to pick
     * which button row is visible.
     */
    private boolean mIsMust = false;
    DkAlterDialogUtil alterDialogUtil;
    /**
     * Set by downLoad and cleared by the success and failure callbacks; onKeyDown reads it to
     * decide whether to ask before leaving.
     */
    private boolean isDownloading;

    /**
     * Overridden with an empty body, so nothing is shown here; the layout set in onCreate serves
     * as the dialog.
     */
    @Override
    protected void showVersionDialog() {

    }


    /**
     * Empty body: download feedback comes from the progress panel in this layout instead.
     */
    @Override
    public void showLoadingDialog(int strId) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custome_activity);
        ButterKnife.bind(this);
        // Registers this activity for the download callbacks before any download can be started
        // from the buttons.
        setApkDownloadListener(this);
        // mVersionParams must be set before initDialog, which reads the title and update message
        // from it.
        mVersionParams = getVersionParams();
        mIsMust = mVersionParams.isForceRedownload;
        tvVersion.setText(mVersionParams.getTitle());
        initDialog();

    }

    VersionParams mVersionParams;


    @Override
    public void onDownloading(int progress) {
        // Skips the update when the bound views are null, as they are after the binding's unbind.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            // Shows the value with a percent sign, e.g. 42 becomes "42%".
            tvDownloadProgress.setText(progress + "%");
        }


        Log.e("ConformBean", progress + "");
    }

    @Override
    public void onDownloadSuccess(File file) {
        // Clearing the flag means key presses no longer ask for confirmation; the progress panel
        // stays visible.
        isDownloading = false;

        DkToastUtils.showToast("下载完成");

    }

    @Override
    public void onDownloadFail() {
        isDownloading = false;
        // Hides the progress panel and relabels the button for a retry, then shows the same button
        // row that initDialog chose.
        linearProgressDialog.setVisibility(View.GONE);
        tvUpdate.setText("重新下载");
        if (mIsMust) {
            llUpdateMust.setVisibility(View.VISIBLE);
            llCommand.setVisibility(View.GONE);


        } else {
            llUpdateMust.setVisibility(View.GONE);

            llCommand.setVisibility(View.VISIBLE);


        }
        // Resets the bar so a retry starts from zero.
        progressBar.setProgress(0);


    }

    private void initDialog() {
        tvVersion.setText(mVersionParams.getTitle());
        String message = mVersionParams.getUpdateMsg();
        // Removes earlier rows so calling initDialog again does not duplicate messages.
        llMessage.removeAllViews();
        if (!TextUtils.isEmpty(message)) {
            // The literal "dk" separates lines, one inflated row per part; e.g. "AdkB" gives rows
            // "A" and "B", while a trailing "dk" adds no empty row because split drops trailing
            // empty strings.
            String[] messages = message.split("dk");
            for (int i = 0; i < messages.length; i++) {
                View view = View.inflate(this, R.layout.layout_message_update, null);
                TextView tvMessage = view.findViewById(R.id.tv_updateMessage);
                tvMessage.setText(messages[i]);
                llMessage.addView(view);
            }

        }

        // The progress panel starts hidden; downLoad reveals it.
        linearProgressDialog.setVisibility(View.GONE);
        if (mIsMust) {
            llUpdateMust.setVisibility(View.VISIBLE);
            llCommand.setVisibility(View.GONE);
        } else {
            llUpdateMust.setVisibility(View.GONE);

            llCommand.setVisibility(View.VISIBLE);


        }
        // This button and tvUpdate below follow the same flow: off Wi-Fi they ask first, on Wi-Fi
        // they download at once.
        tvUpdateNow.setOnClickListener(view -> {


            if (!isWiFi()) {
                // One dialog instance is created lazily and reused; its message and buttons are
                // set again before every show, here and in checkFinishDialog.
                if (alterDialogUtil == null) {
                    alterDialogUtil = new DkAlterDialogUtil(CustomVersionDialogActivity.this);
                }
                alterDialogUtil.setMessage("当前网络不是WIFI，是否下载更新！");
                alterDialogUtil.setPositiveButton("确定", (dialog, which) ->
                        downLoad());


                alterDialogUtil.setNegativeButton("取消", (dialog, which) ->
                        alterDialogUtil.dismiss());

                alterDialogUtil.show();
            } else {
                downLoad();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isWiFi()) {
                    if (alterDialogUtil == null) {
                        alterDialogUtil = new DkAlterDialogUtil(CustomVersionDialogActivity.this);
                    }
                    alterDialogUtil.setMessage("当前网络不是WIFI，是否下载更新！");
                    alterDialogUtil.setPositiveButton("确定", (dialog, which) ->
                            downLoad());


                    alterDialogUtil.setNegativeButton("取消", (dialog, which) ->
                            alterDialogUtil.dismiss());

                    alterDialogUtil.show();
                } else {
                    downLoad();
                }
            }
        });
        // Leaving without updating just closes the screen.
        tvUpdateLater.setOnClickListener(view -> {
            finish();
        });


    }

    /**
     * Hides both button rows and shows the progress panel, then hands off to the inherited
     * dealAPK.
     */
    final void downLoad() {

        isDownloading = true;
        llCommand.setVisibility(View.GONE);
        llUpdateMust.setVisibility(View.GONE);

        linearProgressDialog.setVisibility(View.VISIBLE);

        dealAPK();
    }


    /**
     * Returns true only when the reported network type name is "WIFI"; no network (empty name) and
     * any other type both return false.
     */
    public boolean isWiFi() {
        String type = DkDeviceInfoUtils.getNetworkTypeName();

        if (TextUtils.isEmpty(type))           //没网
        {

        } else                               //有网络
        {
            if (type.equals("WIFI")) {       //WIFI
                return true;
            } else {                  //流量
                return false;
            }
        }
        return false;
    }


    private void checkFinishDialog() {
        // During a download the user confirms before leaving; the positive button shows a toast
        // and closes, the negative button's handler does nothing itself.
        if (isDownloading) {
            if (alterDialogUtil == null) {
                alterDialogUtil = new DkAlterDialogUtil(this);
            }
            alterDialogUtil.setMessage("正在下载更新包，确定要退出吗？");
            alterDialogUtil.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DkToastUtils.showToast("下载已移动到后台!");
                    finish();

                }
            });
            alterDialogUtil.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {


                }
            });

            alterDialogUtil.show();
        } else {
            finish();
        }
    }

    /**
     * Back key is consumed during a download, which asks before closing; otherwise it is consumed
     * only when the update is not forced.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode is not checked, so this applies to every key press.
        if (isDownloading) {
            checkFinishDialog();
            return true;
        }
        return !mIsMust;
    }


    @Override
    public void finish() {
        super.finish();
        // Sets the transition for closing: no enter animation for the next screen and
        // push_slowed_out for this one.
        overridePendingTransition(0, R.anim.push_slowed_out);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first so onDestroy works whether or not this activity was ever
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
