/*
 * Finds the title bar, tab layout and view pager of a TestReportDetailActivity in the given view,
 * or in the activity's decor view, and puts them into its fields. It throws if an id is absent or
 * has another view type. Unbind nulls them and the stored target, so a second call throws.
 */
package com.velrador.app.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class TestReportDetailActivity_ViewBinding implements Unbinder {
  private TestReportDetailActivity target;

  @UiThread
  public TestReportDetailActivity_ViewBinding(TestReportDetailActivity target) {
    // The decor view only holds the layout after setContentView, so this constructor must be
    // called after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReportDetailActivity_ViewBinding(TestReportDetailActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mTabLayout = null;
    target.viewPager = null;
  }
}
