/*
 * Binds the title bar and RecyclerView of a CompanyTechnicianActivity from its layout and sets
 * both back to null on unbind. Each lookup throws, naming the field, if the id is missing or the
 * view has another type. A second unbind throws, because target is cleared first.
 */
package com.velrador.app.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class CompanyTechnicianActivity_ViewBinding implements Unbinder {
    private CompanyTechnicianActivity target;

    @UiThread
    public CompanyTechnicianActivity_ViewBinding(CompanyTechnicianActivity target) {
        // The decor view is the root, so any view in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyTechnicianActivity_ViewBinding(CompanyTechnicianActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyTechnicianActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recyview = null;
    }
}
