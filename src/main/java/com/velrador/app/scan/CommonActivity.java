/*
 * VIN scanning screen. When isZxingScan is set, it hands off to CameraCarVinCodeScanActivity and
 * closes. Otherwise it sets a fixed camera size on the ScanResultView and adds one graphic for
 * each code in the decoded frame. Confirm passes control to the view's click. Manual input closes
 * the screen with result 10 and no data.
 */
package com.velrador.app.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.huawei.hms.ml.scan.HmsScan;
import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.module.scan_car.CameraCarVinCodeScanActivity;
import com.velrador.app.view.TitleBarView;

/**
 * VIN scanner: marks the frame's codes on the ScanResultView; "isZxingScan" hands over to ZXing.
 */
public class CommonActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.scan_result_view)
    ScanResultView scanResultView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_manual_input)
    TextView mTvManualInput;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // finish() does not stop onCreate, so initView and initData still run for this instance
        // before it closes.
        if (getIntent().getBooleanExtra("isZxingScan", false)) {
            CameraCarVinCodeScanActivity.startThis(this);
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_common_scan;
    }

    @Override
    protected void initView() {
        titlebar.setTitle(getString(R.string.Frame_number));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What confirm does is left to ScanResultView.click.
                scanResultView.click();
            }
        });
        mTvManualInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result 10 with no intent: the caller gets no scanned text and must treat a null
                // data intent as a request for manual entry.
                setResult(10);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A fixed 1080 by 1920 size is passed whatever the device camera reports.
        scanResultView.setCameraInfo(1080, 1920);
        // Each decoded code becomes one graphic on the view; an empty result adds none.
        for (HmsScan hmsScan : HmsScan.decodeFrame()) {
            scanResultView.add(new ScanResultView.HmsScanGraphic(this, scanResultView, hmsScan));
        }
    }
}
