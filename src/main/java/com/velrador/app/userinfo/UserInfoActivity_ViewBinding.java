/*
 * Binds UserInfoActivity's six display fields and sends taps on four row containers to its
 * ViewOnclik. Each field is looked up by id in the source view and cast to its declared type. The
 * row containers have no fields in the activity, so they are held only here, where unbind detaches
 * their listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.velrador.app.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View linlayoutChangnameView;
  private View linlayoutCompanyView;
  private View linlayoutEmalView;
  private View linearJobNumberView;

  /**
   * Searches from the window's decor view, so the activity's content must be set first.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is cast to the custom TitleBarView. A layout element of another type with this
    // id fails here with the field named in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
    target.txt_userno = Utils.findRequiredViewAsType(source, R.id.txt_userno, "field 'txt_userno'", TextView.class);
    target.txt_company = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txt_company'", TextView.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", TextView.class);
    target.txt_JoyNO = Utils.findRequiredViewAsType(source, R.id.txt_JoyNO, "field 'txt_JoyNO'", TextView.class);
    // Each row is bound only for its click, so the description names just the method and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.linlayout_changname, "method 'ViewOnclik'");
    linlayoutChangnameView = view;
    // The debouncing listener collapses rapid repeated taps, so one row cannot launch its editor
    // twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linlayout_company, "method 'ViewOnclik'");
    linlayoutCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linlayout_emal, "method 'ViewOnclik'");
    linlayoutEmalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_job_number, "method 'ViewOnclik'");
    linearJobNumberView = view;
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
    UserInfoActivity target = this.target;
    // A second unbind finds the target already nulled and throws before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.txt_username = null;
    target.txt_userno = null;
    target.txt_company = null;
    target.txt_email = null;
    target.txt_JoyNO = null;

    // Each listener holds the target, so removing it lets the activity be released even if a row
    // view is still referenced.
    linlayoutChangnameView.setOnClickListener(null);
    linlayoutChangnameView = null;
    linlayoutCompanyView.setOnClickListener(null);
    linlayoutCompanyView = null;
    linlayoutEmalView.setOnClickListener(null);
    linlayoutEmalView = null;
    linearJobNumberView.setOnClickListener(null);
    linearJobNumberView = null;
  }
}
