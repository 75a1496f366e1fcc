/*
 * Finds the four views of a MessageActivity under a given root view, stores them in the activity's
 * fields, and clears those fields again on unbind. Each lookup goes through
 * findRequiredViewAsType, which fails with a message naming the field if the ID is absent or has
 * the wrong type.
 */
package com.velrador.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target){
    // The window's decor view is the root, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target,View view){
    this.target=target;
    target.mTitlebarView= Utils.findRequiredViewAsType(view, R.id.titlebar_view, "field 'mTitlebarView'", TitleBarView.class);
    target.mRecyclerView= Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout=  Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mActivityMessage= Utils.findRequiredViewAsType(view, R.id.activity_message, "field 'mActivityMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind(){
    MessageActivity target=this.target;
    // target is nulled on the first unbind, so a second call ends up here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitlebarView = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mActivityMessage = null;
  }
}
