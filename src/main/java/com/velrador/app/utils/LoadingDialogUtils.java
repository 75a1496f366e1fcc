package com.velrador.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.velrador.app.R;

/**
 * The one modal loading spinner; OkhttpHelper closes it when a reply or an error arrives.
 */
public class LoadingDialogUtils {
    private static Dialog dialog;

    public static void showDialog(Context context) {
        // Closing first keeps a single tracked spinner. An earlier one would otherwise stay shown
        // with no way to close it.
        closeDialog();
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Closes the spinner; one whose screen was already destroyed is only dropped.
     */
    public static void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its window went with the destroyed screen
            }
        }
        // Dropped in every case, so the static field holds no screen's context after closing.
        dialog = null;
    }
}
