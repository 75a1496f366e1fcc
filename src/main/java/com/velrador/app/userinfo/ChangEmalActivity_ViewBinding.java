/*
 * Binds the title bar and e-mail field of a ChangEmalActivity from its layout and sets both back
 * to null on unbind. Each lookup throws, naming the field, when the id is missing or the view has
 * another type. A second unbind throws, because target is cleared first.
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

public class ChangEmalActivity_ViewBinding implements Unbinder {
    private ChangEmalActivity target;

    @UiThread
    public ChangEmalActivity_ViewBinding(ChangEmalActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangEmalActivity_ViewBinding(ChangEmalActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangEmalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.mEtEmail = null;
    }
}
