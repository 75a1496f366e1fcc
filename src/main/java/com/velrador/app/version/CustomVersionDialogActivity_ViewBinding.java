/*
 * Binds each @BindView field of CustomVersionDialogActivity to its view by id and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, while
 * the two-argument form takes any root view. Each lookup requires the view to exist with the given
 * type and names the field in the error otherwise.
 */
package com.velrador.app.version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrador.app.R;

public class CustomVersionDialogActivity_ViewBinding implements Unbinder {
    private CustomVersionDialogActivity target;

    @UiThread
    public CustomVersionDialogActivity_ViewBinding(CustomVersionDialogActivity target) {
        // The decor view is the window's top-level view, so the layout must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomVersionDialogActivity_ViewBinding(CustomVersionDialogActivity target, View source) {
        this.target = target;

        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        target.svContanier = Utils.findRequiredViewAsType(source, R.id.sv_contanier, "field 'svContanier'", ScrollView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_Update, "field 'tvUpdate'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
        target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tvDownloadProgress'", TextView.class);
        target.linearProgressDialog = Utils.findRequiredViewAsType(source, R.id.linear_ProgressDialog, "field 'linearProgressDialog'", LinearLayout.class);
        target.llCommand = Utils.findRequiredViewAsType(source, R.id.ll_command, "field 'llCommand'", LinearLayout.class);
        target.llUpdateMust = Utils.findRequiredViewAsType(source, R.id.ll_update_must, "field 'llUpdateMust'", LinearLayout.class);
        target.tvUpdateLater = Utils.findRequiredViewAsType(source, R.id.tv_update_later, "field 'tvUpdateLater'", TextView.class);
        target.tvUpdateNow = Utils.findRequiredViewAsType(source, R.id.tv_update_now, "field 'tvUpdateNow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomVersionDialogActivity target = this.target;
        // A second unbind call fails here because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, which the progressBar check
        // in onDownloading tolerates.
        target.tvVersion = null;
        target.llMessage = null;
        target.svContanier = null;
        target.tvUpdate = null;
        target.progressBar = null;
        target.tvDownloadProgress = null;
        target.linearProgressDialog = null;
        target.llCommand = null;
        target.llUpdateMust = null;
        target.tvUpdateLater = null;
        target.tvUpdateNow = null;
    }
}
