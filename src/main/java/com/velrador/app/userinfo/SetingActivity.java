/*
 * Settings screen with three switches that show stored flags from SharedPreferenceUtils and write
 * each change straight back, plus two text rows that open password change or a logout dialog.
 * Logging out with a network connection sends the stored token to the quit endpoint and leaves the
 * screen through the mHelper callbacks. Without a connection it calls clearSP and returns to login
 * at once. A response that does not count as success is the only outcome that keeps the user here.
 */
package com.velrador.app.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.login.LoginActivity;
import com.velrador.app.utils.CustomDialog;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class SetingActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @BindView(R.id.swicar)
    Switch swicar;

    @BindView(R.id.switchno)
    Switch switchno;

    @BindView(R.id.switchZB)
    Switch switchZB;
    private CustomDialog mCustomDialog;


    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_seting;
    }

    @Override
    protected void initData() {

    }

    /**
     * Static reference to the most recently created instance, assigned in initView.
     */
    public static Activity instance = null;

    @Override
    protected void initView() {
        instance = this;
        titlebar.setTitle(getString(R.string.Seting));
        // Switches are set from stored values before their listeners are attached, so this first
        // setChecked does not write the same value back.
        swicar.setChecked(SharedPreferenceUtils.getisCarLiuChen(this));
        switchno.setChecked(SharedPreferenceUtils.getisInputNO(this));
        switchZB.setChecked(SharedPreferenceUtils.getisInputZB(this));


        swicar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle is stored immediately; there is no separate save step.
                SharedPreferenceUtils.SetisCarLiuChen(SetingActivity.this, b);
            }
        });
        switchno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPreferenceUtils.SetisInputNO(SetingActivity.this, b);
            }
        });
        switchZB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPreferenceUtils.SetisInputZB(SetingActivity.this, b);
            }
        });
    }


    @OnClick({R.id.txt_changepassword, R.id.txt_back})
    public void ViewOnclik(View view) {
        switch (view.getId()) {
            case R.id.txt_changepassword:
                setIntentClass(ChangePassWordActivity.class);
                break;
            case R.id.txt_back:
                // A new dialog is built on every tap of the back row and kept in mCustomDialog so
                // its own listeners can dismiss it.
                mCustomDialog = new CustomDialog(SetingActivity.this);
                mCustomDialog.setTitle(getString(R.string.ConfirmExit));
                mCustomDialog.setConfirmOnclickListener(getString(R.string.Confirm), new CustomDialog.onConfirmOnclickListener() {
                    @Override
                    public void onConfirmClick() {
                        // When online, the dialog closes but the screen stays until the request
                        // answers. When offline, the server cannot be reached, so only the local
                        // data is cleared before going to login.
                        if (WangLuoUtil.isNetworkConnected(SetingActivity.this)) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("token", SharedPreferenceUtils.getToken(SetingActivity.this));
                            mHelper.GetJson("https://app.backend.example/v2/api/u/technician/quit", map, 0);
                            mCustomDialog.dismiss();
                        } else {
                            SharedPreferenceUtils.clearSP(SetingActivity.this);
                            setIntentClass(LoginActivity.class);
                            finish();
                        }
                    }
                });
                mCustomDialog.setCancelOnclickListener(getString(R.string.cancel), new CustomDialog.onCancelOnclickListener() {
                    @Override
                    public void onCancelClick() {
                        mCustomDialog.dismiss();
                    }
                });
                mCustomDialog.show();
                break;
        }
    }

    /**
     * Logout request: clears the session and returns to login.
     **/
    OkhttpHelper mHelper = new OkhttpHelper(this) {
        // Only a response that ResponseUtils.isSucceed accepts leads to logout. Otherwise the user
        // stays on this screen, and the dialog is already dismissed.
        @Override
        protected void ShowResponse(String response, int code) {
            if (ResponseUtils.isSucceed(SetingActivity.this, response)) {
                SharedPreferenceUtils.clearSP(SetingActivity.this);
                setIntentClass(LoginActivity.class);
                finish();
            }
        }

        @Override
        protected void ShowError(String error, int code) {
            // A request error still clears local data and opens login, so a failing request does
            // not leave the user stuck on this screen.
            SharedPreferenceUtils.clearSP(SetingActivity.this);
            setIntentClass(LoginActivity.class);
            finish();
        }
    };

}
