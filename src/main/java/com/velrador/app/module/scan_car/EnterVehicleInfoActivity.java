/*
 * Lets the user identify a vehicle by scanning its frame number or its licence plate, stores what
 * is recognised in the shared MyApplication.dataCont, then looks up an existing detection record
 * for that vehicle. The click handler asks for camera, phone-state and storage permissions, then
 * starts a scanner for a result. onActivityResult, or the CarVinScanBus subscriber, takes the
 * recognised text, fills dataCont and, when online, sends a type 0 request through okhttpHelper,
 * whose callbacks pick the next screen. Offline goes straight to battery scanning. Result code 10
 * from a scanner opens manual entry for the matching field instead.
 */
package com.velrador.app.module.scan_car;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.velrador.app.bean.CarVinScanBus;
import com.velrador.app.module.scan_battery.BatteryInfoScanEnterActivity;
import com.velrador.app.scan.CommonActivity;
import com.velrador.app.smartvision.ocr.Devcode;
import com.velrador.app.smartvision.utils.DataUtil;
import com.velrador.app.test.HistoricalReportActivity;
import com.velrador.app.test.ManualInputActivity;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入车辆信息
 * 描述: 输入车辆信息
 */
public class EnterVehicleInfoActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_question1)
    TextView mTvQuestion1;
    @BindView(R.id.tv_frame_number)
    TextView mTvFrameNumber;
    @BindView(R.id.linear_scan_frame_number)
    LinearLayout mLinearScanFrameNumber;
    @BindView(R.id.tv_question2)
    TextView mTvQuestion2;
    @BindView(R.id.tv_plate_number)
    TextView mTvPlateNumber;
    @BindView(R.id.layout_cepai)
    LinearLayout mLayoutCepai;
    /**
     * Scanner output for a frame-number scan; only the first entry is read, and the text after its
     * first ":" is taken as the VIN.
     */
    ArrayList<String> recogResult;
    VinParseInfo vpi;
    Map<String, String> stringMap;
    /**
     * Parsed VIN details as a list of maps; each map is read through its first key only.
     */
    List<HashMap<String, String>> vinInfo;
    /**
     * Key of the vinInfo map being examined, reused across loop iterations in both VIN handlers.
     */
    private String keyName = "";
/**
 * Holds the most recently created instance so that a new one can finish the old one. onDestroy
 * clears it when it still points at the destroyed activity.
 */
