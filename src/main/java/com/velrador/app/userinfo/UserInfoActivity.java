/*
 * Displays the user's stored personal details (nickname, phone, company, email, job number) and
 * lets each editable row open an editor screen for a result. initView fills every row from
 * SharedPreferenceUtils. An empty value shows a placeholder text in txt_color9, and a stored value
 * shows in white. Each row launch uses its own request code, and on result code 200
 * onActivityResult rereads the matching preference and redraws only that row. The returned Intent
 * is never read, so a row shows whatever the preference holds when the result arrives.
 */
package com.velrador.app.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.view.TitleBarView;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.txt_username)
    TextView txt_username;
    @BindView(R.id.txt_userno)
    TextView txt_userno;
    @BindView(R.id.txt_company)
    TextView txt_company;
    @BindView(R.id.txt_email)
    TextView txt_email;
    @BindView(R.id.txt_JoyNO)
    TextView txt_JoyNO;
    /**
     * Static reference to this screen, assigned in initView; it holds whichever UserInfoActivity
     * last ran initView.
     */
    public static Activity instance;


    @Override
    protected int getLayout() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        instance = this;
        titlebar.setTitle(getString(R.string.Personal_information));
        if (TextUtils.isEmpty(SharedPreferenceUtils.getNickName(this))) {
            txt_username.setText(getString(R.string.Unfilled));
            txt_username.setTextColor(getResources().getColor(R.color.txt_color9));

        } else {
            txt_username.setTextColor(getResources().getColor(R.color.white));

            txt_username.setText(SharedPreferenceUtils.getNickName(this));
        }

        // The phone row uses the same Unfilled placeholder as the nickname row.
        if (TextUtils.isEmpty(SharedPreferenceUtils.getUserPhome(this))) {
            txt_userno.setText(getString(R.string.Unfilled));
            txt_userno.setTextColor(getResources().getColor(R.color.txt_color9));

        } else {
            txt_userno.setTextColor(getResources().getColor(R.color.white));

            txt_userno.setText(SharedPreferenceUtils.getUserPhome(this));
        }

        // An empty company shows the Join_group prompt rather than Unfilled, and an empty email
        // shows AddEmail below.
        if (TextUtils.isEmpty(SharedPreferenceUtils.getCompanyName(this))) {
            txt_company.setText(getString(R.string.Join_group));
            txt_company.setTextColor(getResources().getColor(R.color.txt_color9));

        } else {
            txt_company.setText(SharedPreferenceUtils.getCompanyName(this));
            txt_company.setTextColor(getResources().getColor(R.color.white));
        }

        if (TextUtils.isEmpty(SharedPreferenceUtils.getEmail(this))) {
            txt_email.setText(getString(R.string.AddEmail));
            txt_email.setTextColor(getResources().getColor(R.color.txt_color9));

        } else {
            txt_email.setText(SharedPreferenceUtils.getEmail(this));
            txt_email.setTextColor(getResources().getColor(R.color.white));
        }

        if (TextUtils.isEmpty(SharedPreferenceUtils.getJobNumber(this))) {
            txt_JoyNO.setText(getString(R.string.Unfilled));
            txt_JoyNO.setTextColor(getResources().getColor(R.color.txt_color9));
        } else {
            txt_JoyNO.setText(SharedPreferenceUtils.getJobNumber(this));
            txt_JoyNO.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Request codes are 0 for name, 1 for join, 4 for exit, 2 for email and 3 for job number.
     * onActivityResult relies on these exact values.
     */
    @OnClick({R.id.linlayout_changname, R.id.linlayout_company, R.id.linlayout_emal,R.id.linear_job_number})
    public void ViewOnclik(View view) {

        switch (view.getId()) {
            case R.id.linlayout_changname:
                setIntentClassForResult(ChangeNameActivity.class, 0);
                break;
            case R.id.linlayout_company:
                // The row's action depends on stored state. With no company name it opens
                // JoinGroupActivity with code 1. With any stored name, e.g. a joined company, it
                // opens ExitGroupActivity with code 4.
                if (TextUtils.isEmpty(SharedPreferenceUtils.getCompanyName(this))) {
                    setIntentClassForResult(JoinGroupActivity.class, 1);
                } else {
                    setIntentClassForResult(ExitGroupActivity.class, 4);
                }
                break;
            case R.id.linlayout_emal:
                setIntentClassForResult(ChangEmalActivity.class, 2);
                break;
            case R.id.linear_job_number:
                // The job number editor reuses ChangeNameActivity, told apart by "modify_content"
                // set to 1 in the bundle and by request code 3.
                Bundle bundle = new Bundle();
                bundle.putInt("modify_content",1);
                setIntentClassForResult(ChangeNameActivity.class, 3,bundle);

                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is acted on. Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, so
        // a standard result leaves every row unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                // Only this case rechecks for an empty value, falling back to Unfilled.
                case 0:
                    txt_username.setTextColor(getResources().getColor(R.color.white));
                    txt_username.setText(TextUtils.isEmpty(SharedPreferenceUtils.getNickName(UserInfoActivity.this)) ?
                            getString(R.string.Unfilled) : SharedPreferenceUtils.getNickName(UserInfoActivity.this));
                    break;
                case 1:
                    txt_company.setTextColor(getResources().getColor(R.color.white));
                    txt_company.setText(SharedPreferenceUtils.getCompanyName(this));
                    break;
                case 2:
                    txt_email.setTextColor(getResources().getColor(R.color.white));
                    txt_email.setText(SharedPreferenceUtils.getEmail(this));
                    break;
                case 3:
                    txt_JoyNO.setTextColor(getResources().getColor(R.color.white));
                    txt_JoyNO.setText(SharedPreferenceUtils.getJobNumber(this));
                    break;
                // Leaving the group reads nothing back. The row is reset to the join prompt in
                // grey, matching initView's empty-company case, so a later tap opens the join
                // screen with code 1.
                case 4:
                    txt_company.setText(getString(R.string.Join_group));
                    txt_company.setTextColor(getResources().getColor(R.color.txt_color9));
                    break;
                default:
                    break;
            }
        }
    }
}
