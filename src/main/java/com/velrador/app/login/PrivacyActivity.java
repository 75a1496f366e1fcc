/*
 * A static page screen: it sets the title and loads the privacy page, and it needs no intent data
 * and no later data step.
 */
package com.velrador.app.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.UrlUtils;
import com.velrador.app.view.TitleBarView;

/**
 * 隐私政策: shows UrlUtils.Privacy in a WebView.
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayout() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        titlebar.setTitle(getString(R.string.privacy_policy));
        // JavaScript is off by default in a WebView, so pages that rely on scripts need this.
        webview.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // going to an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(UrlUtils.Privacy);
    }

    @Override
    protected void initData() {
    }
}
