/*
 * Sets up a frame-number scan screen with a titled, recoloured title bar and two clickable text
 * views. The generated binding routes clicks on both text views into onViewClicked. The
 * manual-input view opens ManualInputActivity with a "where" extra that identifies this screen as
 * the caller.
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

public class ScanFrameNumberActivity extends BaseActivity {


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
        return R.layout.activity_scan_frame_number;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle(getResources().getString(R.string.Frame_number));
        // Colours the title bar background from the login_background colour resource.
        mTitlebar.getAllBackground().setBackgroundColor(getResources().getColor(R.color.login_background));
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_manual_input, R.id.tv_turn_on_the_flashlight})
    public void onViewClicked(View view) {
        // Both bound IDs share this one handler, so it dispatches on the clicked view's ID.
        switch (view.getId()) {
            case R.id.tv_manual_input:
                Bundle bundle=new Bundle();
                // The licence-plate screen sends "form_scan_license" under the same key, which is
                // how the launched activity can tell the two callers apart.
                bundle.putString("where","form_scan_frame");
                setIntentClass(ManualInputActivity.class,bundle);
                break;
            case R.id.tv_turn_on_the_flashlight:
                break;
        }
    }
}
