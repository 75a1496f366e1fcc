/*
 * Sends the current inspection report to an e-mail address. initView fills the field with the
 * saved address and puts a send action in the title bar. A tap posts the record id, the address,
 * the report type and the login token. The mHelper callback shows a toast and closes the screen
 * once the server reports success.
 */
package com.velrador.app.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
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
 * 发送邮件: e-mails the current report (extra "type": 1 test, 2 charge) to the confirmed address.
 */
public class SendEmailActivity extends BaseActivity {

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
        titlebar.setTitle(getString(R.string.send_email));
        // The saved address is only a starting value: what gets sent is whatever the field holds,
        // and this screen does not write it back to preferences.
        mEtEmail.setText(SharedPreferenceUtils.getEmail(this));
        titlebar.getRightText().setVisibility(View.VISIBLE);
        titlebar.getRightText().setText(getString(R.string.send));
        titlebar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here, so any non-empty text is posted as the address.
                if (TextUtils.isEmpty(mEtEmail.getText().toString())) {
                    ToastUtils.showShortToast(SendEmailActivity.this, getString(R.string.enter_valid_email), false);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The id comes from the shared MyApplication.dataCont, so the report sent is
                // whichever record that object holds at the moment of the tap.
                map.put(ConstantStringUtils.Id, MyApplication.dataCont.getRecordId() + "");
                map.put(ConstantStringUtils.Email, mEtEmail.getText().toString());
                // If the "type" extra is missing, 1 is sent, which is the test report.
                map.put(ConstantStringUtils.Type, getIntent().getIntExtra(ConstantStringUtils.Type, 1) + "");
                map.put(ConstantStringUtils.Token, SharedPreferenceUtils.getToken(SendEmailActivity.this));
                mHelper.PostJson(UrlUtils.VELRADOR_DETECTION_SEND_EMAIL, map, 0);
            }
        });
    }

    @Override
    protected void initData() {
    }

    OkhttpHelper mHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String response, int code) {
            // When the answer is not a success, the screen stays open with the address kept, so
            // the user can tap send again.
            if (ResponseUtils.isSucceed(SendEmailActivity.this, response)) {
                ToastUtils.showShortToast(SendEmailActivity.this, getString(R.string.email_sent), true);
                finish();
            }
        }

        // On a transport error this override does nothing, and the screen stays as it is.
        @Override
        protected void ShowError(String response, int code) {
        }
    };
}
