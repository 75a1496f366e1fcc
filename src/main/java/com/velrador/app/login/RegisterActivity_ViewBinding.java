/*
 * Connects RegisterActivity's annotated fields and click handler to its layout, in ButterKnife's
 * generated form. The constructor finds each view by id, casts it to the field's type and writes
 * it into the activity. For the four clickable views it also installs a DebouncingOnClickListener
 * that forwards to onViewClicked. Those four views are kept here as well, so unbind can detach
 * their listeners after nulling the activity's fields.
 */
package com.velrador.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null marks a binding that has already been
     * released.
     */
    private RegisterActivity target;

    /**
     * Held only so unbind can remove the click listeners added below.
     */
    private View tvSendVerificationCodeView;
    private View tvNextStepView;
    private View txtAgreementView;
    private View imgagreeView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Binds against the window's decor view, so each id is looked up across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has another type.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
        // For clickable views the lookup and the cast are split, so the same View can be stored
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode' and method 'onViewClicked'");
        target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'", TextView.class);
        tvSendVerificationCodeView = view;
        // The debouncing listener ignores a repeat click that arrives before the earlier one has
        // been handled, so a quick double tap reaches onViewClicked once.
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

        //协议
        view = Utils.findRequiredView(source, R.id.txt_agreement, "field 'txt_agreement' and method 'onViewClicked'");
        target.txt_agreement = Utils.castView(view, R.id.txt_agreement, "field 'txt_agreement'", TextView.class);
        txtAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        //同意单击
        view = Utils.findRequiredView(source,R.id.imgagree,"field 'imgagree' and method 'onViewClicked'");
        target.imgagree = Utils.castView(view,R.id.imgagree,"field 'imgagree'",ImageView.class);
        imgagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });


    }

    @CallSuper
    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second call to unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, which must not be used
        // after this point.
        target.mTitlebar = null;
        target.mEtMobile = null;
        target.mEtVerifyCode = null;
        target.mTvSendVerificationCode = null;
        target.mEtPassword = null;
        target.mTvNextStep = null;
        target.txt_agreement = null;
        target.imgagree = null;

        // The listeners can still be removed after the fields are cleared, because the views are
        // also held here and not only in the activity.
        tvSendVerificationCodeView.setOnClickListener(null);
        tvSendVerificationCodeView = null;
        tvNextStepView.setOnClickListener(null);
        tvNextStepView = null;
        txtAgreementView.setOnClickListener(null);
        txtAgreementView = null;
        imgagreeView.setOnClickListener(null);
        imgagreeView = null;
    }
}
