/*
 * Butter Knife binding for WechatShareActivity that finds the title bar by id, assigns it to
 * mTitlebar, and clears it again in unbind.
 */
package com.velrador.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class WechatShareActivity_ViewBinding implements Unbinder {
  private WechatShareActivity target;

  @UiThread
  public WechatShareActivity_ViewBinding(WechatShareActivity target) {
    // Without an explicit root, the view is looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatShareActivity_ViewBinding(WechatShareActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatShareActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
  }
}
