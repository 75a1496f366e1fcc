/*
 * Binds InspectionReportModifyRegionActivity's mTitlebar and mEtName by view id and clears them on
 * unbind. Because mEtName is looked up as RegionNumberEditText, the et_name view in the layout
 * must be that class, or findRequiredViewAsType throws. The one-argument constructor uses the
 * window's decor view, so it can only run once the content view is set.
 */
package com.velrador.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.RegionNumberEditText;
import com.velrador.app.view.TitleBarView;

public class InspectionReportModifyRegionActivity_ViewBinding implements Unbinder {
  private InspectionReportModifyRegionActivity target;

  @UiThread
  public InspectionReportModifyRegionActivity_ViewBinding(
      InspectionReportModifyRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionReportModifyRegionActivity_ViewBinding(
      InspectionReportModifyRegionActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", RegionNumberEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReportModifyRegionActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtName = null;
  }
}
