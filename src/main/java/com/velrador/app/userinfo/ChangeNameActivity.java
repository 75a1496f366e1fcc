/*
 * Changes either the user's display name or their staff job number on the server, chosen once from
 * the intent. The mode selects the title, the stored value shown in the field, the request key and
 * the endpoint. The callback saves the value back to the matching preference, returns result 200
 * and closes. getIntentData must run before initView and before any click, since both read
 * isJobNumber.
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
 * 修改姓名, or the job number when the int extra "modify_content" is 1; returns result 200 once
 * saved.
 */
public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * True only when MODIFY_CONTENT is exactly 1; a missing extra or any other value edits the
     * name.
     */
    private boolean isJobNumber;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        isJobNumber = getIntent().getIntExtra(ConstantStringUtils.MODIFY_CONTENT, 0) == 1;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initView() {
        titlebar.setTitle(getString(isJobNumber ? R.string.staff_number : R.string.modify_name));
        mEtName.setText(isJobNumber ? SharedPreferenceUtils.getJobNumber(this) : SharedPreferenceUtils.getNickName(this));
        titlebar.getRightText().setVisibility(View.VISIBLE);
        titlebar.getRightText().setText(getString(R.string.Submit));
        titlebar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a truly empty field is refused; nothing is trimmed, so spaces are sent as
                // typed.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    // The message begins with whatever the title bar's middle text shows.
                    ToastUtils.showShortToast(ChangeNameActivity.this, titlebar.getMiddleText().getText().toString() + getString(R.string.CanNotBeEmpty), false);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Name and job number go under different keys to different endpoints. In
                // job-number mode, for example, JobNumber and Token are posted to the job-number
                // update URL.
                map.put(isJobNumber ? ConstantStringUtils.JobNumber : ConstantStringUtils.Name, mEtName.getText().toString());
                map.put(ConstantStringUtils.Token, SharedPreferenceUtils.getToken(ChangeNameActivity.this));
                mHelper.PostJson(isJobNumber ? UrlUtils.VELRADOR_TECHNICIAN_UPDATE_JOB_NUMBER : UrlUtils.VELRADOR_TECHNICIAN_UPDATE_NAME, map, 0);
            }
        });
    }

    @Override
    protected void initData() {
    }

    OkhttpHelper mHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String response, int code) {
            if (ResponseUtils.isSucceed(ChangeNameActivity.this, response)) {
                // The value is saved to the same preference the field was filled from, so the next
                // visit shows the new value.
                if (isJobNumber) {
                    SharedPreferenceUtils.setJobNumber(ChangeNameActivity.this, mEtName.getText().toString());
                } else {
                    SharedPreferenceUtils.SetnickName(ChangeNameActivity.this, mEtName.getText().toString());
                }
                // 200 lets the caller refresh what it shows. A failure keeps the screen open with
                // the default result.
                setResult(200);
                finish();
            }
        }

        @Override
        protected void ShowError(String response, int code) {
        }
    };
}
