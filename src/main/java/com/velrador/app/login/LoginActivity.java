/*
 * Runs the login screen. It validates the account and password, posts them, and on a 200 response
 * stores the user data. Only if that store succeeds does it start push messaging and open the main
 * screen. It also links to the reset and registration screens and switches app language. It builds
 * a privacy-notice text whose two policy titles open PrivacyActivity. Closing this screen through
 * the finish button or a second Back press finishes the other screens reachable through their
 * static instance fields.
 */
package com.velrador.app.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.velrador.app.BaseActivity;
import com.velrador.app.MainActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.entity.LoginUtil;
import com.velrador.app.userinfo.SetingActivity;
import com.velrador.app.userinfo.UserActivity;
import com.velrador.app.userinfo.UserInfoActivity;
import com.velrador.app.utils.LanguageUtils;
import com.velrador.app.utils.LoadingDialogUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.RegexUtils;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.WangLuoUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：登录页面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;//手机号
    @BindView(R.id.et_password)
    EditText mEtPassword;//密码
    @BindView(R.id.tv_login)
    TextView mTvLogin;//登录
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;//忘记密码
    @BindView(R.id.tv_register)
    TextView mTvRegister;  //注册
    @BindView(R.id.tv_english)
    TextView mTvEnglish; //英文
    @BindView(R.id.dialog_layout)
    RelativeLayout dialog_layout;
    @BindView(R.id.hint)
    TextView hint;
    /**
     * Only one request, with code 0, goes through this helper, so ShowResponse ignores requestCode
     * and treats every reply as a login result.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            LoginUtil loginUtil = gson.fromJson(response, LoginUtil.class);
            if (loginUtil.getCode() == 200) {
                // When saving the login data returns false, nothing further happens and the user
                // stays on this screen with no message.
                if (SharedPreferenceUtils.CreateSharedPreence(LoginActivity.this, loginUtil)) {
                    JPushInterface.setDebugMode(true);
                    JPushInterface.init(MyApplication.getmInstance());
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // isGuide is passed as true on every successful login.
                    intent.putExtra("isGuide", true);
                    startActivity(intent);
                    finish();
                }
            } else {
                // On a non-200 code, the server's "message" field is shown. If the body lacks it
                // or is not JSON, the exception is only printed and no toast appears.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ToastUtils.showShortToast(LoginActivity.this, jsonObject.getString("message"), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void ShowError(String response, int requestCode) {

        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ResponseUtils.showLanguage(this, mTvEnglish);
        // Pre-fills the account field with the phone number stored in preferences.
        mEtMobile.setText(SharedPreferenceUtils.getUserPhome(this));
    }

    @Override
    protected void initData() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("感谢您使用NBMS。为了保护您的个人信息安全，我们将依据星辰科技的《隐私政策》来帮助您了解：我们如何收集个人信息、如何使用及储存个人信息，以及您享有的相关权利。\n" +
                "在您使用NBMS的服务前，请务必仔细阅读《隐私政策》以了解详细内容。如您同意，请点击“同意并继续”并开始使用我们的服务。");
        // Offsets are character indices into the literal. 33 to 39 (end exclusive) covers the
        // first 《隐私政策》, six characters. Editing the text means recomputing both ranges.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, PrivacyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super drops the default link styling, so the blue
                // comes only from the ForegroundColorSpan added below.
                ds.setUnderlineText(false);
            }
        }, 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setText(builder);
        // 101 to 107 covers the second 《隐私政策》 in the text.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, PrivacyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again once all four spans and LinkMovementMethod are in place. The movement method
        // is what makes taps on the ClickableSpans fire.
        hint.setText(builder);
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    /**
     * 点击跳转事件
     *
     * @param view
     */
    @OnClick({R.id.tv_login, R.id.tv_forget_password, R.id.tv_register, R.id.tv_english, R.id.agreement, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:  //登录
                if (!WangLuoUtil.isNetworkConnected(this)) {
                    ToastUtils.showShortToast(this, getString(R.string.connectToTheNetwork), false);
                    return;
                }
                // The account is trimmed and accepted as either a phone number or an email. The
                // password is neither trimmed nor length-checked here, only required to be
                // non-empty.
                String mobile = mEtMobile.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(mobile) && !RegexUtils.isUserEmail(mobile)) {
                    ToastUtils.showShortToast(this, getString(R.string.enterPhoneNumber), false);
                    return;
                }
                if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
                    ToastUtils.showShortToast(this, getString(R.string.inputPassword), false);
                    return;
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("userName", mobile);
                map.put("password", mEtPassword.getText().toString());
                LoadingDialogUtils.showDialog(this);
                // Request code 0 is the only code sent from this screen.
                okhttpHelper.PostJson("https://app.vendor.example/v2/api/passport/login", map, 0);
                break;
            case R.id.tv_forget_password:
                setIntentClass(ForgetPasswordActivity.class);
                break;
            case R.id.tv_register:
                setIntentClass(RegisterActivity.class);
                break;
            case R.id.tv_english:
                // Switches the stored language, refreshes the toggle label, then recreates the
                // activity so resources reload in the new language.
                LanguageUtils.shiftLanguage(this, SharedPreferenceUtils.getLanguage(this));
                ResponseUtils.showLanguage(this, mTvEnglish);
                recreate();
                break;
            case R.id.agreement:
                // Hides the privacy-notice overlay.
                dialog_layout.setVisibility(View.GONE);
                break;
            case R.id.tv_finish:
                finshActivity();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Starts at 0, so the first Back press always falls into the toast branch.
     */
    long lastTime;

    @Override
    public void onBackPressed() {
        long newTime = System.currentTimeMillis();
        // Example: a press at t followed by one at t+1500 ms exits, since 1500 < 2000. A press at
        // t+2500 instead shows the toast again and restarts the window.
        if (newTime - lastTime < 2000) {
            finshActivity();
        } else {
            ToastUtils.showShortToast(this, getString(R.string.ClickAgaintoExit), false);
            lastTime = newTime;
        }
    }

    /**
     * Finishes each screen held in a non-null static instance field and nulls that field, then
     * finishes this one.
     */
    private void finshActivity() {
        if (UserActivity.instance != null) {
            UserActivity.instance.finish();
            UserActivity.instance = null;
        }
        if (UserInfoActivity.instance != null) {
            UserInfoActivity.instance.finish();
            UserInfoActivity.instance = null;
        }
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
            MainActivity.instance = null;
        }
        if (SetingActivity.instance != null) {
            SetingActivity.instance.finish();
            SetingActivity.instance = null;
        }
        finish();
    }
}
