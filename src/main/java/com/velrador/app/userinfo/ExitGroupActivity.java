/*
 * Shows the company name saved in shared preferences and lets the technician leave that company.
 * Tapping the exit button opens a confirmation dialog. Confirming sends a GET carrying the saved
 * token, and the reply comes back to ShowResponse under tag 0. A body code of 200 clears all
 * shared preferences, opens the login screen and finishes this one. Any other code shows the
 * server's message as a toast.
 */
package com.velrador.app.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.login.LoginActivity;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.view.DilogChooseHelper;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退出集团
 */

public class ExitGroupActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.btn_exit)
    Button btn_exit;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;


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
        return R.layout.activity_exit_group;
    }

    @Override
    protected void initView() {
        titlebar.setTitle(getString(R.string.Company));

        // The name is read once, when the view is set up. It reflects whatever was last stored in
        // preferences, for example by JoinGroupActivity after a successful join.
        mTvCompanyName.setText(SharedPreferenceUtils.getCompanyName(this));
    }

    @Override
    protected void initData() {

    }

    /**
     * Receives every reply for this screen. The int passed with each request comes back as code,
     * so case 0 matches the quit request sent from the dialog.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String msg, int code) {

            switch (code) {
                case 0:
                    try {

                        JSONObject jsonObject = new JSONObject(msg);
                        // Success is judged by the body's own "code" field, not by the request
                        // tag. A non-JSON body or a missing field throws JSONException, which is
                        // only printed, so the screen stays as it is.
                        if (jsonObject.getInt("code")==200){

                            // Clearing preferences removes the token along with the company name.
                            // This is done before switching to login, so nothing from the old
                            // session remains stored.
                            SharedPreferenceUtils.clearSP(ExitGroupActivity.this);
                            setIntentClass(LoginActivity.class);
                            finish();
                        }else {

                            ToastUtils.showShortToast(ExitGroupActivity.this,jsonObject.getString("message"),false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String msg, int code) {

        }
    };

    @OnClick({R.id.btn_exit})
    public void ViewOnclik(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:
                // Building the helper does not send anything by itself. The quit request goes out
                // only from its OnclikOK callback, so cancelling leaves membership unchanged.
                new DilogChooseHelper(ExitGroupActivity.this,getString(R.string.Quit_company_group),getString(R.string.Exit_company_description)){

                    @Override
                    public void OnclikOK() {

                        Map<String,String> map=new HashMap<>();
                        map.put("token",SharedPreferenceUtils.getToken(ExitGroupActivity.this));
                        // Tag 0 routes the reply to the case 0 branch of
                        // okhttpHelper.ShowResponse.
                        okhttpHelper.GetJson("https://app.example/v2/api/u/technician/companyQuit",map,0);

                    }
                };
                break;
        }
    }

}
