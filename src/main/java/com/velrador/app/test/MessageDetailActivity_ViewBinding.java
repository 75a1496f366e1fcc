/*
 * Binds the title bar and three text views of a MessageDetailActivity from a root view and nulls
 * them on unbind. The stored target is the only record that binding happened. Because unbind
 * clears it first, any later unbind call throws.
 */
package com.velrador.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target){
    // Delegates with the decor view as root, which needs the activity's content already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target,View view){
    this.target=target;
    // Each ID must be present under the root with the given type, or the lookup fails with a
    // message naming the field.
    target.mTitleBarView= Utils.findRequiredViewAsType(view, R.id.title_bar_view, "field 'mTitleBarView'", TitleBarView.class);
    target.mTvMessageTitle= Utils.findRequiredViewAsType(view, R.id.tv_message_title, "field 'mTvMessageTitle'", TextView.class);
    target.mTvMessageTime= Utils.findRequiredViewAsType(view, R.id.tv_message_time, "field 'mTvMessageTime'", TextView.class);
    target.mTvMessageContent= Utils.findRequiredViewAsType(view, R.id.tv_message_content, "field 'mTvMessageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind(){
    MessageDetailActivity target=this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields means a repeated call hits the check above even if clearing
    // a field were to fail.
    this.target = null;

    target.mTitleBarView = null;
    target.mTvMessageTitle = null;
    target.mTvMessageTime = null;
    target.mTvMessageContent = null;
  }
}
