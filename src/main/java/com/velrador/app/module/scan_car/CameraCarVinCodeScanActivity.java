/*
 * Shows a camera screen that reads a vehicle VIN from a scanned code and hands it to the rest of
 * the app through EventBus. initData first sets up the header and bottom buttons, then places a
 * zxing CaptureFragment, using the custom my_camera layout, into fl_my_container and gives it
 * analyzeCallback. When a decoded string is non-empty and passes CheckUtils.isLegalVin, it is
 * prefixed, posted as a CarVinScanBus, and the activity finishes. The bottom buttons switch to
 * manual entry, toggle the torch on the camera held by CameraManager, or simply close the screen.
 */
package com.velrador.app.module.scan_car;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.velrador.app.BaseActivity;
import com.velrador.app.R;
import com.velrador.app.bean.CarVinScanBus;
import com.velrador.app.smartvision.view.FocusIndicatorView;
import com.velrador.app.smartvision.view.HorizontalListView;
import com.velrador.app.smartvision.view.RotateLayout;
import com.velrador.app.test.ManualInputActivity;
import com.velrador.app.utils.CheckUtils;
import com.velrador.app.utils.FlashlightManager;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CameraCarVinCodeScanActivity extends BaseActivity {
    @BindView(R.id.surfaceview_camera)
    SurfaceView surfaceviewCamera;
    @BindView(R.id.focus_indicator)
    FocusIndicatorView focusIndicator;
    @BindView(R.id.focus_indicator_rotate_layout)
    RotateLayout focusIndicatorRotateLayout;
    @BindView(R.id.bg_template_listView)
    RelativeLayout bgTemplateListView;
    @BindView(R.id.type_template_listView) ListView typeTemplateListView;
    @BindView(R.id.type_template_HorizontallistView)
    HorizontalListView typeTemplateHorizontallistView;
    @BindView(R.id.recogResult_listView) ListView recogResultListView;
    @BindView(R.id.imbtn_takepic) ImageButton imbtnTakepic;
    @BindView(R.id.btn_summit) Button btnSummit;
    @BindView(R.id.iv_scaner_line) ImageView ivScanerLine;
    @BindView(R.id.re) RelativeLayout re;
    @BindView(R.id.fl_my_container) FrameLayout flMyContainer;
    @BindView(R.id.header_left_layout) LinearLayout headerLeftLayout;
    @BindView(R.id.middleText) TextView middleText;
    @BindView(R.id.header_right_layout) LinearLayout headerRightLayout;
    @BindView(R.id.relative) RelativeLayout relative;
    @BindView(R.id.txt_explain) TextView txtExplain;
    @BindView(R.id.ll_scan) LinearLayout llScan;
    @BindView(R.id.ll_WriteNumber) LinearLayout llWriteNumber;
    @BindView(R.id.ll_flash_camera) LinearLayout llFlashCamera;
    @BindView(R.id.txt_scan) TextView txtScan;

    /**
     * Cleared before each add, so a posted list always holds exactly the one VIN just read.
     */
    private ArrayList<String> list_recogSult = new ArrayList<>();
    private ArrayList<String> savePath = new ArrayList<>();

    CaptureFragment mCaptureFragment;
    /**
     * Torch state as this screen tracks it. It starts false, so the first tap turns the light on.
     */
    boolean dengGuang = false;

    /**
     * Starts the screen with no extras, and getIntentData ignores the bundle.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context, CameraCarVinCodeScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData(Bundle intentData) {

    }

    @Override
    protected int getLayout() {
        // Portrait is requested whenever the layout id is asked for.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_car_vin_code_scan;
    }

    @Override
    protected void initData() {
        initView();
        // Comes after initView, so the container and buttons are set up before the fragment goes
        // in.
        mCaptureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(mCaptureFragment, R.layout.my_camera);
        // The callback is attached before the transaction is committed, so decoded results reach
        // this activity.
        mCaptureFragment.setAnalyzeCallback(analyzeCallback);
        // replace removes any fragment already in fl_my_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, mCaptureFragment).commit();
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtScan.setText(R.string.scan_pic_find);
        txtExplain.setText(R.string.scan_car_one_ma_tip);
        flMyContainer.setVisibility(View.VISIBLE);
        llWriteNumber.setOnClickListener(v -> {
            // finish() drops this screen, so leaving manual input does not return here.
            ManualInputActivity.startThisCarFrame(mContext);
            finish();
        });
        llFlashCamera.setOnClickListener(v -> {
            // Uses the camera opened for the capture fragment. The flag flips after the call, so
            // it records the state just requested.
            if (!dengGuang) {
                FlashlightManager.turnLightOn(CameraManager.get().getCamera());
            } else {
                FlashlightManager.turnLightOff(CameraManager.get().getCamera());
            }
            dengGuang = !dengGuang;
        });
        llScan.setOnClickListener(v -> finish());
    }


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Any other result is ignored here and the screen stays open. Example: an empty string
            // fails TextUtils.isEmpty and returns without posting.
            if (!TextUtils.isEmpty(result) && CheckUtils.isLegalVin(result)) {
                // The prefix is added only after validation, so isLegalVin checks the raw decoded
                // text.
                result = "VIN码:" + result;
                list_recogSult.clear();
                list_recogSult.add(result);
                // The event is sent to the default EventBus before finish(), so subscribers get
                // the VIN as this screen closes.
                EventBus.getDefault().post(new CarVinScanBus(list_recogSult, savePath, "不知道啊"));
                finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // Shows a long toast with the literal text "onAnalyzeFailed" and leaves the activity
            // open.
            Toast.makeText(CameraCarVinCodeScanActivity.this, "onAnalyzeFailed", Toast.LENGTH_LONG).show();
        }
    };
}
