/*
 * Binds RegisterSuccessActivity's four annotated views from its layout and routes tv_confirm
 * clicks through a debouncing listener to the no-argument onViewClicked. The confirm view is kept
 * so unbind can remove that listener after clearing the activity's fields, and unbind may run only
 * once.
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

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
    private RegisterSuccessActivity target;

    private View tvConfirmView;

    @UiThread
    public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        // The description names both the field and the method, so a missing tv_confirm reports
        // both in the failure.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RegisterSuccessActivity target = this.target;
        // Calling unbind again throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mTextView = null;
        target.mEtMobile = null;
        target.mTvConfirm = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
