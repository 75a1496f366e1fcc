/*
 * Binds the title bar and two text views of a ScanLicensePlateActivity and routes clicks on both
 * text views into its onViewClicked. Each click goes through a debouncing listener. The two
 * clickable views are also kept in private fields because unbind must clear their listeners, which
 * capture target, after nulling the activity's fields. The binding is single-use: unbind throws if
 * it is called again.
 */
package com.velrador.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class ScanLicensePlateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null value marks the binding as already released.
   */
  private ScanLicensePlateActivity target;

  /**
   * Holds the clickable views so unbind can remove their listeners.
   */
  private View tvManualInputView;

  private View tvTurnOnTheFlashlightView;

  @UiThread
  public ScanLicensePlateActivity_ViewBinding(ScanLicensePlateActivity target){
    // Binding against the decor view requires the activity's layout to be in the window before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanLicensePlateActivity_ViewBinding(ScanLicensePlateActivity target,View view){
    this.target=target;
    target.mTitlebar= Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    // Fetched untyped so the same view can be cast into the field and given a listener. A missing
    // ID fails with a message naming both the field and the method.
    View view1= Utils.findRequiredView(view, R.id.tv_manual_input, "field 'mTvManualInput' and method 'onViewClicked'");
    target.mTvManualInput=Utils.castView(view1, R.id.tv_manual_input, "field 'mTvManualInput'", TextView.class);
    tvManualInputView=view1;
    view1.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View view){
        target.onViewClicked(view);
      }
    });
    View view2= Utils.findRequiredView(view, R.id.tv_turn_on_the_flashlight, "field 'mTvTurnOnTheFlashlight' and method 'onViewClicked'");
    target.mTvTurnOnTheFlashlight=Utils.castView(view2, R.id.tv_turn_on_the_flashlight, "field 'mTvTurnOnTheFlashlight'", TextView.class);
    tvTurnOnTheFlashlightView=view2;
    // The listener calls back into the captured target, so it must be removed in unbind to drop
    // that reference.
    view2.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View view){
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind(){
    ScanLicensePlateActivity target=this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitlebar = null;
    target.mTvManualInput = null;
    target.mTvTurnOnTheFlashlight = null;

    // Listeners are cleared after the activity fields. The stored views are non-null here because
    // only the constructor sets them, and it always sets both.
    tvManualInputView.setOnClickListener(null);
    tvManualInputView = null;
    tvTurnOnTheFlashlightView.setOnClickListener(null);
    tvTurnOnTheFlashlightView = null;
  }
}
