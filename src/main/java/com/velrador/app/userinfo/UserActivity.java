/*
 * Shows the signed-in user's profile summary and a menu of links to other screens, filling the
 * header (nickname, company, version text) from values in SharedPreferenceUtils. onResume draws
 * the header from stored preferences, and initView requests fresh user data through OkhttpHelper.
 * When that reply arrives with tag 0 it is written back to preferences and the same header drawing
 * runs again. Two technician rows appear only when the stored principal flag equals 1. Menu taps
 * reach ViewOnclik through UserActivity_ViewBinding, and each handled tap opens another activity.
 */
package com.velrador.app.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.entity.UserInfoUtil;
import com.velrador.app.login.AgreementActivity;
import com.velrador.app.login.PrivacyActivity;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class UserActivity extends BaseActivity {
    @BindView(R.id.txtname)
    TextView txtname;
    @BindView(R.id.txtusername)
    TextView txtusername;
    @BindView(R.id.txt_lookjishi)
    TextView txt_lookjishi;
    @BindView(R.id.view_line_lookjishi)
    View view_line_lookjishi;
    @BindView(R.id.txt_InvitationTechnician)
    TextView txt_InvitationTechnician;
    @BindView(R.id.view_line_invitation)
    View view_line_invitation;
    @BindView(R.id.iv_user_background)
    ImageView mIvUserBackground;
    @BindView(R.id.txt_userinfo)
    LinearLayout mTxtUserinfo;
    @BindView(R.id.txt_seting)
    TextView mTxtSeting;
    @BindView(R.id.txt_lookv)
    TextView mTxtLookv;
    @BindView(R.id.txt_feelback)
    TextView mTxtFeelback;
    @BindView(R.id.txt_aboutus)
    TextView mTxtAboutus;
    @BindView(R.id.imgback)
    ImageView imgback;
    /**
     * Static reference to this screen, assigned in initView; it holds whichever UserActivity last
     * ran initView.
     */
    public static Activity instance;
    @BindView(R.id.txtvsion)
    TextView txtvsion;
    @BindView(R.id.txt_noedit)
    TextView txt_noedit;

    @Override
    protected int getLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a nickname or company changed on another screen shows when the
        // user comes back. An empty nickname shows the Unfilled placeholder plus an Add hint in
        // txt_noedit, while a set nickname clears the hint.
        if (TextUtils.isEmpty(SharedPreferenceUtils.getNickName(this))) {
            txtusername.setText(getString(R.string.Unfilled));
            txt_noedit.setText(getString(R.string.Add));
        } else {
            txt_noedit.setText("");

            txtusername.setText(SharedPreferenceUtils.getNickName(this));
        }
        // An empty stored company name falls back to the not-yet-joined text instead of showing a
        // blank.
        txtname.setText(TextUtils.isEmpty(SharedPreferenceUtils.getCompanyName(this)) ?
                getString(R.string.NotYetJoinedtheCompany) : SharedPreferenceUtils.getCompanyName(UserActivity.this));
        txtvsion.setText(SharedPreferenceUtils.getVersion(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        instance = this;
        // Only a stored flag of exactly 1 reveals the two technician rows and their divider lines.
        // Any other value, e.g. 0, sets them to GONE so they take no space in the layout.
        if (SharedPreferenceUtils.getTechisPrincipal(this) == 1) {
            txt_lookjishi.setVisibility(View.VISIBLE);
            view_line_lookjishi.setVisibility(View.VISIBLE);
            txt_InvitationTechnician.setVisibility(View.VISIBLE);
            view_line_invitation.setVisibility(View.VISIBLE);
        } else {
            txt_lookjishi.setVisibility(View.GONE);
            view_line_lookjishi.setVisibility(View.GONE);
            txt_InvitationTechnician.setVisibility(View.GONE);
            view_line_invitation.setVisibility(View.GONE);
        }
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The stored token is the request's only parameter. Tag 0 is the value ShowResponse checks
        // to recognise this reply.
        Map<String, String> map = new HashMap<>();
        map.put("token",SharedPreferenceUtils.getToken(this));
        okhttpHelper.GetJson("https://app.service.example/v2/api/u/technician/getTechnician",map,0);
    }
    /**
     * Created as a field initializer, so it already exists when initView issues the request.
     */
    OkhttpHelper okhttpHelper=new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String Data, int tag) {
            // Only tag 0 is handled. The body is parsed by gson into UserInfoUtil and saved with
            // CreateSharedPreenceUserInfo before redrawing, so the header reads the freshly stored
            // preferences rather than the parsed object.
            if(tag==0){
                UserInfoUtil userInfoUtil = gson.fromJson(Data, UserInfoUtil.class);
                SharedPreferenceUtils.CreateSharedPreenceUserInfo(UserActivity.this,userInfoUtil);

                if (TextUtils.isEmpty(SharedPreferenceUtils.getNickName(UserActivity.this))) {
                    txtusername.setText(getString(R.string.Unfilled));
                    txt_noedit.setText(getString(R.string.Add));
                } else {
                    txt_noedit.setText("");

                    txtusername.setText(SharedPreferenceUtils.getNickName(UserActivity.this));
                }
                txtname.setText(TextUtils.isEmpty(SharedPreferenceUtils.getCompanyName(UserActivity.this)) ?
                        getString(R.string.NotYetJoinedtheCompany) : SharedPreferenceUtils.getCompanyName(UserActivity.this));
                txtvsion.setText(SharedPreferenceUtils.getVersion(UserActivity.this));
            }
        }

        @Override
        protected void ShowError(String Data, int tag) {

        }
    };

    /**
     * Dispatches on the clicked view's id. About us opens AgreementActivity with the int extra
     * "message" set to 1, the agreement row opens PrivacyActivity with no extras, and the other
     * handled rows go through setIntentClass.
     */
    @OnClick({R.id.txt_userinfo, R.id.txt_lookjishi, R.id.txt_InvitationTechnician,
            R.id.txt_seting, R.id.txt_lookv, R.id.txt_feelback, R.id.txt_aboutus,R.id.txt_agreement})
    public void ViewOnclik(View view) {
        switch (view.getId()) {
            case R.id.txt_userinfo:
                setIntentClass(UserInfoActivity.class);
                break;
            case R.id.txt_lookjishi:
                setIntentClass(CompanyTechnicianActivity.class);

                break;
            case R.id.txt_InvitationTechnician:
                setIntentClass(InvitationTechnicianActivity.class);
                break;
            case R.id.txt_seting:
                setIntentClass(SetingActivity.class);
                break;
            case R.id.txt_feelback:
                setIntentClass(FeedbackActivity.class);
                break;
            case R.id.txt_aboutus:
                Intent agreemen=new Intent(this,AgreementActivity.class);
                agreemen.putExtra("message",1);
                startActivity(agreemen);
                break;
            case R.id.txt_agreement:
                Intent intent = new Intent(this, PrivacyActivity.class);
                startActivity(intent);
                break;
        }
    }
}
