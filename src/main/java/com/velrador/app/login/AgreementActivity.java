/*
 * Shows one of two remote agreement pages in a web view inside this activity, with the title
 * chosen by the integer "message" extra. The page load starts before the network check. When the
 * device is offline, initView returns after starting the load, so JavaScript, zoom and
 * fit-to-screen settings and the custom WebViewClient are applied only when a connection exists.
 */
package com.velrador.app.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.view.TitleBarView;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        //设置背景色透明
        webview.setBackgroundColor(Color.TRANSPARENT);
        // A missing extra yields -1, so only an explicit 0 selects the registration agreement; -1
        // or any other value falls through to the "about" page.
        int message = getIntent().getIntExtra("message", -1);
        if (message == 0) {
            titlebar.setTitle("用户注册协议");
            webview.loadUrl("http://wechat.vendor.example/agreement/service");
        } else {
            titlebar.setTitle("关于");
            webview.loadUrl("http://wechat.vendor.example/agreement/clause");
        }
        //判断网络是否连接
        if (!WangLuoUtil.isNetworkConnected(AgreementActivity.this)) return;
        //设置WebView属性，能够执行Javascript脚本
        webview.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        webview.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        webview.getSettings().setBuiltInZoomControls(true);
        //扩大比例的缩放
        webview.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        // Returning true after loadUrl keeps followed links inside this web view rather than
        // handing them to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The view is made visible only after a page finishes, so nothing half-rendered is
                // shown while loading.
                webview.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }
}
