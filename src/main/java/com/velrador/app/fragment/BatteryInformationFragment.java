/*
 * Shows and edits the battery record held in MyApplication.dataCont, which acts as the shared
 * state between this fragment and the screens it opens. initView copies dataCont into the views.
 * Each tappable field then either opens a picker that writes straight back to dataCont, or starts
 * another screen whose result onActivityResult copies into dataCont and the view. The canEdit
 * argument from newInstance is applied to the editable views and also gates taking a photo. A
 * taken photo goes from takeSuccess to a MyHander, which compresses and uploads it; mOkhttpHelper
 * then stores the returned path in dataCont and redraws the thumbnail.
 */
package com.velrador.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhotoFragment;
import com.jph.takephoto.model.TResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.entity.BatteryInfoUtil;
import com.velrador.app.entity.FileBean;
import com.velrador.app.module.scan_battery.BatteryCodeScanActivity;
import com.velrador.app.test.InspectionReportModifyActivity;
import com.velrador.app.userinfo.PhotoActivity;
import com.velrador.app.utils.CanEditUtils;
import com.velrador.app.utils.CustomHelper;
import com.velrador.app.utils.DatePickerUtils;
import com.velrador.app.utils.DkTimeUtils;
import com.velrador.app.utils.GlideImgManager;
import com.velrador.app.utils.LoadingDialogUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.PictureUtil;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SecondPickerUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.TimeUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.view.DialogTakePhoto;

import java.io.File;
import java.util.List;

public class BatteryInformationFragment extends TakePhotoFragment {
    @BindView(R.id.tv_battery_status)
    TextView mTvBatteryStatus;
    @BindView(R.id.tv_battery_code_first)
    TextView mTvBatteryCodeFirst;
    @BindView(R.id.tv_battery_brand)
    TextView mTvBatteryBrand;
    @BindView(R.id.tv_battery_type)
    TextView mTvBatteryType;
    @BindView(R.id.tv_battery_code)
    TextView mTvBatteryCode;
    @BindView(R.id.tv_battery_create_time)
    TextView mTvBatteryCreateTime;
    @BindView(R.id.tv_battery_install_date)
    TextView mTvBatteryInstallDate;
    @BindView(R.id.tv_vehicle_owner_name)
    TextView mTvVehicleOwnerName;
    @BindView(R.id.tv_vehicle_owner_phone)
    TextView mTvVehicleOwnerPhone;
    @BindView(R.id.tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_photo_next)
    TextView mTvPhotoNext;
    @BindView(R.id.linear_photo)
    LinearLayout mLinearLayoutPhoto;
    @BindView(R.id.tv_vehicle_owner_phone_changed)
    TextView mTvChanged;
    Unbinder unbinder;
    private boolean canEdit;
    /**
     * Full address of the current photo. It stays null until initView finds a stored picture, an
     * upload succeeds, or PhotoActivity returns one. onViewClicked uses null to choose between
     * viewing a photo and taking a new one.
     */
    private String imageUrl;
    private BatteryInfoUtil batteryInfoUtil;

    private SecondPickerUtils mSecondPickerUtils = new SecondPickerUtils();
    private DatePickerUtils mPickerUtils = new DatePickerUtils();
    private Gson gson = new Gson();
    private CustomHelper customHelper;
    /**
     * Compressed image most recently handed to the upload in MyHander.
     */
    File file;

