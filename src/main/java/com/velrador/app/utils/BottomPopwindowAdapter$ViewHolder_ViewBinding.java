/*
 * ButterKnife binder that wires up, and later releases, the text view of a BottomPopwindowAdapter
 * row holder. The constructor finds tv_test in the row view and stores it on the holder, and
 * unbind clears both references.
 */
package com.velrador.app.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;

public class BottomPopwindowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomPopwindowAdapter.ViewHolder target;

  @UiThread
  public BottomPopwindowAdapter$ViewHolder_ViewBinding(BottomPopwindowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomPopwindowAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTest = null;
  }
}
