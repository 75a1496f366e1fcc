/*
 * Takes a typed plate number, VIN or search keyword and decides where the user goes next.
 * getIntentData sets the mode and must run before initView, which labels the input from it.
 * confirm either opens the search list, or stores the value in the shared MyApplication.dataCont
 * and closes when called with "message", or asks the server for a stored record. The okhttpHelper
 * callback reads that answer and opens either the history report or battery scanning. With no
 * network, battery scanning opens straight away.
 */
package com.velrador.app.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.module.scan_battery.BatteryInfoScanEnterActivity;
import com.velrador.app.report.InspectionRecordListActivity;
import com.velrador.app.smartvision.utils.DataUtil;
import com.velrador.app.utils.ConstantStringUtils;
import com.velrador.app.utils.OkhttpHelper;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.utils.UrlUtils;
import com.velrador.app.utils.WangLuoUtil;
import com.velrador.app.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 手动输入. "itemCont": 0 plate, 1 VIN (then the record lookup, or with "message" true just back
 * to the caller), 3 search keyword (opens the search list).
 */
public class ManualInputActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.edtview)
    EditText edtview;
    @BindView(R.id.txt_content)
    TextView txt_content;

    /**
     * The open plate/VIN entry, finished by the report screens when the flow ends.
     */
    public static Activity instance;
    /**
     * Set once in getIntentData, then read by the label choice in initView and by the branches of
     * confirm.
     */
    private int itemCont;
    /**
     * When true, the plate or VIN is only stored and the screen closes, so the caller must read it
     * from MyApplication.dataCont.
     */
    private boolean message;

    public static void startThisCarNumber(Context context) {
        context.startActivity(new Intent(context, ManualInputActivity.class).putExtra(ConstantStringUtils.ItemCont, 0));
    }

    public static void startThisCarFrame(Context context) {
        context.startActivity(new Intent(context, ManualInputActivity.class).putExtra(ConstantStringUtils.ItemCont, 1));
    }

    /**
     * An explicit ItemCont extra wins. Without it, a "where" equal to FORM_SCAN_FRAME gives 1
     * (VIN), and anything else, including no extra at all, gives 0 (plate).
     */
    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // The scan screens send only "where"; the frame one means a VIN.
        itemCont = getIntent().getIntExtra(ConstantStringUtils.ItemCont,
                ConstantStringUtils.FORM_SCAN_FRAME.equals(getIntent().getStringExtra(ConstantStringUtils.WHERE)) ? 1 : 0);
        message = getIntent().getBooleanExtra(ConstantStringUtils.Message, false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_manual_input;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle(getString(R.string.manual_input));
        // The label also starts the empty-input toast in confirm: in mode 1 the user sees the
        // frame-number label followed by the cannot-be-empty text.
        txt_content.setText(itemCont == 3 ? R.string.Keyword : itemCont == 1 ? R.string.Frame_number : R.string.License_plate_number);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed, input made only of spaces counts as empty and is
                // refused.
                confirm(edtview.getText().toString().trim());
            }
        });
    }

    private void confirm(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortToast(this, txt_content.getText().toString() + getString(R.string.CanNotBeEmpty), false);
            return;
        }
        // A keyword reaches the search list through a static field on
        // InspectionRecordListActivity, not through the intent, and this screen closes.
        if (itemCont == 3) {
            InspectionRecordListActivity.SerchName = text;
            setIntentClass(SerchListActivity.class);
            finish();
            return;
        }
        // Mode 0 stores a plate; every other mode that gets this far stores a VIN.
        if (itemCont == 0) {
            MyApplication.dataCont.setCarPlate(text);
        } else {
            MyApplication.dataCont.setCarVin(text);
        }
        if (message) {
            finish();
            return;
        }
        // Set only on the lookup and offline paths, not in keyword or "message" mode.
        instance = this;
        if (WangLuoUtil.isNetworkConnected(this)) {
            Map<String, String> map = new HashMap<>();
            // The query carries only the field that matches the mode: mode 1 with text ABC sends
            // CarVin=ABC.
            map.put(itemCont == 0 ? ConstantStringUtils.CarPlate : ConstantStringUtils.CarVin, text);
            okhttpHelper.GetJson(UrlUtils.getOneRecord, map, 0);
        } else {
            // Offline, no lookup is tried and the flow goes directly to battery scanning.
            setIntentClass(BatteryInfoScanEnterActivity.class);
        }
    }

    /**
     * A stored record of the vehicle opens the history report, otherwise battery scanning follows.
     */
    OkhttpHelper okhttpHelper = new OkhttpHelper(this) {
        @Override
        protected void ShowResponse(String str, int requestType) {
            // Code 200 means a record exists. It then replaces dataCont as a whole, so the
            // server's record takes the place of the plate or VIN stored in confirm.
            DataUtil dataUtil = gson.fromJson(str, DataUtil.class);
            if (dataUtil.getCode() == 200) {
                MyApplication.dataCont = ResponseUtils.getChangeDataCont(dataUtil.getDetectionRecordDomain());
                setIntentClass(HistoricalReportActivity.class);
            } else {
                setIntentClass(BatteryInfoScanEnterActivity.class);
            }
        }

        // This override does nothing on failure, so no next screen is opened from here.
        @Override
        protected void ShowError(String str, int requestType) {
        }
    };

    @Override
    protected void initData() {
    }
}