    /**
     * Receives the result of the upload started in MyHander, which passes 1 as who; that value is
     * not read in either callback.
     */
    OkhttpHelper mOkhttpHelper = new OkhttpHelper(getActivity()) {
        @Override
        protected void ShowResponse(String result, int who) {
            // dataCont keeps only the relative path from FileBean. The display address is that
            // path with the server base prepended, the same form initView builds from a stored
            // picture.
            if (ResponseUtils.isSucceed(getActivity(), result)) {
                FileBean fileBean = gson.fromJson(result, FileBean.class);
                MyApplication.dataCont.setPicture(fileBean.getFileUrl());
                imageUrl = "http://app.battery-service.example/v2" + fileBean.getFileUrl();
                GlideImgManager.setImagViewModify(getActivity(), imageUrl, mIvPhoto);
            }
        }

        // OkhttpHelper has closed the loading dialog opened in MyHander; the user is told the upload
        // failed.
        @Override
        protected void ShowError(String errorMsg, int who) {
            ToastUtils.showShortToast(getActivity(), getString(R.string.connectToTheNetwork), false);
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating and binding must come before initView, because initView writes to the bound
        // view fields.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Created once here and reused by both photo-dialog choices in onViewClicked.
        customHelper = new CustomHelper(false, true, true,
                true, true, true, 400*1000, 300, 300, true, false, true,
                getTakePhoto());
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a bar code that changed while another screen was in front. mTvBatteryCodeFirst
        // is not refreshed here and keeps the value set in initView.
        mTvBatteryCode.setText(MyApplication.dataCont.getBarCode());
    }

    /**
     * The layout inflated in onCreateView. Every id bound in the view binding must exist in it, or
     * binding fails.
     */
    protected int getLayoutId() {
        return R.layout.fragment_batteryinformation;
    }

    protected void initView(View view, Bundle savedInstanceState) {
        // With no stored picture, an empty address goes to Glide and imageUrl stays null, so a tap
        // on the photo row offers to take a picture. Exceptions here are only printed, so the rest
        // of initView still runs.
        try {
            if (!TextUtils.isEmpty(MyApplication.dataCont.getPicture())) {
                imageUrl = "http://app.battery-service.example/v2" + MyApplication.dataCont.getPicture();
                GlideImgManager.setImagViewModify(getActivity(), imageUrl, mIvPhoto);
            } else {
                GlideImgManager.setImagViewModify(getActivity(), "", mIvPhoto);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requires the arguments bundle set by newInstance. A fragment created another way has no
        // arguments, and this call throws.
        canEdit = getArguments().getBoolean("canEdit");
        CanEditUtils.setCanEdit(canEdit, mTvBatteryBrand);
        CanEditUtils.setCanEdit(canEdit, mTvBatteryType);
        CanEditUtils.setCanEdit(canEdit, mTvBatteryCode);
        CanEditUtils.setCanEdit(canEdit, mTvBatteryCreateTime);
        CanEditUtils.setCanEdit(canEdit, mTvBatteryInstallDate);
        CanEditUtils.setCanEdit(canEdit, mTvVehicleOwnerName);
        CanEditUtils.setCanEdit(canEdit, mTvVehicleOwnerPhone);
        CanEditUtils.setCanEdit(canEdit, mTvPhotoNext);
        CanEditUtils.setCanEdit(canEdit, mTvPhotoNext);
        CanEditUtils.setCanEdit(canEdit, mTvChanged);
        // Maps the status code to a label. Codes 1 and 3 share the same label, and any value
        // outside 0 to 4 leaves the layout's default text. Code 3 also overwrites dataCont's
        // install date with the current time in milliseconds.
        if (MyApplication.dataCont.getStatus() == 0) {
            mTvBatteryStatus.setText(getString(R.string.inUse));
        } else if (MyApplication.dataCont.getStatus() == 1) {
            mTvBatteryStatus.setText(getString(R.string.NewBattery));
        } else if (MyApplication.dataCont.getStatus() == 2) {
            mTvBatteryStatus.setText(getString(R.string.StockBattery));
        } else if (MyApplication.dataCont.getStatus() == 3) {
            mTvBatteryStatus.setText(getString(R.string.NewBattery));
            MyApplication.dataCont.setInstallDate(System.currentTimeMillis());
            mTvBatteryInstallDate.setText(TimeUtils.getFormatDate(MyApplication.dataCont.getInstallDate()));
        } else if (MyApplication.dataCont.getStatus() == 4) {
            mTvBatteryStatus.setText(getString(R.string.Deliveries_of_new_batteries));
            mTvBatteryInstallDate.setText(TimeUtils.getFormatDate(MyApplication.dataCont.getInstallDate()));
        }
        // Null or empty values show as an empty string. This first bar code view is set only here,
        // while mTvBatteryCode is also refreshed by onResume and by scan results.
        mTvBatteryCodeFirst.setText(TextUtils.isEmpty(MyApplication.dataCont.getBarCode()) ? "" : MyApplication.dataCont.getBarCode());//初始
        mTvBatteryCode.setText(TextUtils.isEmpty(MyApplication.dataCont.getBarCode()) ? "" : MyApplication.dataCont.getBarCode());//batterycode
        mTvBatteryBrand.setText(TextUtils.isEmpty(MyApplication.dataCont.getBrand()) ? "" : MyApplication.dataCont.getBrand());//品牌
        mTvBatteryType.setText(TextUtils.isEmpty(MyApplication.dataCont.getModelNumber()) ? "" : MyApplication.dataCont.getModelNumber());

        // A manufacture date of 0 counts as unset and leaves the view untouched. A conversion
        // failure is printed and the view stays blank.
        if (MyApplication.dataCont.getManufactureDate() != 0) {
            try {
                mTvBatteryCreateTime.setText(DkTimeUtils.getLongToString(MyApplication.dataCont.getManufactureDate()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for every status, so a positive install date is shown even when status 3 or 4 has
        // already set it above.
        if (MyApplication.dataCont.getInstallDate() > 0) {
            mTvBatteryInstallDate.setText(TimeUtils.getFormatDate(MyApplication.dataCont.getInstallDate()));
        }
        mTvVehicleOwnerName.setText(TextUtils.isEmpty(MyApplication.dataCont.getOwnerName()) ? "" : MyApplication.dataCont.getOwnerName());
        mTvVehicleOwnerPhone.setText(TextUtils.isEmpty(MyApplication.dataCont.getOwnerPhone()) ? "" : MyApplication.dataCont.getOwnerPhone());

        // The boolean hasChanged flag is shown as one of two localised strings.
        mTvChanged.setText(getString(MyApplication.dataCont.isHasChanged() ? R.string.Battery_Fault_Yes : R.string.Battery_Fault_No));

    }

    /**
     * Reused by the click cases that start another screen.
     */
    Intent intent;

    /**
     * Stores canEdit under the key that initView reads, so fragments should be created through
     * this method.
     */
    public static BatteryInformationFragment newInstance(boolean canEdit) {
        Bundle args = new Bundle();
        args.putBoolean("canEdit", canEdit);
        BatteryInformationFragment fragment = new BatteryInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The request codes 1 to 6 used below match the cases in onActivityResult, which write each
     * returned value into dataCont.
     */
    @OnClick({R.id.tv_battery_brand, R.id.tv_battery_type, R.id.tv_battery_code, R.id.tv_battery_create_time, R.id.tv_battery_install_date, R.id.tv_vehicle_owner_name,
            R.id.tv_vehicle_owner_phone, R.id.linear_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_battery_brand://品牌
                // The brand list comes from SharedPreferenceUtils.BatteryPinPai, and the chosen
                // entry is saved at once. The last entry instead opens a free-text screen (request
                // 1) and blanks the view. For example, with five entries, position 4 saves that
                // entry's text in dataCont and empties the view; if the screen returns no data,
                // dataCont keeps that text while the view stays empty.
                mSecondPickerUtils.openPopupWindow(getActivity(), mTvBatteryBrand, R.layout.dialog_bottom_popwindow_show_second, SharedPreferenceUtils.BatteryPinPai,
                        new SecondPickerUtils.OnClickListener() {
                            @Override
                            public void onItemClickListner(View view, int position) {
                                mTvBatteryBrand.setText(SharedPreferenceUtils.BatteryPinPai[position]);
                                MyApplication.dataCont.setBrand(SharedPreferenceUtils.BatteryPinPai[position]);
                                if (position == SharedPreferenceUtils.BatteryPinPai.length-1){
                                    Intent intent = new Intent(getActivity(), InspectionReportModifyActivity.class);
                                    intent.putExtra("modify_content", "brand");
                                    startActivityForResult(intent, 1);
                                    mTvBatteryBrand.setText("");
                                }
                            }
                        });
                break;
            case R.id.tv_battery_type://类型
                // Free-text entry of the model number; the reply comes back under request code 2.
                intent = new Intent(getActivity(), InspectionReportModifyActivity.class);
                intent.putExtra("modify_content", "modelNumber");
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_battery_code://条形码
            {
                // The scanner returns the code in its "result" extra, which case 5 of
                // onActivityResult reads.
                intent = new Intent(getActivity(), BatteryCodeScanActivity.class);
                intent.putExtra("message", true);
                startActivityForResult(intent, 5);
                break;
            }
            case R.id.tv_battery_create_time://创建时间
                // The picked year, month and day are joined with hyphens. The joined string is
                // converted by TimeUtils.getStringToDate for dataCont and shown as typed in the
                // view.
                mPickerUtils.onYearMonthDayPicker(getActivity(), new DatePickerUtils.OnTimePickerListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day) {
                        MyApplication.dataCont.setMunufactureDate(TimeUtils.getStringToDate(year + "-" + month + "-" + day));
                        mTvBatteryCreateTime.setText(year + "-" + month + "-" + day);
                    }
                });
                break;
            case R.id.tv_battery_install_date://使用时间
                // Same joining as the manufacture date, but stored as the install date that
                // initView later formats with TimeUtils.getFormatDate.
                mPickerUtils.onYearMonthDayPicker(getActivity(), new DatePickerUtils.OnTimePickerListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day) {
                        mTvBatteryInstallDate.setText(year + "-" + month + "-" + day);
                        MyApplication.dataCont.setInstallDate(TimeUtils.getStringToDate(year + "-" + month + "-" + day));
                    }
                });
                break;
            case R.id.tv_vehicle_owner_name://车主姓名
                intent = new Intent(getActivity(), InspectionReportModifyActivity.class);
                intent.putExtra("modify_content", "ownerName");
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_vehicle_owner_phone://车主手机号
                intent = new Intent(getActivity(), InspectionReportModifyActivity.class);
                intent.putExtra("modify_content", "ownerPhone");
                startActivityForResult(intent, 4);
                break;
            case R.id.linear_photo://电池照片
                // An existing photo opens in PhotoActivity together with canEdit, and request 6
                // may return a replacement address. Without a photo, read-only mode stops here. In
                // edit mode, camera, phone-state and storage permissions are requested first.
                if (imageUrl != null) {
                    intent = new Intent(getActivity(), PhotoActivity.class);
                    intent.putExtra("imageUrl", imageUrl);
                    intent.putExtra("canEdit", canEdit);
                    startActivityForResult(intent, 6);
                } else {
                    if (!canEdit) {
                        // From now on the row itself ignores taps, so this branch runs at most
                        // once per view.
                        mLinearLayoutPhoto.setClickable(false);
                        mLinearLayoutPhoto.setFocusable(false);
                        return;
                    }
                    mLinearLayoutPhoto.setClickable(true);
                    mLinearLayoutPhoto.setFocusable(true);
                    Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                            .setPermissions("android.permission.CAMERA", "android.permission.READ_PHONE_STATE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                            .build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            new DialogTakePhoto(getActivity()) {
                                @Override
                                public void ChooseImg() {
                                    // Both dialog choices call customHelper 500 ms later through
                                    // the image view's message queue. The chosen image arrives in
                                    // takeSuccess.
                                    mIvPhoto.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            customHelper.OnShow(getTakePhoto(), 1);
                                        }
                                    }, 500);
                                }

                                @Override
                                public void OpenCamera() {
                                    mIvPhoto.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            customHelper.OnTackPcth(getTakePhoto());
                                        }
                                    }, 500);
                                }
                            }.ShowDialog();
                        }

