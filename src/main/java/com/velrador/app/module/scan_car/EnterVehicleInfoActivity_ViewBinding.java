/*
 * Connects the EnterVehicleInfoActivity view fields to views in the layout and sends clicks on the
 * two scan rows to onViewClicked. The constructor looks up each id under a root view and fails
 * when one is missing or has the wrong type. It keeps the two clickable views so unbind can detach
 * their listeners. unbind clears every field and may run only once.
 */
package com.velrador.app.module.scan_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class EnterVehicleInfoActivity_ViewBinding implements Unbinder {
  private EnterVehicleInfoActivity target;

  private View linearScanFrameNumberView;

  private View layoutCepaiView;

  @UiThread
  public EnterVehicleInfoActivity_ViewBinding(EnterVehicleInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterVehicleInfoActivity_ViewBinding(final EnterVehicleInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvQuestion1 = Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'mTvQuestion1'", TextView.class);
    target.mTvFrameNumber = Utils.findRequiredViewAsType(source, R.id.tv_frame_number, "field 'mTvFrameNumber'", TextView.class);
    // One lookup serves both the field and the click binding for this row.
    view = Utils.findRequiredView(source, R.id.linear_scan_frame_number, "field 'mLinearScanFrameNumber' and method 'onViewClicked'");
    target.mLinearScanFrameNumber = Utils.castView(view, R.id.linear_scan_frame_number, "field 'mLinearScanFrameNumber'", LinearLayout.class);
    linearScanFrameNumberView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, which keeps a double tap from starting two scanners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvQuestion2 = Utils.findRequiredViewAsType(source, R.id.tv_question2, "field 'mTvQuestion2'", TextView.class);
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'mTvPlateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cepai, "field 'mLayoutCepai' and method 'onViewClicked'");
    target.mLayoutCepai = Utils.castView(view, R.id.layout_cepai, "field 'mLayoutCepai'", LinearLayout.class);
    layoutCepaiView = view;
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
    EnterVehicleInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvQuestion1 = null;
    target.mTvFrameNumber = null;
    target.mLinearScanFrameNumber = null;
    target.mTvQuestion2 = null;
    target.mTvPlateNumber = null;
    target.mLayoutCepai = null;

    // Listeners are removed so the views no longer point back to the activity after unbinding.
    linearScanFrameNumberView.setOnClickListener(null);
    linearScanFrameNumberView = null;
    layoutCepaiView.setOnClickListener(null);
    layoutCepaiView = null;
  }
}
