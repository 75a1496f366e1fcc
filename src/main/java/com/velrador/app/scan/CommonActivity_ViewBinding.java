/*
 * Fills the title bar, scan result view and two text buttons of a CommonActivity from its layout,
 * and sets them back to null on unbind.
 */
package com.velrador.app.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class CommonActivity_ViewBinding implements Unbinder {
    private CommonActivity target;

    @UiThread
    public CommonActivity_ViewBinding(CommonActivity target) {
        // With no root given, the search covers the whole window's decor view, so the activity's
        // content must already be in place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonActivity_ViewBinding(CommonActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so a field is never left null.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        target.scanResultView = Utils.findRequiredViewAsType(source, R.id.scan_result_view, "field 'scanResultView'", ScanResultView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        target.mTvManualInput = Utils.findRequiredViewAsType(source, R.id.tv_manual_input, "field 'mTvManualInput'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind fails the check above.
        this.target = null;

        target.titlebar = null;
        target.scanResultView = null;
        target.mTvConfirm = null;
        target.mTvManualInput = null;
    }
}
