/*
 * Binds the title bar and three switches of a SetingActivity, and routes clicks on the
 * change-password and back rows to its ViewOnclik method. The two row views are kept in fields so
 * unbind can detach their listeners. Unbind then nulls everything and throws if called a second
 * time.
 */
package com.velrador.app.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class SetingActivity_ViewBinding implements Unbinder {
  private SetingActivity target;

  private View txtChangepasswordView;

  private View txtBackView;

  @UiThread
  public SetingActivity_ViewBinding(SetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.swicar = Utils.findRequiredViewAsType(source, R.id.swicar, "field 'swicar'", Switch.class);
    target.switchno = Utils.findRequiredViewAsType(source, R.id.switchno, "field 'switchno'", Switch.class);
    target.switchZB = Utils.findRequiredViewAsType(source, R.id.switchZB, "field 'switchZB'", Switch.class);
    // The description string only appears in the exception thrown when the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.txt_changepassword, "method 'ViewOnclik'");
    txtChangepasswordView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open two dialogs or two password screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'ViewOnclik'");
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.swicar = null;
    target.switchno = null;
    target.switchZB = null;

    // Removing the listeners drops their hold on target, which the anonymous classes capture
    // through the final parameter.
    txtChangepasswordView.setOnClickListener(null);
    txtChangepasswordView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
