/*
 * Looks up InvitationTechnicianActivity's title bar, code text and copy control in its layout and
 * assigns them to its fields. Each lookup throws with the quoted description if the id is missing
 * or the type does not match. unbind nulls all three fields and may be called only once.
 */
package com.velrador.app.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class InvitationTechnicianActivity_ViewBinding implements Unbinder {
    private InvitationTechnicianActivity target;

    @UiThread
    public InvitationTechnicianActivity_ViewBinding(InvitationTechnicianActivity target) {
        // The decor view is the root searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationTechnicianActivity_ViewBinding(InvitationTechnicianActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
        // txt_fuzhi is the control whose click listener copies the code; that listener is attached
        // in the activity, not here.
        target.txt_fuzhi = Utils.findRequiredViewAsType(source, R.id.txt_fuzhi, "field 'txt_fuzhi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationTechnicianActivity target = this.target;
        // Once the target is cleared, any further unbind fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.txtCode = null;
        target.txt_fuzhi = null;
    }
}
