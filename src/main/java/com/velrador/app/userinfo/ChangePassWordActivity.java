/*
 * Changes the login password on the server. The title-bar submit button checks the three fields in
 * a fixed order and shows one toast for the first problem it finds. Only when every check passes
 * does it post the old password, the new password and the repeat with the login token. The mHelper
 * callback closes the screen on success and otherwise leaves it open. Nothing is stored locally.
 */
package com.velrador.app.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.ConstantStringUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.UrlUtils;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码: old password, new password typed twice.
 */
public class ChangePassWordActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_affirm_password)
    EditText mEtAffirmPassword;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        titlebar.setTitle(getString(R.string.change_password));
        titlebar.getRightText().setVisibility(View.VISIBLE);
        titlebar.getRightText().setText(getString(R.string.Submit));
        titlebar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: old password present, new one at least 6 characters,
                // repeat equal. An empty old password is therefore reported even when the new one
                // is also too short.
                String newPassword = mEtNewPassword.getText().toString();
                if (TextUtils.isEmpty(mEtOldPassword.getText().toString())) {
                    ToastUtils.showShortToast(ChangePassWordActivity.this, getString(R.string.inputPassword), false);
                } else if (newPassword.length() < 6) {
                    ToastUtils.showShortToast(ChangePassWordActivity.this, getString(R.string.PasswordGreaterSixbits), false);
                } else if (!newPassword.equals(mEtAffirmPassword.getText().toString())) {
                    ToastUtils.showShortToast(ChangePassWordActivity.this, getString(R.string.passwords_differ), false);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put(ConstantStringUtils.OldPassword, mEtOldPassword.getText().toString());
                    map.put(ConstantStringUtils.NewPassword, newPassword);
                    // Both copies are posted, and by this point they are known to be equal.
                    map.put(ConstantStringUtils.AffirmPassword, mEtAffirmPassword.getText().toString());
                    map.put(ConstantStringUtils.Token, SharedPreferenceUtils.getToken(ChangePassWordActivity.this));
                    mHelper.PostJson(UrlUtils.VELRADOR_TECHNICIAN_UPDATE_PASSWORD, map, 0);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    OkhttpHelper mHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String response, int code) {
            // No result code is set, so the caller only sees the screen close.
            if (ResponseUtils.isSucceed(ChangePassWordActivity.this, response)) {
                finish();
            }
        }

        // Errors leave the screen open with the fields as typed.
        @Override
        protected void ShowError(String response, int code) {
        }
    };
}
