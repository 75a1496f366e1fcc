/*
 * Shows a battery test report built from the shared MyApplication.dataCont, and lets the user
 * change the battery type, test standard, rated value and order number. initView applies the
 * canEdit argument to those four fields, then GetInfo fills every field from dataCont. Battery
 * type and standard are changed through a popup picker. Rated value and order number are edited in
 * InspectionReportModifyActivity, started with request codes 1 and 2 and handled in
 * onActivityResult. Each edit writes back into dataCont. When NewTestingReportActivity.isnewDate
 * is set, dataCont is replaced by the CalculationUtil result and GetInfo runs again, so the
 * derived values refresh.
 */
package com.velrador.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrador.app.BaseHomeFragment;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.module.CalculationUtil;
import com.velrador.app.module.NewTestingReportActivity;
import com.velrador.app.test.InspectionReportModifyActivity;
import com.velrador.app.utils.CanEditUtils;
import com.velrador.app.utils.ConstantStringUtils;
import com.velrador.app.utils.SecondPickerUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.TimeUtils;

import java.text.DecimalFormat;

public class TestReport1Fragment extends BaseHomeFragment {


    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.txt_hour)
    TextView txt_hour;
    @BindView(R.id.txt_ah)
    TextView txt_ah;
    @BindView(R.id.txt_mastvoltage)
    TextView txt_mastvoltage;
    @BindView(R.id.txt_result)
    TextView txt_result;
    @BindView(R.id.txt_sebeiNo)
    TextView txt_sebeiNo;

    @BindView(R.id.txt_title0)
    TextView txt_title0;
    @BindView(R.id.txt_title1)
    TextView txt_title1;
    @BindView(R.id.txt_title2)
    TextView txt_title2;
    @BindView(R.id.txt_title3)
    TextView txt_title3;
    @BindView(R.id.txt_title4)
    TextView txt_title4;
    @BindView(R.id.txt_title5)
    TextView txt_title5;
    @BindView(R.id.txt_title6)
    TextView txt_title6;
    @BindView(R.id.txt_title7)
    TextView txt_title7;
    @BindView(R.id.txt_title8)
    TextView txt_title8;
    @BindView(R.id.txt_title9)
    TextView txt_title9;
    @BindView(R.id.txt_title10)
    TextView txt_title10;
    @BindView(R.id.txt_title11)
    TextView txt_title11;


    @BindView(R.id.txt_title12)
    TextView txt_title12;
    @BindView(R.id.txt_title13)
    TextView txt_title13;
    @BindView(R.id.txt_title14)
    TextView txt_title14;
    @BindView(R.id.txt_title15)
    TextView txt_title15;

    /**
     * One picker helper serves both the battery type popup and the test standard popup.
     */
    private SecondPickerUtils mSecondPickerUtils = new SecondPickerUtils();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charginginfo;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments() is null unless the fragment was built through newInstance, so creating it
        // any other way makes this line throw.
        canEdit = getArguments().getBoolean("canEdit");
        // Only the four fields wired in onViewClicked get the edit state.
        CanEditUtils.setCanEdit(canEdit, txt_title12);
        CanEditUtils.setCanEdit(canEdit, txt_title14);
        CanEditUtils.setCanEdit(canEdit, txt_title13);
        CanEditUtils.setCanEdit(canEdit, txt_title15);
        //获取当前充电仪的信息
        GetInfo();
    }

    /**
     * Overwrites every field from dataCont on each call, so it can run again after any
     * recalculation.
     */
    private void GetInfo() {
        //充电仪的信息
        if (MyApplication.dataCont.getChargeDate() > 0) {
            txt_date.setText(TimeUtils.getdataTwo(MyApplication.dataCont.getChargeDate()));
        } else {
            txt_date.setText("--");
        }

        // Empty values show "--" in the summary rows but an empty string in the detail rows below;
        // for example, a length of "3" shows "3" followed by the hour string.
        txt_hour.setText(TextUtils.isEmpty(MyApplication.dataCont.getChargeLength()) ? "--" : MyApplication.dataCont.getChargeLength() + getString(R.string.hour));
        txt_ah.setText(TextUtils.isEmpty(MyApplication.dataCont.getChargeAH()) ? "--" : MyApplication.dataCont.getChargeAH() + "AH" + "");
        // A max voltage of exactly 0 counts as missing; a value of 14.2 shows "14.2V".
        txt_mastvoltage.setText(MyApplication.dataCont.getMaxVoltage() == 0 ? "--" : MyApplication.dataCont.getMaxVoltage() + "V" + "");
        txt_result.setText(TextUtils.isEmpty(MyApplication.dataCont.getReason()) ? "" : MyApplication.dataCont.getReason());

        //设备型号
        txt_sebeiNo.setText(MyApplication.dataCont.getEqupmentType());


        //充电模式
        txt_title0.setText(TextUtils.isEmpty(MyApplication.dataCont.chargePattern) ? "" : MyApplication.dataCont.chargePattern);
        txt_title0.setText(MyApplication.dataCont.chargePattern);

        // For example, "12" shows "12.00" and "3.456" shows "3.46".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        //充电时间
        txt_title1.setText(TextUtils.isEmpty(MyApplication.dataCont.getChargeLength()) ? "" : MyApplication.dataCont.getChargeLength() + getString(R.string.hour));
        //电池容量
        txt_title2.setText(TextUtils.isEmpty(MyApplication.dataCont.voltageCapacity) ? "" : MyApplication.dataCont.voltageCapacity + "Ah");
        //开始电压
        txt_title3.setText(decimalFormat.format(Float.parseFloat(TextUtils.isEmpty(MyApplication.dataCont.chargeStartVoltage) ? "0" : MyApplication.dataCont.chargeStartVoltage)) + "V");
        //结束电压
        if (!TextUtils.isEmpty(MyApplication.dataCont.chargeVoltage) && "null".equals(MyApplication.dataCont.chargeVoltage)) {
            // The literal text "null" is cleared so that it parses as 0, because
            // Float.parseFloat("null") would throw NumberFormatException.
            MyApplication.dataCont.chargeVoltage = "";
        }
        // An empty end voltage shows "0.00V"; any other text that is not a number makes
        // Float.parseFloat throw.
        txt_title4.setText(decimalFormat.format(Float.parseFloat(TextUtils.isEmpty(MyApplication.dataCont.chargeVoltage) ? "0" : MyApplication.dataCont.chargeVoltage)) + "V");
        //充电电流
        txt_title5.setText(TextUtils.isEmpty(MyApplication.dataCont.chargeCurrent) ? "" : MyApplication.dataCont.chargeCurrent + "A");
        //充电量
        txt_title6.setText("" + MyApplication.dataCont.chargeAmount);
        //充电故障
        txt_title7.setText("0" + MyApplication.dataCont.chargeMalfunction);
        //检测编号
        txt_title8.setText(TextUtils.isEmpty(MyApplication.dataCont.checkCode) ? "" : MyApplication.dataCont.checkCode);
        //测试仪的版本号
        txt_title9.setText(TextUtils.isEmpty(MyApplication.dataCont.getInstrumentVersion()) ? "" : MyApplication.dataCont.getInstrumentVersion());
        //测试仪的编号
        txt_title10.setText(TextUtils.isEmpty(MyApplication.dataCont.getInstrumentNumber()) ? "" : MyApplication.dataCont.getInstrumentNumber());
        //测试时间
        if (MyApplication.dataCont.getCreateTime() > 0) {
            // The creation time is preferred when it is positive; otherwise the test time is
            // formatted instead.
            txt_title11.setText(TimeUtils.getdataOne(MyApplication.dataCont.getCreateTime()));
        } else {
            txt_title11.setText(TimeUtils.getdataOne(MyApplication.dataCont.getTestTime()));
        }
        //电池类型

        String[] battertypearray = new String[]{getString(R.string.Maintenance_Free), getString(R.string.wet), getString(R.string.EFB2), getString(R.string.AGM_Flat), getString(R.string.AGM_Spiral), getString(R.string.GEL2)};
        // getBatteryType() must be 0 to 5 to index this six-entry array. The picker stores pos -
        // 1, so picker position 1 maps to index 0.
        txt_title12.setText(battertypearray[MyApplication.dataCont.getBatteryType()]);
        //测试标准
        String[] StandardArray = new String[]{getString(R.string.CCA2), getString(R.string.CA2), getString(R.string.MCA2), getString(R.string.EN3), getString(R.string.EN4), getString(R.string.DIN2), getString(R.string.mohm2)};
        // getStandard() must be 0 to 6. The same index also picks the unit from
        // ConstantStringUtils.CompanyArray for the rated value below.
        txt_title13.setText(StandardArray[MyApplication.dataCont.getStandard()]);
        //额定值
        txt_title14.setText((int) MyApplication.dataCont.getRatedValue() + ConstantStringUtils.CompanyArray[MyApplication.dataCont.getStandard()]);
        //订单编号
        txt_title15.setText(TextUtils.isEmpty(MyApplication.dataCont.getOrderNumber()) ? "" : MyApplication.dataCont.getOrderNumber());

    }


    /**
     * The flag travels in the arguments bundle and is read back in initView, so it survives
     * recreation of the fragment.
     */
    public static TestReport1Fragment newInstance(boolean canEdit) {
        Bundle args = new Bundle();
        args.putBoolean("canEdit", canEdit);
        TestReport1Fragment fragment = new TestReport1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared handler for the four editable fields; it dispatches on the id of the clicked view.
     */
    @OnClick({R.id.txt_title12, R.id.txt_title13, R.id.txt_title14, R.id.txt_title15})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_title12://电池类型
                // The listener runs later, when the user picks an entry from
                // SharedPreferenceUtils.BatteryStr.
                mSecondPickerUtils.openPopupWindow(getActivity(), txt_title12, R.layout.dialog_bottom_popwindow_show_second, SharedPreferenceUtils.BatteryStr, new SecondPickerUtils.OnClickListener() {
                    @Override
                    public void onItemClickListner(View view, int pos) {
                        // The label comes from the picker list, while the stored type is shifted
                        // down by one; for example, pos 2 is stored as 1, which GetInfo shows as
                        // battertypearray[1].
                        txt_title12.setText(SharedPreferenceUtils.BatteryStr[pos]);
                        MyApplication.dataCont.setBatteryType(pos - 1);
                        if (NewTestingReportActivity.isnewDate) {
                            // The recomputed object replaces dataCont before GetInfo redraws every
                            // field from it. Without isnewDate, only the picked label and stored
                            // type change.
                            MyApplication.dataCont = CalculationUtil.GetCalculationInfo(MyApplication.dataCont, NewTestingReportActivity.instrumentNumber);
                            //重新获取充电信息
                            GetInfo();
                        }
                    }
                });
                break;
            case R.id.txt_title13://测试标准
                mSecondPickerUtils.openPopupWindow(getActivity(), txt_title13, R.layout.dialog_bottom_popwindow_show_second, SharedPreferenceUtils.TestStandard, new SecondPickerUtils.OnClickListener() {
                    @Override
                    public void onItemClickListner(View view, int pos) {
                        txt_title13.setText(SharedPreferenceUtils.TestStandard[pos]);
                        // The same one-step shift applies here; for example, pos 1 is stored as
                        // standard 0, which also selects the unit used for the rated value.
                        MyApplication.dataCont.setStandard(pos - 1);
                        if (NewTestingReportActivity.isnewDate) {
                            MyApplication.dataCont = CalculationUtil.GetCalculationInfo(MyApplication.dataCont, NewTestingReportActivity.instrumentNumber);
                            //重新获取充电信息
                            GetInfo();
                        }
                    }
                });
                break;
            case R.id.txt_title14://额定值
                // The request code, not the extra, tells onActivityResult which field to update; 1
                // means rated value.
                intent = new Intent(getActivity(), InspectionReportModifyActivity.class);
                intent.putExtra("modify_content", "ratedValue");
                startActivityForResult(intent, 1);
                break;
            case R.id.txt_title15://订单编号
                intent = new Intent(getActivity(), InspectionReportModifyActivity.class);
                intent.putExtra("modify_content", "orderNumber");
                // Request code 2 marks the order number edit.
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Holds only the most recently launched edit Intent; both edit cases overwrite it.
     */
    Intent intent;
    /**
     * Set once in initView from the arguments.
     */
    private boolean canEdit;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent leaves everything unchanged. resultCode is not checked, so any returned
        // intent is applied.
        if (intent != null) {
            String modifyContent = intent.getStringExtra("modify_content");
            switch (requestCode) {
                case 1:
                    // Empty text becomes 0, and text that is not a number makes Double.valueOf
                    // throw. "60" is stored as 60.0 and shown as "60.0" plus the unit until
                    // GetInfo redraws it as "60".
                    MyApplication.dataCont.setRatedValue(TextUtils.isEmpty(modifyContent) ? 0 : Double.valueOf(modifyContent));
                    txt_title14.setText(MyApplication.dataCont.getRatedValue() + ConstantStringUtils.CompanyArray[MyApplication.dataCont.getStandard()]);
                    if (NewTestingReportActivity.isnewDate) {
                        MyApplication.dataCont = CalculationUtil.GetCalculationInfo(MyApplication.dataCont, NewTestingReportActivity.instrumentNumber);
                        //重新获取充电信息
                        GetInfo();
                    }
                    break;
                case 2:
                    // The order number is stored as returned and triggers no recalculation.
                    MyApplication.dataCont.setOrderNumber(modifyContent);
                    txt_title15.setText(MyApplication.dataCont.getOrderNumber());
                    break;
            }
        }
    }
}
