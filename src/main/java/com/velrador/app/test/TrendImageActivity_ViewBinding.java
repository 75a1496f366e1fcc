/*
 * Butter Knife binding for TrendImageActivity: the constructor finds the title bar and the chart
 * by id and assigns them to the activity's fields, failing with the field name if either is
 * missing, and unbind sets both back to null.
 */
package com.velrador.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

import lecho.lib.hellocharts.view.LineChartView;

public class TrendImageActivity_ViewBinding implements Unbinder {
  private TrendImageActivity target;

  @UiThread
  public TrendImageActivity_ViewBinding(TrendImageActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendImageActivity_ViewBinding(TrendImageActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendImageActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mChart = null;
  }
}
