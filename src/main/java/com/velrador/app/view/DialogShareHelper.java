/*
 * Shows a share dialog with print, WeChat and email options as soon as a subclass is constructed.
 * Each option calls its abstract hook and then dismisses the dialog, and a touch outside also
 * closes it. Construction also serializes the shared MyApplication.dataCont with Gson and writes
 * the JSON to the error log.
 */
package com.velrador.app.view;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;

public abstract class DialogShareHelper {
    Dialog myDialog;

    public abstract void onClickWechat();

    public abstract void onClickPrint();

    public abstract void onClickEmail();

    public DialogShareHelper(Context context) {
        myDialog = new Dialog(context, R.style.loading_dialog);
        myDialog.getWindow().setContentView(R.layout.dialog_share);
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.show();

        myDialog.getWindow().findViewById(R.id.tv_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hook runs while the dialog is still showing, and only then is it dismissed.
                onClickPrint();
                myDialog.dismiss();
            }
        });
        myDialog.getWindow().findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickWechat();
                myDialog.dismiss();

            }
        });
        myDialog.getWindow().findViewById(R.id.tv_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEmail();
                myDialog.dismiss();
            }
        });
        // Runs on every construction, so the whole data object is converted to JSON each time the
        // dialog opens.
        Gson gson=new Gson();
        String strdat = gson.toJson(MyApplication.dataCont);
        Log.e("ShareHelper",strdat+"---");


    }


}