public static Activity instance;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_input_car_info;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 只保留一个实例，关闭之前打开的页面
        if (instance==null){
            instance=this;
        }else {
            // The earlier page is finished before the reference moves to this one, so at most one
            // of these pages stays on the back stack through this path.
            instance.finish();
            instance=this;
        }
        mTitlebar.setTitle(this.getString(R.string.Enter_vehicle_information));
        mTitlebar.getAllBackground().setBackgroundColor(this.getResources().getColor(R.color.login_background));
    }

    @Override
    protected void initData() {

    }

    /**
     * Request type 0 is the only one handled. A code of 200 means a record exists and the history
     * report opens; any other code goes on to battery scanning. A network error goes on to battery
     * scanning too, as offline does.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String str, int RequestType) {
            if (RequestType==0){
                // Parses the response body into DataUtil with the gson instance inherited from
                // BaseActivity.
                DataUtil dataUtils = EnterVehicleInfoActivity.this.gson.fromJson(str, DataUtil.class);
                if (dataUtils.getCode() == 200) {
                    // Replaces the shared dataCont object with one built from the returned record,
                    // so later screens read the server's record rather than the values set before
                    // the request.
                    MyApplication.dataCont= ResponseUtils.getChangeDataCont(dataUtils.getDetectionRecordDomain());
                    EnterVehicleInfoActivity.this.setIntentClass(HistoricalReportActivity.class);
                } else {
                    EnterVehicleInfoActivity.this.setIntentClass(BatteryInfoScanEnterActivity.class);
                }
        }}

        @Override
        protected void ShowError(String str, int RequestType) {
            EnterVehicleInfoActivity.this.setIntentClass(BatteryInfoScanEnterActivity.class);
        }
    };

    /**
     * Both rows ask for the same four permissions; only onGranted launches a scanner, and a denial
     * does nothing.
     */
    @OnClick({R.id.linear_scan_frame_number, R.id.layout_cepai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_scan_frame_number:
                Acp.getInstance(this).request(
                        new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(EnterVehicleInfoActivity.this, CommonActivity.class);
                                intent.putExtra("isZxingScan", false);
                                // Request code 1 marks a frame-number scan; onActivityResult uses
                                // it to take the VIN branch or open manual frame-number entry.
                                startActivityForResult(intent, 1);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });

                break;
            case R.id.layout_cepai:
                Acp.getInstance(this).request(
                        new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(EnterVehicleInfoActivity.this, CameraCarNumberCodeScanActivity.class);
                                intent.putExtra("camera", true);
                                // Request code 0 marks a plate scan; onActivityResult uses it to
                                // take the plate branch or open manual plate entry.
                                startActivityForResult(intent, 0);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });

                break;
        }
    }

    Intent intent;
    /**
     * Result code 200 means the scanner returned a value, and the request code picks plate (0) or
     * VIN (1) handling. Result code 10 with the same request codes opens manual entry. Any other
     * result, such as a cancelled scan, does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==200){
            switch (requestCode) {
                case 0:
                    // The plate is stored before the network check, so the battery screen reached
                    // offline also sees it.
                    MyApplication.dataCont.setCarPlate(data.getStringExtra("number"));
                    if (WangLuoUtil.isNetworkConnected(this)) {
                        stringMap=new HashMap<>();
                        stringMap.put("carPlate",MyApplication.dataCont.getCarPlate());
                        // Plate lookup: the request is keyed by carPlate and tagged type 0, the
                        // only type ShowResponse handles.
                        okhttpHelper.GetJson("https://app.vehicle-records.example/v2/api/detection/getOneRecord",stringMap,0);
                    } else {
                        setIntentClass(BatteryInfoScanEnterActivity.class);
                    }

                    break;
                case 1:
                    recogResult =  data.getStringArrayListExtra("recogResult");

                    vpi = new VinParseInfo(this);
                    // The VIN is the part after the first colon; for an entry "VIN:ABC123",
                    // split(":")[1] gives "ABC123", which is stored and then parsed.
                    MyApplication.dataCont.setCarVin(recogResult.get(0).split(":")[1]);
                    vinInfo = vpi.getVinParseInfo(Devcode.devcode, recogResult.get(0).split(":")[1]);
                    // Only three keys are copied, to year, manufacturer and type. A value equal to
                    // the text "null" is skipped, so the field keeps any value it already had.
                    for (int i = 0; i < vinInfo.size(); i++) {
                        keyName=vinInfo.get(i).keySet().iterator().next();
                        if (keyName.equals("生产年份")){
                            if (!vinInfo.get(i).get(keyName).equals("null")){
                                MyApplication.dataCont.setYear(vinInfo.get(i).get(keyName));
                            }
                        }else if (keyName.equals("品牌")){
                            if (!vinInfo.get(i).get(keyName).equals("null")){
                                MyApplication.dataCont.setManufacturer(vinInfo.get(i).get(keyName));
                            }
                        }else if (keyName.equals("车型")){
                            if (!vinInfo.get(i).get(keyName).equals("null")){
                                MyApplication.dataCont.setType(vinInfo.get(i).get(keyName));
                            }
                        }
                    }
                    if (WangLuoUtil.isNetworkConnected(this)) {
                        stringMap=new HashMap<>();
                        stringMap.put("carVin",MyApplication.dataCont.getCarVin());
                        // Same lookup as the plate branch, but keyed by carVin.
                        okhttpHelper.GetJson("https://app.vehicle-records.example/v2/api/detection/getOneRecord",stringMap,0);
                    } else {
                        setIntentClass(BatteryInfoScanEnterActivity.class);
                    }

                    break;
            }
        }else if (requestCode == 0 && resultCode == 10) {
            // 进入手动输入车牌页面
            ManualInputActivity.startThisCarNumber(mContext);
        } else if (requestCode == 1 && resultCode == 10) {
            // 进入手动输入车架号页面
            ManualInputActivity.startThisCarFrame(mContext);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carVinScanBus(CarVinScanBus event) {
        recogResult =  event.recogResult;

        vpi = new VinParseInfo(this);
        MyApplication.dataCont.setCarVin(recogResult.get(0).split(":")[1]);
        vinInfo = vpi.getVinParseInfo(Devcode.devcode, recogResult.get(0).split(":")[1]);
        for (int i = 0; i < vinInfo.size(); i++) {
            keyName=vinInfo.get(i).keySet().iterator().next();
            if (keyName.equals("生产年份")){
                if (!vinInfo.get(i).get(keyName).equals("null")){
                    MyApplication.dataCont.setYear(vinInfo.get(i).get(keyName));
                }
            }else if (keyName.equals("品牌")){
                if (!vinInfo.get(i).get(keyName).equals("null")){
                    MyApplication.dataCont.setManufacturer(vinInfo.get(i).get(keyName));
                }
            }else if (keyName.equals("车型")){
                if (!vinInfo.get(i).get(keyName).equals("null")){
                    MyApplication.dataCont.setType(vinInfo.get(i).get(keyName));
                }
            }
        }
        if (WangLuoUtil.isNetworkConnected(this)) {
            stringMap=new HashMap<>();
            stringMap.put("carVin",MyApplication.dataCont.getCarVin());
            okhttpHelper.GetJson("https://app.vehicle-records.example/v2/api/detection/getOneRecord",stringMap,0);
        } else {
            setIntentClass(BatteryInfoScanEnterActivity.class);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // An older page finished by a newer one is destroyed after the reference has moved on, so
        // the identity check stops it from clearing the newer page's reference.
        if (instance == this) instance = null;
    }
}
