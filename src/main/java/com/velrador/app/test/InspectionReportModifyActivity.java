/*
 * Shows a single-line editor for one inspection report field and hands the typed text back to the
 * caller. The caller names the field with the "modify_content" extra. getIntentData stores that
 * key, and initView then uses it to pick the title, hint, input type and length limit. Submit
 * refuses empty text and hides the keyboard. After 300 ms it finishes with result code 1, putting
 * the text under the same "modify_content" key.
 */
package com.velrador.app.test;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.ToastUtils;
import com.velrador.app.view.TitleBarView;

/**
 * 修改名称
 */
public class InspectionReportModifyActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * Field key read from the intent, such as "year" or "ownerPhone". It stays null when there is
     * no intent or no such extra, and initView switches on it.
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
        return R.layout.activity_inspection_report_modify;
    }


    @Override
    protected void initView() {
        // A key that matches no case leaves the title, hint and input type as the layout defines
        // them, so the empty-text toast then uses the layout's title.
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
                // TYPE_CLASS_NUMBER with no sign or decimal flags asks for a plain digit keyboard
                // for the phone number.
                mEtName.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "ratedValue":
                mTitlebar.setTitle(getString(R.string.Rated_value));
                mEtName.setHint(getString(R.string.PleaseInput) + " " + getString(R.string.Rated_value));
                mEtName.setInputType(InputType.TYPE_CLASS_NUMBER);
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
                // setFilters replaces the whole filter array, so any length limit from the layout
                // is dropped. The year is capped at 4 characters: four digits fit and a fifth is
                // refused.
                mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                break;
            case "orderNumber":
                mTitlebar.setTitle(getString(R.string.Work_Order_Number));
                mEtName.setHint(getString(R.string.PleaseInput) + " " + getString(R.string.Work_Order_Number));
                mEtName.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Work order numbers are capped at 16 digits in the same way, again replacing any
                // earlier filters.
                mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                break;
        }


        // For every key, the title bar's right-hand text becomes the Submit button.
        mTitlebar.getRightText().setText(getString(R.string.Submit));
        mTitlebar.getRightText().setVisibility(View.VISIBLE);
        mTitlebar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty only tests length, so text made only of spaces passes and is
                // returned exactly as typed.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    // The message joins the title set by the switch with the cannot-be-empty
                    // string, so it names the field being edited.
                    ToastUtils.showShortToast(InspectionReportModifyActivity.this, mTitlebar.getMiddleText().getText().toString() +
                            getString(R.string.CanNotBeEmpty), false);
                    return;
                }
                ResponseUtils.HideSoftwareDisk(InspectionReportModifyActivity.this);
                //键盘隐藏后延时返回结果
                mTitlebar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("modify_content", mEtName.getText().toString());
                        // Result code 1 is used, not Activity.RESULT_OK (-1), so the caller has to
                        // test for 1. The reply reuses the request's extra key to carry the
                        // entered text.
                        setResult(1, intent);
                        finish();

                    }
                }, 300);
            }
        });
    }

    /**
     * Nothing to load here, because all setup happens in initView from the intent extra.
     */
    @Override
    protected void initData() {

    }

}
