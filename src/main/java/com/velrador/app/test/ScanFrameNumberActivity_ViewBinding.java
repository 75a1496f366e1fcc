/*
 * Binds the title bar and two text views of a ScanFrameNumberActivity, and wires both text views
 * to its onViewClicked through debouncing click listeners. The clickable views are kept in their
 * own fields so unbind can detach the listeners after the activity's fields are nulled. Each
 * anonymous listener captures target, so leaving a listener attached would keep the activity
 * reachable from its view. As with the other bindings, unbind may be called once only.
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

public class ScanFrameNumberActivity_ViewBinding implements Unbinder {
  private ScanFrameNumberActivity target;

  /**
   * Holds each clickable view so unbind can remove its listener.
   */
  private View tvManualInputView;

  private View tvTurnOnTheFlashlightView;

  @UiThread
  public ScanFrameNumberActivity_ViewBinding(ScanFrameNumberActivity target){
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanFrameNumberActivity_ViewBinding(ScanFrameNumberActivity target,View view){
    this.target=target;
    target.mTitlebar= Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    // The untyped lookup is used here because the raw view is needed twice: once for the cast into
    // the field and once for attaching the listener.
    View view1= Utils.findRequiredView(view, R.id.tv_manual_input, "field 'mTvManualInput' and method 'onViewClicked'");
    target.mTvManualInput=Utils.castView(view1, R.id.tv_manual_input, "field 'mTvManualInput'", TextView.class);
    tvManualInputView=view1;
    // The debouncing listener ignores clicks that come too soon after one it has just handled, so
    // a quick double tap starts ManualInputActivity only once.
    view1.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View view){
        // The clicked view is passed through, so onViewClicked can switch on its ID.
        target.onViewClicked(view);
      }
    });
    View view2= Utils.findRequiredView(view, R.id.tv_turn_on_the_flashlight, "field 'mTvTurnOnTheFlashlight' and method 'onViewClicked'");
    target.mTvTurnOnTheFlashlight=Utils.castView(view2, R.id.tv_turn_on_the_flashlight, "field 'mTvTurnOnTheFlashlight'", TextView.class);
    tvTurnOnTheFlashlightView=view2;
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
    ScanFrameNumberActivity target=this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitlebar = null;
    target.mTvManualInput = null;
    target.mTvTurnOnTheFlashlight = null;

    // Both view fields are set in the constructor and cleared only after this point, so they are
    // non-null whenever target was.
    tvManualInputView.setOnClickListener(null);
    tvManualInputView = null;
    tvTurnOnTheFlashlightView.setOnClickListener(null);
    tvTurnOnTheFlashlightView = null;
  }
}