                        // When permission is denied, nothing happens and the user gets no message.
                        @Override
                        public void onDenied(List<String> permissions) {
                        }
                    });
                }
                break;
        }

    }

    /**
     * Results without data, such as a cancelled screen, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any result that carries data is applied. Every case reads
        // "modify_content", but only cases 1 to 4 use it; case 5 reads "result" and case 6 reads
        // "imageUrl".
        if (data != null) {
            String content = data.getStringExtra("modify_content");
            switch (requestCode) {
                case 1:
                    MyApplication.dataCont.setBrand(content);
                    mTvBatteryBrand.setText(content);
                    break;
                case 2:
                    MyApplication.dataCont.setModelNumber(content);
                    mTvBatteryType.setText(content);
                    break;
                case 3:
                    MyApplication.dataCont.setOwnerName(content);
                    mTvVehicleOwnerName.setText(MyApplication.dataCont.getOwnerName());
                    break;
                case 4:
                    MyApplication.dataCont.setOwnerPhone(content);
                    mTvVehicleOwnerPhone.setText(MyApplication.dataCont.getOwnerPhone());
                    break;
                case 5:
                    MyApplication.dataCont.setBarCode(data.getStringExtra("result"));
                    mTvBatteryCode.setText(MyApplication.dataCont.getBarCode());
                    break;
                case 6:
                    imageUrl = data.getStringExtra("imageUrl");
                    GlideImgManager.setImagViewModify(getActivity(), imageUrl, mIvPhoto);
                    break;
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image's original path is used, so the result must hold at least one
        // image. Sending an empty message defers the compression and upload to MyHander's
        // handleMessage on this thread's looper.
        MyHander myHander = new MyHander(result.getImages().get(0).getOriginalPath());
        Message msg = new Message();
        myHander.sendMessage(msg);
    }

    /**
     * Bound to the looper of the thread that creates it, in this case the one running takeSuccess.
     * It holds a single image path for one upload.
     */
    public class MyHander extends Handler {
        String urlImg;

        public MyHander(String url) {
            urlImg = url;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The compressed copy is written first; the loading dialog then shows while postFile
            // sends it with request id 1, and mOkhttpHelper handles the reply.
            file = new File(PictureUtil.compressImage(getActivity(), urlImg, 50));
            LoadingDialogUtils.showDialog(getActivity());
            mOkhttpHelper.postFile("https://app.battery-service.example/v2/api/common/upload", file, 1);
        }
    }
}
