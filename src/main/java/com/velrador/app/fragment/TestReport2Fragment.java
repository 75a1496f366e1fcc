/*
 * Renders and edits the one test record held in MyApplication.dataCont, which other screens share.
 * GetInfo reads the record into the ten labels. Each edit, whether a picker choice or text
 * returned by a modify screen, writes into that record and then calls changed. When
 * NewTestingReportActivity.isnewDate is set, changed rebuilds the record through CalculationUtil
 * before the labels are drawn again. Because the record is shared, edits made here need no result
 * passed back to the host screen.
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
import com.velrador.app.test.InspectionReportModifyRegionActivity;
import com.velrador.app.utils.CanEditUtils;
import com.velrador.app.utils.ConstantStringUtils;
import com.velrador.app.utils.DecimalFormatUtils;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SecondPickerUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.TimeUtils;

import java.text.DecimalFormat;

/**
 * 检测信息: the battery-test tab of the report details; type, standard, rating and order number
 * are editable when canEdit is set, and a fresh test is recalculated after each edit.
 */
public class TestReport2Fragment extends BaseHomeFragment {

    @BindView(R.id.txt_test_time)
    TextView txt_test_time;
    @BindView(R.id.txt_voltage)
    TextView txt_voltage;
    @BindView(R.id.txt_internal)
    TextView txt_internal;
    @BindView(R.id.txt_cca)
    TextView txt_cca;
    @BindView(R.id.txt_life)
    TextView txt_life;
    @BindView(R.id.txt_total_result)
    TextView txt_total_result;
    @BindView(R.id.txt_battery_type)
    TextView txt_battery_type;
    @BindView(R.id.txt_standard)
    TextView txt_standard;
    @BindView(R.id.txt_rated_value)
    TextView txt_rated_value;
    @BindView(R.id.txt_order_number)
    TextView txt_order_number;

    /**
     * One picker instance serves both the battery-type and standard choices.
     */
    private SecondPickerUtils mSecondPickerUtils = new SecondPickerUtils();

    /**
     * The fragment must be built through this factory, because initView reads canEdit from the
     * arguments it sets.
     */
    public static TestReport2Fragment newInstance(boolean canEdit) {
        Bundle args = new Bundle();
        args.putBoolean("canEdit", canEdit);
        TestReport2Fragment fragment = new TestReport2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detection_info;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments getArguments() is null, so a fragment made by its plain constructor
        // fails here.
        boolean canEdit = getArguments().getBoolean("canEdit");
        CanEditUtils.setCanEdit(canEdit, txt_battery_type);
        CanEditUtils.setCanEdit(canEdit, txt_standard);
        CanEditUtils.setCanEdit(canEdit, txt_rated_value);
        CanEditUtils.setCanEdit(canEdit, txt_order_number);
        GetInfo();
    }

    private void GetInfo() {
        // A record with createTime 0 or below shows testTime instead.
        txt_test_time.setText(TimeUtils.getdataOne(MyApplication.dataCont.getCreateTime() > 0
                ? MyApplication.dataCont.getCreateTime() : MyApplication.dataCont.getTestTime()));
        // Two fixed decimals: 12.6 shows as "12.60V".
        txt_voltage.setText(new DecimalFormat("0.00").format(MyApplication.dataCont.getVoltage()) + "V");
        txt_internal.setText(MyApplication.dataCont.getInternal() + "m\u03a9");
        // The standard picks the CCA unit from CompanyArray, and standard 6 uses entry 0. For
        // example, standard 2 uses entry 2 and standard 6 uses entry 0.
        txt_cca.setText(DecimalFormatUtils.format(MyApplication.dataCont.getCCAResult()) + ConstantStringUtils.CompanyArray[MyApplication.dataCont.getStandard() == 6 ? 0 : MyApplication.dataCont.getStandard()]);
        // The cast truncates, so 87.9 shows as "87%".
        txt_life.setText((int) MyApplication.dataCont.getLife() + "%");
        ResponseUtils.showState(getActivity(), MyApplication.dataCont.getTotalResult(), txt_total_result);
        // The stored type is one less than its array position, the same offset the picker applies
        // with pos - 1. A stored 2 shows BatteryStr[3].
        txt_battery_type.setText(SharedPreferenceUtils.BatteryStr[MyApplication.dataCont.getBatteryType() + 1]);
        txt_standard.setText(SharedPreferenceUtils.TestStandard[MyApplication.dataCont.getStandard() + 1]);
        // The rated-value unit indexes CompanyArray with the raw standard value.
        txt_rated_value.setText((int) MyApplication.dataCont.getRatedValue() + ConstantStringUtils.CompanyArray[MyApplication.dataCont.getStandard()]);
        txt_order_number.setText(MyApplication.dataCont.getOrderNumber());
    }

    /**
     * Recalculates a fresh test from the edited settings, then shows the values again.
     */
    private void changed() {
        // For a record that is not new, an edit is only stored and shown again, with no
        // recalculation.
        if (NewTestingReportActivity.isnewDate) {
            MyApplication.dataCont = CalculationUtil.GetCalculationInfo(MyApplication.dataCont, NewTestingReportActivity.instrumentNumber);
        }
        GetInfo();
    }

    @OnClick({R.id.txt_battery_type, R.id.txt_standard, R.id.txt_rated_value, R.id.txt_order_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_battery_type:
                mSecondPickerUtils.openPopupWindow(getActivity(), txt_battery_type, R.layout.dialog_bottom_popwindow_show_second, SharedPreferenceUtils.BatteryStr, new SecondPickerUtils.OnClickListener() {
                    @Override
                    public void onItemClickListner(View view, int pos) {
                        // The picker position goes back down by one to give the stored value.
                        // Choosing position 3 stores 2.
                        MyApplication.dataCont.setBatteryType(pos - 1);
                        changed();
                    }
                });
                break;
            case R.id.txt_standard:
                mSecondPickerUtils.openPopupWindow(getActivity(), txt_standard, R.layout.dialog_bottom_popwindow_show_second, SharedPreferenceUtils.TestStandard, new SecondPickerUtils.OnClickListener() {
                    @Override
                    public void onItemClickListner(View view, int pos) {
                        MyApplication.dataCont.setStandard(pos - 1);
                        changed();
                    }
                });
                break;
            case R.id.txt_rated_value:
                // Request code 1 marks the rated value for onActivityResult. The modify screen is
                // told which field it is editing through MODIFY_CONTENT.
                startActivityForResult(new Intent(getActivity(), InspectionReportModifyRegionActivity.class).putExtra(ConstantStringUtils.MODIFY_CONTENT, ConstantStringUtils.RatedValue), 1);
                break;
            case R.id.txt_order_number:
                // Request code 2: any request code other than 1 is treated as the order number
                // below.
                startActivityForResult(new Intent(getActivity(), InspectionReportModifyActivity.class).putExtra(ConstantStringUtils.MODIFY_CONTENT, ConstantStringUtils.OrderNumber), 2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 1 counts as a saved edit. Any other code, such as back-out, leaves the
        // record unchanged.
        if (resultCode != 1) return;
        String modifyContent = intent.getStringExtra(ConstantStringUtils.MODIFY_CONTENT);
        if (requestCode == 1) {
            // Empty text stores 0. Text that Double.valueOf cannot parse throws
            // NumberFormatException.
            MyApplication.dataCont.setRatedValue(TextUtils.isEmpty(modifyContent) ? 0 : Double.valueOf(modifyContent));
        } else {
            MyApplication.dataCont.setOrderNumber(modifyContent);
        }
        changed();
    }
}
