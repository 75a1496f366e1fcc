/*
 * Shows a static screen whose only code sets the title bar's text and paints its background with
 * the login background colour; no data is loaded.
 */
package com.velrador.app.test;

import android.os.Bundle;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class WechatShareActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;

    @Override
    protected int getLayout() {
        return R.layout.activity_wechat_share;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        mTitlebar.setTitle(getString(R.string.wechat_share));
        mTitlebar.getAllBackground().setBackgroundColor(getResources().getColor(R.color.login_background));
    }

    @Override
    protected void initData() {

    }
}
