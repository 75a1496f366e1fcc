/*
 * Screen shown after registration that offers an optional invitation code before entering the app.
 * The title bar's right text skips straight to MainActivity. The confirm button posts a non-empty
 * code along with the stored token, and only a successful reply moves on, while an empty field
 * moves on at once. Every exit goes through startMainActivity, which opens MainActivity with
 * isGuide set and finishes this screen.
 */
package com.velrador.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrador.app.BaseActivity;
import com.velrador.app.MainActivity;
import com.velrador.app.R;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class RegisterSuccessActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    /**
     * The confirm button sends the text typed here as invitationCode.
     */
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    protected void initView() {
        initTitle();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    private void initTitle() {
        // The middle title is hidden, and the right text becomes a visible skip button.
        mTitlebar.getMiddleText().setVisibility(View.GONE);
        mTitlebar.getRightText().setText(R.string.skip);
        mTitlebar.getRightText().setVisibility(View.VISIBLE);
        mTitlebar.getAllBackground().setBackgroundColor(getResources().getColor(R.color.login_background));
        mTitlebar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMainActivity();
                finish();
            }
        });
        // A view holds one click listener, so this one replaces, or is replaced by, the listener
        // the binding class sets, whichever is assigned later.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mEtMobile.getText().toString())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("invitationCode", mEtMobile.getText().toString());
                    // The token read from SharedPreferenceUtils is sent alongside the code.
                    map.put("token", SharedPreferenceUtils.getToken(RegisterSuccessActivity.this));
                    okhttpHelper.PostJson("https://api.service.example/v2/api/u/technician/invitationCode", map, 0);
                } else {
                    startMainActivity();
                    finish();
                }
            }
        });
    }

    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String response, int requestCode) {
            // A failed reply leaves the user on this screen to change the code or skip.
            if (ResponseUtils.isSucceed(RegisterSuccessActivity.this, response)) {

                startMainActivity();
                finish();
                finish();
            }
        }

        @Override
        protected void ShowError(String response, int requestCode) {

        }
    };

    public void startMainActivity(){
        Intent intent = new Intent(RegisterSuccessActivity.this, MainActivity.class);
        // isGuide is passed as true on every path out of this screen.
        intent.putExtra("isGuide", true);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
    }
}
