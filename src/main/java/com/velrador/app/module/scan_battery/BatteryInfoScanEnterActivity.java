/*
 * Entry step of a battery test that reads and writes the shared MyApplication.dataCont. It shows
 * the vehicle part of that record on every resume. It then either scans a battery code, which is
 * stored in the record and passed to BatteryTestSettingActivity, or opens that screen without a
 * code. Registration with EventBus lasts from initView until onDestroy, so a finish event posted
 * while deeper screens are on top still closes this one.
 */
package com.velrador.app.module.scan_battery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.entity.BatteryInfoScanActivityFinishBus;
import com.velrador.app.test.ManualInputActivity;
import com.velrador.app.utils.ConstantStringUtils;
import com.velrador.app.utils.sqllit.DataCont;
import com.velrador.app.view.TitleBarView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫电池: shows the vehicle, scans the battery code and opens the test settings with it, or opens
 * them without a code for typed battery data. Closed by BatteryInfoScanActivityFinishBus when the report is done.
 */
public class BatteryInfoScanEnterActivity extends BaseActivity {

    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;
    @BindView(R.id.tv_frame_number)
    TextView tv_frame_number;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.tv_vehicle_info)
    TextView tv_vehicle_info;
    @BindView(R.id.tv_edit_plate)
    TextView mTvEditPlate;
    @BindView(R.id.tv_edit_frame)
    TextView mTvEditFrame;
    @BindView(R.id.tv_question2)
    TextView mTvQuestion2;
    @BindView(R.id.tv_battery_info)
    TextView mTvBatteryInfo;
    @BindView(R.id.layout_saodianchi)
    LinearLayout mLayoutSaodianchi;
    @BindView(R.id.tv_manual_input)
    TextView mTvManualInput;
    @BindView(R.id.layout_info)
    LinearLayout layout_info;

    /**
     * 1 battery test, 2 charge report; handed on to the settings screen.
     */
    private int type;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // Defaults to 1 when the caller passes no type.
        type = getIntent().getIntExtra(ConstantStringUtils.Type, 1);
        // A value of 1 replaces the shared record with a fresh one that keeps only plate, VIN,
        // manufacturer, type and year.
        if (getIntent().getIntExtra(ConstantStringUtils.CHANGEBATTERY, 0) == 1) {
            // The replaced battery's record stays in PendingData; the new battery gets its own
            // record on the same vehicle.
            DataCont old = MyApplication.dataCont;
            MyApplication.dataCont = new DataCont();
            MyApplication.dataCont.setCarPlate(old.getCarPlate());
            MyApplication.dataCont.setCarVin(old.getCarVin());
            MyApplication.dataCont.setManufacturer(old.getManufacturer());
            MyApplication.dataCont.setType(old.getType());
            MyApplication.dataCont.setYear(old.getYear());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_battery_scan_enter;
    }

    @Override
    protected void initView() {
        // Paired with ebUnRegister in onDestroy, not onPause, so the screen hears the finish event
        // while hidden behind later screens.
        ebRegister();
        titlebar.setTitle(getString(R.string.scan_battery));
        // The isBoolean extra only changes the label text and nothing else.
        if (getIntent().getBooleanExtra(ConstantStringUtils.isBoolean, false)) {
            mTvBatteryInfo.setText(R.string.NewBattery);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * The vehicle labels refresh on every resume, so plate or VIN edits made in screens opened
     * from here show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DataCont dc = MyApplication.dataCont;
        // The block hides only when both plate and VIN are empty; either one alone keeps it
        // visible.
        layout_info.setVisibility(TextUtils.isEmpty(dc.getCarPlate()) && TextUtils.isEmpty(dc.getCarVin()) ? View.GONE : View.VISIBLE);
        tv_plate_number.setText(dc.getCarPlate());
        tv_frame_number.setText(dc.getCarVin());
        // Blank parts are skipped, and each present part except year is followed by three spaces.
        // Manufacturer M, no type and year Y give "M   Y".
        tv_vehicle_info.setText((TextUtils.isEmpty(dc.getManufacturer()) ? "" : dc.getManufacturer() + "   ")
                + (TextUtils.isEmpty(dc.getType()) ? "" : dc.getType() + "   ")
                + (TextUtils.isEmpty(dc.getYear()) ? "" : dc.getYear()));
    }

    public void OnclikView(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_plate:
            case R.id.tv_edit_frame:
                // ItemCont tells the input screen which field to edit: 0 for the plate, 1 for the
                // frame number.
                startActivity(new Intent(this, ManualInputActivity.class)
                        .putExtra(ConstantStringUtils.ItemCont, view.getId() == R.id.tv_edit_plate ? 0 : 1)
                        .putExtra(ConstantStringUtils.Message, true));
                break;
            case R.id.layout_saodianchi:
                // Request code 0 pairs with the check in onActivityResult. The Message flag
                // selects the battery-code title in the scanner.
                startActivityForResult(new Intent(this, BatteryCodeScanActivity.class).putExtra(ConstantStringUtils.Message, true), 0);
                break;
            case R.id.tv_manual_input:
                // Opens settings without the Message extra, so no scanned code reaches that
                // screen.
                startActivity(new Intent(this, BatteryTestSettingActivity.class).putExtra(ConstantStringUtils.Type, type));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner returns the code with result 10.
        if (requestCode == 0 && resultCode == 10) {
            String code = data.getStringExtra(ConstantStringUtils.RESULT);
            // The code is written into the shared record before settings open, as well as passed
            // as an extra.
            MyApplication.dataCont.setBarCode(code);
            startActivity(new Intent(this, BatteryTestSettingActivity.class)
                    .putExtra(ConstantStringUtils.Message, code).putExtra(ConstantStringUtils.Type, type));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishBus(BatteryInfoScanActivityFinishBus event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }
}
