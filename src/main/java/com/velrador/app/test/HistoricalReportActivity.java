/*
 * Shows a stored battery test report taken from the shared MyApplication.dataCont record and lets
 * the user correct the plate and VIN by camera scan. initView reads the record into the labels.
 * The edit clicks request permissions and start a scanner for result with request code 0 for the
 * plate or 1 for the VIN. onActivityResult writes scanned values back into dataCont and refreshes
 * the labels, or opens manual entry instead. Other clicks open a read-only detail screen or a
 * popup whose callbacks lead to test settings or battery scanning.
 */
package com.velrador.app.test;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kernal.plateid.CameraCarNumberCodeScanActivity;
import com.kernal.vinparseengine.VinParseInfo;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.module.scan_battery.BatteryInfoScanEnterActivity;
import com.velrador.app.module.scan_battery.BatteryTestSettingActivity;
import com.velrador.app.scan.CommonActivity;
import com.velrador.app.smartvision.ocr.Devcode;
import com.velrador.app.userinfo.TestReportDetailActivity;
import com.velrador.app.utils.PickerUtils;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class HistoricalReportActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_frame_number)
    TextView mTvFrameNumber;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_battery_life)
    TextView mTvBatteryLife;
    @BindView(R.id.tv_battery_level)
    TextView mTvBatteryLevel;
    @BindView(R.id.tv_start_up_ability)
    TextView mTvStartUpAbility;
    @BindView(R.id.tv_generator_status)
    TextView mTvGeneratorStatus;
    @BindView(R.id.tv_confirmed_cell)
    TextView mTvConfirmedCell;
    @BindView(R.id.tv_frame_carno)
    TextView tv_frame_carno;
    @BindView(R.id.tv_editcarno)
    TextView tv_editcarno;
    @BindView(R.id.tv_edtvin)
    TextView tv_edtvin;
    @BindView(R.id.txt_result)
    TextView txt_result;
    @BindView(R.id.tv_carinfo)
    TextView tv_carinfo;


    /**
     * Callbacks for the popup opened by the confirmed-cell click. One choice starts the test
     * settings screen with HistorData set to 200; the other goes to the battery info scan entry
     * through BaseActivity's setIntentClass.
     */
    private PickerUtils mPickerUtils = new PickerUtils() {
        @Override
        public void onSameClick() {
            Intent intent = new Intent(HistoricalReportActivity.this,
                    BatteryTestSettingActivity.class);
            intent.putExtra("HistorData", 200);
            startActivity(intent);
        }

        @Override
        public void onDifferentClick() {
            setIntentClass(BatteryInfoScanEnterActivity.class);
        }
    };
    /**
     * Only one instance is kept. A newer one finishes the older one in initView, so at most one of
     * these screens stays open; onDestroy clears it when it still points at the destroyed one.
     */
    public static Activity instance;

    @Override
    protected int getLayout() {
        return R.layout.activity_historical_report;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // These arrays are loaded into static fields first because the confirmed-cell popup later
        // indexes TestStandard.
        SharedPreferenceUtils.TestStandard = getResources().getStringArray(R.array.strTestStandard);
        SharedPreferenceUtils.BatteryStr = getResources().getStringArray(R.array.strBatteryStr);
        if (instance == null)
            instance = this;
        else {
            instance.finish();
            instance = this;
        }
        mTitlebar.setTitle(getString(R.string.Historical_Inspection_Report));
        // Every label below reads from MyApplication.dataCont rather than from the intent, since
        // getIntentData ignores its bundle.
        ResponseUtils.showState(this, MyApplication.dataCont.getTotalResult(),txt_result);
        mTvFrameNumber.setText(MyApplication.dataCont.getCarVin());
        tv_frame_carno.setText(MyApplication.dataCont.getCarPlate());
        // The int casts truncate rather than round, so life 85.7 and CCA 540.9 give "85%（540CCA)".
        mTvBatteryLife.setText((int) MyApplication.dataCont.getLife() + "%（" +
                (int) MyApplication.dataCont.getCCAResult() + "CCA" + ")");
        // Voltage is cast too, so 92.4 percent at 12.8 V reads "92%(12V)".
        mTvBatteryLevel.setText(((int) MyApplication.dataCont.getVoltagePercent() + "%(" +
                (int) MyApplication.dataCont.getVoltage() + "V)"));
        // Each non-empty part gets three trailing spaces, and null or empty parts are skipped. For
        // example, manufacturer A with no type and year 2019 gives "A   2019   ".
        String str = "";
        if (!TextUtils.isEmpty(MyApplication.dataCont.getManufacturer())) {
            str =  MyApplication.dataCont.getManufacturer() + "   ";
        }
        if (!TextUtils.isEmpty(MyApplication.dataCont.getType())) {
            str  += MyApplication.dataCont.getType() + "   ";
        }
        if (!TextUtils.isEmpty(MyApplication.dataCont.getYear())) {
            str  += MyApplication.dataCont.getYear() + "   ";
        }
        tv_carinfo.setText(str);
        // A start voltage of 0 means both start ability and generator status show "--". Otherwise
        // start ability is truncated to int while the voltage is appended as returned, and a power
        // result of exactly 1 reads Pass while any other value reads Unqualified.
        if (MyApplication.dataCont.getStartVoltage() == 0) {
            mTvStartUpAbility.setText("--");
            mTvGeneratorStatus.setText("--");
        } else {
            mTvStartUpAbility.setText((int) MyApplication.dataCont.getStartAbility() + "%("
                    + MyApplication.dataCont.getStartVoltage() + "V)");
            mTvGeneratorStatus.setText(getString(MyApplication.dataCont.getPowerResult() == 1 ? R.string.Pass : R.string.Unqualified));
        }


    }


    /**
     * A single handler serves four views and is dispatched by view id. The binding class wires
     * each view to it.
     */
    @OnClick({R.id.tv_editcarno, R.id.tv_detail, R.id.tv_confirmed_cell, R.id.tv_edtvin})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_editcarno:
                // The plate scanner opens only after camera, phone state and storage permissions
                // are granted. It starts for result with request code 0, which onActivityResult
                // maps to the plate.
                Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(HistoricalReportActivity.this, CameraCarNumberCodeScanActivity.class);
                                intent.putExtra("camera", true);
                                startActivityForResult(intent, 0);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });

                break;
            case R.id.tv_edtvin:
                // This branch uses the same permission set, but the VIN scanner uses request code
                // 1.
                Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent1 = new Intent(HistoricalReportActivity.this, CommonActivity.class);
                                startActivityForResult(intent1, 1);

                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });

                break;
            case R.id.tv_detail:
                // The detail screen receives canEdit=false in its bundle through BaseActivity's
                // setIntentClass.
                Bundle bundle = new Bundle();
                bundle.putBoolean("canEdit", false);
                setIntentClass(TestReportDetailActivity.class, bundle);
                break;
            case R.id.tv_confirmed_cell:
                // The popup is anchored to the tapped label. Its first text is brand and model
                // joined by two spaces, with missing parts left blank. Its second text is the
                // truncated CCA, a space, and the TestStandard entry one past the stored standard,
                // so standard 0 picks index 1.
                mPickerUtils.openPopupWindow(this, mTvConfirmedCell,
                        R.layout.dialog_bottom_popwindow_show,
                        (TextUtils.isEmpty(MyApplication.dataCont.getBrand()) ? "" : MyApplication.dataCont.getBrand()) + "  " +
                                (TextUtils.isEmpty(MyApplication.dataCont.getModelNumber()) ? "" : MyApplication.dataCont.getModelNumber()),
                        (int) MyApplication.dataCont.getCCAResult() + " " + SharedPreferenceUtils.TestStandard[(MyApplication.dataCont.getStandard()) + 1]);
                break;
        }
    }

    /**
     * Working state of the last VIN scan, held as fields but only used inside onActivityResult.
     */
    ArrayList<String> recogResult;
    VinParseInfo vpi;
    List<HashMap<String, String>> vinInfo;
    private String keyName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode first, then on requestCode. A cancelled scanner returns
        // RESULT_CANCELED, which is 0 and matches no case here, so nothing changes.
        switch (resultCode) {
            case 200: //识别成功返回：0 车牌号，1 VIN码
                switch (requestCode) {
                    case 0:
                        // The plate comes from the number extra and is written to dataCont before
                        // the label is refreshed from it.
                        MyApplication.dataCont.setCarPlate(data.getStringExtra("number"));
                        tv_frame_carno.setText(MyApplication.dataCont.getCarPlate());
                        break;
                    case 1:
                        recogResult = data.getStringArrayListExtra("recogResult");
                        vpi = new VinParseInfo(this);
                        // The VIN is the segment after the first colon of the first recognition
                        // entry, so "label:value" gives "value".
                        MyApplication.dataCont.setCarVin(recogResult.get(0).split(":")[1]);
                        mTvFrameNumber.setText(MyApplication.dataCont.getCarVin());
                        // That same VIN string is parsed into a list of single-field maps using
                        // Devcode.devcode.
                        vinInfo = vpi.getVinParseInfo(Devcode.devcode, recogResult.get(0).split(":")[1]);
                        for (int i = 0; i < vinInfo.size(); i++) {
                            Set<String> subjectweikey = vinInfo.get(i).keySet();
                            Iterator<String> t = subjectweikey.iterator();
                            // Only the first key of each map is read. Keys for production year,
                            // brand and vehicle model fill year, manufacturer and type, and any
                            // other key is ignored.
                            keyName = t.next();

                            if (keyName.equals("生产年份")) {
                                MyApplication.dataCont.setYear(vinInfo.get(i).get(keyName));

                            } else if (keyName.equals("品牌")) {
                                MyApplication.dataCont.setManufacturer(vinInfo.get(i).get(keyName));

                            } else if (keyName.equals("车型")) {
                                MyApplication.dataCont.setType(vinInfo.get(i).get(keyName));

                            }

                        }
                        // Unlike initView, this joins all three parts with three spaces each and
                        // does not skip empty ones.
                        tv_carinfo.setText(MyApplication.dataCont.getManufacturer()+"   "+MyApplication.dataCont.getType()+"   "+MyApplication.dataCont.getYear());
                        break;
                }
                break;
            case 10: //识别中选择手动输入：0 车牌号，1 VIN码
                // Manual entry opens as a plain start, not for result, with itemCont matching the
                // request code: 0 for plate, 1 for VIN.
                if (requestCode == 0) {
                    startActivity(new Intent(this, ManualInputActivity.class).putExtra("itemCont", 0));
                } else if (requestCode == 1) {
                    startActivity(new Intent(this, ManualInputActivity.class).putExtra("itemCont", 1));
                }
                break;
        }
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer screen may already have taken instance and finished this one, so the field is
        // cleared only while it still points here. Clearing it unconditionally would drop the
        // newer screen.
        if (instance == this) instance = null;
    }
}
