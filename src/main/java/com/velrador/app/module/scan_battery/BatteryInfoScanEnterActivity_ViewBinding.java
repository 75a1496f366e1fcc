/*
 * Connects the views of a BatteryInfoScanEnterActivity layout to that activity's fields, and sends
 * clicks on five of them to target.OnclikView. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. Every clickable view is also kept
 * in a private field of this class, so unbind can remove its listener after the activity's fields
 * have been nulled. unbind works once per instance, and a second call throws
 * IllegalStateException.
 */
package com.velrador.app.module.scan_battery;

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

public class BatteryInfoScanEnterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private BatteryInfoScanEnterActivity target;

  /**
   * The clickable views are kept here as well as on the target, because unbind nulls the target's
   * fields before it detaches the listeners.
   */
  private View tvEditPlateView;

  private View tvEditFrameView;

  private View tvQuestion2View;

  private View layoutSaodianchiView;

  private View tvManualInputView;

  @UiThread
  public BatteryInfoScanEnterActivity_ViewBinding(BatteryInfoScanEnterActivity target) {
    // Using the decor view as the root means every lookup searches the activity's whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatteryInfoScanEnterActivity_ViewBinding(final BatteryInfoScanEnterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tv_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tv_plate_number'", TextView.class);
    target.tv_frame_number = Utils.findRequiredViewAsType(source, R.id.tv_frame_number, "field 'tv_frame_number'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.tv_vehicle_info = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_info, "field 'tv_vehicle_info'", TextView.class);
    // The view is found once, then cast for the field, then given a listener, so the description
    // names both the field and the click method it serves.
    view = Utils.findRequiredView(source, R.id.tv_edit_plate, "field 'mTvEditPlate' and method 'OnclikView'");
    target.mTvEditPlate = Utils.castView(view, R.id.tv_edit_plate, "field 'mTvEditPlate'", TextView.class);
    tvEditPlateView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so OnclikView is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclikView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_frame, "field 'mTvEditFrame' and method 'OnclikView'");
    target.mTvEditFrame = Utils.castView(view, R.id.tv_edit_frame, "field 'mTvEditFrame'", TextView.class);
    tvEditFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclikView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question2, "field 'mTvQuestion2' and method 'OnclikView'");
    target.mTvQuestion2 = Utils.castView(view, R.id.tv_question2, "field 'mTvQuestion2'", TextView.class);
    tvQuestion2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclikView(v);
      }
    });
    // This view gets no listener, so no View reference is kept for it and unbind only nulls the
    // field.
    target.mTvBatteryInfo = Utils.findRequiredViewAsType(source, R.id.tv_battery_info, "field 'mTvBatteryInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_saodianchi, "field 'mLayoutSaodianchi' and method 'OnclikView'");
    target.mLayoutSaodianchi = Utils.castView(view, R.id.layout_saodianchi, "field 'mLayoutSaodianchi'", LinearLayout.class);
    layoutSaodianchiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclikView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual_input, "field 'mTvManualInput' and method 'OnclikView'");
    target.mTvManualInput = Utils.castView(view, R.id.tv_manual_input, "field 'mTvManualInput'", TextView.class);
    tvManualInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclikView(v);
      }
    });
    target.layout_info = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then nulled before any cleanup, so a repeated unbind call
    // reaches the throw instead of touching nulled views.
    BatteryInfoScanEnterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_plate_number = null;
    target.tv_frame_number = null;
    target.titlebar = null;
    target.tv_vehicle_info = null;
    target.mTvEditPlate = null;
    target.mTvEditFrame = null;
    target.mTvQuestion2 = null;
    target.mTvBatteryInfo = null;
    target.mLayoutSaodianchi = null;
    target.mTvManualInput = null;
    target.layout_info = null;

    // The kept View references are used here because the target's matching fields were already set
    // to null above.
    tvEditPlateView.setOnClickListener(null);
    tvEditPlateView = null;
    tvEditFrameView.setOnClickListener(null);
    tvEditFrameView = null;
    tvQuestion2View.setOnClickListener(null);
    tvQuestion2View = null;
    layoutSaodianchiView.setOnClickListener(null);
    layoutSaodianchiView = null;
    tvManualInputView.setOnClickListener(null);
    tvManualInputView = null;
  }
}
