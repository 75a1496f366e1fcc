/*
 * Wires LoginActivity to its layout. It fills the activity's view fields by id and type and
 * attaches one debounced click listener per clickable id, all calling onViewClicked. The six
 * clickable views are also held here, so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.velrador.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;

/**
 * //@description：登录页面
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLoginView;

  private View tvForgetPasswordView;

  private View tvRegisterView;

  private View tvEnglishView;

  private View agreementView;

  private View tvFinishView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // mTextView is only assigned and gets no click handler.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    // The debounced listener ignores rapid repeat taps, so a double tap on login sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_english, "field 'mTvEnglish' and method 'onViewClicked'");
    target.mTvEnglish = Utils.castView(view, R.id.tv_english, "field 'mTvEnglish'", TextView.class);
    tvEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialog_layout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialog_layout'", RelativeLayout.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // agreement and tv_finish have no activity field, so only the click is wired. The quoted text
    // names just the method in a lookup error.
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mEtMobile = null;
    target.mEtPassword = null;
    target.mTvLogin = null;
    target.mTvForgetPassword = null;
    target.mTvRegister = null;
    target.mTvEnglish = null;
    target.dialog_layout = null;
    target.hint = null;

    // Each kept view has its listener removed and its reference dropped, so the activity can be
    // released.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvEnglishView.setOnClickListener(null);
    tvEnglishView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
