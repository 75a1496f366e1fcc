/*
 * Extends AlertDialog.Builder so that show() builds the dialog, displays it and tints its positive
 * and negative button text grey, while dismiss() closes it only while it is showing. Both return
 * the dialog; dismiss needs a prior show, since alertDialog stays null until then.
 */
package com.velrador.app.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.velrador.app.R;

public class DkAlterDialogUtil extends AlertDialog.Builder {
    private AlertDialog alertDialog;
    private Context context;
    public DkAlterDialogUtil(@NonNull Context context) {
        super(context);
        this.context =context;
    }

    public AlertDialog show(){
        alertDialog=create();
        alertDialog.show();
        // Buttons exist only once the dialog has been shown, so tinting has to follow show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(context.getResources().getColor(R.color.tv_grey));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(context.getResources().getColor(R.color.tv_grey));
        return alertDialog ;
    }
    public AlertDialog dismiss(){
        if (alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        return alertDialog ;
    }
}
