/*
 * Collects free-text feedback and posts it when the title bar's right-hand Submit text is tapped.
 * The request carries the account id, the token and the current time. Empty input is refused with
 * a toast before any request is made. The reply returns to ShowResponse under tag 0. When
 * ResponseUtils judges it successful, the user is thanked and the screen closes.
 */
package com.velrador.app.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.et_opinion)
    EditText mEtOpinion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {

        // The right-hand text acts as this screen's submit button, so it is made visible and
        // labelled here.
        titlebar.getRightText().setVisibility(View.VISIBLE);
        titlebar.getRightText().setText(getString(R.string.Submit));
        titlebar.getRightText().setTextColor(getResources().getColor(R.color.color_title_next));
        titlebar.setTitle(getString(R.string.feedback));
        titlebar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty only rejects zero-length text. An entry made only of spaces
                // passes this check and is sent.
                if (TextUtils.isEmpty(mEtOpinion.getText().toString())){
                    ToastUtils.showShortToast(FeedbackActivity.this,getString(R.string.PleaseInputFeedbackContent),true);
                }else {

                    // All four values are strings. createTime is milliseconds since the epoch,
                    // turned into text by concatenating it with an empty string.
                    Map map = new HashMap<>();
                    map.put("opinion", mEtOpinion.getText().toString());
                    map.put("accountId", SharedPreferenceUtils.getId(FeedbackActivity.this));
                    map.put("token", SharedPreferenceUtils.getToken(FeedbackActivity.this));
                    map.put("createTime", System.currentTimeMillis()+"");
                    // Tag 0 matches the case 0 branch in ShowResponse below.
                    okhttpHelper.PostJson("https://app.example/v2/api/u/opinion/create",map, 0);
                }

            }
        });




    }

    @Override
    protected void initData() {

    }

    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String msg, int code) {
            switch (code) {
                case 0:
                    // Only the success branch acts here. On failure the screen stays open with the
                    // typed text still in place, so the user can submit again.
                    if (ResponseUtils.isSucceed(FeedbackActivity.this, msg)) {
                        ToastUtils.showShortToast(FeedbackActivity.this,getString(R.string.ThankYouForYourFeedback), true);
                        finish();
                    }
                    break;

            }
        }

        @Override
        protected void ShowError(String msg, int code) {

        }
    };
}
