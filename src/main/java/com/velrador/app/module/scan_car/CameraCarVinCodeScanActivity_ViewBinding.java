/*
 * Binds 21 views from the VIN scan layout into the matching package-visible fields of a
 * CameraCarVinCodeScanActivity. The constructor only looks up and assigns the views and attaches
 * no listeners, so unbind only has to clear the target and null each field. unbind is meant to run
 * once after binding, and a repeated call throws IllegalStateException.
 */
package com.velrador.app.module.scan_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.smartvision.view.FocusIndicatorView;
import com.velrador.app.smartvision.view.HorizontalListView;
import com.velrador.app.smartvision.view.RotateLayout;

public class CameraCarVinCodeScanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set by the constructor and set to null by unbind, and that null is
   * how a repeated unbind is detected.
   */
  private CameraCarVinCodeScanActivity target;

  @UiThread
  public CameraCarVinCodeScanActivity_ViewBinding(CameraCarVinCodeScanActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraCarVinCodeScanActivity_ViewBinding(CameraCarVinCodeScanActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the quoted text
    // names the field in that error. The layout must therefore hold all 21 ids, and the first
    // failure stops the remaining fields from being bound.
    target.surfaceviewCamera = Utils.findRequiredViewAsType(source, R.id.surfaceview_camera, "field 'surfaceviewCamera'", SurfaceView.class);
    target.focusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'focusIndicator'", FocusIndicatorView.class);
    target.focusIndicatorRotateLayout = Utils.findRequiredViewAsType(source, R.id.focus_indicator_rotate_layout, "field 'focusIndicatorRotateLayout'", RotateLayout.class);
    target.bgTemplateListView = Utils.findRequiredViewAsType(source, R.id.bg_template_listView, "field 'bgTemplateListView'", RelativeLayout.class);
    target.typeTemplateListView = Utils.findRequiredViewAsType(source, R.id.type_template_listView, "field 'typeTemplateListView'", ListView.class);
    target.typeTemplateHorizontallistView = Utils.findRequiredViewAsType(source, R.id.type_template_HorizontallistView, "field 'typeTemplateHorizontallistView'", HorizontalListView.class);
    target.recogResultListView = Utils.findRequiredViewAsType(source, R.id.recogResult_listView, "field 'recogResultListView'", ListView.class);
    target.imbtnTakepic = Utils.findRequiredViewAsType(source, R.id.imbtn_takepic, "field 'imbtnTakepic'", ImageButton.class);
    target.btnSummit = Utils.findRequiredViewAsType(source, R.id.btn_summit, "field 'btnSummit'", Button.class);
    target.ivScanerLine = Utils.findRequiredViewAsType(source, R.id.iv_scaner_line, "field 'ivScanerLine'", ImageView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    target.headerLeftLayout = Utils.findRequiredViewAsType(source, R.id.header_left_layout, "field 'headerLeftLayout'", LinearLayout.class);
    target.middleText = Utils.findRequiredViewAsType(source, R.id.middleText, "field 'middleText'", TextView.class);
    target.headerRightLayout = Utils.findRequiredViewAsType(source, R.id.header_right_layout, "field 'headerRightLayout'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtExplain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txtExplain'", TextView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    target.llWriteNumber = Utils.findRequiredViewAsType(source, R.id.ll_WriteNumber, "field 'llWriteNumber'", LinearLayout.class);
    target.llFlashCamera = Utils.findRequiredViewAsType(source, R.id.ll_flash_camera, "field 'llFlashCamera'", LinearLayout.class);
    target.txtScan = Utils.findRequiredViewAsType(source, R.id.txt_scan, "field 'txtScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraCarVinCodeScanActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails fast.
    this.target = null;

    // After this point each of the activity's bound view fields reads as null, so activity code
    // must not use them once unbind has run.
    target.surfaceviewCamera = null;
    target.focusIndicator = null;
    target.focusIndicatorRotateLayout = null;
    target.bgTemplateListView = null;
    target.typeTemplateListView = null;
    target.typeTemplateHorizontallistView = null;
    target.recogResultListView = null;
    target.imbtnTakepic = null;
    target.btnSummit = null;
    target.ivScanerLine = null;
    target.re = null;
    target.flMyContainer = null;
    target.headerLeftLayout = null;
    target.middleText = null;
    target.headerRightLayout = null;
    target.relative = null;
    target.txtExplain = null;
    target.llScan = null;
    target.llWriteNumber = null;
    target.llFlashCamera = null;
    target.txtScan = null;
  }
}
