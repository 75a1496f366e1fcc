/*
 * Binds the views of ChargeReportActivity's layout into the activity's fields and wires four
 * clickable views to its single onViewClicked handler. The constructor fills every field, keeping
 * the clickable views in private fields as it goes. unbind later nulls the activity's fields and
 * detaches those listeners. unbind works once: it clears target, and a second call throws. Views
 * must be looked up from a source that already holds the inflated layout.
 */
package com.velrador.app.test;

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

public class ChargeReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind call
   * is detected.
   */
  private ChargeReportActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after it has nulled the activity's references.
   */
  private View tvSubmitView;

  private View tvMoreView;

  private View tvChangeBatteryView;

  private View tvDelReportView;

  @UiThread
  public ChargeReportActivity_ViewBinding(ChargeReportActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeReportActivity_ViewBinding(final ChargeReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not the
    // given class. The quoted description names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'mTvBatteryLife'", TextView.class);
    target.mTvBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_battery_capacity, "field 'mTvBatteryCapacity'", TextView.class);
    target.mIVBtStauts = Utils.findRequiredViewAsType(source, R.id.iv_battery_status, "field 'mIVBtStauts'", ImageView.class);
    target.mCustomBatteryElectricity = Utils.findRequiredViewAsType(source, R.id.custom_battery_electricity, "field 'mCustomBatteryElectricity'", CustomSecondView.class);
    target.mTvChargeMode = Utils.findRequiredViewAsType(source, R.id.tv_charge_mode, "field 'mTvChargeMode'", TextView.class);
    target.mTvElectricityDetail = Utils.findRequiredViewAsType(source, R.id.tv_electricity_detail, "field 'mTvElectricityDetail'", TextView.class);
    target.mCustomStartUpAbility = Utils.findRequiredViewAsType(source, R.id.custom_start_up_ability, "field 'mCustomStartUpAbility'", CustomSecondView.class);
    target.mTvStartUpAbilityDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_up_ability_detail, "field 'mTvStartUpAbilityDetail'", TextView.class);
    target.mCustomEngineStatus = Utils.findRequiredViewAsType(source, R.id.custom_engine_status, "field 'mCustomEngineStatus'", CustomSecondView.class);
    target.mTvEngineStatusDetail = Utils.findRequiredViewAsType(source, R.id.tv_engine_status_detail, "field 'mTvEngineStatusDetail'", TextView.class);
    // Clickable views are fetched untyped first and cast afterwards, so one lookup serves both the
    // typed field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    // All four listeners forward to the same onViewClicked, which has to tell them apart by view
    // id. The debouncing base class drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.mTVChargelen = Utils.findRequiredViewAsType(source, R.id.fadonggang, "field 'mTVChargelen'", TextView.class);
    target.txt_stargang = Utils.findRequiredViewAsType(source, R.id.txt_stargang, "field 'txt_stargang'", TextView.class);
    target.txt_no = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'txt_no'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'mCircleProgressBar'", CircleProgress.class);
    target.mCircleProgressBar2 = Utils.findRequiredViewAsType(source, R.id.circleProgressBar2, "field 'mCircleProgressBar2'", CircleProgress.class);
    target.mCircleProgressBar3 = Utils.findRequiredViewAsType(source, R.id.circleProgressBar3, "field 'mCircleProgressBar3'", CircleProgress.class);
    // This id is cast to LinearLayout rather than TextView, so the layout must hold a LinearLayout
    // or a subclass under it, or the cast fails.
    view = Utils.findRequiredView(source, R.id.tv_change_battery, "field 'llChangeBattery' and method 'onViewClicked'");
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeReportActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so any code in the activity that
    // touches them after unbind gets a NullPointerException.
    target.mTitlebar = null;
    target.mTvBatteryLife = null;
    target.mTvBatteryCapacity = null;
    target.mIVBtStauts = null;
    target.mCustomBatteryElectricity = null;
    target.mTvChargeMode = null;
    target.mTvElectricityDetail = null;
    target.mCustomStartUpAbility = null;
    target.mTvStartUpAbilityDetail = null;
    target.mCustomEngineStatus = null;
    target.mTvEngineStatusDetail = null;
    target.mTvMore = null;
    target.mTvSubmit = null;
    target.txt_star = null;
    target.mTVChargelen = null;
    target.txt_stargang = null;
    target.txt_no = null;
    target.txt_date = null;
    target.mCircleProgressBar = null;
    target.mCircleProgressBar2 = null;
    target.mCircleProgressBar3 = null;
    target.llChangeBattery = null;
    target.llDelete = null;

    // Listeners are detached before the views are dropped, because each anonymous listener
    // captures the activity through the final target parameter.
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
