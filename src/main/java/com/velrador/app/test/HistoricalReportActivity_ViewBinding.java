/*
 * Binds HistoricalReportActivity's layout into its view fields and wires four clickable views to
 * its single onViewClicked handler: plate edit, VIN edit, detail and confirmed cell. The
 * constructor fills the fields and attaches the listeners. unbind clears them once, and a second
 * call throws.
 */
package com.velrador.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class HistoricalReportActivity_ViewBinding implements Unbinder {
  private HistoricalReportActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View tvEditcarnoView;

  private View tvEdtvinView;

  private View tvDetailView;

  private View tvConfirmedCellView;

  @UiThread
  public HistoricalReportActivity_ViewBinding(HistoricalReportActivity target) {
    // Looks views up in the decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalReportActivity_ViewBinding(final HistoricalReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another class, naming the
    // field from the quoted description.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvFrameNumber = Utils.findRequiredViewAsType(source, R.id.tv_frame_number, "field 'mTvFrameNumber'", TextView.class);
    // Each clickable view is found once, cast into its field and given a debounced listener. The
    // listener forwards to onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_editcarno, "field 'tv_editcarno' and method 'onViewClicked'");
    target.tv_editcarno = Utils.castView(view, R.id.tv_editcarno, "field 'tv_editcarno'", TextView.class);
    tvEditcarnoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edtvin, "field 'tv_edtvin' and method 'onViewClicked'");
    target.tv_edtvin = Utils.castView(view, R.id.tv_edtvin, "field 'tv_edtvin'", TextView.class);
    tvEdtvinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'mTvBatteryLife'", TextView.class);
    target.mTvBatteryLevel = Utils.findRequiredViewAsType(source, R.id.tv_battery_level, "field 'mTvBatteryLevel'", TextView.class);
    target.mTvStartUpAbility = Utils.findRequiredViewAsType(source, R.id.tv_start_up_ability, "field 'mTvStartUpAbility'", TextView.class);
    target.mTvGeneratorStatus = Utils.findRequiredViewAsType(source, R.id.tv_generator_status, "field 'mTvGeneratorStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirmed_cell, "field 'mTvConfirmedCell' and method 'onViewClicked'");
    target.mTvConfirmedCell = Utils.castView(view, R.id.tv_confirmed_cell, "field 'mTvConfirmedCell'", TextView.class);
    tvConfirmedCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_frame_carno = Utils.findRequiredViewAsType(source, R.id.tv_frame_carno, "field 'tv_frame_carno'", TextView.class);
    target.txt_result = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txt_result'", TextView.class);
    target.tv_carinfo = Utils.findRequiredViewAsType(source, R.id.tv_carinfo, "field 'tv_carinfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalReportActivity target = this.target;
    // Unbinding twice throws because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields are null, so the activity must not touch them after
    // unbind.
    target.mTitlebar = null;
    target.mTvFrameNumber = null;
    target.tv_editcarno = null;
    target.tv_edtvin = null;
    target.mTvDetail = null;
    target.mTvBatteryLife = null;
    target.mTvBatteryLevel = null;
    target.mTvStartUpAbility = null;
    target.mTvGeneratorStatus = null;
    target.mTvConfirmedCell = null;
    target.tv_frame_carno = null;
    target.txt_result = null;
    target.tv_carinfo = null;

    // Detaching releases the anonymous listeners, each of which holds the activity through the
    // final target parameter.
    tvEditcarnoView.setOnClickListener(null);
    tvEditcarnoView = null;
    tvEdtvinView.setOnClickListener(null);
    tvEdtvinView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvConfirmedCellView.setOnClickListener(null);
    tvConfirmedCellView = null;
  }
}
