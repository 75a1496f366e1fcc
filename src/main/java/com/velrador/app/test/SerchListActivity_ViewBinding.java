/*
 * Butter Knife binding for SerchListActivity: the constructor looks up each of the seven annotated
 * views by id and writes it into the matching field, and unbind clears them again. Lookups go
 * through findRequiredViewAsType, so a missing view, or one of the wrong class, fails at bind time
 * with a message naming the field.
 */
package com.velrador.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class SerchListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private SerchListActivity target;

  @UiThread
  public SerchListActivity_ViewBinding(SerchListActivity target) {
    // Without an explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchListActivity_ViewBinding(SerchListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.layout_sersh = Utils.findRequiredViewAsType(source, R.id.layout_sersh, "field 'layout_sersh'", LinearLayout.class);
    target.img_delectserch = Utils.findRequiredViewAsType(source, R.id.img_delectserch, "field 'img_delectserch'", ImageView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.recyviewNosubmit = Utils.findRequiredViewAsType(source, R.id.recyviewNosubmit, "field 'recyviewNosubmit'", RecyclerView.class);
    target.txt_item = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txt_item'", TextView.class);
    target.txt_serchname = Utils.findRequiredViewAsType(source, R.id.txt_serchname, "field 'txt_serchname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerchListActivity target = this.target;
    // Calling unbind twice throws, since target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titlebar = null;
    target.layout_sersh = null;
    target.img_delectserch = null;
    target.swiperefresh = null;
    target.recyviewNosubmit = null;
    target.txt_item = null;
    target.txt_serchname = null;
  }
}
