/*
 * Registration screen where a phone number is sent a verification code, and then phone, code and
 * password are posted to create the account. Clicks arrive in onViewClicked, which validates the
 * form and calls sendRegisterIdentifyingCode or registerUser. Both post through mHelper with
 * request code 1 or 2, and ShowResponse switches on that code to handle the reply. isagree holds
 * the agreement toggle and gates registration. A successful registration stores the returned login
 * data and moves on to RegisterSuccessActivity.
 */
package com.velrador.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.entity.LoginUtil;
import com.velrador.app.utils.CountDownTimerUtils;
import com.velrador.app.utils.LoadingDialogUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.RegexUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {


    /**
     * These views are injected by RegisterActivity_ViewBinding, so they are null until binding
     * runs and again after unbind.
     */
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.txt_agreement)
    TextView txt_agreement;
    @BindView(R.id.imgagree)
    ImageView imgagree;

    /**
     * Created once in initView and started again by every send-code click that passes validation.
     */
    private CountDownTimerUtils mTimerUtils;

    /**
     * Starts false, so registration is refused until the agreement image has been tapped an odd
     * number of times.
     */
    private boolean isagree;

    @Override
    protected void initView() {
        mTitlebar.setTitle(getString(R.string.register));
        mTitlebar.getAllBackground().setBackgroundColor(getResources().getColor(R.color.login_background));
        //倒计时
        mTimerUtils = new CountDownTimerUtils(mTvSendVerificationCode, 60000, 1000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }


    /**
     * 获取验证码
     */
    private void sendRegisterIdentifyingCode() {
        // Only the phone field is sent, and it has already passed isMobileSimple in onViewClicked.
        Map<String, String> map = new HashMap<>();
        map.put("phone", mEtMobile.getText().toString());
        // Request code 1 routes the reply to the first case of ShowResponse.
        mHelper.PostJson("https://api.service.example/v2/api/passport/sendCode", map, 1);
    }

    /**
     * 注册账号
     */
    private void registerUser() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mEtMobile.getText().toString());
        map.put("code", mEtVerifyCode.getText().toString());
        map.put("password", mEtPassword.getText().toString());
        // The loading dialog is shown before posting, and request code 2 selects the registration
        // branch of ShowResponse.
        LoadingDialogUtils.showDialog(this);
        mHelper.PostJson("https://api.service.example/v2/api/passport/register", map, 2);
    }

    //网络请求
    OkhttpHelper mHelper = new OkhttpHelper(this) {
        // Dispatches on the request code given to PostJson: 1 is the send-code reply and 2 is the
        // registration reply. Any other code is ignored.
        @Override
        protected void ShowResponse(String response, int requestCode) {
            switch (requestCode) {
                case 1:
                    // For the code request only a success toast is shown, and
                    // ResponseUtils.isSucceed judges success from the raw response.
                    if (ResponseUtils.isSucceed(RegisterActivity.this, response)) {
                        ToastUtils.showShortToast(RegisterActivity.this, getString(R.string.TheAuthenticationCodeBeenSent), true);
                    }
                    break;
                case 2:
                    // Parsed into LoginUtil so that both the result code and the server's message
                    // are available.
                    LoginUtil loginutil = gson.fromJson(response, LoginUtil.class);
                    // Only code 200 counts as success. Any other code shows the server's message
                    // from getMessage.
                    if (loginutil.getCode() == 200) {
                        // The next screen opens only if storing the login data returns true. On
                        // false nothing more happens and this screen stays open.
                        if (SharedPreferenceUtils.CreateSharedPreence(RegisterActivity.this, loginutil)) {
                            ToastUtils.showShortToast(RegisterActivity.this, getString(R.string.Successful_registration), true);
                            setIntentClass(RegisterSuccessActivity.class);
                            finish();
                        }
                    } else {
                        ToastUtils.showShortToast(RegisterActivity.this, loginutil.getMessage(), false);
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int requestCode) {
        }
    };


    /**
     * One handler serves all four bound views, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.tv_send_verification_code, R.id.tv_next_step,R.id.txt_agreement,R.id.imgagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_verification_code:

                // The phone format is checked before connectivity, so a bad number gets its own
                // message even when offline.
                if (!RegexUtils.isMobileSimple(mEtMobile.getText().toString())) {
                    ToastUtils.showShortToast(this, getString(R.string.enterPhoneNumber), false);
                    return;
                }
                if (!WangLuoUtil.isNetworkConnected(this)) {
                    ToastUtils.showShortToast(this, getString(R.string.connectToTheNetwork), false);
                    return;
                }
                mTvSendVerificationCode.setFocusable(false);
                mTvSendVerificationCode.setFocusable(false);
                // The countdown starts before the request is posted, so it runs whatever the reply
                // turns out to be.
                mTimerUtils.start();

                sendRegisterIdentifyingCode();

                break;
            case R.id.tv_next_step:
                // Checks run in order, and the first failure shows its message and returns. For
                // example, with phone and code filled in, a 5-character password stops at the
                // length check, while 6 characters go on to the agreement check.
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
                if (mEtPassword.getText().toString().length() < 6) {
                    ToastUtils.showShortToast(this, getString(R.string.PasswordGreaterSixbits), false);
                    return;
                }
                if (!isagree) {
                    ToastUtils.showShortToast(this, getString(R.string.readAndCheckTheRegistrationAgreement), false);
                    return;
                }
                registerUser();
                break;

            case R.id.imgagree:

                // The image is picked from the state before it flips: unchecked switches to the
                // selected image and checked switches to the normal one.
                if (isagree) {
                    imgagree.setImageDrawable(getResources().getDrawable(R.mipmap.agree_normal));
                } else {
                    imgagree.setImageDrawable(getResources().getDrawable(R.mipmap.agree_select));
                }
                isagree = !isagree;

                break;

            case R.id.txt_agreement:

                Intent intent =new Intent(RegisterActivity.this,AgreementActivity.class);
                // An int extra of 0 is passed to AgreementActivity under the key "message".
                intent.putExtra("message",0);
                startActivity(intent);


                break;
        }
    }
}
