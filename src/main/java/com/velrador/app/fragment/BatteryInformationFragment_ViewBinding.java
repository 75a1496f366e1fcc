/*
 * Connects BatteryInformationFragment's annotated view fields and its click handler to the views
 * of an inflated layout, and undoes this in unbind. The constructor looks up each id in source,
 * assigns the view to the matching fragment field and, for the eight clickable ids, installs a
 * listener that forwards to onViewClicked. A missing view or one of the wrong type makes the
 * lookup throw, using the description string that names the field and method. unbind works only
 * once and clears both the fragment's fields and the listeners.
 */
package com.velrador.app.fragment;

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

public class BatteryInformationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as its guard against a second call.
   */
  private BatteryInformationFragment target;

  /**
   * Each clickable view is kept so unbind() can detach its listener.
   */
  private View tvBatteryBrandView;

  private View tvBatteryTypeView;

  private View tvBatteryCodeView;

  private View tvBatteryCreateTimeView;

  private View tvBatteryInstallDateView;

  private View tvVehicleOwnerNameView;

  private View tvVehicleOwnerPhoneView;

  private View linearPhotoView;

  /**
   * Must run on the UI thread with the fragment's inflated view as source, before the fragment
   * touches any bound field.
   */
  @UiThread
  public BatteryInformationFragment_ViewBinding(final BatteryInformationFragment target,
      View source) {
    this.target = target;

    // Holds each clickable view between lookup, cast and listener setup.
    View view;
    target.mTvBatteryStatus = Utils.findRequiredViewAsType(source, R.id.tv_battery_status, "field 'mTvBatteryStatus'", TextView.class);
    target.mTvBatteryCodeFirst = Utils.findRequiredViewAsType(source, R.id.tv_battery_code_first, "field 'mTvBatteryCodeFirst'", TextView.class);
    // Clickable views are looked up untyped and then cast, so the same View object can be stored
    // for unbind. Plain fields use findRequiredViewAsType in a single step.
    view = Utils.findRequiredView(source, R.id.tv_battery_brand, "field 'mTvBatteryBrand' and method 'onViewClicked'");
    target.mTvBatteryBrand = Utils.castView(view, R.id.tv_battery_brand, "field 'mTvBatteryBrand'", TextView.class);
    tvBatteryBrandView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, then passes the view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battery_type, "field 'mTvBatteryType' and method 'onViewClicked'");
    target.mTvBatteryType = Utils.castView(view, R.id.tv_battery_type, "field 'mTvBatteryType'", TextView.class);
    tvBatteryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battery_code, "field 'mTvBatteryCode' and method 'onViewClicked'");
    target.mTvBatteryCode = Utils.castView(view, R.id.tv_battery_code, "field 'mTvBatteryCode'", TextView.class);
    tvBatteryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battery_create_time, "field 'mTvBatteryCreateTime' and method 'onViewClicked'");
    target.mTvBatteryCreateTime = Utils.castView(view, R.id.tv_battery_create_time, "field 'mTvBatteryCreateTime'", TextView.class);
    tvBatteryCreateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battery_install_date, "field 'mTvBatteryInstallDate' and method 'onViewClicked'");
    target.mTvBatteryInstallDate = Utils.castView(view, R.id.tv_battery_install_date, "field 'mTvBatteryInstallDate'", TextView.class);
    tvBatteryInstallDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle_owner_name, "field 'mTvVehicleOwnerName' and method 'onViewClicked'");
    target.mTvVehicleOwnerName = Utils.castView(view, R.id.tv_vehicle_owner_name, "field 'mTvVehicleOwnerName'", TextView.class);
    tvVehicleOwnerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle_owner_phone, "field 'mTvVehicleOwnerPhone' and method 'onViewClicked'");
    target.mTvVehicleOwnerPhone = Utils.castView(view, R.id.tv_vehicle_owner_phone, "field 'mTvVehicleOwnerPhone'", TextView.class);
    tvVehicleOwnerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener; taps in the photo area are handled by the enclosing
    // linear_photo row bound below.
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvPhotoNext = Utils.findRequiredViewAsType(source, R.id.tv_photo_next, "field 'mTvPhotoNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_photo, "field 'mLinearLayoutPhoto' and method 'onViewClicked'");
    target.mLinearLayoutPhoto = Utils.castView(view, R.id.linear_photo, "field 'mLinearLayoutPhoto'", LinearLayout.class);
    linearPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain field only, so taps on it do nothing.
    target.mTvChanged = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_owner_phone_changed, "field 'mTvChanged'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target was cleared by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    BatteryInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail fast instead of nulling fields twice.
    this.target = null;

    target.mTvBatteryStatus = null;
    target.mTvBatteryCodeFirst = null;
    target.mTvBatteryBrand = null;
    target.mTvBatteryType = null;
    target.mTvBatteryCode = null;
    target.mTvBatteryCreateTime = null;
    target.mTvBatteryInstallDate = null;
    target.mTvVehicleOwnerName = null;
    target.mTvVehicleOwnerPhone = null;
    target.mTvPhoto = null;
    target.mIvPhoto = null;
    target.mTvPhotoNext = null;
    target.mLinearLayoutPhoto = null;
    target.mTvChanged = null;

    // Detaching the listeners stops the views from calling into the fragment after unbind; the
    // stored view references are then dropped.
    tvBatteryBrandView.setOnClickListener(null);
    tvBatteryBrandView = null;
    tvBatteryTypeView.setOnClickListener(null);
    tvBatteryTypeView = null;
    tvBatteryCodeView.setOnClickListener(null);
    tvBatteryCodeView = null;
    tvBatteryCreateTimeView.setOnClickListener(null);
    tvBatteryCreateTimeView = null;
    tvBatteryInstallDateView.setOnClickListener(null);
    tvBatteryInstallDateView = null;
    tvVehicleOwnerNameView.setOnClickListener(null);
    tvVehicleOwnerNameView = null;
    tvVehicleOwnerPhoneView.setOnClickListener(null);
    tvVehicleOwnerPhoneView = null;
    linearPhotoView.setOnClickListener(null);
    linearPhotoView = null;
  }
}
