/*
 * Connects the report screen's layout views to NewTestingReportActivity's fields by id, and routes
 * clicks on four of them to the activity's onViewClicked. The constructor looks each view up under
 * a root view, casts it to the field's type, and fails naming that field if the id is absent or
 * the type differs. The four clickable views are also kept here, so unbind can detach their
 * listeners after it has nulled every activity field. Construct it once the activity's content is
 * set, and call unbind once; a second call throws.
 */
package com.velrador.app.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.CircleProgress;
import com.velrador.app.view.CustomSecondView;
import com.velrador.app.view.TitleBarView;

public class NewTestingReportActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs, and unbind uses a null value to detect a repeated call.
     */
    private NewTestingReportActivity target;

    /**
     * Held separately from the activity fields so unbind can still remove the click listeners
     * after those fields are cleared.
     */
    private View tvMoreView;
    private View tvSubmitView;
    private View tvChangeBatteryView;
    private View tvDelReportView;

    @UiThread
    public NewTestingReportActivity_ViewBinding(NewTestingReportActivity target) {
        // Uses the whole window's decor view as the search root, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewTestingReportActivity_ViewBinding(final NewTestingReportActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception whose message carries this field
        // description, rather than leaving a null field.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
        target.mTvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'mTvBatteryLife'", TextView.class);
        target.mTvBatteryPercent = Utils.findRequiredViewAsType(source, R.id.tv_battery_percent, "field 'mTvBatteryPercent'", TextView.class);
        target.mTvCcaValue = Utils.findRequiredViewAsType(source, R.id.tv_cca_value, "field 'mTvCcaValue'", TextView.class);
        target.mCustomBatteryElectricity = Utils.findRequiredViewAsType(source, R.id.custom_battery_electricity, "field 'mCustomBatteryElectricity'", CustomSecondView.class);
        target.mTvBatteryElectricity = Utils.findRequiredViewAsType(source, R.id.tv_battery_electricity, "field 'mTvBatteryElectricity'", TextView.class);
        target.mTvElectricityDetail = Utils.findRequiredViewAsType(source, R.id.tv_electricity_detail, "field 'mTvElectricityDetail'", TextView.class);
        target.mCustomStartUpAbility = Utils.findRequiredViewAsType(source, R.id.custom_start_up_ability, "field 'mCustomStartUpAbility'", CustomSecondView.class);
        target.mTvStartUpAbility = Utils.findRequiredViewAsType(source, R.id.tv_start_up_ability, "field 'mTvStartUpAbility'", TextView.class);
        target.mTvStartUpAbilityDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_up_ability_detail, "field 'mTvStartUpAbilityDetail'", TextView.class);
        target.mCustomEngineStatus = Utils.findRequiredViewAsType(source, R.id.custom_engine_status, "field 'mCustomEngineStatus'", CustomSecondView.class);
        target.mIvEngineStatus = Utils.findRequiredViewAsType(source, R.id.iv_engine_status, "field 'mIvEngineStatus'", ImageView.class);
        target.mTvEngineStatusDetail = Utils.findRequiredViewAsType(source, R.id.tv_engine_status_detail, "field 'mTvEngineStatusDetail'", TextView.class);
        View view;
        // Finds the view first, then casts it, so one View reference serves both the field and the
        // listener below.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        tvMoreView = view;
        // A debouncing listener suppresses repeated clicks in quick succession, so one tap
        // triggers one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same handler with the clicked view, and the
                // handler tells them apart from that argument.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txt_star = Utils.findRequiredViewAsType(source, R.id.txt_star, "field 'txt_star'", TextView.class);
        target.fadonggang = Utils.findRequiredViewAsType(source, R.id.fadonggang, "field 'fadonggang'", TextView.class);
        target.txt_baifen = Utils.findRequiredViewAsType(source, R.id.txt_baifen, "field 'txt_baifen'", TextView.class);
        target.txt_stargang = Utils.findRequiredViewAsType(source, R.id.txt_stargang, "field 'txt_stargang'", TextView.class);
        target.txt_no = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'txt_no'", TextView.class);
        target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
        target.txt_baifenbi = Utils.findRequiredViewAsType(source, R.id.txt_baifenbi, "field 'txt_baifenbi'", TextView.class);
        target.mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'mCircleProgressBar'", CircleProgress.class);
        target.mCircleProgressBar2 = Utils.findRequiredViewAsType(source, R.id.circleProgressBar2, "field 'mCircleProgressBar2'", CircleProgress.class);
        target.mCircleProgressBar3 = Utils.findRequiredViewAsType(source, R.id.circleProgressBar3, "field 'mCircleProgressBar3'", CircleProgress.class);
        target.mCircleProgressBarMain = Utils.findRequiredViewAsType(source, R.id.circleProgressBar_main, "field 'mCircleProgressBarMain'", CircleProgress.class);
        view = Utils.findRequiredView(source, R.id.tv_change_battery, "field 'llChangeBattery' and method 'onViewClicked'");
        // The layout must declare this id as a LinearLayout, or the cast fails with the field name
        // in the message.
        target.llChangeBattery = Utils.castView(view, R.id.tv_change_battery, "field 'llChangeBattery'", LinearLayout.class);
        tvChangeBatteryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del_report, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = Utils.castView(view, R.id.tv_del_report, "field 'llDelete'", LinearLayout.class);
        tvDelReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_star = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'll_star'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTestingReportActivity target = this.target;
        // Guards against a second unbind: target is cleared right after, so a repeat call reaches
        // this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the views be released with the activity's layout.
        target.mTitlebar = null;
        target.mTvBatteryLife = null;
        target.mTvBatteryPercent = null;
        target.mTvCcaValue = null;
        target.mCustomBatteryElectricity = null;
        target.mTvBatteryElectricity = null;
        target.mTvElectricityDetail = null;
        target.mCustomStartUpAbility = null;
        target.mTvStartUpAbility = null;
        target.mTvStartUpAbilityDetail = null;
        target.mCustomEngineStatus = null;
        target.mIvEngineStatus = null;
        target.mTvEngineStatusDetail = null;
        target.mTvMore = null;
        target.mTvSubmit = null;
        target.txt_star = null;
        target.fadonggang = null;
        target.txt_baifen = null;
        target.txt_stargang = null;
        target.txt_no = null;
        target.txt_date = null;
        target.txt_baifenbi = null;
        target.mCircleProgressBar = null;
        target.mCircleProgressBar2 = null;
        target.mCircleProgressBar3 = null;
        target.mCircleProgressBarMain = null;
        target.llChangeBattery = null;
        target.llDelete = null;
        target.ll_star = null;

        // Removing the listeners drops the anonymous listeners that capture the activity, so the
        // views no longer refer to it.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvChangeBatteryView.setOnClickListener(null);
        tvChangeBatteryView = null;
        tvDelReportView.setOnClickListener(null);
        tvDelReportView = null;
    }
}
