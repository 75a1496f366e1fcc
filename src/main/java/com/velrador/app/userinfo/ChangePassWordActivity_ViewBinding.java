/*
 * Binds the title bar and the old, new and repeat password fields of a ChangePassWordActivity from
 * its layout, and sets all four back to null on unbind. Each lookup throws, naming the field, when
 * the id is missing or the view is not of the given type. Because target is cleared first, a
 * second unbind throws.
 */
package com.velrador.app.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
    private ChangePassWordActivity target;

    @UiThread
    public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
        // Searches the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        // Each password id maps to the field of the same role; swapping two ids would swap the
        // roles that the checks in the activity rely on.
        target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
        target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
        target.mEtAffirmPassword = Utils.findRequiredViewAsType(source, R.id.et_affirm_password, "field 'mEtAffirmPassword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.mEtOldPassword = null;
        target.mEtNewPassword = null;
        target.mEtAffirmPassword = null;
    }
}
