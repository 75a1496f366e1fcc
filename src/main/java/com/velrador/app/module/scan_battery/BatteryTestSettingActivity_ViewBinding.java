/*
 * Wires the views of the battery test settings screen into fields of a BatteryTestSettingActivity
 * and sends clicks on six of them to that activity's single onViewClicked method. The constructor
 * looks up each required view by id under a root view, casts it and stores it on the target. Each
 * clickable view is also kept in a private field here, so that unbind can remove its listener
 * after the target's fields are gone. unbind is meant to run once after binding: it nulls the
 * target's view fields and every listener, and a second call throws IllegalStateException.
 */
package com.velrador.app.module.scan_battery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.RegionNumberEditText;
import com.velrador.app.view.TitleBarView;

public class BatteryTestSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set by the constructor and set to null by unbind, and that null
     * is how a repeated unbind is detected.
     */
    private BatteryTestSettingActivity target;

    /**
     * Uncast copies of the six clickable views, kept only so unbind can detach their click
     * listeners.
     */
    private View mOldDataView;
    private View mOptionalView;
    private View mBatteryTypeView;
    private View mTestStandardView;
    private View mScanQrCodeView;
    private View mOptionalOtherView;

    @UiThread
    public BatteryTestSettingActivity_ViewBinding(BatteryTestSettingActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatteryTestSettingActivity_ViewBinding(final BatteryTestSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error, so the layout must hold every id bound here.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
        View view;
        // Clickable views are fetched as a plain View and then cast, so the same reference can be
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_test_standard, "field 'mTvTestStandard' and method 'onViewClicked'");
        target.mTvTestStandard = Utils.castView(view, R.id.tv_test_standard, "field 'mTvTestStandard'", TextView.class);
        mTestStandardView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still being handled, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same onViewClicked, so that method must tell the
                // views apart by the View it receives.
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, like mTvBatteryLevel below, so clicks on these two fields
        // never reach onViewClicked.
        target.mEtRatedCCAValue = Utils.findRequiredViewAsType(source, R.id.et_rated_CCA_value, "field 'mEtRatedCCAValue'", RegionNumberEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_battery_type, "field 'mTvBatteryType' and method 'onViewClicked'");
        target.mTvBatteryType = Utils.castView(view, R.id.tv_battery_type, "field 'mTvBatteryType'", TextView.class);
        mBatteryTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_optional, "field 'mTvOptional' and method 'onViewClicked'");
        target.mTvOptional = Utils.castView(view, R.id.tv_optional, "field 'mTvOptional'", EditText.class);
        mOptionalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvBatteryLevel = Utils.findRequiredViewAsType(source, R.id.tv_battery_level, "field 'mTvBatteryLevel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_scan_qr_code, "field 'mTvScanQrCode' and method 'onViewClicked'");
        target.mTvScanQrCode = Utils.castView(view, R.id.tv_scan_qr_code, "field 'mTvScanQrCode'", TextView.class);
        mScanQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_old_data, "field 'tv_old_data' and method 'onViewClicked'");
        target.tv_old_data = Utils.castView(view, R.id.tv_old_data, "field 'tv_old_data'", TextView.class);
        mOldDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_optional_other, "field 'tv_optional_other' and method 'onViewClicked'");
        target.tv_optional_other = Utils.castView(view, R.id.tv_optional_other, "field 'tv_optional_other'", TextView.class);
        mOptionalOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BatteryTestSettingActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind fails fast.
        this.target = null;

        target.mTitlebar = null;
        target.mTvTestStandard = null;
        target.mEtRatedCCAValue = null;
        target.mTvBatteryType = null;
        target.mTvOptional = null;
        target.mTvBatteryLevel = null;
        target.mTvScanQrCode = null;
        target.tv_old_data = null;
        target.tv_optional_other = null;

        // Removing each listener breaks the link from the view back to the target activity, and
        // nulling the field drops this object's own hold on the view.
        mOldDataView.setOnClickListener(null);
        mOldDataView = null;

        mOptionalView.setOnClickListener(null);
        mOptionalView = null;

        mBatteryTypeView.setOnClickListener(null);
        mBatteryTypeView = null;

        mTestStandardView.setOnClickListener(null);
        mTestStandardView = null;

        mScanQrCodeView.setOnClickListener(null);
        mScanQrCodeView = null;

        mOptionalOtherView.setOnClickListener(null);
        mOptionalOtherView = null;
    }
}
