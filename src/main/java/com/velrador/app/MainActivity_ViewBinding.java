/*
 * Binds the activity's layout views to its fields and wires their click handling, in the generated
 * form Butter Knife uses. The constructor looks up each view by id under a root view, casts it and
 * stores it on the activity. Ten of the views also get a debouncing click listener that forwards
 * to the activity's onViewClicked, and each of those views is kept in a field here. unbind later
 * uses those fields to clear the activity's view fields and remove the listeners. A second unbind
 * call throws.
 */
package com.velrador.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.view.TitleBarView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is what marks the
   * bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Only views that get a click listener have a field like this, so unbind can detach the listener
   * from the same view instance.
   */
  private View testRecordViewRef;
  private View usingBatteryViewRef;
  private View givedBatteryViewRef;
  private View leftBatteryViewRef;
  private View linearTestViewRef;
  private View linearlayoutMainViewRef;
  private View englishViewRef;
  private View layoutTestingViewRef;
  private View agreementViewRef;
  private View exitViewRef;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvStartTesting = Utils.findRequiredViewAsType(source, R.id.tv_start_testing, "field 'mTvStartTesting'", TextView.class);
    // The lookup and the cast are separate here because the uncast view is also needed for the
    // listener and for testRecordViewRef; the description names both the field and the method so a
    // failure points at either.
    view = Utils.findRequiredView(source, R.id.tv_test_record, "field 'mTvTestRecord' and method 'onViewClicked'");
    target.mTvTestRecord = Utils.castView(view, R.id.tv_test_record, "field 'mTvTestRecord'", TextView.class);
    testRecordViewRef = view;
    // The debouncing listener drops a click that comes too soon after a previous one, so rapid
    // taps do not run onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners call the same method with the clicked view, so onViewClicked has to
        // tell the sources apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_using_battery, "field 'mTvUsingBattery' and method 'onViewClicked'");
    target.mTvUsingBattery = Utils.castView(view, R.id.tv_using_battery, "field 'mTvUsingBattery'", TextView.class);
    usingBatteryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gived_battery, "field 'mTvGivedBattery' and method 'onViewClicked'");
    target.mTvGivedBattery = Utils.castView(view, R.id.tv_gived_battery, "field 'mTvGivedBattery'", TextView.class);
    givedBatteryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_battery, "field 'mTvLeftBattery' and method 'onViewClicked'");
    target.mTvLeftBattery = Utils.castView(view, R.id.tv_left_battery, "field 'mTvLeftBattery'", TextView.class);
    leftBatteryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_test, "field 'mLinearTest' and method 'onViewClicked'");
    target.mLinearTest = Utils.castView(view, R.id.linear_test, "field 'mLinearTest'", LinearLayout.class);
    linearTestViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_main, "field 'mLinearlayoutMain' and method 'onViewClicked'");
    target.mLinearlayoutMain = Utils.castView(view, R.id.linearlayout_main, "field 'mLinearlayoutMain'", LinearLayout.class);
    linearlayoutMainViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_english, "field 'mTvEnglish' and method 'onViewClicked'");
    target.mTvEnglish = Utils.castView(view, R.id.tv_english, "field 'mTvEnglish'", TextView.class);
    englishViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three image views are bound for display only, so they get no listener and no reference
    // field.
    target.mIvMainBackground = Utils.findRequiredViewAsType(source, R.id.iv_main_background, "field 'mIvMainBackground'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'mIvRedPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutTesting, "field 'layoutTesting' and method 'onViewClicked'");
    target.layoutTesting = Utils.castView(view, R.id.layoutTesting, "field 'layoutTesting'", LinearLayout.class);
    layoutTestingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_guid = Utils.findRequiredViewAsType(source, R.id.iv_guid, "field 'iv_guid'", ImageView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
    exitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // After this line every field listed in unbind has been assigned, provided no lookup threw.
    target.dialog_layout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialog_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Reading target into a local and then nulling the field makes any later call fail here
    // instead of nulling views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields gets null rather than a view
    // from the old layout.
    target.mTitlebar = null;
    target.mTvStartTesting = null;
    target.mTvTestRecord = null;
    target.mTvUsingBattery = null;
    target.mTvGivedBattery = null;
    target.mTvLeftBattery = null;
    target.mLinearTest = null;
    target.mLinearlayoutMain = null;
    target.mTvEnglish = null;
    target.mIvMainBackground = null;
    target.mIvLogo = null;
    target.mIvRedPoint = null;
    target.layoutTesting = null;
    target.iv_guid = null;
    target.hint = null;
    target.agreement = null;
    target.exit = null;
    target.dialog_layout = null;

    // Each listener is removed before its reference is dropped, because the reference is the only
    // handle to that view here; without this step the view keeps a listener that calls into the
    // old activity.
    testRecordViewRef.setOnClickListener(null);
    testRecordViewRef = null;
    usingBatteryViewRef.setOnClickListener(null);
    usingBatteryViewRef = null;
    givedBatteryViewRef.setOnClickListener(null);
    givedBatteryViewRef = null;
    leftBatteryViewRef.setOnClickListener(null);
    leftBatteryViewRef = null;
    linearTestViewRef.setOnClickListener(null);
    linearTestViewRef = null;
    linearlayoutMainViewRef.setOnClickListener(null);
    linearlayoutMainViewRef = null;
    englishViewRef.setOnClickListener(null);
    englishViewRef = null;
    layoutTestingViewRef.setOnClickListener(null);
    layoutTestingViewRef = null;
    agreementViewRef.setOnClickListener(null);
    agreementViewRef = null;
    exitViewRef.setOnClickListener(null);
    exitViewRef = null;
  }
}
