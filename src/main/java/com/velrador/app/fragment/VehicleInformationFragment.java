/*
 * Shows and edits the vehicle part of an inspection record kept in the shared
 * MyApplication.dataCont object: VIN, plate, maker, model and year. Tapping a field opens a
 * scanner or edit screen under a request code (0 plate scan, 1 VIN scan, 2 to 4 maker, model and
 * year edits), and onActivityResult routes each reply by result code into dataCont and the
 * matching TextView. A VIN can also arrive as a CarVinScanBus event; the EventBus registration
 * made in initView is removed in onDestroyView. After a VIN parse or a field edit the whole record
 * is posted with the saved token, and the reply's QR code URL is stored back on dataCont.
 */
package com.velrador.app.fragment;

import android.Manifest;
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
import com.velrador.app.BaseHomeFragment;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.bean.CarVinScanBus;
import com.velrador.app.scan.CommonActivity;
import com.velrador.app.smartvision.ocr.Devcode;
import com.velrador.app.smartvision.utils.DataUtil;
import com.velrador.app.test.InspectionReportModifyActivity;
import com.velrador.app.test.ManualInputActivity;
import com.velrador.app.utils.CanEditUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleInformationFragment extends BaseHomeFragment {
    @BindView(R.id.tv_frame_number)
    TextView mTvFrameNumber;
    @BindView(R.id.tv_vehicle_maker)
    TextView mTvVehicleMaker;
    @BindView(R.id.tv_vehicle_type)
    TextView mTvVehicleType;
    @BindView(R.id.tv_vehicle_year)
    TextView mTvVehicleYear;
    @BindView(R.id.tv_plate_number)
    TextView mTvPlateNumber;
    /**
     * Parser created anew for each VIN result; it turns the VIN into the list held in vinInfo.
     */
    VinParseInfo vpi;
    /**
     * Result of the last VIN parse; each map is read only through its first key, so each entry
     * acts as a single key/value pair.
     */
    List<HashMap<String, String>> vinInfo;
    /**
     * Key of the vinInfo entry being examined; shared by both VIN parse paths.
     */
    private String keyName = "";
    /**
     * Scanner output; only element 0 is read, split on ":" and its second piece taken as the VIN,
     * so "VIN:ABC123" gives "ABC123".
     */
    ArrayList<String> recogResult;
    /**
     * Reused only for the ManualInputActivity launches in onActivityResult.
     */
    Intent intent;
    private boolean canEdit;
    @Override
    public void onResume() {
        super.onResume();
        mTvFrameNumber.setText(TextUtils.isEmpty(MyApplication.dataCont.getCarVin())?"":MyApplication.dataCont.getCarVin());
        mTvPlateNumber.setText(TextUtils.isEmpty(MyApplication.dataCont.getCarPlate())?"":MyApplication.dataCont.getCarPlate());
    }
    @Override
    protected void initView(View mRootView, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        canEdit = getArguments().getBoolean("canEdit");

        CanEditUtils.setCanEdit(canEdit,mTvFrameNumber);
        CanEditUtils.setCanEdit(canEdit,mTvPlateNumber);
        CanEditUtils.setCanEdit(canEdit,mTvVehicleMaker);
        CanEditUtils.setCanEdit(canEdit,mTvVehicleType);
        CanEditUtils.setCanEdit(canEdit,mTvVehicleYear);

        mTvVehicleMaker.setText(TextUtils.isEmpty(MyApplication.dataCont.getManufacturer())?"":MyApplication.dataCont.getManufacturer());
        // Model is also blanked when it holds the literal text "null", a value the VIN parse loops
        // likewise refuse to store.
        if (!TextUtils.isEmpty(MyApplication.dataCont.getType())&&!MyApplication.dataCont.getType().equals("null")){
            mTvVehicleType.setText(TextUtils.isEmpty(MyApplication.dataCont.getType())?"":MyApplication.dataCont.getType());
        }else {
            mTvVehicleType.setText("");
        }

        mTvVehicleYear.setText(TextUtils.isEmpty(MyApplication.dataCont.getYear())?"":MyApplication.dataCont.getYear());
    }


    /**
     * Factory that stores canEdit in the arguments bundle, where initView reads it back.
     */
    public static VehicleInformationFragment newInstance(boolean canEdit) {
        Bundle args = new Bundle();
        args.putBoolean("canEdit",canEdit);
        VehicleInformationFragment fragment = new VehicleInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vehicleinfo;
    }


    @OnClick({R.id.tv_plate_number, R.id.tv_frame_number, R.id.tv_vehicle_maker, R.id.tv_vehicle_type, R.id.tv_vehicle_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_plate_number:
                Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getActivity(), CameraCarNumberCodeScanActivity.class);
                        intent.putExtra("camera", true);
                        intent.putExtra("message", true);
                        startActivityForResult(intent, 0);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
                break;
            case R.id.tv_frame_number:
                // The VIN scanner asks for storage permissions on top of camera and phone state.
                Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getActivity(), CommonActivity.class);
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });

                break;
            case R.id.tv_vehicle_maker:{
                // Maker, model and year share one edit screen; modify_content names the field, and
                // request codes 2, 3 and 4 choose the dataCont setter in onActivityResult.
                Intent intent =new Intent(getActivity(), InspectionReportModifyActivity.class);
                intent.putExtra("modify_content", "manufacturer");
                startActivityForResult(intent, 2);

            }

                break;
            case R.id.tv_vehicle_type:{
                Intent intent =new Intent(getActivity(), InspectionReportModifyActivity.class);
                intent.putExtra("modify_content", "model");
                startActivityForResult(intent, 3);
            }

                break;
            case R.id.tv_vehicle_year:{
                Intent intent =new Intent(getActivity(), InspectionReportModifyActivity.class);
                intent.putExtra("modify_content", "year");
                startActivityForResult(intent, 4);

            }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 10) {
            if (requestCode == 0) {
                intent = new Intent(getActivity(), ManualInputActivity.class);
                intent.putExtra("itemCont", 0);
                intent.putExtra("message", true);
                startActivity(intent);
            } else if (requestCode == 1) {
                intent = new Intent(getActivity(), ManualInputActivity.class);
                intent.putExtra("itemCont", 1);
                intent.putExtra("message", true);
                startActivity(intent);
            }
        } else if (resultCode == 200) {
            if (requestCode == 0) {
                // The plate scanner returns its text in the "number" extra; dataCont is updated
                // before the view so both hold the same value.
                MyApplication.dataCont.setCarPlate(data.getStringExtra("number"));
                mTvPlateNumber.setText(MyApplication.dataCont.getCarPlate());
            } else if (1 == requestCode) {
                recogResult = data.getStringArrayListExtra("recogResult");

                /***
                 * vin识别解析车信息
                 */
                vpi = new VinParseInfo(getActivity());
                // The VIN is stored before parsing, so it is kept even when the parse yields no
                // usable fields.
                MyApplication.dataCont.setCarVin(recogResult.get(0).split(":")[1]);
                vinInfo = vpi.getVinParseInfo(Devcode.devcode, recogResult.get(0).split(":")[1]);

                // Each entry is matched by key to year, brand or model; values equal to the text
                // "null" are skipped, so a field the parser cannot fill keeps its earlier dataCont
                // value.
                for (int i = 0; i < vinInfo.size(); i++) {
                    keyName = vinInfo.get(i).keySet().iterator().next();
                    if (keyName.equals("生产年份")) {

                        if (!vinInfo.get(i).get(keyName).equals("null"))
                            MyApplication.dataCont.setYear(vinInfo.get(i).get(keyName));

                    } else if (keyName.equals("品牌")) { //制造厂
                        if (!vinInfo.get(i).get(keyName).equals("null"))
                            MyApplication.dataCont.setManufacturer(vinInfo.get(i).get(keyName));
                    } else if (keyName.equals("车型")) {
                        if (!vinInfo.get(i).get(keyName).equals("null"))
                            MyApplication.dataCont.setType(vinInfo.get(i).get(keyName));
                    }
                }
                // Views are refreshed from dataCont rather than from vinInfo, so skipped fields
                // show their older values.
                mTvVehicleYear.setText(MyApplication.dataCont.getYear());
                mTvVehicleMaker.setText(MyApplication.dataCont.getManufacturer());
                mTvVehicleType.setText(MyApplication.dataCont.getType());

                mTvFrameNumber.setText(MyApplication.dataCont.getCarVin());

                /*
                * 上传数据
                * */
                Map<String, String> map = ResponseUtils.GetPostMap(getActivity(), MyApplication.dataCont);
                // The post body is built from the whole dataCont record plus the saved login
                // token; code 1 is passed through to ShowResponse or ShowError.
                map.put("token", SharedPreferenceUtils.getToken(getActivity()));

                okhttpHelper.PostJson("https://app.vehicle-api.example/v2/api/u/detection/record", map, 1);
            }
        }else if (resultCode == 1){
            // The edited value comes back under the same "modify_content" key that named the field
            // on the way out.
            String content=data.getStringExtra("modify_content");
            // A request code other than 2 to 4 skips the switch, yet the record is still posted
            // below.
            switch (requestCode){
                case  2:
                    MyApplication.dataCont.setManufacturer(content);
                    mTvVehicleMaker.setText(MyApplication.dataCont.getManufacturer());
                    break;
                    case  3:
                        MyApplication.dataCont.setType(content);
                        mTvVehicleType.setText(MyApplication.dataCont.getType());
                        break;
                    case  4:
                        MyApplication.dataCont.setYear(content);
                        mTvVehicleYear.setText(MyApplication.dataCont.getYear());
                        break;
            }
            // Any edit posts the full record again, the same way the VIN path does.
            Map<String, String> map = ResponseUtils.GetPostMap(getActivity(), MyApplication.dataCont);
            map.put("token", SharedPreferenceUtils.getToken(getActivity()));

            okhttpHelper.PostJson("https://app.vehicle-api.example/v2/api/u/detection/record", map, 1);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carVinScanBus(CarVinScanBus carVinScanBus) {
        this.recogResult = carVinScanBus.recogResult;

        /***
         * vin识别解析车信息
         */
        vpi = new VinParseInfo(getActivity());
        MyApplication.dataCont.setCarVin(recogResult.get(0).split(":")[1]);
        vinInfo = vpi.getVinParseInfo(Devcode.devcode, recogResult.get(0).split(":")[1]);

        for (int i = 0; i < vinInfo.size(); i++) {
            keyName = vinInfo.get(i).keySet().iterator().next();
            if (keyName.equals("生产年份")) {

                if (!vinInfo.get(i).get(keyName).equals("null"))
                    MyApplication.dataCont.setYear(vinInfo.get(i).get(keyName));

            } else if (keyName.equals("品牌")) { //制造厂
                if (!vinInfo.get(i).get(keyName).equals("null"))
                    MyApplication.dataCont.setManufacturer(vinInfo.get(i).get(keyName));
            } else if (keyName.equals("车型")) {
                if (!vinInfo.get(i).get(keyName).equals("null"))
                    MyApplication.dataCont.setType(vinInfo.get(i).get(keyName));
            }
        }
        mTvVehicleYear.setText(MyApplication.dataCont.getYear());
        mTvVehicleMaker.setText(MyApplication.dataCont.getManufacturer());
        mTvVehicleType.setText(MyApplication.dataCont.getType());

        mTvFrameNumber.setText(MyApplication.dataCont.getCarVin());

        /*
        * 上传数据
        * */
        Map<String, String> map = ResponseUtils.GetPostMap(getActivity(), MyApplication.dataCont);
        map.put("token", SharedPreferenceUtils.getToken(getActivity()));

        okhttpHelper.PostJson("https://app.vehicle-api.example/v2/api/u/detection/record", map, 1);
    }

    /**
     * Created along with the fragment object; it handles the replies to every record post made
     * above.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(getActivity()) {
        @Override
        protected void ShowResponse(String resultData, int code) {
            // The reply is parsed into DataUtil with the helper's gson, and only the print QR code
            // URL is kept, on dataCont, where other screens can read it.
            DataUtil dataUtil = gson.fromJson(resultData, DataUtil.class);
            /**
             * 返回报告二维码
             * */
            MyApplication.dataCont.printQrCodeUrl = dataUtil.getDetectionRecordDomain().getPrintQrCodeUrl();
        }

        @Override
        protected void ShowError(String resultData, int code) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check avoids an unregister call when this fragment holds no
        // registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }


    }

}
