/*
 * Connects InspectionReportModifyActivity's title bar and text field to the views with ids
 * titlebar and et_name, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. findRequiredViewAsType fails at
 * once if a view is missing or has another type.
 */
package com.velrador.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class InspectionReportModifyActivity_ViewBinding implements Unbinder {
  private InspectionReportModifyActivity target;

  @UiThread
  public InspectionReportModifyActivity_ViewBinding(InspectionReportModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionReportModifyActivity_ViewBinding(InspectionReportModifyActivity target,
      View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReportModifyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtName = null;
  }
}
