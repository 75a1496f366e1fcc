package com.velrador.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrador.app.app.MyApplication;
import com.velrador.app.entity.AppVersionBean;
import com.velrador.app.entity.VersionBean;
import com.velrador.app.login.PrivacyActivity;
import com.velrador.app.module.scan_battery.BatteryInfoScanEnterActivity;
import com.velrador.app.module.scan_car.EnterVehicleInfoActivity;
import com.velrador.app.report.InspectionRecordListActivity;
import com.velrador.app.test.MessageActivity;
import com.velrador.app.userinfo.UserActivity;
import com.velrador.app.utils.DkToastUtils;
import com.velrador.app.utils.DownloadUtils;
import com.velrador.app.utils.GlideImgManager;
import com.velrador.app.utils.LanguageUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.UrlUtils;
import com.velrador.app.utils.jpush.JpushEvent;
import com.velrador.app.utils.sqllit.DB_Helper;
import com.velrador.app.utils.sqllit.DataCont;
import com.velrador.app.version.CustomVersionDialogActivity;
import com.velrador.app.view.TitleBarView;
import com.shanlin.versioncheck.core.CheckHelper;
import com.shanlin.versioncheck.core.VersionParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.iv_main_background)
    ImageView mIvMainBackground;
    //主菜单
    @BindView(R.id.linearlayout_main)
    LinearLayout mLinearlayoutMain;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;

    @BindView(R.id.tv_english)
    TextView mTvEnglish;
    @BindView(R.id.layoutTesting)
    LinearLayout layoutTesting;
    @BindView(R.id.tv_gived_battery)
    TextView mTvGivedBattery;
    @BindView(R.id.tv_using_battery)
    TextView mTvUsingBattery;
    @BindView(R.id.tv_left_battery)
    TextView mTvLeftBattery;
    @BindView(R.id.tv_test_record)
    TextView mTvTestRecord;
    @BindView(R.id.linear_test)
    LinearLayout mLinearTest;
    @BindView(R.id.tv_start_testing)
    TextView mTvStartTesting;
    DownloadUtils downloadUtils;
    long lastTime;
    @BindView(R.id.iv_red_point)
    ImageView mIvRedPoint;
    List<DataCont> dataConts;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.dialog_layout)
    RelativeLayout dialog_layout;
    int pageritem = 0;
    public static Activity instance;
    long sqllistId = 0;
    @BindView(R.id.iv_guid)
    ImageView iv_guid;

    @Override
    protected void onResume() {
        super.onResume();
        //设置logo
        GlideImgManager.setImagViewIcon(this, SharedPreferenceUtils.getGroupLogo(this), mIvLogo);
        //设置首页背景
        GlideImgManager.setImagViewBG(this, SharedPreferenceUtils.getGroupPublicityPicture(this), mIvMainBackground);
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        dealInent(intent);
    }

    public void dealInent(Intent intent) {
        if (intent != null) {
            boolean isGuide = intent.getBooleanExtra("isGuide", false);
            if (isGuide) {
                iv_guid.setVisibility(View.VISIBLE);
                if (SharedPreferenceUtils.getLanguage(this).equals("en")) {
                    iv_guid.setBackground(getResources().getDrawable(R.mipmap.ic_guide_en));
                } else {
                    iv_guid.setBackground(getResources().getDrawable(R.mipmap.ic_guide_cn));
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        dealInent(getIntent());
        mHelper.PostJson("https://api.backend.example/v2/api/u/message/noReadMessageCount?token=" + SharedPreferenceUtils.getToken(MainActivity.this), new HashMap<>(), 1);
        mHelper.GetJson(UrlUtils.version, new HashMap<>(), 3);
        iv_guid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_guid.setVisibility(View.GONE);
            }
        });
        instance = this;

        ResponseUtils.showLanguage(this, mTvEnglish);
        db_helper = new DB_Helper(this);
        db_helper.openDataBase();

        dataConts = new ArrayList<>();
        initTitle();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("感谢您使用NBMS。为了保护您的个人信息安全，我们将依据示例公司的《隐私政策》来帮助您了解：我们如何收集个人信息、如何使用及储存个人信息，以及您享有的相关权利。\n" +
                "在您使用NBMS的服务前，请务必仔细阅读《隐私政策》以了解详细内容。如您同意，请点击“同意并继续”并开始使用我们的服务。");

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(MainActivity.this,PrivacyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(span, 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        hint.setText(builder);



        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(MainActivity.this,PrivacyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(span1, 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setMovementMethod(LinkMovementMethod.getInstance());
        hint.setText(builder);


        Map<String, String> params1 = new HashMap();
        params1.put("token", SharedPreferenceUtils.getToken(this));
        okhttpHelper.GetJson("https://api.backend.example/v2/api/u/warranty-switch/detail", params1, 0);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化Title
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void initTitle() {
        Log.e("getCacheDir", getFilesDir().getAbsolutePath() + "=====" + getPackageName() + "---" + getCacheDir().getPath() + "---" + getFilesDir().getPath());
        downloadUtils = new DownloadUtils(this);
        mTitlebar.setTitle(getString(R.string.battery_cloud_test));
        mTitlebar.getLeftImage().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_header, 0, 0, 0);
        mTitlebar.getRightPic().setImageResource(R.mipmap.ic_message);
        mTitlebar.getRightPic().setVisibility(View.VISIBLE);
        mTitlebar.getAllBackground().setBackgroundColor(getResources().getColor(R.color.login_background));
        mTitlebar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                setIntentClass(UserActivity.class);
            }
        });
        mTitlebar.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntentClass(MessageActivity.class);
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @OnClick({R.id.tv_english, R.id.agreement,R.id.linearlayout_main, R.id.tv_gived_battery, R.id.tv_using_battery, R.id.tv_left_battery,  R.id.tv_test_record, R.id.layoutTesting,R.id.exit, R.id.linear_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_english:
                //切换语言
                LanguageUtils.shiftLanguage(this, SharedPreferenceUtils.getLanguage(this));
                ResponseUtils.showLanguage(this, mTvEnglish);
                refreshSelf();
                break;
            case R.id.linearlayout_main:
                IsShowStartCeS(false);
                break;
            case R.id.layoutTesting:
                IsShowStartCeS(true);
                break;

            case R.id.agreement:// 同意并继续
                dialog_layout.setVisibility(View.GONE);
                JPushInterface.setDebugMode(true);
                JPushInterface.init(MyApplication.getmInstance());
                break;
            case R.id.tv_gived_battery:
                mLinearTest.setVisibility(View.GONE);

                MyApplication.dataCont = new DataCont();
                MyApplication.dataCont.setStatus(1);
                MyApplication.dataCont.setInstallDate(System.currentTimeMillis());

                if (SharedPreferenceUtils.getisCarLiuChen(this)) {
                    setIntentClass(EnterVehicleInfoActivity.class);
                } else {
                    setIntentClass(BatteryInfoScanEnterActivity.class);

                }

                break;
            case R.id.tv_using_battery:
                mLinearTest.setVisibility(View.GONE);

                MyApplication.dataCont = new DataCont();
                MyApplication.dataCont.setStatus(0);
                if (SharedPreferenceUtils.getisCarLiuChen(this)) {
                    setIntentClass(EnterVehicleInfoActivity.class);
                } else {
                    setIntentClass(BatteryInfoScanEnterActivity.class);

                }
                break;
            case R.id.tv_left_battery:
                mLinearTest.setVisibility(View.GONE);

                MyApplication.dataCont = new DataCont();
                MyApplication.dataCont.setStatus(2);
                if (SharedPreferenceUtils.getisCarLiuChen(this)) {
                    setIntentClass(EnterVehicleInfoActivity.class);
                } else {
                    setIntentClass(BatteryInfoScanEnterActivity.class);

                }
                break;
            case R.id.tv_test_record:
                setIntentClass(InspectionRecordListActivity.class);
                break;
            case R.id.exit:
                finish();
                break;
        }
    }

    public void refreshSelf() {
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime < 2000) {
            finish();
        } else {
            if (mLinearTest.getVisibility() == View.VISIBLE) {
                IsShowStartCeS(false);
            } else {
                ToastUtils.showShortToast(MainActivity.this, getString(R.string.ClickAgaintoExit), false);
                lastTime = currentTime;
            }
        }
    }

    private void IsShowStartCeS(boolean isTog) {
        //view要从底部进入界面，所以用的平移动画
        TranslateAnimation translateAnimation = null;
        AlphaAnimation alphaAnimation = null;
        if (mLinearTest.getVisibility() == View.GONE && isTog) {
            translateAnimation = new TranslateAnimation(0, 0, getWindowManager().getDefaultDisplay().getHeight(), 0);
            alphaAnimation = new AlphaAnimation(0, 1);
            translateAnimation.setDuration(500);
            mLinearTest.setAnimation(translateAnimation);
            mLinearTest.setVisibility(View.VISIBLE);

        } else if (mLinearTest.getVisibility() == View.VISIBLE) {
            translateAnimation = new TranslateAnimation(0, 0, 0, getWindowManager().getDefaultDisplay().getHeight());
            alphaAnimation = new AlphaAnimation(1, 0);
            translateAnimation.setDuration(500);
            mLinearTest.setAnimation(translateAnimation);
            mLinearTest.setVisibility(View.GONE);

        }
    }


    //消息提醒
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JpushEvent messageWrap) {
        if (messageWrap.isIsbool()) {
            mIvRedPoint.setVisibility(View.VISIBLE);
        } else {
            mIvRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendJpush();
        EventBus.getDefault().register(this);
    }

    private void sendJpush() {
        //极光
        JPushInterface.resumePush(MainActivity.this);
        setAlias(SharedPreferenceUtils.getId(MainActivity.this));
    }

    private static final int MSG_SET_ALIAS = 1001;

    private void setAlias(String alias) {

        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(MainActivity.this, (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

        }
    };

    DB_Helper db_helper;

    OkhttpHelper mHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String string, int requestMode) {
            if (requestMode == 1) {//小红点  没有就不显示
                if (TextUtils.equals(string, "0")) {
                    mIvRedPoint.setVisibility(View.GONE);
                } else {
                    mIvRedPoint.setVisibility(View.VISIBLE);
                }

            } else {
                try {
                    if (requestMode == 2) {
                        JSONObject object = new JSONObject(string);
                        if (object.getInt("code") == 200) {
                            db_helper.deleteData(sqllistId);
                            if (pageritem < dataConts.size()) {

                                MyApplication.dataCont = dataConts.get(pageritem);
                                sqllistId = MyApplication.dataCont.getId();
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (requestMode == 3) {
                version(string, false);
            }
        }

        @Override
        protected void ShowError(String string, int requestMode) {

        }
    };

    public void version(String response, boolean isClick) {

        try {
            AppVersionBean bean = new AppVersionBean();

            TypeToken type = new TypeToken<ArrayList<VersionBean>>() {
            };
            Gson gson = new Gson();

            ArrayList<VersionBean> list = gson.fromJson(response, type.getType());
            if (list == null || list.size() == 0) {
                return;
            }


            for (int i = 0; i < list.size(); i++) {
                VersionBean versionBean = list.get(i);
                if (versionBean.title.equals("android")) {

                    bean.updateType = versionBean.code;
                    bean.content = versionBean.message;
                    bean.version = versionBean.version;
                    bean.packageLink = versionBean.link;
                }
            }



            if (bean.updateType == 0 && isClick) {
                DkToastUtils.showToast("已是最新版本");
            }
            //版本检测
            if (bean.updateType == 1) {
                if (MyApplication.VERSION_2.equals(bean.version)) {
                    if (isClick) {
                        DkToastUtils.showToast("已是最新版本");
                    }
                } else {
                    updateApk(this, false, bean);
                }
            }

            if (bean.updateType == 2) {
                if (MyApplication.VERSION_2.equals(bean.version)) {
                    if (isClick) {
                        DkToastUtils.showToast("已是最新版本");
                    }
                } else {
                    updateApk(this, true, bean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateApk(Context context, boolean isForceRedownload, AppVersionBean appVersionEntity1) {
        CheckHelper.cancelMission();
        CheckHelper.startVersionCheck(context, new VersionParams.Builder()
                .setForceRedownload(isForceRedownload)//是否强制重新下载
                .setSilentDownload(false)//是否静默下载
                .setShowNotification(false)
                .setOnlyDownload(true)
                .setShowDownloadingDialog(true)
                .setShowDownLoadFailDialog(true)
                .setDownloadUrl(appVersionEntity1.packageLink)
                .setTitle(getString(R.string.NewVersionFound) + " V" + appVersionEntity1.version)
                .setUpdateMsg(appVersionEntity1.content)
                .setCustomDownloadActivityClass(CustomVersionDialogActivity.class)
                .build());
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String response, int requestMode) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("code") == 200) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    String updateTime = data.getString("updateTime");
                    String changeTime = SharedPreferenceUtils.getChangeTime(MainActivity.this);
                    if (!TextUtils.isEmpty(changeTime) && !TextUtils.isEmpty(updateTime) && changeTime.equals(updateTime)) {
                        return;
                    }

                    int warrantyModeType = data.getInt("warrantyModeType");
                    SharedPreferenceUtils.setChangeTime(MainActivity.this, updateTime);

                    SharedPreferenceUtils.SetisInputZB(MainActivity.this, warrantyModeType == 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void ShowError(String string, int requestMode) {

        }


    };
}
