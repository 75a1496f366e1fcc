/*
 * Looks up ManualInputActivity's title bar, confirm text, edit field and content text by their
 * view ids and stores them in its fields. unbind sets the same four fields back to null. Each
 * lookup throws if the view is missing or not of the requested type. The one-argument constructor
 * needs the activity's content view to be set already, since it searches the window's decor view.
 */
package com.velrador.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class ManualInputActivity_ViewBinding implements Unbinder {
  private ManualInputActivity target;

  @UiThread
  public ManualInputActivity_ViewBinding(ManualInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualInputActivity_ViewBinding(ManualInputActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.edtview = Utils.findRequiredViewAsType(source, R.id.edtview, "field 'edtview'", EditText.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualInputActivity target = this.target;
    // Clearing twice is treated as an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvConfirm = null;
    target.edtview = null;
    target.txt_content = null;
  }
}
