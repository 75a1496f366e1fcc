/*
 * Lets the user set the parameters of a battery test (standard, battery type, brand, model and
 * rated CCA) before scanning a code. initView fills the form from one of three sources: the values
 * already in MyApplication.dataCont when the HistorData extra is 200, defaults, or a barcode
 * lookup over the network whose reply arrives in okhttpHelper.ShowResponse. Picker choices are
 * written into the shared MyApplication.dataCont as soon as they are made. The tv_scan_qr_code
 * click validates the rating, saves the form through SharedPreferenceUtils, requests permissions
 * and starts BatteryCodeScanActivity. A result code of 10 copies the text fields into dataCont,
 * opens one of two report screens and finishes this screen.
 */
package com.velrador.app.module.scan_battery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.entity.BatteryInfoUtil;
import com.velrador.app.module.NewTestingReportActivity;
import com.velrador.app.test.ChargeReportActivity;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.PendingData;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SecondPickerUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.view.RegionNumberEditText;
import com.velrador.app.view.TitleBarView;
import com.shanlin.versioncheck.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatteryTestSettingActivity extends BaseActivity {
    @BindView(R.id.tv_battery_type)
    TextView mTvBatteryType;
    @BindView(R.id.tv_optional)
    EditText mTvOptional;
    @BindView(R.id.et_rated_CCA_value)
    RegionNumberEditText mEtRatedCCAValue;
    @BindView(R.id.tv_test_standard)
    TextView mTvTestStandard;
    @BindView(R.id.tv_battery_level)
    EditText mTvBatteryLevel;
    @BindView(R.id.tv_scan_qr_code)
    TextView mTvScanQrCode;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_optional_other)
    TextView tv_optional_other;
    @BindView(R.id.tv_old_data)
    TextView tv_old_data;

    /**
     * One picker serves all three lists; each openPopupWindow call passes its own listener, which
     * decides which field and dataCont value change.
     */
    private SecondPickerUtils mSecondPickerUtils = new SecondPickerUtils();
    /**
     * Static across instances; initView finishes any instance recorded earlier and records the new
     * one.
     */
    public static Activity instance;
    /**
     * Filled from GetSharedPreenceOldData, with indexes matching the save order at
     * tv_scan_qr_code: 0 standard, 1 rated value, 2 battery type, 3 brand, 4 model.
     */
    String olddate[];
    /**
     * Starts at 1, but getIntentData overwrites it whenever extras exist, and Bundle.getInt yields
     * 0 when the "type" key is absent.
     */
    int type=1;

    @Override
    protected void getIntentData(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            type=extras.getInt("type");
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_battery_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The 2000 upper bound matches the later check that rejects ratings above 2000 before
        // scanning.
        mEtRatedCCAValue.setRegion(2000, 0);
        mEtRatedCCAValue.setTextWatcher();
        // These arrays are indexed with an offset: a stored value v is displayed as element v+1,
        // and picker position p is stored as p-1. For example, standard 0 shows TestStandard[1],
        // and picking position 3 stores 2.
        SharedPreferenceUtils.TestStandard = getResources().getStringArray(R.array.strTestStandard);
        SharedPreferenceUtils.BatteryStr = getResources().getStringArray(R.array.strBatteryStr);
        SharedPreferenceUtils.BatteryPinPai = getResources().getStringArray(R.array.strBatteryPinPai);
        olddate=SharedPreferenceUtils.GetSharedPreenceOldData(this);
        // The "old data" option appears only when a saved rated value exists at olddate[1].
        if (TextUtils.isEmpty(olddate[1])){
            tv_old_data.setVisibility(View.GONE);
        }else {
            tv_old_data.setVisibility(View.VISIBLE);
        }

        // A new screen finishes the one recorded before it, so only the newest one stays open
        // through this path.
        if (instance==null) {
            instance = this;
        }else {
            instance.finish();
            instance=this;
        }
        mTitlebar.setTitle(getResources().getString(R.string.battery_info));
        // Each of these three fields empties when it gains focus, so returning to a field discards
        // what was typed there before.
        mEtRatedCCAValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEtRatedCCAValue.setText("");
                }
            }
        });
        mTvOptional.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvOptional.setText("");

                }
            }
        });

        mTvBatteryLevel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvBatteryLevel.setText("");
                }
            }
        });
        // The lookup branch needs a barcode (from the "message" extra or dataCont) and a network
        // connection; if either is missing, the form is filled from local values.
        if ((TextUtils.isEmpty(getIntent().getStringExtra("message")) && TextUtils.isEmpty(MyApplication.dataCont.getBarCode()))||!WangLuoUtil.isNetworkConnected(this)) {//如果没有二维码的信息

            // getIntExtra falls back to -1, so a missing HistorData extra takes the defaults
            // branch.
            if (getIntent().getIntExtra("HistorData", -1)==200){//如果是直接拿的上一次的信息
                mTvTestStandard.setText(SharedPreferenceUtils.TestStandard[MyApplication.dataCont.getStandard() + 1]);
                mTvBatteryType.setText(SharedPreferenceUtils.BatteryStr[MyApplication.dataCont.getBatteryType() + 1]);
                if (TextUtils.isEmpty(MyApplication.dataCont.getBrand())) {
                    mTvOptional.setHint(getString(R.string.optional));

                } else {
                    mTvOptional.setText(MyApplication.dataCont.getBrand());
                }
                mTvBatteryLevel.setText(MyApplication.dataCont.getModelNumber());
                mEtRatedCCAValue.setText("");
                // The rating is truncated to int for display, and 0 means unset and shows as
                // empty; for example, 540.7 is shown as "540".
                if ((int) MyApplication.dataCont.getRatedValue() == 0) {
                    mEtRatedCCAValue.setText("");
                } else {
                    mEtRatedCCAValue.setText("" + (int) MyApplication.dataCont.getRatedValue());
                }

            }else {//否则就用默认的值

                // Only the standard and the type are reset to 0 here, which shows element 1 of
                // each array; brand, model and rating still come from whatever dataCont holds.
                MyApplication.dataCont.setStandard(0);
                mTvTestStandard.setText(SharedPreferenceUtils.TestStandard[MyApplication.dataCont.getStandard() + 1]);
                MyApplication.dataCont.setBatteryType(0);
                mTvBatteryType.setText(SharedPreferenceUtils.BatteryStr[MyApplication.dataCont.getBatteryType() + 1]);

                if (TextUtils.isEmpty(MyApplication.dataCont.getBrand())) {
                    mTvOptional.setHint(getString(R.string.optional));

                } else {
                    mTvOptional.setText(MyApplication.dataCont.getBrand());
                }
                mTvBatteryLevel.setText(MyApplication.dataCont.getModelNumber());

                if ((int) MyApplication.dataCont.getRatedValue() == 0) {
                    mEtRatedCCAValue.setText("");
                } else {
                    mEtRatedCCAValue.setText("" + (int) MyApplication.dataCont.getRatedValue());
                }
            }
        } else {//使用二维码的信息
            Map<String, String> map = new HashMap<>();
            // The "message" extra takes priority, and the barcode stored in dataCont is used only
            // when that extra is empty.
            String code=TextUtils.isEmpty(getIntent().getStringExtra("message"))?MyApplication.dataCont.getBarCode():getIntent().getStringExtra("message");

            // Both branches send the same barcode value, whether or not it contains "http".
            if (code.contains("http")){
                map.put("barcode",code);
            }else {
                map.put("barcode",code);
            }
            map.put("token", SharedPreferenceUtils.getToken(this));
            // The reply comes back through okhttpHelper as requestCode 0 and is handled in
            // ShowResponse below.
            okhttpHelper.GetJson("https://app.batteryservice.example/v2/api/battery/getBattery", map, 0);

        }
        // Leaving the brand field non-focusable makes a tap open the brand picker; only picker
        // position 9 makes it editable.
        mTvOptional.setFocusable(false);//不可获得焦点
    }

    /**
     * This is created as a field initializer during construction, so it already exists when
     * initView issues the lookup.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String response, int requestCode) {

            switch (requestCode) {
                case 0:
                    // When the code is 200, the reply is copied into dataCont first and the views
                    // are then filled from dataCont, using the same +1 offsets and the same
                    // zero-rating rule as initView.
                    BatteryInfoUtil batteryInfoUtil = gson.fromJson(response, BatteryInfoUtil.class);
                    if (batteryInfoUtil.getCode() == 200) {
                        MyApplication.dataCont.setMunufactureDate(batteryInfoUtil.getBatteryResponse().getManufactureDate());
                        MyApplication.dataCont.setBrand(batteryInfoUtil.getBatteryResponse().getBrand());
                        MyApplication.dataCont.setModelNumber(batteryInfoUtil.getBatteryResponse().getModel());
                        MyApplication.dataCont.setBatteryType(batteryInfoUtil.getBatteryResponse().getType());
                        MyApplication.dataCont.setRatedValue(batteryInfoUtil.getBatteryResponse().getRatedValue());
                        MyApplication.dataCont.setStandard(batteryInfoUtil.getBatteryResponse().getTestStandard());
                        mTvTestStandard.setText(SharedPreferenceUtils.TestStandard[MyApplication.dataCont.getStandard() + 1]);

                        if ((int)MyApplication.dataCont.getRatedValue()==0){
                            mEtRatedCCAValue.setText("");
                        }else{
                            mEtRatedCCAValue.setText("" + (int)MyApplication.dataCont.getRatedValue());
                        }


                        mTvBatteryType.setText(SharedPreferenceUtils.BatteryStr[MyApplication.dataCont.getBatteryType() + 1]);
                        mTvOptional.setText(MyApplication.dataCont.getBrand());
                        mTvBatteryLevel.setText(MyApplication.dataCont.getModelNumber());
                    } else {
                        ToastUtils.showShortToast(BatteryTestSettingActivity.this, BatteryTestSettingActivity.this.getString(R.string.BatteryInformationNotAvailable),false);
                    }
                    break;
            }
        }

        @Override
        protected void ShowError(String response, int requestCode) {
            // A request failure shows the same message as a reply whose code is not 200, and it
            // leaves the form unchanged.
            ToastUtils.showShortToast(BatteryTestSettingActivity.this, BatteryTestSettingActivity.this.getString(R.string.BatteryInformationNotAvailable),false);
        }
    };

    @OnClick({R.id.tv_test_standard, R.id.tv_battery_type, R.id.tv_old_data, R.id.tv_optional_other, R.id.tv_scan_qr_code, R.id.tv_optional})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_test_standard:
                ResponseUtils.HideSoftwareDisk(this);
                // All three pickers are opened with mTvTestStandard as the anchor argument,
                // whichever field was tapped.
                mSecondPickerUtils.openPopupWindow(this, mTvTestStandard, R.layout.dialog_bottom_popwindow_show_second,
                        SharedPreferenceUtils.TestStandard, new SecondPickerUtils.OnClickListener() {
                            @Override
                            public void onItemClickListner(View view, int position) {
                                // Position 0 would store -1; the offset keeps the stored value one
                                // below the list index.
                                MyApplication.dataCont.setStandard(position-1);
                                mTvTestStandard.setText(SharedPreferenceUtils.TestStandard[position]);
                            }
                        });
                break;

            case R.id.tv_battery_type:
                ResponseUtils.HideSoftwareDisk(this);
                mSecondPickerUtils.openPopupWindow(this, mTvTestStandard, R.layout.dialog_bottom_popwindow_show_second,
                        SharedPreferenceUtils.BatteryStr, new SecondPickerUtils.OnClickListener() {
                            @Override
                            public void onItemClickListner(View view, int position) {
                                mTvBatteryType.setText(SharedPreferenceUtils.BatteryStr[position]);
                                MyApplication.dataCont.setBatteryType(position - 1);

                            }
                        });
                break;

            case R.id.tv_optional:
                mTvOptional.setFocusable(false);
                mTvOptional.setFocusableInTouchMode(false);
                ResponseUtils.HideSoftwareDisk(this);
                mSecondPickerUtils.openPopupWindow(this, mTvTestStandard, R.layout.dialog_bottom_popwindow_show_second,
                        SharedPreferenceUtils.BatteryPinPai, new SecondPickerUtils.OnClickListener() {
                            @Override
                            public void onItemClickListner(View view, int position) {

                                // Position 9 switches to free typing: the text is cleared and the
                                // keyboard opened, but dataCont is not updated here. The typed
                                // brand is picked up from the field in onActivityResult.
                                if (position == 9) {
                                    mTvOptional.setText("");
                                    mTvOptional.setHint(getString(R.string.enterTheBatteryBrand));
                                    showSoftInputFromWindow(mTvOptional);
                                }else {
                                    ResponseUtils.HideSoftwareDisk(BatteryTestSettingActivity.this);
                                    mTvOptional.setText(SharedPreferenceUtils.BatteryPinPai[position]);
                                    MyApplication.dataCont.setBrand(SharedPreferenceUtils.BatteryPinPai[position]);
                                }
                            }
                        });
                break;
            //点击获取上次的信息
            case R.id.tv_old_data:
                // The standard and type are parsed back with Integer.valueOf, which throws
                // NumberFormatException if the saved strings are not integers.
                MyApplication.dataCont.setStandard(Integer.valueOf(olddate[0]));
                mTvTestStandard.setText(SharedPreferenceUtils.TestStandard[MyApplication.dataCont.getStandard() + 1]);
                // The rating text goes straight into the field here; dataCont's rated value is set
                // only after a successful scan.
                mEtRatedCCAValue.setText(olddate[1]);
                MyApplication.dataCont.setBatteryType(Integer.valueOf(olddate[2]));
                mTvBatteryType.setText(SharedPreferenceUtils.BatteryStr[MyApplication.dataCont.getBatteryType() + 1]);
                mTvOptional.setText(olddate[3]);
                mTvBatteryLevel.setText(olddate[4]);
                break;

            case R.id.tv_scan_qr_code:


                // The checks run in order: empty, then above 2000, then exactly 0. Any failure
                // shows a toast and stops before anything is saved or scanned.
                if (TextUtils.isEmpty(mEtRatedCCAValue.getText().toString())) {
                    ToastUtils.showShortToast(this, getString(R.string.enterTheRating),false);
                    return;
                }

                if (Double.valueOf(mEtRatedCCAValue.getText().toString())>2000){
                    ToastUtils.showShortToast(this, getString(R.string.EnterAvalueBetweenZeroTwoThousand),false);
                    return;
                }

                if (Double.valueOf(mEtRatedCCAValue.getText().toString())==0){
                    ToastUtils.showShortToast(this, getString(R.string.enterRatingNoZero),false);
                    return;
                }




                // The argument order defines the indexes that olddate reads back the next time
                // initView runs.
                SharedPreferenceUtils.CreateSharedPreenceOldData(this,
                        MyApplication.dataCont.getStandard()+"",
                        mEtRatedCCAValue.getText().toString(),
                        MyApplication.dataCont.getBatteryType()+"",
                        mTvOptional.getText().toString(),
                        mTvBatteryLevel.getText().toString());

                // Only r_rated_cca is set before scanning; the rated value used for display is
                // written in onActivityResult.
                MyApplication.dataCont.setR_rated_cca(Double.parseDouble(mEtRatedCCAValue.getText().toString()));
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // The scanner starts only from onGranted; a denial does nothing, and the entered
                // values stay saved.
                Acp.getInstance(this).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(BatteryTestSettingActivity.this, BatteryCodeScanActivity.class);
                                intent.putExtra("code",true);
                                // Request code 0 is the code that onActivityResult checks for.
                                startActivityForResult(intent, 0);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 10 is handled; any other result leaves this screen open with its form
        // intact.
        if (requestCode == 0 && resultCode == 10) {

            if (TextUtils.isEmpty(mEtRatedCCAValue.getText().toString())){
                MyApplication.dataCont.setRatedValue(0.0);
            }else {
                MyApplication.dataCont.setRatedValue(Double.valueOf(mEtRatedCCAValue.getText().toString()));
            }

            // The field contents are copied into dataCont at this point, so edits made after a
            // picker choice also take effect.
            MyApplication.dataCont.setModelNumber(mTvBatteryLevel.getText().toString());
            if (TextUtils.isEmpty(mTvOptional.getText().toString())){
                MyApplication.dataCont.setBrand("");
            }else {
                MyApplication.dataCont.setBrand(mTvOptional.getText().toString());
            }
            // A scan result containing "|" opens NewTestingReportActivity, and any other result
            // opens ChargeReportActivity; both receive the raw result as "message" and the
            // auto-save flag.
            if (intent.getStringExtra("result").contains("|")){//扫描结果含有"|"时打开新的测试报告
                Intent intent1=new Intent(BatteryTestSettingActivity.this, NewTestingReportActivity.class);
                intent1.putExtra("isAotoSave",true);
                intent1.putExtra("message", intent.getStringExtra("result"));

                LogUtil.i("BatteryInfo:"+intent.getStringExtra("result"));
                startActivity(intent1);
            }else {
                Intent intent1=new Intent(BatteryTestSettingActivity.this, ChargeReportActivity.class);
                intent1.putExtra("isAotoSave",true);
                intent1.putExtra("message", intent.getStringExtra("result"));
                startActivity(intent1);

            }
            // This screen finishes right after starting the report, so it is not left behind the
            // report.
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with back resets the shared PendingData state before the default back handling
        // runs.
        PendingData.pendingMaps = new ArrayList<>();
        PendingData.pendingDataCont = null;
        super.onBackPressed();
    }
    /**
     * This undoes the non-focusable state set in initView and on tap. requestFocus also triggers
     * the focus listener, which clears the text again.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
