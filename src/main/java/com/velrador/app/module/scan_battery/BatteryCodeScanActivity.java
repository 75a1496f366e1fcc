/*
 * Hosts a camera scan fragment under a title that names what is being scanned. The first decoded
 * text is sent back to the caller and the screen closes. Failed decodes are ignored, so scanning
 * goes on until it succeeds or the user leaves.
 */
package com.velrador.app.module.scan_battery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.ConstantStringUtils;
import com.velrador.app.view.TitleBarView;

/**
 * Scans the tester's QR code ("code" true) or a battery code ("message" true) and returns it with
 * result 10 and extra "result".
 */
public class BatteryCodeScanActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_battery_code_scan;
    }

    @Override
    protected void initView() {
        // Only the Code extra is read here. Without it, or when it is false, the battery-code
        // title is shown.
        titlebar.setTitle(getString(getIntent().getBooleanExtra(ConstantStringUtils.Code, false)
                ? R.string.scan_tester_code : R.string.scan_battery_code));
    }

    @Override
    protected void initData() {
        CaptureFragment captureFragment = new CaptureFragment();
        // Gives the capture fragment the app's own camera layout in place of the library default.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                // Result code 10 is what callers check; the text is under the RESULT key.
                setResult(10, new Intent().putExtra(ConstantStringUtils.RESULT, result));
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
            }
        });
        // Added in initData, after the title is set, into the container of this screen's layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }
}
