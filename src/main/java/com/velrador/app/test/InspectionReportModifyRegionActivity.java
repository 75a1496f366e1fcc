/*
 * Works like the plain field editor, but the text box is a RegionNumberEditText. After the per-key
 * setup, it gets setRegion(2000, 0) and a text watcher. The "modify_content" extra picks the
 * title, hint and input type. Submit hides the keyboard, then returns the non-empty text under
 * that key with result code 1 after a 300 ms delay.
 */
package com.velrador.app.test;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.view.RegionNumberEditText;
import com.velrador.app.view.TitleBarView;

/**
 * 修改名称
 */
public class InspectionReportModifyRegionActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.et_name)
    RegionNumberEditText mEtName;

    /**
     * Key from the caller's intent; it is null if absent, and initView's switch depends on it.
     */
    private String content;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            content = intent.getStringExtra("modify_content");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_inspection_report_modify_region;
    }


    @Override
    protected void initView() {
        // Keys outside the listed cases keep the layout's title, hint and input type.
        switch (content) {
            case "brand":
                mTitlebar.setTitle(getString(R.string.battery_brand));
                mEtName.setHint(getString(R.string.PleaseInput) + " " + getString(R.string.battery_brand));
                mEtName.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "modelNumber":
                mTitlebar.setTitle(getString(R.string.battery_size));
                mEtName.setHint(getString(R.string.PleaseInput) + " " + getString(R.string.battery_size));
                mEtName.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "ownerName":
                mTitlebar.setTitle(getString(R.string.Owner_name));
                mEtName.setHint(getString(R.string.PleaseInput) + " " + getString(R.string.Owner_name));
                mEtName.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "ownerPhone":
                mTitlebar.setTitle(getString(R.string.Owner_mobile_phone_number));
                mEtName.setHint(getString(R.string.PleaseInput) + " " + getString(R.string.Owner_mobile_phone_number));
                // Phone numbers get the digit keyboard, but no length limit is set for them.
                mEtName.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "ratedValue":
                mTitlebar.setTitle(getString(R.string.Rated_value));
                mEtName.setHint(getString(R.string.PleaseInput) + " " + getString(R.string.Rated_value));
                // This key sets no input type, so the field keeps whatever type it already had.
                break;
            case "manufacturer":
                mTitlebar.setTitle(getString(R.string.Vehicle_manufacturer));
                mEtName.setHint(getString(R.string.PleaseInput) + " " + getString(R.string.Vehicle_manufacturer));
                mEtName.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "model":
                mTitlebar.setTitle(getString(R.string.Models));
                mEtName.setHint(getString(R.string.PleaseInput) + " " + getString(R.string.Models));
                mEtName.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "year":
                mTitlebar.setTitle(getString(R.string.Particular_year));
                mEtName.setHint(getString(R.string.PleaseInput) + " " + getString(R.string.Particular_year));
                mEtName.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Replaces any existing filters with a 4-character cap for the year.
                mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                break;
            case "orderNumber":
                mTitlebar.setTitle(getString(R.string.Work_Order_Number));
                mEtName.setHint(getString(R.string.PleaseInput) + " " + getString(R.string.Work_Order_Number));
                mEtName.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Order numbers are limited to at most 16 characters, digits only.
                mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                break;
        }


        mTitlebar.getRightText().setText(getString(R.string.Submit));
        mTitlebar.getRightText().setVisibility(View.VISIBLE);
        mTitlebar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only zero-length text is rejected; spaces count as content.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    ToastUtils.showShortToast(InspectionReportModifyRegionActivity.this, mTitlebar.getMiddleText().getText().toString() +
                            getString(R.string.CanNotBeEmpty), false);
                    return;
                }
                ResponseUtils.HideSoftwareDisk(InspectionReportModifyRegionActivity.this);
                //键盘隐藏后延时返回结果
                mTitlebar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("modify_content", mEtName.getText().toString());
                        // Result code 1, which callers must match instead of RESULT_OK.
                        setResult(1, intent);
                        finish();

                    }
                }, 300);
            }
        });

        // Runs for every key after the switch, so it follows any setInputType and setFilters calls
        // above. What the two numbers mean is defined by RegionNumberEditText.
        mEtName.setRegion(2000, 0);
        mEtName.setTextWatcher();

    }

    /**
     * No data to load; the activity works only from the intent extra.
     */
    @Override
    protected void initData() {

    }

}
