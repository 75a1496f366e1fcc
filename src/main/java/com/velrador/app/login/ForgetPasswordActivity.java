/*
 * Handles a password reset in two network steps sharing one OkhttpHelper. First, the user requests
 * an SMS code for a phone number. Then the phone, code and new password are submitted. Each POST
 * carries a request code, 1 or 2, and ShowResponse switches on it to pick the reaction. A
 * successful reset moves to the login screen and closes this one. Input checks run in a fixed
 * order, and the first failing check shows its toast and stops.
 */
package com.velrador.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.CountDownTimerUtils;
import com.velrador.app.utils.LoadingDialogUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.RegexUtils;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * //@description：忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.et_mobile)
    EditText mEtMobile; //手机号
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode; //短信验证码
    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode; //发送验证码
    @BindView(R.id.et_password)
    EditText mEtPassword;  //设置密码
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep; //下一步
    /**
     * Created once in initView around the send-code button, so the same countdown object is
     * started on each send.
     */
    private CountDownTimerUtils mTimerUtils;

    /**
     * Inherited callbacks receive the raw response body plus the request code given to PostJson,
     * so the codes used in onViewClicked must match these cases.
     */
    OkhttpHelper mHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            switch (requestCode) {
                //验证码
                case 1:
                    // A toast appears only when ResponseUtils reports success. Failure handling
                    // beyond that check is left to ResponseUtils.
                    if (ResponseUtils.isSucceed(ForgetPasswordActivity.this, response)) {
                        ToastUtils.showShortToast(ForgetPasswordActivity.this, getString(R.string.TheAuthenticationCodeBeenSent), true);
                    }
                    break;
                //忘记密码
                case 2:
                    if (ResponseUtils.isSucceed(ForgetPasswordActivity.this, response)) {
                        ToastUtils.showShortToast(ForgetPasswordActivity.this, getString(R.string.ResetPasswordSuccess), true);
                        // Opens login and then finishes, so Back from the login screen does not
                        // return to this reset form.
                        setIntentClass(LoginActivity.class);
                        finish();
                    }
                    break;

            }
        }

        @Override
        protected void ShowError(String response, int requestCode) {

        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle(getString(R.string.forget_the_password));
        mTitlebar.getAllBackground().setBackgroundColor(getResources().getColor(R.color.login_background));
        // 60000 ms total with a 1000 ms interval gives sixty one-second ticks on the button.
        mTimerUtils = new CountDownTimerUtils(mTvSendVerificationCode, 60000, 1000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_send_verification_code, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_verification_code:  //验证码
                String mobile = mEtMobile.getText().toString();
                // The send-code step validates the number's format. The submit step below only
                // checks that it is non-empty.
                if (!RegexUtils.isMobileSimple(mobile)) {
                    ToastUtils.showShortToast(this, getString(R.string.enterPhoneNumber), false);
                    return;
                }
                if (!WangLuoUtil.isNetworkConnected(this)) {
                    ToastUtils.showShortToast(this, getString(R.string.connectToTheNetwork), false);
                    return;
                }
                // The button is disabled before the timer starts and the request is sent, so
                // repeated taps cannot fire extra SMS requests during the countdown.
                mTvSendVerificationCode.setClickable(false);
                mTvSendVerificationCode.setFocusable(false);
                mTimerUtils.start();
                Map<String, String> codeMap = new HashMap<String, String>();
                codeMap.put("phone", mEtMobile.getText().toString());
                // Request code 1 routes the reply to the "code sent" case.
                mHelper.PostJson("https://app.vendor.example/v2/api/passport/sendCode", codeMap, 1);
                break;
            case R.id.tv_next_step:
                if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
                    ToastUtils.showShortToast(this, getString(R.string.enterPhoneNumber), false);
                    return;
                }
                if (TextUtils.isEmpty(mEtVerifyCode.getText().toString())) {
                    ToastUtils.showShortToast(this, getString(R.string.SMSVerificationCode), false);
                    return;
                }
                if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
                    ToastUtils.showShortToast(this, getString(R.string.inputPassword), false);
                    return;
                }
                // The length check follows the emptiness check. "12345" (5 characters) is
                // rejected, while "123456" passes.
                if (mEtPassword.getText().toString().length() < 6) {
                    ToastUtils.showShortToast(this, getString(R.string.PasswordGreaterSixbits), false);
                    return;
                }
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("phone", mEtMobile.getText().toString());
                postMap.put("code", mEtVerifyCode.getText().toString());
                postMap.put("password", mEtPassword.getText().toString());
                // The loading dialog is shown just before the request. Earlier validation failures
                // return without showing it.
                LoadingDialogUtils.showDialog(this);
                // Request code 2 routes the reply to the reset-success case.
                mHelper.PostJson("https://app.vendor.example/v2/api/passport/forgetPassword", postMap, 2);
                break;
        }
    }
}
