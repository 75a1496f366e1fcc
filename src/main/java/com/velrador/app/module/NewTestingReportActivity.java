/*
 * Shows one battery test report drawn from the app-wide MyApplication.dataCont and, for a fresh
 * scan, uploads it. initView opens the SQLite helper and reads the "message" extra. A message
 * containing "|" is decoded here through XXTEA; any other message is sent to the server to be
 * decoded. setInfo fills every gauge from dataCont, and on its first run for a new test calls
 * saveReport, which uploads any queued change-battery record and then the current report through
 * httpStart. Server replies reach okhttpHelper.ShowResponse, keyed by request code, which rewrites
 * dataCont, deletes local rows, or closes this screen together with the earlier screens of the
 * test flow.
 */
package com.velrador.app.module;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.entity.BatteryInfoScanActivityFinishBus;
import com.velrador.app.entity.DeleteRecordBean;
import com.velrador.app.entity.NewTestingReportActivityFinishBus;
import com.velrador.app.module.scan_battery.BatteryInfoScanEnterActivity;
import com.velrador.app.module.scan_battery.BatteryTestSettingActivity;
import com.velrador.app.module.scan_car.EnterVehicleInfoActivity;
import com.velrador.app.report.InspectionRecordListActivity;
import com.velrador.app.saveReport.SaveReportService;
import com.velrador.app.smartvision.utils.DataUtil;
import com.velrador.app.test.HistoricalReportActivity;
import com.velrador.app.test.ManualInputActivity;
import com.velrador.app.test.SendEmailActivity;
import com.velrador.app.test.TrendImageActivity;
import com.velrador.app.test.WechatShareActivity;
import com.velrador.app.userinfo.TestReportDetailActivity;
import com.velrador.app.utils.ConstantStringUtils;
import com.velrador.app.utils.DecimalFormatUtils;
import com.velrador.app.utils.InspectionListUtil;
import com.velrador.app.utils.LoadingDialogUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.PendingData;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SearchBTUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.TimeUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.utils.sqllit.DB_Helper;
import com.velrador.app.utils.sqllit.DataCont;
import com.velrador.app.utils.xxteautil.XXTEA;
import com.velrador.app.view.CircleProgress;
import com.velrador.app.view.CustomSecondView;
import com.velrador.app.view.DialogHelper;
import com.velrador.app.view.DialogShareHelper;
import com.velrador.app.view.DialogWithEditTextHelper;
import com.velrador.app.view.TitleBarView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the BaseActivity hooks, only getLayout and initView do work here; initData and getIntentData
 * are empty. EventBus registration, Bluetooth search and the database all start in initView and
 * are released in onDestroy.
 */
public class NewTestingReportActivity extends BaseActivity {

    private static final String TAG = "NewTestingReportActivity";
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;//标题

    @BindView(R.id.txt_no)
    TextView txt_no; //SN号

    @BindView(R.id.txt_date)
    TextView txt_date; //时间

    @BindView(R.id.circleProgressBar)
    CircleProgress mCircleProgressBar;

    @BindView(R.id.circleProgressBar2)
    CircleProgress mCircleProgressBar2;
    @BindView(R.id.circleProgressBar3)
    CircleProgress mCircleProgressBar3;
    @BindView(R.id.circleProgressBar_main)
    CircleProgress mCircleProgressBarMain;

    @BindView(R.id.custom_start_up_ability)
    CustomSecondView mCustomStartUpAbility;
    @BindView(R.id.custom_engine_status)
    CustomSecondView mCustomEngineStatus;
    @BindView(R.id.custom_battery_electricity)
    CustomSecondView mCustomBatteryElectricity;

