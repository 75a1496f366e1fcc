/*
 * Shows a charge report built from the shared MyApplication.dataCont record, and lets the user
 * submit, delete, share, print or mark a battery replacement. initView opens the local database
 * and asks the server for earlier records of the same plate and VIN. A non-empty "message" extra
 * marks a new scan, which is decoded into scannincode and doublescannincode and stamped onto the
 * record; onResume then fills the views through setInfo. Submitting first inserts the record
 * through DB_Helper and then posts it with okhttpHelper, whose ShowResponse deletes the local row
 * on a 200 reply and closes the earlier screens of the flow. A record queued in PendingData by the
 * change-battery action is always sent before the current one, both in saveReport and in the
 * onBackPressed path that hands the work to SaveReportService.
 */
package com.velrador.app.test;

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
import com.velrador.app.module.scan_battery.BatteryInfoScanEnterActivity;
import com.velrador.app.module.scan_battery.BatteryTestSettingActivity;
import com.velrador.app.module.scan_car.EnterVehicleInfoActivity;
import com.velrador.app.report.InspectionRecordListActivity;
import com.velrador.app.saveReport.SaveReportService;
import com.velrador.app.smartvision.utils.DataUtil;
import com.velrador.app.userinfo.TestReportDetailActivity;
import com.velrador.app.utils.ChargeCalculationUtil;
import com.velrador.app.utils.InspectionListUtil;
import com.velrador.app.utils.LoadingDialogUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.PendingData;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SearchBTUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.TimeUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.Util;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class ChargeReportActivity extends BaseActivity {

    private static final String TAG = "ChargeReportActivity";
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_battery_life)
    TextView mTvBatteryLife;
    @BindView(R.id.circleProgressBar2)
    CircleProgress mCircleProgressBar2;
    @BindView(R.id.tv_charge_mode)
    TextView mTvChargeMode;
    @BindView(R.id.fadonggang)
    TextView mTVChargelen;
    @BindView(R.id.circleProgressBar3)
    CircleProgress mCircleProgressBar3;
    @BindView(R.id.circleProgressBar)
    CircleProgress mCircleProgressBar;
    @BindView(R.id.tv_battery_capacity)
    TextView mTvBatteryCapacity;
    @BindView(R.id.iv_battery_status)
    ImageView mIVBtStauts;
    @BindView(R.id.custom_battery_electricity)
    CustomSecondView mCustomBatteryElectricity;
    @BindView(R.id.custom_start_up_ability)
    CustomSecondView mCustomStartUpAbility;
    @BindView(R.id.custom_engine_status)
    CustomSecondView mCustomEngineStatus;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_del_report)
    LinearLayout llDelete;
    @BindView(R.id.tv_change_battery)
    LinearLayout llChangeBattery;
    @BindView(R.id.txt_no)
    TextView txt_no;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.txt_star)
    TextView txt_star;
    @BindView(R.id.txt_stargang)
    TextView txt_stargang;
    @BindView(R.id.tv_electricity_detail)
    TextView mTvElectricityDetail;
    @BindView(R.id.tv_start_up_ability_detail)
    TextView mTvStartUpAbilityDetail;
    @BindView(R.id.tv_engine_status_detail)
    TextView mTvEngineStatusDetail;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private DialogShareHelper mHelper;
    Bundle bundle;
    SearchBTUtils searchBTUtils;
    Dialog myDialog;
    int[] scannincode;
    /**
     * Opened in initView and closed in onDestroy; the network callback reopens it briefly for
     * replies that arrive after the close.
     */
    DB_Helper db_helper;
    //所有途径进入 上传数据库的唯一id
    long dbid;
    //充电、更换电池  即是没有信息 添加进去之后仍然需要上传的  数据库id
    long dbidChange;
    /**
     * df and dftwo use the same two-decimal pattern, e.g. df.format(1234 * 0.01) gives "12.34";
     * setInfo declares local formats with the same names that hide these.
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    DecimalFormat dftwo = new DecimalFormat("######0.00");
    SaveReportService saveReportService;
    /**
     * Static, so the last decoded scan stays here across instances of this screen until the next
     * decode overwrites it.
     */
    public static double[] doublescannincode;
    public static boolean isnewDate;
    public static long instrumentNumber;
    //9数据库返回时 if length=0 表示没数据 不执行该操作
    private int length = 0;
    /**
     * Request codes: 0 is the upload of the current record, 1 the upload of the queued replacement
     * record, 2 the history lookup and 2000 the delete request; code 5 is accepted and ignored.
     * ShowError is empty, so on a failed request the local rows stay and the screen stays open.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowError(String json, int requestCode) {
        }

        @Override
        protected void ShowResponse(String json, int requestCode) {
            // A reply that comes after onDestroy closed the database opens it again for itself.
            if (isDestroyed()) db_helper.openDataBase();
            // Reply to httpStart(orderNo, ...); a non-200 code leaves the dbid row in the database
            // and the screen open.
            if (requestCode == 0) {
                DataUtil dataUtil = gson.fromJson(json, DataUtil.class);
                if (dataUtil.getCode() == 200) {
                    try {
                        // Wrapped in try so a reply without a detection domain still deletes the
                        // local row and closes the screens.
                        MyApplication.dataCont.printQrCodeUrl = dataUtil.getDetectionRecordDomain().getPrintQrCodeUrl();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    db_helper.deleteData(dbid);
                    ToastUtils.showShortToast(ChargeReportActivity.this, getString(R.string.UploadSuccessfully), true);
                    InspectionRecordListActivity.ISonResume = true;
                    // Closes the screens that led here before this one, so the user lands back
                    // behind the whole test flow.
                    finishActivity();
                    finish();
                }
            } else if (requestCode == 1) {
                DataUtil dataUtil = gson.fromJson(json, DataUtil.class);
                if (dataUtil.getCode() == 200) {
                    try {
                        MyApplication.dataCont.printQrCodeUrl = dataUtil.getDetectionRecordDomain().getPrintQrCodeUrl();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // dbidChange stays 0 when no queued record was inserted, and then there is no
                    // row to delete.
                    if (dbidChange > 0) {
                        db_helper.deleteData(dbidChange);
                    }
                }
            } else if (requestCode == 2) {
                InspectionListUtil inspectionListUtil = gson.fromJson(json, InspectionListUtil.class);
                if (inspectionListUtil.getCode() == 200) {
                    // The number of earlier records for this plate and VIN; the left title button
                    // checks it before opening the trend screen.
                    length = inspectionListUtil.getList().size();
                    if (length > 0) {
                        MyApplication.dataCont.printQrCodeUrl = inspectionListUtil.getList().get(0).getPrintQrCodeUrl();
                    }
                }
            } else if (requestCode == 5) {
            } else if (requestCode == 2000) {
                DeleteRecordBean bean = gson.fromJson(json, DeleteRecordBean.class);
                ToastUtils.showShortToast(ChargeReportActivity.this, bean.message, false);
                if (bean.code == 200) {
                    InspectionRecordListActivity.ISonResume = true;
                    finishActivity();
                    finish();
                }
            }
            if (isDestroyed()) db_helper.closeDataBase();
        }
    };

    /**
     * The left image is a trend button for new scans (initView swaps its icon) and a plain back
     * button otherwise. The right image builds a DialogShareHelper whose callbacks open sharing,
     * printing or email.
     */
    private void initTitle() {
        mTitlebar.setTitle(getString(R.string.Charge_Report));
        mTitlebar.getRightPic().setImageResource(R.mipmap.ic_share);
        mTitlebar.getRightPic().setVisibility(View.VISIBLE);
        searchBTUtils = new SearchBTUtils(this);
        mTitlebar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("message"))) {
                    if (length == 0) {
                        ToastUtils.showShortToast(ChargeReportActivity.this, getString(R.string.NoData), false);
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
                mHelper = new DialogShareHelper(ChargeReportActivity.this) {
                    @Override
                    public void onClickWechat() {
                        setIntentClass(WechatShareActivity.class);
                    }

                    @Override
                    public void onClickPrint() {
                        // Asks for both location permissions before searchBTUtils.setConnect(2),
                        // since Android Bluetooth discovery needs location access; if they are
                        // denied nothing happens.
                        Acp.getInstance(ChargeReportActivity.this)
                                .request(new AcpOptions.Builder()
                                                .setPermissions(
                                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                                )
                                                .build(),
                                        new AcpListener() {
                                            @Override
                                            public void onGranted() {
                                                searchBTUtils.setConnect(2);

                                            }

                                            @Override
                                            public void onDenied(List<String> permissions) {
                                            }
                                        });

                    }

                    @Override
                    public void onClickEmail() {
                        Intent intent = new Intent(ChargeReportActivity.this, SendEmailActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                };
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_charge_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    /**
     * The database must be open before anything else here, because later steps and replies use
     * db_helper. requestNineReport is sent before the message is decoded, using the carPlate and
     * carVin already in dataCont.
     */
    @Override
    protected void initView() {
        db_helper = new DB_Helper(this);
        db_helper.openDataBase();
        Intent intent1 = getIntent();
        if (intent1 != null)
            mIsSaveAuto = intent1.getBooleanExtra("isAotoSave", false);
        if (PendingData.pendingMaps.size() != 0) {
            //待上传数据状态 这2个值有新的意义了
            MyApplication.dataCont.setStatus(1);
            MyApplication.dataCont.setInstallDate(System.currentTimeMillis());
        }
        initTitle();
        requestNineReport();
        mCustomStartUpAbility.setRingBackgroundColor(getResources().getColor(R.color.battry_yuanbg));
        mCustomEngineStatus.setRingBackgroundColor(getResources().getColor(R.color.battry_yuanbg));
        mCustomBatteryElectricity.setRingBackgroundColor(getResources().getColor(R.color.battry_yuanbg));
        // True exactly when the "message" extra is non-empty, the same test the left title button
        // uses.
        isnewDate = !TextUtils.isEmpty(getIntent().getStringExtra("message"));
        if (isnewDate) {
            long currentTimeMillis = System.currentTimeMillis();
            MyApplication.dataCont.setCreateTime(currentTimeMillis);
            MyApplication.dataCont.setTestTime(currentTimeMillis);
            MyApplication.dataCont.setCompanyName(SharedPreferenceUtils.getCompanyName(this));
            MyApplication.dataCont.setTechnicianName(SharedPreferenceUtils.getNickName(this));
            MyApplication.dataCont.setUsername(SharedPreferenceUtils.getUserName(this));
            MyApplication.dataCont.setAppVersion(SharedPreferenceUtils.getVersion(this));
            mTvSubmit.setVisibility(View.VISIBLE);
            mTvSubmit.setText(getString(R.string.submit));
            mTitlebar.getLeftImage().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trend, 0, 0, 0);
            // Two message layouts: without "|" the text is read as fixed-width segments, with "|"
            // it is split at each bar.
            if (!getIntent().getStringExtra("message").contains("|")) {
                decoded = true;
                //前11段每段10位分别解密 第12段从第3位起直接取值
                String message;
                String[] messages = new String[11];
                for (int i = 0; i < messages.length; i++) {
                    // Segment i covers characters i*10 to i*10+10, so i = 0 reads 0..10 and i = 10
                    // reads 100..110; a shorter message throws StringIndexOutOfBoundsException.
                    messages[i] = getIntent().getStringExtra("message").substring(i * 10, 10 * (i + 1));
                }
                message = "";
                scannincode = XXTEA.getXXTEAB(messages);
                for (int i = 0; i < 12; i++) {
                    if (i < 11) {
                        message += scannincode[i] + ",";
                    } else if (i == 11) {
                        // For i = 11 this takes characters 112..120, so the whole message must be
                        // at least 120 characters long; that text is appended raw after the eleven
                        // comma-joined values.
                        message += getIntent().getStringExtra("message").substring(i * 10 + 2, 10 * (i + 1));
                    }
                }
                // Takes out spaces and brackets so that each comma-separated piece can be parsed
                // as a number.
                message = message.replace(" ", "");
                message = message.replace("[", "");
                message = message.replace("]", "");
                String[] Strings = message.split(",");
                // Only a split into exactly 12 pieces is used. Otherwise decoded is already true
                // but doublescannincode and instrumentNumber keep their old static values, and
                // dataCont is not recalculated.
                if (Strings.length == 12) {
                    doublescannincode = new double[Strings.length];
                    for (int i = 0; i < Strings.length; i++) {
                        // Double.parseDouble throws NumberFormatException if the raw 12th segment
                        // is not numeric.
                        doublescannincode[i] = Double.parseDouble(Strings[i]);
                    }
                    instrumentNumber = Long.parseLong(Strings[1]);
                    // Replaces the shared record with the one returned, so any reference to the
                    // old dataCont object no longer sees later changes.
                    MyApplication.dataCont = ChargeCalculationUtil.GetCalculationInfo(MyApplication.dataCont, instrumentNumber, Strings);
                }
            } else {
                // Indices 0, 1, 4 and 5 are scaled by 0.01 (1234 becomes 12.34), index 6 by 0.1,
                // and 2 and 3 are copied as they are. At least eight values are needed for index
                // 7; any values past index 6 stay 0.0 in doublescannincode.
                scannincode = XXTEA.getXXTEA(getIntent().getStringExtra("message").split("\\|"));
                doubrerute = new double[3];
                doublescannincode = new double[scannincode.length];
                doublescannincode[0] = scannincode[0] * 0.01;
                doublescannincode[1] = Double.valueOf(df.format(scannincode[1] * 0.01));
                doublescannincode[2] = scannincode[2];
                doublescannincode[3] = scannincode[3];
                doublescannincode[4] = scannincode[4] * 0.01;
                doublescannincode[5] = scannincode[5] * 0.01;
                doublescannincode[6] = scannincode[6] * 0.1;
                // BigDecimal of an int followed by longValue only widens the value; nothing is
                // rounded.
                instrumentNumber = new BigDecimal(scannincode[7]).longValue();
                decoded = true;
            }
        } else {
            // An existing report is only being viewed, so the submit button becomes a back button
            // and saveReport only finishes.
            mTvSubmit.setText(getString(R.string.back_top));
        }
    }

    /**
     * onResume waits for this before filling a new scan, because setInfo reads the values the
     * decode writes into dataCont.
     */
    boolean decoded;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the views are rebuilt from dataCont each time the screen comes
        // back.
        if (isnewDate) {
            if (decoded) {
                setInfo();
            }
        } else {
            setInfo();
        }
        Log.e("dataCont", gson.toJson(MyApplication.dataCont) + "---");
    }

    double[] doubrerute;

    /**
     * Reads only MyApplication.dataCont and the two flags isnewDate and PendingData.pendingMaps,
     * and writes nothing back except clearing a "null" chargeVoltage.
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
        // While a replacement is queued, the change-battery button keeps the visibility it already
        // had; otherwise it is hidden once the record is marked as changed.
        if (PendingData.pendingMaps.size() == 0) {
            llChangeBattery.setVisibility(MyApplication.dataCont.isHasChanged() ? View.GONE : View.VISIBLE);
        }
        // A chargeMalfunction of 0 shows the green battery and hides the star text; any other
        // value shows the red battery and the Battery_Fault_1 text.
        if (MyApplication.dataCont.chargeMalfunction == 0) {
            txt_star.setText("");
            txt_star.setVisibility(View.INVISIBLE);
            mIVBtStauts.setImageResource(R.mipmap.battery_green);
            mTvBatteryCapacity.setTextColor(getResources().getColor(R.color.battryGree));
        } else {
            txt_star.setText(getString(R.string.Battery_Fault_1));
            txt_star.setVisibility(View.VISIBLE);
            mIVBtStauts.setImageResource(R.mipmap.battery_red);
            mTvBatteryCapacity.setTextColor(getResources().getColor(R.color.battryRed));
        }
        if (!TextUtils.isEmpty(MyApplication.dataCont.getCode())) {
            txt_no.setText(getString(R.string.Test_SN) + (TextUtils.isEmpty(MyApplication.dataCont.getCode()) ? "" : MyApplication.dataCont.getCode()));

        } else {
            txt_no.setText("");
        }
        if (!TextUtils.isEmpty(TimeUtils.getdataOne(MyApplication.dataCont.getCreateTime()))) {
            txt_date.setText(getString(R.string.DateInfo) + (TextUtils.isEmpty(TimeUtils.getdataOne(MyApplication.dataCont.getCreateTime())) ? "" : TimeUtils.getdataOne(MyApplication.dataCont.getCreateTime())));
        } else {
            txt_date.setText("");
        }
        // New scans never show a date, even though setCreateTime was called in initView.
        if (isnewDate) {
            txt_date.setText("");
        }
        // Capacity is shown with one decimal and voltage with two, e.g. "60Ah" becomes "60.0" and
        // "12.6V" becomes "12.60"; text that is still not numeric after the unit is removed makes
        // Float.parseFloat throw.
        DecimalFormat df = new DecimalFormat("0.0");
        DecimalFormat dftwo = new DecimalFormat("0.00");
        mTvBatteryCapacity.setText(df.format(Float.parseFloat(TextUtils.isEmpty(MyApplication.dataCont.voltageCapacity) ? "0" : MyApplication.dataCont.voltageCapacity.replace("Ah", ""))));
        //充电模式
        String chargePattern = MyApplication.dataCont.chargePattern;
        mTvChargeMode.setText(chargePattern);
        mTVChargelen.setText(MyApplication.dataCont.getChargeLength());
        // The literal text "null" is turned into an empty string, so the voltage below shows 0.00
        // instead of failing to parse.
        if(!TextUtils.isEmpty(MyApplication.dataCont.chargeVoltage) && "null".equals(MyApplication.dataCont.chargeVoltage))
            MyApplication.dataCont.chargeVoltage="";
        txt_stargang.setText(dftwo.format(Float.parseFloat(TextUtils.isEmpty(MyApplication.dataCont.chargeVoltage) ? "0" : MyApplication.dataCont.chargeVoltage.replace("V", ""))));
        mTvElectricityDetail.setText(getString(R.string.Battery_ChargeMode) + "\n" + chargePattern);
        mTvStartUpAbilityDetail.setText(getString(R.string.Battery_ChargeDuration) + "\n" + MyApplication.dataCont.getChargeLength() + getString(R.string.hour));
        mTvEngineStatusDetail.setText(getString(R.string.Battery_CurrentVoltage) + "" + "\n" + dftwo.format(Float.parseFloat(TextUtils.isEmpty(MyApplication.dataCont.chargeVoltage) ? "0" : MyApplication.dataCont.chargeVoltage.replace("V", ""))) + "V");
    }

    /**
     * GET with request code 2; the reply sets length and possibly printQrCodeUrl, so until it
     * arrives the trend button reports no data.
     */
    private void requestNineReport() {
        Map<String, String> maps = new HashMap<>();
        maps.put("carPlate", MyApplication.dataCont.getCarPlate());
        maps.put("carVin", MyApplication.dataCont.getCarVin());
        okhttpHelper.GetJson("https://api.vendor.example/v2/api/detection/getRecord", maps, 2);
    }
    //评估值
    public double getDoubCCA(double Doubscancca, double resistancenum) {
        double num = 1.3;
        double dou1 = 1;
        //标准
        switch (MyApplication.dataCont.getStandard()) {
            case 1:
                num = 1.3;
                break;
            case 2:
                num = 1.3;
                break;
            case 3:
                num = 0.95;
                break;
            case 4:
                num = 0.85;
                break;
            case 5:
                num = 0.56;
                break;
            default:
            num = 1;
            break;
        }
        //类型
        switch (MyApplication.dataCont.getBatteryType()) {
            case 1:
                dou1 = 1;
                break;
            case 2:
                dou1 = 0.82;
                break;
            case 3:
                dou1 = 0.825;
                break;
            case 4:
                dou1 = 0.825;
                break;
            case 5:
                dou1 = 0.825;
                break;
        }
        if (MyApplication.dataCont.getStandard() == 6) {
            return Doubscancca - resistancenum;
        } else {
            return Doubscancca * num * dou1;
        }
    }

    //标准 类型系数
    public double getGetLeiXing() {
        double num = 1.3;
        double dou1 = 1;
        //标准
        switch (MyApplication.dataCont.getStandard()) {
            case 1:
                num = 1.3;
                break;
            case 2:
                num = 1.3;
                break;
            case 3:
                num = 0.95;
                break;
            case 4:
                num = 0.85;
                break;
            case 5:
                num = 0.56;
                break;
            default:
            num = 1;
            break;
        }
        //类型
        switch (MyApplication.dataCont.getBatteryType()) {
            case 1:
                dou1 = 1;
                break;
            case 2:
                dou1 = 0.82;
                break;
            case 3:
                dou1 = 0.825;
                break;
            case 4:
                dou1 = 0.825;
                break;
            case 5:
                dou1 = 0.825;
                break;
        }
        return num * dou1;
    }


    /**
     * Scales by 0.01 and rounds to two decimals through the string form, e.g. 1250 becomes 12.5.
     */
    public double setdouble(double dou) {
        dou = Double.valueOf(dftwo.format((dou * 0.01)));
        return dou;
    }

    /**
     * Rounds to two decimals without scaling, e.g. 3.14159 becomes 3.14.
     */
    public double setdoubleChane(double dou) {
        dou = Double.valueOf(df.format(dou));
        return dou;
    }

    //点击事件
    @OnClick({R.id.tv_more, R.id.tv_del_report, R.id.tv_change_battery, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                bundle = new Bundle();
                // Passes the opposite of this screen's own canEdit extra to the detail screen.
                bundle.putBoolean("canEdit", !getIntent().getExtras().getBoolean("canEdit"));
                bundle.putInt("report_state", 1);
                setIntentClass(TestReportDetailActivity.class, bundle);
                break;
            case R.id.tv_change_battery:
                // For a new scan the record is first given a job number, a test id if it has none,
                // and reset submit fields. It is then marked as changed, and both the object and
                // its post map are put into PendingData, so the next report screen uploads it
                // before its own record.
                new DialogHelper(this, getString(R.string.ConfirmBatteryReplacement)) {

                    @Override
                    public void OnclikOK() {
                        if (isnewDate) {
                            long currentTimeMillis = System.currentTimeMillis();
                            MyApplication.dataCont.setOrderNumber(SharedPreferenceUtils.getJobNumber(ChargeReportActivity.this));
                            if (TextUtils.isEmpty(MyApplication.dataCont.getTestId())) {
                                // An existing test id is kept; only a missing one gets the current
                                // millis plus a random UUID.
                                MyApplication.dataCont.setTestId(currentTimeMillis + UUID.randomUUID().toString());
                            }
                            MyApplication.dataCont.setHasSubmit(false);
                            MyApplication.dataCont.setRecordId(0);
                            MyApplication.dataCont.submitType = 2;
                            MyApplication.dataCont.state = -2;
                        }
                        MyApplication.dataCont.setHasChanged(true);
                        // PendingData now holds the same object as dataCont at this moment, so
                        // later changes made through that reference also show up in the queued
                        // record.
                        PendingData.pendingDataCont = MyApplication.dataCont;
                        Map<String, String> maps = ResponseUtils.GetPostMapCharge(ChargeReportActivity.this, MyApplication.dataCont);
                        maps.put("token", SharedPreferenceUtils.getToken(ChargeReportActivity.this));
                        PendingData.pendingMaps.add(maps);
                        Intent intent = new Intent(ChargeReportActivity.this, BatteryInfoScanEnterActivity.class);
                        intent.putExtra("isboolean", true);
                        intent.putExtra("type", 2);
                        intent.putExtra("CHANGEBATTERY", 1);
                        startActivity(intent);
                        finish();
                    }
                };
                break;
            case R.id.tv_del_report:
                // Three outcomes: a new scan drops the pending queue and leaves; a record whose
                // hasSubmit flag is set loses only its local row; any other record is hidden on
                // the server with request code 2000. With no network that last case returns
                // silently and the dialog does nothing.
                new DialogHelper(this, getString(R.string.ConfirmDelReport)) {

                    @Override
                    public void OnclikOK() {
                        if (isnewDate) {
                            PendingData.pendingDataCont = null;
                            PendingData.pendingMaps = new ArrayList<>();
                            // Cleared first so that onBackPressed only finishes instead of
                            // uploading the record that is being discarded.
                            mIsSaveAuto = false;
                            onBackPressed();
                        } else {
                            if (MyApplication.dataCont.isHasSubmit()) {
                                if (db_helper.queryData(MyApplication.dataCont.getId()) != null) {
                                    db_helper.deleteData(MyApplication.dataCont.getId());
                                }
                                InspectionRecordListActivity.ISonResume = true;
                                finishActivity();
                                finish();
                            } else {
                                if (!WangLuoUtil.isNetworkConnected(ChargeReportActivity.this)) {
                                    return;
                                }
                                Map<String, String> maps = new HashMap<>();
                                maps.put("id", MyApplication.dataCont.getReportid());
                                okhttpHelper.PostJson("https://api.vendor.example/v2/api/detection/hidden", maps, 2000);
                            }
                        }
                    }
                };
                break;
            case R.id.tv_submit:
                // Without this guard a quick second tap would insert the record again and post it
                // twice.
                if (Util.isFastDoubleClick()) {
                    return;
                }
                saveReport();
                break;
        }
    }
    //充电数据上传成功之后 需要关闭的界面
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
        //通知关闭 测试界面
        EventBus.getDefault().post(new BatteryInfoScanActivityFinishBus());
        if (BatteryTestSettingActivity.instance != null) {
            BatteryTestSettingActivity.instance.finish();
            BatteryTestSettingActivity.instance = null;
        }
    }

    //基础数据
    private void httpStart(String orderNo, boolean mIsUplode) {
        if (mIsUplode) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamps are refreshed only when they are already set, so a zero create or test
        // time stays zero.
        if (MyApplication.dataCont.getCreateTime() != 0) {
            MyApplication.dataCont.setCreateTime(currentTimeMillis);
        }
        if (MyApplication.dataCont.getTestTime() != 0) {
            MyApplication.dataCont.setTestTime(currentTimeMillis);
        }
        MyApplication.dataCont.setOrderNumber(orderNo);
        // A new test id on every call, unlike the change-battery path, which keeps an existing
        // one.
        MyApplication.dataCont.setTestId(currentTimeMillis + UUID.randomUUID().toString());
        MyApplication.dataCont.setHasChanged(false);
        MyApplication.dataCont.setHasSubmit(false);
        MyApplication.dataCont.setRecordId(0);
        MyApplication.dataCont.submitType = 2;
        MyApplication.dataCont.state = -2;
        MyApplication.dataCont.setAppVersion(SharedPreferenceUtils.getVersion(this));
        // When reached from saveReport, pendingDataCont has already been inserted and set to null,
        // so this insert is skipped there.
        if (PendingData.pendingDataCont != null) {
            dbidChange = db_helper.insertData(PendingData.pendingDataCont);
        }
        // The local insert comes before the upload so that an offline or failed upload still
        // leaves the row for later. The post is made only when the insert returns a positive id.
        dbid = db_helper.insertData(MyApplication.dataCont);
        if (WangLuoUtil.isNetworkConnected(this)) {
            if (dbid > 0) {
                Map<String, String> maps = ResponseUtils.GetPostMapCharge(this, MyApplication.dataCont);
                maps.put("token", SharedPreferenceUtils.getToken(this));
                LoadingDialogUtils.showDialog(this);
                okhttpHelper.PostJson("https://api.vendor.example/v2/api/u/detection/record", maps, 0);
                // Set after the post map was built, so the value sent is the one from before this
                // call.
                MyApplication.dataCont.setAlreadyChangeStatus(0);
            }
        } else {
            // Offline, the record stays in the database and the flow closes as if the upload had
            // succeeded.
            InspectionRecordListActivity.ISonResume = true;
            finishActivity();
            finish();
        }
    }
    boolean mIsSaveAuto = false;
    /**
     * Only new scans are uploaded: a queued replacement first with code 1, then the current record
     * with code 0. With getisInputNO set and no order number, a dialog asks for a job number
     * before the upload starts.
     */
    public void saveReport() {
        if (isnewDate) {
            if (PendingData.pendingMaps.size() > 0) {
                // Forces the queued map's hasChanged entry to "1", and the queued object to match,
                // but only when the key is already present.
                if (PendingData.pendingMaps.get(0).containsKey("hasChanged")) {
                    PendingData.pendingMaps.get(0).remove("hasChanged");
                    PendingData.pendingMaps.get(0).put("hasChanged", "1");
                    if (PendingData.pendingDataCont != null) PendingData.pendingDataCont.setHasChanged(true);
                }
                if (PendingData.pendingDataCont != null) {
                    // Any earlier row for the queued record is replaced, and the new id goes to
                    // dbidChange, which the code-1 reply deletes.
                    if (db_helper.queryData(PendingData.pendingDataCont.getId()) != null) {
                        db_helper.deleteData(PendingData.pendingDataCont.getId());
                    }
                    dbidChange = db_helper.insertData(PendingData.pendingDataCont);
                }
                httpStart(PendingData.pendingMaps.get(0));
                // The queue is cleared straight after posting, so a second submit cannot send the
                // replacement again.
                PendingData.pendingMaps = new ArrayList<>();
                PendingData.pendingDataCont = null;
            }
            MyApplication.dataCont.submitType = 2;
            MyApplication.dataCont.state = -2;
            if (!SharedPreferenceUtils.getisInputNO(this)) {
                if (!TextUtils.isEmpty(MyApplication.dataCont.getOrderNumber())) {
                    httpStart(MyApplication.dataCont.getOrderNumber(),false);
                } else {
                    httpStart("",false);
                }
            } else {
                if (!TextUtils.isEmpty(MyApplication.dataCont.getOrderNumber())) {
                    httpStart(MyApplication.dataCont.getOrderNumber(),false);
                } else {
                    new DialogWithEditTextHelper(this, getString(R.string.job_number)) {

                        @Override
                        public void GetEdt(String content) {
                            ResponseUtils.HideSoftwareDisk(ChargeReportActivity.this);
                            // Waits 500 ms after hiding the keyboard before the upload starts.
                            mTitlebar.postDelayed(new Runnable() {
                                public void run() {
                                    httpStart(content,false);
                                }

                            }, 500);
                        }
                    };
                }
            }

        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // searchBTUtils is created in initTitle, so its broadcast is always set up before this
        // runs.
        super.onDestroy();
        db_helper.closeDataBase();
        searchBTUtils.uninitBroadcast();
    }
    @Override
    public void onBackPressed() {
        // The upload below continues in SaveReportService after this screen is gone; when a job
        // number is asked for, the screen stays until one is entered.
        if (mIsSaveAuto) {
            if (saveReportService == null) {
                // dbid is still 0 here unless httpStart has already inserted the record.
                saveReportService = new SaveReportService(dbid, dbidChange);
            }
            // As in saveReport, the queued record goes first.
            if (PendingData.pendingMaps.size() > 0) {

                MyApplication.dataCont.submitType = 2;
                MyApplication.dataCont.state = -2;
                if (PendingData.pendingMaps.get(0).containsKey("hasChanged")) {
                    PendingData.pendingMaps.get(0).remove("hasChanged");
                    PendingData.pendingMaps.get(0).put("hasChanged", "1");
                    if (PendingData.pendingDataCont != null) PendingData.pendingDataCont.setHasChanged(true);
                }
                if (PendingData.pendingDataCont != null) {
                    if (db_helper.queryData(PendingData.pendingDataCont.getId()) != null) {
                        db_helper.deleteData(PendingData.pendingDataCont.getId());
                    }
                    dbidChange = db_helper.insertData(PendingData.pendingDataCont);
                    // Rebuilt so the service holds the new dbidChange instead of the one it was
                    // created with.
                    saveReportService = new SaveReportService(dbid, dbidChange);
                }
                // The map overload sends the queued record, and the overloads taking an order
                // number send the current one.
                saveReportService.httpStartOut2(PendingData.pendingMaps.get(0));
                PendingData.pendingMaps = new ArrayList<>();
                PendingData.pendingDataCont = null;
            }
            if (!SharedPreferenceUtils.getisInputNO(this)) {
                if (!TextUtils.isEmpty(MyApplication.dataCont.getOrderNumber())) {
                    saveReportService.httpStartOut2(MyApplication.dataCont.getOrderNumber(), false);
                } else {
                    saveReportService.httpStartOut2("", false);
                }
            } else {
                if (!TextUtils.isEmpty(MyApplication.dataCont.getOrderNumber())) {
                    saveReportService.httpStartOut2(MyApplication.dataCont.getOrderNumber(), false);
                } else {
                    new DialogWithEditTextHelper(this, getString(R.string.job_number)) {

                        @Override
                        public void GetEdt(String content) {
                            ResponseUtils.HideSoftwareDisk(ChargeReportActivity.this);
                            saveReportService.httpStartOut2(content, false);
                            finish();
                        }
                    };
                    // Skips super.onBackPressed so the screen stays until the dialog callback
                    // enters a number and finishes.
                    return;
                }
            }
        } else {
            finish();
        }
        super.onBackPressed();
    }

    /**
     * The dialog is built once and reused, so the title given on the first call is kept for later
     * calls. Empty input shows a toast and leaves the dialog open; any other input is uploaded
     * through httpStart 500 ms after the keyboard is hidden.
     */
    public void showInputDialog(final String title) {
        if (myDialog == null) {
            myDialog = new Dialog(this, R.style.loading_dialog);
            //填充对话框的布局
            myDialog.getWindow().setContentView(R.layout.dialog_prompt_with_edittext);
            final EditText editText = myDialog.findViewById(R.id.et_content);
            //点击外部不会取消dialog
            myDialog.setCanceledOnTouchOutside(false);
            TextView tvTitle = myDialog.getWindow().findViewById(R.id.tv_title);
            final EditText et_content = myDialog.getWindow().findViewById(R.id.et_content);
            tvTitle.setText(title);
            myDialog.getWindow().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        final String resultContent = editText.getText().toString();
                        ResponseUtils.HideSoftwareDisk(ChargeReportActivity.this);
                        mTitlebar.postDelayed(new Runnable() {
                            public void run() {
                                httpStart(resultContent,false);
                            }

                        }, 500);
                        myDialog.dismiss();
                    } else {
                        ToastUtils.showShortToast(ChargeReportActivity.this, "请输入内容!", false);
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

    //基础数据
    private void httpStart(Map<String, String> PostData) {
        PostData.put("token", SharedPreferenceUtils.getToken(this));
        LoadingDialogUtils.showDialog(this);
        okhttpHelper.PostJson("https://api.vendor.example/v2/api/u/detection/record", PostData, 1);
        MyApplication.dataCont.setAlreadyChangeStatus(1);
    }
}
