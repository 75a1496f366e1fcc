/*
 * Fetches an invitation code for the signed-in technician as soon as the view is set up, and
 * offers a control that copies it to the clipboard. The GET carries only the token. ShowResponse
 * parses the reply into CompanyUtil and writes the invitation code into txtCode when the body code
 * is 200. Copying takes whatever txtCode currently shows, so before the reply arrives it copies
 * the layout's initial text.
 */
package com.velrador.app.userinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.entity.CompanyUtil;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请技工
 */

public class InvitationTechnicianActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_fuzhi)
    TextView txt_fuzhi;
    private ClipboardManager mClipboardManager;
    private ClipData mClipData;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invitation_technician;
    }

    @Override
    protected void initView() {

        // Looked up once here and reused on every copy tap.
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        titlebar.setTitle(getString(R.string.Inviting_technician));

        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtils.getToken(this));
        // The request starts during initView, so the code appears asynchronously after the screen
        // is already shown.
        okhttpHelper.GetJson("https://app.example/v2/api/u/technician/createInvitationCode", map, 0);

        txt_fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // "Simple test" is only the clip's label. The copied text is the code currently
                // displayed.
                mClipData = ClipData.newPlainText("Simple test", txtCode.getText().toString());
                mClipboardManager.setPrimaryClip(mClipData);

                ToastUtils.showShortToast(InvitationTechnicianActivity.this, getString(R.string.PasteSuccess), true);
            }
        });


    }

    @Override
    protected void initData() {

    }


    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String msg, int code) {

            // The tag is not checked because this screen makes only one request. Parsing assumes
            // the body has the shape of CompanyUtil.
            CompanyUtil companyUtil = gson.fromJson(msg, CompanyUtil.class);

            if (companyUtil.getCode() == 200) {
                txtCode.setText(companyUtil.getCompanyResponse().getInvitationCode());
            }
        }

        @Override
        protected void ShowError(String msg, int code) {

        }
    };

}
