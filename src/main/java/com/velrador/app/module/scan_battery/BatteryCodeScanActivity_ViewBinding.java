/*
 * Binds BatteryCodeScanActivity's title bar field from a root view and clears it in unbind.
 */
package com.velrador.app.module.scan_battery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;
import com.velrador.app.view.TitleBarView;

public class BatteryCodeScanActivity_ViewBinding implements Unbinder {
    private BatteryCodeScanActivity target;

    @UiThread
    public BatteryCodeScanActivity_ViewBinding(BatteryCodeScanActivity target) {
        // Takes the window decor view as the root, which holds the content only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatteryCodeScanActivity_ViewBinding(BatteryCodeScanActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatteryCodeScanActivity target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
    }
}