    @BindView(R.id.tv_start_up_ability)
    TextView mTvStartUpAbility;
    @BindView(R.id.txt_baifenbi)
    TextView txt_baifenbi;
    @BindView(R.id.tv_start_up_ability_detail)
    TextView mTvStartUpAbilityDetail;
    @BindView(R.id.iv_engine_status)
    ImageView mIvEngineStatus;
    @BindView(R.id.tv_engine_status_detail)
    TextView mTvEngineStatusDetail;
    @BindView(R.id.tv_battery_electricity)
    TextView mTvBatteryElectricity;
    @BindView(R.id.tv_electricity_detail)
    TextView mTvElectricityDetail;

    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.txt_star)
    TextView txt_star; //是否合格
    @BindView(R.id.tv_battery_life)
    TextView mTvBatteryLife;//电池寿命
    @BindView(R.id.tv_battery_percent)
    TextView mTvBatteryPercent; //电池寿命百分比
    @BindView(R.id.txt_baifen)
    TextView txt_baifen;
    @BindView(R.id.tv_cca_value)
    TextView mTvCcaValue; //cca数值
    @BindView(R.id.tv_change_battery)
    LinearLayout llChangeBattery; //更换电池

    @BindView(R.id.tv_del_report)
    LinearLayout llDelete;//删除记录
    @BindView(R.id.fadonggang)
    TextView fadonggang; //发动机
    @BindView(R.id.txt_stargang)
    TextView txt_stargang;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_star)
    LinearLayout ll_star;

    private DialogShareHelper mHelper;

    /**
     * English symbols guarantee a '.' separator, which the parse back through Double.valueOf below
     * depends on; for example 0.01 * 1234 formats as "12.34".
     */
    DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Same pattern but with the device locale's symbols, so its separator may be a comma.
     */
    DecimalFormat dftwo = new DecimalFormat("######0.00");

    /**
     * Raw integers returned by XXTEA.getXXTEA for a "|"-separated message; index 7 feeds
     * instrumentNumber.
     */
    int[] scannincode;
    /**
     * Scaled reading values kept static beyond this instance: twelve slots when filled from the
     * server decode reply, otherwise as many slots as scannincode, with slots 0 to 6 filled by the
     * local decode.
     */
    public static double[] doublescannincode;
    double[] doubrerute;
    /**
     * Taken from field 1 of the server decode or from scannincode[7], then passed to
     * CalculationUtil.GetCalculationInfo to recompute dataCont.
     */
    public static long instrumentNumber;
    Bundle bundle;
    /**
     * dbid is the row inserted just before the report upload and is deleted when request 0
     * succeeds; dbidChange is the row of the queued change-battery record, deleted when request 1
     * succeeds.
     */
    long dbid, dbidChange;
    DialogWithEditTextHelper mDialogWithEditTextHelper;
    SearchBTUtils searchBTUtils;
    SaveReportService saveReportService;
    /**
     * Read from the "isAotoSave" extra, defaulting to false, and reset to false when back is
     * pressed.
     */
    boolean mIsSaveAuto = false;
    /**
     * Number of history records returned by request 2; it stays 0 until that reply arrives or if
     * the reply code isn't 200.
     */
    private int length = 0;
    /**
     * 是否为新检测数据
     */
    public static boolean isnewDate;
    boolean isZb = SharedPreferenceUtils.getisInputZB(MyApplication.getmInstance());
    /**
     * Turns true only on a 200 reply to request 0; until then the change-battery and delete
     * dialogs treat a new test as not uploaded.
     */
    boolean isSubmitSuccess = false;
    /**
     * Built on the first showInputDialog call and reused for every later call.
     */
    Dialog myDialog;

    DB_Helper db_helper;
    /**
     * True after a local "|" decode, false while a barcode decode (request 2001) is pending;
     * onResume redraws a new test only when it is true.
     */
    boolean decoded;

    /**
     * All network replies arrive here and are routed by request code: 0 = submit report, 1 =
     * submit pending change-battery data, 2 = history lookup, 2000 = delete, 2001 = barcode
     * decode. An error only tells the user; a report whose upload failed stays in SQLite.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {

        // Every failure shows the same network toast, whatever its request code; no state is
        // changed.
        @Override
        protected void ShowError(String Error, int requestCode) {
            ToastUtils.showShortToast(NewTestingReportActivity.this, getString(R.string.connectToTheNetwork), false);

        }

        @Override
        protected void ShowResponse(String Json, int requestCode) {
            // A reply that comes after onDestroy closed the database opens it again for itself.
            if (isDestroyed()) db_helper.openDataBase();
            // Request code 0 is the current report upload. It drops the local copy and replaces
            // the global dataCont with the server's version so later screens see the server record.
            if (requestCode == 0) {
                // Only code 200 counts; any other code leaves the row at dbid in SQLite and
                // isSubmitSuccess false.
                DataUtil mDataUtil = gson.fromJson(Json, DataUtil.class);
                if (mDataUtil.getCode() == 200) {
                    db_helper.deleteData(dbid);
                    MyApplication.dataCont = ResponseUtils.getChangeDataCont(mDataUtil.getDetectionRecordDomain());
                    // The converted server record then gets the print QR URL, the id (as the
                    // string report id), barcode, order number and test id copied onto it.
                    MyApplication.dataCont.printQrCodeUrl = mDataUtil.getDetectionRecordDomain().getPrintQrCodeUrl();
                    MyApplication.dataCont.setReportid("" + mDataUtil.getDetectionRecordDomain().getId());
                    MyApplication.dataCont.setBarCode(mDataUtil.getDetectionRecordDomain().getBarCode());
                    MyApplication.dataCont.setOrderNumber(mDataUtil.getDetectionRecordDomain().getOrderNumber());
                    MyApplication.dataCont.setTestId(mDataUtil.getDetectionRecordDomain().getTestId());
                    isSubmitSuccess = true;
                    ToastUtils.showShortToast(NewTestingReportActivity.this, getString(R.string.UploadSuccessfully), true);
                }

            }
            else if (requestCode == 1) {
                DataUtil mDataUtil = gson.fromJson(Json, DataUtil.class);
                if (mDataUtil.getCode() == 200) {
                    // The pending change-battery record was uploaded, so its local copy is
                    // removed; dataCont stays the new battery's report. dbidChange > 0 guards
                    // against deleting with an unset id.
                    if (dbidChange > 0) {
                        db_helper.deleteData(dbidChange);
                    }
                }
            }
            else if (requestCode == 2) {
                // Reply to requestNineReport for the same plate and VIN: the newest entry's print
                // URL goes into dataCont and the list size into length, which the title's left
                // button checks before opening the trend screen.
                InspectionListUtil response = gson.fromJson(Json,
                        InspectionListUtil.class);
                if (response.getCode() == 200) {
                    if (response.getList().size() > 0) {
                        MyApplication.dataCont.printQrCodeUrl = response.getList().get(0).getPrintQrCodeUrl();
                    }
                    length = response.getList().size();
                }
            } else if (requestCode == 2000) {
                // The server message is always shown; only code 200 marks the record list for
                // refresh and closes this screen with the earlier flow screens.
                DeleteRecordBean mDeleteRecordBean = gson.fromJson(Json, DeleteRecordBean.class);
                ToastUtils.showShortToast(NewTestingReportActivity.this, mDeleteRecordBean.message, false);
                if (mDeleteRecordBean.code == 200) {
                    InspectionRecordListActivity.ISonResume = true;
                    finishActivity();
                    finish();
                }
            } else if (requestCode == 2001) {
                // The reply is read as a bracketed comma list: spaces and brackets are removed and
                // the rest is split on commas. Any field count other than twelve leaves
                // doublescannincode and dataCont unchanged, and nothing is drawn by this path. A
                // field that isn't a number throws from parseDouble or parseLong.
                String temp = Json.replace(" ", "").replace("[", "").replace("]", "");
                String[] strs = temp.split(",");
                if (strs.length == 12) {
                    // The slots take the fields in a fixed, non-sequential order, some divided by
                    // 100 or 10; for example slot 1 is field 1 read as a long over 100, so "1234"
                    // gives 12.34.
                    NewTestingReportActivity.doublescannincode = new double[strs.length];
                    NewTestingReportActivity.doublescannincode[0] = Double.parseDouble(strs[5]) / 100;
                    NewTestingReportActivity.doublescannincode[1] = (double) Long.parseLong(strs[1]) / 100;
                    NewTestingReportActivity.doublescannincode[2] = Double.parseDouble(strs[2]);
                    NewTestingReportActivity.doublescannincode[3] = Double.parseDouble(strs[9]) / 10;
                    NewTestingReportActivity.doublescannincode[4] = Double.parseDouble(strs[5]) / 100;
                    NewTestingReportActivity.doublescannincode[5] = Double.parseDouble(strs[6]) / 100;
                    NewTestingReportActivity.doublescannincode[6] = Double.parseDouble(strs[0]);
                    NewTestingReportActivity.doublescannincode[7] = Double.parseDouble(strs[7]);
                    NewTestingReportActivity.doublescannincode[8] = Double.parseDouble(strs[8]);
                    NewTestingReportActivity.doublescannincode[9] = Double.parseDouble(strs[9]);
                    NewTestingReportActivity.doublescannincode[10] = Double.parseDouble(strs[10]);
                    NewTestingReportActivity.doublescannincode[11] = Double.parseDouble(strs[11]);

                    // Field 1 unscaled becomes instrumentNumber. CalculationUtil rebuilds dataCont
                    // from it before setInfo redraws, and the first setInfo of a new test also
                    // starts saveReport.
                    instrumentNumber = Long.parseLong(strs[1]);
                    MyApplication.dataCont = CalculationUtil.GetCalculationInfo(MyApplication.dataCont, instrumentNumber);
                    setInfo();
                }
            }
            // Pairs with the reopen above, closing only a database this reply opened after
            // onDestroy.
            if (isDestroyed()) db_helper.closeDataBase();
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.activity_new_test_result;
    }

    @Override
    protected void initData() {

    }

    //标题处理
    private void initTitle() {

        ebRegister();

        Intent intent = getIntent();
        if (intent != null) {
            mIsSaveAuto = intent.getBooleanExtra("isAotoSave", false);
        }
        mTitlebar.setTitle(getString(R.string.Test_Report));// 设置中间Title
        mTitlebar.getRightPic().setImageResource(R.mipmap.ic_share);
        mTitlebar.getRightPic().setVisibility(View.VISIBLE);

        // Created here because onDestroy calls uninitBroadcast on it; the print action uses it to
        // connect.
        searchBTUtils = new SearchBTUtils(this);

        mTitlebar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断是否是新建检测报告
                if (!TextUtils.isEmpty(getIntent().getStringExtra("message"))) {
                    if (length == 0) {
                        ToastUtils.showShortToast(NewTestingReportActivity.this, getString(R.string.NoData), false);
                    } else {
                        setIntentClass(TrendImageActivity.class);
                    }
                } else {
                    finish();
                }
            }
        });
        mTitlebar.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a new share dialog. Print first asks for both location
                // permissions and connects through searchBTUtils only if they are granted; a
                // denial does nothing.
                mHelper = new DialogShareHelper(NewTestingReportActivity.this) {
                    @Override
                    public void onClickPrint() {
                        Acp.getInstance(NewTestingReportActivity.this)
                                .request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                        .build(), new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        searchBTUtils.setConnect(1);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                    }
                                });
                    }

                    @Override
                    public void onClickWechat() {
                        setIntentClass(WechatShareActivity.class);
                    }

                    @Override
                    public void onClickEmail() {
                        // The email screen is opened with type 1.
                        Intent intent = new Intent(NewTestingReportActivity.this, SendEmailActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                };
            }
        });
    }


    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void initView() {

        db_helper = new DB_Helper(this);
        db_helper.openDataBase();

        if (PendingData.pendingMaps.size() != 0) {
            MyApplication.dataCont.setStatus(1);
            MyApplication.dataCont.setInstallDate(System.currentTimeMillis());
        }

        initTitle();
        requestNineReport();
        mCustomStartUpAbility.setRingBackgroundColor(this.getResources().getColor(R.color.battry_yuanbg));
        mCustomEngineStatus.setRingBackgroundColor(this.getResources().getColor(R.color.battry_yuanbg));
        mCustomBatteryElectricity.setRingBackgroundColor(this.getResources().getColor(R.color.battry_yuanbg));

        isnewDate = !TextUtils.isEmpty(getIntent().getStringExtra("message"));

        // A new test starts with no picture, identical create and test times, and company,
        // technician, user and version taken from preferences. The submit button is hidden and the
        // left icon becomes the trend icon.
        if (isnewDate) {

            MyApplication.dataCont.setPicture("");
            long currentTimeMillis = System.currentTimeMillis();
            MyApplication.dataCont.setCreateTime(currentTimeMillis);
            MyApplication.dataCont.setTestTime(currentTimeMillis);
            MyApplication.dataCont.setCompanyName(SharedPreferenceUtils.getCompanyName(this));
            MyApplication.dataCont.setTechnicianName(SharedPreferenceUtils.getNickName(this));

            MyApplication.dataCont.setUsername(SharedPreferenceUtils.getUserName(this));
            MyApplication.dataCont.setAppVersion(SharedPreferenceUtils.getVersion(this));
            mTvSubmit.setText(getString(R.string.submit));
            mTvSubmit.setVisibility(View.GONE);
            mTitlebar.getLeftImage().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trend, 0, 0, 0);
            // A message without "|" is treated as a barcode and decoded by the server (request
            // 2001). decoded stays false, so the screen is drawn only when that reply arrives.
            if (!getIntent().getStringExtra("message").contains("|")) {
                Map<String, String> map = new HashMap<>();
                map.put("barcode", getIntent().getStringExtra("message"));
                decoded = false;
                okhttpHelper.GetJson("https://app.batteryreport.example/v2/api/battery/decodeTwo", map, 2001);
            } else {
                // The message is split on "|" and passed to XXTEA; it must yield at least eight
                // ints, because index 7 is read.
                scannincode = XXTEA.getXXTEA(getIntent().getStringExtra("message").split("\\|"));
                doubrerute = new double[3];
                doublescannincode = new double[scannincode.length];
                // Slots 0, 4 and 5 are scaled by 0.01, slot 1 by 0.01 and then rounded to two
                // places through df, slots 2 and 3 are copied, and slot 6 is scaled by 0.1. For
                // example a raw 1234 gives 12.34 in slot 0 and 123.4 in slot 6.
                doublescannincode[0] = 0.01 * scannincode[0];
                doublescannincode[1] = Double.valueOf(df.format(0.01 * scannincode[1]));
                doublescannincode[2] = scannincode[2];
                doublescannincode[3] = scannincode[3];
                doublescannincode[4] = 0.01 * scannincode[4];
                doublescannincode[5] = 0.01 * scannincode[5];
                doublescannincode[6] = 0.1 * scannincode[6];
                // Converting an int through BigDecimal to a long only widens it; the value is
                // unchanged.
                instrumentNumber = new BigDecimal(scannincode[7]).longValue();
                decoded = true;
            }


        } else {
            // An existing report shows this button as "back to top", and tapping it only closes
            // the screen.
            mTvSubmit.setText(getString(R.string.back_top));
            mTvSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isnewDate) {
            if (decoded) {
                scannincode = XXTEA.getXXTEA(getIntent().getStringExtra("message").split("\\|"));
                doubrerute = new double[3];
                doublescannincode = new double[scannincode.length];
                doublescannincode[0] = 0.01 * scannincode[0];
                doublescannincode[1] = Double.valueOf(df.format(0.01 * scannincode[1]));
                doublescannincode[3] = scannincode[3];
                doublescannincode[4] = 0.01 * scannincode[4];
                doublescannincode[5] = 0.01 * scannincode[5];
                doublescannincode[6] = 0.1 * scannincode[6];
                instrumentNumber = new BigDecimal(scannincode[7]).longValue();
                doublescannincode[2] = scannincode[2];
                MyApplication.dataCont = CalculationUtil.GetCalculationInfo(MyApplication.dataCont, instrumentNumber);
                Log.i("scan_data", doublescannincode[3] + "");
                setInfo();
            }
        } else {
            setInfo();
        }
        Log.e("dataCont", gson.toJson(MyApplication.dataCont) + "---");
        // Only standard 6 shows the battery-life label together with the percent sign and
        // resistance text; any other standard shows the measured-CCA label and hides both.
        if (MyApplication.dataCont.getStandard() != 6) {
            mTvBatteryLife.setText(getString(R.string.Measuring_CCA_value2));
            txt_baifenbi.setVisibility(View.GONE);
            mTvCcaValue.setVisibility(View.GONE);
        } else {
            mTvBatteryLife.setText(getString(R.string.Battery_life2));
            txt_baifenbi.setVisibility(View.VISIBLE);
            mTvCcaValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the car's plate and VIN under request code 2; the reply handler fills length and the
     * print URL.
     */
    private void requestNineReport() {

        Map<String, String> map = new HashMap<>();
        map.put("carPlate", MyApplication.dataCont.getCarPlate());
        map.put("carVin", MyApplication.dataCont.getCarVin());
        okhttpHelper.GetJson("https://app.batteryreport.example/v2/api/detection/getRecord", map, 2);
    }

    @OnClick({R.id.tv_more, R.id.tv_change_battery, R.id.tv_del_report, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more://更多详情
                bundle = new Bundle();
                bundle.putBoolean("canEdit", !getIntent().getExtras().getBoolean("canEdit"));
                bundle.putInt("report_state", 0);
                setIntentClass(TestReportDetailActivity.class, bundle);
                break;
            case R.id.tv_change_battery://更换电池
                // On confirmation, the current record is flagged as changed and stored both as
                // PendingData.pendingDataCont and as a post map with the token in pendingMaps. The
                // scan entry screen then opens in change-battery mode and this screen closes.
                // saveReport on the next report screen uploads the queued data.
                new DialogHelper(this, getString(R.string.ConfirmBatteryReplacement)) {
                    @Override
                    public void OnclikOK() {

                        // For a fresh scan not uploaded yet, the record about to be replaced is
                        // given a job number and a test id (kept if already present), and reset to
                        // unsubmitted so it is uploaded as new.
                        if (isnewDate && !isSubmitSuccess) {
                            long currentTimeMillis = System.currentTimeMillis();
                            MyApplication.dataCont.setOrderNumber(SharedPreferenceUtils.getJobNumber(NewTestingReportActivity.this));
                            if (TextUtils.isEmpty(MyApplication.dataCont.getTestId())) {
                                MyApplication.dataCont.setTestId(currentTimeMillis + UUID.randomUUID().toString());
                            }
                            MyApplication.dataCont.setHasSubmit(false);
                            MyApplication.dataCont.setRecordId(0);
                            MyApplication.dataCont.submitType = 1;
                            MyApplication.dataCont.state = -1;

                        }
                        // Once hasChanged is true, setInfo hides the change button whenever the
                        // pending queue is empty.
                        MyApplication.dataCont.setHasChanged(true);

                        PendingData.pendingDataCont = MyApplication.dataCont;
                        Map<String, String> map = ResponseUtils.GetPostMap(NewTestingReportActivity.this, MyApplication.dataCont);
                        map.put("token", SharedPreferenceUtils.getToken(NewTestingReportActivity.this));
                        PendingData.pendingMaps.add(map);
                        Intent intent = new Intent(NewTestingReportActivity.this, BatteryInfoScanEnterActivity.class);
                        intent.putExtra("isboolean", true);
                        intent.putExtra("type", 1);
                        intent.putExtra("CHANGEBATTERY", 1);
                        startActivity(intent);
                        finish();
                    }
                };
                break;
            case R.id.tv_del_report://删除记录
                new DialogHelper(this, getString(R.string.ConfirmDelReport)) {
                    @Override
                    public void OnclikOK() {
                        // A fresh scan not uploaded yet only drops its kept copy and any queued
                        // change-battery data and leaves the screen; an uploaded one is hidden like
                        // a server record.
                        if (isnewDate && !isSubmitSuccess) {
                            db_helper.deleteData(dbid);
                            PendingData.pendingDataCont = new DataCont();
                            PendingData.pendingMaps = new ArrayList<>();
                            NewTestingReportActivity.this.onBackPressed();
                        } else if (MyApplication.dataCont.isHasSubmit()) {
                            // For a record flagged as submitted, only a local row with the same id
                            // is removed; no request is sent before the flow screens close.
                            if (db_helper.queryData(MyApplication.dataCont.getId()) != null) {
                                db_helper.deleteData(MyApplication.dataCont.getId());
                            }

                            InspectionRecordListActivity.ISonResume = true;
                            finishActivity();
                            finish();
                        } else {
                            // Offline, the confirmation does nothing at all; online, the report id
                            // is posted under code 2000 and the reply decides whether the screen
                            // closes.
                            if (!WangLuoUtil.isNetworkConnected(NewTestingReportActivity.this)) return;

                            Map<String, String> map = new HashMap<>();
                            map.put("id", MyApplication.dataCont.getReportid());
                            okhttpHelper.PostJson("https://app.batteryreport.example/v2/api/detection/hidden", map, 2000);
                        }
                    }
                };
                break;
            case R.id.tv_submit:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Queued change-battery data always goes out before the current report, so the replaced
     * battery's record is posted first.
     */
    public void saveReport() {
        //提交待上传的换电池数据，再提交当前报告
        try {
            if (PendingData.pendingMaps.size() > 0) {
                // If the first queued map carries a hasChanged entry, it is overwritten with "1"
                // and the pending record is flagged to match.
                if (PendingData.pendingMaps.get(0).containsKey("hasChanged")) {
                    PendingData.pendingMaps.get(0).remove("hasChanged");
                    PendingData.pendingMaps.get(0).put("hasChanged", "1");
                    if (PendingData.pendingDataCont != null) PendingData.pendingDataCont.setHasChanged(true);
                }

                //数据库中已有待上传的记录时将其删除，避免重复
                if (PendingData.pendingDataCont != null) {
                    if (db_helper.queryData(PendingData.pendingDataCont.getId()) != null) {
                        db_helper.deleteData(PendingData.pendingDataCont.getId());
                    }
                    // The returned row id is kept so that a 200 reply to request 1 deletes exactly
                    // this row.
                    dbidChange = db_helper.insertData(PendingData.pendingDataCont);
                }
                // The pending queue is cleared right after the request is started, not on success.
                // A failed upload leaves the database copy, which the record list uploads later.
                PendingData.pendingDataCont = null;
                MyApplication.dataCont.submitType = 1;
                MyApplication.dataCont.state = -1;
                // Only the first queued map is posted; the queue is then replaced with an empty
                // list.
                httpStart(PendingData.pendingMaps.get(0));
                PendingData.pendingMaps = new ArrayList<>();

            }
            // Without the job-number preference, the report uploads with the stored order number
            // or an empty one. With the preference on and no order number stored, the input dialog
            // is shown and its OK button starts the upload.
            if (!SharedPreferenceUtils.getisInputNO(this)) { //是否输入工单号
                if (!TextUtils.isEmpty(MyApplication.dataCont.getOrderNumber())) {
                    httpStart(MyApplication.dataCont.getOrderNumber(), false);
                } else {
                    httpStart("", false);
                }
            } else {
                if (!TextUtils.isEmpty(MyApplication.dataCont.getOrderNumber())) {
                    httpStart(MyApplication.dataCont.getOrderNumber(), false);
                } else {
                    showInputDialog(getString(R.string.job_number));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置电池寿命等的颜色
    private void setLifeColor(int type) {
        switch (type) {
            case 0:
                txt_star.setText(getString(R.string.ImmediateReplacement));
                MyApplication.dataCont.setTotalResult(getString(R.string.ImmediateReplacement));
                txt_star.setVisibility(View.VISIBLE);
                txt_star.setTextColor(this.getResources().getColor(R.color.battryRed));
                mTvBatteryPercent.setTextColor(getResources().getColor(R.color.battryRed));
                txt_baifenbi.setTextColor(getResources().getColor(R.color.battryRed));
                mCircleProgressBarMain.setProgressColor(getResources().getColor(R.color.battryRed));
                break;
            case 1:
                txt_star.setText(getString(R.string.ChargeRetest));
                MyApplication.dataCont.setTotalResult(getString(R.string.ChargeRetest));
                txt_star.setVisibility(View.VISIBLE);
                txt_star.setTextColor(this.getResources().getColor(R.color.battryRed));
                mTvBatteryPercent.setTextColor(getResources().getColor(R.color.battryRed));
                txt_baifenbi.setTextColor(getResources().getColor(R.color.battryRed));
                mCircleProgressBarMain.setProgressColor(getResources().getColor(R.color.battryRed));
                break;
            case 2:
                txt_star.setText(getString(R.string.ChangeAsSoonAsPossible));
                MyApplication.dataCont.setTotalResult(getString(R.string.ChangeAsSoonAsPossible));
                txt_star.setVisibility(View.VISIBLE);
                txt_star.setTextColor(this.getResources().getColor(R.color.battryYello));
                mTvBatteryPercent.setTextColor(getResources().getColor(R.color.battryYello));
                txt_baifenbi.setTextColor(getResources().getColor(R.color.battryYello));
                mCircleProgressBarMain.setProgressColor(getResources().getColor(R.color.battryYello));
                break;
            case 3:
                txt_star.setText(getString(R.string.ChargeAndReplaceSoon));
                MyApplication.dataCont.setTotalResult(getString(R.string.ChargeAndReplaceSoon));
                txt_star.setVisibility(View.VISIBLE);
                txt_star.setTextColor(this.getResources().getColor(R.color.battryYello));
                mTvBatteryPercent.setTextColor(getResources().getColor(R.color.battryYello));
                txt_baifenbi.setTextColor(getResources().getColor(R.color.battryYello));
                mCircleProgressBarMain.setProgressColor(getResources().getColor(R.color.battryYello));
                break;
            case 4:
                txt_star.setText(getString(R.string.GoodCharge));
                MyApplication.dataCont.setTotalResult(getString(R.string.GoodCharge));
                txt_star.setVisibility(View.VISIBLE);
                txt_star.setTextColor(this.getResources().getColor(R.color.battryGree));
                mTvBatteryPercent.setTextColor(getResources().getColor(R.color.battryGree));
                txt_baifenbi.setTextColor(getResources().getColor(R.color.battryGree));
                mCircleProgressBarMain.setProgressColor(getResources().getColor(R.color.battryGree));
                break;
            case 5: //良好
                txt_star.setText(getString(R.string.GoodBattery));
                MyApplication.dataCont.setTotalResult(getString(R.string.GoodBattery));
                txt_star.setVisibility(View.VISIBLE);
                txt_star.setTextColor(this.getResources().getColor(R.color.battryGree));
                mTvBatteryPercent.setTextColor(getResources().getColor(R.color.battryGree));
                txt_baifenbi.setTextColor(getResources().getColor(R.color.battryGree));
                mCircleProgressBarMain.setProgressColor(getResources().getColor(R.color.battryGree));
                break;
            default:
                break;
        }
    }

    /**
     * Closes the earlier screens of the test flow through their static instance fields, clearing
     * each field so a screen is never finished twice. The scan screen is closed through an
     * EventBus event instead.
     */
    private void finishActivity() {
        if (EnterVehicleInfoActivity.instance != null) {
            EnterVehicleInfoActivity.instance.finish();
            EnterVehicleInfoActivity.instance = null;
        }
        if (HistoricalReportActivity.instance != null) {
            HistoricalReportActivity.instance.finish();
            HistoricalReportActivity.instance = null;
        }
        if (ManualInputActivity.instance != null) {
            ManualInputActivity.instance.finish();
            ManualInputActivity.instance = null;
        }
        EventBus.getDefault().post(new BatteryInfoScanActivityFinishBus());
        if (BatteryTestSettingActivity.instance != null) {
            BatteryTestSettingActivity.instance.finish();
            BatteryTestSettingActivity.instance = null;
        }
    }

    /**
     * 提交数据到服务器
     *
     * @param msg
     */
    private void httpStart(String msg, boolean haschanged) {

        if (!haschanged) {
            long currentTimeMillis = System.currentTimeMillis();
            if (MyApplication.dataCont.getCreateTime() != 0) {
                MyApplication.dataCont.setCreateTime(currentTimeMillis);
            }
            if (MyApplication.dataCont.getTestTime() != 0) {
                MyApplication.dataCont.setTestTime(currentTimeMillis);
            }
            MyApplication.dataCont.setOrderNumber(msg);
            MyApplication.dataCont.setTestId(currentTimeMillis + UUID.randomUUID().toString());
            MyApplication.dataCont.setHasChanged(false);
            MyApplication.dataCont.setHasSubmit(false);
            MyApplication.dataCont.setRecordId(0);
            MyApplication.dataCont.submitType = 1;
            MyApplication.dataCont.state = -1;
            MyApplication.dataCont.setAppVersion(SharedPreferenceUtils.getVersion(this));

            // The report is kept in SQLite until an upload succeeds. When offline, it is only kept
            // and the flow closes straight back to the record list.
            if (WangLuoUtil.isNetworkConnected(NewTestingReportActivity.this)) { //如果有网络 提交服务器

                Map<String, String> map = ResponseUtils.GetPostMap(NewTestingReportActivity.this, MyApplication.dataCont);
                map.put("token", SharedPreferenceUtils.getToken(NewTestingReportActivity.this));
                // The row is inserted before the post so that dbid is already set when the success
                // reply deletes it.
                dbid = db_helper.insertData(MyApplication.dataCont);
                LoadingDialogUtils.showDialog(NewTestingReportActivity.this);
                okhttpHelper.PostJson("https://app.batteryreport.example/v2/api/u/detection/record", map, 0);
                MyApplication.dataCont.setAlreadyChangeStatus(0);
            } else {//没网络直接关闭页面
                db_helper.insertData(MyApplication.dataCont);
                InspectionRecordListActivity.ISonResume = true;
                finishActivity();
                finish();
            }
        }

    }

    /**
     * Posts a queued change-battery map with the current token, overwriting any token it held,
     * under request code 1.
     */
    private void httpStart(Map<String, String> map) {
        map.put("token", SharedPreferenceUtils.getToken(NewTestingReportActivity.this));
        okhttpHelper.PostJson("https://app.batteryreport.example/v2/api/u/detection/record", map, 1);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        isSubmitSuccess = false;
    }

    @Override
    public void onBackPressed() {
        mIsSaveAuto = false;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
        db_helper.closeDataBase();
        searchBTUtils.uninitBroadcast();
        hideInputDialog();
    }


    /**
     * The dialog and its listeners are built only once, so the title passed on the first call
     * stays for later calls. OK needs non-empty text; it hides the keyboard and waits 500 ms on
     * the title bar before uploading. Cancel only dismisses, so the report isn't uploaded.
     */
    public void showInputDialog(String title) {

        if (myDialog == null) {
            myDialog = new Dialog(this, R.style.loading_dialog);
            myDialog.getWindow().setContentView(R.layout.dialog_prompt_with_edittext);
            EditText editText = myDialog.findViewById(R.id.et_content);
            myDialog.setCanceledOnTouchOutside(false);
            TextView tv_title = myDialog.getWindow().findViewById(R.id.tv_title);
            EditText et_content = myDialog.getWindow().findViewById(R.id.et_content);
            tv_title.setText(title);
            myDialog.getWindow().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {

                        final String msg = editText.getText().toString();

                        ResponseUtils.HideSoftwareDisk(NewTestingReportActivity.this);
                        mTitlebar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                httpStart(msg, false);
                            }
                        }, 500);
                        myDialog.dismiss();
                    } else {
                        ToastUtils.showShortToast(NewTestingReportActivity.this, "请输入内容!", false);
                    }
                }
            });
            myDialog.getWindow().findViewById(R.id.tv_over).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();
    }

    public void hideInputDialog() {
        if (myDialog != null) {
            myDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishNewTestingReportActivity(NewTestingReportActivityFinishBus finishBus) {
        finish();
    }

    /**
     * Draws every value from dataCont without fetching anything. The delete button shows for a new
     * test or for a record flagged as submitted. The change button is decided only when no
     * change-battery data is queued, and is hidden once the record has been changed.
     */
    private void setInfo() {
        if (isnewDate) {
            llDelete.setVisibility(View.VISIBLE);
        } else {
            if (MyApplication.dataCont.isHasSubmit()) {
                llDelete.setVisibility(View.VISIBLE);
            } else {
                llDelete.setVisibility(View.GONE);
            }
        }

        /**
         * 1.判断是否有待上传的数据
         * 2.没有待上传的情况下检测是否有换电池情况
         */
        if (PendingData.pendingMaps.size() == 0) {
            llChangeBattery.setVisibility(MyApplication.dataCont.isHasChanged() ? View.GONE : View.VISIBLE);
        }

        // A life of 0, or below 1 after truncation, draws a full ring instead of an empty one;
        // other values draw the truncated life.
        if ((int) MyApplication.dataCont.getLife() == 0) {
            mCircleProgressBarMain.setProgress(100);
            mCircleProgressBarMain.setQMUIProgressBarTextGenerator(new CircleProgress.QMUIProgressBarTextGenerator() {
                @Override
                public String generateText(CircleProgress progressBar, int value, int maxValue) {
                    return "";
                }
            });
        } else {
            mCircleProgressBarMain.setProgress((int) MyApplication.dataCont.getLife());
            mCircleProgressBarMain.setQMUIProgressBarTextGenerator(new CircleProgress.QMUIProgressBarTextGenerator() {
                @Override
                public String generateText(CircleProgress progressBar, int value, int maxValue) {
                    return "";
                }
            });
        }

        // The number shown is rounded half up while the ring uses truncation; for example a life
        // of 87.5 shows "88" over a ring at 87.
        double v = MyApplication.dataCont.getLife();
        BigDecimal b = new BigDecimal(v);
        int s = Integer.parseInt(b.setScale(0, b.ROUND_HALF_UP).toString());

        if (MyApplication.dataCont.getStandard() == 6) {
            mTvBatteryPercent.setText(s + "");
        } else {
            mTvBatteryPercent.setText(DecimalFormatUtils.format(MyApplication.dataCont.getCCAResult()));
        }

        // ResponseUtils.showState turns the stored total result into a type from 0 to 5; any other
        // type leaves the colours unchanged.
        switch (ResponseUtils.showState(this, MyApplication.dataCont.getTotalResult(), txt_star)) {
            case 0:
                setLifeColor(0);
                break;
            case 1:
                setLifeColor(1);
                break;
            case 2:
                setLifeColor(2);
                break;
            case 3:
                setLifeColor(3);
                break;
            case 4:
                setLifeColor(4);
                break;
            case 5:
                //良好的
                setLifeColor(5);
                break;
            default:
                break;
        }

        // Standard 6 shows the internal resistance in milliohms. Other standards show CCA with a
        // unit from CompanyArray indexed by the standard, so the standard must be a valid index
        // there.
        if (MyApplication.dataCont.getStandard() == 6) {
            mTvCcaValue.setText(MyApplication.dataCont.getInternal() + "m\u03a9");
        } else {
            mTvCcaValue.setText(DecimalFormatUtils.format(MyApplication.dataCont.getCCAResult()) +
                    ConstantStringUtils.CompanyArray[MyApplication.dataCont.getStandard()]);
        }
        // The state of charge is truncated to an int for both the text and the ring; the voltage
        // shows two decimals with a '.' separator.
        mTvBatteryElectricity.setText((int) MyApplication.dataCont.getVoltagePercent() + ""); //电池电量
        mCustomBatteryElectricity.setProgress((int) MyApplication.dataCont.getVoltagePercent()); //电池电量
        mCustomBatteryElectricity.setProgressColor(this.getResources().getColor(R.color.battry_yuankuang));
        mTvElectricityDetail.setText(getString(R.string.BatteryCapacitySOC) + "\n" + df.format(MyApplication.dataCont.getVoltage()) + "V");

        // SN and date are filled only when a code exists, and a new test then has its date cleared
        // again.
        if (!TextUtils.isEmpty(MyApplication.dataCont.getCode())) {
            txt_no.setText(getString(R.string.Test_SN) + (TextUtils.isEmpty(MyApplication.dataCont.getCode()) ? "" : MyApplication.dataCont.getCode()));
            txt_date.setText(getString(R.string.DateInfo) + (TextUtils.isEmpty(TimeUtils.getdataOne(MyApplication.dataCont.getCreateTime())) ? "" : TimeUtils.getdataOne(MyApplication.dataCont.getCreateTime())));
        }
        if (isnewDate) {
            txt_date.setText("");
        }
        mCircleProgressBar.setProgress((int) MyApplication.dataCont.getVoltagePercent());
        mCircleProgressBar.setQMUIProgressBarTextGenerator(new CircleProgress.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(CircleProgress progressBar, int value, int maxValue) {
                return "";
            }
        });


        /**
         * 有启动电压时显示启动能力和发动机状态
         */
        if (MyApplication.dataCont.getStartVoltage() > 0) {
            txt_baifen.setVisibility(View.VISIBLE);
            mTvStartUpAbilityDetail.setText(getString(R.string.StartingAbility) + "\n " + df.format(MyApplication.dataCont.getStartVoltage()) + "V");
            mTvStartUpAbility.setText(Math.round(MyApplication.dataCont.getStartAbility()) + "");
            mCustomStartUpAbility.setProgress(
                    Math.round(MyApplication.dataCont.getStartAbility()) == 0 ? 100
                            : (int) Math.round(MyApplication.dataCont.getStartAbility()));
            mCustomStartUpAbility.setProgressColor(this.getResources().getColor(R.color.battry_yuankuang));
            fadonggang.setVisibility(View.GONE);
            mTvStartUpAbility.setVisibility(View.VISIBLE);
            txt_stargang.setVisibility(View.GONE);

            mCircleProgressBar2.setProgress(Math.round(MyApplication.dataCont.getStartAbility()) == 0 ? 100
                    : (int) Math.round(MyApplication.dataCont.getStartAbility()));
            mCircleProgressBar2.setQMUIProgressBarTextGenerator(new CircleProgress.QMUIProgressBarTextGenerator() {
                @Override
                public String generateText(CircleProgress progressBar, int value, int maxValue) {
                    return "";
                }
            });
            if (MyApplication.dataCont.getPowerResult() == 1) { //合格
                mTvEngineStatusDetail.setText(getString(R.string.EngineConditionQualified));
                mIvEngineStatus.setImageResource(R.mipmap.ic_right);
                mIvEngineStatus.setVisibility(View.VISIBLE);
                mCustomEngineStatus.setProgress(100);
                mCustomEngineStatus.setProgressColor(this.getResources().getColor(R.color.battry_yuankuang));
                mCircleProgressBar3.setProgress(100);
                mCircleProgressBar3.setQMUIProgressBarTextGenerator(new CircleProgress.QMUIProgressBarTextGenerator() {
                    @Override
                    public String generateText(CircleProgress progressBar, int value, int maxValue) {
                        return "";
                    }
                });
            } else {
                mCustomStartUpAbility.setProgress(0);
                mIvEngineStatus.setImageResource(R.mipmap.ic_error);
                mTvEngineStatusDetail.setText(getString(R.string.EngineConditionNotUpToStandard));
                mIvEngineStatus.setVisibility(View.VISIBLE);
                mCircleProgressBar3.setProgress(0);
                mCircleProgressBar3.setQMUIProgressBarTextGenerator(new CircleProgress.QMUIProgressBarTextGenerator() {
                    @Override
                    public String generateText(CircleProgress progressBar, int value, int maxValue) {
                        return "";
                    }
                });
            }
        } else {
            txt_baifen.setVisibility(View.GONE);
            txt_stargang.setVisibility(View.VISIBLE);
            mTvStartUpAbilityDetail.setText(getString(R.string.StartingAbility));
            fadonggang.setVisibility(View.VISIBLE);
            mTvStartUpAbility.setVisibility(View.GONE);
            mTvEngineStatusDetail.setText(getString(R.string.EngineStatus));
        }

        // isFirst limits the automatic save to the first drawing of this instance, so the redraw
        // on every resume never uploads twice. For an existing report the flag is just cleared.
        if (isFirst) {
            isFirst = false;
            if (isnewDate) {
                saveReport();
            }
        }
    }

    static boolean gethaschanged;

    boolean isFirst = true;
}
