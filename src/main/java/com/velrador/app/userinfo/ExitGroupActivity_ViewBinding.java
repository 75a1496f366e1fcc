/*
 * Connects ExitGroupActivity's annotated fields to views in its layout and routes exit-button taps
 * to ViewOnclik. The one-argument constructor binds against the window's decor view. Each lookup
 * fails with the quoted description if the id is missing or the view has another type. unbind
 * reverses the work once, clearing the fields and the button's listener.
 */
package com.velrador.app.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class ExitGroupActivity_ViewBinding implements Unbinder {
    private ExitGroupActivity target;

    /**
     * Kept so that unbind can remove the listener it installed.
     */
    private View btnExitView;

    @UiThread
    public ExitGroupActivity_ViewBinding(ExitGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExitGroupActivity_ViewBinding(final ExitGroupActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        // A single lookup serves both the field and the click handler, hence the combined
        // description.
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btn_exit' and method 'ViewOnclik'");
        target.btn_exit = Utils.castView(view, R.id.btn_exit, "field 'btn_exit'", Button.class);
        btnExitView = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a double tap
        // opens one confirmation dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclik(p0);
            }
        });
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExitGroupActivity target = this.target;
        // A null target marks the binding as already cleared, so a second unbind throws instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.btn_exit = null;
        target.mTvCompanyName = null;

        btnExitView.setOnClickListener(null);
        btnExitView = null;
    }
}
