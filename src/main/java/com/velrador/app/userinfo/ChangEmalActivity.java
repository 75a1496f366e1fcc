/*
 * Changes the user's e-mail address on the server. The field starts with the address stored in
 * preferences. The title-bar submit button checks the format, then posts the address with the
 * login token. The mHelper callback saves the new address locally, returns result 200 and closes
 * the screen.
 */
package com.velrador.app.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.ConstantStringUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.RegexUtils;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.UrlUtils;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改邮箱; returns result 200 once saved.
 */
public class ChangEmalActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.et_email)
    EditText mEtEmail;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_email;
    }

    @Override
    protected void initView() {
        titlebar.setTitle(getString(R.string.modify_email));
        mEtEmail.setText(SharedPreferenceUtils.getEmail(this));
        titlebar.getRightText().setVisibility(View.VISIBLE);
        titlebar.getRightText().setText(getString(R.string.Submit));
        titlebar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RegexUtils checks the format before any request is made, so an address it
                // rejects is never posted.
                if (!RegexUtils.isUserEmail(mEtEmail.getText().toString())) {
                    ToastUtils.showShortToast(ChangEmalActivity.this, getString(R.string.enter_valid_email), false);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The callback reads the field again, so if the text is edited while the request
                // runs, the edited text is what gets saved locally.
                map.put(ConstantStringUtils.Email, mEtEmail.getText().toString());
                map.put(ConstantStringUtils.Token, SharedPreferenceUtils.getToken(ChangEmalActivity.this));
                mHelper.PostJson(UrlUtils.VELRADOR_TECHNICIAN_UPDATE_EMAIL, map, 0);
            }
        });
    }

    @Override
    protected void initData() {
    }

    OkhttpHelper mHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String response, int code) {
            // This screen writes the address to preferences only after the server confirms it.
            if (ResponseUtils.isSucceed(ChangEmalActivity.this, response)) {
                SharedPreferenceUtils.SetEmail(ChangEmalActivity.this, mEtEmail.getText().toString());
                // The caller can look for 200 to refresh the address it shows. A failed or
                // abandoned edit leaves the default cancelled result.
                setResult(200);
                finish();
            }
        }

        // Errors are ignored here, and the screen stays open.
        @Override
        protected void ShowError(String response, int code) {
        }
    };
}
