/*
 * Wires ForgetPasswordActivity to its layout. It looks up each view by id, casts it into the
 * matching activity field, and sends clicks on the two buttons to onViewClicked. The button views
 * are also kept here, so unbind can clear their listeners after it has nulled the activity fields.
 */
package com.velrador.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

/**
 * //@description：忘记密码页
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View tvSendVerificationCodeView;

  private View tvNextStepView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode' and method 'onViewClicked'");
    target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'", TextView.class);
    // Keeps the raw view so unbind can clear its listener after the target field is set to null.
    tvSendVerificationCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onViewClicked'");
    target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
    tvNextStepView = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind call fails fast because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtMobile = null;
    target.mEtVerifyCode = null;
    target.mTvSendVerificationCode = null;
    target.mEtPassword = null;
    target.mTvNextStep = null;

    // Listeners are removed through the kept views, since the activity fields above are already
    // null.
    tvSendVerificationCodeView.setOnClickListener(null);
    tvSendVerificationCodeView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
