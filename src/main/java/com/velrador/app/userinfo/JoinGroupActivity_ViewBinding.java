/*
 * Looks up JoinGroupActivity's title bar, submit text and invitation-code field in its layout and
 * assigns them to its fields. A missing id or a wrong view type throws with the quoted
 * description. unbind clears the three fields once and then refuses further calls.
 */
package com.velrador.app.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class JoinGroupActivity_ViewBinding implements Unbinder {
    private JoinGroupActivity target;

    @UiThread
    public JoinGroupActivity_ViewBinding(JoinGroupActivity target) {
        // Binding against the decor view means the layout must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinGroupActivity_ViewBinding(JoinGroupActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        // txtSubmit only gets its field here; the activity attaches its own click listener to it.
        target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
        target.edtNo = Utils.findRequiredViewAsType(source, R.id.edt_no, "field 'edtNo'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinGroupActivity target = this.target;
        // A null target means the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.txtSubmit = null;
        target.edtNo = null;
    }
}
