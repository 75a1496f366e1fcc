/*
 * Sets up a licence-plate scan screen. The title bar gets the plate-number title, a small round
 * "?" on its right and the login background colour. Clicks on the two bound text views reach
 * onViewClicked through the generated binding. The manual-input one opens ManualInputActivity with
 * where set to "form_scan_license".
 */
package com.velrador.app.test;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class ScanLicensePlateActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_manual_input)
    TextView mTvManualInput;
    @BindView(R.id.tv_turn_on_the_flashlight)
    TextView mTvTurnOnTheFlashlight;

    @Override
    protected void getIntentData(Bundle savedInstanceState) {


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_license_plate;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle(getString(R.string.License_plate_number));
        // Restyles the title bar's right text view as a bordered circle. setMinWidth and
        // setMinHeight take pixels, so the 22 is 22 px, while setTextSize(7) is in scaled sp
        // units.
        mTitlebar.getRightText().setBackground(getResources().getDrawable(R.drawable.shape_circle_border_white));
        mTitlebar.getRightText().setMinWidth(22);
        mTitlebar.getRightText().setMinHeight(22);
        mTitlebar.getRightText().setText("?");
        mTitlebar.getRightText().setTextSize(7);
        mTitlebar.getRightText().setTextColor(getResources().getColor(R.color.white));
        // This sets visibility explicitly so the "?" is shown whatever visibility the title bar
        // gives its right text by default.
        mTitlebar.getRightText().setVisibility(View.VISIBLE);
        mTitlebar.getAllBackground().setBackgroundColor(getResources().getColor(R.color.login_background));
    }

    @Override
    protected void initData() {


    }


    @OnClick({R.id.tv_manual_input, R.id.tv_turn_on_the_flashlight})
    public void onViewClicked(View view) {
        // The switch keys on the clicked view's ID, since both annotated IDs lead here.
        switch (view.getId()) {
            case R.id.tv_manual_input:
                Bundle bundle=new Bundle();
                // The bundle carries only this key, which differs from the frame-number screen's
                // "form_scan_frame". It is therefore the only way the launched activity can tell
                // the two callers apart.
                bundle.putString("where","form_scan_license");
                setIntentClass(ManualInputActivity.class,bundle);
                break;
            case R.id.tv_turn_on_the_flashlight:

                break;
        }
    }
}
