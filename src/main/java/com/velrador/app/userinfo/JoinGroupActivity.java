/*
 * Joins a company by invitation code through two chained requests. Submit rejects an empty code,
 * then posts the code with the token under tag 0. A 200 body saves the returned company name and
 * sends a GET under tag 1 to refetch the technician's profile. When that profile returns 200 and
 * CreateSharedPreenceNoToken reports success, the activity returns result 200 to its caller and
 * finishes. A non-200 reply to the first request shows the server's message.
 */
package com.velrador.app.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.entity.LoginUtil;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加入集团
 */
public class JoinGroupActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.edt_no)
    EditText edtNo;


    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_joingroup;
    }

    @Override
    protected void initView() {

        titlebar.setTitle(getString(R.string.Company));

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty field is refused here. The code's format is left for the server to
                // check.
                if (TextUtils.isEmpty(edtNo.getText().toString())) {

                    ToastUtils.showShortToast(JoinGroupActivity.this, getString(R.string.TheInvitationCodeCannotBeEmpty), false);
                } else {

                    Map<String,String> map=new HashMap<>();
                    map.put("token", SharedPreferenceUtils.getToken(JoinGroupActivity.this));
                    map.put("invitationCode",edtNo.getText().toString());
                    okhttpHelper.PostJson("https://app.example/v2/api/u/technician/invitationCode",map,0);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }


    /**
     * One helper serves both requests, and the tag passed with each call selects the matching case
     * below.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String msg, int code) {

            switch (code){

                case 0:

                    try {
                        JSONObject jsonObject = new JSONObject(msg);

                        // The body's "code" field decides success. A non-JSON body throws
                        // JSONException, which is only printed.
                        if (jsonObject.getInt("code")==200){

                            // The name is read before anything is shown or saved. If
                            // "companyResponse" or "name" is missing, the method jumps to the
                            // catch block, and both the toast and the follow-up request are
                            // skipped.
                            String name=jsonObject.getJSONObject("companyResponse").getString("name");

                            ToastUtils.showShortToast(JoinGroupActivity.this,jsonObject.getString("message"),true);
                            // Stored so that ExitGroupActivity displays the new company.
                            SharedPreferenceUtils.setCompanyName(JoinGroupActivity.this,name);

                            Map<String,String> map=new HashMap<>();
                            map.put("token", SharedPreferenceUtils.getToken(JoinGroupActivity.this));
                            // Tag 1 sends this reply to case 1, where the refreshed profile is
                            // stored.
                            okhttpHelper.GetJson("https://app.example/v2/api/u/technician/getTechnician",map,1);

                        }else {

                            ToastUtils.showShortToast(JoinGroupActivity.this,jsonObject.getString("message"),false);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }



                    break;
                case 1:


                    // Parsed with gson into LoginUtil, which assumes the body matches that shape.
                    LoginUtil loginUtil = gson.fromJson(msg, LoginUtil.class);
                    if (loginUtil.getCode() == 200) {
                        // The result is sent only when storing the profile returns true. Otherwise
                        // the screen stays open with no message.
                        if (SharedPreferenceUtils.CreateSharedPreenceNoToken(JoinGroupActivity.this, loginUtil)) {

                            Intent intent = new Intent();
                            // The caller recognises the join by result code 200. The intent
                            // carries no extras.
                            setResult(200, intent);
                            finish();
                        }
                    }


                    break;

            }

        }

        @Override
        protected void ShowError(String msg, int code) {

        }
    };
}
