/*
 * Binds the fragment's 22 TextView fields to views found in the inflated layout. For txt_title12
 * to txt_title15, it also attaches click listeners that forward to onViewClicked. Those four views
 * are kept in their own fields so that unbind can detach the listeners after the fragment's fields
 * are cleared. Construction must come first, and unbind may follow only once; after that, every
 * bound field on the fragment is null.
 */
package com.velrador.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;

public class TestReport1Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private TestReport1Fragment target;

  /**
   * Kept apart from the fragment's field so the listener can still be removed after that field is
   * nulled.
   */
  private View txt_title12View;

  private View txt_title13View;

  private View txt_title14View;

  private View txt_title15View;

  @UiThread
  public TestReport1Fragment_ViewBinding(final TestReport1Fragment target, View source) {
    this.target = target;

    // A reused temporary for the four clickable views, each first found as a plain View and then
    // cast.
    View view;
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_hour = Utils.findRequiredViewAsType(source, R.id.txt_hour, "field 'txt_hour'", TextView.class);
    target.txt_ah = Utils.findRequiredViewAsType(source, R.id.txt_ah, "field 'txt_ah'", TextView.class);
    target.txt_mastvoltage = Utils.findRequiredViewAsType(source, R.id.txt_mastvoltage, "field 'txt_mastvoltage'", TextView.class);
    target.txt_result = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txt_result'", TextView.class);
    target.txt_sebeiNo = Utils.findRequiredViewAsType(source, R.id.txt_sebeiNo, "field 'txt_sebeiNo'", TextView.class);
    target.txt_title0 = Utils.findRequiredViewAsType(source, R.id.txt_title0, "field 'txt_title0'", TextView.class);
    target.txt_title1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txt_title1'", TextView.class);
    target.txt_title2 = Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'txt_title2'", TextView.class);
    target.txt_title3 = Utils.findRequiredViewAsType(source, R.id.txt_title3, "field 'txt_title3'", TextView.class);
    target.txt_title4 = Utils.findRequiredViewAsType(source, R.id.txt_title4, "field 'txt_title4'", TextView.class);
    target.txt_title5 = Utils.findRequiredViewAsType(source, R.id.txt_title5, "field 'txt_title5'", TextView.class);
    target.txt_title6 = Utils.findRequiredViewAsType(source, R.id.txt_title6, "field 'txt_title6'", TextView.class);
    target.txt_title7 = Utils.findRequiredViewAsType(source, R.id.txt_title7, "field 'txt_title7'", TextView.class);
    target.txt_title8 = Utils.findRequiredViewAsType(source, R.id.txt_title8, "field 'txt_title8'", TextView.class);
    target.txt_title9 = Utils.findRequiredViewAsType(source, R.id.txt_title9, "field 'txt_title9'", TextView.class);
    target.txt_title10 = Utils.findRequiredViewAsType(source, R.id.txt_title10, "field 'txt_title10'", TextView.class);
    target.txt_title11 = Utils.findRequiredViewAsType(source, R.id.txt_title11, "field 'txt_title11'", TextView.class);
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.txt_title12, "field 'txt_title12' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before assigning it.
    target.txt_title12 = Utils.castView(view, R.id.txt_title12, "field 'txt_title12'", TextView.class);
    txt_title12View = view;
    // Butter Knife's debouncing listener drops clicks that come in quick succession, so a double
    // tap opens only one popup or editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_title13, "field 'txt_title13' and method 'onViewClicked'");
    target.txt_title13 = Utils.castView(view, R.id.txt_title13, "field 'txt_title13'", TextView.class);
    txt_title13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_title14, "field 'txt_title14' and method 'onViewClicked'");
    target.txt_title14 = Utils.castView(view, R.id.txt_title14, "field 'txt_title14'", TextView.class);
    txt_title14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_title15, "field 'txt_title15' and method 'onViewClicked'");
    target.txt_title15 = Utils.castView(view, R.id.txt_title15, "field 'txt_title15'", TextView.class);
    txt_title15View = view;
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
    TestReport1Fragment target = this.target;
    // A second call throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked released before any field is touched.
    this.target = null;

    target.txt_date = null;
    target.txt_hour = null;
    target.txt_ah = null;
    target.txt_mastvoltage = null;
    target.txt_result = null;
    target.txt_sebeiNo = null;
    target.txt_title0 = null;
    target.txt_title1 = null;
    target.txt_title2 = null;
    target.txt_title3 = null;
    target.txt_title4 = null;
    target.txt_title5 = null;
    target.txt_title6 = null;
    target.txt_title7 = null;
    target.txt_title8 = null;
    target.txt_title9 = null;
    target.txt_title10 = null;
    target.txt_title11 = null;
    target.txt_title12 = null;
    target.txt_title13 = null;
    target.txt_title14 = null;
    target.txt_title15 = null;

    // Removing the listeners stops the views from holding listeners that reference the fragment.
    txt_title12View.setOnClickListener(null);
    txt_title12View = null;
    txt_title13View.setOnClickListener(null);
    txt_title13View = null;
    txt_title14View.setOnClickListener(null);
    txt_title14View = null;
    txt_title15View.setOnClickListener(null);
    txt_title15View = null;
  }
}
